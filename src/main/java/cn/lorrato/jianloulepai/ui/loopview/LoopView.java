/*
 * Turns a ViewPager into an endless carousel by wrapping the caller's adapter so that a copy of
 * the last page sits before the first and a copy of the first sits after the last. When scrolling
 * settles on either copy, the pager jumps without animation to the real page. setCurrentItem and
 * getCurrentItem take and return adapter positions, translated to and from wrapper positions. A
 * page-change listener forwards selection and swipe progress to an optional Indicator, and an
 * optional CountDownTimer advances one page per period, paused while the user drags. setAdapter
 * must come before setIndicator or setCurrentItem, since those read the adapter and the wrapper.
 */
package cn.lorrato.jianloulepai.ui.loopview;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.lang.reflect.Field;

public class LoopView extends ViewPager {

    public static final int DEFAULT_SCROLL_TIME = 250;
    private final Interpolator DEFAULT_INTERPOLATOR = new LinearInterpolator();
    private PagerAdapterWrapper wrapper;
    private PagerAdapter adapter;
    private FixedSpeedScroller scroller;
    private Indicator indicator;
    private AutoScrollTimer timer;
    /**
     * Duration of one page animation in milliseconds, added to the auto-scroll delay; it changes
     * only when setScrollTime succeeds.
     */
    private int scrollTime = DEFAULT_SCROLL_TIME;

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(new LoopPagerObserver());
        // The pager only ever sees the wrapper; the raw adapter is kept for its true page count.
        this.wrapper = new PagerAdapterWrapper(adapter);
        super.setAdapter(wrapper);
        addOnPageChangeListener(new CompoundPageChangeListener());
    }

    public void setScrollTime(int time) {
        setScrollTime(time, DEFAULT_INTERPOLATOR);
    }

    /**
     * Replaces ViewPager's private mScroller field by reflection with a FixedSpeedScroller given
     * the requested duration. If the field is missing or inaccessible, the stack trace is printed
     * and scrollTime keeps its old value.
     */
    public void setScrollTime(int time, Interpolator interpolator) {
        try {
            Field Scroller = ViewPager.class.getDeclaredField("mScroller");
            Scroller.setAccessible(true);
            scroller = new FixedSpeedScroller(getContext(), interpolator);
            scroller.setScrollDuration(time);
            Scroller.set(this, scroller);
            scrollTime = time;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires setAdapter first, because the indicator's dots are built from the adapter's page
     * count.
     */
    public void setIndicator(Indicator indicator) {
        this.indicator = indicator;
        this.indicator.onCreate(adapter.getCount());
    }


    /**
     * The timer fires once per scrollTime + scroll milliseconds, so the pause after each page
     * animation is scroll; call setScrollTime first for the sum to use the new time. The timer is
     * only created here and starts on attach, when the pager goes idle, or on a data change.
     */
    public void setAutoScroll(int scroll) {
        timer = new AutoScrollTimer(scrollTime + scroll);
    }

    /**
     * Callers pass adapter positions; adding one skips the leading copy of the last page, so
     * adapter item 0 is wrapper position 1.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(wrapper.toWrapperPosition(item), smoothScroll);
    }

    /**
     * Maps the wrapper position back, so resting on either end copy still reports the real page it
     * mirrors.
     */
    @Override
    public int getCurrentItem() {
        return wrapper.toAdapterPosition(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(wrapper.toWrapperPosition(item));
    }


    /**
     * Measures each child with unconstrained height and fixes the pager's height at the tallest,
     * so the pager wraps its content. Only pages currently held as children count, and with none
     * the height is 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int maxChildHeight = 0;
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > maxChildHeight) {
                maxChildHeight = h;
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Cancels the timer so it stops paging a detached view; it starts again on the next attach.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }


    private void dataSetChanged() {
        // The wrapper is notified on every change, so its count stays in step with the pager.
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
        // The old dots are cleared before new ones are built, since onCreate appends to the list.
        if (indicator != null) {
            indicator.onDestroy();
            indicator.onCreate(adapter.getCount());
        }
        if (timer != null) {
            timer.start();
        }
        // Resets to adapter item 0, which is wrapper position 1.
        setCurrentItem(0);
    }

    /**
     * A change and an invalidation of the caller's adapter both lead to the same rebuild.
     */
    private class LoopPagerObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            dataSetChanged();
            System.gc();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            dataSetChanged();
            System.gc();
        }
    }

    private class CompoundPageChangeListener implements OnPageChangeListener {

        /**
         * Last offset seen by onPageScrolled; comparing the new offset against it gives the swipe
         * direction. Starting at -1 means a first callback at offset 0 reports nothing.
         */
        private float lastValue = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (indicator != null) {
                int index = position;
                index = wrapper.toAdapterPosition(index);
                // An offset of 0 right after one above 0.9 means a rightward swipe just landed.
                // Otherwise a falling offset, such as 0.6 then 0.4, is a leftward swipe reported
                // as 1 - 0.4 = 0.6. A rising positive offset is a rightward one, and an equal
                // offset reports nothing.
                if (positionOffset == 0 && lastValue > 0.9) {
                    indicator.onScroll(index, Indicator.DIRECTION_RIGHT, positionOffset);
                    lastValue = 1;
                } else if (lastValue > positionOffset) {
                    indicator.onScroll(index, Indicator.DIRECTION_LEFT, 1 - positionOffset);
                    lastValue = positionOffset;
                } else if (lastValue < positionOffset && positionOffset > 0) {
                    indicator.onScroll(index, Indicator.DIRECTION_RIGHT, positionOffset);
                    lastValue = positionOffset;

                }
            }

        }

        @Override
        public void onPageSelected(int position) {
            if (indicator != null) {
                indicator.onSelect(wrapper.toAdapterPosition(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Dragging pauses auto-scroll and any idle state restarts the countdown, so the next
            // automatic move comes a full period after the user lets go.
            if (timer != null) {
                if (state == SCROLL_STATE_IDLE) {
                    timer.start();
                } else if (state == SCROLL_STATE_DRAGGING) {
                    timer.cancel();
                }
            }
            // Uses the superclass getter for the raw wrapper position, since the override returns
            // an adapter position.
            final int item = LoopView.super.getCurrentItem();
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // With 3 pages the wrapper has positions 0 to 4. Settling on 0, the copy of page
                // 2, jumps to wrapper 3; settling on 4, the copy of page 0, jumps to wrapper 1.
                // The jump has no animation, so the swap is not visible.
                if (item == 0 || item == wrapper.getCount() - 1) {
                    setCurrentItem(wrapper.toAdapterPosition(item), false);
                }
            }
        }
    }

    private class PagerAdapterWrapper extends PagerAdapter {

        private PagerAdapter adapter;

        public PagerAdapterWrapper(PagerAdapter adapter) {
            if (adapter == null) {
                throw new NullPointerException("pager adapter is null");
            }
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            int count = adapter.getCount();
            // Adds the two end copies only when there are at least 2 pages; 0 or 1 pages are shown
            // as they are.
            return count > 1 ? count + 2 : count;
        }

        @Override
        public int getItemPosition(Object object) {
            return adapter.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Compares by identity, so the wrapped adapter's instantiateItem must return the page
            // view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, toAdapterPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, wrapper.toAdapterPosition(position), object);
            if (position == getCount() - 1) {
                System.gc();
            }
        }


        /**
         * Wrapper position 1 is adapter 0; subtracting 1 and taking the remainder wraps both ends.
         * With count 3, position 0 gives -1, corrected to 2, and position 4 gives 3 % 3 = 0.
         * Java's % keeps the dividend's sign, hence the added count for negatives. With a count of
         * 0 or 1 every position maps to 0.
         */
        public int toAdapterPosition(int position) {
            int count = adapter.getCount();
            int adapterPosition;
            if (count <= 1) {
                adapterPosition = 0;
            } else {
                adapterPosition = (position - 1) % count;
                adapterPosition = adapterPosition < 0 ? adapterPosition + count : adapterPosition;
            }
            return adapterPosition;
        }

        public int toWrapperPosition(int position) {
            return position + 1;
        }
    }

    /**
     * A CountDownTimer whose total time equals its interval, so it finishes once per period;
     * onFinish advances one page and starts it again, repeating until cancelled.
     */
    private class AutoScrollTimer extends CountDownTimer {

        public AutoScrollTimer(int scroll) {
            super(scroll, scroll);
        }

        @Override
        public void onTick(long time) {
        }

        @Override
        public void onFinish() {
            // From the last adapter page p = count - 1, p + 1 lands on the trailing copy, which
            // the idle handler then swaps for the real first page.
            setCurrentItem(getCurrentItem() + 1);
            timer.start();
        }
    }
}
