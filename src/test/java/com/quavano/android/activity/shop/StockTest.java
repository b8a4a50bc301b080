/*
 * Drives the plain goods detail screen through stock in, stock out and adjusting, with a store and
 * goods made through the server by GoodsSteps. Each operation opens the stock screen from the
 * detail, types a quantity, confirms twice through confirm(), then runs the looper until the
 * detail's stock line shows the new count. The first test also reads the server's stock moves for
 * the goods. The second checks that stock out with no reason, or beyond the stock, is refused
 * while the screen stays open and the stock stays at 4.
 */
package com.quavano.android.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.quavano.android.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.Goods;

/**
 * Stock in, stock out and adjusting, from the detail of plain goods.
 */
public class StockTest extends GoodsSteps {

    @Test
    public void stockInOutAndAdjustFromTheDetail() throws Exception {
        newStore();
        String id = goods(category(Goods.PUTONG, "饮料", "0"), unit("瓶"), "可乐", "6966666", "3", "10");
        PtShopActivity detail = show(PtShopActivity.class, PtShopActivity.SHOP_ID, id);
        View root = detail.getWindow().getDecorView();
        // The detail loads its stock after opening, so the looper runs until the line reads the
        // opening stock of 10.
        until("the detail", () -> "库存：10  已销售：0".equals(text(detail, R.id.id_tv_shop_num)));

        click(root, R.id.id_btn_put);
        PtShopPandianActivity in = opens(detail, PtShopPandianActivity.class);
        // 2.00 is the purchase price that goods() always sends.
        assertEquals("2.00", text(in, R.id.id_tv_ruku_money));
        type(in.getWindow().getDecorView(), R.id.id_tv_ruku_num, "5");
        type(in.getWindow().getDecorView(), R.id.id_tv_ruku_remark, "补货");
        confirm(in);
        assertEquals("入库成功", lastToast());
        // 10 in stock plus 5 put in gives 15.
        until("the stock", () -> "库存：15  已销售：0".equals(text(detail, R.id.id_tv_shop_num)));

        click(root, R.id.id_btn_out);
        PtShopPandianActivity out = opens(detail, PtShopPandianActivity.class);
        type(out.getWindow().getDecorView(), R.id.id_tv_chuku_num, "3");
        click(out.getWindow().getDecorView(), R.id.id_chuku_type);
        // The out type dialog is accepted as it opens, and the next line expects its preselected
        // type.
        clickText(root(latestDialog()), "确定");
        assertEquals("采购退货", text(out, R.id.id_chuku_type));
        confirm(out);
        // 15 minus 3 taken out gives 12.
        until("the stock", () -> "库存：12  已销售：0".equals(text(detail, R.id.id_tv_shop_num)));

        click(root, R.id.id_btn_change);
        PtShopPandianActivity change = opens(detail, PtShopPandianActivity.class);
        type(change.getWindow().getDecorView(), R.id.id_tv_change_num, "20");
        confirm(change);
        // Adjusting sets the count to 20 rather than adding it, so the move recorded is 20 - 12 =
        // 8.
        until("the stock", () -> "库存：20  已销售：0".equals(text(detail, R.id.id_tv_shop_num)));
        // Server state is read under its lock.
        synchronized (server.state()) {
            List<String> moves = new ArrayList<>();
            for (Goods.Move m : server.state().part(Goods.class).moves) {
                if (m.goods_id == Integer.parseInt(id)) {
                    moves.add(m.kind + " " + m.qty + " " + m.out_type + " " + m.remark);
                }
            }
            // Each entry is kind, quantity, out type and remark; out is stored negative with type
            // 1, and only init and put carry a remark.
            assertEquals(List.of("init 10.0  新增商品", "put 5.0  补货", "out -3.0 1 ", "tinker 8.0  "), moves);
        }
    }

    @Test
    public void stockOutWithoutReasonOrBeyondTheStockIsRefused() throws Exception {
        newStore();
        String id = goods(category(Goods.PUTONG, "饮料", "0"), unit("瓶"), "可乐", "6977777", "3", "4");
        PtShopActivity detail = show(PtShopActivity.class, PtShopActivity.SHOP_ID, id);
        until("the detail", () -> "库存：4  已销售：0".equals(text(detail, R.id.id_tv_shop_num)));
        click(detail.getWindow().getDecorView(), R.id.id_btn_out);
        PtShopPandianActivity out = opens(detail, PtShopPandianActivity.class);
        View root = out.getWindow().getDecorView();
        type(root, R.id.id_tv_chuku_num, "5");
        click(root, R.id.id_btn_right);
        // Asking for 5 of 4 with no type chosen: the missing type is what the toast reports.
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_right);
        assertEquals("请选择出库类型", lastToast());

        click(root, R.id.id_chuku_type);
        clickText(root(latestDialog()), "确定");
        click(root, R.id.id_btn_right);
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_right);
        // With a type chosen, the stock of 4 refuses 5; the toast is awaited, not asserted at
        // once.
        until("the refusal", () -> "库存不足，当前库存4".equals(lastToast()));
        assertFalse(out.isFinishing());
        // The refusal leaves the server's stock at 4.
        assertEquals(4, stock(id), 0);
    }
}
