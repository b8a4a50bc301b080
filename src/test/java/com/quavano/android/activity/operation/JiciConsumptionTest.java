/*
 * Drives the count-consumption screens end to end under Robolectric and checks the server state
 * they leave behind. Each test starts a fresh store with newStore, creates count goods and
 * members, and grants counts. It then walks the member search, card list, order and confirm
 * screens by clicking views, and finally compares what the screens show with what the server
 * stored. Each screen is reached through next from the screen before it. Server state is read and
 * edited only while holding the lock on server.state().
 */
package com.quavano.android.activity.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.quavano.android.R;
import com.quavano.android.activity.CaptureActivity;
import com.quavano.android.activity.member.RemainingTimesActivity;
import com.quavano.android.activity.operation.consumption.jici.JiciListActivity;
import com.quavano.android.activity.operation.consumption.jici.JiciMemberActivity;
import com.quavano.android.activity.operation.consumption.jici.JiciOperaOrderActivity;

import org.junit.Test;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.time.LocalDate;

import server.Orders;
import server.Sales;

/** Count consumption: deducting counts from a member's count cards. */
public class JiciConsumptionTest extends JiciSteps {

    /**
     * Deducts 2 of 5 washes and 2 of 3 waxes, so 3 and 1 are left, then checks the stored order,
     * its commission line and the come-again date.
     */
    @Test
    public void deductCountsFromAMembersCards() throws Exception {
        newStore();
        String wash = jiciGoods(jiciCategory("洗车"), "精洗", "30");
        String wax = jiciGoods(jiciCategory("美容"), "打蜡", "80");
        // The time-derived suffix gives card numbers that vary between runs; the search below
        // types this exact number to narrow the list.
        String card = "JC" + System.nanoTime() % 1000000;
        String memberId = jiciMember(card, "钱七", 0, "");
        giveCounts(memberId, wash, 5, 0);
        // Only the wax counts get a 30-day validity, which the card list and the remaining-counts
        // screen both show as today plus 30 days.
        giveCounts(memberId, wax, 3, 30);
        // A second member makes the unfiltered list hold two rows, so the search narrowing it to
        // one row can be seen.
        jiciMember("JX" + System.nanoTime() % 1000000, "孙八", 0, "");

        JiciMemberActivity search = next(fromHome(4), JiciMemberActivity.class);
        // The member ListView is captured before searching and the same view is used after the
        // list is filtered.
        ListView members = rows(root(search), R.id.id_listView, 2);
        type(search.getWindow().getDecorView(), R.id.id_edt_search, card);
        pressEnter(search.findViewById(R.id.id_edt_search));
        rows(root(search), R.id.id_listView, 1);
        members.performItemClick(row(members, 0), 0, 0);
        JiciListActivity list = next(search, JiciListActivity.class);

        // Both of the member's count cards are listed with the wash at row 0, which the row
        // indexes below depend on.
        ListView cards = rows(root(list), R.id.id_listview, 2);
        assertEquals("精洗", text(row(cards, 0), R.id.id_tv_jici_name));
        assertEquals("5", text(row(cards, 0), R.id.id_tv_nums));
        assertEquals("有效期至" + LocalDate.now().plusDays(30), text(row(cards, 1), R.id.id_tv_time));
        // Each step waits for the counter text, because the row updates after the click; three
        // adds and one delete leave 2 washes.
        click(row(cards, 0), R.id.id_img_add);
        waitFor("one wash chosen", () -> "1".equals(text(row(cards, 0), R.id.id_tv_add_num)));
        click(row(cards, 0), R.id.id_img_add);
        waitFor("two washes chosen", () -> "2".equals(text(row(cards, 0), R.id.id_tv_add_num)));
        click(row(cards, 0), R.id.id_img_add);
        waitFor("three washes chosen", () -> "3".equals(text(row(cards, 0), R.id.id_tv_add_num)));
        click(row(cards, 0), R.id.id_img_del);
        waitFor("two washes again", () -> "2".equals(text(row(cards, 0), R.id.id_tv_add_num)));
        // Tapping the number itself opens a dialog where the quantity is typed instead of stepped.
        click(row(cards, 1), R.id.id_tv_add_num);
        Dialog typed = latestDialog();
        type(typed.getWindow().getDecorView(), R.id.id_edt_num, "2");
        click(typed.getWindow().getDecorView(), R.id.id_tv_right);
        waitFor("two waxes chosen", () -> "2".equals(text(row(cards, 1), R.id.id_tv_add_num)));
        // The title-bar action carries the chosen quantities to the order screen, which shows the
        // two chosen cards as two lines.
        click(list.getWindow().getDecorView(), R.id.titlebar_tv_right);
        JiciOperaOrderActivity order = next(list, JiciOperaOrderActivity.class);

        ListView lines = rows(root(order), R.id.id_listview, 2);
        assertEquals("2", text(row(lines, 0), R.id.id_tv_nums));
        // Commission is set per line; tickTheOnlyEmployee picks the store's single employee, and
        // the line text must then start with boss().
        click(row(lines, 0), R.id.id_llayout_commission);
        tickTheOnlyEmployee();
        waitFor("the commission line", () -> text(row(lines, 0), R.id.id_tv_commission).startsWith(boss()));

        click(order.getWindow().getDecorView(), R.id.titlebar_tv_right);
        Dialog confirm = latestDialog();
        View confirmRoot = confirm.getWindow().getDecorView();
        assertEquals("是否确认扣次？", text(confirmRoot, R.id.id_tv_content));
        click(confirmRoot, R.id.id_check_next);
        // Moving the picker's current wheel up by one must put the come-again date in next year,
        // which the next assertion checks, and leaves the box ticked.
        pick(wheel().getValue() + 1);
        String again = text(confirmRoot, R.id.id_check_next);
        assertTrue(again, again.startsWith(LocalDate.now().plusYears(1).getYear() + "-"));
        assertTrue(((CheckBox) confirmRoot.findViewById(R.id.id_check_next)).isChecked());
        // Confirming the dialog places the order and opens the success screen.
        click(confirmRoot, R.id.id_tv_right);
        ReduceJiciSuccessActivity done = next(order, ReduceJiciSuccessActivity.class);
        assertEquals("收款成功", lastToast());

        String tid = text(done.getWindow().getDecorView(), R.id.id_tv_order_no);
        waitFor("the order's operator", () -> boss().equals(text(done.getWindow().getDecorView(), R.id.id_tv_operation_man)));
        assertEquals("扣次成功", text(done.getWindow().getDecorView(), R.id.id_tv_success));
        // 5 − 2 = 3 washes and 3 − 2 = 1 wax must remain on the server.
        assertEquals(3, countsLeft(memberId, wash), 0);
        assertEquals(1, countsLeft(memberId, wax), 0);
        // Holding the state's lock keeps the server from changing the order while these fields are
        // compared.
        synchronized (server.state()) {
            Orders.Order o = order(tid);
            assertEquals(Orders.JICI_CONSUME, o.kind);
            assertEquals(boss(), o.commissions.get(0).employee_name);
            assertEquals(10, o.commissions.get(0).amount, 0.001);
            // The date picked in the confirm dialog is stored as the order's come-again value,
            // exactly as the checkbox text showed it.
            assertEquals(again, server.state().part(Sales.class).extra(tid).consume_again);
        }

        // The member's remaining-counts screen must agree with the server: 3 washes, 1 wax, and
        // the wax still valid for 30 days.
        RemainingTimesActivity remaining = remainingCounts(memberId);
        ListView left = rows(root(remaining), R.id.content_view, 2);
        assertEquals("3", text(row(left, 0), R.id.id_tv_right2));
        assertEquals("1", text(row(left, 1), R.id.id_tv_right2));
        assertEquals("有效期至" + LocalDate.now().plusDays(30), text(row(left, 1), R.id.id_tv_right3));

        // Continue returns to the member search for the next customer.
        click(done.getWindow().getDecorView(), R.id.id_tv_continue);
        next(done, JiciMemberActivity.class);
    }

    /**
     * Scans a card number through the capture screen, then checks that pull-to-refresh repeats the
     * search with that number.
     */
    @Test
    public void aScannedCardIsSearchedAgainOnRefresh() throws Exception {
        newStore();
        String wash = jiciGoods(jiciCategory("洗车"), "精洗", "30");
        String card = "JS" + System.nanoTime() % 1000000;
        giveCounts(jiciMember(card, "冯五", 0, ""), wash, 1, 0);
        jiciMember("JT" + System.nanoTime() % 1000000, "陈六", 0, "");
        // CAMERA is granted so that the scan icon can start the capture screen.
        grant(Manifest.permission.CAMERA);

        JiciMemberActivity search = start(JiciMemberActivity.class);
        ListView members = rows(root(search), R.id.id_listView, 2);
        click(search.getWindow().getDecorView(), R.id.id_img_qr_code);
        // The capture screen is started for a result; the test replays an OK result carrying the
        // card number as if it had been scanned.
        Intent forScan = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), forScan.getComponent().getClassName());
        shadowOf(search).receiveResult(forScan, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.RESULT, card));
        // The scanned number fills the search box and filters the list down to its one member.
        rows(root(search), R.id.id_listView, 1);
        assertEquals(card, text(search.getWindow().getDecorView(), R.id.id_edt_search));

        // Another card with the scanned number in it; pulling down searches the number again.
        giveCounts(jiciMember(card + "8", "褚七", 0, ""), wash, 1, 0);
        ((BGARefreshLayout) search.findViewById(R.id.content_view)).beginRefreshing();
        // card + "8" contains the scanned number, so the repeated search matches two members, and
        // the newly added one must be at row 0.
        rows(root(search), R.id.id_listView, 2);
        assertTrue(text(row(members, 0), R.id.id_tv_level).endsWith(card + "8"));
    }

    /**
     * Expired cards and quantities above what is left must be refused, both on the card list and
     * when the counts drop on the server in the meantime.
     */
    @Test
    public void moreThanLeftAndExpiredCountsAreRefused() throws Exception {
        newStore();
        String wash = jiciGoods(jiciCategory("洗车"), "精洗", "30");
        String wax = jiciGoods(jiciCategory("美容"), "打蜡", "80");
        String card = "JR" + System.nanoTime() % 1000000;
        String memberId = jiciMember(card, "周九", 0, "");
        giveCounts(memberId, wash, 2, 0);
        giveCounts(memberId, wax, 4, 10);
        String expiredId = jiciMember("JE" + System.nanoTime() % 1000000, "吴十", 0, "");
        giveCounts(expiredId, wax, 4, 10);
        synchronized (server.state()) {
            // Both wax cards ran out yesterday.
            String yesterday = LocalDate.now().minusDays(1).toString();
            // Index 1 is this member's wax card, the second one granted; index 0 is the other
            // member's only card.
            stored(memberId).counts.get(1).end_date = yesterday;
            stored(expiredId).counts.get(0).end_date = yesterday;
        }

        // A member whose only card expired cannot be picked.
        JiciMemberActivity search = next(fromHome(4), JiciMemberActivity.class);
        ListView members = rows(root(search), R.id.id_listView, 2);
        // The member whose only card expired is listed first; substring(0, 2) compares just the
        // two-character name and ignores whatever else the row text holds.
        assertEquals("吴十", text(row(members, 0), R.id.id_tv_name).substring(0, 2));
        members.performItemClick(row(members, 0), 0, 0);
        assertEquals("该会员不可选中", lastToast());
        // No started activity shows that the tap was blocked, not merely answered with a toast.
        assertNull(shadowOf(search).getNextStartedActivity());

        // The other member's expired card is not offered; the live one stops at what is left.
        members.performItemClick(row(members, 1), 1, 1);
        JiciListActivity list = next(search, JiciListActivity.class);
        // One row only: the expired wax card is left out of the list.
        ListView cards = rows(root(list), R.id.id_listview, 1);
        assertEquals("精洗", text(row(cards, 0), R.id.id_tv_jici_name));
        click(row(cards, 0), R.id.id_img_add);
        waitFor("one chosen", () -> "1".equals(text(row(cards, 0), R.id.id_tv_add_num)));
        click(row(cards, 0), R.id.id_img_add);
        waitFor("two chosen", () -> "2".equals(text(row(cards, 0), R.id.id_tv_add_num)));
        click(row(cards, 0), R.id.id_img_add);
        // The third add must change nothing, so a fixed idle stands in for waitFor before checking
        // that the counter still reads 2.
        idleFor(200);
        assertEquals("2", text(row(cards, 0), R.id.id_tv_add_num));
        click(row(cards, 0), R.id.id_tv_add_num);
        Dialog typed = latestDialog();
        type(typed.getWindow().getDecorView(), R.id.id_edt_num, "3");
        click(typed.getWindow().getDecorView(), R.id.id_tv_right);
        // Typing 3 against 2 left must be refused with a toast and no progress dialog, and the
        // counter keeps 2.
        waitFor("the refusal", () -> "剩余次数不足".equals(lastToast()));
        assertNull(showing(ProgressDialog.class));
        assertEquals("2", text(row(cards, 0), R.id.id_tv_add_num));
        // Typed back to none: there is nothing to deduct.
        click(row(cards, 0), R.id.id_tv_add_num);
        typed = latestDialog();
        type(typed.getWindow().getDecorView(), R.id.id_edt_num, "0");
        click(typed.getWindow().getDecorView(), R.id.id_tv_right);
        waitFor("none chosen", () -> "0".equals(text(row(cards, 0), R.id.id_tv_add_num)));
        click(list.getWindow().getDecorView(), R.id.titlebar_tv_right);
        assertEquals("选择扣除数量", lastToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        click(row(cards, 0), R.id.id_img_add);
        waitFor("one chosen", () -> "1".equals(text(row(cards, 0), R.id.id_tv_add_num)));
        click(row(cards, 0), R.id.id_img_add);
        waitFor("two chosen", () -> "2".equals(text(row(cards, 0), R.id.id_tv_add_num)));

        // Counts used elsewhere meanwhile: the order is refused and nothing is deducted.
        click(list.getWindow().getDecorView(), R.id.titlebar_tv_right);
        JiciOperaOrderActivity order = next(list, JiciOperaOrderActivity.class);
        ListView lines = rows(root(order), R.id.id_listview, 1);
        // This request deducts one wash on the server directly, so only 1 of the 2 on the order
        // screen is still there when it is confirmed.
        call("api.php/Order/CreateJiciOrder.html", "member_id", memberId, "orderInfo[SelectedGoodsStr]", wash + "|1|Jici");
        click(order.getWindow().getDecorView(), R.id.titlebar_tv_right);
        // Confirms the dialog that the title-bar action opened.
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_right);
        // The server's refusal names the goods; the order screen must stay open and start nothing.
        waitFor("the refusal", () -> "剩余次数不足：精洗".equals(lastToast()));
        assertFalse(order.isFinishing());
        assertNull(shadowOf(order).getNextStartedActivity());
        // Only the direct deduction went through: 1 wash is left and the wax card still holds all
        // 4 counts.
        assertEquals(1, countsLeft(memberId, wash), 0);
        synchronized (server.state()) {
            assertEquals(4, stored(memberId).counts.get(1).count, 0);
        }
    }
}
