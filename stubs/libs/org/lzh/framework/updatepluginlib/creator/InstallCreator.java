/* Stand-in for the update plugin library (package org.lzh.framework.updatepluginlib, not served here): only the members this app calls. */
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Offers the downloaded APK for installation. The flow shows the Dialog that create() returns
 * (nothing when null); the offer installs through sendToInstall.
 */
public abstract class InstallCreator {

    /**
     * The offer to install the APK at path, hosted by activity (the activity in front, may be
     * null); null when it shows no dialog.
     */
    public abstract Dialog create(Update update, String path, Activity activity);

    /**
     * Opens the system installer on the APK at path.
     */
    protected void sendToInstall(String path) {
        UpdateConfig.getConfig().getContext().startActivity(getInstallIntent(path));
    }

    /**
     * The installer's intent for the APK at path. From Android 7 on the file is shared through the
     * app's FileProvider with authority "<package name>.fileprovider".
     */
    protected Intent getInstallIntent(String path) {
        Context context = UpdateConfig.getConfig().getContext();
        File apk = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
