package cn.lorrato.jianloulepai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.util.Locale;

/**
 * Chronometer that counts down to its base, an end time in epoch milliseconds. The remaining span
 * is split into days, hours, minutes and seconds and printed with the custom chrono format, whose
 * arguments are these four in that order (so "%2$02d:%3$02d:%4$02d" shows hh:mm:ss); the
 * chronometer format (setFormat) then wraps that text. At zero it stops and calls the complete
 * listener. The view is activated while it counts.
 */
public class CountdownView extends Chronometer {
    private long endTime;
    private String customChronoFormat = "%2$02d:%3$02d:%4$02d";
    private boolean running;
    private OnChronometerTickListener onCompleteListener;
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
                if (onCompleteListener != null) {
                    onCompleteListener.onChronometerTick(CountdownView.this);
                }
            } else {
                // Next tick when the shown second changes.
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
     * @param base the end time, in epoch milliseconds
     */
    @Override
    public void setBase(long base) {
        this.endTime = base;
        updateShow(getRemainTime());
    }

    @Override
    public long getBase() {
        return endTime;
    }

    public void setCustomChronoFormat(String customChronoFormat) {
        this.customChronoFormat = customChronoFormat;
    }

    public void setOnCompleteListener(OnChronometerTickListener listener) {
        this.onCompleteListener = listener;
    }

    public long getRemainTime() {
        return Math.max(0, endTime - System.currentTimeMillis());
    }

    @Override
    public void start() {
        removeCallbacks(tick);
        running = true;
        setActivated(true);
        tick.run();
    }

    @Override
    public void stop() {
        running = false;
        setActivated(false);
        removeCallbacks(tick);
    }

    /**
     * Shows the given remaining time, cut to whole seconds.
     */
    public void updateShow(long remainMillis) {
        long seconds = Math.max(0, remainMillis) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String text = String.format(Locale.getDefault(), customChronoFormat, days, hours, minutes, secs);
        String format = getFormat();
        setText(format == null ? text : String.format(Locale.getDefault(), format, text));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            tick.run();
        }
    }
}
