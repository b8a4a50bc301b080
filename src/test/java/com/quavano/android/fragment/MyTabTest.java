/*
 * Tests the My tab of the home screen against the test server. Each test registers its own store
 * and account, then myTab logs in, names the store and switches to tab 4 before the test follows
 * one flow. Screens started for result are opened by hand from the recorded intent and answered
 * with giveResult. Loads and server answers are awaited with waitFor, server state is read under
 * its lock, and toasts and the session token show each outcome.
 */
package com.quavano.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavano.android.AppTest;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.activity.lanya.StoreInfoActivity;
import com.quavano.android.activity.lanya.UpdateStoreInfoActivity;
import com.quavano.android.activity.login.IndustryActivity;
import com.quavano.android.activity.login.LoginActivity;
import com.quavano.android.activity.login.ShiftActivity;
import com.quavano.android.activity.login.ShiftManListActivity;
import com.quavano.android.activity.login.UpdatePassActivity;
import com.quavano.android.activity.operation.MyOrderListActivity;
import com.quavano.android.activity.web.WebActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.fragment.order.OrderConsumptionFragment;
import com.quavano.android.fragment.order.OrderRechargeFragment;
import com.quavano.android.view.dialog.MyOutDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import server.Sales;
import server.Store;

/** The My tab: store info and its edit, shift handover, password, order records, log out. */
public class MyTabTest extends AppTest {

    @Test
    public void storeInfoIsEditedWithNameLogoAndIndustryAndShowsOnReturn() throws Exception {
        registerStore("my01", "13820000001", "pass01");
        MainActivity main = myTab("my01", "pass01");
        click(main.getWindow().getDecorView(), R.id.id_llayout_store_info);
        StoreInfoActivity info = next(main, StoreInfoActivity.class);
        // myTab named the store "店铺" plus the account.
        waitFor("the store info", () -> "店铺my01".equals(text(info, R.id.id_tv_name)));
        synchronized (server.state()) {
            // The store code is made by the server, so it is read from the server's record.
            assertEquals(store("my01").store_num, text(info, R.id.id_tv_store_code));
        }

        click(info.getWindow().getDecorView(), R.id.titlebar_tv_right);
        // The tapped screen is not started by itself; its recorded intent is opened and its result
        // handed back with giveResult.
        ShadowActivity.IntentForResult forEdit = startedForResult(info);
        UpdateStoreInfoActivity edit = open(UpdateStoreInfoActivity.class, forEdit.intent);
        View root = edit.getWindow().getDecorView();
        waitFor("the current values", () -> "店铺my01".equals(text(edit, R.id.id_edt_name)));

        // An empty name is refused and the screen stays usable.
        type(root, R.id.id_edt_name, "");
        click(root, R.id.titlebar_tv_right);
        waitFor("the refusal", () -> "请输入店铺名称".equals(lastToast()));
        assertFalse(edit.isFinishing());
        // The refusal leaves no dialog showing over the screen.
        assertFalse(latestDialog().isShowing());

        type(root, R.id.id_edt_name, "小林美发");
        click(root, R.id.id_img_logo);
        // Tapping the logo starts a picture picker for a result; the test answers that request
        // itself.
        Intent forPhoto = shadowOf(edit).getNextStartedActivityForResult().intent;
        // A small temporary file stands in as the cropped photo.
        File photo = File.createTempFile("logo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F'});
        LocalMedia picked = new LocalMedia();
        picked.setCut(true);
        picked.setCutPath(photo.getPath());
        // The picked item is marked as cropped, with the file as its cropped path, and is packed
        // as the picker's result.
        shadowOf(edit).receiveResult(forPhoto, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        // field() reads the screen's store_logo value; it holds a URL with /uploads/ once the
        // upload is answered.
        waitFor("the upload", () -> String.valueOf(field(edit, "store_logo")).contains("/uploads/"));
        String logoUrl = (String) field(edit, "store_logo");

        click(root, R.id.id_llayout_type);
        ShadowActivity.IntentForResult forIndustry = startedForResult(edit);
        IndustryActivity industry = open(IndustryActivity.class, forIndustry.intent);
        ListView industries = industry.findViewById(R.id.id_listview);
        // The adapter can be null before the list loads; more than one row makes the last differ
        // from the first.
        waitFor("the industries", () -> industries.getAdapter() != null && industries.getAdapter().getCount() > 1);
        int last = industries.getAdapter().getCount() - 1;
        industries.performItemClick(industries.getAdapter().getView(last, null, industries), last, 0);
        // The industry's name and code are read from the chosen result before it is handed back.
        Intent chosen = shadowOf(industry).getResultIntent();
        giveResult(edit, forIndustry, industry);
        String industryName = chosen.getStringExtra("INDUSTRY_NAME");
        assertEquals(industryName, text(edit, R.id.id_tv_type));

        click(root, R.id.titlebar_tv_right);
        waitFor("the save", edit::isFinishing);
        assertEquals("保存成功", lastToast());
        // The edit screen's result goes back to the info screen, which then shows the new name.
        giveResult(info, forEdit, edit);
        waitFor("the new name", () -> "小林美发".equals(text(info, R.id.id_tv_name)));
        assertEquals(industryName, text(info, R.id.id_tv_type));
        synchronized (server.state()) {
            Store st = store("my01");
            assertEquals("小林美发", st.store_name);
            assertEquals(chosen.getStringExtra("INDUSTRY_CODE"), st.industry_code);
            // The uploaded logo is kept in the server's sales part under the store's id.
            assertEquals(logoUrl, server.state().part(Sales.class).logos.get(st.id));
        }
    }

    @Test
    public void shiftIsHandedOverToTheChosenSuccessorAndEndsTheSession() throws Exception {
        registerStore("my02", "13820000002", "pass02");
        String token = token("my02", "pass02");
        // Orders of 30 in cash and 12 by WeChat give 42.00 in 2 orders, with nothing by bank card.
        quickOrder(token, "30", "cash");
        quickOrder(token, "12", "wechat");
        int clerk = addClerk("my02", "clerk02", "clerk");
        MainActivity main = myTab("my02", "pass02");
        // The session is kept to check later that the server ended it.
        String session = BaseApplication.getToken();

        click(main.getWindow().getDecorView(), R.id.id_llayout_shift);
        ShiftActivity shift = next(main, ShiftActivity.class);
        assertEquals("42.00 元 / 2笔", text(shift, R.id.id_tv_turnover));
        assertEquals("30.00 元 / 1笔", text(shift, R.id.id_tv_xj));
        assertEquals("12.00 元 / 1笔", text(shift, R.id.id_tv_wx));
        assertEquals("0.00 元 / 0笔", text(shift, R.id.id_tv_bank));

        View root = shift.getWindow().getDecorView();
        click(root, R.id.id_llayout_shift);
        ShadowActivity.IntentForResult forSuccessor = startedForResult(shift);
        ShiftManListActivity men = open(ShiftManListActivity.class, forSuccessor.intent);
        ListView list = men.findViewById(R.id.id_listview);
        // The rows are this store's two employees; row 1 is the clerk, as the name check below
        // confirms.
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertTrue(men.isFinishing());
        giveResult(shift, forSuccessor, men);
        assertEquals("clerk02", text(shift, R.id.id_tv_shift_name));

        type(root, R.id.id_edt_remark, "零钱已点清");
        click(root, R.id.id_btn_shift);
        // The handover is written on the server before the app answers.
        waitFor("the handover", () -> inServer(s -> !s.part(Sales.class).handovers.isEmpty()));
        // The login screen follows the answer after a delay, so the looper clock is moved on 100
        // ms each try.
        waitFor("the login screen, 3 s after the answer", () -> {
            idleFor(100);
            return shadowOf(shift).peekNextStartedActivity() != null;
        });
        next(shift, LoginActivity.class);
        assertEquals("交班成功", lastToast());
        // The app's token is cleared, and below the server no longer knows the old session.
        assertEquals("", BaseApplication.getToken());
        synchronized (server.state()) {
            List<Sales.Handover> handovers = server.state().part(Sales.class).handovers;
            // The last handover is this one.
            Sales.Handover h = handovers.get(handovers.size() - 1);
            assertEquals(clerk, h.change_employee_id);
            assertEquals("零钱已点清", h.remark);
            assertEquals(null, server.state().loggedIn(session));
        }
    }

    @Test
    public void passwordChangeRefusesAWrongOldPasswordAndTheNewOneLogsIn() throws Exception {
        registerStore("my03", "13820000003", "old03");
        MainActivity main = myTab("my03", "old03");
        click(main.getWindow().getDecorView(), R.id.id_llayout_update_pass);
        UpdatePassActivity pass = next(main, UpdatePassActivity.class);
        View root = pass.getWindow().getDecorView();

        type(root, R.id.id_edt_old_pass, "wrong");
        type(root, R.id.id_edt_new_pass, "new03");
        type(root, R.id.id_edt_new_pass_2, "new03");
        click(root, R.id.id_btn_save);
        // The old password is checked by the server, so the refusal is awaited.
        waitFor("the refusal", () -> "原密码错误".equals(lastToast()));
        assertFalse(pass.isFinishing());

        type(root, R.id.id_edt_old_pass, "old03");
        type(root, R.id.id_edt_new_pass_2, "new3");
        click(root, R.id.id_btn_save);
        // Mismatched new passwords are refused at once, with no server call.
        assertEquals("两次密码输入不一致", lastToast());

        type(root, R.id.id_edt_new_pass_2, "new03");
        click(root, R.id.id_btn_save);
        waitFor("the change", pass::isFinishing);
        assertEquals("密码修改成功", lastToast());
        // After the change the old password no longer logs in, while the new one does.
        assertTrue(post("api.php/Login/NoVerifySubmitLogin.html", "UserName", "my03", "Password", "old03")
                .contains("账号或密码错误"));
        token("my03", "new03");
    }

    @Test
    public void orderRecordsPageThroughConsumptionsAndRechargesAndOpenTheirPages() throws Exception {
        registerStore("my04", "13820000004", "pass04");
        String token = token("my04", "pass04");
        String newest = null;
        // Twelve orders of 1 to 12; newest keeps the last order number, which heads the list.
        for (int i = 1; i <= 12; i++) {
            newest = quickOrder(token, String.valueOf(i), "cash");
        }
        // member() and recharge() post with the session's token.
        BaseApplication.token = token;
        // A recharge of 100 for a new member with a balance of 0; its order number is kept.
        String recharge = recharge(member("40001", "会员40001", 0), "100");
        MainActivity main = myTab("my04", "pass04");
        click(main.getWindow().getDecorView(), R.id.id_llayout_my_order);
        MyOrderListActivity orders = next(main, MyOrderListActivity.class);

        Fragment consumption = fragment(orders, OrderConsumptionFragment.class);
        ListView consumed = consumption.getView().findViewById(R.id.id_listView);
        // The list loads in pages of 10, so 12 orders fill a first page of 10 and a second of 2.
        waitFor("the first page", () -> consumed.getAdapter().getCount() == 10);
        BGARefreshLayout refresh = consumption.getView().findViewById(R.id.content_view);
        refresh.beginLoadingMore();
        waitFor("the second page", () -> consumed.getAdapter().getCount() == 12);
        // The second load is let finish before the third asks for more, which finds none.
        idleFor(400);
        refresh.beginLoadingMore();
        assertEquals("没有更多数据了", lastToast());
        // Row 0 is the newest order, whose detail page opens in the web screen.
        consumed.performItemClick(null, 0, 0);
        String page = shadowOf(orders).getNextStartedActivity().getStringExtra(WebActivity.WEB_URL);
        assertTrue(page, page.contains("index.php/app/OrderInfoView.html?tid=" + newest));

        ((TabLayout) orders.findViewById(R.id.id_tabLayout)).getTabAt(1).select();
        // Selecting the second tab brings up the recharge records.
        Fragment recharges = fragment(orders, OrderRechargeFragment.class);
        ListView recharged = recharges.getView().findViewById(R.id.id_listView);
        waitFor("the recharges", () -> recharged.getAdapter().getCount() == 1);
        recharged.performItemClick(null, 0, 0);
        Intent web = shadowOf(orders).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        String rechargePage = web.getStringExtra(WebActivity.WEB_URL);
        assertTrue(rechargePage, rechargePage.contains("index.php/app/RechargeInfoView.html?tid=" + recharge));
        // The page is fetched from the server to check that it renders this recharge.
        String html = fetch(rechargePage);
        assertTrue(html, html.contains("充值详情") && html.contains(recharge));
    }

    @Test
    public void logOutAsksFirstThenEndsTheSessionAtTheLoginScreen() throws Exception {
        registerStore("my05", "13820000005", "pass05");
        MainActivity main = myTab("my05", "pass05");
        String session = BaseApplication.getToken();
        View root = main.getWindow().getDecorView();

        click(root, R.id.id_tv_out);
        Dialog ask = latestDialog();
        assertTrue(ask instanceof MyOutDialog);
        // Closing the question keeps the session.
        click(ask.getWindow().getDecorView(), R.id.id_tv_close);
        assertFalse(ask.isShowing());
        assertEquals(session, BaseApplication.getToken());

        click(root, R.id.id_tv_out);
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_right);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", BaseApplication.getToken());
        // The server reports the old token as logged out.
        assertTrue(post("api.php/App/getAppIndex.html", "token", session).contains("\"loginCode\":0"));
    }

    // ---- steps

    /** Logs in through the server, names the store "店铺" + account, then opens the home screen on tab 4. */
    private static MainActivity myTab(String account, String password) throws Exception {
        // logIn sets the session that the next call posts with.
        logIn(account, password);
        String name = "店铺" + account;
        call("api.php/system/saveStoreNameForApp", "sub_store_name", name);
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.id_rbtn_4);
        // Tab 4 shows the store name once the home screen has loaded it.
        waitFor("the store on tab 4", () -> name.equals(text(main, R.id.id_tv_store_name)));
        assertEquals(account, text(main, R.id.id_tv_employee_name));
        return main;
    }
}
