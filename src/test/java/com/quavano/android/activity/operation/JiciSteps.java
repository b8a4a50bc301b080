package com.quavano.android.activity.operation;

import android.widget.ListView;

import com.quavano.android.AppTest;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.activity.member.RemainingTimesActivity;
import com.quavano.android.base.BaseApplication;

import java.io.IOException;

import server.Goods;
import server.Members;

/** Steps the count-card tests share: count goods and members made through the server, and the home tiles. */
abstract class JiciSteps extends AppTest {

    /** A new category of count goods; returns its id. */
    protected static String jiciCategory(String name) throws IOException {
        return category(Goods.JICI, name, "0");
    }

    /** A count goods of the category at this price (commission 5 a count); returns its id. */
    protected static String jiciGoods(String cat, String name, String price) throws IOException {
        String unit = unit("次" + name);
        return id(call("api.php/JiciGoods/SaveGoodsInfo.html", "goods_category_id", cat, "goods_name", name,
                "goods_sku", "J" + System.nanoTime() % 1000000000L, "unit", unit, "goods_shop_price", price,
                "goods_reward", "5"));
    }

    /** A member of the store's level {@code level} (0 普通, 2 金卡) who paid 50 for the card; returns its id. */
    protected static String jiciMember(String card, String name, int level, String payPassword) throws IOException {
        return member(card, name, level, "pay_password", payPassword, "payInfo[payment_type]", "cash",
                "payInfo[cash_price]", "50");
    }

    /** Sells the member counts of a goods through the server (cash), valid for {@code days} days (0 = permanent). */
    protected static void giveCounts(String memberId, String goodsId, int counts, int days) throws IOException {
        call("api.php/RechargeOrder/CreateJiciOrder.html", "member_id", memberId, "payInfo[payment_type]", "cash",
                "payInfo[cash_price]", "100000", "orderInfo[OrderInfo][SelectedGoodsStr]", goodsId + "|" + counts + "|Jici",
                "ValidityList[0][goods_id]", goodsId, "ValidityList[0][validity_type]", days > 0 ? "day" : "permanent",
                "ValidityList[0][validity_day]", String.valueOf(days));
    }

    /** Counts left of a goods on the member's card, by the server. */
    protected static double countsLeft(String memberId, String goodsId) {
        return inServer(s -> s.part(Members.class).countLeft(stored(memberId), Integer.parseInt(goodsId)));
    }

    /** The logged-in boss's name (the store's only employee). */
    protected static String boss() {
        return BaseApplication.getUserInfo().getEmployee_name();
    }

    /** The member's remaining counts screen, as the member's page opens it. */
    protected RemainingTimesActivity remainingCounts(String memberId) throws IOException {
        return open(RemainingTimesActivity.class, intentWith(RemainingTimesActivity.class,
                RemainingTimesActivity.REMAINING_MEMBER_BUNDLE, RemainingTimesActivity.REMAINING_MEMBER_MODEL,
                head(memberId)).putExtra(RemainingTimesActivity.REMAINING_TYPE, RemainingTimesActivity.COUNT_TYPE));
    }

    /** Starts the home screen and taps tile {@code position} of its grid; returns the home screen, which started the tile's screen. */
    protected static MainActivity fromHome(int position) {
        MainActivity main = start(MainActivity.class);
        tapTile(main, position);
        return main;
    }

    protected static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }
}
