package com.quavano.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.Main;

/**
 * Base of the app's tests: one backend replacement per test JVM, started before the app's Api
 * class loads (the application loads it) and pointed at unless api.base_url is given, and small
 * steps a user takes on a screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Main server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = Main.start(0);
            if (System.getProperty("api.base_url") == null) {
                System.setProperty("api.base_url", server.baseUrl());
                System.setProperty("api.base_url_pc", server.baseUrl());
            }
        }
    }

    /** Each test starts with a new EventBus: screens that earlier tests left open hear nothing. */
    @Before
    public void newEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper (where the answers arrive) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Creates a screen; the screens that earlier steps started are forgotten. */
    protected static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
        return activity;
    }

    /** Waits for the screen that from starts next, checks its class, and creates it. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!screen.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Text of the latest toast, the app's own (MyToast's view) or a plain one. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(R.id.id_tv_toast) != null) {
            return ((TextView) toast.getView().findViewById(R.id.id_tv_toast)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** A form post straight to the server (for what a test needs before the screen it tests). */
    protected static String post(String path, String... keyValues) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Registers a store with its boss account through the server, as the register screen does. */
    protected static void registerStore(String account, String phone, String password) throws IOException {
        String ctoken = "0." + System.nanoTime();
        post("api.php/Login/AppSmsCode.html", "Phone", phone, "UserName", account, "Ctoken", ctoken,
                "ImgCode", server.captchaCode(ctoken), "isForget", "");
        String answer = post("api.php/Login/SubmitRegist.html", "phone", phone, "UserName", account,
                "Password", password, "PhoneVerifyCode", server.lastSmsCode(phone), "industry_code", "1001",
                "is_agreement", "1");
        if (!answer.contains("\"code\":1")) {
            throw new AssertionError(answer);
        }
    }
}
