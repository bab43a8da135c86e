/*
 * Reads the CustomView attributes once and passes them to the helper, then defers to it at each
 * stage. The helper supplies the measure specs, draws its mask after the image so the mask lies on
 * top, and tracks the pressed state from touch events. The mask is skipped in edit mode, such as
 * the layout preview. The setters forward only values that pass their own checks.
 */
package cn.lorrato.jianloulepai.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.lorrato.jianloulepai.ui.R;

/**
 * ImageView that hands aspect-ratio sizing, the corner or circle mask, the frame and the pressed
 * tint to a CustomView helper bound to this view, like CustomLinerlayout.
 */
public class CustomImageView extends ImageView {
    private CustomView cfView;

    public CustomImageView(Context context) {
        super(context);
        initialize(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // The helper is created before the attributes are read, because the attribute values are
        // handed to it.
        cfView = new CustomView(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        // Unset attributes fall back to 0 for the ratio, the radius and the widths, to white for
        // both colours, and to false for the circle flag.
        float aspectRatio = a.getFloat(R.styleable.CustomView_aspectRatio, 0);
        int maskColor = a.getColor(R.styleable.CustomView_maskColor, Color.WHITE);
        float cornerRadius = a.getDimension(R.styleable.CustomView_cornerRadius, 0);
        boolean roundAsCircle = a.getBoolean(R.styleable.CustomView_roundCircle, false);
        int frameColor = a.getColor(R.styleable.CustomView_frameColor, Color.WHITE);
        float frameWidth = a.getDimension(R.styleable.CustomView_frameWidth, 0);
        float leftFrameWidth = a.getDimension(R.styleable.CustomView_leftFrameWidth, 0);
        float topFrameWidth = a.getDimension(R.styleable.CustomView_topFrameWidth, 0);
        float rightFrameWidth = a.getDimension(R.styleable.CustomView_rightFrameWidth, 0);
        float bottomFrameWidth = a.getDimension(R.styleable.CustomView_bottomFrameWidth, 0);
        cfView.initialize(aspectRatio, maskColor, cornerRadius, roundAsCircle, frameColor, frameWidth,
                leftFrameWidth, topFrameWidth, rightFrameWidth, bottomFrameWidth);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        cfView.updateMeasureSpec(widthMeasureSpec, heightMeasureSpec);
        // Super measures with the specs the helper returns after it has seen the incoming ones,
        // not with the raw specs.
        super.onMeasure(cfView.getWidthMeasureSpec(), cfView.getHeightMeasureSpec());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInEditMode()) {
            cfView.drawCanvasMask(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Only down, up and cancel change the helper's pressed state; moves and other actions
            // go straight to super.
            case MotionEvent.ACTION_DOWN:
                cfView.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cfView.setPressed(false);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Callers clear a pressed tint left over on a recycled row through setPressed(false).
        if (cfView != null && !pressed) {
            cfView.setPressed(false);
        }
    }

    public void setAspectRatio(float aspectRatio) {
        // Values of 0 or below are ignored, so a ratio, once set, cannot be reset to 0 here.
        if (aspectRatio > 0) {
            cfView.setAspectRatio(aspectRatio);
        }
    }

    public void setCornerRadius(float cornerRadius) {
        // Radii of 0.5 or less are ignored: 0.4 leaves the previous radius in place.
        if (cornerRadius > 0.5f) {
            cfView.setCornerRadius(cornerRadius);
        }
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        cfView.setRoundAsCircle(roundAsCircle);
    }
}
