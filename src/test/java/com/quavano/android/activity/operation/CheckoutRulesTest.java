/*
 * Checks the refusals and limits of the checkout flows: balance payment, stock, offers and
 * coupons, the calculator keypad and receipt printing. Tests build the store, members and goods
 * through ConsumptionSteps, reach the checkout through quickCheckout or the shop list, and wait on
 * asynchronous toasts and amounts with waitFor. Most refusals are checked both by their toast and
 * by what the server leaves unchanged: balance, stock or orders.
 */
package com.quavano.android.activity.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.github.fenlaza.util.PreferencesUtils;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.ReceivablesActivity;
import com.quavano.android.activity.operation.consumption.quick.CalculatorActivity;
import com.quavano.android.activity.operation.consumption.shops.ConfirmShopListActivity;
import com.quavano.android.activity.operation.consumption.shops.ShopConsumptionActivity;
import com.quavano.android.fragment.operation.PtShopTypeFragment;
import com.quavano.android.view.dialog.UpdateGoodsNumDialog;
import com.quavano.android.view.dialog.operation.OperationPayCashDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import server.Goods;
import server.Orders;
import server.Sales;

/** The rules the checkout rests on: balance and stock refusals, offers that must be reached, the keypad, the print box. */
public class CheckoutRulesTest extends ConsumptionSteps {

    @Test
    public void balancePaymentRefusesAWrongPasswordAndTooLittleBalance() throws Exception {
        newStore();
        // Silver member at 9.5折 with password 888888, and only 10 is recharged.
        String silver = member("S001", "周芷若", "13911110002", 1, "888888");
        recharge(silver, "10");
        ReceivablesActivity pay = quickCheckout("30");
        View page = root(pay);
        pickMember(pay, "周芷若");
        // 30 × 0.95 = 28.50 payable after the member discount.
        waitForText(page, R.id.id_tv_now_money, "28.50");
        // Picking a member selects balance payment by default.
        assertTrue(((RadioButton) page.findViewById(R.id.id_rb_yue)).isChecked());

        // The password is checked first. The right password then reaches the balance check, where
        // 10 < 28.50 is refused.
        payWithPassword(page, "111111");
        waitFor("the refusal", () -> "支付密码错误".equals(lastToast()));
        payWithPassword(page, "888888");
        waitFor("the refusal", () -> "余额不足".equals(lastToast()));
        assertFalse(pay.isFinishing());
        // Neither refusal spends balance or leaves a quick order.
        assertEquals(10.0, stored(silver).balance, 0.001);
        assertTrue(inServer(s -> s.part(Orders.class).list(stored(silver).store_id, stored(silver).id, Orders.QUICK)).isEmpty());
    }

    @Test
    public void goodsBeyondTheStockAreRefused() throws Exception {
        newStore();
        // Cola at 3.00 with an opening stock of 3.
        String cola = goods(category(Goods.PUTONG, "饮料", "0"), unit("瓶"), "可乐", "690201", "3.00", "3", "0");
        ShopConsumptionActivity shop = open(ShopConsumptionActivity.class);
        ListView list = goodsList(shop, PtShopTypeFragment.class, "可乐");
        ViewGroup window = (ViewGroup) shop.getWindow().getDecorView();
        int layers = window.getChildCount();
        tapInRow(list, "可乐", R.id.id_img_add);
        // The flying dot's layer is gone once it has landed.
        assertEquals(layers, window.getChildCount());
        tapInRow(list, "可乐", R.id.id_tv_add_num);
        UpdateGoodsNumDialog quantity = shown(UpdateGoodsNumDialog.class);
        // 5 is accepted in the quantity dialog even though stock is 3, and the cart then totals 5
        // × 3.00 = 15.00.
        type(root(quantity), R.id.id_edt_num, "5");
        click(root(quantity), R.id.id_tv_right);
        click(fragment(shop, PtShopTypeFragment.class).getView(), R.id.id_tv_checkout);

        ConfirmShopListActivity confirm = opens(shop, ConfirmShopListActivity.class);
        View cart = root(confirm);
        ListView lines = rows(cart, R.id.id_listview, 1);
        waitForText(cart, R.id.id_tv_all_price, "15.00");
        // Adding more in the confirm list is refused for stock, and the quantity stays 5.
        tapInRow(lines, "可乐", R.id.id_img_add);
        assertEquals("库存不足", lastToast());
        assertEquals("5", text(row(lines, "可乐"), R.id.id_tv_add_num));
        click(cart, R.id.id_tv_checkout);
        ReceivablesActivity pay = opens(confirm, ReceivablesActivity.class);
        waitForText(root(pay), R.id.id_tv_now_money, "15.00");
        click(root(pay), R.id.id_tv_confirm);
        click(root(shown(OperationPayCashDialog.class)), R.id.id_tv_right);
        // The server also refuses the 5 at payment, naming the goods, and stock stays 3.
        waitFor("the refusal", () -> "库存不足：可乐".equals(lastToast()));
        assertFalse(pay.isFinishing());
        assertEquals(3.0, stock(cola), 0.001);
    }

    @Test
    public void discountActivityAndCouponApplyOnlyWhenReached() throws Exception {
        newStore();
        // Gold member at 8.8折.
        member("G002", "张无忌", "13911110003", 2, "");
        ReceivablesActivity pay = quickCheckout("110");
        View page = root(pay);
        pickMember(pay, "张无忌");
        // 110 × 0.88 = 96.80.
        waitForText(page, R.id.id_tv_now_money, "96.80");

        click(page, R.id.id_llayout_activity);
        ListView offers = rows(popup(), R.id.id_listview, 2);
        // The second offer is not reached by this order, so it is refused and the popup stays
        // open.
        tapRow(offers, 1);
        assertEquals("无法参加该活动", lastToast());
        assertTrue(popupShowing());
        tapRow(offers, 0);
        // The first offer takes 10 off: 96.80 - 10 = 86.80.
        waitForText(page, R.id.id_tv_now_money, "86.80");
        assertEquals("优惠活动 -10.00", text(page, R.id.id_activity_left));

        click(page, R.id.id_llayout_coupon);
        click(popup(), R.id.id_rb_member);
        // A coupon number the server does not have is refused, and the popup stays open until it
        // is closed.
        type(popup(), R.id.id_edt_coupon_no, "Q0000000000");
        click(popup(), R.id.id_tv_right);
        waitFor("the refusal", () -> "优惠卷不存在或不可用".equals(lastToast()));
        assertTrue(popupShowing());
        click(popup(), R.id.id_img_close);

        click(page, R.id.id_rb_cash);
        // Choosing cash fills the tendered amount with the payable.
        assertEquals("86.80", text(page, R.id.id_edt_pey_money));
        click(page, R.id.id_tv_confirm);
        click(root(shown(OperationPayCashDialog.class)), R.id.id_tv_right);
        ReceivablesSuccessActivity done = opens(pay, ReceivablesSuccessActivity.class);
        waitForText(root(done), R.id.id_tv_price, "86.80");
        Sales.Extra extra = inServer(s -> s.part(Sales.class).extra(text(root(done), R.id.id_tv_order_no)));
        assertEquals(10.0, extra.activity_price, 0.001);
        // The stored extras split the savings: 10 for the activity and 110 - 96.80 = 13.20 for the
        // member discount.
        assertEquals(13.2, extra.discount_price, 0.001);
    }

    @Test
    public void calculatorKeepsTwoDecimalsAndRefusesNothingToTake() throws Exception {
        newStore();
        CalculatorActivity calculator = open(CalculatorActivity.class);
        View screen = root(calculator);
        View keys = screen.findViewById(R.id.id_gridLayout);
        // Leading zeros are dropped, a third decimal is ignored and a second operator replaces the
        // first, giving 7.55-2 = 5.55.
        for (String key : new String[] {"0", "0", "7", ".", "5", "5", "5", "+", "-", "2"}) {
            clickText(keys, key);
        }
        assertEquals("7.55-2", text(screen, R.id.id_tv_process));
        assertEquals("5.55", text(screen, R.id.id_tv_result));
        // After the out key the result reads 7.55.
        click(screen, R.id.id_btn_out);
        assertEquals("7.55", text(screen, R.id.id_tv_result));
        for (String key : new String[] {"7", ".", "5", "5"}) {
            clickText(keys, key);
        }
        // The result falls to 0.00, and checking out a zero amount is refused without starting
        // anything.
        assertEquals("0.00", text(screen, R.id.id_tv_result));
        click(screen, R.id.id_btn_checkout);
        assertEquals("请输入收款金额", lastToast());
        assertNull(shadowOf(calculator).getNextStartedActivity());
        click(screen, R.id.id_btn_clean);
        // Nine presses after clearing keep only eight digits.
        for (int i = 0; i < 9; i++) {
            clickText(keys, "9");
        }
        assertEquals("99999999", text(screen, R.id.id_tv_process));
    }

    @Test
    public void thePrintBoxMakesTheSuccessScreenPrintTheReceipt() throws Exception {
        newStore();
        Application app = RuntimeEnvironment.getApplication();
        // Sets up an enabled adapter with the printer bonded, at the address stored in the app's
        // preferences, so the app can find the printer.
        grant(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:AA:BB:CC");
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Set.of(printer));
        PreferencesUtils.putString(app, "BLUETOOTH_ADDRESS", "00:11:22:AA:BB:CC");
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Drains what the app writes to the socket on a thread of its own. The buffer is shared
        // with the test thread, so both sides lock on it.
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[1024];
            try (InputStream in = shadowOf(socket).getOutputStreamSink()) {
                for (int n; (n = in.read(buffer)) >= 0; ) {
                    synchronized (printed) {
                        printed.write(buffer, 0, n);
                    }
                }
            } catch (IOException ignored) {
                // the printer's side closed
            }
        });
        // A daemon thread, so a sink that never closes cannot keep the test run alive.
        reader.setDaemon(true);
        reader.start();

        ReceivablesActivity pay = quickCheckout("18");
        View page = root(pay);
        // Ticking the print box stores CONSUME_DAYING as true in preferences.
        click(page, R.id.id_check_print);
        assertTrue(PreferencesUtils.getBoolean(app, "CONSUME_DAYING", false));
        click(page, R.id.id_tv_confirm);
        click(root(shown(OperationPayCashDialog.class)), R.id.id_tv_right);
        ReceivablesSuccessActivity done = opens(pay, ReceivablesSuccessActivity.class);
        waitForText(root(done), R.id.id_tv_price, "18.00");
        String tid = text(root(done), R.id.id_tv_order_no);
        // ISO-8859-1 maps each byte to one char, so printer control bytes cannot break the
        // decoding while the order number is searched for.
        waitFor("the receipt", () -> {
            synchronized (printed) {
                return new String(printed.toByteArray(), StandardCharsets.ISO_8859_1).contains(tid);
            }
        });
        // The print setting is turned off again, since it stays in preferences.
        PreferencesUtils.putBoolean(app, "CONSUME_DAYING", false);
    }
}
