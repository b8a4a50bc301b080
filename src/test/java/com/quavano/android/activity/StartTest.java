/*
 * Checks the launch path: the launcher intent from the package manager must point at
 * SplashActivity, whose timer opens GuideActivity on the first start and LoginActivity on the
 * next. afterSplash() builds a splash screen, lets 4 s of main-looper time pass and returns the
 * activity it started. The second test pauses the splash during its countdown and expects nothing
 * to start until it is resumed. show() prints each screen's class name as it is reached.
 */
package com.quavano.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quavano.android.activity.login.LoginActivity;

import com.quavano.android.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The app's start in its host: the manifest's launcher intent, the splash timer, the guide once per
 * versionCode, then the login screen. Also the README's start command (it prints each screen).
 */
public class StartTest extends AppTest {

    /**
     * The guide is expected only on the first start, so calling afterSplash() twice shows the
     * guide and then the login screen.
     */
    @Test
    public void launcherShowsSplashThenGuideOnceThenLogin() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quavano.android");
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        assertEquals(GuideActivity.class.getName(), afterSplash(launcher).getComponent().getClassName());
        Intent second = afterSplash(launcher);
        // The second start skips the guide and opens login.
        assertEquals(LoginActivity.class.getName(), second.getComponent().getClassName());

        Activity login = show(Robolectric.buildActivity(LoginActivity.class, second).setup().get());
        assertFalse(login.isFinishing());
    }

    @Test
    public void leavingTheSplashDuringItsCountdownOpensNothingUntilItIsBack() {
        ActivityController<SplashActivity> splash = keep(Robolectric.buildActivity(SplashActivity.class));
        splash.pause();
        // 4 s of paused time: the countdown must not finish the splash or start anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());
        splash.resume();
        // Once resumed, another 4 s lets the countdown run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.get().isFinishing());
    }

    private static Intent afterSplash(Intent launcher) throws Exception {
        Activity splash = show(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
        // 4 s of looper time covers the splash countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(true, splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static Activity show(Activity activity) {
        // Each screen reached is printed as "screen: " plus its simple class name.
        System.out.println("screen: " + activity.getClass().getSimpleName());
        return activity;
    }
}
