/*
 * Drives count-card recharge, the sale of counts to a member, through its screens and checks what
 * the server stored. Two private helpers bring each test to the payment screen. toConfirm goes
 * from home tile 5 to the member search, picks the store's single member, adds one of each named
 * goods and opens the confirm screen; checkout then opens the receivables screen once its amount
 * is filled in. The tests then apply discounts, pay by cash or balance, and compare the screens
 * with the server's orders, sales extras and member records, read while holding the lock on
 * server.state().
 */
package com.quavano.android.activity.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.quavano.android.R;
import com.quavano.android.activity.member.RemainingTimesActivity;
import com.quavano.android.activity.operation.consumption.shops.ShopOrTimeSearchActivity;
import com.quavano.android.activity.operation.recharge.ConfirmJiciListActivity;
import com.quavano.android.activity.operation.recharge.JiciRechargeActivity;
import com.quavano.android.activity.operation.recharge.RechargeReceivablesActivity;
import com.quavano.android.activity.operation.recharge.StoredValueSearchMember;
import com.quavano.android.view.dialog.UrlDialog;

import org.junit.Test;

import java.time.LocalDate;

import server.Members;
import server.Orders;
import server.Sales;

/** Count recharge: selling count cards to a member. */
public class JiciRechargeTest extends JiciSteps {

    /**
     * Sells 2 massages at 100 and 1 foot treatment at 50 for 250, takes a discount to 240, pays
     * 300.30 in cash, and checks each card's validity.
     */
    @Test
    public void sellCountCardsWithTheirValidity() throws Exception {
        newStore();
        String cat = jiciCategory("护理");
        String massage = jiciGoods(cat, "推拿", "100");
        String foot = jiciGoods(cat, "足疗", "50");
        String memberId = jiciMember("JN" + System.nanoTime() % 1000000, "郑一", 0, "");

        ConfirmJiciListActivity confirm = toConfirm(memberId, false, "推拿", "足疗");
        ListView lines = confirm.findViewById(R.id.id_listview);
        // Lines start at 1 on the confirm screen, so one add gives 2 and the next 3; after the
        // delete the total is 2 × 100 + 50 = 250.00.
        click(row(lines, "推拿"), R.id.id_img_add);
        waitFor("two massages", () -> "2".equals(text(row(lines, "推拿"), R.id.id_tv_add_num)));
        click(row(lines, "推拿"), R.id.id_img_add);
        waitFor("three massages", () -> "3".equals(text(row(lines, "推拿"), R.id.id_tv_add_num)));
        click(row(lines, "推拿"), R.id.id_img_del);
        waitFor("two massages again", () -> "2".equals(text(row(lines, "推拿"), R.id.id_tv_add_num))
                && "250.00".equals(text(confirm.getWindow().getDecorView(), R.id.id_tv_all_price)));

        // The validity popup opens from the line; the second option with 30 typed gives an end
        // date of today plus 30.
        click(row(lines, "推拿"), R.id.id_tv_commission);
        View days = popup();
        click(days, R.id.id_rbtn_2);
        type(days, R.id.id_edt_day, "30");
        click(days, R.id.id_tv_right);
        assertEquals("至" + LocalDate.now().plusDays(30), text(row(lines, "推拿"), R.id.id_tv_commission));

        click(row(lines, "足疗"), R.id.id_tv_commission);
        View range = popup();
        // The third option sets a range: the start keeps the picker's current value and the end
        // moves the current wheel up one, which must land in next year as checked below.
        click(range, R.id.id_rbtn_3);
        click(range, R.id.id_tv_sel1);
        pick();
        click(range, R.id.id_tv_sel2);
        pick(wheel().getValue() + 1);
        click(range, R.id.id_tv_right);
        // The end date is read back from the popup so that the remaining-counts screen can be
        // compared with it.
        String until = text(range, R.id.id_tv_sel2);
        RechargeReceivablesActivity screen = checkout(confirm);
        View root = screen.getWindow().getDecorView();
        assertEquals("250.00", text(root, R.id.id_tv_now_money));

        // Discount activity: the one the amount reaches.
        click(root, R.id.id_llayout_activity);
        // Two discount activities are listed; the second is refused at this amount and the first
        // lowers 250.00 to 240.00.
        ListView activities = rows(popup(), R.id.id_listview, 2);
        activities.performItemClick(row(activities, 1), 1, 1);
        assertEquals("无法参加该活动", lastToast());
        activities.performItemClick(row(activities, 0), 0, 0);
        waitFor("the discount", () -> "240.00".equals(text(root, R.id.id_tv_now_money)));

        // Commission staff, the SMS notice (saved), the WeChat notice (the store has none: its page opens).
        click(root, R.id.id_rl_commission_people);
        tickTheOnlyEmployee();
        assertEquals(boss(), text(root, R.id.id_tv_commission_name));
        // The SMS choice is stored as "1" on the server, while ticking WeChat leaves the box
        // unticked and opens a UrlDialog.
        click(root, R.id.id_check_sms);
        click(root, R.id.id_check_vx);
        assertFalse(((CheckBox) root.findViewById(R.id.id_check_vx)).isChecked());
        assertTrue(latestDialog() instanceof UrlDialog);
        latestDialog().dismiss();

        // Cash, 300.30 tendered.
        click(root, R.id.id_rb_cash);
        // Change is 300.30 − 240.00 = 60.30, shown in the cash dialog and stored as cash_change.
        tender(root, R.id.id_edt_pey_money, "300.3");
        click(root, R.id.id_tv_confirm);
        View cash = latestDialog().getWindow().getDecorView();
        assertEquals("收款：300.30，找零：60.30", text(cash, R.id.id_tv_ohter_content));
        click(cash, R.id.id_tv_right);
        JiciReceivableSuccessActivity done = next(screen, JiciReceivableSuccessActivity.class);
        assertEquals("收款成功", lastToast());
        View doneRoot = done.getWindow().getDecorView();
        waitFor("the order", () -> "240.00".equals(text(doneRoot, R.id.id_tv_price)));
        assertEquals("现金实收", text(doneRoot, R.id.id_tv_pay_type));

        String tid = text(doneRoot, R.id.id_tv_order_no);
        synchronized (server.state()) {
            Orders.Order o = order(tid);
            assertEquals(Orders.JICI_RECHARGE, o.kind);
            assertEquals(240, o.payment, 0.001);
            assertEquals(7.2, o.commissions.get(0).amount, 0.001);
            Sales sales = server.state().part(Sales.class);
            // The stored activity_price of 10 is the 250 − 240 taken off by the discount.
            assertEquals(10, sales.extra(tid).activity_price, 0.001);
            assertEquals(60.3, sales.extra(tid).cash_change, 0.001);
            assertEquals("1", sales.sendStatus(server.state(), o.store_id, "Recharge", "send_sms"));
        }
        // Both cards are on the server now: 2 massages and 1 foot treatment.
        assertEquals(2, countsLeft(memberId, massage), 0);
        assertEquals(1, countsLeft(memberId, foot), 0);
        RemainingTimesActivity remaining = remainingCounts(memberId);
        ListView left = rows(root(remaining), R.id.content_view, 2);
        // Row order on the remaining-counts screen is not relied on; each row is matched by its
        // goods name.
        for (int i = 0; i < 2; i++) {
            View card = row(left, i);
            if ("推拿".equals(text(card, R.id.id_tv_right1))) {
                assertEquals("2", text(card, R.id.id_tv_right2));
                assertEquals("有效期至" + LocalDate.now().plusDays(30), text(card, R.id.id_tv_right3));
            } else {
                assertEquals("1", text(card, R.id.id_tv_right2));
                assertEquals("有效期至" + until, text(card, R.id.id_tv_right3));
                assertTrue(until, until.startsWith(LocalDate.now().plusYears(1).getYear() + "-"));
            }
        }

        // Continue goes back to the member search, which is started with search type "2".
        click(doneRoot, R.id.id_tv_continue);
        assertEquals("2", next(done, StoredValueSearchMember.class).getIntent()
                .getStringExtra(StoredValueSearchMember.SEARCH_MEMBER_TYPE));
    }

    /**
     * Pays for one massage from the member's balance and checks that a coupon and then points each
     * lower the amount the balance pays.
     */
    @Test
    public void couponAndPointsLowerTheAmountThatTheBalancePays() throws Exception {
        newStore();
        String massage = jiciGoods(jiciCategory("护理"), "推拿", "100");
        // The member has level 2 and pay password 666666; for this member the 100 massage is shown
        // as 88.00.
        String memberId = jiciMember("JG" + System.nanoTime() % 1000000, "王二", 2, "666666");
        // The 1000 recharge funds the balance the order is paid from.
        recharge(memberId, "1000");
        String coupon;
        // The first issued coupon is kept so it can be checked later that this order used it.
        synchronized (server.state()) {
            // The recharge above earned 1000 points; a coupon as a large consumption would give.
            coupon = server.state().part(Sales.class).issueCoupons(server.state(), stored(memberId), 100).get(0);
        }

        RechargeReceivablesActivity screen = checkout(toConfirm(memberId, true, "推拿"));
        View root = screen.getWindow().getDecorView();
        assertEquals("88.00", text(root, R.id.id_tv_now_money));

        click(root, R.id.id_llayout_coupon);
        // The member has one coupon; picking it takes 88.00 down to 83.00.
        ListView coupons = rows(popup(), R.id.id_listview, 1);
        coupons.performItemClick(row(coupons, 0), 0, 0);
        waitFor("the coupon", () -> "83.00".equals(text(root, R.id.id_tv_now_money)));

        click(root, R.id.id_llayout_integer);
        View points = popup();
        // 300 points deduct 3.00, which takes 83.00 down to 80.00.
        type(points, R.id.id_edt_integeral, "300");
        click(points, R.id.id_tv_right);
        waitFor("the points", () -> "80.00".equals(text(root, R.id.id_tv_now_money)));
        assertEquals("积分抵扣 -3.00", text(root, R.id.id_tv_integer_left));

        // A reminder to come again, on a day picked.
        click(root, R.id.id_check_next);
        pick(wheel().getValue() + 1);
        String again = text(root, R.id.id_check_next);
        assertTrue(((CheckBox) root.findViewById(R.id.id_check_next)).isChecked());

        payWithPassword(root, "666666");
        JiciReceivableSuccessActivity done = next(screen, JiciReceivableSuccessActivity.class);
        waitFor("the order", () -> "80.00".equals(text(done.getWindow().getDecorView(), R.id.id_tv_price)));

        String tid = text(done.getWindow().getDecorView(), R.id.id_tv_order_no);
        synchronized (server.state()) {
            Members.Member m = stored(memberId);
            // 1000 − 80 = 920 is left on the balance; points are the 1000 from the recharge, less
            // 300 spent, plus 80 earned on the 80 paid.
            assertEquals(920, m.balance, 0.001);
            assertEquals(1000 - 300 + 80, m.points);
            assertEquals(tid, server.state().part(Sales.class).coupons.get(coupon).used_tid);
            // No validity was set for this card, so its stored end date is empty.
            assertEquals("", m.counts.get(0).end_date);
            assertEquals(again, server.state().part(Sales.class).extra(tid).consume_again);
            assertTrue(again, again.startsWith(LocalDate.now().plusYears(1).getYear() + "-"));
        }
        assertEquals(1, countsLeft(memberId, massage), 0);
    }

    /**
     * With 50 on the balance against 88.00 due, a wrong password and then the right one must each
     * be refused without creating an order.
     */
    @Test
    public void aWrongPayPasswordOrTooLittleBalanceIsRefused() throws Exception {
        newStore();
        String massage = jiciGoods(jiciCategory("护理"), "推拿", "100");
        String memberId = jiciMember("JB" + System.nanoTime() % 1000000, "李三", 2, "666666");
        recharge(memberId, "50");

        RechargeReceivablesActivity screen = checkout(toConfirm(memberId, false, "推拿"));
        View root = screen.getWindow().getDecorView();
        assertEquals("88.00", text(root, R.id.id_tv_now_money));
        // Both attempts run on the same screen in order, each checked by its toast while the
        // screen stays open and starts nothing.
        for (String[] attempt : new String[][] {{"111111", "支付密码错误"}, {"666666", "余额不足"}}) {
            payWithPassword(root, attempt[0]);
            waitFor("the refusal", () -> attempt[1].equals(lastToast()));
            assertFalse(screen.isFinishing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        // Nothing changed: no counts, the balance still 50, and no count-recharge order for the
        // member.
        assertEquals(0, countsLeft(memberId, massage), 0);
        synchronized (server.state()) {
            assertEquals(50, stored(memberId).balance, 0.001);
            assertTrue(server.state().part(Orders.class).list(stored(memberId).store_id, Integer.valueOf(memberId),
                    Orders.JICI_RECHARGE).isEmpty());
        }
    }

    /**
     * Home tile "计次充值" → the member → one of each named goods from the first category's list (or
     * found through the search screen) → the confirm screen, its lines loaded.
     */
    private static ConfirmJiciListActivity toConfirm(String memberId, boolean bySearch, String... goods) {
        // Home tile 5 opens the member search, which must list exactly one member, so each test
        // may create only one.
        StoredValueSearchMember search = next(fromHome(5), StoredValueSearchMember.class);
        ListView members = rows(root(search), R.id.id_listView, 1);
        members.performItemClick(row(members, 0), 0, 0);
        JiciRechargeActivity recharge = next(search, JiciRechargeActivity.class);
        View rechargeRoot = recharge.getWindow().getDecorView();
        // Waits until the goods list exists and holds as many rows as names given, so callers must
        // name every goods in the first category.
        waitFor("the goods", () -> rechargeRoot.findViewById(R.id.id_listView) != null
                && count(rechargeRoot.findViewById(R.id.id_listView)) == goods.length);
        ListView shelf = rechargeRoot.findViewById(R.id.id_listView);
        for (String name : goods) {
            // Going by search, each name opens the search screen, adds its single hit, and the
            // title bar returns, which must finish the search screen.
            if (bySearch) {
                click(rechargeRoot, R.id.id_edt_search);
                ShopOrTimeSearchActivity find = next(recharge, ShopOrTimeSearchActivity.class);
                type(find.getWindow().getDecorView(), R.id.id_edt_search, name);
                pressEnter(find.findViewById(R.id.id_edt_search));
                ListView found = rows(root(find), R.id.id_listView_search, 1);
                click(row(found, 0), R.id.id_img_add);
                click(find.getWindow().getDecorView(), R.id.titlebar_tv_right);
                assertTrue(find.isFinishing());
            } else {
                click(row(shelf, name), R.id.id_img_add);
            }
        }
        // A fixed idle lets the cart counter settle before checking that it equals the number of
        // goods added.
        idleFor(1000);
        assertEquals(String.valueOf(goods.length), text(rechargeRoot, R.id.id_tv_buy_num));
        click(rechargeRoot, R.id.id_tv_checkout);
        ConfirmJiciListActivity confirm = next(recharge, ConfirmJiciListActivity.class);
        // The confirm screen must list one line per goods before it is handed back.
        rows(root(confirm), R.id.id_listview, goods.length);
        return confirm;
    }

    /** 结算 on the confirm screen → the receivables screen, its amount loaded. */
    private static RechargeReceivablesActivity checkout(ConfirmJiciListActivity confirm) {
        // Returns only once the amount text is filled in, so callers can compare it straight away.
        click(confirm.getWindow().getDecorView(), R.id.id_tv_checkout);
        RechargeReceivablesActivity screen = next(confirm, RechargeReceivablesActivity.class);
        waitFor("the amount", () -> !text(screen.getWindow().getDecorView(), R.id.id_tv_now_money).isEmpty());
        return screen;
    }
}
