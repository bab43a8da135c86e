/*
 * Clips the image drawing to a circle centred in the view and, when the border width is positive,
 * strokes a ring just inside the circle's edge. The clip and the ring are worked out from the
 * current size on every draw; the setters change the paint and invalidate.
 */
package cn.lorrato.jianloulepai.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.lorrato.jianloulepai.ui.R;

/**
 * ImageView drawn inside the largest circle that fits it, with an optional ring around it.
 */
public class CircleImageView extends ImageView {
    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        // The width defaults to 0, which draws no ring, and the colour defaults to white.
        borderWidth = a.getDimension(R.styleable.CircleImageView_civ_borderWidth, 0);
        int borderColor = a.getColor(R.styleable.CircleImageView_civ_borderColor, Color.WHITE);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the shorter side: a 200 x 120 view gives centre (100, 60) and radius
        // 60.
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring drops the clip before the ring is drawn.
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            // The stroke is centred on its path, so pulling the radius in by half the width keeps
            // the ring inside: width 4 and radius 60 put the path at 58, covering 56 to 60.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
