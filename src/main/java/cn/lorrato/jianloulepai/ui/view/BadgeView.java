/*
 * Shows a short count on a rounded bubble and attaches it over another view. Every text change
 * goes through the setText override, which hides the badge for null, blank or "0" text while
 * hideOnNull is on; setBadgeCount and setHideOnNull both feed it. setTargetView places the badge
 * in the target's frame, or in a new frame built around the target, and setBadgeMargin then
 * adjusts the frame params.
 */
package cn.lorrato.jianloulepai.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count bubble put on the top-right corner of a target view. With hideOnNull set, a
 * count of 0 hides the bubble.
 */
public class BadgeView extends TextView {
    /**
     * Starts true, so a badge with count 0 is hidden unless this is turned off.
     */
    private boolean mHideOnNull = true;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Gives the badge wrap-content FrameLayout params with right and top gravity when it has
        // no FrameLayout params, so the frame it later joins pins it to the top-right corner.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.RIGHT | Gravity.TOP);
            setLayoutParams(params);
        }
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(dipToPixels(16));
        setPadding(dipToPixels(4), 0, dipToPixels(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#f4333c"));
        background.setCornerRadius(dipToPixels(8));
        setBackgroundDrawable(background);
        // Runs after the field initializers, so unlike any setText made from the superclass
        // constructor it sees mHideOnNull as true; a new badge therefore starts hidden.
        setBadgeCount(0);
    }

    public void setHideOnNull(boolean hideOnNull) {
        mHideOnNull = hideOnNull;
        setText(getText());
    }

    public boolean isHideOnNull() {
        return mHideOnNull;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // With hideOnNull on, "0", "  " and null hide the badge, while "12" and "00" show it.
        boolean empty = text == null || text.toString().equalsIgnoreCase("0")
                || text.toString().trim().isEmpty();
        setVisibility(isHideOnNull() && empty ? View.GONE : View.VISIBLE);
        super.setText(text, type);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
    }

    /**
     * Margins around the bubble inside the target's frame, in dp.
     */
    public void setBadgeMargin(int leftDipMargin, int topDipMargin, int rightDipMargin, int bottomDipMargin) {
        // Expects FrameLayout params, as set by the constructor; each margin is converted from dp.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = dipToPixels(leftDipMargin);
        params.topMargin = dipToPixels(topDipMargin);
        params.rightMargin = dipToPixels(rightDipMargin);
        params.bottomMargin = dipToPixels(bottomDipMargin);
        setLayoutParams(params);
    }

    /**
     * Puts the bubble over the target: into the target itself when it is a frame, otherwise the
     * target is wrapped in a new frame that takes its place and layout params in its parent.
     */
    public void setTargetView(View target) {
        // Detaches from any earlier parent first, since a view can have only one parent; a null
        // target leaves the badge detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        // A target without a parent matches neither branch, so the badge stays detached.
        if (target.getParent() instanceof FrameLayout) {
            // One badge per target: a badge put there before (by an earlier bind of a recycled
            // row) is replaced.
            FrameLayout frame = (FrameLayout) target.getParent();
            // Walks backwards so that removing a child does not shift the indexes still to be
            // visited.
            for (int i = frame.getChildCount() - 1; i >= 0; i--) {
                if (frame.getChildAt(i) instanceof BadgeView) {
                    frame.removeViewAt(i);
                }
            }
            frame.addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) target.getParent();
            // The index is read before removal so the new frame takes the target's exact slot.
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);

            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams parentLayoutParams = target.getLayoutParams();
            // The frame takes over the target's params and the target fills the frame; once
            // wrapped, a later call finds a FrameLayout parent and takes the branch above.
            badgeContainer.setLayoutParams(parentLayoutParams);
            target.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            parentContainer.addView(badgeContainer, groupIndex, parentLayoutParams);
            badgeContainer.addView(target);
            // Added last, so the badge draws above the target.
            badgeContainer.addView(this);
        }
    }

    /**
     * Truncates the result: at density 1.5, 16 dp gives 24 px; at 1.75, 8 dp gives 14 px.
     */
    private int dipToPixels(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics());
    }
}
