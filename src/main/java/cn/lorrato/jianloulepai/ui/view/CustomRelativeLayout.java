/*
 * A RelativeLayout that shares all of its sizing and decoration logic with the LinearLayout
 * variant through a CustomView helper that holds this view. The helper is built in every
 * constructor and filled from the CustomView styleable attributes. At measure time the helper may
 * rewrite one of the specs to keep an aspect ratio. After the children are drawn, the helper
 * paints the corner mask, the press tint and the frame over them.
 */
package cn.lorrato.jianloulepai.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import cn.lorrato.jianloulepai.ui.R;

public class CustomRelativeLayout extends RelativeLayout {
    private CustomView cfView;

    public CustomRelativeLayout(Context context) {
        super(context);
        initialize(context, null);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // The helper needs this view for its layout params, padding, invalidate and requestLayout
        // calls, so it gets this reference before any attribute is read.
        cfView = new CustomView(this);
        //获得这个控件对应的属性。
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomView);

        // Missing attributes fall back to the defaults given here. A ratio of 0 disables resizing,
        // and white is used for both the mask and the frame colour.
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
        // The values are copied into primitive fields of the helper, so the TypedArray can be
        // recycled right after.
        cfView.initialize(aspectRatio, maskColor, cornerRadius, roundAsCircle, frameColor, frameWidth, leftFrameWidth, topFrameWidth, rightFrameWidth, bottomFrameWidth);
        //注意回收
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs passed to super are whatever the helper holds after updateMeasureSpec. These
        // are unchanged when no ratio is set or there are no layout params.
        cfView.updateMeasureSpec(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(cfView.getWidthMeasureSpec(), cfView.getHeightMeasureSpec());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // This is skipped in the layout editor preview, so the children render there undecorated.
        if (!isInEditMode()) {
            cfView.drawCanvasMask(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN, UP and CANCEL change the pressed tint. super still receives the event, so
        // clicks work as usual.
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
        // Only positive ratios are applied. Zero or negative input leaves the current ratio in
        // place.
        if (aspectRatio > 0) {
            cfView.setAspectRatio(aspectRatio);
        }
    }

    public void setCornerRadius(float cornerRadius) {
        // Only radii above 0.5 px are applied. Anything smaller leaves the current radius.
        if (cornerRadius > 0.5f) {
            cfView.setCornerRadius(cornerRadius);
        }
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        cfView.setRoundAsCircle(roundAsCircle);
    }
}
