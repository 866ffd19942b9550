/*
 * Stand-in for the title bar library's ScreenUtils, which can't be had here: conversions with the
 * display's density.
 */
package com.wuhenzhizao.titlebar.utils;

import android.content.Context;

public class ScreenUtils {
    public static int dp2PxInt(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int px2DpCeilInt(Context context, float px) {
        return (int) Math.ceil(px / context.getResources().getDisplayMetrics().density);
    }
}
