package cn.lorrato.jianloulepai.ui.stickyheaders;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical list for a SectioningAdapter whose current section's header stays at the top while
 * its items scroll under it; the next section's header pushes it up and takes its place. Rows are
 * laid out as in a plain vertical list; the stuck header is a copy drawn over them.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    private final StickyHeaderDecoration decoration = new StickyHeaderDecoration();

    public StickyHeaderLayoutManager() {
        super(null, VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(decoration);
        super.onDetachedFromWindow(view, recycler);
    }

    private static class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

        private SectioningAdapter.HeaderViewHolder header;

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (!(parent.getAdapter() instanceof SectioningAdapter) || parent.getChildCount() == 0) {
                return;
            }
            SectioningAdapter adapter = (SectioningAdapter) parent.getAdapter();
            int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
            if (firstPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int section = adapter.getSectionForAdapterPosition(firstPosition);
            if (section < 0 || !adapter.doesSectionHaveHeader(section)) {
                return;
            }
            if (header == null) {
                header = adapter.onCreateHeaderViewHolder(parent, 0);
            }
            // Bound on every draw, so the copy follows data changes as well as scrolling.
            adapter.onBindHeaderViewHolder(header, section, 0);
            View view = header.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            // The next section's header row, once it reaches the stuck header, pushes it up.
            int offset = 0;
            int nextHeader = adapter.getAdapterPositionForSection(section + 1);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (parent.getChildAdapterPosition(child) == nextHeader
                        && section + 1 < adapter.getNumberOfSections()
                        && adapter.doesSectionHaveHeader(section + 1)) {
                    offset = Math.min(0, child.getTop() - parent.getPaddingTop() - view.getMeasuredHeight());
                    break;
                }
            }
            c.save();
            c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
            view.draw(c);
            c.restore();
        }
    }
}
