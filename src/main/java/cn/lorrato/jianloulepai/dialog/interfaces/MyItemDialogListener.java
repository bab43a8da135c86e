/*
 * Subclasses must handle item clicks; onBottomBtnClick defaults to doing nothing.
 */
package cn.lorrato.jianloulepai.dialog.interfaces;

public abstract class MyItemDialogListener {

    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {

    }
}
