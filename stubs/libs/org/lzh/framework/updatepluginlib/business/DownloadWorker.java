/* Stand-in for the update plugin library (package org.lzh.framework.updatepluginlib, not served here): only the members this app calls. */
package org.lzh.framework.updatepluginlib.business;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;

/**
 * Downloads the update's APK; the app's worker does the HTTP work in download(). One download at a
 * time.
 */
public abstract class DownloadWorker {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private volatile UpdateDownloadCB mCallback;

    /**
     * Writes url's content to targetFile; runs off the main thread. Throwing means failure.
     */
    protected abstract void download(String url, File targetFile) throws Exception;

    /**
     * Reports progress (bytes) to the download callback, on the main thread.
     */
    protected final void sendUpdateProgress(final long current, final long total) {
        final UpdateDownloadCB callback = mCallback;
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onUpdateProgress(current, total);
            }
        });
    }

    /**
     * Runs download() on a new thread; callback hears of its start, progress, end (with the file)
     * or failure (code -1 with the message), always on the main thread.
     */
    public final void start(final String url, final File targetFile, final UpdateDownloadCB callback) {
        mCallback = callback;
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onUpdateStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, targetFile);
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onUpdateComplete(targetFile);
                        }
                    });
                } catch (final Exception e) {
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onUpdateError(-1, e.getMessage() != null ? e.getMessage() : e.toString());
                        }
                    });
                }
            }
        }, "update-download").start();
    }
}
