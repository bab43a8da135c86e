/*
 * Drives LockPatternView with synthetic touch events and reads the completed pattern through its
 * listener. The view is laid out as a 300-pixel square, so 50, 150 and 250 on each axis fall in
 * its three columns and rows. The cells of the drag are joined into a string of indexes, the way
 * the screens store a gesture.
 */
package cn.lorrato.jianloulepai.ui.lockpattern;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.lorrato.jianloulepai.ui.lockpattern.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LockPatternViewTest {

    /**
     * A drag from dot 0 straight to dot 2, then down to dot 8, joins the dots passed over too;
     * the screens store the gesture as the cells' indexes in order.
     */
    @Test
    public void draggedCellsBecomeTheStoredGesture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Measured and laid out by hand so the touch coordinates map onto cells without a real
        // window.
        LockPatternView view = new LockPatternView(activity);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        List<LockPatternView.Cell> result = new ArrayList<>();
        view.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // Clearing on start keeps only the cells of the latest gesture.
                result.clear();
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                result.addAll(pattern);
            }
        });

        // 50,50 is dot 0; moving straight to 250,50 passes dot 1, and moving down to 250,250
        // passes dot 5 before dot 8, which gives 0, 1, 2, 5, 8.
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 250, 50);
        touch(view, MotionEvent.ACTION_MOVE, 250, 250);
        touch(view, MotionEvent.ACTION_MOVE, 150, 20);   // between dots: nothing joined
        touch(view, MotionEvent.ACTION_UP, 150, 20);

        String passwd = "";
        for (LockPatternView.Cell cell : result) {
            // Indexes 0 to 8 run row by row, so each cell adds one digit.
            passwd += cell.getIndex();
        }
        assertEquals("01258", passwd);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and the trailing 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool after dispatch.
        event.recycle();
    }
}
