/*
 * Posts tasks to one shared Handler on the main looper.
 */
package com.quavano.android.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class ThreadUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    /**
     * Even a zero delay queues the task rather than running it at once.
     */
    public static void runInUIThread(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
