package cn.lorrato.jianloulepai.dialog.adapter;

import android.content.Context;
import android.view.View;

/**
 * Holder for one list or grid cell: it inflates the layout that the subclass names and keeps it in
 * rootView, and the subclass fills it from one bean.
 */
public abstract class SuperLvHolder<T> {

    public View rootView;

    public SuperLvHolder(Context context) {
        rootView = View.inflate(context, setLayoutRes(), null);
    }

    protected abstract int setLayoutRes();

    public abstract void assingDatasAndEvents(Context context, T bean);
}
