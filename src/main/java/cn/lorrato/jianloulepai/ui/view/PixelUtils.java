package cn.lorrato.jianloulepai.ui.view;

import android.content.Context;

/**
 * dp to px conversion, rounded to the nearest pixel.
 */
public class PixelUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
