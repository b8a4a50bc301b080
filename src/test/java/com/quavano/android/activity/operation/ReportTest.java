/*
 * Opens the report and member-level screens from home tiles, checks the URL each web screen loads,
 * and fetches that page from the test server to check its HTML. Orders of several pay types and
 * kinds are made through the API first, so the day's tables have known sums; row builds the exact
 * table row the page writes and levelRow cuts out one level's cells. The level screen is closed
 * through the page's GoBack bridge call.
 */
package com.quavano.android.activity.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.quavano.android.R;
import com.quavano.android.activity.web.WebActivity;
import com.quavano.android.activity.web.WebFullActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.constants.Web;

import org.json.JSONObject;
import org.junit.Test;

import java.time.LocalDate;

/** The home tiles that show the store's figures: the transactions report and the member levels. */
public class ReportTest extends OperationSteps {

    @Test
    public void theSummaryReportSumsTheDaysTakingsByPayTypeAndOrderKind() throws Exception {
        newStore();
        String member = member("S01" + System.nanoTime() % 100000, "报表甲", 0);
        quickPay(member, "100", "cash");
        quickOrder(BaseApplication.getToken(), "50", "bank");
        call("api.php/RechargeOrder/CreateRechargeOrder.html", "member_id", member, "payment", "200",
                "recharge_type", "", "recharge_id", "0", "payInfo[payment_type]", "wechat");
        // A refunded order is counted apart, not in the takings.
        String refunded = quickPay(member, "30", "cash");
        // Refunds the 30 cash order through the refund page's confirm post, so it is counted apart
        // from the takings.
        post("index.php/App/OrderRefundView.html?tid=" + refunded + "&token=" + BaseApplication.getToken(), "confirm", "1");

        StatisticalReportActivity report = next(tapTile("交易记录"), StatisticalReportActivity.class);
        // Waits for the three report categories; item 0 is the summary.
        ListView categories = rows(root(report), R.id.id_listView, 3);
        assertEquals("营业概况", ((JSONObject) categories.getAdapter().getItem(0)).optString("name"));
        categories.performItemClick(categories.getChildAt(0), 0, 0);
        WebActivity web = next(report, WebActivity.class);
        String url = Api.BASE_URL + "index.php/App/ReportSummaryView.html?token=" + BaseApplication.getToken();
        assertEquals(url, loadedUrl(root(web)));

        String today = LocalDate.now().toString();
        String page = fetch(url);
        // Cuts the page between the 今日 and 本月 headings so only today's tables are checked.
        String day = page.substring(page.indexOf("<h3>今日</h3>"), page.indexOf("<h3>本月</h3>"));
        // Quick consumption is 100 cash + 50 bank = 2 orders, 150.00; the refunded 30 is left out
        // and counted as 已退款 1 笔.
        assertTrue(day, day.contains(row("快速消费", 2, "150.00")) && day.contains(row("会员充值", 1, "200.00")));
        assertTrue(day, day.contains(row("现金", 1, "100.00")) && day.contains(row("银行卡", 1, "50.00"))
                && day.contains(row("微信", 1, "200.00")) && day.contains("已退款 1 笔"));

        // A period chosen in the page's form: the same orders fall into a period holding today, none into an old one.
        String chosen = fetch(url + "&start=" + LocalDate.now().minusDays(6) + "&end=" + today);
        // Six days back through today is a seven-day period holding today's orders; its heading
        // shows both bounds and the same sums.
        assertTrue(chosen, chosen.contains("<h3>" + LocalDate.now().minusDays(6) + " 至 " + today + "</h3>")
                && chosen.contains(row("快速消费", 2, "150.00")) && chosen.contains(row("微信", 1, "200.00")));
        String old = fetch(url + "&start=2020-01-01&end=2020-01-31");
        // A month long past has no orders: no rows, the empty note, and no refunds.
        assertTrue(old, !old.contains("快速消费") && old.contains("暂无数据") && old.contains("已退款 0 笔"));
    }

    @Test
    public void theMemberLevelPageListsTheStoresLevels() throws Exception {
        newStore();
        member("S02" + System.nanoTime() % 100000, "等级甲", 0);
        member("S03" + System.nanoTime() % 100000, "等级乙", 1);

        WebFullActivity levels = next(tapTile("会员等级"), WebFullActivity.class);
        String url = Web.MEMBER_LV_URL + "?token=" + BaseApplication.getToken();
        assertEquals(url, loadedUrl(root(levels)));
        String page = fetch(url);
        // The last cell is 1 for each level given a member above and 0 for 金卡, which got none.
        assertTrue(page, levelRow(page, "普通会员").contains("<td>无折扣</td>") && levelRow(page, "普通会员").endsWith("<td>1</td>"));
        assertTrue(page, levelRow(page, "银卡会员").contains("<td>9.5折</td>") && levelRow(page, "银卡会员").endsWith("<td>1</td>"));
        assertTrue(page, levelRow(page, "金卡会员").contains("<td>50.00</td>") && levelRow(page, "金卡会员").endsWith("<td>0</td>"));

        // The page's back button calls the screen's bridge Order.GoBack(), which closes it.
        assertTrue(page.contains("Order.GoBack()"));
        callBridge(levels, "GoBack");
        idleFor(0);
        assertTrue(levels.isFinishing());
    }

    /** A row of a report table as the page writes it. */
    private static String row(String name, int count, String amount) {
        // Builds the exact name, count and amount cells, so a contains check matches one whole
        // row.
        return "<tr><td>" + name + "</td><td>" + count + "</td><td>" + amount + "</td></tr>";
    }

    /** The cells of the level's row of the levels table. */
    private static String levelRow(String page, String level) {
        int from = page.indexOf("<tr><td>" + level + "</td>");
        // Fails with the whole page when the level has no row.
        assertTrue(page, from >= 0);
        // from + 4 skips the leading <tr>, so the result starts at the level's cell and ends with
        // the row's last cell, which the endsWith checks read.
        return page.substring(from + 4, page.indexOf("</tr>", from));
    }
}
