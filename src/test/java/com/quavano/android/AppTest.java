package com.quavano.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.activity.login.LoginActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.PayTypeModel;
import com.quavano.android.model.login.UserInfoModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.view.dialog.member.MemberPassDialog;
import com.quavano.android.view.dialog.operation.DialogPayMoney;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.Dispatcher;

import server.Employee;
import server.Goods;
import server.Main;
import server.Members;
import server.Orders;
import server.State;
import server.Store;

/**
 * Base of the app's tests: one backend replacement per test JVM, started before the app's Api
 * class loads (the application loads it) and pointed at unless api.base_url is given, the set-up
 * a test makes through it, and the steps a user takes on the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final Gson GSON = new Gson();
    protected static Main server;
    /** Counts the stores the tests make, for names of their own. */
    protected static int serial;

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts the backend replacement once per JVM and points the app at it. */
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

    /**
     * Lets the answers still on their way reach this test's screens, then destroys the screens the test opened, so
     * that none answers a later test's events, and empties the cart.
     */
    @After
    public void closeScreens() {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor("the answers on their way", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return calls.runningCallsCount() == 0;
        });
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        opened.clear();
        BaseApplication.getSelectedMaps().clear();
    }

    // ---- set-up through the server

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

    /** A post with the session's token (BaseApplication.token); refuses anything but success. */
    protected static JsonObject call(String path, String... keyValues) throws IOException {
        String[] all = new String[keyValues.length + 2];
        all[0] = "token";
        all[1] = BaseApplication.token;
        System.arraycopy(keyValues, 0, all, 2, keyValues.length);
        String answer = post(path, all);
        JsonObject root = JsonParser.parseString(answer).getAsJsonObject();
        if (root.get("code").getAsInt() != 1) {
            throw new AssertionError(path + ": " + answer);
        }
        return root;
    }

    /** The data of an answer. */
    protected static JsonObject data(JsonObject answer) {
        return answer.getAsJsonObject("data");
    }

    /** The data of an answer as the server wrote it. */
    protected static JsonObject data(String answer) {
        return data(JsonParser.parseString(answer).getAsJsonObject());
    }

    /** The data.id of an answer (what a save made). */
    protected static String id(JsonObject answer) {
        return data(answer).get("id").getAsString();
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

    /** The session token that a login of this account gets. */
    protected static String token(String account, String password) throws IOException {
        return data(post("api.php/Login/NoVerifySubmitLogin.html", "UserName", account, "Password", password))
                .get("token").getAsString();
    }

    /** Logs in through the server and keeps what LoginActivity and the home screen keep: token, user, rights, pay types. */
    protected static void logIn(String account, String password) throws IOException {
        BaseApplication.token = token(account, password);
        BaseApplication.userInfo = GSON.fromJson(call("api.php/Common/init_UserInfo.html"), UserInfoModel.class)
                .getData().getStoreEmployeeInfo();
        BaseApplication.appRuleModel = GSON.fromJson(call("api.php/app/getAppRule.html"), AppRuleModel.class)
                .getData().getInfo();
        BaseApplication.payModel = GSON.fromJson(call("api.php/system/getStoreCommonSetInfo.html"), PayTypeModel.class);
    }

    /** Registers a store of its own and logs its boss in; returns the account (the boss's name). */
    protected String newStore() throws IOException {
        serial++;
        String account = "st" + serial + "s" + (System.nanoTime() / 1000 % 100000);
        String phone = String.format("13%09d", (System.nanoTime() / 1000 + serial) % 1000000000L);
        registerStore(account, phone, "pw" + serial);
        logIn(account, "pw" + serial);
        return account;
    }

    /** An employee of the boss's store with every right but the ones named; its id. */
    protected static int addClerk(String boss, String account, String password, String... refused) {
        synchronized (server.state()) {
            Employee e = new Employee();
            e.id = server.state().nextId("employee");
            e.store_id = server.state().employeeByName(boss).store_id;
            e.user_name = account;
            e.password = password;
            e.employee_name = account;
            e.app_rule = Employee.rules(true);
            for (String key : refused) {
                e.app_rule.put(key, false);
            }
            server.state().employees.put(e.id, e);
            return e.id;
        }
    }

    /** A goods category (parent "0" = top level) of kind Putong or Jici; its id. */
    protected static String category(String kind, String name, String parent) throws IOException {
        String path = Goods.PUTONG.equals(kind) ? "api.php/Goods/SaveGoodsCategory.html" : "api.php/JiciGoods/SaveGoodsCategory.html";
        return id(call(path, "goods_category_name", name, "parent_id", parent));
    }

    /** A goods unit; its id. */
    protected static String unit(String name) throws IOException {
        return id(call("api.php/Goods/SaveUnitInfo.html", "unit_name", name));
    }

    /** The store's member level at this index (0 普通会员, 1 银卡会员 9.5折, 2 金卡会员 8.8折, fee 50). */
    protected static JsonObject level(int index) throws IOException {
        return data(call("api.php/Level/MemberLevelList.html")).getAsJsonArray("list").get(index).getAsJsonObject();
    }

    /** The id of the store's member level at this index. */
    protected static String levelId(int index) throws IOException {
        return level(index).get("id").getAsString();
    }

    /** A member of the level at this index, posted as the add screen posts one with these more fields; the answer's data. */
    protected static JsonObject addMember(String card, String name, int level, String... more) throws IOException {
        List<String> form = new ArrayList<>(List.of("card_no", card, "member_name", name, "level_id", levelId(level),
                "is_alwaysvalid", "1"));
        form.addAll(List.of(more));
        return data(call("api.php/member/AddMember.html", form.toArray(new String[0])));
    }

    /** The same member; its id. */
    protected static String member(String card, String name, int level, String... more) throws IOException {
        return addMember(card, name, level, more).get("id").getAsString();
    }

    /** A member made through the server as the add screen posts one (female, never expires). */
    protected static MemberHeadModel addMember(String card, String name, String tel, int level, String... more)
            throws IOException {
        List<String> form = new ArrayList<>(List.of("member_tel", tel, "member_sex", "famale", "validtime", "永久有效",
                "recommend_card_no", "0"));
        form.addAll(List.of(more));
        return GSON.fromJson(addMember(card, name, level, form.toArray(new String[0])), MemberHeadModel.class);
    }

    /** The member as the member list hands it on to the member's screens. */
    protected static MemberHeadModel head(String memberId) throws IOException {
        return GSON.fromJson(data(call("api.php/Member/getMemberInfo.html", "member_id", memberId)).get("list"),
                MemberHeadModel.class);
    }

    /** Stored value paid in cash for the member, as the recharge screen posts it; the order number. */
    protected static String recharge(String memberId, String amount) throws IOException {
        return data(call("api.php/RechargeOrder/CreateRechargeOrder.html", "member_id", memberId, "recharge_id", "0",
                "recharge_type", "", "payment", amount, "give_price", "0", "payInfo[payment_type]", "cash",
                "payInfo[cash_price]", amount)).get("Tid").getAsString();
    }

    /** A count goods (special, no image, no commission) with this remark; its id. */
    protected static String countGoods(String category, String unit, String name, String sku, String price, String remark)
            throws IOException {
        return id(call("api.php/JiciGoods/SaveGoodsInfo.html", "goods_category_id", category, "goods_name", name,
                "goods_sku", sku, "unit", unit, "goods_shop_price", price, "is_special", "1", "goods_image", "",
                "remark", remark, "goods_reward", "0"));
    }

    /** The row of the gift named name on the store's gift shelf, as the server lists it. */
    protected static JsonObject giftRow(String name) throws IOException {
        JsonArray list = data(call("api.php/Gift/getGiftList.html", "gift_category_id", "0")).getAsJsonArray("list");
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getAsJsonObject().get("gift_name").getAsString())) {
                return list.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no gift " + name);
    }

    /** The id of the gift named name. */
    protected static String giftId(String name) throws IOException {
        return giftRow(name).get("id").getAsString();
    }

    /** A walk-in quick order paid in full with this session's token; its order number. */
    protected static String quickOrder(String token, String price, String payType) throws IOException {
        String answer = post("api.php/Order/CreateQuickOrder.html", "token", token, "member_id", "",
                "orderInfo[OrderInfo][z_goods_discount_price]", price, "payInfo[payment_type]", payType);
        assertTrue(answer, answer.contains("\"code\":1"));
        return data(answer).get("tid").getAsString();
    }

    // ---- what the server holds

    /** Reads the server's state under its lock. */
    protected static <T> T inServer(Function<State, T> read) {
        synchronized (server.state()) {
            return read.apply(server.state());
        }
    }

    /** The member as the server holds it, or null. */
    protected static Members.Member stored(String memberId) {
        return inServer(s -> s.part(Members.class).members.get(Integer.parseInt(memberId)));
    }

    /** The paid order with this number as the server holds it, or null. */
    protected static Orders.Order order(String tid) {
        return inServer(s -> s.part(Orders.class).orders.get(tid));
    }

    /** The stock of a goods by the server. */
    protected static double stock(String goodsId) {
        return inServer(s -> {
            Goods g = s.part(Goods.class);
            return g.stock(g.items.get(Integer.parseInt(goodsId)));
        });
    }

    /** The store whose boss this is (read inside synchronized (server.state())). */
    protected static Store store(String boss) {
        return server.state().storeOf(server.state().employeeByName(boss));
    }

    // ---- screens

    /** Creates a screen; the screens that earlier steps started are forgotten. */
    protected static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
        return activity;
    }

    /** Creates a screen from an intent for it and keeps it to destroy after the test. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return keep(Robolectric.buildActivity(screen, intent)).get();
    }

    /** The same, from a plain intent for the screen. */
    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Sets a screen up and keeps it to destroy after the test. */
    protected <T extends Activity> ActivityController<T> keep(ActivityController<T> controller) {
        controller.setup();
        opened.add(controller);
        return controller;
    }

    /** Destroys a screen now, as the system does once it has finished. */
    protected void close(ActivityController<?> controller) {
        opened.remove(controller);
        controller.pause().stop().destroy();
    }

    /** Waits for the screen that from starts next, checks its class, and creates it. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** The same, keeping the screen to destroy after the test (from may be the application). */
    protected <T extends Activity> T opens(ContextWrapper from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    private static Intent started(ContextWrapper from, Class<? extends Activity> screen) {
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!screen.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return started[0];
    }

    /** The screen that from started for a result (taken off both lists of started screens). */
    protected static ShadowActivity.IntentForResult startedForResult(Activity from) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor("a screen started for a result",
                () -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        Intent plain = shadowOf(from).peekNextStartedActivity();
        if (plain != null && plain.filterEquals(started[0].intent)) {
            shadowOf(from).getNextStartedActivity();
        }
        return started[0];
    }

    /** Hands the result that screen set back to from, as Android does when screen finishes. */
    protected static void giveResult(Activity from, ShadowActivity.IntentForResult started, Activity screen) {
        if (!screen.isFinishing()) {
            throw new AssertionError(screen.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idleFor(0);
    }

    /** An intent for the screen that carries model in a bundle, as the app hands a model on. */
    protected static Intent intentWith(Class<? extends Activity> screen, String bundleKey, String modelKey,
            Serializable model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(modelKey, model);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(bundleKey, bundle);
    }

    /** A new login screen with the account and password typed in and 登录 tapped. */
    protected static LoginActivity tapLogIn(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.id_edt_username, account);
        type(root, R.id.id_edt_password, password);
        click(root, R.id.id_btn_login);
        return login;
    }

    /** Logs in on a new login screen and creates the home screen it opens. */
    protected static MainActivity signIn(String account, String password) {
        return next(tapLogIn(account, password), MainActivity.class);
    }

    /** The home screen's tiles, once they are loaded. */
    protected static GridView tiles(MainActivity main) {
        waitFor("the home tiles", () -> main.findViewById(R.id.gv_channel) != null
                && ((GridView) main.findViewById(R.id.gv_channel)).getAdapter() != null);
        return main.findViewById(R.id.gv_channel);
    }

    /** Taps the home screen's tile at this position, once the tiles are loaded. */
    protected static void tapTile(MainActivity main, int position) {
        tapRow(tiles(main), position);
    }

    /** The fragment of this class that the screen holds. */
    protected static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        return find(screen.getSupportFragmentManager().getFragments(), type);
    }

    /** The child fragment of this class that the fragment holds. */
    protected static <T extends Fragment> T fragment(Fragment host, Class<T> type) {
        return find(host.getChildFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    // ---- views

    /** The screen's whole view tree. */
    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The dialog's whole view tree. */
    protected static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The text of the view with this id. */
    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    /** The text of the screen's view with this id. */
    protected static String text(Activity screen, int id) {
        return text(root(screen), id);
    }

    /** The text of the dialog's view with this id. */
    protected static String text(Dialog dialog, int id) {
        return text(root(dialog), id);
    }

    /** Waits until the text of a view is this. */
    protected static void waitForText(View root, int id, String expected) {
        waitFor(expected, () -> expected.equals(text(root, id)));
    }

    /** Types the text into the box with this id (replacing what it held). */
    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps the view with this id and runs what the tap posted. */
    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first view under root (buttons of a keypad or a picker, texts) whose text is this. */
    protected static void clickText(View root, String text) {
        for (TextView view : collect(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                view.performClick();
                idleFor(0);
                return;
            }
        }
        throw new AssertionError("no view says " + text);
    }

    /** A finger put down on the view and lifted. */
    protected static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Presses Enter in a text box, as the keyboard's search key does. */
    protected static void pressEnter(TextView box) {
        box.requestFocus();
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idleFor(0);
    }

    /** The views of this class under root, in order (not those inside a picker's wheel). */
    protected static <T extends View> List<T> collect(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }

    /** A field that a screen or other object keeps to itself. */
    protected static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user allows these permissions. */
    protected static void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The URL that the web view under root was told to load. */
    protected static String loadedUrl(View root) {
        WebView web = root.findViewById(R.id.id_webView);
        assertNotNull(web);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The page at this URL, fetched as a web view would fetch it. */
    protected static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Calls a method of the web screen's JavaScript bridge "Order", as its page does. */
    protected static void callBridge(Activity web, String method) throws ReflectiveOperationException {
        Object bridge = shadowOf((WebView) web.findViewById(R.id.id_webView)).getJavascriptInterface("Order");
        Method m = bridge.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        m.invoke(bridge);
    }

    // ---- lists

    /** Waits until the list holds count rows. */
    protected static ListView rows(View root, int id, int count) {
        ListView list = root.findViewById(id);
        assertNotNull(list);
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** Row position of the list (or grid) as its adapter makes it now (its buttons act on that row). */
    protected static View row(AbsListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The row whose id_tv_name is name, as the adapter makes it now. */
    protected static View row(AbsListView list, String name) {
        int i = position(list, name);
        if (i < 0) {
            throw new AssertionError("no row " + name);
        }
        return row(list, i);
    }

    /** The position of the row whose id_tv_name is name, or -1. */
    protected static int position(AbsListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView label = row(list, i).findViewById(R.id.id_tv_name);
            if (label != null && name.contentEquals(label.getText())) {
                return i;
            }
        }
        return -1;
    }

    /** The text of a view in row position of the list. */
    protected static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Taps row position of a list (or grid). */
    protected static void tapRow(AbsListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        idleFor(0);
    }

    /** The goods list (a page of the category fragment of this class on screen) that shows a row named name. */
    protected static ListView goodsList(FragmentActivity screen, Class<? extends Fragment> type, String name) {
        ListView[] found = new ListView[1];
        waitFor("the list with " + name, () -> {
            for (Fragment typeFragment : screen.getSupportFragmentManager().getFragments()) {
                if (!type.isInstance(typeFragment) || typeFragment.isHidden()) {
                    continue;
                }
                for (Fragment page : typeFragment.getChildFragmentManager().getFragments()) {
                    ListView list = page.getView() == null ? null : page.getView().findViewById(R.id.id_listView);
                    if (list != null && list.getAdapter() != null && position(list, name) >= 0) {
                        found[0] = list;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    // ---- dialogs, popups, pickers and toasts

    /** The dialog shown last. */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The showing dialog of this class that was shown last, once one shows. */
    protected static <T extends Dialog> T shown(Class<T> type) {
        waitFor(type.getSimpleName(), () -> showing(type) != null);
        return showing(type);
    }

    /** The showing dialog of this class that was shown last, or null. */
    protected static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /** The content of the popup shown last, while it shows. */
    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        if (!window.isShowing()) {
            throw new AssertionError("the popup is not showing");
        }
        return window.getContentView();
    }

    /** Whether the popup shown last still shows. */
    protected static boolean popupShowing() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing();
    }

    /** In the commission staff popup shown last: ticks the store's only employee, waits for the tick and confirms. */
    protected static void tickTheOnlyEmployee() {
        View staff = popup();
        ListView people = rows(staff, R.id.id_listView, 1);
        click(row(people, 0), R.id.id_check_name);
        waitFor("the commission", () -> ((CheckBox) row(people, 0).findViewById(R.id.id_check_name)).isChecked());
        click(staff, R.id.id_tv_right);
    }

    /**
     * Opens the commission staff popup with the view opener, ticks the store's only employee, waits
     * for the commission worked out for it and confirms.
     */
    protected static void commissionToTheOnlyEmployee(View root, int opener) {
        click(root, opener);
        View staff = popup();
        View row = row(rows(staff, R.id.id_listView, 1), 0);
        click(row, R.id.id_check_name);
        waitFor("the commission", () -> !text(row, R.id.id_edt_price).isEmpty());
        click(staff, R.id.id_tv_right);
    }

    /** Taps the checkout's confirm button and types the member's pay password into the dialog it shows. */
    protected static void payWithPassword(View page, String password) {
        click(page, R.id.id_tv_confirm);
        MemberPassDialog dialog = shown(MemberPassDialog.class);
        type(root(dialog), R.id.id_edt_type_name, password);
        click(root(dialog), R.id.id_tv_right);
    }

    /** Taps the checkout's field for the cash tendered and types the amount into the dialog it shows. */
    protected static void tender(View page, int field, String amount) {
        click(page, field);
        DialogPayMoney tendered = shown(DialogPayMoney.class);
        type(root(tendered), R.id.id_edt_money, amount);
        click(root(tendered), R.id.id_tv_right);
    }

    /** The first wheel (a date's year) of the picker shown last. */
    protected static NumberPicker wheel() {
        return collect(root(latestDialog()), NumberPicker.class).get(0);
    }

    /** Turns the wheels of the picker shown last to these positions (each tells its listener) and presses 确定. */
    protected static void pick(int... positions) throws ReflectiveOperationException {
        View picker = root(latestDialog());
        List<NumberPicker> wheels = collect(picker, NumberPicker.class);
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        for (int i = 0; i < positions.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(positions[i]);
            ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, positions[i]);
        }
        clickText(picker, "确定");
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

    // ---- the main looper

    /** Runs the main looper (where the answers arrive) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, condition, () -> shadowOf(Looper.getMainLooper()).idle(), 20);
    }

    /** Takes the step, then sleeps this long, until the condition holds (for 15 s at the most). */
    protected static void waitFor(String what, BooleanSupplier condition, Runnable step, long sleepMillis) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            step.run();
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper with its clock moved on by this much. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
