/*
 * A LinearLayout that hands aspect-ratio sizing, the rounded or circular corner mask, the pressed
 * tint and the frame to a CustomView helper bound to this layout. Each constructor builds the
 * helper and loads its XML attributes. onMeasure lets the helper rewrite the measure specs before
 * LinearLayout measures. dispatchDraw paints the helper's output over the children, which are
 * already drawn.
 */
package cn.lorrato.jianloulepai.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.ui.R;

public class CustomLinerlayout extends LinearLayout {
    private CustomView cfView;

    public CustomLinerlayout(Context context) {
        super(context);
        initialize(context, null);
    }

    public CustomLinerlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CustomLinerlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public CustomLinerlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // The helper is created before the attributes are read because every value is passed to it
        // in one call below. With null attrs each getter returns its default.
        cfView = new CustomView(this);
        //获得这个控件对应的属性。
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomView);

        // With the defaults, aspectRatio 0 turns ratio sizing off, a radius of 0 without
        // roundCircle draws no mask, and frame widths of 0 draw no frame.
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
        cfView.initialize(aspectRatio, maskColor, cornerRadius, roundAsCircle, frameColor, frameWidth, leftFrameWidth, topFrameWidth, rightFrameWidth, bottomFrameWidth);
        //注意回收
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper may swap one spec for an EXACTLY spec derived from the other, so super
        // measures the children against the adjusted size.
        cfView.updateMeasureSpec(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(cfView.getWidthMeasureSpec(), cfView.getHeightMeasureSpec());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the mask, tint and frame land on top of them.
        super.dispatchDraw(canvas);
        if (!isInEditMode()) {
            cfView.drawCanvasMask(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pressed tint follows DOWN, UP and CANCEL. The event is still passed to super, so normal
        // click handling is unchanged.
        switch (event.getAction()) {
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

    public void setAspectRatio(float aspectRatio) {
        // Ratios of 0 or less are ignored and the current one is kept. A valid ratio makes the
        // helper request a new layout.
        if (aspectRatio > 0) {
            cfView.setAspectRatio(aspectRatio);
        }
    }

    public void setCornerRadius(float cornerRadius) {
        // Radii of 0.5 px or less are ignored, which is the same threshold the helper uses to
        // decide whether to mask the corners at all.
        if (cornerRadius > 0.5f) {
            cfView.setCornerRadius(cornerRadius);
        }
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        cfView.setRoundAsCircle(roundAsCircle);
    }
}
