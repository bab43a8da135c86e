package cn.lorrato.jianloulepai.ui.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Small 3 x 3 preview of a chosen gesture: the dots of the pattern are filled, the others are
 * rings.
 */
public class LockPatternIndicator extends View {
    private final boolean[] chosen = new boolean[9];
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context) {
        this(context, null);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(density);
        normalPaint.setColor(Color.parseColor("#c6c6c6"));
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(Color.parseColor("#3f8ef8"));
    }

    public void setIndicator(List<LockPatternView.Cell> cells) {
        for (int i = 0; i < chosen.length; i++) {
            chosen[i] = false;
        }
        for (LockPatternView.Cell cell : cells) {
            chosen[cell.getIndex()] = true;
        }
        invalidate();
    }

    public void setDefaultIndicator() {
        for (int i = 0; i < chosen.length; i++) {
            chosen[i] = false;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        float radius = Math.min(cellWidth, cellHeight) / 4f;
        for (int i = 0; i < 9; i++) {
            float cx = getPaddingLeft() + cellWidth * (i % 3) + cellWidth / 2;
            float cy = getPaddingTop() + cellHeight * (i / 3) + cellHeight / 2;
            canvas.drawCircle(cx, cy, radius, chosen[i] ? selectedPaint : normalPaint);
        }
    }
}
