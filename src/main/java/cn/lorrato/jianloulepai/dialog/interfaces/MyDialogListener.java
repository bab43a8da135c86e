package cn.lorrato.jianloulepai.dialog.interfaces;

/**
 * Hears the buttons of a StyledDialog alert. onFirst and onSecond must be implemented; onCancle
 * (the dialog cancelled by back or an outside touch) and onGetChoose do nothing unless overridden.
 */
public abstract class MyDialogListener {

    public abstract void onFirst();

    public abstract void onSecond();

    public void onCancle() {

    }

    /**
     * Called before onFirst or onSecond on an alert that shows a choice; tag[0] is whether the
     * check box was ticked.
     */
    public void onGetChoose(boolean[] tag) {

    }
}
