/*
 * A helper that holds the decoration state for a host ViewGroup and does its measuring and drawing
 * work. The host calls initialize once with its attribute values, then updateMeasureSpec in
 * onMeasure and passes the getter results to super. It also calls drawCanvasMask after its
 * children are drawn. The setters store a value and then invalidate or relayout the host, so
 * changes show up on the next frame.
 */
package cn.lorrato.jianloulepai.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.view.View;
import android.view.ViewGroup;

public class CustomView {
    private View view;
    private float aspectRatio;
    /**
     * These hold full measure specs, with mode and size packed, not pixel sizes.
     */
    private int width;
    private int height;
    private int maskColor = Color.TRANSPARENT;
    private float cornerRadius = 0;
    private boolean roundAsCircle = false;
    private int frameColor = Color.TRANSPARENT;
    private float frameWidth = 0;
    private float leftFrameWidth = 0.0f;
    private float topFrameWidth = 0.0f;
    private float rightFrameWidth = 0.0f;
    private float bottomFrameWidth = 0.0f;
    private RectF bounds = new RectF();
    private Paint paint = new Paint();
    /**
     * DST_OUT erases the layer wherever a shape is drawn, which turns the filled mask into a frame
     * with the rounded or circular hole cut out.
     */
    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    private boolean isPressed = false;

    public CustomView(View view) {
        this.view = view;
    }

    private static boolean shouldAdjustSpec(int layoutDimension) {
        // A dimension of 0 or WRAP_CONTENT lets the ratio decide that side, while MATCH_PARENT or
        // a fixed size is kept.
        return layoutDimension == 0
                || layoutDimension == ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void initialize(float aspectRatio,
                           int maskColor,
                           float cornerRadius,
                           boolean roundAsCircle,
                           int frameColor,
                           float frameWidth,
                           float leftFrameWidth,
                           float topFrameWidth,
                           float rightFrameWidth,
                           float bottomFrameWidth) {
        this.aspectRatio = aspectRatio;
        this.maskColor = maskColor;
        this.cornerRadius = cornerRadius;
        this.roundAsCircle = roundAsCircle;
        this.frameColor = frameColor;
        this.frameWidth = frameWidth;
        this.leftFrameWidth = leftFrameWidth;
        this.topFrameWidth = topFrameWidth;
        this.rightFrameWidth = rightFrameWidth;
        this.bottomFrameWidth = bottomFrameWidth;
    }

    public void updateMeasureSpec(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are stored before the early return, so the getters pass them through
        // unchanged when no ratio applies.
        width = widthMeasureSpec;
        height = heightMeasureSpec;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        final int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
        final int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();

        if (aspectRatio <= 0f || lp == null) {
            return;
        }
        // Height is tried first, so when both sides are 0 or wrap only the height follows the
        // width. Example: width size 300, padding 10 on each side, ratio 2 gives (300-20)/2+0 =
        // 140 px. resolveSize then caps that at an AT_MOST limit of 100 or keeps 140 when the spec
        // is UNSPECIFIED.
        if (shouldAdjustSpec(lp.height)) {
            int widthSize = View.MeasureSpec.getSize(width);
            int desiredHeight = (int) ((widthSize - horizontalPadding)
                    / aspectRatio + verticalPadding);
            int setHeight = View.resolveSize(desiredHeight, height);
            height = View.MeasureSpec.makeMeasureSpec(setHeight, View.MeasureSpec.EXACTLY);
        } else if (shouldAdjustSpec(lp.width)) {
            int heightSize = View.MeasureSpec.getSize(height);
            // This is the inverse case, where the content height times the ratio plus the
            // horizontal padding gives the width. The cast truncates toward zero.
            int desiredWidth = (int) ((heightSize - verticalPadding)
                    * aspectRatio + horizontalPadding);
            int setWidth = View.resolveSize(desiredWidth, width);
            width = View.MeasureSpec.makeMeasureSpec(setWidth, View.MeasureSpec.EXACTLY);
        }
    }

    public void drawCanvasMask(Canvas canvas) {
        /**
         * 绘制背景和层次
         */
        bounds.set(0, 0, canvas.getWidth(), canvas.getHeight());
        paint.setAntiAlias(true);
        paint.setXfermode(null);
        paint.setColor(maskColor);

        // The offscreen layer keeps the DST_OUT erase confined to what this method draws, so the
        // children beneath are not cut. The layer is composited back at restoreToCount.
        int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(),
                null, Canvas.ALL_SAVE_FLAG);

        if (roundAsCircle || cornerRadius > 0.5f) {
            //绘制背景遮罩
            paint.setColor(maskColor);
            // The paint is still in FILL style here because the end of this method resets it after
            // the stroked frame.
            canvas.drawRect(bounds, paint);
            paint.setXfermode(xfermode);
            if (roundAsCircle) {
                canvas.drawCircle(bounds.width() / 2,
                        bounds.height() / 2,
                        Math.min(bounds.width(), bounds.height()) / 2, paint);
            } else {
                // With roundAsCircle false this branch only runs for radii above 0.5, so the hole
                // is a rounded rect that leaves maskColor in the four corners.
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            }
            paint.setXfermode(null);
        }

        /**
         * 按下时绘制点击效果
         */
        if (view.isClickable() && isPressed) {
            paint.setColor(Color.BLACK);
            // The tint is black at alpha 32 out of 255, drawn in the same shape as the hole. It
            // shows only while the host is clickable and the pressed flag is set.
            paint.setAlpha(32);
            int click = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(),
                    null, Canvas.ALL_SAVE_FLAG);
            if (roundAsCircle) {
                canvas.drawCircle(bounds.width() / 2,
                        bounds.height() / 2,
                        Math.min(bounds.width(), bounds.height()) / 2, paint);
            } else {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            }
            canvas.restoreToCount(click);
        }

        /**
         * 绘制边框
         */
        paint.setColor(frameColor);
        // A circle is outlined with a frameWidth above 0.5 px. Otherwise a frameWidth above 0.5 px draws one
        // rounded rect, and below that each side is drawn with its own width.
        paint.setStyle(Paint.Style.STROKE);
        // A stroke of width frameWidth is centred on the shape's outline.
        paint.setStrokeWidth(frameWidth);
        if (roundAsCircle) {
            if (frameWidth > 0.5f) {
                canvas.drawCircle(bounds.width() / 2,
                        bounds.height() / 2,
                        Math.min(bounds.width(), bounds.height()) / 2, paint);
            }
        } else {
            if (frameWidth > 0.5f) {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            } else {
                if (leftFrameWidth > 0.5f) {
                    paint.setStrokeWidth(leftFrameWidth);

                    //左侧边框
                    canvas.drawLine(bounds.left, (bounds.top + bounds.top + Math.max(0, cornerRadius)), bounds.left, (bounds.bottom - cornerRadius), paint);
                }

                if (rightFrameWidth > 0.5f) {
                    paint.setStrokeWidth(rightFrameWidth);
                    //右侧边框
                    canvas.drawLine(bounds.right, (bounds.top + bounds.top + Math.max(0, cornerRadius)), bounds.right, (bounds.bottom - cornerRadius), paint);
                }

                if (topFrameWidth > 0.5f) {
                    paint.setStrokeWidth(topFrameWidth);
                    // 上面边框
                    canvas.drawLine((bounds.left + cornerRadius), bounds.top, (bounds.right - cornerRadius), bounds.top, paint);
                }
                if (bottomFrameWidth > 0.5f) {
                    paint.setStrokeWidth(bottomFrameWidth);
                    //绘制下面边框
                    canvas.drawLine((bounds.left + cornerRadius), bounds.bottom, (bounds.right - cornerRadius), bounds.bottom, paint);
                }
            }
        }

        canvas.restoreToCount(count);
        // The style, width and colour are reset so the next call starts with a filled paint in
        // maskColor.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(maskColor);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // The aspect ratio changes the size, so a new layout is requested, not just a redraw.
        view.requestLayout();
    }

    public int getWidthMeasureSpec() {
        return width;
    }

    public int getHeightMeasureSpec() {
        return height;
    }

    public int getMaskColor() {
        return maskColor;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        view.invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        view.invalidate();
    }

    public boolean isRoundAsCircle() {
        return roundAsCircle;
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        view.invalidate();
    }

    public void setPressed(boolean pressed) {
        isPressed = pressed;
        view.invalidate();
    }
}
