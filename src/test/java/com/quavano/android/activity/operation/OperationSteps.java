package com.quavano.android.activity.operation;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavano.android.AppTest;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.home.HomeGridModel;
import com.quavano.android.model.login.UserInfoModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.Predicate;

/**
 * Steps the operation jobs' tests share: a logged-in store, members and orders made through the
 * server, the home tiles, and the pages that the web screens load, fetched as they would.
 */
abstract class OperationSteps extends AppTest {

    static final Gson GSON = new Gson();

    /** A new store whose boss is logged in, kept as the login screen keeps it. */
    static void logIn(String account, String phone) throws IOException {
        String name = account + System.nanoTime() % 100000;
        registerStore(name, phone, "pass");
        BaseApplication.token = data(post("api.php/Login/NoVerifySubmitLogin.html", "UserName", name, "Password", "pass"))
                .get("token").getAsString();
        BaseApplication.userInfo = GSON.fromJson(call("api.php/Common/init_UserInfo.html"), UserInfoModel.class)
                .getData().getStoreEmployeeInfo();
        BaseApplication.appRuleModel = GSON.fromJson(call("api.php/app/getAppRule.html"), AppRuleModel.class)
                .getData().getInfo();
    }

    /** A member of the store's first level (普通会员: 1 point per yuan spent); its id. */
    static String addMember(String card, String name) throws IOException {
        String level = data(call("api.php/Level/MemberLevelList.html")).getAsJsonArray("list").get(0)
                .getAsJsonObject().get("id").getAsString();
        return call("api.php/member/AddMember.html", "card_no", card, "member_name", name, "level_id", level,
                "is_alwaysvalid", "1");
    }

    /** A quick consumption of the member paid in cash; its order number. */
    static String quickCash(String memberId, String amount) throws IOException {
        return data(call("api.php/Order/CreateQuickOrder.html", "member_id", memberId,
                "orderInfo[OrderInfo][z_goods_discount_price]", amount, "payInfo[payment_type]", "cash"))
                .get("Tid").getAsString();
    }

    /** A post with the session's token; returns the answer, or data.id when it holds one. */
    static String call(String path, String... keyValues) throws IOException {
        String[] withToken = Arrays.copyOf(keyValues, keyValues.length + 2);
        withToken[keyValues.length] = "token";
        withToken[keyValues.length + 1] = BaseApplication.token;
        String answer = post(path, withToken);
        JsonObject json = GSON.fromJson(answer, JsonObject.class);
        if (json.get("code").getAsInt() != 1) {
            throw new AssertionError(answer);
        }
        JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : null;
        return data != null && data.has("id") ? data.get("id").getAsString() : answer;
    }

    static JsonObject data(String answer) {
        return GSON.fromJson(answer, JsonObject.class).getAsJsonObject("data");
    }

    /** Taps the home screen's tile with this label; returns the home screen, which started the tile's screen. */
    static MainActivity tapTile(String label) {
        MainActivity main = start(MainActivity.class);
        GridView[] grid = new GridView[1];
        waitFor("the home tiles", () -> (grid[0] = main.findViewById(R.id.gv_channel)) != null
                && grid[0].getAdapter() != null);
        for (int i = 0; i < grid[0].getAdapter().getCount(); i++) {
            if (label.equals(((HomeGridModel) grid[0].getAdapter().getItem(i)).getName())) {
                grid[0].performItemClick(grid[0].getChildAt(i), i, i);
                return main;
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** The user presses Enter (the keyboard's search key) in a text field. */
    static void pressEnter(View root, int id) {
        EditText field = root.findViewById(id);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** A fresh row view of the list's first item that matches, as the list would show it. */
    @SuppressWarnings("unchecked")
    static <T> View row(ListView list, Predicate<T> which) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (which.test((T) list.getAdapter().getItem(i))) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError("no such row");
    }

    /** The URL the screen's web view was told to load. */
    static String loadedUrl(Activity screen) {
        WebView web = screen.findViewById(R.id.id_webView);
        assertNotNull(web);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The page at this URL, fetched as the web view would fetch it. */
    static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
