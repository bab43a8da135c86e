package cn.lorrato.jianloulepai.ui.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView for the first page of a DragSwitchLayout: once it cannot scroll further in the
 * direction of the drag (top reached while pulling down, bottom reached while pushing up) it
 * lets its parent take the gesture, so the parent can switch pages.
 */
public class CustomScrollView extends ScrollView {
    private float lastY;
    private float lastDy;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastDy = dy;
                lastY = ev.getY();
                boolean atEdge = (dy < 0 && !canScrollVertically(1)) || (dy > 0 && !canScrollVertically(-1));
                if (atEdge) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // ScrollView claims the gesture while dragging; at an edge it is handed back.
            float dy = lastDy;
            if ((dy <= 0 && !canScrollVertically(1)) || (dy >= 0 && !canScrollVertically(-1))) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return handled;
    }
}
