package cn.lorrato.jianloulepai.ui.view;

import android.content.Context;

/**
 * dp and px conversions, rounded to the nearest pixel.
 */
public class PixelUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
