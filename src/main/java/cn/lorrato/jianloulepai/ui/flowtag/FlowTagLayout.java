/*
 * Shows an adapter's views as tags flowing left to right, wrapping to a new row when the next tag
 * would pass the right padding. Each data-change notification rebuilds all children from the
 * adapter in order. onMeasure and onLayout walk the children with the same wrap rule, so the
 * laid-out rows match the measured height. The layout-param overrides give every child
 * MarginLayoutParams, which both passes cast to.
 */
package cn.lorrato.jianloulepai.ui.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's tag views out left to right, starting a new row when the next tag does not
 * fit. In check mode 1 a tap selects that one tag (and unselects the rest) and tells the
 * listener; in mode 0 tags cannot be selected.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter mAdapter;
    /**
     * Only mode 1 lets a tap select; every other value ignores taps.
     */
    private int mTagCheckMode = 0;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * Observer that rebuilds the tags whenever the adapter reports a change.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        // The adapter is used unchecked here, so it must not be null.
        mAdapter.registerDataSetObserver(mObserver);
        reloadData();
    }

    private void reloadData() {
        // Every tag view is recreated, so any selection is lost.
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // Passing null as convertView asks the adapter for a new view each time.
            View tag = mAdapter.getView(i, null, this);
            addView(tag);
            // The captured position equals the child index, because tags are added in adapter
            // order.
            tag.setOnClickListener(v -> onTagClick(position));
        }
    }

    private void onTagClick(int position) {
        if (mTagCheckMode != 1) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Relies on the child index matching the adapter position, as reloadData sets up.
            getChildAt(i).setSelected(i == position);
        }
        if (mOnTagSelectListener != null) {
            List<Integer> selected = new ArrayList<>();
            selected.add(position);
            // The list always holds the single tapped position.
            mOnTagSelectListener.onItemSelect(this, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available for tags, inside the padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured against the parent's spec, less padding and its margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds a tag, so a tag wider than maxWidth sits alone
            // on its row; for example, with maxWidth 300 and tags 120, 120 and 100 wide, the third
            // needs 340 and starts a second row.
            if (rowWidth > 0 && rowWidth + w > maxWidth) {
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        height += rowHeight;
        // With an exact width that width is used; otherwise the widest row plus padding, without
        // clamping it to the limit.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : usedWidth + getPaddingLeft() + getPaddingRight();
        // resolveSize keeps the height within an AT_MOST or EXACTLY limit.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates, the same bound onMeasure uses.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // left is greater than the left padding only when the row already holds a tag; this is
            // the same rule as onMeasure.
            if (left > getPaddingLeft() && left + w > maxRight) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            // The child sits inside its margins; w, which includes the margins, advances left.
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * MarginLayoutParams from XML, so the margins are read for every tag.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Any params without margins are converted, since the measure and layout passes cast to
        // MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
