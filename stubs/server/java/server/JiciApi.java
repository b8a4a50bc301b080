/* Part of the stand-in for the app's backend (stubs/server): count consumption — a member's count cards, choosing counts to use, using them. */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JiciListActivity, JiciOperaOrderActivity (with JiciEmployeePopup), ReduceJiciSuccessActivity.
 * The choice travels as a cart string of count goods ({@link Checkout#cart}); counts are used
 * earliest-expiring first and never more than are left.
 */
final class JiciApi {

    private JiciApi() {
    }

    static void register(Router r, State s) {
        Members ms = s.part(Members.class);
        Orders orders = s.part(Orders.class);

        r.auth("api.php/ConsumeMember/MemberJicigoodsList.html", (req, me) -> {
            Members.Member m = ms.need(me.store_id, req.str("member_id"));
            Map<Integer, List<Members.CountItem>> byGoods = new LinkedHashMap<>();
            for (Members.CountItem c : ms.liveCounts(m)) {
                byGoods.computeIfAbsent(c.goods_id, k -> new ArrayList<>()).add(c);
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, List<Members.CountItem>> e : byGoods.entrySet()) {
                List<Object> batches = new ArrayList<>();
                for (Members.CountItem c : e.getValue()) {
                    batches.add(Json.obj("goods_num", Amounts.num(c.count),
                            "validity_content", c.end_date.isEmpty() ? "永久有效" : "有效期至" + c.end_date));
                }
                list.add(Json.obj("goods_id", String.valueOf(e.getKey()), "goods_name", e.getValue().get(0).goods_name,
                        "count", Amounts.num(ms.countLeft(m, e.getKey())), "buy_nums", "0", "goods_list", batches));
            }
            return Reply.ok(Json.obj("is_have_goods", !list.isEmpty(), "MemberInfo", ms.head(s, m), "JiciGoodsList", list));
        });

        // SelectedGoodsStr with goods_id set to goods_num (isDel "1" or 0 removes it); without
        // goods_id the choice as it is. Answers the new string and its lines.
        r.auth("api.php/ConsumeMember/CreateSelectedBalanceJiciGoods.html", (req, me) -> {
            Members.Member m = ms.need(me.store_id, req.str("member_id"));
            List<Checkout.Line> lines = Checkout.cart(s, me.store_id, req.str("SelectedGoodsStr"), Goods.JICI);
            String goodsId = req.str("goods_id").trim();
            if (!goodsId.isEmpty()) {
                Goods.Item it = s.part(Goods.class).need(me.store_id, goodsId, Goods.JICI);
                double num = "1".equals(req.str("isDel")) ? 0 : Amounts.round(Amounts.parse(req.str("goods_num"), Double.NaN, "次数错误"));
                if (num < 0) {
                    return Reply.fail("次数错误");
                }
                if (num > ms.countLeft(m, it.id) + 0.0001) {
                    return Reply.fail("剩余次数不足");
                }
                Checkout.Line line = null;
                for (Checkout.Line l : lines) {
                    if (l.item == it) {
                        line = l;
                    }
                }
                if (line == null && num > 0) {
                    line = new Checkout.Line();
                    line.item = it;
                    lines.add(line);
                }
                if (line != null) {
                    line.num = num;
                }
            }
            // A goods just set to 0 stays among the lines answered (at 0), not in the string.
            List<Object> rows = new ArrayList<>();
            for (Checkout.Line l : lines) {
                rows.add(Json.obj("goods_id", String.valueOf(l.item.id), "goods_name", l.item.name,
                        "goods_num", Amounts.num(l.num), "count", Amounts.num(ms.countLeft(m, l.item.id)),
                        "employee_name", Checkout.employeeNames(s, l.emp), "employee_str", l.emp));
            }
            lines.removeIf(l -> l.num <= 0);
            return Reply.ok(Json.obj("OrderInfo", Json.obj("SelectedGoodsStr", Checkout.cartString(lines)), "GoodsList", rows));
        });

        // Sets the employees (SelectedEmployeeStr) of goods SelectedGoodsId in SelectedGoodsStr;
        // data.list is the new string.
        r.auth("api.php/Commission/addSelectedEmployee.html", (req, me) -> {
            List<Checkout.Line> lines = Checkout.cart(s, me.store_id, req.str("SelectedGoodsStr"), null);
            String emp = req.str("SelectedEmployeeStr").trim();
            Checkout.commissions(s, me, emp);
            boolean found = false;
            for (Checkout.Line l : lines) {
                if (String.valueOf(l.item.id).equals(req.str("SelectedGoodsId").trim())) {
                    l.emp = emp;
                    found = true;
                }
            }
            if (!found) {
                return Reply.fail("商品不在已选列表中");
            }
            return Reply.ok(Json.obj("list", Checkout.cartString(lines)));
        });

        r.auth("api.php/Order/CreateJiciOrder.html", (req, me) -> {
            ConsumeApi.may(me, "8", "计次消费");
            Members.Member m = Checkout.needMember(s, me, req.str("member_id"));
            List<Checkout.Line> lines = Checkout.cart(s, me.store_id, req.str("orderInfo[SelectedGoodsStr]"), Goods.JICI);
            if (lines.isEmpty()) {
                return Reply.fail("还未选择扣次商品");
            }
            Map<Goods.Item, Double> need = new LinkedHashMap<>();
            for (Checkout.Line l : lines) {
                need.merge(l.item, l.num, Double::sum);
            }
            for (Map.Entry<Goods.Item, Double> e : need.entrySet()) {
                if (ms.countLeft(m, e.getKey().id) + 0.0001 < e.getValue()) {
                    return Reply.fail("剩余次数不足：" + e.getKey().name);
                }
            }
            List<Orders.Commission> commissions = new ArrayList<>();
            for (Checkout.Line l : lines) {
                commissions.addAll(Checkout.commissions(s, me, l.emp));
            }
            Orders.Order o = orders.create(s, me, Orders.JICI_CONSUME, m.id);
            o.pay_type = "jici";
            o.commissions.addAll(commissions);
            Sales.Extra e = s.part(Sales.class).extra(o.tid);
            e.order_num = orders.list(me.store_id, null).size();
            e.consume_again = Checkout.consumeAgain(req);
            double total = 0;
            for (Checkout.Line l : lines) {
                o.lines.add(Checkout.orderLine(l));
                total += l.item.shop_price * l.num;
            }
            o.total = Amounts.round(total);
            for (Map.Entry<Goods.Item, Double> n : need.entrySet()) {
                for (Map.Entry<Members.CountItem, Double> c : ms.useCount(m, n.getKey().id, n.getValue()).entrySet()) {
                    e.counts.put(c.getKey(), -c.getValue());
                }
            }
            List<String> used = new ArrayList<>();
            for (Map.Entry<Goods.Item, Double> n : need.entrySet()) {
                used.add(n.getKey().name + Amounts.num(n.getValue()) + "次");
            }
            Checkout.notify(s, me.store_id, "Consume", m, "本次扣次" + String.join("，", used) + "，订单" + o.tid);
            return Checkout.made("扣次成功", o);
        });
    }
}
