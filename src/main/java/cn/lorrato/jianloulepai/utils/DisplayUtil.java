/*
 * Converts pixels to dp by dividing by the screen density, adding 0.5 so that truncation rounds to
 * the nearest dp.
 */
package cn.lorrato.jianloulepai.utils;

import android.content.Context;

/**
 * px 与 dip 转换
 */
public class DisplayUtil {

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
