/*
 * Shows short toasts with the custom view_toast layout through one shared Toast that is hidden one
 * second after the latest call. Both overloads inflate a fresh view, set the message (a string or
 * a string resource id), cancel any pending hide, create the toast if none exists, swap in the new
 * view and post the hide again.
 */
package com.quavano.android.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavano.android.R;

public class MyToast {
    private static Toast mToast;
    /**
     * A static initializer, so the Handler binds to the looper of whichever thread first loads
     * this class.
     */
    private static Handler mHandler = new Handler();
    /**
     * Cancels the toast and clears the field, so the next call builds a new Toast.
     */
    private static Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
            mToast = null;
        }
    };

    public static void showShortToast(Context context, String msg) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_toast, null);
        TextView tv = (TextView) view.findViewById(R.id.id_tv_toast);
        tv.setText(msg);
        // Removing the pending hide first restarts the one-second window, so two calls 0.5 s apart
        // keep the toast up until 1.5 s after the first.
        mHandler.removeCallbacks(hideRunnable);
        if (mToast == null) {
            mToast = new Toast(context);
            mToast.setDuration(Toast.LENGTH_SHORT);
            // The y offset of 150 is in pixels, above the bottom edge.
            mToast.setGravity(Gravity.BOTTOM,0,150);
        }
        mToast.setView(view);
        mHandler.postDelayed(hideRunnable, 1*1000);
        mToast.show();
    }

    public static void showShortToast(Context context, int msg) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_toast, null);
        TextView tv = (TextView) view.findViewById(R.id.id_tv_toast);
        tv.setText(msg);
        mHandler.removeCallbacks(hideRunnable);
        if (mToast == null) {
            mToast = new Toast(context);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.BOTTOM, 0, 150);
        }
        mToast.setView(view);
        mHandler.postDelayed(hideRunnable, 1 * 1000);
        mToast.show();
    }
}
