package com.quavano.android.activity.operation;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavano.android.AppTest;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.activity.operation.consumption.ReceivablesActivity;
import com.quavano.android.activity.operation.consumption.SearchMemberActivity;
import com.quavano.android.constants.Api;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.Locale;

/**
 * Steps the consumption tests share: goods and members made through the server, and the home
 * screen, the checkout, its member search and the goods lists.
 */
public abstract class ConsumptionSteps extends AppTest {

    // ---- set-up through the server

    /** A plain goods with opening stock and a commission (reward) per unit; its id. */
    protected static String goods(String category, String unit, String name, String sku, String price, String stock,
            String reward) throws IOException {
        return id(call("api.php/Goods/SaveGoodsInfo.html", "goods_category_id", category, "goods_name", name,
                "goods_sku", sku, "unit", unit, "goods_shop_price", price, "goods_purchase_price", "1",
                "goods_stock", stock, "goods_reward", reward));
    }

    /** A count goods; its id. */
    protected static String countGoods(String category, String unit, String name, String sku, String price)
            throws IOException {
        return id(call("api.php/JiciGoods/SaveGoodsInfo.html", "goods_category_id", category, "goods_name", name,
                "goods_sku", sku, "unit", unit, "goods_shop_price", price, "goods_reward", "0"));
    }

    /** A member of level index (0 普通会员, 1 银卡会员 9.5折, 2 金卡会员 8.8折), pay password "" for none; its id. */
    protected static String member(String card, String name, String tel, int index, String payPassword)
            throws IOException {
        return addMember(card, name, tel, index, "pay_password", payPassword, "member_from", "Android",
                "payInfo[payment_type]", "cash", "payInfo[cash_price]", level(index).get("activate_amount").getAsString())
                .getId();
    }

    // ---- screens

    /** The home screen with its figures loaded. */
    protected MainActivity home() {
        MainActivity main = open(MainActivity.class);
        waitFor("the day's figures", () -> main.findViewById(R.id.gv_channel) != null
                && !text(root(main), R.id.id_tv_turnover).isEmpty() && !"--".equals(text(root(main), R.id.id_tv_turnover)));
        return main;
    }

    /** The checkout of a quick order of this amount, as the calculator opens it, with its amounts loaded. */
    protected ReceivablesActivity quickCheckout(String amount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivablesActivity.class);
        intent.putExtra(ReceivablesActivity.RECEIVABLES_PRICE, amount);
        intent.putExtra(ReceivablesActivity.SELECTED_GOOD_STR, "");
        intent.putExtra(ReceivablesActivity.CREATE_ORDER_URL, Api.CREATE_QUICK_ORDER);
        ReceivablesActivity pay = open(ReceivablesActivity.class, intent);
        String shown = String.format(Locale.ROOT, "%.2f", Double.parseDouble(amount));
        waitForText(root(pay), R.id.id_tv_now_money, shown);
        return pay;
    }

    /** Picks the member with this name for the checkout, in the member search that the checkout opens. */
    protected void pickMember(ReceivablesActivity pay, String name) {
        click(root(pay), R.id.id_rb_member);
        ShadowActivity.IntentForResult forMember = startedForResult(pay);
        SearchMemberActivity search = open(SearchMemberActivity.class, forMember.intent);
        ListView members = root(search).findViewById(R.id.id_listView);
        int[] at = {-1};
        waitFor("the member " + name, () -> {
            for (int i = 0; members.getAdapter() != null && i < members.getAdapter().getCount(); i++) {
                if (text(row(members, i), R.id.id_tv_name).startsWith(name + " ")) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        tapRow(members, at[0]);
        giveResult(pay, forMember, search);
    }

    /** The text of the view with this id that is not inside a list (a bar that shares an id with list rows). */
    protected static String barText(View root, int id) {
        View found = outsideLists(root, id);
        assertNotNull(found);
        return ((TextView) found).getText().toString();
    }

    private static View outsideLists(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = outsideLists(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view of the row named name, then lets the add-to-cart animation land. */
    protected static void tapInRow(ListView list, String name, int id) {
        row(list, name).findViewById(id).performClick();
        idleFor(1000);
    }
}
