/*
 * Drives the points exchange from the home tile through the member picker, the gift screen, the
 * confirm dialog and the success screen, and checks each result against the test server's stored
 * member, orders and gift stock. The first two tests give their member points with a quick cash
 * payment of 400, which the first cart assertion shows as 400 points. The private steps run in a
 * fixed order: pickerFromHome waits for the picker's single member row, exchangeFor taps that row
 * and waits for the first category's gifts, and gift finds a gift's row by name so its add or
 * delete button can be clicked. Stock and SMS state are read back from the server through the API,
 * not from the screens.
 */
package com.quavano.android.activity.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.fenlaza.util.PreferencesUtils;
import com.quavano.android.R;
import com.quavano.android.activity.member.IntegralExchangeRecordActivity;
import com.quavano.android.activity.member.MemberInfoListActivity;
import com.quavano.android.activity.operation.integral.IntegralExchangeActivity;
import com.quavano.android.activity.operation.integral.IntegralExchangeSuccessActivity;
import com.quavano.android.activity.operation.integral.IntegralMemberActivity;
import com.quavano.android.model.integral.IntegralGoodListModel;
import com.quavano.android.model.member.IntegralExchangeModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.view.dialog.integral.IntegralRightDialog;

import org.junit.Test;

import java.io.IOException;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import server.Orders;

/** Points exchange: a member's points buy gifts from the store's gift shelf. */
public class PointsTest extends OperationSteps {

    @Test
    public void giftsExchangedForPointsLowerThePointsAndShowInTheRecord() throws Exception {
        newStore();
        // The nanoTime suffix, at most five digits, gives each run a different card number.
        String member = member("P01" + System.nanoTime() % 100000, "积分甲", 0);
        // This cash quick payment of 400 is what puts the 400 points on the member that the cart
        // line shows.
        quickPay(member, "400", "cash");

        IntegralMemberActivity picker = pickerFromHome();
        IntegralExchangeActivity exchange = exchangeFor(picker);
        View root = exchange.getWindow().getDecorView();
        ListView gifts = exchange.findViewById(R.id.id_listView_right);
        TextView cart = exchange.findViewById(R.id.id_tv_all_price);
        // The cart line reads the points used so far, then the member's points; nothing is picked
        // yet.
        assertEquals("0积分 | 剩余400积分", cart.getText().toString());

        // Capped by the member's points: 300 + 50 + 50 fits 400, one more 50 does not.
        click(gift(gifts, "保温杯"), R.id.id_img_add);
        click(gift(gifts, "抽纸"), R.id.id_img_add);
        click(gift(gifts, "抽纸"), R.id.id_img_add);
        click(gift(gifts, "抽纸"), R.id.id_img_add);
        // A third tissue would take the total to 300 + 50 × 3 = 450, more than 400, so the screen
        // refuses it with this toast.
        assertEquals("积分不足", lastToast());
        // The refused add changed nothing: the total stays 300 + 50 + 50 = 400 and the tissue row
        // still counts 2.
        assertEquals("400积分 | 剩余400积分", cart.getText().toString());
        assertEquals("2", ((TextView) gift(gifts, "抽纸").findViewById(R.id.id_tv_add_num)).getText().toString());
        // Removing one tissue leaves 350 used, which makes room for the 20-point water found
        // below.
        click(gift(gifts, "抽纸"), R.id.id_img_del);

        // A gift of another category, by its scanned code.
        type(root, R.id.id_edt_search, "G0101");
        // Enter runs the search; rows waits for its single match in the search list, and the
        // search panel is then visible.
        pressEnter(root.findViewById(R.id.id_edt_search));
        ListView found = rows(root, R.id.id_listView_search, 1);
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.id_search_rllayout).getVisibility());
        click(gift(found, "矿泉水"), R.id.id_img_add);
        // 350 + 20 = 370 used, while the remaining figure still shows the member's full 400 until
        // the exchange is confirmed.
        assertEquals("370积分 | 剩余400积分", cart.getText().toString());

        click(root, R.id.id_tv_checkout);
        IntegralRightDialog confirm = shown(IntegralRightDialog.class);
        // The dialog shows the member's points, the points to use, and each gift as
        // name(points*count).
        assertEquals("现有积分：400", text(confirm, R.id.id_tv_now_integral));
        assertEquals("使用积分：370", text(confirm, R.id.id_tv_use_integral));
        String content = text(confirm, R.id.id_tv_integral_content);
        assertTrue(content, content.contains("保温杯(300*1)") && content.contains("抽纸(50*1)")
                && content.contains("矿泉水(20*1)"));
        // The store's SMS notice for exchanges is kept by the server, the print choice on the device.
        confirm.findViewById(R.id.id_check_sms).performClick();
        // The SMS switch is saved on the server, so the test polls sendSmsStatus until it reads
        // "1".
        waitFor("the SMS notice switched on", () -> "1".equals(sendSmsStatus()));
        confirm.findViewById(R.id.id_check_print).performClick();
        // The print choice lands in local preferences under POINTS_DAYING, so it can be checked
        // straight away.
        assertTrue(PreferencesUtils.getBoolean(exchange, "POINTS_DAYING", false));

        // Confirming starts the success screen and finishes the exchange screen.
        click(confirm.getWindow().getDecorView(), R.id.id_tv_right);
        IntegralExchangeSuccessActivity success = next(exchange, IntegralExchangeSuccessActivity.class);
        assertEquals("兑换成功", lastToast());
        assertTrue(exchange.isFinishing());
        String tid = text(success, R.id.id_tv_order_no);
        // The receipt part turns visible only once its data has loaded, so the test waits for it
        // before reading the server's order.
        waitFor("the receipt data", () -> success.findViewById(R.id.content_view).getVisibility() == View.VISIBLE);
        Orders.Order order = order(tid);
        assertEquals(Orders.GIFT, order.kind);
        assertEquals(370, order.points, 0);
        // 400 − 370 = 30 points left on the stored member.
        assertEquals(30, stored(member).points);
        // Each gift's stock falls by the one exchanged; 保温杯 starts at 20, as the second test's
        // unchanged stock shows.
        assertEquals(19, giftStock("保温杯"));
        assertEquals(99, giftStock("抽纸"));
        assertEquals(199, giftStock("矿泉水"));

        // "继续兑换": the member now has 30 points left.
        click(success.getWindow().getDecorView(), R.id.id_tv_continue);
        // 继续兑换 reopens the picker, whose member row now carries the 30 points left.
        IntegralMemberActivity again = next(success, IntegralMemberActivity.class);
        ListView members = rows(root(again), R.id.id_listView, 1);
        MemberHeadModel model = (MemberHeadModel) members.getAdapter().getItem(0);
        assertEquals("30", model.getMember_points());

        // The member's exchange record lists it.
        MemberInfoListActivity.actionStart(again, model);
        MemberInfoListActivity info = next(again, MemberInfoListActivity.class);
        click(info.getWindow().getDecorView(), R.id.id_rl_integral_exchange);
        IntegralExchangeRecordActivity record = next(info, IntegralExchangeRecordActivity.class);
        ListView rows = rows(root(record), R.id.id_listView, 1);
        IntegralExchangeModel.DataBean.ListBean line = (IntegralExchangeModel.DataBean.ListBean) rows.getAdapter().getItem(0);
        assertEquals(tid, line.getTid());
        View shown = rows.getAdapter().getView(0, null, rows);
        // The record row shows the change as minus 370 and names the gifts, and the total line
        // counts one exchange.
        assertEquals("-370", text(shown, R.id.id_tv_integral_change));
        assertTrue(text(shown, R.id.id_tv_change_info).contains("保温杯"));
        assertEquals("共1次", text(record, R.id.id_tv_all_stored));
    }

    @Test
    public void pointsSpentMeanwhileAreRefusedAtConfirmation() throws Exception {
        newStore();
        String member = member("P02" + System.nanoTime() % 100000, "积分乙", 0);
        quickPay(member, "400", "cash");
        IntegralExchangeActivity exchange = exchangeFor(pickerFromHome());
        ListView gifts = exchange.findViewById(R.id.id_listView_right);
        click(gift(gifts, "保温杯"), R.id.id_img_add);
        click(gift(gifts, "抽纸"), R.id.id_img_add);
        click(exchange.getWindow().getDecorView(), R.id.id_tv_checkout);
        IntegralRightDialog confirm = shown(IntegralRightDialog.class);

        // Another counter spends 100 of the member's 400 points before this one confirms 350.
        String tissue = giftId("抽纸");
        // Buys 2 tissues at 50 straight through the API: 100 points, leaving 300, less than the
        // 350 this dialog is about to use.
        call("api.php/gift/CreateGiftPointsOrder.html", "member_id", member, "orderInfo[SelectedGiftStr]", tissue + "|2");
        click(confirm.getWindow().getDecorView(), R.id.id_tv_right);
        // The refusal comes from the server's answer, so the test waits for its toast; the
        // exchange screen stays open.
        waitFor("the refusal", () -> "积分不足".equals(lastToast()));
        assertFalse(exchange.isFinishing());
        // Holds the server state's monitor so the member and the order list are read together
        // while the server may still be serving requests.
        synchronized (server.state()) {
            assertEquals(300, stored(member).points);
            // Only the other counter's gift order exists; the refused confirmation stored none.
            assertEquals(1, server.state().part(Orders.class).orders.values().stream()
                    .filter(o -> Orders.GIFT.equals(o.kind) && member.equals(String.valueOf(o.member_id))).count());
        }
        // 保温杯 stays at 20: the refused exchange took nothing from stock.
        assertEquals(20, giftStock("保温杯"));
    }

    @Test
    public void aLargeGiftCategoryPagesOnPullingUp() throws Exception {
        newStore();
        member("P03" + System.nanoTime() % 100000, "积分丙", 0);
        IntegralExchangeActivity exchange = exchangeFor(pickerFromHome());
        ListView categories = exchange.findViewById(R.id.id_listView_left);
        ListView gifts = exchange.findViewById(R.id.id_listView_right);
        // Position 2 of the category list is 文具 here, as the wait below names it; the item click
        // loads its first page.
        categories.performItemClick(null, 2, 2);
        // A full first page holds 10 gifts, starting with 铅笔.
        waitFor("the first page of 文具", () -> gifts.getAdapter().getCount() == 10
                && "铅笔".equals(((IntegralGoodListModel) gifts.getAdapter().getItem(0)).getGift_name()));

        BGARefreshLayout refresh = exchange.findViewById(R.id.id_refresh);
        refresh.beginLoadingMore();
        // Pulling up loads the second page, which holds only the eleventh gift, 胶带.
        waitFor("the second page", () -> gifts.getAdapter().getCount() == 11);
        assertEquals("胶带", ((IntegralGoodListModel) gifts.getAdapter().getItem(10)).getGift_name());
        // Lets the loading-more state end so the next pull starts a new request.
        idleFor(400);
        assertFalse(refresh.isLoadingMore());
        // A third pull finds nothing more: the toast shows and the count stays at 11.
        refresh.beginLoadingMore();
        assertEquals("没有更多数据了", lastToast());
        assertEquals(11, gifts.getAdapter().getCount());
    }

    // ---- steps

    /** The 积分兑换 tile opens the member picker, which lists the store's members. */
    private static IntegralMemberActivity pickerFromHome() {
        // Waits for the single member row, so exchangeFor can tap row 0.
        IntegralMemberActivity picker = next(tapTile("积分兑换"), IntegralMemberActivity.class);
        rows(root(picker), R.id.id_listView, 1);
        return picker;
    }

    /** Taps the picker's member and waits for the exchange screen's first category of gifts. */
    private static IntegralExchangeActivity exchangeFor(IntegralMemberActivity picker) {
        ListView members = picker.findViewById(R.id.id_listView);
        // Taps row 0 with its child view, which is the only member of the new store.
        members.performItemClick(members.getChildAt(0), 0, 0);
        IntegralExchangeActivity exchange = next(picker, IntegralExchangeActivity.class);
        // Waiting for two gift rows means the default category has loaded before any gift row is
        // looked up.
        rows(root(exchange), R.id.id_listView_right, 2);
        return exchange;
    }

    private static View gift(ListView list, String name) {
        // Each item is read as an IntegralGoodListModel and the first with this name gives the
        // row; no match fails with an AssertionError.
        return row(list, (IntegralGoodListModel g) -> name.equals(g.getGift_name()));
    }

    private static String sendSmsStatus() {
        try {
            // Reads send_sms_status for the Points view; an IOException turns into an
            // AssertionError so the method fits the waitFor lambda.
            return data(call("api.php/Common/getSendStatus.html", "send_view", "Points")).getAsJsonObject("info")
                    .get("send_sms_status").getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static int giftStock(String name) throws IOException {
        // Reads gift_stock from the server's row for the named gift.
        return giftRow(name).get("gift_stock").getAsInt();
    }
}
