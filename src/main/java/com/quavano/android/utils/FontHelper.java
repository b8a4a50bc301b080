/*
 * Loads the icon font from assets/iconfont.ttf as a new Typeface on every call.
 */
package com.quavano.android.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontHelper {
    /**
     * 图标字体
     */
    public static Typeface getIconFontTypeFace(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
    }
}
