/* Part of the stand-in for the app's backend (stubs/server): the small HTML pages the app opens in its web views. */
package server;

import java.util.List;
import java.util.Map;

/**
 * Pages are opened with ?token=...; without a live login they tell the page's JS bridge
 * (window.Order.GotoLogin, present in both web screens) to go to the login screen.
 */
final class Pages {

    interface Body {
        String html(Req req, Employee me) throws Exception;
    }

    private Pages() {
    }

    /** Registers a page that needs a login. */
    static void page(Router r, State s, String path, Body body) {
        r.open(path, req -> {
            Employee me = s.loggedIn(req.str("token"));
            if (me == null) {
                return Reply.html(wrap("登录失效", "<p>登录已失效，请重新登录。</p>"
                        + "<script>if(window.Order&&Order.GotoLogin){Order.GotoLogin();}</script>"));
            }
            return Reply.html(body.html(req, me));
        });
    }

    static String esc(Object v) {
        String t = v == null ? "" : v.toString();
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String wrap(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px;color:#333}table{width:100%;border-collapse:collapse}"
                + "td,th{border-bottom:1px solid #eee;padding:6px 4px;text-align:left;font-size:14px}"
                + "h3{margin:16px 0 6px}.btn{display:block;width:100%;padding:10px;margin-top:16px;background:#2d8cf0;"
                + "color:#fff;border:0;border-radius:4px;font-size:16px}.muted{color:#999}</style></head><body><h2>"
                + esc(title) + "</h2>" + body + "</body></html>";
    }

    /** A table of label/value rows: pairs "label", value, ... */
    static String rows(Object... pairs) {
        StringBuilder sb = new StringBuilder("<table>");
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            sb.append("<tr><th>").append(esc(pairs[i])).append("</th><td>").append(esc(pairs[i + 1])).append("</td></tr>");
        }
        return sb.append("</table>").toString();
    }

    /** A table with a header row and data rows. */
    static String table(List<String> head, List<List<Object>> data) {
        StringBuilder sb = new StringBuilder("<table><tr>");
        for (String h : head) {
            sb.append("<th>").append(esc(h)).append("</th>");
        }
        sb.append("</tr>");
        for (List<Object> row : data) {
            sb.append("<tr>");
            for (Object v : row) {
                sb.append("<td>").append(esc(v)).append("</td>");
            }
            sb.append("</tr>");
        }
        if (data.isEmpty()) {
            sb.append("<tr><td class=\"muted\" colspan=\"").append(head.size()).append("\">暂无数据</td></tr>");
        }
        return sb.append("</table>").toString();
    }

    /** The details of an order (order_info of {@link Receipts#order}) as HTML. */
    @SuppressWarnings("unchecked")
    static String order(State s, Orders.Order o) {
        Map<String, Object> i = Receipts.order(s, o);
        String status = Orders.REFUNDED.equals(o.status) ? "已退款" : "已支付";
        StringBuilder sb = new StringBuilder(rows("订单号", o.tid, "类型", i.get("Strconsume_type"), "状态", status,
                "会员", i.get("member_name") + ("".equals(i.get("card_no")) ? "" : "（" + i.get("card_no") + "）"),
                "时间", o.create_time, "操作员", o.employee_name, "提成员工", i.get("CommissionName")));
        List<Map<String, Object>> goods = (List<Map<String, Object>>) i.get("GoodsList");
        if (!goods.isEmpty()) {
            List<List<Object>> data = new java.util.ArrayList<>();
            for (Map<String, Object> g : goods) {
                data.add(List.of(g.get("goods_name"), g.get("shop_price"), g.get("shop_discount_price"), g.get("goods_num")));
            }
            sb.append("<h3>商品</h3>").append(table(List.of("名称", "单价", "会员价", "数量"), data));
        }
        Sales.Extra e = s.part(Sales.class).extras.getOrDefault(o.tid, new Sales.Extra());
        sb.append("<h3>金额</h3>").append(rows("原价", i.get("z_goods_price"), "会员优惠", Amounts.money(e.discount_price),
                "活动优惠", Amounts.money(e.activity_price) + (e.discount_title.isEmpty() ? "" : "（" + e.discount_title + "）"),
                "优惠券", i.get("coupon_price"), "积分抵扣", i.get("points_replace_price") + "（" + e.points_used + "积分）",
                "赠送金额", i.get("give_price"), "实收", i.get("payment"), "支付方式", Orders.payTypeName(o.pay_type),
                "获得积分", i.get("point"), "备注", o.remark));
        if (Orders.REFUNDED.equals(o.status)) {
            sb.append(rows("退款时间", e.refund_time, "退款操作员", e.refund_name));
        }
        sb.append("<button class=\"btn\" onclick=\"if(window.Order&&Order.OrderInfo){Order.OrderInfo('")
                .append(esc(o.tid)).append("');}\">复制订单号</button>");
        return sb.toString();
    }
}
