// Stand-in for the ACProgress library's ACProgressFlower loading dialog: a small dialog showing a
// spinning ProgressBar and a line of text.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the loading dialog in onCreate from the Builder's settings, with white and dark grey as
 * the default theme and fade colours. The dialog has no title and a transparent window, so only
 * the rounded box shows. Every size is given in dp and turned into pixels for the screen, so it
 * looks the same on any density.
 */
public class ACProgressFlower extends Dialog {

    private final Builder builder;

    private ACProgressFlower(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    /**
     * The spinner and the text take the theme colour; the rounded box behind them takes the fade
     * colour. Touching outside does not close it; the back key does.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);

        int padding = dp(20);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(dp(100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.fadeColor);
        background.setCornerRadius(dp(8));
        box.setBackgroundDrawable(background);

        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(builder.themeColor, PorterDuff.Mode.SRC_IN);
        box.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

        if (builder.text != null) {
            TextView textView = new TextView(getContext());
            textView.setText(builder.text);
            textView.setTextColor(builder.themeColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setPadding(0, dp(10), 0, 0);
            box.addView(textView);
        }
        setContentView(box);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics()));
    }

    public static class Builder {

        private final Context context;
        private int themeColor = Color.WHITE;
        private int fadeColor = Color.DKGRAY;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Taken for the callers; a ProgressBar turns one way only, so it changes nothing shown.
         */
        public Builder direction(int direction) {
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder fadeColor(int fadeColor) {
            this.fadeColor = fadeColor;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
