package cn.lorrato.jianloulepai.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a text view that shows at most COLLAPSED_LINES lines until the toggle button opens it.
 * The button (placed by the caller) shows the "down" icon while the text is folded and the "up"
 * icon while it is open, and is hidden when the text fits anyway.
 */
public class ExpandableLayout extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;
    private final TextView textView;
    private final ImageButton button;
    private final Drawable upDrawable;
    private final Drawable downDrawable;
    private boolean expanded = false;

    public ExpandableLayout(Context context, TextView textView, ImageButton button,
                            Drawable upDrawable, Drawable downDrawable) {
        super(context);
        setOrientation(VERTICAL);
        this.textView = textView;
        this.button = button;
        this.upDrawable = upDrawable;
        this.downDrawable = downDrawable;
        button.setVisibility(GONE);
        button.setOnClickListener(v -> {
            expanded = !expanded;
            applyState();
        });
    }

    public void setText(CharSequence text) {
        expanded = false;
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setText(text);
        // The line count is known only once the text view has been laid out.
        textView.post(() -> {
            if (textView.getLineCount() > COLLAPSED_LINES) {
                button.setVisibility(VISIBLE);
                applyState();
            } else {
                button.setVisibility(GONE);
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void applyState() {
        if (expanded) {
            textView.setMaxLines(Integer.MAX_VALUE);
            textView.setEllipsize(null);
            button.setImageDrawable(upDrawable);
        } else {
            textView.setMaxLines(COLLAPSED_LINES);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            button.setImageDrawable(downDrawable);
        }
    }
}
