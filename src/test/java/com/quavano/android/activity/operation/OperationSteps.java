package com.quavano.android.activity.operation;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.quavano.android.AppTest;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.model.home.HomeGridModel;

import java.io.IOException;
import java.util.function.Predicate;

/**
 * Steps the operation jobs' tests share: orders made through the server, the home tiles by their
 * labels, and the rows of the lists.
 */
abstract class OperationSteps extends AppTest {

    /** A quick consumption of the member paid this way (cash, balance, ...); its order number. */
    static String quickPay(String memberId, String amount, String payType) throws IOException {
        return data(call("api.php/Order/CreateQuickOrder.html", "member_id", memberId,
                "orderInfo[OrderInfo][z_goods_discount_price]", amount, "payInfo[payment_type]", payType))
                .get("Tid").getAsString();
    }

    /** Taps the home screen's tile with this label; returns the home screen, which started the tile's screen. */
    static MainActivity tapTile(String label) {
        MainActivity main = start(MainActivity.class);
        GridView grid = tiles(main);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(((HomeGridModel) grid.getAdapter().getItem(i)).getName())) {
                tapTile(main, i);
                return main;
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** A fresh row view of the list's first item that matches, as the list would show it. */
    @SuppressWarnings("unchecked")
    static <T> View row(ListView list, Predicate<T> which) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (which.test((T) list.getAdapter().getItem(i))) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError("no such row");
    }
}
