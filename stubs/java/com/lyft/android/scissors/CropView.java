// Stand-in for the scissors image-cropping library's CropView: shows a picked picture behind a
// viewport of a set width/height ratio, lets the user drag the picture, and crops what the
// viewport shows.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.File;

public class CropView extends ImageView {

    /** Longest side a picture is decoded at. */
    private static final int MAX_SIDE = 2048;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();

    private Bitmap bitmap;
    /** Width / height of the viewport; 0 or less means the picture's own ratio. */
    private float viewportRatio;
    /** Centre of the cropped region, in picture pixels. */
    private float centerX;
    private float centerY;
    private float lastTouchX;
    private float lastTouchY;

    public CropView(Context context) {
        super(context);
        shadePaint.setColor(Color.argb(160, 0, 0, 0));
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.argb(160, 0, 0, 0));
    }

    public Extensions extensions() {
        return new Extensions();
    }

    /**
     * Width / height of the loaded picture, or 0 when none is loaded.
     */
    public float getImageRatio() {
        if (bitmap == null) {
            return 0f;
        }
        return (float) bitmap.getWidth() / bitmap.getHeight();
    }

    public float getViewportRatio() {
        return viewportRatio;
    }

    public void setViewportRatio(float viewportRatio) {
        this.viewportRatio = viewportRatio;
        clampCenter();
        invalidate();
    }

    /**
     * The part of the picture inside the viewport at the picture's own resolution, or null when
     * no picture is loaded.
     */
    public Bitmap crop() {
        if (bitmap == null) {
            return null;
        }
        Rect region = cropRegion();
        return Bitmap.createBitmap(bitmap, region.left, region.top, region.width(), region.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF viewport = viewport();
        if (bitmap != null) {
            Rect region = cropRegion();
            float scale = viewport.width() / region.width();
            float left = viewport.left - region.left * scale;
            float top = viewport.top - region.top * scale;
            RectF dst = new RectF(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
            canvas.drawBitmap(bitmap, null, dst, bitmapPaint);
        }
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, viewport.top, shadePaint);
        canvas.drawRect(0, viewport.bottom, w, h, shadePaint);
        canvas.drawRect(0, viewport.top, viewport.left, viewport.bottom, shadePaint);
        canvas.drawRect(viewport.right, viewport.top, w, viewport.bottom, shadePaint);
    }

    /**
     * Dragging moves the picture under the viewport; the viewport never leaves the picture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float scale = viewport().width() / cropRegion().width();
                centerX -= (event.getX() - lastTouchX) / scale;
                centerY -= (event.getY() - lastTouchY) / scale;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                clampCenter();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private float effectiveRatio() {
        if (viewportRatio > 0) {
            return viewportRatio;
        }
        float imageRatio = getImageRatio();
        return imageRatio > 0 ? imageRatio : 1f;
    }

    /** The largest rectangle of the viewport ratio centred in the view. */
    private RectF viewport() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float ratio = effectiveRatio();
        float vw = w;
        float vh = w / ratio;
        if (vh > h) {
            vh = h;
            vw = h * ratio;
        }
        float left = getPaddingLeft() + (w - vw) / 2;
        float top = getPaddingTop() + (h - vh) / 2;
        return new RectF(left, top, left + vw, top + vh);
    }

    /** The largest region of the viewport ratio inside the picture, around the centre point. */
    private Rect cropRegion() {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        float ratio = effectiveRatio();
        int rw = bw;
        int rh = Math.round(bw / ratio);
        if (rh > bh) {
            rh = bh;
            rw = Math.min(bw, Math.round(bh * ratio));
        }
        rw = Math.max(rw, 1);
        rh = Math.max(rh, 1);
        int left = Math.round(centerX - rw / 2f);
        int top = Math.round(centerY - rh / 2f);
        left = Math.max(0, Math.min(left, bw - rw));
        top = Math.max(0, Math.min(top, bh - rh));
        return new Rect(left, top, left + rw, top + rh);
    }

    private void clampCenter() {
        if (bitmap == null) {
            return;
        }
        Rect region = cropRegion();
        centerX = region.exactCenterX();
        centerY = region.exactCenterY();
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            centerX = bitmap.getWidth() / 2f;
            centerY = bitmap.getHeight() / 2f;
        }
        invalidate();
    }

    public class Extensions {

        /**
         * Decodes the picture file, scaled down by powers of two until its longest side is at
         * most 2048 pixels. A file that does not decode leaves the view empty.
         */
        public void load(File file) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            setBitmap(BitmapFactory.decodeFile(file.getPath(), options));
        }
    }
}
