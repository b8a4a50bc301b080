package com.quavano.android.activity.operation;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavano.android.AppTest;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.activity.operation.consumption.ReceivablesActivity;
import com.quavano.android.activity.operation.consumption.SearchMemberActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.PayTypeModel;
import com.quavano.android.model.login.LoginModel;
import com.quavano.android.model.login.UserInfoModel;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import server.Goods;
import server.Members;
import server.Orders;
import server.State;

/**
 * Steps the consumption tests share: a store of their own with its boss logged in as the app keeps
 * it, goods and members made through the server, and the screens, lists, dialogs and popups of the
 * checkout. Every screen a test opens is destroyed after it, so that no screen of an earlier test
 * answers the cart events of a later one.
 */
public abstract class ConsumptionSteps extends AppTest {
    protected static final Gson GSON = new Gson();
    private static int serial;

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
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

    /** Registers a store of its own and logs its boss in as the app does; returns the account (the boss's name). */
    protected static String newStore() throws Exception {
        serial++;
        String account = "con" + serial + "s" + (System.nanoTime() / 1000 % 100000);
        String phone = String.format("136%08d", (System.nanoTime() / 1000 + serial) % 100000000L);
        registerStore(account, phone, "pw" + serial);
        String answer = post("api.php/Login/NoVerifySubmitLogin.html", "UserName", account, "Password", "pw" + serial);
        BaseApplication.token = GSON.fromJson(answer, LoginModel.class).getData().getToken();
        BaseApplication.userInfo = GSON.fromJson(call("api.php/Common/init_UserInfo.html"), UserInfoModel.class)
                .getData().getStoreEmployeeInfo();
        BaseApplication.appRuleModel = GSON.fromJson(call("api.php/app/getAppRule.html"), AppRuleModel.class)
                .getData().getInfo();
        BaseApplication.payModel = GSON.fromJson(call("api.php/system/getStoreCommonSetInfo.html"), PayTypeModel.class);
        BaseApplication.getSelectedMaps().clear();
        return account;
    }

    /** A post to the server as the logged-in user; refuses anything but success. */
    protected static JsonObject call(String path, String... keyValues) throws Exception {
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

    private static String id(JsonObject answer) {
        return answer.getAsJsonObject("data").get("id").getAsString();
    }

    /** A goods category (parent "0" = top level) of kind Putong or Jici; its id. */
    protected static String category(String kind, String name, String parent) throws Exception {
        String path = Goods.PUTONG.equals(kind) ? "api.php/Goods/SaveGoodsCategory.html" : "api.php/JiciGoods/SaveGoodsCategory.html";
        return id(call(path, "goods_category_name", name, "parent_id", parent));
    }

    protected static String unit(String name) throws Exception {
        return id(call("api.php/Goods/SaveUnitInfo.html", "unit_name", name));
    }

    /** A plain goods with opening stock and a commission (reward) per unit; its id. */
    protected static String goods(String category, String unit, String name, String sku, String price, String stock,
            String reward) throws Exception {
        return id(call("api.php/Goods/SaveGoodsInfo.html", "goods_category_id", category, "goods_name", name,
                "goods_sku", sku, "unit", unit, "goods_shop_price", price, "goods_purchase_price", "1",
                "goods_stock", stock, "goods_reward", reward));
    }

    /** A count goods; its id. */
    protected static String countGoods(String category, String unit, String name, String sku, String price)
            throws Exception {
        return id(call("api.php/JiciGoods/SaveGoodsInfo.html", "goods_category_id", category, "goods_name", name,
                "goods_sku", sku, "unit", unit, "goods_shop_price", price, "goods_reward", "0"));
    }

    /** A member of level index (0 普通会员, 1 银卡会员 9.5折, 2 金卡会员 8.8折), pay password "" for none; its id. */
    protected static String member(String card, String name, String tel, int level, String payPassword) throws Exception {
        JsonObject row = call("api.php/Level/MemberLevelList.html").getAsJsonObject("data").getAsJsonArray("list")
                .get(level).getAsJsonObject();
        return id(call("api.php/member/AddMember.html", "card_no", card, "member_name", name, "member_tel", tel,
                "member_sex", "famale", "level_id", row.get("id").getAsString(), "is_alwaysvalid", "1",
                "validtime", "永久有效", "recommend_card_no", "0", "pay_password", payPassword, "member_from", "Android",
                "payInfo[payment_type]", "cash", "payInfo[cash_price]", row.get("activate_amount").getAsString()));
    }

    /** Stored value paid in cash for the member (as the recharge screen posts it). */
    protected static void recharge(String memberId, String amount) throws Exception {
        call("api.php/RechargeOrder/CreateRechargeOrder.html", "member_id", memberId, "recharge_id", "0",
                "recharge_type", "", "payment", amount, "give_price", "0", "payInfo[payment_type]", "cash",
                "payInfo[cash_price]", amount);
    }

    /** Reads the server's state under its lock. */
    protected static <T> T inServer(Function<State, T> read) {
        synchronized (server.state()) {
            return read.apply(server.state());
        }
    }

    protected static Members.Member stored(String memberId) {
        return inServer(s -> s.part(Members.class).members.get(Integer.parseInt(memberId)));
    }

    protected static Orders.Order order(String tid) {
        return inServer(s -> s.part(Orders.class).orders.get(tid));
    }

    protected static double stock(String goodsId) {
        return inServer(s -> {
            Goods g = s.part(Goods.class);
            return g.stock(g.items.get(Integer.parseInt(goodsId)));
        });
    }

    // ---- screens

    /** Creates a screen from an intent and keeps it to destroy after the test. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The home screen with its figures loaded. */
    protected MainActivity home() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor("the day's figures", () -> main.findViewById(R.id.gv_channel) != null
                && !text(root(main), R.id.id_tv_turnover).isEmpty() && !"--".equals(text(root(main), R.id.id_tv_turnover)));
        return main;
    }

    /** The checkout of a quick order of this amount, as the calculator opens it, with its amounts loaded. */
    protected ReceivablesActivity quickCheckout(String amount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivablesActivity.class);
        intent.putExtra(ReceivablesActivity.RECEIVABLES_PRICE, amount);
        intent.putExtra(ReceivablesActivity.SELECTED_GOOD_STR, "");
        intent.putExtra(ReceivablesActivity.CREATE_ORDER_URL, Api.CREATE_QUICK_ORDER);
        ReceivablesActivity pay = open(ReceivablesActivity.class, intent);
        String shown = String.format(Locale.ROOT, "%.2f", Double.parseDouble(amount));
        waitForText(root(pay), R.id.id_tv_now_money, shown);
        return pay;
    }

    /** Picks the member with this name for the checkout, in the member search that the checkout opens. */
    protected void pickMember(ReceivablesActivity pay, String name) {
        click(root(pay), R.id.id_rb_member);
        ShadowActivity.IntentForResult forMember = startedForResult(pay);
        SearchMemberActivity search = open(SearchMemberActivity.class, forMember.intent);
        ListView members = root(search).findViewById(R.id.id_listView);
        int[] at = {-1};
        waitFor("the member " + name, () -> {
            for (int i = 0; members.getAdapter() != null && i < members.getAdapter().getCount(); i++) {
                if (text(row(members, i), R.id.id_tv_name).startsWith(name + " ")) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        tapRow(members, at[0]);
        giveResult(pay, forMember, search);
    }

    /** Taps a tile of the home grid. */
    protected static void tapTile(MainActivity main, int position) {
        AdapterView<?> grid = main.findViewById(R.id.gv_channel);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idleFor(0);
    }

    /** Waits for the screen that from starts next, checks its class and creates it. */
    protected <T extends Activity> T opens(Activity from, Class<T> screen) {
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!screen.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return open(screen, started[0]);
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

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    /** The text of the view with this id that is not inside a list (a bar that shares an id with list rows). */
    protected static String barText(View root, int id) {
        View found = outsideLists(root, id);
        assertNotNull(found);
        return ((TextView) found).getText().toString();
    }

    private static View outsideLists(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = outsideLists(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the text of a view is this. */
    protected static void waitForText(View root, int id, String expected) {
        waitFor(expected, () -> expected.equals(text(root, id)));
    }

    /** Waits until the list holds count rows. */
    protected static ListView rows(View root, int id, int count) {
        ListView list = root.findViewById(id);
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** Row position of the list as its adapter makes it now (its buttons act on that row). */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        idleFor(0);
    }

    /** The shown dialog of this class that was shown last. */
    protected static <T extends Dialog> T shown(Class<T> type) {
        BooleanSupplier showing = () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    return true;
                }
            }
            return false;
        };
        waitFor(type.getSimpleName(), showing);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " is showing");
    }

    protected static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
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

    protected static boolean popupShowing() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing();
    }

    /**
     * The goods list (a PtShopListFragment or TimeShopListFragment page of the category fragment
     * of this class on screen) that shows a row named name.
     */
    protected static ListView goodsList(FragmentActivity screen, Class<? extends Fragment> type, String name) {
        ListView[] found = new ListView[1];
        waitFor("the list with " + name, () -> {
            for (Fragment typeFragment : screen.getSupportFragmentManager().getFragments()) {
                if (!type.isInstance(typeFragment) || typeFragment.isHidden()) {
                    continue;
                }
                for (Fragment page : typeFragment.getChildFragmentManager().getFragments()) {
                    View view = page.getView();
                    ListView list = view == null ? null : view.findViewById(R.id.id_listView);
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

    /** The fragment of this class that screen holds. */
    protected static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The position of the row whose id_tv_name is name, or -1. */
    protected static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView label = row(list, i).findViewById(R.id.id_tv_name);
            if (label != null && name.contentEquals(label.getText())) {
                return i;
            }
        }
        return -1;
    }

    /** The row named name as the adapter makes it now. */
    protected static View row(ListView list, String name) {
        int i = position(list, name);
        if (i < 0) {
            throw new AssertionError("no row " + name);
        }
        return row(list, i);
    }

    /** Taps a view of the row named name, then lets the add-to-cart animation land. */
    protected static void tapInRow(ListView list, String name, int id) {
        row(list, name).findViewById(id).performClick();
        idleFor(1000);
    }

    /** Presses Enter in a search box, as the keyboard's search key does. */
    protected static void pressEnter(EditText box) {
        box.requestFocus();
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idleFor(0);
    }

    /** Taps the first view under root (buttons of a keypad, texts) whose text is this. */
    protected static void clickText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView view : views) {
            if (text.contentEquals(view.getText())) {
                view.performClick();
                idleFor(0);
                return;
            }
        }
        throw new AssertionError("no view says " + text);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }
}
