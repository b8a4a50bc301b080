/* Stand-in for the update plugin library (package org.lzh.framework.updatepluginlib, not served here): only the members this app calls. */
package org.lzh.framework.updatepluginlib;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogOper;

/**
 * Starts one update check with the UpdateConfig.
 */
public class UpdateBuilder {
    private static final String TAG = "UpdateBuilder";

    private final UpdateConfig mConfig;

    private UpdateBuilder(UpdateConfig config) {
        mConfig = config;
    }

    public static UpdateBuilder create() {
        return new UpdateBuilder(UpdateConfig.getConfig());
    }

    /**
     * On a background thread: sends the check entity through the check worker, parses the answer
     * and asks the update checker. A newer update then goes on on the main thread: the update
     * dialog is shown when the strategy says so, otherwise the download starts at once. A failed
     * check is only logged.
     */
    public void check() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Update update;
                try {
                    String response = mConfig.getCheckWorker().requestCheck(mConfig.getCheckEntity());
                    update = mConfig.getJsonParser().parse(response);
                    if (update == null || !mConfig.getUpdateChecker().check(update)) {
                        return;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "update check failed", e);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mConfig.getStrategy().isShowUpdateDialog(update)) {
                            Dialog dialog = mConfig.getUpdateDialogCreator().create(update, mConfig.getActivity());
                            SafeDialogOper.safeShowDialog(dialog);
                        } else {
                            mConfig.getUpdateDialogCreator().sendDownloadRequest(update);
                        }
                    }
                });
            }
        }, "update-check").start();
    }
}
