/*
 * Paints an activity's status bar a solid colour taken from a colour resource.
 */
package com.quavano.android.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * @param colorResId a colour resource id
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because a translucent bar ignores setStatusBarColor. The
        // background flag lets the window paint the bar at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }
}
