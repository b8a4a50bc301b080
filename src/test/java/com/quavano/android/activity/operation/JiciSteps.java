package com.quavano.android.activity.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavano.android.AppTest;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.activity.member.RemainingTimesActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.login.UserInfoModel;
import com.quavano.android.model.member.MemberHeadModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Members;

/**
 * Steps the count-card tests share: a logged-in store with count goods and members (made through
 * the server), and the taps on lists, popups and pickers.
 */
abstract class JiciSteps extends AppTest {

    private static final Gson GSON = new Gson();

    /** Registers a store and logs its boss in through the server, as the login screen would. */
    protected static void logIn(String prefix) throws IOException {
        long n = System.nanoTime() % 100000000L;
        String name = prefix + n % 100000;
        registerStore(name, "139" + String.format("%08d", n), "pass");
        JsonObject login = GSON.fromJson(post("api.php/Login/NoVerifySubmitLogin.html", "UserName", name, "Password", "pass"),
                JsonObject.class);
        BaseApplication.token = login.getAsJsonObject("data").get("token").getAsString();
        BaseApplication.userInfo = GSON.fromJson(call("api.php/Common/init_UserInfo.html"), UserInfoModel.class)
                .getData().getStoreEmployeeInfo();
        BaseApplication.appRuleModel = GSON.fromJson(call("api.php/app/getAppRule.html"), AppRuleModel.class)
                .getData().getInfo();
        BaseApplication.payModel = null;
        BaseApplication.cleanSelectedMaps();
    }

    /** A post with the session's token; fails unless the server says code 1. */
    protected static String call(String path, String... keyValues) throws IOException {
        String[] withToken = Arrays.copyOf(keyValues, keyValues.length + 2);
        withToken[keyValues.length] = "token";
        withToken[keyValues.length + 1] = BaseApplication.token;
        String answer = post(path, withToken);
        if (GSON.fromJson(answer, JsonObject.class).get("code").getAsInt() != 1) {
            throw new AssertionError(answer);
        }
        return answer;
    }

    protected static String id(String answer) {
        return GSON.fromJson(answer, JsonObject.class).getAsJsonObject("data").get("id").getAsString();
    }

    /** A new category of count goods; returns its id. */
    protected static String jiciCategory(String name) throws IOException {
        return id(call("api.php/JiciGoods/SaveGoodsCategory.html", "goods_category_name", name));
    }

    /** A count goods of the category at this price (commission 5 a count); returns its id. */
    protected static String jiciGoods(String cat, String name, String price) throws IOException {
        String unit = id(call("api.php/Goods/SaveUnitInfo.html", "unit_name", "次" + name));
        return id(call("api.php/JiciGoods/SaveGoodsInfo.html", "goods_category_id", cat, "goods_name", name,
                "goods_sku", "J" + System.nanoTime() % 1000000000L, "unit", unit, "goods_shop_price", price,
                "goods_reward", "5"));
    }

    /** A member of the store's level {@code level} (0 普通, 2 金卡); returns its id. */
    protected static String member(String card, String name, int level, String payPassword) throws IOException {
        JsonObject levels = GSON.fromJson(call("api.php/Level/MemberLevelList.html"), JsonObject.class);
        String levelId = levels.getAsJsonObject("data").getAsJsonArray("list").get(level).getAsJsonObject()
                .get("id").getAsString();
        call("api.php/member/AddMember.html", "card_no", card, "member_name", name, "level_id", levelId,
                "is_alwaysvalid", "1", "pay_password", payPassword, "payInfo[payment_type]", "cash", "payInfo[cash_price]", "50");
        synchronized (server.state()) {
            for (Members.Member m : server.state().part(Members.class).members.values()) {
                if (m.card_no.equals(card)) {
                    return String.valueOf(m.id);
                }
            }
        }
        throw new AssertionError("no member " + card);
    }

    /** Sells the member counts of a goods through the server (cash), valid for {@code days} days (0 = permanent). */
    protected static void giveCounts(String memberId, String goodsId, int counts, int days) throws IOException {
        call("api.php/RechargeOrder/CreateJiciOrder.html", "member_id", memberId, "payInfo[payment_type]", "cash",
                "payInfo[cash_price]", "100000", "orderInfo[OrderInfo][SelectedGoodsStr]", goodsId + "|" + counts + "|Jici",
                "ValidityList[0][goods_id]", goodsId, "ValidityList[0][validity_type]", days > 0 ? "day" : "permanent",
                "ValidityList[0][validity_day]", String.valueOf(days));
    }

    /** The member as the server holds it (read inside synchronized (server.state())). */
    protected static Members.Member stored(String memberId) {
        return server.state().part(Members.class).members.get(Integer.parseInt(memberId));
    }

    /** Counts left of a goods on the member's card, by the server. */
    protected static double countsLeft(String memberId, String goodsId) {
        synchronized (server.state()) {
            return server.state().part(Members.class).countLeft(stored(memberId), Integer.parseInt(goodsId));
        }
    }

    /** The logged-in boss's name (the store's only employee). */
    protected static String boss() {
        return BaseApplication.getUserInfo().getEmployee_name();
    }

    /** The member's remaining counts screen, as the member's page opens it. */
    protected static RemainingTimesActivity remainingCounts(String memberId) throws IOException {
        JsonObject answer = GSON.fromJson(call("api.php/Member/getMemberInfo.html", "member_id", memberId), JsonObject.class);
        MemberHeadModel model = GSON.fromJson(answer.getAsJsonObject("data").get("list"), MemberHeadModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemainingTimesActivity.class)
                .putExtra(RemainingTimesActivity.REMAINING_TYPE, RemainingTimesActivity.COUNT_TYPE);
        Bundle bundle = new Bundle();
        bundle.putSerializable(RemainingTimesActivity.REMAINING_MEMBER_MODEL, model);
        intent.putExtra(RemainingTimesActivity.REMAINING_MEMBER_BUNDLE, bundle);
        return Robolectric.buildActivity(RemainingTimesActivity.class, intent).setup().get();
    }

    /** Opens the home screen and taps tile {@code position} of its grid; returns the screen it starts. */
    protected static Intent fromHome(int position) {
        MainActivity main = start(MainActivity.class);
        waitFor("the home grid", () -> BaseApplication.payModel != null && main.findViewById(R.id.gv_channel) != null
                && ((GridView) main.findViewById(R.id.gv_channel)).getAdapter() != null);
        GridView grid = main.findViewById(R.id.gv_channel);
        grid.performItemClick(null, position, position);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Row {@code i} of a list, bound by its adapter (its buttons work like the shown row's). */
    protected static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        return window.getContentView();
    }

    /** On the date picker shown last: turns the year wheel on by {@code years} and presses 确定. */
    protected static void pickDate(int years) throws Exception {
        Dialog picker = latestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        NumberPicker year = wheels.get(0);
        if (years != 0) {
            Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            listener.setAccessible(true);
            int old = year.getValue();
            year.setValue(old + years);
            ((NumberPicker.OnValueChangeListener) listener.get(year)).onValueChange(year, old, old + years);
        }
        clickText(picker.getWindow().getDecorView(), "确定");
    }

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

    /** Presses the keyboard's enter key in a text box (its search action). */
    protected static void pressEnter(TextView box) {
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        idleFor(0);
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
}
