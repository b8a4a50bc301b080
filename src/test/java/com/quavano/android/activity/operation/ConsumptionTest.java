/*
 * Drives the consumption screens end to end under Robolectric. Each test starts from a fresh store
 * made by newStore and checks both what the screens show and what the server recorded, read back
 * through order, stock, stored and inServer. A quick sale runs calculator → ReceivablesActivity →
 * pay dialog → ReceivablesSuccessActivity → home. Goods sales pass through
 * ShopConsumptionActivity, its search and ConfirmShopListActivity before reaching the same pay
 * screen. The cart lives in BaseApplication.getSelectedMaps(), which a completed goods sale must
 * leave empty. The pay model read by the pay screen is also shared application state.
 */
package com.quavano.android.activity.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.quavano.android.R;
import com.quavano.android.activity.CaptureActivity;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.activity.operation.consumption.ReceivablesActivity;
import com.quavano.android.activity.operation.consumption.quick.CalculatorActivity;
import com.quavano.android.activity.operation.consumption.shops.ConfirmShopListActivity;
import com.quavano.android.activity.operation.consumption.shops.ShopConsumptionActivity;
import com.quavano.android.activity.operation.consumption.shops.ShopOrTimeSearchActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.fragment.operation.PtShopTypeFragment;
import com.quavano.android.fragment.operation.TimeShopTypeFragment;
import com.quavano.android.view.dialog.UpdateGoodsNumDialog;
import com.quavano.android.view.dialog.operation.OperationPayCashDialog;
import com.quavano.android.view.dialog.operation.OperationPayDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.Goods;
import server.Members;
import server.Orders;
import server.Sales;

/** The consumption jobs: quick consumption, goods consumption for a walk-in and for a member, the pay dialogs. */
public class ConsumptionTest extends ConsumptionSteps {

    /**
     * A 32.00 quick sale paid with 50 in cash. The change, the commission, the server's order
     * record and the home screen figures must all agree on the same amount.
     */
    @Test
    public void quickConsumptionPaidInCashWithChange() throws Exception {
        String boss = newStore();
        MainActivity main = home();
        // The new store starts with zero turnover, so the 32.00 read at the end can only come from
        // this sale.
        assertEquals("0.00", text(root(main), R.id.id_tv_turnover));
        tapTile(main, 0);
        CalculatorActivity calculator = opens(main, CalculatorActivity.class);
        View keypad = root(calculator);
        // Keys are pressed one by one on the calculator grid. A result of 32.00 means × binds
        // before +: 12 + 8×2.5 = 12 + 20 = 32.
        for (String key : new String[] {"1", "2", "+", "8", "×", "2", ".", "5"}) {
            clickText(keypad.findViewById(R.id.id_gridLayout), key);
        }
        assertEquals("12+8×2.5", text(keypad, R.id.id_tv_process));
        assertEquals("32.00", text(keypad, R.id.id_tv_result));
        click(keypad, R.id.id_btn_checkout);

        ReceivablesActivity pay = opens(calculator, ReceivablesActivity.class);
        View page = root(pay);
        waitForText(page, R.id.id_tv_now_money, "32.00");
        // With no member chosen, the balance (yue) option stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.id_rb_yue).getVisibility());
        click(page, R.id.id_rl_commission_people);
        // The commission popup is expected to list exactly one employee, the boss made by
        // newStore. Ticking the name fills in the amount afterwards, hence the wait.
        ListView staff = rows(popup(), R.id.id_listView, 1);
        row(staff, 0).findViewById(R.id.id_check_name).performClick();
        // The 1.60 shown here for the 32.00 sale is the same amount the order's first commission
        // must carry on the server.
        waitFor("the commission", () -> "1.60".equals(text(row(staff, 0), R.id.id_edt_price)));
        click(popup(), R.id.id_tv_right);
        assertEquals(boss, text(page, R.id.id_tv_commission_name));

        // 50 is tendered against 32.00, so the cash dialog must report change of 50 − 32 = 18.00.
        tender(page, R.id.id_llayout_cash, "50");
        assertEquals("50.00", text(page, R.id.id_edt_pey_money));
        click(page, R.id.id_tv_confirm);
        OperationPayCashDialog cash = shown(OperationPayCashDialog.class);
        assertEquals("收款：50.00，找零：18.00", text(root(cash), R.id.id_tv_ohter_content));
        click(root(cash), R.id.id_tv_right);

        ReceivablesSuccessActivity done = opens(pay, ReceivablesSuccessActivity.class);
        View ticket = root(done);
        waitForText(ticket, R.id.id_tv_price, "32.00");
        assertEquals("现金实收", text(ticket, R.id.id_tv_pay_type));
        assertEquals(boss, text(ticket, R.id.id_tv_ticheng));
        // The order number printed on the ticket is the key for the server's record. The record
        // must show the QUICK kind, the cash pay type, the payment, and cash and change figures
        // matching the dialog.
        Orders.Order o = order(text(ticket, R.id.id_tv_order_no));
        assertEquals(Orders.QUICK, o.kind);
        assertEquals("cash", o.pay_type);
        assertEquals(32.0, o.payment, 0.001);
        assertEquals(1.6, o.commissions.get(0).amount, 0.001);
        Sales.Extra paid = inServer(s -> s.part(Sales.class).extra(o.tid));
        assertEquals(50.0, paid.cash_price, 0.001);
        assertEquals(18.0, paid.cash_change, 0.001);

        // Reopening home reloads the day's figures: turnover 32.00 and a consumption count of 1.
        MainActivity after = home();
        assertEquals("32.00", text(root(after), R.id.id_tv_turnover));
        assertEquals("1", text(root(after), R.id.id_tv_consumption_num));
        ListView records = root(after).findViewById(R.id.id_smoothListView);
        // Only adapter rows that contain an order-number view are checked, because the list can
        // hold other kinds of row. The listed flag proves that at least one sale row appeared,
        // marked as a quick sale (快速消费) for a walk-in (散客).
        boolean listed = false;
        for (int i = 0; i < records.getAdapter().getCount(); i++) {
            View r = records.getAdapter().getView(i, null, records);
            if (r.findViewById(R.id.id_tv_order_no) != null) {
                assertEquals("快速消费：" + o.tid, text(r, R.id.id_tv_order_no));
                assertEquals("散客", text(r, R.id.id_tv_name));
                assertEquals("32.00", text(r, R.id.id_tv_price));
                listed = true;
            }
        }
        assertTrue(listed);
    }

    /**
     * A walk-in cart is built over two goods tabs and the search screen, then trimmed on the
     * confirm screen. Totals, stock, commission and the emptied cart are checked at each step.
     */
    @Test
    public void goodsConsumptionForAWalkInCustomer() throws Exception {
        String boss = newStore();
        // Juice is created under drinks, so the drinks list shows both cola and orange juice. The
        // countGoods item in the Goods.JICI category appears on the TimeShopTypeFragment tab.
        String drinks = category(Goods.PUTONG, "饮料", "0");
        String juice = category(Goods.PUTONG, "果汁", drinks);
        String snacks = category(Goods.PUTONG, "零食", "0");
        String wash = category(Goods.JICI, "洗车", "0");
        String unit = unit("件");
        // The arguments after the barcode are price, opening stock and commission per unit. Cola
        // is 3.50 with 10 in stock and 0.50 commission; orange juice has only 2 in stock.
        String cola = goods(drinks, unit, "可乐", "690001", "3.50", "10", "0.50");
        String orange = goods(juice, unit, "橙汁", "690002", "6.00", "2", "1");
        String chips = goods(snacks, unit, "薯片", "690003", "8.00", "5", "0");
        countGoods(wash, unit, "精洗", "690004", "30.00");

        MainActivity main = home();
        tapTile(main, 1);
        ShopConsumptionActivity shop = opens(main, ShopConsumptionActivity.class);
        ListView drinkList = goodsList(shop, PtShopTypeFragment.class, "可乐");
        assertEquals(2, drinkList.getAdapter().getCount());
        // Two taps set cola to 2. The quantity dialog then sets it to 3 rather than adding 3 to
        // it.
        tapInRow(drinkList, "可乐", R.id.id_img_add);
        tapInRow(drinkList, "可乐", R.id.id_img_add);
        assertEquals("2", text(row(drinkList, "可乐"), R.id.id_tv_add_num));
        tapInRow(drinkList, "可乐", R.id.id_tv_add_num);
        UpdateGoodsNumDialog quantity = shown(UpdateGoodsNumDialog.class);
        type(root(quantity), R.id.id_edt_num, "3");
        click(root(quantity), R.id.id_tv_right);
        assertEquals("3", text(row(drinkList, "可乐"), R.id.id_tv_add_num));
        // Orange juice has stock 2, so the third tap is refused with 库存不足 and the count stays at
        // 2.
        for (int i = 0; i < 3; i++) {
            tapInRow(drinkList, "橙汁", R.id.id_img_add);
        }
        assertEquals("库存不足", lastToast());
        assertEquals("2", text(row(drinkList, "橙汁"), R.id.id_tv_add_num));

        View goodsTab = fragment(shop, PtShopTypeFragment.class).getView();
        ListView categories = goodsTab.findViewById(R.id.id_listView_left);
        // Row 1 of the category list is snacks. Row 0 (drinks) then shows the 5 units bought under
        // it (3 cola plus 2 orange juice), and the bar total is 3×3.50 + 2×6.00 + 8.00 = 30.50.
        tapRow(categories, 1);
        tapInRow(goodsList(shop, PtShopTypeFragment.class, "薯片"), "薯片", R.id.id_img_add);
        assertEquals("5", text(row(categories, 0), R.id.id_tv_buy_num));
        assertEquals("30.50", text(goodsTab, R.id.id_tv_all_price));

        // rbtn_2 switches to the second goods tab, where the wash item is added once.
        click(root(shop), R.id.id_rbtn_2);
        tapInRow(goodsList(shop, TimeShopTypeFragment.class, "精洗"), "精洗", R.id.id_img_add);

        click(root(shop), R.id.id_edt_search);
        ShopOrTimeSearchActivity search = opens(shop, ShopOrTimeSearchActivity.class);
        type(root(search), R.id.id_edt_search, "薯");
        pressEnter(search.findViewById(R.id.id_edt_search));
        // The search result shows the chips already in the cart as 1.0. One more tap makes 2, and
        // the title-bar button closes the search screen.
        ListView found = rows(root(search), R.id.id_listView_search, 1);
        assertEquals("1.0", text(row(found, "薯片"), R.id.id_tv_add_num));
        tapInRow(found, "薯片", R.id.id_img_add);
        click(root(search), R.id.titlebar_tv_right);
        assertTrue(search.isFinishing());

        // Back on the first tab, the bar counts everything: 10.50 + 12.00 + 2×8.00 + 30.00 = 68.50
        // over 3+2+2+1 = 8 units.
        click(root(shop), R.id.id_rbtn_1);
        assertEquals("68.50", text(goodsTab, R.id.id_tv_all_price));
        assertEquals("8", barText(goodsTab, R.id.id_tv_buy_num));
        click(goodsTab, R.id.id_tv_checkout);
        ConfirmShopListActivity confirm = opens(shop, ConfirmShopListActivity.class);
        View cart = root(confirm);
        // The cart has four lines: cola, orange juice, chips and the wash item. Removing one
        // orange juice lowers the total by 6.00, to 62.50.
        ListView lines = rows(cart, R.id.id_listview, 4);
        waitForText(cart, R.id.id_tv_all_price, "68.50");
        tapInRow(lines, "橙汁", R.id.id_img_del);
        waitForText(cart, R.id.id_tv_all_price, "62.50");
        assertEquals("1", text(row(lines, "橙汁"), R.id.id_tv_add_num));
        tapInRow(lines, "可乐", R.id.id_tv_commission);
        ListView staff = rows(popup(), R.id.id_listView, 1);
        row(staff, 0).findViewById(R.id.id_check_name).performClick();
        // Cola's commission is 3 units × 0.50 = 1.50, the same amount the server's order must
        // record.
        waitFor("the commission", () -> "1.50".equals(text(row(staff, 0), R.id.id_edt_price)));
        click(popup(), R.id.id_tv_right);
        assertEquals(boss, text(row(lines, "可乐"), R.id.id_tv_commission));
        click(cart, R.id.id_tv_checkout);

        ReceivablesActivity pay = opens(confirm, ReceivablesActivity.class);
        View page = root(pay);
        waitForText(page, R.id.id_tv_now_money, "62.50");
        // The tendered amount defaults to the amount due, so the cash dialog is confirmed with
        // nothing typed.
        assertEquals("62.50", text(page, R.id.id_edt_pey_money));
        click(page, R.id.id_tv_confirm);
        click(root(shown(OperationPayCashDialog.class)), R.id.id_tv_right);
        ReceivablesSuccessActivity done = opens(pay, ReceivablesSuccessActivity.class);
        waitForText(root(done), R.id.id_tv_price, "62.50");

        Orders.Order o = order(text(root(done), R.id.id_tv_order_no));
        assertEquals(Orders.CONSUME, o.kind);
        assertEquals(null, o.member_id);
        assertEquals(4, o.lines.size());
        assertEquals(boss, o.commissions.get(0).employee_name);
        assertEquals(1.5, o.commissions.get(0).amount, 0.001);
        // Stock is taken at payment: cola 10−3 = 7, orange juice 2−1 = 1, chips 5−2 = 3. The
        // shared cart map must be empty afterwards.
        assertEquals(7.0, stock(cola), 0.001);
        assertEquals(1.0, stock(orange), 0.001);
        assertEquals(3.0, stock(chips), 0.001);
        assertTrue(BaseApplication.getSelectedMaps().isEmpty());
    }

    /**
     * In a member sale, the member price, a coupon and points each lower the amount due in turn
     * before it is paid from the member's balance.
     */
    @Test
    public void goodsConsumptionForAMemberWithCouponPointsAndBalance() throws Exception {
        newStore();
        String shampoo = goods(category(Goods.PUTONG, "日化", "0"), unit("瓶"), "洗发水", "690101", "50.00", "20", "0");
        // The member has level 2, shown below as 金卡会员. Password 123456 is what balance payment
        // asks for, and 300 is recharged.
        String gold = member("G001", "赵敏", "13911110001", 2, "123456");
        recharge(gold, "300");
        // An earlier visit of 105.60 (120 at 8.8折) earned the member a coupon 满50减5.
        call("api.php/Order/CreateQuickOrder.html", "member_id", gold, "payInfo[payment_type]", "cash",
                "orderInfo[OrderInfo][z_goods_discount_price]", "120", "payment", "105.60",
                "payInfo[cash_price]", "105.60");
        // Points are read before the sale because the earlier quick order may already have awarded
        // some. The final check works from this figure.
        long pointsBefore = stored(gold).points;

        ActivityController<ShopConsumptionActivity> screen = keep(Robolectric.buildActivity(ShopConsumptionActivity.class));
        // A configuration change rebuilds the screen, which keeps the one goods page it restored.
        screen.recreate();
        ShopConsumptionActivity shop = screen.get();
        assertEquals(1, shop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PtShopTypeFragment).count());
        ListView goodsRows = goodsList(shop, PtShopTypeFragment.class, "洗发水");
        tapInRow(goodsRows, "洗发水", R.id.id_img_add);
        tapInRow(goodsRows, "洗发水", R.id.id_img_add);
        click(fragment(shop, PtShopTypeFragment.class).getView(), R.id.id_tv_checkout);
        ConfirmShopListActivity confirm = opens(shop, ConfirmShopListActivity.class);
        // Two shampoos at 50.00 make 100.00.
        waitForText(root(confirm), R.id.id_tv_all_price, "100.00");
        click(root(confirm), R.id.id_tv_checkout);

        ReceivablesActivity pay = opens(confirm, ReceivablesActivity.class);
        View page = root(pay);
        waitForText(page, R.id.id_tv_now_money, "100.00");
        pickMember(pay, "赵敏");
        assertEquals("赵敏 (金卡会员: G001)", text(page, R.id.id_tv_name));
        // Picking the member reprices at 8.8折: 100.00 × 0.88 = 88.00. Balance payment is then
        // preselected.
        waitForText(page, R.id.id_tv_now_money, "88.00");
        assertEquals("会员价 ￥88.00", text(page, R.id.id_tv_member_price));
        assertTrue(((RadioButton) page.findViewById(R.id.id_rb_yue)).isChecked());

        click(page, R.id.id_llayout_coupon);
        tapRow(rows(popup(), R.id.id_listview, 1), 0);
        // The single coupon (满50减5) takes 5 off: 88.00 − 5.00 = 83.00. The popup must close by
        // itself.
        waitForText(page, R.id.id_tv_now_money, "83.00");
        assertFalse(popupShowing());

        click(page, R.id.id_llayout_integer);
        type(popup(), R.id.id_edt_integeral, "200");
        click(popup(), R.id.id_tv_right);
        // 200 points offset 2.00, so 100 points count as 1.00 here: 83.00 − 2.00 = 81.00. The 162
        // points to be earned is twice the 81.00 due.
        waitForText(page, R.id.id_tv_now_money, "81.00");
        assertEquals("积分抵扣 -2.00", text(page, R.id.id_tv_integer_left));
        assertEquals("162", text(page, R.id.id_tv_get_integral));

        payWithPassword(page, "123456");
        ReceivablesSuccessActivity done = opens(pay, ReceivablesSuccessActivity.class);
        waitForText(root(done), R.id.id_tv_price, "81.00");
        assertEquals("余额支付", text(root(done), R.id.id_tv_pay_type));

        String tid = text(root(done), R.id.id_tv_order_no);
        Members.Member after = stored(gold);
        // The balance becomes 300 − 81 = 219. Points lose the 200 spent and gain the 162 earned.
        // The coupon must be marked as used by this order, and stock falls by the 2 sold.
        assertEquals(219.0, after.balance, 0.001);
        assertEquals(pointsBefore - 200 + 162, after.points);
        Sales.Extra extra = inServer(s -> s.part(Sales.class).extra(tid));
        assertEquals(5.0, extra.coupon_price, 0.001);
        assertEquals(tid, inServer(s -> s.part(Sales.class).coupons.get(extra.coupon_no).used_tid));
        assertEquals(18.0, stock(shampoo), 0.001);
    }

    /**
     * One quick sale of 45 is made per pay type. WeChat is confirmed through the dialog, Alipay
     * goes through a scanned code, and a short cash payment must be refused without creating an
     * order.
     */
    @Test
    public void payDialogsRecordEachPayType() throws Exception {
        newStore();
        ReceivablesActivity byWechat = quickCheckout("45");
        click(root(byWechat), R.id.id_rb_wx);
        click(root(byWechat), R.id.id_tv_confirm);
        OperationPayDialog confirm = shown(OperationPayDialog.class);
        assertEquals("￥ 45.00", text(root(confirm), R.id.id_tv_content));
        click(root(confirm), R.id.id_tv_right);
        ReceivablesSuccessActivity paid = opens(byWechat, ReceivablesSuccessActivity.class);
        waitForText(root(paid), R.id.id_tv_pay_type, "微信支付");
        assertEquals("wechat", order(text(root(paid), R.id.id_tv_order_no)).pay_type);

        // The store scans the payer's Alipay code.
        BaseApplication.getPayModel().getData().getInfo().setAlipay_scan_pay_type("StoM");
        // The StoM mode starts CaptureActivity, so the camera permission is granted before that
        // checkout.
        grant(Manifest.permission.CAMERA);
        ReceivablesActivity byAlipay = quickCheckout("45");
        click(root(byAlipay), R.id.id_rb_zfb);
        click(root(byAlipay), R.id.id_tv_confirm);
        // The scan screen is started for a result. Feeding back RESULT_OK with a code is what
        // completes the Alipay payment.
        ShadowActivity.IntentForResult scan = startedForResult(byAlipay);
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(byAlipay).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(CaptureActivity.RESULT, "286012345678901234"));
        paid = opens(byAlipay, ReceivablesSuccessActivity.class);
        waitForText(root(paid), R.id.id_tv_pay_type, "支付宝支付");
        assertEquals("alipay", order(text(root(paid), R.id.id_tv_order_no)).pay_type);
        // The pay model is shared application state, so the scan mode is set back to MtoS for the
        // steps that follow.
        BaseApplication.getPayModel().getData().getInfo().setAlipay_scan_pay_type("MtoS");

        // The order count is taken before the short payment and compared after it, proving the
        // refusal created no order.
        int made = inServer(s -> s.part(Orders.class).orders.size());
        ReceivablesActivity underpaid = quickCheckout("45");
        // 20 is tendered against 45.00. The dialog shows change of 0.00, and confirming is refused
        // with a toast that leaves the pay screen open.
        tender(root(underpaid), R.id.id_llayout_cash, "20");
        click(root(underpaid), R.id.id_tv_confirm);
        OperationPayCashDialog cash = shown(OperationPayCashDialog.class);
        assertEquals("收款：20.00，找零：0.00", text(root(cash), R.id.id_tv_ohter_content));
        click(root(cash), R.id.id_tv_right);
        waitFor("the refusal", () -> "实收金额不能少于应收金额".equals(lastToast()));
        assertFalse(underpaid.isFinishing());
        assertEquals(made, (int) inServer(s -> s.part(Orders.class).orders.size()));
    }
}
