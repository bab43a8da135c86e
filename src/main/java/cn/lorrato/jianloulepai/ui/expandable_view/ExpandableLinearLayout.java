package cn.lorrato.jianloulepai.ui.expandable_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * LinearLayout that starts collapsed: children added with an expandable LayoutParams are hidden
 * until toggle() expands the layout, and hidden again when it collapses.
 */
public class ExpandableLinearLayout extends LinearLayout {

    private boolean expanded = false;

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (isExpandable(params) && !expanded) {
            child.setVisibility(View.GONE);
        }
        super.addView(child, index, params);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        expanded = !expanded;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isExpandable(child.getLayoutParams())) {
                child.setVisibility(expanded ? View.VISIBLE : View.GONE);
            }
        }
    }

    private static boolean isExpandable(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams && ((LayoutParams) params).expandable;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {

        /**
         * True for a child shown only while the layout is expanded.
         */
        public boolean expandable;

        public LayoutParams(int width, int height, boolean expandable) {
            super(width, height);
            this.expandable = expandable;
        }
    }
}
