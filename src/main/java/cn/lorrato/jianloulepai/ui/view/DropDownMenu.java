/*
 * Builds a vertical layout of a tab row, a divider and a frame that stacks the content view, a
 * dimming mask and a frame of popup views, with tab i tied to popup child i. setDropDownMenu must
 * be called to fill it and can be called again to rebuild it. switchMenu colours the tapped tab,
 * shows only its popup and shows the mask; closeMenu undoes this. A currentTabPosition of -1 means
 * no popup is open.
 */
package cn.lorrato.jianloulepai.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.ui.R;

import java.util.List;

/**
 * A row of tabs over a content view. Tapping a tab drops its popup view down over the content,
 * with a dim mask below it; tapping the tab again or the mask closes it.
 */
public class DropDownMenu extends LinearLayout {
    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Index of the open tab, or -1 when the menu is closed.
     */
    private int currentTabPosition = -1;
    private int textSelectedColor;
    private int textUnselectedColor;
    private int maskColor;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        // Colours come from the ddm attributes, with fixed defaults when they are unset.
        textSelectedColor = a.getColor(R.styleable.DropDownMenu_ddm_textSelectedColor, Color.parseColor("#f4333c"));
        textUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddm_textUnselectedColor, Color.parseColor("#303030"));
        maskColor = a.getColor(R.styleable.DropDownMenu_ddm_maskColor, 0x88888888);
        a.recycle();

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        // The tab row is 44 dp tall; the divider below it is 1 pixel, not 1 dp.
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(Color.parseColor("#e0e0e0"));
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * One tab per text, each opening the popup view at the same index over contentView.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            // Popups are looked up by tab index, so each tab needs exactly one popup.
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        // Resets the state before rebuilding, so a second call starts with the menu closed.
        currentTabPosition = -1;
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        if (popupMenuViews != null) {
            // Detaches the previous popups from the old frame, which the container has already
            // dropped above, so the same views can be added to the new frame; a view that still
            // has a parent cannot be added again.
            popupMenuViews.removeAllViews();
        }
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        // Child order sets drawing order: content at 0, mask at 1 and popups at 2, so an open
        // popup is drawn over the mask and the mask over the content.
        containerView.addView(contentView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(v -> closeMenu());
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // Popups wrap their height, so the mask stays visible below the open popup.
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(textUnselectedColor);
        tab.setText(text);
        tab.setOnClickListener(v -> switchMenu(index));
        // Zero width with weight 1 shares the row equally: three tabs on a 360 px row get 120 px
        // each.
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
    }

    /**
     * Sets the text of the open tab (of the first tab when none is open).
     */
    public void setTabText(String text) {
        int index = currentTabPosition == -1 ? 0 : currentTabPosition;
        // Guards against a call made before any tab exists.
        if (index < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(index)).setText(text);
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    public void closeMenu() {
        // Resets only the open tab and the two frames; each popup's own visibility is set again on
        // the next switchMenu.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(textUnselectedColor);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    private void switchMenu(int index) {
        if (currentTabPosition == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            boolean open = i == index;
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(open ? textSelectedColor : textUnselectedColor);
            // Relies on popup child i matching tab i, which the size check in setDropDownMenu
            // ensures.
            popupMenuViews.getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = index;
    }

    /**
     * Truncates the result: at density 2, 44 dp gives 88 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
