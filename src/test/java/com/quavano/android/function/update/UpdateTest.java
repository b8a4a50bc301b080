/*
 * Checks the login screen's update check against a release the test server publishes. publish sets
 * the release info and the file bytes under the server's lock, and the @After method withdraws
 * them so later tests find no release. A forced update is offered, downloaded to the app's files
 * and offered for install in a notification. An older or equal version offers nothing, and an
 * optional one can be skipped. Work the check and the download do on background threads named
 * update-check and update-download is awaited by finish, which joins them and then runs the main
 * looper.
 */
package com.quavano.android.function.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quavano.android.AppTest;
import com.quavano.android.R;
import com.quavano.android.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import server.AppRelease;

/** The update check on the login screen: a newer version is offered, downloaded and offered to install. */
public class UpdateTest extends AppTest {

    @After
    public void withdrawRelease() {
        // With no info the server offers no release.
        publish(null, null);
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndOfferedForInstall() throws Exception {
        // Any bytes serve; the downloaded file must equal them.
        byte[] apk = "PK-ykjk-2".getBytes(StandardCharsets.UTF_8);
        // Version 2 is offered while version 1 is not, and is_update "1" hides the skip link.
        publish(release("2", "1"), apk);
        LoginActivity login = start(LoginActivity.class);
        MaterialDialog offer = shown(MaterialDialog.class);
        View root = offer.getCustomView();
        // The line joins version_name 2.0 and size 1M.
        assertEquals("版本号：2.0/1M", text(root, R.id.id_tv_app_version));
        // The description's markup is rendered, so only its text is compared.
        assertEquals("修复了会员查询", text(root, R.id.id_tv_update_content));
        assertEquals(View.GONE, root.findViewById(R.id.id_tx_disupdate).getVisibility());

        click(root, R.id.id_btn_update);
        assertFalse(offer.isShowing());
        MaterialDialog progress = (MaterialDialog) latestDialog();
        assertNotSame(offer, progress);
        assertEquals("系统升级：", progress.getTitleView().getText().toString());
        NotificationManager notifications = login.getSystemService(NotificationManager.class);
        // The download runs on a thread, so this waits for its notification.
        waitFor("the install offer", () -> shadowOf(notifications).getAllNotifications().size() == 1);
        assertFalse(progress.isShowing());

        // The app saves the file in its external files under apk, named with the version code.
        File file = new File(new File(login.getExternalFilesDir(""), "apk"), "ykjk_v2.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("下载完成：2.0/1M", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent install = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the file through the app's file provider authority.
        assertEquals(FileProvider.getUriForFile(login, "com.quavano.android.fileprovider", file), install.getData());
    }

    @Test
    public void aVersionNotNewerOffersNothing() {
        publish(release("1", "1"), null);
        start(LoginActivity.class);
        // The check's thread is joined and the looper run, so any dialog it would show has been
        // posted.
        finish("update-check");
        assertNull(latestDialog());
    }

    @Test
    public void anOptionalUpdateCanBeSkippedAndAFailedDownloadOffersNothing() {
        publish(release("3", "0"), null);
        LoginActivity login = start(LoginActivity.class);
        MaterialDialog offer = shown(MaterialDialog.class);
        View root = offer.getCustomView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.id_tx_disupdate).getVisibility());
        click(root, R.id.id_tx_disupdate);
        assertFalse(offer.isShowing());
        // No new dialog follows the skip.
        assertSame(offer, latestDialog());

        // The server offers no file at the URL: the progress closes and no install is offered.
        start(LoginActivity.class);
        // A second start checks again, so a new offer is awaited.
        waitFor("the update dialog", () -> latestDialog() != offer && latestDialog().isShowing());
        click(((MaterialDialog) latestDialog()).getCustomView(), R.id.id_btn_update);
        MaterialDialog progress = (MaterialDialog) latestDialog();
        assertEquals("系统升级：", progress.getTitleView().getText().toString());
        // No file was published, so the download fails; its thread is joined before the progress
        // is checked.
        finish("update-download");
        assertFalse(progress.isShowing());
        NotificationManager notifications = login.getSystemService(NotificationManager.class);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    /** The version info the server gives: version code, "1" when forced. */
    private static Map<String, Object> release(String versionCode, String forced) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("version_code", versionCode);
        info.put("version_name", versionCode + ".0");
        info.put("size", "1M");
        // The server serves the published bytes at this path.
        info.put("apk_url", server.baseUrl() + AppRelease.APK_PATH);
        info.put("description", "<b>修复了</b>会员查询");
        info.put("is_update", forced);
        info.put("create_time", "1700000000");
        return info;
    }

    private static void publish(Map<String, Object> info, byte[] apk) {
        synchronized (server.state()) {
            AppRelease release = server.state().part(AppRelease.class);
            release.info = info;
            release.apk = apk;
        }
    }

    /** Waits for the plugin's threads of this name to end, then runs what they posted. */
    private static void finish(String threadName) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals(threadName)) {
                try {
                    // A thread still running after 15 s is not waited for further.
                    thread.join(15000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Runs what the joined threads posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
