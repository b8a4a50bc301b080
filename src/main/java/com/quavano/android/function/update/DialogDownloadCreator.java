/*
 * Supplies the update library with a download callback that mirrors progress in a non-cancelable
 * progress dialog. The dialog is shown when the download starts, updated with a percentage and
 * dismissed on completion or error. Each create call builds a fresh dialog bound to the given
 * activity.
 */
package com.quavano.android.function.update;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.creator.DownloadCreator;
import org.lzh.framework.updatepluginlib.model.Update;

public class DialogDownloadCreator implements DownloadCreator {

    @Override
    public UpdateDownloadCB create(Update update, Activity activity) {
        return new DialogCB(activity);
    }


    private static class DialogCB implements UpdateDownloadCB{
        MaterialDialog dialog;


        DialogCB(Activity activity) {
            // progress(false, 100, false) gives a determinate bar with a maximum of 100 and no
            // min/max labels; showing waits for onUpdateStart.
            dialog = new MaterialDialog.Builder(activity)
                    .title("系统升级：")
                    .content("下载数据中...")
                    .progress(false, 100,false)
                    .cancelable(false)
                    .progressIndeterminateStyle(true)
                    .build();
        }

        @Override
        public void onUpdateStart() {
            dialog.show();
        }

        @Override
        public void onUpdateComplete(File file) {
            dialog.dismiss();
        }

        @Override
        public void onUpdateProgress(long current, long total) {
            // Current over total is scaled to 0–100 in float, for example 512 of 2048 bytes gives
            // 25; integer division would give 0 until the end.
            dialog.setProgress((int)(current*1.0f/total*100f));
        }

        @Override
        public void onUpdateError(int code, String errorInfo) {
            // Like completion, an error only closes the dialog; the code and message are not
            // shown.
            dialog.dismiss();
        }
    }
}
