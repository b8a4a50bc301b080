/*
 * Runs the hanging-order screens against the server. A cart is hung from ConfirmShopListActivity,
 * found in GuadanListActivity and opened in ShopGuadanActivity, where it can be extended, partly
 * returned, re-remarked, voided or settled through GuadanConfirmShopListActivity and its pay
 * screens. Most orders are made straight through the server with hang and addToOrder, and the
 * server's view is read back with guadan and batches. The status read back is "1" while pending,
 * "0" once voided and "2" once settled. Carts for the confirm screen are placed in
 * BaseApplication.getSelectedMaps() by putInCart.
 */
package com.quavano.android.activity.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.github.fenlaza.util.PreferencesUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.guadan.GuadanConfirmShopListActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanLableActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanListActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanReceivablesActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanReceivablesSuccessActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanShopConsumptionActivity;
import com.quavano.android.activity.operation.consumption.guadan.ShopGuadanActivity;
import com.quavano.android.activity.operation.consumption.shops.ConfirmShopListActivity;
import com.quavano.android.activity.operation.consumption.shops.ShopConsumptionActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.fragment.guadan.GuadanFragment;
import com.quavano.android.fragment.guadan.GuadanPtShopTypeFragment;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.view.dialog.guadan.GuadanDelRemarkDialog1;
import com.quavano.android.view.dialog.guadan.GuadanLableAddDialog;
import com.quavano.android.view.dialog.guadan.GuadanLableDelDialog;
import com.quavano.android.view.dialog.guadan.GuadanNextDialog;
import com.quavano.android.view.dialog.guadan.GuadanReturnGoodsDialog;
import com.quavano.android.view.dialog.guadan.GuadanSuccessDialog;
import com.quavano.android.view.dialog.operation.OperationPayCashDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.Orders;

/** The hanging-order jobs: hang a cart, the order list, add/return goods, remark, void, labels, checkout. */
public class GuadanTest extends GuadanSteps {

    /**
     * A two-line cart is hung with a typed remark plus a label. The test checks the order the
     * server made, that no stock moved, and that the cart is emptied.
     */
    @Test
    public void aCartIsHungWithARemarkAndALabel() throws Exception {
        newStore();
        String cola = goods("可乐", "690100", "3.50", "10");
        String chips = goods("薯片", "690200", "6.00", "5");
        // This is the only label the hang popup will offer, shown next to its + item.
        call("api.php/Guadan/addGuadanWord.html", "title", "靠窗");
        // Cola 2 × 3.50 plus chips 1 × 6.00, so the order's payment must be 13.00.
        putInCart("690100", cola, 2, 3.5f);
        putInCart("690200", chips, 1, 6f);

        ConfirmShopListActivity confirm = open(ConfirmShopListActivity.class);
        rows(root(confirm), R.id.id_listview, 2);
        click(root(confirm), R.id.id_tv_guadan);
        View hang = popup();
        ViewGroup labels = hang.findViewById(R.id.id_tag_flow_layout);
        // There are two children: the label 靠窗 and the + item. Tapping the label appends its text
        // to what was typed, giving 2号桌靠窗.
        waitFor("the labels and +", () -> labels.getChildCount() == 2);
        type(hang, R.id.id_edt_guadan, "2号桌");
        labels.getChildAt(0).performClick();
        assertEquals("2号桌靠窗", text(hang, R.id.id_edt_guadan));
        hang.findViewById(R.id.id_tv_right).performClick();

        Dialog done = shown(GuadanSuccessDialog.class);
        assertFalse(popupShowing());
        String gid = text(root(done), R.id.id_tv_order_no).replace("挂单号：", "");
        JsonObject held = guadan(gid);
        // Status "1" marks a pending order, and both lines sit in its first batch.
        assertEquals("1", held.get("status").getAsString());
        assertEquals("2号桌靠窗", held.get("remark").getAsString());
        assertEquals("13.00", held.get("payment").getAsString());
        JsonArray lines = batches(gid).get(0).getAsJsonObject().getAsJsonArray("GuadanGoodsList");
        assertEquals(2, lines.size());
        // Hanging takes no stock, so cola stays at 10. The checkout test below shows stock falling
        // only on payment.
        assertEquals(10, stock(cola), 0);

        // Closing the success dialog finishes the confirm screen, empties the cart and opens the
        // order list, where the new order is the only pending one.
        root(done).findViewById(R.id.id_tv_close).performClick();
        assertTrue(confirm.isFinishing());
        assertTrue(BaseApplication.getSelectedMaps().isEmpty());
        GuadanListActivity list = opens(confirm, GuadanListActivity.class);
        ListView pending = orders(list, 0, 1);
        assertEquals(gid, text(row(pending, 0), R.id.id_tv_gno));
    }

    /**
     * The success dialog's other button dismisses it and returns to goods shopping instead of the
     * list, again with the cart emptied.
     */
    @Test
    public void backToShoppingAfterHangingClosesTheSuccessDialog() throws Exception {
        newStore();
        String cola = goods("可乐", "690109", "3.50", "10");
        putInCart("690109", cola, 1, 3.5f);
        ConfirmShopListActivity confirm = open(ConfirmShopListActivity.class);
        rows(root(confirm), R.id.id_listview, 1);
        click(root(confirm), R.id.id_tv_guadan);
        popup().findViewById(R.id.id_tv_right).performClick();

        Dialog done = shown(GuadanSuccessDialog.class);
        root(done).findViewById(R.id.id_tv_right).performClick();
        assertFalse(done.isShowing());
        assertTrue(confirm.isFinishing());
        assertTrue(BaseApplication.getSelectedMaps().isEmpty());
        opens(confirm, ShopConsumptionActivity.class);
    }

    @Test
    public void theListShowsPendingAndHistoryOrdersAndOpensAPendingOne() throws Exception {
        newStore();
        String cola = goods("可乐", "690101", "3.50", "10");
        // One order stays pending. The other is voided through DeleteFangTai with a reason, so
        // each tab holds exactly one order.
        String open = hang(cola + "|2|Putong", "A桌");
        String voided = hang(cola + "|1|Putong", "B桌");
        call("api.php/Guadan/DeleteFangTai.html", "gid", voided, "group_id", "0", "GuadanRemark", "客人走了");

        GuadanListActivity list = open(GuadanListActivity.class);
        ListView pending = orders(list, 0, 1);
        View first = row(pending, 0);
        assertEquals(open, text(first, R.id.id_tv_gno));
        // The pending order costs 2 × 3.50 = 7.00.
        assertEquals("7.00", text(first, R.id.id_tv_money));
        assertEquals("A桌", text(first, R.id.id_tv_remarks));
        ListView history = orders(list, 1, 1);
        assertEquals(voided, text(row(history, 0), R.id.id_tv_gno));
        assertEquals("已作废", text(row(history, 0), R.id.id_tv_status));
        // The pending tab's title carries the count of pending orders.
        waitForText(root(list), R.id.id_rbtn_1, "正在挂单(1)");

        // Tapping the pending row opens its order screen, where its single batch is labelled
        // 第1次挂单.
        tapRow(pending, 0);
        ShopGuadanActivity shop = opens(list, ShopGuadanActivity.class);
        waitForText(root(shop), R.id.id_tv_remarks, "消费备注：A桌");
        assertEquals("消费金额：7.00", text(root(shop), R.id.id_tv_money));
        ListView goods = rows(root(shop), R.id.id_listview, 1);
        assertEquals("可乐", text(row(goods, 0), R.id.id_tv_name));
        assertEquals("第1次挂单", text(row(goods, 0), R.id.id_tv_top));
    }

    @Test
    public void goodsAreAddedToAnOrderAsItsNextBatch() throws Exception {
        newStore();
        String cola = goods("可乐", "690102", "3.50", "10");
        goods("薯片", "690202", "6.00", "5");
        // The order has an empty remark and one cola at 3.50.
        String gid = hang(cola + "|1|Putong", "");
        ShopGuadanActivity shop = shopGuadan(gid);
        rows(root(shop), R.id.id_listview, 1);

        root(shop).findViewById(R.id.id_btn_order).performClick();
        GuadanShopConsumptionActivity add = opens(shop, GuadanShopConsumptionActivity.class);
        ListView goods = goodsList(add, GuadanPtShopTypeFragment.class, "薯片");
        row(goods, position(goods, "薯片")).findViewById(R.id.id_img_add).performClick();
        idleFor(1000);
        // The picker is the first fragment of the add screen. Its bar shows the 6.00 of the one
        // chips just added.
        Fragment picker = add.getSupportFragmentManager().getFragments().get(0);
        assertEquals("6.00", text(picker.getView(), R.id.id_tv_all_price));
        click(picker.getView(), R.id.id_tv_checkout);
        // Confirming the next-batch dialog sends the goods. The add screen finishes once they are
        // accepted.
        root(shown(GuadanNextDialog.class)).findViewById(R.id.id_tv_right).performClick();
        waitFor("the goods added", add::isFinishing);

        // Batches are listed newest first, so the chips in batch 2 lead. The total is 3.50 + 6.00
        // = 9.50, and the server holds two batches.
        ListView lines = rows(root(shop), R.id.id_listview, 2);
        assertEquals("薯片", text(row(lines, 0), R.id.id_tv_name));
        assertEquals("第2次挂单", text(row(lines, 0), R.id.id_tv_top));
        waitForText(root(shop), R.id.id_tv_money, "消费金额：9.50");
        assertEquals(2, batches(gid).size());
    }

    /**
     * An add refused by the server must hide its progress dialog and keep the add screen open. A
     * retry must then send the remaining goods exactly once.
     */
    @Test
    public void aRefusedAddLeavesNoProgressShowingAndTheNextAddCarriesTheGoodsOnce() throws Exception {
        newStore();
        String cola = goods("可乐", "690108", "3.50", "10");
        String chips = goods("薯片", "690208", "6.00", "5");
        String gum = goods("口香糖", "690308", "2.00", "5");
        String gid = hang(cola + "|1|Putong", "");
        ShopGuadanActivity shop = shopGuadan(gid);
        root(shop).findViewById(R.id.id_btn_order).performClick();
        GuadanShopConsumptionActivity add = opens(shop, GuadanShopConsumptionActivity.class);
        ListView goods = goodsList(add, GuadanPtShopTypeFragment.class, "口香糖");
        tapInRow(goods, "薯片", R.id.id_img_add);
        tapInRow(goods, "口香糖", R.id.id_img_add);
        View picker = fragment(add, GuadanPtShopTypeFragment.class).getView();

        // The gum is deleted meanwhile: the add is refused.
        call("api.php/Goods/GoodsDel.html", "id", gum);
        click(picker, R.id.id_tv_checkout);
        root(shown(GuadanNextDialog.class)).findViewById(R.id.id_tv_right).performClick();
        waitFor("the refusal", () -> "商品不存在".equals(lastToast()));
        // No ProgressDialog may stay showing after the refusal, and the add screen stays open for
        // a retry.
        assertNull(showing(ProgressDialog.class));
        assertFalse(add.isFinishing());

        // Removing the gum leaves only the chips. The new batch must hold a single chips line with
        // goods_num "1", so nothing from the refused attempt is carried twice.
        tapInRow(goods, "口香糖", R.id.id_img_del);
        click(picker, R.id.id_tv_checkout);
        root(shown(GuadanNextDialog.class)).findViewById(R.id.id_tv_right).performClick();
        waitFor("the goods added", add::isFinishing);
        JsonArray batches = batches(gid);
        assertEquals(2, batches.size());
        JsonArray added = batches.get(0).getAsJsonObject().getAsJsonArray("GuadanGoodsList");
        assertEquals(1, added.size());
        assertEquals(chips, added.get(0).getAsJsonObject().get("goods_id").getAsString());
        assertEquals("1", added.get(0).getAsJsonObject().get("goods_num").getAsString());
    }

    @Test
    public void goodsAreReturnedUpToWhatIsLeft() throws Exception {
        newStore();
        String cola = goods("可乐", "690103", "3.50", "10");
        String gid = hang(cola + "|3|Putong", "");
        ShopGuadanActivity shop = shopGuadan(gid);
        ListView lines = rows(root(shop), R.id.id_listview, 1);

        // The return dialog offers the 3 hung units. 4 is refused with 可退货数量不足 and the dialog
        // stays open; 2 then goes through and closes it.
        click(row(lines, 0), R.id.id_tv_return);
        Dialog back = shown(GuadanReturnGoodsDialog.class);
        assertEquals("3.00", text(root(back), R.id.id_tv_return_num));
        type(root(back), R.id.id_edt_return_num, "4");
        root(back).findViewById(R.id.id_tv_right).performClick();
        assertEquals("可退货数量不足", lastToast());
        type(root(back), R.id.id_edt_return_num, "2");
        root(back).findViewById(R.id.id_tv_right).performClick();
        waitFor("the return", () -> !back.isShowing());
        assertEquals("退货成功", lastToast());

        // One cola is left, so 1 × 3.50 = 3.50. The line shows 2 returned, and the server stores
        // refund_num 2.
        waitForText(root(shop), R.id.id_tv_money, "消费金额：3.50");
        assertEquals("退货数：2", text(row(rows(root(shop), R.id.id_listview, 1), 0), R.id.id_tv_return_num));
        JsonObject line = batches(gid).get(0).getAsJsonObject().getAsJsonArray("GuadanGoodsList").get(0).getAsJsonObject();
        assertEquals("2", line.get("refund_num").getAsString());
    }

    @Test
    public void theRemarkIsEditedWithALabel() throws Exception {
        newStore();
        String cola = goods("可乐", "690104", "3.50", "10");
        call("api.php/Guadan/addGuadanWord.html", "title", "少冰");
        String gid = hang(cola + "|1|Putong", "3号桌");
        ShopGuadanActivity shop = shopGuadan(gid);

        // The remark popup opens with the current remark. Tapping the 少冰 label appends it, so both
        // the screen and the server end with 3号桌少冰.
        click(root(shop), R.id.id_tv_remarks_update);
        View remark = popup();
        assertEquals("3号桌", text(remark, R.id.id_edt_guadan));
        ViewGroup labels = remark.findViewById(R.id.id_tag_flow_layout);
        waitFor("the labels and +", () -> labels.getChildCount() == 2);
        labels.getChildAt(0).performClick();
        remark.findViewById(R.id.id_tv_right).performClick();
        waitFor("the remark saved", () -> !popupShowing());
        assertEquals("修改成功", lastToast());
        assertEquals("消费备注：3号桌少冰", text(root(shop), R.id.id_tv_remarks));
        assertEquals("3号桌少冰", guadan(gid).get("remark").getAsString());
    }

    @Test
    public void aVoidNeedsARemarkAndAVoidedOrderIsNotCheckedOut() throws Exception {
        newStore();
        String cola = goods("可乐", "690105", "3.50", "10");
        String gid = hang(cola + "|1|Putong", "");
        ShopGuadanActivity shop = shopGuadan(gid);

        click(root(shop), R.id.titlebar_tv_right);
        Dialog remark = shown(GuadanDelRemarkDialog1.class);
        assertEquals("订单作废", text(root(remark), R.id.id_tv_max_type));
        // Confirming with an empty remark is refused with 备注不能为空, and the dialog stays open so a
        // reason can be typed.
        root(remark).findViewById(R.id.id_tv_right).performClick();
        assertEquals("备注不能为空", lastToast());
        type(root(remark), R.id.id_edt_remark, "点错了");
        root(remark).findViewById(R.id.id_tv_right).performClick();
        // A void returns to the order list. The server sets status "0" and keeps the reason in
        // del_remark.
        GuadanListActivity list = opens(shop, GuadanListActivity.class);
        assertFalse(remark.isShowing());
        assertEquals("0", guadan(gid).get("status").getAsString());
        assertEquals("点错了", guadan(gid).get("del_remark").getAsString());
        assertEquals("已作废", text(row(orders(list, 1, 1), 0), R.id.id_tv_status));

        // The order screen left open behind: its checkout is refused.
        root(shop).findViewById(R.id.id_btn_checkout).performClick();
        opens(shop, GuadanConfirmShopListActivity.class);
        waitFor("the refusal", () -> "挂单已作废".equals(lastToast()));
    }

    @Test
    public void labelsAreAddedAndDeleted() throws Exception {
        newStore();
        GuadanLableActivity labels = open(GuadanLableActivity.class);
        rows(root(labels), R.id.id_listview, 0);

        // The first add makes one row and toasts 操作成功. Adding 加急 again is refused with 标签已存在 and
        // the dialog stays open, so the test dismisses it.
        addLabel(labels, "加急");
        ListView rows = rows(root(labels), R.id.id_listview, 1);
        assertEquals("加急", text(row(rows, 0), R.id.id_tv_company));
        assertEquals("操作成功", lastToast());
        Dialog again = addLabel(labels, "加急");
        waitFor("the refusal", () -> "标签已存在".equals(lastToast()));
        assertTrue(again.isShowing());
        again.dismiss();

        // The close icon on a row asks for confirmation. Deleting empties both the screen's list
        // and the server's label list.
        click(row(rows, 0), R.id.id_img_close);
        Dialog delete = shown(GuadanLableDelDialog.class);
        root(delete).findViewById(R.id.id_tv_del).performClick();
        rows(root(labels), R.id.id_listview, 0);
        assertFalse(delete.isShowing());
        assertEquals(0, data(call("api.php/Guadan/getGuadanWordList.html")).getAsJsonArray("list").size());
    }

    @Test
    public void aCheckoutSettlesTheOrderWithItsCommissionAndTakesTheStock() throws Exception {
        newStore();
        String cola = goods("可乐", "690106", "3.50", "10");
        String chips = goods("薯片", "690206", "6.00", "5");
        // Two cola and one chips in one batch: 2 × 3.50 + 6.00 = 13.00.
        String gid = hang(cola + "|2|Putong," + chips + "|1|Putong", "");
        ShopGuadanActivity shop = shopGuadan(gid);
        rows(root(shop), R.id.id_listview, 2);

        root(shop).findViewById(R.id.id_btn_checkout).performClick();
        GuadanConfirmShopListActivity confirm = opens(shop, GuadanConfirmShopListActivity.class);
        rows(root(confirm), R.id.id_listview, 2);
        assertEquals("13.00", text(root(confirm), R.id.id_tv_all_price));
        // payInCash gives the cola line to the boss and ticks print. That is why the GUADAN_DAYING
        // preference then reads true.
        GuadanReceivablesSuccessActivity success = payInCash(confirm, "可乐");
        assertTrue(PreferencesUtils.getBoolean(success, "GUADAN_DAYING", false));

        Orders.Order paid = order(text(root(success), R.id.id_tv_order_no));
        assertEquals(Orders.GUADAN, paid.kind);
        assertEquals(13.0, paid.payment, 0.001);
        assertEquals("cash", paid.pay_type);
        // There is one commission line, on cola: 2 units × the 1 per unit set by goods = 2.00.
        // Stock drops only now (cola 10−2, chips 5−1), and the order's status becomes "2".
        assertEquals(1, paid.commissions.size());
        assertEquals(2.0, paid.commissions.get(0).amount, 0.001);
        assertEquals(8, stock(cola), 0);
        assertEquals(4, stock(chips), 0);
        assertEquals("2", guadan(gid).get("status").getAsString());

        // The continue button opens the list, where the settled order sits in the history tab as
        // 已结算.
        root(success).findViewById(R.id.id_tv_continue).performClick();
        GuadanListActivity list = opens(success, GuadanListActivity.class);
        assertEquals("已结算", text(row(orders(list, 1, 1), 0), R.id.id_tv_status));
    }

    @Test
    public void anOrderThatChangedAfterTheCheckoutOpenedIsNotSettled() throws Exception {
        newStore();
        String cola = goods("可乐", "690107", "3.50", "10");
        String gid = hang(cola + "|2|Putong", "");
        // The confirm screen is opened directly with the order's gid, a room price of "0" and the
        // turn type "2" from the extras. The pay screen then shows 2 × 3.50 = 7.00.
        GuadanConfirmShopListActivity confirm = open(GuadanConfirmShopListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuadanConfirmShopListActivity.class)
                        .putExtra(GuadanConfirmShopListActivity.GUADAN_CONFIRM_GID, gid)
                        .putExtra(GuadanConfirmShopListActivity.GUADAN_ROOM_PRICE, "0")
                        .putExtra(GuadanConfirmShopListActivity.GUADAN_TURN_TYPE, "2"));
        rows(root(confirm), R.id.id_listview, 1);
        root(confirm).findViewById(R.id.id_tv_checkout).performClick();
        GuadanReceivablesActivity pay = opens(confirm, GuadanReceivablesActivity.class);
        waitForText(root(pay), R.id.id_tv_now_money, "7.00");

        // A batch is added on the server after the pay screen has shown its total. Payment must
        // then be refused with 挂单商品已变化，请重新结算, leaving the order pending with status "1" and cola
        // stock untouched at 10.
        addToOrder(gid, cola + "|1|Putong|");
        click(root(pay), R.id.id_tv_confirm);
        root(shown(OperationPayCashDialog.class)).findViewById(R.id.id_tv_right).performClick();
        waitFor("the refusal", () -> "挂单商品已变化，请重新结算".equals(lastToast()));
        assertFalse(pay.isFinishing());
        assertEquals("1", guadan(gid).get("status").getAsString());
        assertEquals(10, stock(cola), 0);
    }

    // ---- steps of these jobs

    /** A goods in the cart as the goods screens put it there (keyed by barcode, sku_id = the goods). */
    private static void putInCart(String sku, String goodsId, double num, float price) {
        // The model goes into the shared cart map under its barcode, the same map the hang tests
        // then find empty. A second call with the same barcode replaces the earlier entry.
        ShopSkuInfoModel model = new ShopSkuInfoModel();
        model.setSku(sku);
        model.setSku_id(goodsId);
        model.setBuy_num(num);
        model.setShop_price(price);
        model.setGoods_type("Putong");
        model.setEmplyeeStr("");
        model.setEmplyeeName("");
        BaseApplication.getSelectedMaps().put(sku, model);
    }

    /** The list of tab (0 正在挂单, 1 挂单历史) once it holds count orders. */
    private static ListView orders(GuadanListActivity list, int tab, int count) {
        // The list builds its two tab fragments after it opens. The wait keeps the index into
        // getFragments from running past the end; tab 0 is pending, tab 1 is history.
        waitFor("both tabs", () -> list.getSupportFragmentManager().getFragments().size() == 2);
        List<Fragment> tabs = list.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(tab) instanceof GuadanFragment);
        return rows(tabs.get(tab).getView(), R.id.id_listView, count);
    }

    /** The order's screen, opened as the pending list opens it, once loaded. */
    private ShopGuadanActivity shopGuadan(String gid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopGuadanActivity.class)
                .putExtra(ShopGuadanActivity.GUADAN_GID, gid).putExtra(ShopGuadanActivity.GUADAN_GROUP_ID, "0");
        ShopGuadanActivity shop = open(ShopGuadanActivity.class, intent);
        // The remarks line gains its 消费备注： prefix only once the order has loaded, so that prefix
        // is the signal waited for.
        waitFor("the order", () -> text(root(shop), R.id.id_tv_remarks).startsWith("消费备注："));
        return shop;
    }

    /** 新增 on the labels screen, the title typed and confirmed; returns the dialog. */
    private static Dialog addLabel(GuadanLableActivity labels, String title) {
        // The dialog is returned without waiting for it to close, because a refused title leaves
        // it open for the caller to check.
        click(root(labels), R.id.titlebar_tv_right);
        Dialog add = shown(GuadanLableAddDialog.class);
        type(root(add), R.id.id_edt_type_name, title);
        click(root(add), R.id.id_tv_right);
        return add;
    }
}
