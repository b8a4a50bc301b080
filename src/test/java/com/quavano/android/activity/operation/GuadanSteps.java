package com.quavano.android.activity.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavano.android.AppTest;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.guadan.GuadanConfirmShopListActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanReceivablesActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanReceivablesSuccessActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.PayTypeModel;
import com.quavano.android.model.login.LoginModel;
import com.quavano.android.model.login.UserInfoModel;
import com.quavano.android.view.dialog.operation.OperationPayCashDialog;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Goods;
import server.Orders;

/**
 * Steps of the hanging-order and room tests: a store of their own with its boss logged in as the
 * app keeps him, goods and hanging orders made through the server, reads of what the server
 * holds, and the screens, dialogs and popups of the jobs. The screens a test opens are destroyed
 * after it, so none of them answers the events of a later test.
 */
abstract class GuadanSteps extends AppTest {
    static final Gson GSON = new Gson();
    private static int serial;

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private String category;
    private String unit;

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // finished and destroyed already
            }
        }
        opened.clear();
        BaseApplication.getSelectedMaps().clear();
    }

    // ---- set-up through the server

    /** A store of its own whose boss is logged in, with a goods category and unit. */
    void newStore() throws Exception {
        serial++;
        String account = "gd" + serial + "x" + System.nanoTime() / 1000 % 100000;
        String phone = String.format("137%08d", (System.nanoTime() / 1000 + serial) % 100000000L);
        registerStore(account, phone, "pw");
        String answer = post("api.php/Login/NoVerifySubmitLogin.html", "UserName", account, "Password", "pw");
        BaseApplication.token = GSON.fromJson(answer, LoginModel.class).getData().getToken();
        BaseApplication.userInfo = GSON.fromJson(call("api.php/Common/init_UserInfo.html").toString(),
                UserInfoModel.class).getData().getStoreEmployeeInfo();
        BaseApplication.appRuleModel = GSON.fromJson(call("api.php/app/getAppRule.html").toString(),
                AppRuleModel.class).getData().getInfo();
        BaseApplication.payModel = GSON.fromJson(call("api.php/system/getStoreCommonSetInfo.html").toString(),
                PayTypeModel.class);
        BaseApplication.getSelectedMaps().clear();
        category = id(call("api.php/Goods/SaveGoodsCategory.html", "goods_category_name", "饮品", "parent_id", "0"));
        unit = id(call("api.php/Goods/SaveUnitInfo.html", "unit_name", "份"));
    }

    /** A post as the logged-in boss; refuses anything but success. */
    static JsonObject call(String path, String... keyValues) throws Exception {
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

    static JsonObject data(JsonObject answer) {
        return answer.getAsJsonObject("data");
    }

    private static String id(JsonObject answer) {
        return data(answer).get("id").getAsString();
    }

    /** A plain goods with its opening stock and a commission of 1 per unit; its id. */
    String goods(String name, String sku, String price, String stock) throws Exception {
        return id(call("api.php/Goods/SaveGoodsInfo.html", "goods_category_id", category, "goods_name", name,
                "goods_sku", sku, "unit", unit, "goods_shop_price", price, "goods_purchase_price", "1",
                "goods_stock", stock, "goods_reward", "1"));
    }

    /** A hanging order of these goods ("goodsId|num|Putong,..."), as the confirm screen hangs one; its gid. */
    static String hang(String cart, String remark) throws Exception {
        return data(call("api.php/Guadan/CreateGuadanOrderByMemberConsume.html", "SelectedGoodsStr", cart,
                "remark", remark)).get("gid").getAsString();
    }

    /** Goods added to an open order as a new batch. */
    static void addToOrder(String gid, String cart) throws Exception {
        call("api.php/Guadan/CreateGuadanOrder.html", "gid", gid, "SelectedGoodsStr", cart);
    }

    /** What the server holds of an order: status, remark, payment, fangfei, label, room (group_info). */
    static JsonObject order(String gid) throws Exception {
        return data(call("api.php/Guadan/GuadanInfo.html", "gid", gid)).getAsJsonObject("info");
    }

    /** The order's batches, newest first, each with its GuadanGoodsList. */
    static JsonArray batches(String gid) throws Exception {
        return data(call("api.php/Guadan/GuadanOrderLists.html", "gid", gid)).getAsJsonArray("list");
    }

    static double stock(String goodsId) {
        synchronized (server.state()) {
            Goods g = server.state().part(Goods.class);
            return g.stock(g.items.get(Integer.parseInt(goodsId)));
        }
    }

    static Orders.Order paidOrder(String tid) {
        synchronized (server.state()) {
            return server.state().part(Orders.class).orders.get(tid);
        }
    }

    // ---- screens

    /** Creates a screen from an intent and keeps it to destroy after the test. */
    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Waits for the screen that from starts next, checks its class and creates it. */
    <T extends Activity> T opens(Activity from, Class<T> screen) {
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return open(screen, started[0]);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    static void waitForText(View root, int id, String expected) {
        waitFor(expected, () -> expected.equals(text(root, id)));
    }

    /** Waits until the list holds count rows. */
    static ListView rows(View root, int id, int count) {
        ListView list = root.findViewById(id);
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** Row position as the adapter makes it now (its buttons act on that row). */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        idleFor(0);
    }

    /** The dialog of this class shown last, once it shows. */
    static <T extends Dialog> T shown(Class<T> type) {
        Dialog[] found = new Dialog[1];
        waitFor(type.getSimpleName(), () -> {
            found[0] = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The content of the popup shown last, while it shows. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        assertTrue("the popup shows", window.isShowing());
        return window.getContentView();
    }

    static boolean popupShowing() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing();
    }

    /** The shown page of a fragment of this class on screen whose list has a row named name. */
    static ListView goodsList(FragmentActivity screen, Class<? extends Fragment> type, String name) {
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

    /** The position of the row whose id_tv_name is name, or -1. */
    static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView label = row(list, i).findViewById(R.id.id_tv_name);
            if (label != null && name.contentEquals(label.getText())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * From the loaded commission screen of an order: gives the row named goodsName to the logged-in
     * boss (GuadanShopEmployeePopup), ticks 打印 and pays the amount shown in cash on
     * GuadanReceivablesActivity; returns the success screen (the order is paid once it opens).
     */
    GuadanReceivablesSuccessActivity payInCash(GuadanConfirmShopListActivity confirm, String goodsName) {
        ListView goodsRows = confirm.findViewById(R.id.id_listview);
        row(goodsRows, position(goodsRows, goodsName)).findViewById(R.id.id_tv_commission).performClick();
        idleFor(0);
        View staff = popup();
        ListView people = rows(staff, R.id.id_listView, 1);
        row(people, 0).findViewById(R.id.id_check_name).performClick();
        waitFor("the commission", () -> ((CheckBox) row(people, 0).findViewById(R.id.id_check_name)).isChecked());
        staff.findViewById(R.id.id_tv_right).performClick();
        idleFor(0);
        String boss = BaseApplication.getUserInfo().getEmployee_name();
        assertEquals(boss, text(row(goodsRows, position(goodsRows, goodsName)), R.id.id_tv_commission));

        String total = text(root(confirm), R.id.id_tv_all_price);
        root(confirm).findViewById(R.id.id_tv_checkout).performClick();
        GuadanReceivablesActivity pay = opens(confirm, GuadanReceivablesActivity.class);
        View payRoot = root(pay);
        waitForText(payRoot, R.id.id_tv_now_money, total);
        ((CheckBox) payRoot.findViewById(R.id.id_check_print)).setChecked(true);
        payRoot.findViewById(R.id.id_tv_confirm).performClick();
        idleFor(0);
        root(shown(OperationPayCashDialog.class)).findViewById(R.id.id_tv_right).performClick();
        GuadanReceivablesSuccessActivity success = opens(pay, GuadanReceivablesSuccessActivity.class);
        assertTrue(pay.isFinishing());
        waitForText(root(success), R.id.id_tv_price, total);
        return success;
    }
}
