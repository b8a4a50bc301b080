/*
 * Called by the update plugin once the package has downloaded. Instead of building a dialog, it
 * posts a notification whose tap starts the install intent for path, and it returns null.
 */
package com.quavano.android.function.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.quavano.android.R;

import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.creator.InstallCreator;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Offers the downloaded package in a notification; tapping it opens the installer.
 */
public class NotificationInstallCreator extends InstallCreator {
    /**
     * The channel id's hashCode is also used as the notification id, so each new update
     * notification replaces the previous one.
     */
    private static final String CHANNEL_ID = "update";

    @Override
    public Dialog create(Update update, String path, Activity activity) {
        // The plugin's stored context is used, and the activity argument is never read.
        Context context = UpdateConfig.getConfig().getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8; creating a channel that already exists
        // again with the same values does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras; FLAG_IMMUTABLE stops the intent from being altered later.
        PendingIntent install = PendingIntent.getActivity(context, 0, getInstallIntent(path),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setAutoCancel removes the notification once it is tapped.
        manager.notify(CHANNEL_ID.hashCode(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("下载完成：" + update.getVersionName())
                .setContentText("点击安装新版本")
                .setContentIntent(install)
                .setAutoCancel(true)
                .build());
        return null;
    }
}
