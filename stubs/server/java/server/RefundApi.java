/* Part of the stand-in for the app's backend (stubs/server): refunds — finding an order and the refund page that undoes it. */
package server;

import java.util.Map;

/**
 * RefundOrderActivity finds an order by its number (ORDER_SEARCH_INFO) and opens Web.ORDER_REFUND
 * (?tid=&token=). The page shows the order and a refund button; the refund (posted back to the page
 * with confirm=1, right "13") puts back what the order changed — balance, points used and earned,
 * stock, gift stock, count cards, the coupon — and marks the order refunded; the page then calls the
 * app's bridge Order.OrderRefund(). Refused when the member has already spent what would be taken
 * back (balance, points, counts bought).
 */
final class RefundApi {

    private RefundApi() {
    }

    static void register(Router r, State s) {
        Orders orders = s.part(Orders.class);

        r.auth("api.php/order/SearchOrder.html", (req, me) -> {
            Orders.Order o = orders.find(me.store_id, req.need("keyword", "请输入订单号"));
            if (o == null) {
                return Reply.fail("没有查到订单,请核对！");
            }
            return Reply.ok(Json.obj("OrderInfo", Json.obj("tid", o.tid, "status", o.status,
                    "Strconsume_type", Orders.kindName(o.kind), "payment", Amounts.money(o.payment))));
        });

        Pages.page(r, s, "index.php/App/OrderRefundView.html", (req, me) -> {
            Orders.Order o = orders.find(me.store_id, req.str("tid").trim());
            if (o == null) {
                return Pages.wrap("订单退款", "<p>订单不存在</p>");
            }
            String note = "";
            if ("1".equals(req.str("confirm"))) {
                try {
                    refund(s, me, o);
                    return Pages.wrap("订单退款", "<p>退款成功</p>" + Pages.order(s, o)
                            + "<script>if(window.Order&&Order.OrderRefund){Order.OrderRefund();}</script>");
                } catch (Reply.Refusal e) {
                    note = "<p style=\"color:#ed4014\">" + Pages.esc(e.getMessage()) + "</p>";
                }
            }
            String button = Orders.PAID.equals(o.status) && !Orders.CARD_FEE.equals(o.kind)
                    ? "<form method=\"post\" action=\"?tid=" + Pages.esc(o.tid) + "&amp;token=" + Pages.esc(req.str("token"))
                    + "\"><input type=\"hidden\" name=\"confirm\" value=\"1\"><button class=\"btn\" type=\"submit\">确认退款</button></form>"
                    : "";
            return Pages.wrap("订单退款", note + Pages.order(s, o) + button);
        });
    }

    /** Undoes order {@code o}; everything is checked before anything changes. */
    static void refund(State s, Employee me, Orders.Order o) {
        ConsumeApi.may(me, "13", "退款");
        if (!Orders.PAID.equals(o.status)) {
            throw Reply.refuse("该订单已退款");
        }
        if (Orders.CARD_FEE.equals(o.kind)) {
            throw Reply.refuse("开卡换卡费用不能退款");
        }
        Members ms = s.part(Members.class);
        Sales sales = s.part(Sales.class);
        Sales.Extra e = sales.extra(o.tid);
        Members.Member m = o.member_id == null ? null : ms.members.get(o.member_id);
        double balance = 0;
        if ("balance".equals(o.pay_type)) {
            balance += o.payment;
        }
        if (Orders.RECHARGE.equals(o.kind)) {
            balance -= o.payment + e.give_price;
        }
        long points = e.points_used - e.points_earned + (long) o.points;
        if (m != null) {
            if (m.balance + balance < -0.0001) {
                throw Reply.refuse("会员余额已使用，不能退款");
            }
            if (m.points + points < 0) {
                throw Reply.refuse("会员积分已使用，不能退款");
            }
            for (Map.Entry<Members.CountItem, Double> c : e.counts.entrySet()) {
                if (c.getValue() > 0 && c.getKey().count + 0.0001 < c.getValue()) {
                    throw Reply.refuse("计次已使用，不能退款");
                }
            }
        }

        Goods g = s.part(Goods.class);
        PointsApi.Shelf shelf = s.part(PointsApi.Shelf.class);
        for (Orders.Line l : o.lines) {
            if (Goods.PUTONG.equals(l.goods_type)) {
                Goods.Item it = g.items.get(l.goods_id);
                if (it != null) {
                    g.unsell(s, me, it, l.num, l.num == 0 ? 0 : l.amount / l.num, o.tid);
                }
            } else if (PointsApi.GIFT.equals(l.goods_type)) {
                PointsApi.Gift gift = shelf.gifts.get(l.goods_id);
                if (gift != null) {
                    gift.gift_stock += (int) l.num;
                }
            }
        }
        if (m != null) {
            if (balance != 0) {
                ms.addBalance(m, balance, "订单退款", o.tid);
            }
            if (points != 0) {
                ms.addPoints(m, points, "订单退款", o.tid);
            }
            // Counts go back into (or out of) the very batches the order changed.
            for (Map.Entry<Members.CountItem, Double> c : e.counts.entrySet()) {
                c.getKey().count = Amounts.round(c.getKey().count - c.getValue());
            }
        }
        if (!e.coupon_no.isEmpty() && sales.coupons.containsKey(e.coupon_no)) {
            sales.coupons.get(e.coupon_no).used_tid = "";
        }
        for (String no : e.issued_coupon.split(",")) {
            Sales.Coupon c = sales.coupons.get(no);
            if (c != null && c.used_tid.isEmpty()) {
                sales.coupons.remove(no);
            }
        }
        o.status = Orders.REFUNDED;
        e.refund_time = Json.now();
        e.refund_name = me.employee_name;
    }
}
