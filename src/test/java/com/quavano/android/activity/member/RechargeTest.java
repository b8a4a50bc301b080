/*
 * Drives member balance recharge end to end under Robolectric, checking both the screens and the
 * server's stored state. Each test builds a fresh store through newStore and members through
 * member, then opens screens, taps views and waits on asynchronous loads with waitFor. The
 * recharge screen starts the mode screen for a result. pickMode opens that screen from the
 * recorded intent and giveResult hands its result back, so the two are called in that order around
 * each choice. reservedOrderNo reads the order number the recharge screen holds, which later ties
 * the success screen and the server's order to the same recharge.
 */
package com.quavano.android.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.activity.operation.JiciReceivableSuccessActivity;
import com.quavano.android.activity.operation.recharge.RechargeReceivablesActivity;
import com.quavano.android.activity.operation.recharge.StoredValueSearchMember;
import com.quavano.android.view.dialog.member.MemberPassDialog;
import com.quavano.android.view.dialog.operation.OperationPayCashDialog;
import com.quavano.android.view.dialog.operation.OperationPayDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

import server.Goods;
import server.Members;
import server.Orders;
import server.Sales;

/**
 * Balance recharge of a member: from the home tile through the recharge search, and from the
 * member's page; the recharge mode screen and its three plans, pay types, commission staff, the
 * reserved order number, the success screen and the stored-value log.
 */
public class RechargeTest extends MemberSteps {

    @Test
    public void homeTileRechargesAPremiumPlanByBankWithCommission() throws Exception {
        String boss = newStore();
        String card = "R1" + serial;
        String id = member(card, "金一", "13900000101", 2, "");
        // A second gold member with a different card, so the search has two listed rows to narrow
        // to one.
        member("X1" + serial, "金外", "13900000109", 2, "");
        MainActivity main = open(MainActivity.class);
        // Tile index 3 of the home grid is the one that opens the recharge search, as the next
        // line requires.
        tapTile(main, 3);
        StoredValueSearchMember search = opens(main, StoredValueSearchMember.class);
        rows(root(search), R.id.id_listView, 2);
        EditText box = search.findViewById(R.id.id_edt_search);
        box.setText(card);
        pressEnter(box);
        ListView found = rows(root(search), R.id.id_listView, 1);
        tapRow(found, 0);

        MemberRechargeActivity recharge = opens(search, MemberRechargeActivity.class);
        // Read before any choice, so the success screen and the server's order can be checked
        // against it later.
        String orderno = reservedOrderNo(recharge);
        Activity mode = pickMode(recharge, R.id.id_rbtn_3);
        ListView rules = rows(mode.findViewById(R.id.id_member_container), R.id.id_listview, 2);
        // Tab 3 lists two plans, and the first, recharge 500 get 100, is the one tapped.
        assertEquals("充500送100", rowText(rules, 0, R.id.id_tv_activity_name));
        tapRow(rules, 0);
        giveResult(recharge, mode);
        View form = root(recharge);
        assertEquals("500.00", text(form, R.id.id_tv_recharge_money));
        assertEquals("100.00", text(form, R.id.id_tv_give_money));
        // The total is recharge plus gift: 500.00 + 100.00 = 600.00.
        assertEquals("600.00", text(form, R.id.id_tv_all_money));
        // Points arrive after the amounts, so the test polls. The 500 points match one point per
        // yuan of the 500 paid; the gift earns none.
        waitFor("the points", () -> "500".equals(text(form, R.id.id_tv_get_integral)));

        click(form, R.id.id_rb_bank);
        // The store's only employee is the owner, so the commission name must equal the boss
        // returned by newStore.
        commissionToTheOnlyEmployee(form, R.id.id_rl_commission_people);
        assertEquals(boss, text(form, R.id.id_tv_commission_name));

        click(form, R.id.id_tv_confirm);
        // Bank payment confirms through OperationPayDialog, not the cash dialog used in the cash
        // test.
        click(shown(OperationPayDialog.class).getWindow().getDecorView(), R.id.id_tv_right);
        RechargeSuccessActivity success = opens(recharge, RechargeSuccessActivity.class);
        assertEquals("充值成功", lastToast());
        View done = root(success);
        waitFor("the order", () -> text(done, R.id.id_tv_price).length() > 0);
        // The success screen shows the number reserved when the recharge screen opened. Its price
        // is the 500.00 paid, without the gift.
        assertEquals(orderno, text(done, R.id.id_tv_order_no));
        assertEquals("500.00", text(done, R.id.id_tv_price));
        assertEquals(boss, text(done, R.id.id_tv_operation_man));

        Members.Member m = stored(id);
        // The balance takes the gift too (600), while the success screen's price stays at 500.
        assertEquals(600.0, m.balance, 0.001);
        assertEquals(500, m.points);
        Orders.Order o = order(orderno);
        assertEquals("bank", o.pay_type);
        assertEquals(1, o.commissions.size());
        // One commission line of 15.00 is stored for the single staff picked.
        assertEquals(15.0, o.commissions.get(0).amount, 0.001);

        // Opened straight from an intent carrying the member's head, rather than through the
        // member page.
        StoredValueActivity log = open(StoredValueActivity.class, intentWith(StoredValueActivity.class,
                StoredValueActivity.STORED_MEMBER_BUNDLE, StoredValueActivity.STORED_MEMBER_MODEL, head(id)));
        ListView lines = rows(root(log), R.id.id_listView, 1);
        // The log line shows the full 600.00 credited and the balance after it.
        assertEquals("+600.00(会员充值)", rowText(lines, 0, R.id.id_tv_change_money));
        assertEquals("600.00", rowText(lines, 0, R.id.id_tv_now_money));
    }

    @Test
    public void memberPageRechargesADiscountActivityInCashWithoutAskingThePayPassword() throws Exception {
        newStore();
        // Gold member with pay password 8888, which the cash recharge below must not ask for.
        String id = member("R2" + serial, "金二", "13900000102", 2, "8888");
        MemberInfoListActivity page = hub(head(id));
        click(root(page), R.id.id_tv_recharge);
        MemberRechargeActivity recharge = opens(page, MemberRechargeActivity.class);
        String orderno = reservedOrderNo(recharge);

        // Tab 2 lists discount activities, and the second row, recharge 500 get 80, is picked.
        Activity mode = pickMode(recharge, R.id.id_rbtn_2);
        ListView activities = rows(mode.findViewById(R.id.id_member_container), R.id.id_listview, 2);
        assertEquals("充500送80", rowText(activities, 1, R.id.id_tv_activity_name));
        tapRow(activities, 1);
        giveResult(recharge, mode);
        View form = root(recharge);
        // 500.00 recharged + 80.00 gift = 580.00.
        assertEquals("580.00", text(form, R.id.id_tv_all_money));
        waitFor("the points", () -> "500".equals(text(form, R.id.id_tv_get_integral)));

        // The tendered 600 is shown back with two decimals.
        tender(form, R.id.id_edt_pey_money, "600");
        assertEquals("600.00", text(form, R.id.id_edt_pey_money));
        click(form, R.id.id_tv_confirm);
        // No pay password dialog appears even though the member has one, because money comes into
        // the balance rather than out of it.
        assertNull(showing(MemberPassDialog.class));
        click(shown(OperationPayCashDialog.class).getWindow().getDecorView(), R.id.id_tv_right);
        opens(recharge, RechargeSuccessActivity.class);

        // The member page, still open under the recharge, refreshes its card line to the new
        // balance.
        waitFor("the page's new balance", () -> text(root(page), R.id.id_tv_card_infor).contains("余额：580.00"));
        Members.Member m = stored(id);
        assertEquals(580.0, m.balance, 0.001);
        assertEquals(500, m.points);
        Sales.Extra extra = inServer(s -> s.part(Sales.class).extras.get(orderno));
        assertEquals(600.0, extra.cash_price, 0.001);
        // Change is the tender minus the 500 paid, 600 - 500 = 100. The 80 gift is not charged.
        assertEquals(100.0, extra.cash_change, 0.001);

        // The log reached from the member page shows the 580.00 credit.
        click(root(page), R.id.id_rl_stored_value);
        StoredValueActivity log = opens(page, StoredValueActivity.class);
        ListView lines = rows(root(log), R.id.id_listView, 1);
        assertEquals("+580.00(会员充值)", rowText(lines, 0, R.id.id_tv_change_money));
    }

    @Test
    public void searchRefusesLockedLostExpiredAndUnstoredMembers() throws Exception {
        newStore();
        // Three members start at level 0 and one at level 1, and each is then put in a state the
        // search must refuse.
        String locked = member("L" + serial, "锁定", "13900000103", 0, "");
        String lost = member("S" + serial, "挂失", "13900000104", 0, "");
        String expired = member("E" + serial, "过期", "13900000105", 0, "");
        String unstored = member("U" + serial, "无储值", "13900000106", 1, "");
        // Locked and lost are set through the member API with the statuses given.
        call("api.php/member/MemberOther.html", "id", locked, "ml_status", "2");
        call("api.php/member/MemberOther.html", "id", lost, "ml_status", "3");
        inServer(s -> {
            // Expired: validity is made limited and set to a past date.
            Members.Member m = s.part(Members.class).members.get(Integer.parseInt(expired));
            m.is_alwaysvalid = "0";
            m.validtime = "2020-01-01";
            Members ms = s.part(Members.class);
            // Storage is turned off on the level, not on the member. Only this member is at level
            // 1, so no other member here is touched.
            ms.level(s, ms.members.get(Integer.parseInt(unstored))).is_stored = "0";
            return null;
        });

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoredValueSearchMember.class);
        intent.putExtra(StoredValueSearchMember.SEARCH_MEMBER_TYPE, "1");
        StoredValueSearchMember search = open(StoredValueSearchMember.class, intent);
        // All four still appear in the list; the refusal comes only when a row is tapped.
        ListView list = rows(root(search), R.id.id_listView, 4);
        String[] names = {"锁定", "挂失", "过期", "无储值"};
        String[] refusals = {"会员已锁定", "会员已挂失", "会员已过期", "该会员还未开启储值功能"};
        for (int i = 0; i < names.length; i++) {
            // Rows are found by name rather than by position.
            int row = rowOf(list, names[i]);
            tapRow(list, row);
            assertEquals(refusals[i], lastToast());
            // A refused member opens nothing: no activity is started after the toast.
            assertNull(shadowOf(search).getNextStartedActivity());
        }
    }

    @Test
    public void rechargeNeedsAModeAnAmountAndEnoughCash() throws Exception {
        newStore();
        String id = member("R4" + serial, "普四", "13900000107", 0, "");
        // Opens the recharge screen directly with the member's head, skipping the search.
        MemberRechargeActivity recharge = open(MemberRechargeActivity.class, intentWith(MemberRechargeActivity.class,
                MemberRechargeActivity.MEMBER_RECHARGE_BUNDLE, MemberRechargeActivity.MEMBER_RECHARGE_MODEL, head(id)));
        String orderno = reservedOrderNo(recharge);
        View form = root(recharge);
        // Confirming with no mode chosen is refused.
        click(form, R.id.id_tv_confirm);
        assertEquals("请选择充值方式", lastToast());
        // Commission staff also need a mode first, and no staff popup opens.
        click(form, R.id.id_rl_commission_people);
        assertEquals("请先选择充值方式", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        Activity mode = pickMode(recharge, R.id.id_rbtn_1);
        View free = mode.findViewById(R.id.id_member_container);
        // Only the recharge amount is filled and the gift field is left empty, so confirm is
        // refused and the mode screen stays open.
        type(free, R.id.id_edt_recharge_money, "100");
        click(free, R.id.id_btn_confirm);
        assertEquals("还未填写金额", lastToast());
        assertFalse(mode.isFinishing());
        // A gift of 0 counts as filled, so the mode screen then finishes, which giveResult
        // asserts.
        type(free, R.id.id_edt_give_money, "0");
        click(free, R.id.id_btn_confirm);
        giveResult(recharge, mode);
        assertEquals("随意充值", text(form, R.id.id_tv_recharge_type));
        // 100 recharged + 0 gift = 100.00.
        assertEquals("100.00", text(form, R.id.id_tv_all_money));

        // A tender of 50 is less than the 100 due.
        tender(form, R.id.id_edt_pey_money, "50");
        click(form, R.id.id_tv_confirm);
        click(shown(OperationPayCashDialog.class).getWindow().getDecorView(), R.id.id_tv_right);
        waitFor("the refusal", () -> "实收金额不能少于充值金额".equals(lastToast()));
        assertFalse(recharge.isFinishing());
        // The refused payment leaves the balance at 0 and no order under the reserved number.
        assertEquals(0.0, stored(id).balance, 0.001);
        assertNull(order(orderno));

        // The mode can be chosen again on the same recharge screen, and the new choice replaces
        // the earlier one.
        Activity cents = pickMode(recharge, R.id.id_rbtn_1);
        View small = cents.findViewById(R.id.id_member_container);
        type(small, R.id.id_edt_recharge_money, "0.7");
        type(small, R.id.id_edt_give_money, "0.1");
        click(small, R.id.id_btn_confirm);
        giveResult(recharge, cents);
        // In double arithmetic 0.7 + 0.1 is 0.7999999999999999, so a total cut rather than rounded
        // to two places would read 0.79.
        assertEquals("0.80", text(form, R.id.id_tv_all_money));
    }

    /**
     * The balance recharge screen takes money in (cash, bank card, WeChat, Alipay), so it asks no
     * pay password (see the test above). The password guards money taken out of the balance: on the
     * recharge side that is the count recharge checkout reached from the same search screen.
     */
    @Test
    public void countRechargePaidFromTheBalanceAsksThePayPasswordAndRefusesAWrongOne() throws Exception {
        newStore();
        String id = member("P3" + serial, "普三", "13900000108", 0, "8888");
        // A balance of 200, so the 100 count goods can be paid from it.
        recharge(id, "200");
        String goods = id(call("api.php/JiciGoods/SaveGoodsInfo.html", "goods_category_id",
                category(Goods.JICI, "护理", "0"), "goods_name", "洗护卡", "goods_sku", "J" + serial, "unit", unit("次"),
                "goods_shop_price", "100", "goods_reward", "0"));
        // The server prices the selection first. Its payment, selection string and discounted
        // total are the extras the checkout reads.
        JsonObject priced = data(call("api.php/Recharge/CreateSelectedGoods.html", "SelectedGoodsStr", goods + "|1|Jici|",
                "member_id", id)).getAsJsonObject("OrderInfo");
        Intent intent = intentWith(RechargeReceivablesActivity.class,
                RechargeReceivablesActivity.JICI_RECHARGE_RECEIVABLE_BUNDLE,
                RechargeReceivablesActivity.JICI_RECHARGE_RECEIVABLE_MODEL, head(id))
                .putExtra(RechargeReceivablesActivity.RECEIVABLES_PRICE, priced.get("payment").getAsString())
                .putExtra(RechargeReceivablesActivity.SELECTED_GOOD_STR, priced.get("SelectedGoodsStr").getAsString())
                .putExtra(RechargeReceivablesActivity.JICI_RECHARGE_ALL_PRICE,
                        priced.get("z_goods_discount_price").getAsString());
        RechargeReceivablesActivity checkout = open(RechargeReceivablesActivity.class, intent);
        View form = root(checkout);
        // The payable of 100.00 comes from the goods' shop price.
        waitFor("the payable", () -> "100.00".equals(text(form, R.id.id_tv_now_money)));

        // With the wrong password the payment is refused, the balance stays 200 and no count
        // recharge order exists for the member.
        payWithPassword(form, "1111");
        waitFor("the refusal", () -> "支付密码错误".equals(lastToast()));
        assertFalse(checkout.isFinishing());
        assertEquals(200.0, stored(id).balance, 0.001);
        assertEquals(0, inServer(s -> s.part(Orders.class).list(stored(id).store_id, stored(id).id, Orders.JICI_RECHARGE)).size());

        payWithPassword(form, "8888");
        // Success is seen as the start of JiciReceivableSuccessActivity, polled because payment
        // completes asynchronously.
        waitFor("the success screen", () -> {
            Intent next = shadowOf(checkout).getNextStartedActivity();
            return next != null && JiciReceivableSuccessActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // 200 - 100 = 100 is left on the balance, and one count of the goods is credited to the
        // member.
        assertEquals(100.0, stored(id).balance, 0.001);
        assertEquals(1.0, inServer(s -> s.part(Members.class).countLeft(stored(id), Integer.parseInt(goods))), 0.001);
    }

    // ---- steps

    /**
     * A member of level index (0 普通会员, 1 银卡会员, 2 金卡会员: fee 50, 1 point per yuan recharged),
     * pay password "" for none; its id.
     */
    private static String member(String card, String name, String tel, int level, String payPassword) throws IOException {
        // The 50 activation is paid in cash, so the stored balance starts at zero, as the balance
        // checks assume.
        return addMember(card, name, tel, level, "pay_password", payPassword, "payInfo[payment_type]", "cash",
                "payInfo[cash_price]", "50").getId();
    }

    /** Waits until the recharge screen has reserved its order number; returns it. */
    private static String reservedOrderNo(MemberRechargeActivity recharge) {
        // orderno is a private field read by reflection, and polling covers its asynchronous
        // reservation.
        waitFor("the order number", () -> !((String) field(recharge, "orderno")).isEmpty());
        return (String) field(recharge, "orderno");
    }

    /** Opens the recharge mode screen from the recharge screen and turns to the tab. */
    private Activity pickMode(MemberRechargeActivity recharge, int tab) {
        click(root(recharge), R.id.id_rl_recharge_type);
        // Robolectric records the start instead of launching the screen, so the intent and request
        // code come from that record.
        ShadowActivity.IntentForResult started = shadowOf(recharge).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(MemberRechargeActivity.RECHARGE_MODE, started.requestCode);
        // The same intent also sits in the plain started queue. Reading it there drains it, so
        // later checks of started activities see only newer starts.
        assertTrue(started.intent.filterEquals(shadowOf(recharge).getNextStartedActivity()));
        // Launches the mode screen by hand from the recorded intent, so it gets the same extras.
        RechargeModeActivity mode = open(RechargeModeActivity.class, started.intent);
        idleFor(0);
        click(root(mode), tab);
        return mode;
    }

    /** Hands the result that the mode screen set back to the recharge screen, as Android does. */
    private static void giveResult(MemberRechargeActivity recharge, Activity mode) {
        // The mode screen finishes only once its choice is accepted. A refusal leaves it open and
        // fails here.
        assertTrue(mode.getClass().getSimpleName() + " did not finish", mode.isFinishing());
        // Robolectric's receiveResult finds the request code from the recorded start, then
        // delivers the mode screen's result code and data to the recharge screen.
        shadowOf(recharge).receiveResult(new Intent(recharge, RechargeModeActivity.class),
                shadowOf(mode).getResultCode(), shadowOf(mode).getResultIntent());
        // Lets the form update before the caller reads it.
        idleFor(0);
    }

    private static int rowOf(ListView list, String name) {
        // Returns the first row whose name contains the given text; if none does, the test fails.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (rowText(list, i, R.id.id_tv_name).contains(name)) {
                return i;
            }
        }
        throw new AssertionError("no row of " + name);
    }
}
