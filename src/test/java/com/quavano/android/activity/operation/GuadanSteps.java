package com.quavano.android.activity.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.guadan.GuadanConfirmShopListActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanReceivablesActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanReceivablesSuccessActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.view.dialog.operation.OperationPayCashDialog;

import java.io.IOException;

import server.Goods;

/**
 * Steps of the hanging-order and room tests: a store of their own with a goods category and unit,
 * goods and hanging orders made through the server, what the server holds of an order, and its
 * checkout.
 */
abstract class GuadanSteps extends ConsumptionSteps {
    private String category;
    private String unit;

    // ---- set-up through the server

    /** A store of its own whose boss is logged in, with a goods category and unit. */
    @Override
    protected String newStore() throws IOException {
        String account = super.newStore();
        category = category(Goods.PUTONG, "饮品", "0");
        unit = unit("份");
        return account;
    }

    /** A plain goods with its opening stock and a commission of 1 per unit; its id. */
    String goods(String name, String sku, String price, String stock) throws IOException {
        return goods(category, unit, name, sku, price, stock, "1");
    }

    /** A hanging order of these goods ("goodsId|num|Putong,..."), as the confirm screen hangs one; its gid. */
    static String hang(String cart, String remark) throws IOException {
        return data(call("api.php/Guadan/CreateGuadanOrderByMemberConsume.html", "SelectedGoodsStr", cart,
                "remark", remark)).get("gid").getAsString();
    }

    /** Goods added to an open order as a new batch. */
    static void addToOrder(String gid, String cart) throws IOException {
        call("api.php/Guadan/CreateGuadanOrder.html", "gid", gid, "SelectedGoodsStr", cart);
    }

    /** What the server holds of a hanging order: status, remark, payment, fangfei, label, room (group_info). */
    static JsonObject guadan(String gid) throws IOException {
        return data(call("api.php/Guadan/GuadanInfo.html", "gid", gid)).getAsJsonObject("info");
    }

    /** The order's batches, newest first, each with its GuadanGoodsList. */
    static JsonArray batches(String gid) throws IOException {
        return data(call("api.php/Guadan/GuadanOrderLists.html", "gid", gid)).getAsJsonArray("list");
    }

    // ---- the checkout

    /**
     * From the loaded commission screen of an order: gives the row named goodsName to the logged-in
     * boss (GuadanShopEmployeePopup), ticks 打印 and pays the amount shown in cash on
     * GuadanReceivablesActivity; returns the success screen (the order is paid once it opens).
     */
    GuadanReceivablesSuccessActivity payInCash(GuadanConfirmShopListActivity confirm, String goodsName) {
        ListView goodsRows = confirm.findViewById(R.id.id_listview);
        click(row(goodsRows, position(goodsRows, goodsName)), R.id.id_tv_commission);
        tickTheOnlyEmployee();
        String boss = BaseApplication.getUserInfo().getEmployee_name();
        assertEquals(boss, text(row(goodsRows, position(goodsRows, goodsName)), R.id.id_tv_commission));

        String total = text(root(confirm), R.id.id_tv_all_price);
        root(confirm).findViewById(R.id.id_tv_checkout).performClick();
        GuadanReceivablesActivity pay = opens(confirm, GuadanReceivablesActivity.class);
        View payRoot = root(pay);
        waitForText(payRoot, R.id.id_tv_now_money, total);
        ((CheckBox) payRoot.findViewById(R.id.id_check_print)).setChecked(true);
        click(payRoot, R.id.id_tv_confirm);
        root(shown(OperationPayCashDialog.class)).findViewById(R.id.id_tv_right).performClick();
        GuadanReceivablesSuccessActivity success = opens(pay, GuadanReceivablesSuccessActivity.class);
        assertTrue(pay.isFinishing());
        waitForText(root(success), R.id.id_tv_price, total);
        return success;
    }
}
