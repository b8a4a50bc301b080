/*
 * Checks refunds end to end: orders are made through the server's API, the refund tile searches an
 * order number and opens the server's refund page in a web screen, and the page's confirm step is
 * posted directly by confirm. assertLedger reads the stored member's balance and points, and
 * optionally a goods' stock, so each step's effect is checked on the server. A refund restores all
 * three, and a recharge whose balance is partly spent is refused until that spending has itself
 * been refunded.
 */
package com.quavano.android.activity.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavano.android.R;
import com.quavano.android.activity.operation.refund.RefundOrderActivity;
import com.quavano.android.activity.web.WebActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Web;
import com.quavano.android.view.dialog.shop.ShopCodeSingleDialog;

import org.junit.Test;

import java.io.IOException;

import server.Goods;
import server.Members;
import server.Orders;

/** Refund: an order found by its number is undone on the server's refund page. */
public class RefundTest extends OperationSteps {

    @Test
    public void anOrderFoundByItsNumberIsRefundedOnItsPage() throws Exception {
        newStore();
        String member = member("R01" + System.nanoTime() % 100000, "退款甲", 0);
        recharge(member, "200");
        String goods = id(call("api.php/Goods/SaveGoodsInfo.html", "goods_category_id",
                category(Goods.PUTONG, "饮料", "0"), "goods_name", "果汁", "goods_sku", "69" + System.nanoTime() % 100000000,
                "unit", unit("瓶"), "goods_shop_price", "30", "goods_stock", "10"));
        // Two bottles at 30 paid from the 200 balance: balance 140, 60 points earned, stock 10 − 2
        // = 8.
        String tid = data(call("api.php/Order/CreatePutongOrder.html", "member_id", member,
                "orderInfo[OrderInfo][SelectedGoodsStr]", goods + "|2|Putong", "payInfo[payment_type]", "balance"))
                .get("Tid").getAsString();
        assertLedger(member, goods, 140, 60, 8);

        RefundOrderActivity refund = next(tapTile("退款操作"), RefundOrderActivity.class);
        View root = refund.getWindow().getDecorView();
        // An order number with no order behind it, so the search shows the not-found dialog.
        type(root, R.id.id_edt_search, "20000101000000" + "0000");
        pressEnter(root.findViewById(R.id.id_edt_search));
        ShopCodeSingleDialog notFound = shown(ShopCodeSingleDialog.class);
        assertEquals("没有查到订单,请核对！", text(notFound, R.id.id_edt_type_name));
        notFound.dismiss();

        type(root, R.id.id_edt_search, tid);
        pressEnter(root.findViewById(R.id.id_edt_search));
        WebActivity web = next(refund, WebActivity.class);
        // The refund page URL carries the order number and the app's token.
        String url = Web.ORDER_REFUND + "?tid=" + tid + "&token=" + BaseApplication.getToken();
        assertEquals(url, loadedUrl(root(web)));
        String page = fetch(url);
        assertTrue(page, page.contains(tid) && page.contains("果汁") && page.contains("已支付") && page.contains("确认退款"));

        // The page's confirm step refunds, then calls the screen's bridge Order.OrderRefund().
        String done = confirm(url);
        assertTrue(done, done.contains("退款成功") && done.contains("Order.OrderRefund()"));
        // callBridge plays the page's Order.OrderRefund() call; the screen then toasts and
        // finishes.
        callBridge(web, "OrderRefund");
        assertEquals("退款成功", lastToast());
        assertTrue(web.isFinishing());
        // Balance back to 200, the 60 points gone, stock back to 10.
        assertLedger(member, goods, 200, 0, 10);
        assertEquals(Orders.REFUNDED, order(tid).status);

        // A refunded order shows as such and is not refunded twice.
        String again = fetch(url);
        assertTrue(again, again.contains("已退款") && !again.contains("确认退款"));
        // A second confirm is refused and the ledger stays as it was.
        assertTrue(confirm(url).contains("该订单已退款"));
        assertLedger(member, goods, 200, 0, 10);
    }

    @Test
    public void aRechargeIsNotRefundedWhileItsBalanceIsSpent() throws Exception {
        newStore();
        String member = member("R02" + System.nanoTime() % 100000, "退款乙", 0);
        String rechargeTid = recharge(member, "100");
        String spentTid = quickPay(member, "80", "balance");
        String rechargePage = Web.ORDER_REFUND + "?tid=" + rechargeTid + "&token=" + BaseApplication.getToken();

        // Recharged 100 and spent 80 of it: balance 20 and 80 points, so the recharge refund is
        // refused.
        assertTrue(confirm(rechargePage).contains("会员余额已使用，不能退款"));
        assertLedger(member, null, 20, 80, 0);
        // Once the spending is refunded (balance back, its 80 points gone), the recharge can be.
        assertTrue(confirm(Web.ORDER_REFUND + "?tid=" + spentTid + "&token=" + BaseApplication.getToken())
                .contains("退款成功"));
        // Refunding the 80 restores the balance to 100 and removes its 80 points.
        assertLedger(member, null, 100, 0, 0);
        assertTrue(confirm(rechargePage).contains("退款成功"));
        // Now the whole 100 can go back, leaving balance 0.
        assertLedger(member, null, 0, 0, 0);
    }

    // ---- steps

    /** The refund page's confirm button: posts confirm=1 back to the page; the page it answers. */
    private static String confirm(String pageUrl) throws IOException {
        // post gets the page's path with the server's base URL cut off, and confirm=1 as its form
        // field.
        return post(pageUrl.substring(server.baseUrl().length()), "confirm", "1");
    }

    private static void assertLedger(String member, String goods, double balance, long points, double stock) {
        Members.Member m = stored(member);
        assertEquals(balance, m.balance, 0.001);
        assertEquals(points, m.points);
        // A null goods skips the stock check, for ledgers that involve no goods.
        if (goods != null) {
            assertEquals(stock, stock(goods), 0.001);
        }
    }
}
