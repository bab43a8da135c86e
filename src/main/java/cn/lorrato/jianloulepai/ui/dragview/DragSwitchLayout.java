/*
 * Lays out the first two children one page apart and moves between them with scrollTo.
 * onInterceptTouchEvent takes over a gesture only when the current page cannot scroll further in
 * the drag direction. onTouchEvent then moves the content at half the finger's speed and, on
 * release, picks a page from the offset and velocity. scrollToPage starts a Scroller animation
 * that computeScroll drives frame by frame; currentPage is set when that animation starts.
 */
package cn.lorrato.jianloulepai.ui.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages stacked vertically, each as tall as this layout: its first child on top, its second
 * below. Pushing up past the end of the first page drags the second one in; pulling down at the
 * top of the second page drags the first one back. A drag released beyond a fifth of the height
 * (or flung) switches the page; otherwise it springs back.
 */
public class DragSwitchLayout extends ViewGroup {
    private static final int DURATION = 400;
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private int currentPage = 0;
    private float downY;
    private float lastY;
    private boolean dragging;

    public DragSwitchLayout(Context context) {
        this(context, null);
    }

    public DragSwitchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Four times the system minimum, so only a clearly fast release switches pages without
        // enough distance.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Every child is forced to exactly this layout's size, so each page fills the view.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        int top = 0;
        // Children after the second are measured but never placed.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top + height);
            top += height;
        }
        // Snapping again only when no animation runs keeps a size change aligned to the current
        // page without cutting an animation short.
        if (scroller.isFinished()) {
            scrollTo(0, currentPage * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // A touch that lands during the animation is intercepted at once, so the finger
                // catches the moving content.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, so the slop applies to the whole gesture rather
                // than to each move.
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    // Page 0 gives way only when pushed up with its content at the bottom; page 1
                    // only when pulled down with its content at the top.
                    if (currentPage == 0 && dy < 0 && !canScroll(getChildAt(0), 1)) {
                        dragging = true;
                    } else if (currentPage == 1 && dy > 0 && !canScroll(getChildAt(1), -1)) {
                        dragging = true;
                    }
                    if (dragging) {
                        // Resetting lastY here makes the first move handled in onTouchEvent start
                        // from this point instead of jumping by the slop.
                        lastY = ev.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        int height = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastY = ev.getY();
                // Claiming the down event keeps the rest of the gesture coming here when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // The content follows the finger at half speed, within the two pages.
                int target = (int) (getScrollY() - dy / 2);
                // Clamped to 0..height, the two page positions. E.g. a finger moving up 100 px (dy
                // -100) from scroll 0 gives scroll 50.
                scrollTo(0, Math.max(0, Math.min(height, target)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second; a negative value means the finger moved up.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                // E.g. height 1000 on page 0: a release at scroll 250 gives offset 250 > 200 and
                // switches pages; at 150 it springs back unless flung up faster than
                // minFlingVelocity.
                int offset = getScrollY() - currentPage * height;
                int page = currentPage;
                if (currentPage == 0 && (offset > height / 5 || velocity < -minFlingVelocity)) {
                    page = 1;
                } else if (currentPage == 1 && (offset < -height / 5 || velocity > minFlingVelocity)) {
                    page = 0;
                }
                scrollToPage(page);
                return true;
            default:
                return true;
        }
    }

    private void scrollToPage(int page) {
        currentPage = page;
        int dy = page * getHeight() - getScrollY();
        scroller.startScroll(0, getScrollY(), 0, dy, DURATION);
        // startScroll only records the motion; invalidate starts the redraws in which
        // computeScroll applies it.
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the Scroller's position and asks for another frame until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Whether the view, or a visible descendant of it, can still scroll in the direction
     * (1 down, -1 up).
     */
    private static boolean canScroll(View view, int direction) {
        // Checks the view itself first, then each visible descendant, so a scrollable view nested
        // anywhere in a page keeps the gesture.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
