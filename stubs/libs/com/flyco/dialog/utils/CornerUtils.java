/* Stand-in for com.flyco.dialog:FlycoDialog_Lib (not served here): only the members this app calls. */
package com.flyco.dialog.utils;

import android.graphics.drawable.GradientDrawable;

/** Drawables with rounded corners for dialog backgrounds. */
public class CornerUtils {

    /** A filled rectangle of the given colour whose four corners have the given radius (px). */
    public static GradientDrawable cornerDrawable(int bgColor, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
