package com.github.fenlaza.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Unit conversion and screen size.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp to px, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @return {screen width px, screen height px}
     */
    public static int[] getDeviceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
