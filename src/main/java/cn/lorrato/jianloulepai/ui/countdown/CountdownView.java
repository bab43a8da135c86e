/*
 * Shows a countdown in a TextView, refreshed about once a second by a Runnable posted to the view
 * itself. The end is kept as an elapsedRealtime instant, so the time left is worked out again on
 * each tick rather than counted down. Time spent detached is therefore still subtracted.
 */
package cn.lorrato.jianloulepai.ui.countdown;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Text countdown over a span of time: start(millis) counts the span down second by second,
 * showing "d天 hh:mm:ss" (the day part only when there are days left). At zero it shows
 * 00:00:00 and stops.
 */
public class CountdownView extends TextView {
    private long endElapsed;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long remain = getRemainTime();
            updateShow(remain);
            if (remain <= 0) {
                stop();
            } else {
                // Waits until the next whole-second edge: 5300 ms left shows 00:00:05 and waits
                // 300 ms; exactly 5000 ms left waits a full 1000.
                long delay = remain % 1000;
                postDelayed(this, delay == 0 ? 1000 : delay);
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param millisInFuture the span to count down, in milliseconds
     */
    public void start(long millisInFuture) {
        // Drops any pending tick first, so repeated starts never run two chains of ticks.
        removeCallbacks(tick);
        endElapsed = SystemClock.elapsedRealtime() + millisInFuture;
        running = true;
        tick.run();
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public long getRemainTime() {
        return Math.max(0, endElapsed - SystemClock.elapsedRealtime());
    }

    public void updateShow(long remainMillis) {
        long seconds = Math.max(0, remainMillis) / 1000;
        // E.g. 90061000 ms is 90061 s, which is 1 day and 3661 s, shown as "1天 01:01:01".
        long days = seconds / 86400;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        setText(days > 0 ? days + "天 " + time : time);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending tick; a view that is still running resumes here from the
        // stored end instant.
        if (running) {
            removeCallbacks(tick);
            tick.run();
        }
    }
}
