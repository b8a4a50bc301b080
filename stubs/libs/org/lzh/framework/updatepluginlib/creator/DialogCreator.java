/* Stand-in for the update plugin library (package org.lzh.framework.updatepluginlib, not served here): only the members this app calls. */
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import java.io.File;

import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;
import org.lzh.framework.updatepluginlib.util.SafeDialogOper;

/**
 * Builds the dialog that offers a newer version. Its buttons answer through sendDownloadRequest
 * or sendUserCancel.
 */
public abstract class DialogCreator {
    private static final String TAG = "DialogCreator";

    /**
     * The dialog offering update, hosted by activity (the activity in front, may be null); null
     * when none can be shown.
     */
    public abstract Dialog create(Update update, Activity activity);

    /**
     * The user wants the update: the download worker writes it to the file creator's file,
     * followed by the download creator's callback when the strategy shows the download; once
     * done, the APK goes to the installer, directly when the strategy installs automatically,
     * otherwise through the install creator's dialog.
     */
    public void sendDownloadRequest(final Update update) {
        final UpdateConfig config = UpdateConfig.getConfig();
        final UpdateStrategy strategy = config.getStrategy();
        Activity activity = config.getActivity();
        final UpdateDownloadCB progress = strategy.isShowDownloadDialog() && activity != null
                ? config.getDownloadDialogCreator().create(update, activity) : null;
        File target = config.getFileCreator().create("v" + update.getVersionCode());
        config.getDownloadWorker().start(update.getUpdateUrl(), target, new UpdateDownloadCB() {
            @Override
            public void onUpdateStart() {
                if (progress != null) {
                    progress.onUpdateStart();
                }
            }

            @Override
            public void onUpdateComplete(File file) {
                if (progress != null) {
                    progress.onUpdateComplete(file);
                }
                InstallCreator installer = config.getInstallDialogCreator();
                if (strategy.isAutoInstall()) {
                    installer.sendToInstall(file.getAbsolutePath());
                } else {
                    SafeDialogOper.safeShowDialog(installer.create(update, file.getAbsolutePath(), config.getActivity()));
                }
            }

            @Override
            public void onUpdateProgress(long current, long total) {
                if (progress != null) {
                    progress.onUpdateProgress(current, total);
                }
            }

            @Override
            public void onUpdateError(int code, String errorInfo) {
                Log.e(TAG, "update download failed: " + errorInfo);
                if (progress != null) {
                    progress.onUpdateError(code, errorInfo);
                }
            }
        });
    }

    /**
     * The user declined the update: the flow ends here and nothing is downloaded.
     */
    public void sendUserCancel() {
        Log.i(TAG, "update declined by the user");
    }
}
