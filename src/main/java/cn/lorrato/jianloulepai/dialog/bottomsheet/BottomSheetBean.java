package cn.lorrato.jianloulepai.dialog.bottomsheet;

/**
 * One bottom sheet item: an icon resource (zero or less for none) and its text.
 */
public class BottomSheetBean {

    public int icon;
    public CharSequence text;
}
