/*
 * Builds the update prompt dialog for the update library, filling a custom layout with the version
 * name and HTML-rendered update notes. The update button hands the update back through
 * sendDownloadRequest and the other action calls sendUserCancel, and each then dismisses the
 * dialog. A forced update hides the decline option, leaving only the update button.
 */
package com.quavano.android.function.update;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quavano.android.R;

import org.lzh.framework.updatepluginlib.creator.DialogCreator;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogOper;

public class CustomUpdateCreatorWjx extends DialogCreator {

    @Override
    public Dialog create(final Update update, Activity activity) {
        // A null or finishing activity cannot host a window, so null is returned and nothing is
        // shown.
        if (activity == null || activity.isFinishing()) {
            Log.e("DialogCreator--->", "Activity was recycled or finished,dialog shown failed!");
            return null;
        } else {
            // Not cancelable, so back presses and outside taps do not close it; only one of the
            // two actions does.
            final MaterialDialog mDialog = new MaterialDialog.Builder(activity)
                    .customView(R.layout.dialog_update_app, false)
                    .cancelable(false)
                    .build();
            View customView = mDialog.getCustomView();
            TextView tvNewVersion = (TextView) customView.findViewById(R.id.id_tv_app_version);
            TextView tvUpdateInfo = (TextView) customView.findViewById(R.id.id_tv_update_content);

            // The label is a fixed Chinese prefix joined to the version name.
            tvNewVersion.setText("版本号：" + update.getVersionName());
            // The update content is parsed as HTML, so tags in it are rendered rather than shown
            // as text.
            tvUpdateInfo.setText(Html.fromHtml(update.getUpdateContent()));

            Button btnUpdate = (Button) customView.findViewById(R.id.id_btn_update);
            TextView tvNoUpdate = (TextView) customView.findViewById(R.id.id_tx_disupdate);

            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the update back to the library to start downloading, then closes the
                    // prompt.
                    sendDownloadRequest(update);
                    SafeDialogOper.safeDismissDialog(mDialog);
                }
            });

            tvNoUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tells the library the user declined, then closes the prompt.
                    sendUserCancel();
                    SafeDialogOper.safeDismissDialog(mDialog);
                }
            });
            // With the decline text gone and the dialog not cancelable, a forced update can only
            // be left by choosing update.
            if (update.isForced()) {
                tvNoUpdate.setVisibility(View.GONE);
            } else {
                tvNoUpdate.setVisibility(View.VISIBLE);
            }
            return mDialog;
        }
    }
}
