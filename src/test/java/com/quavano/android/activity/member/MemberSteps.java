package com.quavano.android.activity.member;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.quavano.android.AppTest;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.PayTypeModel;
import com.quavano.android.model.login.LoginModel;
import com.quavano.android.model.login.UserInfoModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.member.MemberLevelModel;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import server.Members;
import server.State;

/**
 * Steps the member tests share: a store of their own with its boss logged in as the app keeps it,
 * members made through the server, and the member screens' pickers, dialogs and popups. Every
 * screen a test opens is destroyed after it, so that no screen of an earlier test answers the
 * member events of a later one.
 */
public abstract class MemberSteps extends AppTest {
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
    }

    /** Registers a store of its own and logs its boss in; returns the account name. */
    protected static String newStore() throws Exception {
        serial++;
        String account = "mem" + serial + "s" + (System.nanoTime() / 1000 % 100000);
        String phone = String.format("137%08d", (System.nanoTime() / 1000 + serial) % 100000000L);
        registerStore(account, phone, "pw" + serial);
        logIn(account, "pw" + serial);
        return account;
    }

    /** What LoginActivity and the home screen keep after a login: token, user, rights, pay types. */
    protected static void logIn(String account, String password) throws Exception {
        String answer = post("api.php/Login/NoVerifySubmitLogin.html", "UserName", account, "Password", password);
        BaseApplication.token = GSON.fromJson(answer, LoginModel.class).getData().getToken();
        BaseApplication.userInfo = GSON.fromJson(call("api.php/Common/init_UserInfo.html"), UserInfoModel.class)
                .getData().getStoreEmployeeInfo();
        BaseApplication.appRuleModel = GSON.fromJson(call("api.php/app/getAppRule.html"), AppRuleModel.class)
                .getData().getInfo();
        BaseApplication.payModel = GSON.fromJson(call("api.php/system/getStoreCommonSetInfo.html"), PayTypeModel.class);
    }

    /** A post to the server as the logged-in user. */
    protected static String call(String path, String... keyValues) throws Exception {
        String[] all = new String[keyValues.length + 2];
        all[0] = "token";
        all[1] = BaseApplication.token;
        System.arraycopy(keyValues, 0, all, 2, keyValues.length);
        return post(path, all);
    }

    /** The id of the store's level at this index (0 普通会员, 1 银卡会员, 2 金卡会员). */
    protected static String levelId(int index) throws Exception {
        return GSON.fromJson(call("api.php/Level/MemberLevelList.html"), MemberLevelModel.class)
                .getData().getList().get(index).getId();
    }

    /** A member made through the server as the add screen posts one (female, never expires). */
    protected static MemberHeadModel addMember(String card, String name, String tel, int level, String... more)
            throws Exception {
        List<String> form = new ArrayList<>(List.of("card_no", card, "member_name", name, "member_tel", tel,
                "member_sex", "famale", "level_id", levelId(level), "is_alwaysvalid", "1", "validtime", "永久有效",
                "recommend_card_no", "0"));
        form.addAll(List.of(more));
        String answer = call("api.php/member/AddMember.html", form.toArray(new String[0]));
        if (!answer.contains("\"code\":1")) {
            throw new AssertionError(answer);
        }
        return GSON.fromJson(JsonParser.parseString(answer).getAsJsonObject().get("data"), MemberHeadModel.class);
    }

    /** Reads the server's state under its lock. */
    protected static <T> T inServer(Function<State, T> read) {
        synchronized (server.state()) {
            return read.apply(server.state());
        }
    }

    /** The member as the server holds it, or null. */
    protected static Members.Member stored(String id) {
        return inServer(s -> s.part(Members.class).members.get(Integer.parseInt(id)));
    }

    /** Creates a screen from an intent and keeps it to destroy after the test. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The member hub, started as the member list starts it. */
    protected MemberInfoListActivity hub(MemberHeadModel model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberInfoListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MemberInfoListActivity.MEMBER_MODEL, model);
        intent.putExtra(MemberInfoListActivity.MEMBER_BUNDLE, bundle);
        return open(MemberInfoListActivity.class, intent);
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
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    /** Waits until the list holds count rows. */
    protected static ListView rows(View root, int id, int count) {
        ListView list = root.findViewById(id);
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** The text of a view in row position of the list. */
    protected static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps row position of a list. */
    protected static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idleFor(0);
    }

    /** The shown dialog of this class that was shown last. */
    protected static <T extends Dialog> T shown(Class<T> type) {
        T dialog = showing(type);
        if (dialog == null) {
            throw new AssertionError("no " + type.getSimpleName() + " is showing");
        }
        return dialog;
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

    /** The content of the popup shown last. */
    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        return window.getContentView();
    }

    /** Turns the wheels of the picker shown last to these positions and presses 确定. */
    protected static void pick(int... positions) throws Exception {
        Dialog dialog = latestDialog();
        View pickerRoot = dialog.getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(pickerRoot, NumberPicker.class, wheels);
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        for (int i = 0; i < positions.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(positions[i]);
            ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, positions[i]);
        }
        clickText(pickerRoot, "确定");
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

    /** Whether the screen shows the empty state of its MultipleStatusView. */
    protected static boolean saysEmpty(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView view : views) {
            if ("暂无数据".contentEquals(view.getText()) && view.isShown()) {
                return true;
            }
        }
        return false;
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

    /** Waits until a field of a screen (a flag the screen keeps) holds the value. */
    protected static void waitForField(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        waitFor(name + " = " + value, () -> {
            try {
                return value.equals(field.get(owner));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
