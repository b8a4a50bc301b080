package com.quavano.android.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavano.android.AppTest;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.fragment.CommodityFragment;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.login.UserInfoModel;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Goods;

/**
 * The steps of the goods tests: a store and its boss's session per test, set-up through the
 * server, and what a user does on the goods screens. Screens opened here are closed after each
 * test, so that they no longer take the app's events.
 */
abstract class GoodsSteps extends AppTest {

    private static final Gson GSON = new Gson();

    private final List<ActivityController<?>> screens = new ArrayList<>();
    private String token;
    int storeId;
    private ShadowActivity.IntentForResult request;

    @After
    public void closeScreens() {
        Collections.reverse(screens);
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    // ---- the user's session and the set-up made through the server

    /** Registers a store and logs its boss in as LoginActivity does. */
    void logIn(String account, String phone) throws IOException {
        registerStore(account, phone, "pw" + phone);
        token = JsonParser.parseString(post("api.php/Login/NoVerifySubmitLogin.html", "UserName", account,
                "Password", "pw" + phone)).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        BaseApplication.token = token;
        BaseApplication.userInfo = GSON.fromJson(post("api.php/Common/init_UserInfo.html", "token", token),
                UserInfoModel.class).getData().getStoreEmployeeInfo();
        BaseApplication.appRuleModel = GSON.fromJson(post("api.php/app/getAppRule.html", "token", token),
                AppRuleModel.class).getData().getInfo();
        synchronized (server.state()) {
            storeId = server.state().employeeByName(account).store_id;
        }
        api("api.php/system/saveStoreNameForApp", "sub_store_name", "测试店");
    }

    /** A post with the session's token; checks that the server took it. */
    JsonObject api(String path, String... keyValues) throws IOException {
        String[] all = new String[keyValues.length + 2];
        System.arraycopy(keyValues, 0, all, 0, keyValues.length);
        all[keyValues.length] = "token";
        all[keyValues.length + 1] = token;
        JsonObject answer = JsonParser.parseString(post(path, all)).getAsJsonObject();
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        return answer;
    }

    String category(String kind, String name, String parent) throws IOException {
        String path = kind.equals(Goods.PUTONG) ? "api.php/Goods/SaveGoodsCategory.html"
                : "api.php/JiciGoods/SaveGoodsCategory.html";
        return api(path, "goods_category_name", name, "parent_id", parent == null ? "0" : parent, "status", "1")
                .getAsJsonObject("data").get("id").getAsString();
    }

    String unit(String name) throws IOException {
        return api("api.php/Goods/SaveUnitInfo.html", "unit_name", name).getAsJsonObject("data")
                .get("id").getAsString();
    }

    /** Plain goods with an opening stock, and custom field pairs if given. */
    String goods(String category, String unit, String name, String sku, String price, String stock,
            String... diy) throws IOException {
        List<String> form = new ArrayList<>(List.of("goods_category_id", category, "goods_name", name, "goods_sku", sku,
                "unit", unit, "goods_purchase_price", "2", "goods_shop_price", price, "goods_stock", stock,
                "goods_warning", "5", "goods_reward", "0.5", "goods_image", ""));
        form.addAll(List.of(diy));
        return api("api.php/Goods/SaveGoodsInfo.html", form.toArray(new String[0]))
                .getAsJsonObject("data").get("id").getAsString();
    }

    String countGoods(String category, String unit, String name, String sku, String price, String remark)
            throws IOException {
        return api("api.php/JiciGoods/SaveGoodsInfo.html", "goods_category_id", category, "goods_name", name,
                "goods_sku", sku, "unit", unit, "goods_shop_price", price, "is_special", "1", "goods_image", "",
                "remark", remark, "goods_reward", "0").getAsJsonObject("data").get("id").getAsString();
    }

    /** The goods of this test's store with this barcode, read inside the server's lock. */
    Goods.Item stored(String sku) {
        synchronized (server.state()) {
            return server.state().part(Goods.class).bySku(storeId, sku);
        }
    }

    // ---- steps on screens

    /** The home screen opened on its goods tab. */
    CommodityFragment commodityTab() {
        MainActivity main = show(new Intent(BaseApplication.getInstance(), MainActivity.class)
                .putExtra(MainActivity.SELECTOR_HOME_POSITION, 2), MainActivity.class);
        return fragment(main, CommodityFragment.class);
    }

    ShopTypeActivity categoryScreen(String kind) {
        return show(new Intent(BaseApplication.getInstance(), ShopTypeActivity.class)
                .putExtra(ShopTypeActivity.SHOP_TYPE_URL,
                        kind.equals("PT_SHOP") ? Api.SHOP_TYPE_LIST : Api.TIME_TYPE_LIST)
                .putExtra(ShopTypeActivity.SHOP_TYPE, kind), ShopTypeActivity.class);
    }

    /**
     * Taps the category of a goods form and picks on the category screen: a top category (its
     * row, then 确定) when child is -1, else a child of the first top category.
     */
    void pickCategory(Activity form, int top, int child) {
        click(form.getWindow().getDecorView(), R.id.id_tv_shop_type);
        ShopTypeActivity types = forResult(form, ShopTypeActivity.class);
        ListView left = types.findViewById(R.id.id_left_listView);
        ListView right = types.findViewById(R.id.id_right_listView);
        until("the categories", () -> left.getAdapter().getCount() > Math.max(top, 0));
        if (child < 0) {
            left.performItemClick(null, top, 0);
            click(types.getWindow().getDecorView(), R.id.titlebar_tv_right);
        } else {
            right.performItemClick(null, child, 0);
        }
        answer(form, types);
    }

    /** Taps the unit of a goods form and picks the row on the unit screen. */
    void pickUnit(Activity form, int row) {
        click(form.getWindow().getDecorView(), R.id.id_tv_company);
        CompanyTypeActivity units = forResult(form, CompanyTypeActivity.class);
        ListView list = units.findViewById(R.id.id_listview);
        until("the units", () -> list.getAdapter().getCount() > row);
        list.performItemClick(null, row, 0);
        answer(form, units);
    }

    /** 确定 on a stock screen, then 确定 in its confirm dialog; waits until the screen closes. */
    static void confirm(PtShopPandianActivity screen) {
        click(screen.getWindow().getDecorView(), R.id.id_btn_right);
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_right);
        until("the stock operation", screen::isFinishing);
    }

    static void typeAndClick(Dialog dialog, String text, int button) {
        View root = dialog.getWindow().getDecorView();
        type(root, R.id.id_edt_type_name, text);
        click(root, button);
    }

    /** A finger put down on the view. */
    static void touch(View view) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    /** Clicks the view of a dialog that shows this text. */
    static void clickText(Dialog dialog, String text) {
        View view = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        idleFor(1);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean field(Object screen, String name) {
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.getBoolean(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String textOf(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // ---- screens

    <T extends Activity> T show(Intent intent, Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    <T extends Activity> T show(Class<T> screen, String extra, String value) {
        return show(new Intent(BaseApplication.getInstance(), screen).putExtra(extra, value), screen);
    }

    /** Waits for the screen that the last one started, checks its class and creates it. */
    <T extends Activity> T next(Class<T> screen) {
        Intent[] started = new Intent[1];
        until(screen.getSimpleName(), () -> (started[0] = shadowOf(BaseApplication.getInstance())
                .getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return show(started[0], screen);
    }

    /** The screen that from started for a result, created; {@link #answer} hands its result back. */
    <T extends Activity> T forResult(Activity from, Class<T> screen) {
        request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        return show(request.intent, screen);
    }

    /** The picker has finished: its result goes back to the screen that started it. */
    void answer(Activity from, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) {
        return find(host.getSupportFragmentManager().getFragments(), type);
    }

    static <T extends Fragment> T fragment(Fragment host, Class<T> type) {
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

    /** The page that the category browser shows now. */
    static Fragment page(Fragment browser) {
        for (Fragment f : browser.getChildFragmentManager().getFragments()) {
            if (f.isMenuVisible() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Goods names on the page shown now (empty while it loads). */
    static List<String> names(Fragment browser) {
        List<String> names = new ArrayList<>();
        Fragment page = page(browser);
        if (page != null) {
            ListView list = page.getView().findViewById(R.id.id_listView);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                names.add(text(list, i, R.id.id_tv_name));
            }
        }
        return names;
    }

    static String text(ListView list, int row, int id) {
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String textOf(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs the main looper, its clock too (layout passes and pagers), until the condition holds. */
    static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idleFor(20);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}