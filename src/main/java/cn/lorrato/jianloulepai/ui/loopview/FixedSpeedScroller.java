/*
 * Both startScroll overloads forward to the five-argument Scroller.startScroll with mDuration.
 * mDuration starts at LoopView.DEFAULT_SCROLL_TIME and is changed through setScrollDuration, and a
 * new value applies from the next scroll started.
 */
package cn.lorrato.jianloulepai.ui.loopview;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller that ignores the duration the pager asks for and always scrolls in the set time.
 */
public class FixedSpeedScroller extends Scroller {
    private int mDuration = LoopView.DEFAULT_SCROLL_TIME;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int duration) {
        this.mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is dropped, so a scroll whose length the caller scaled by distance
        // still takes mDuration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
