/* Part of the stand-in for the app's backend (stubs/server): recharge — stored value (plans, activities, points) and count cards bought. */
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MemberRechargeActivity with its plan fragments (PremiumRechargeFragment, PreferentiaActivitiesFragment,
 * FreeRechargeFragment), RechargeSuccessActivity; ConfirmJiciListActivity, RechargeReceivablesActivity,
 * JiciReceivableSuccessActivity. A recharge plan is recharge_type "" with recharge_id "0" (a free
 * amount; a gift amount only for the boss or when is_edit_free_price is "1"), "discount" with the
 * id of a recharge activity, or "premium" with the id of a rule of the member's level.
 */
final class RechargeApi {

    private static final Pattern VALIDITY_KEY = Pattern.compile("ValidityList\\[(\\d+)\\]\\[(\\w+)\\]");

    private RechargeApi() {
    }

    /** A resolved recharge plan. */
    private static final class Plan {
        double payment;
        double give;
        String name;
    }

    static void register(Router r, State s) {
        Sales sales = s.part(Sales.class);
        Members ms = s.part(Members.class);
        Orders orders = s.part(Orders.class);

        // Reserves the order number that CREATE_ORDER then uses.
        r.auth("api.php/RechargeOrder/InitOrder.html", (req, me) -> {
            ms.need(me.store_id, req.str("member_id"));
            String tid = orders.newTid(s);
            while (sales.reserved.containsKey(tid)) {
                tid = orders.newTid(s);
            }
            sales.reserved.put(tid, me.store_id);
            return Reply.ok(Json.obj("orderno", tid, "datetime", System.currentTimeMillis() / 1000,
                    "show_datetime", Json.now(), "create_name", me.employee_name));
        });

        r.auth("api.php/level/getMemberRechargeRuleList", (req, me) -> {
            Members.Level l = ms.level(s, me.store_id, Goods.parseId(req.str("level_id")));
            List<Object> list = new ArrayList<>();
            if (l != null) {
                for (Sales.Rule rule : sales.rules(s, me.store_id, l.level_name)) {
                    list.add(Json.obj("id", rule.id, "rule_content", ruleName(rule), "price", Amounts.money(rule.price),
                            "sending_price", Amounts.money(rule.sending_price),
                            "totle_price", Amounts.money(rule.price + rule.sending_price), "recharge_type", "premium"));
                }
            }
            return Reply.ok(Json.obj("list", list));
        });

        r.auth("api.php/Discount/getRechargeAvailableDiscountList.html", (req, me) -> {
            ms.need(me.store_id, req.str("member_id"));
            return Reply.ok(Json.obj("list", ConsumeApi.activityRows(sales.rechargeActivities(s, me.store_id), "送")));
        });

        // Points the recharge earns (the level's recharge_points per yuan paid).
        r.auth("api.php/Recharge/GetBalancePoint.html", (req, me) -> {
            Members.Member m = Checkout.needMember(s, me, req.str("member_id"));
            Plan p = plan(s, me, m, req);
            return Reply.ok(Json.obj("points", String.valueOf(Checkout.earned(s, m, p.payment, true)),
                    "payment", Amounts.money(p.payment), "give_price", Amounts.money(p.give),
                    "special_points", m.points, "price_points", 0,
                    "recharge_type", req.str("recharge_type"), "recharge_id", req.str("recharge_id")));
        });

        r.auth("api.php/RechargeOrder/CreateRechargeOrder.html", (req, me) -> {
            ConsumeApi.may(me, "9", "余额充值");
            Members.Member m = Checkout.needMember(s, me, req.str("member_id"));
            if (!"1".equals(ms.level(s, m).is_stored)) {
                return Reply.fail("该会员等级不能储值");
            }
            Plan p = plan(s, me, m, req);
            String type = req.str("payInfo[payment_type]");
            if (!List.of("cash", "bank", "wechat", "alipay").contains(type)) {
                return Reply.fail("请选择支付方式");
            }
            double tendered = p.payment;
            if ("cash".equals(type)) {
                tendered = Amounts.round(Amounts.parse(req.str("payInfo[cash_price]"), p.payment, "实收金额错误"));
                if (tendered + 0.004 < p.payment) {
                    return Reply.fail("实收金额不能少于充值金额");
                }
            }
            List<Orders.Commission> commissions = Checkout.commissions(s, me, req.str("SelectedEmployeeStr"));

            Orders.Order o = orders.create(s, me, Orders.RECHARGE, m.id);
            String orderno = req.str("orderno").trim();
            Integer reservedFor = sales.reserved.remove(orderno);
            if (reservedFor != null && reservedFor == me.store_id && !orders.orders.containsKey(orderno)) {
                orders.orders.remove(o.tid);
                o.tid = orderno;
                orders.orders.put(o.tid, o);
            }
            o.pay_type = type;
            o.total = p.payment;
            o.payment = p.payment;
            o.remark = req.str("remark");
            o.commissions.addAll(commissions);
            Sales.Extra e = sales.extra(o.tid);
            e.order_num = orders.list(me.store_id, null).size();
            e.give_price = p.give;
            e.plan_name = p.name;
            e.cash_price = tendered;
            e.cash_change = Amounts.round(tendered - p.payment);
            e.consume_again = Checkout.consumeAgain(req);
            ms.addBalance(m, p.payment + p.give, "会员充值", o.tid);
            e.points_earned = Checkout.earned(s, m, p.payment, true);
            if (e.points_earned > 0) {
                ms.addPoints(m, e.points_earned, "会员充值", o.tid);
            }
            Checkout.notify(s, me.store_id, "Recharge", m, "充值" + Amounts.money(p.payment) + "元"
                    + (p.give > 0 ? "，赠送" + Amounts.money(p.give) + "元" : "") + "，订单" + o.tid);
            return Checkout.made("充值成功", o);
        });

        // ---- count cards bought (counts go to the member's card)
        r.auth("api.php/Recharge/CreateSelectedGoods.html", (req, me) -> {
            Members.Member m = Checkout.member(s, me, req.str("member_id"));
            List<Checkout.Line> lines = Checkout.cart(s, me.store_id, req.str("SelectedGoodsStr"), Goods.JICI);
            return Reply.ok(Checkout.selected(s, Checkout.price(s, me.store_id, m, lines, -1, req.str("discount_id"),
                    req.str("coupon_num"), 0)));
        });
        r.auth("api.php/Recharge/GetPoint.html", (req, me) -> ConsumeApi.pointsReply(s, me, req, true));

        // As a consumption order (Checkout.pay), plus ValidityList[i][goods_id|validity_type|
        // validity_day|start_time|end_time]: permanent, appoint (through end_time) or day (days from today).
        r.auth("api.php/RechargeOrder/CreateJiciOrder.html", (req, me) -> {
            ConsumeApi.may(me, "10", "计次充值");
            Members.Member m = Checkout.needMember(s, me, req.str("member_id"));
            List<Checkout.Line> lines = Checkout.cart(s, me.store_id, req.str("orderInfo[OrderInfo][SelectedGoodsStr]"), Goods.JICI);
            if (lines.isEmpty()) {
                return Reply.fail("还未选择商品");
            }
            Map<Integer, String> ends = validities(req);
            Checkout.Priced p = Checkout.price(s, me.store_id, m, lines, -1,
                    req.str("orderInfo[discount_id]"), req.str("orderInfo[coupon_num]"), 0);
            Orders.Order o = Checkout.pay(s, me, req, Orders.JICI_RECHARGE, m, p, true);
            Sales.Extra e = sales.extra(o.tid);
            for (Checkout.Line l : lines) {
                Members.CountItem c = ms.addCount(m, l.item, l.num, ends.getOrDefault(l.item.id, ""), o.tid);
                e.counts.put(c, l.num);
            }
            return Checkout.made("收款成功", o);
        });

        r.auth("api.php/RechargeOrder/getRechargeOrderForPrinter.html", (req, me) ->
                Reply.ok(Receipts.print(s, ConsumeApi.order(orders, me, req))));
    }

    static String ruleName(Sales.Rule rule) {
        return "充" + Amounts.num(rule.price) + "送" + Amounts.num(rule.sending_price);
    }

    /** The plan of payment, give_price, recharge_id and recharge_type; refuses one that does not fit. */
    private static Plan plan(State s, Employee me, Members.Member m, Req req) {
        Sales sales = s.part(Sales.class);
        Plan p = new Plan();
        p.payment = Amounts.round(Amounts.parse(req.str("payment"), Double.NaN, "请输入充值金额"));
        String type = req.str("recharge_type").trim();
        String id = req.str("recharge_id").trim();
        if ("discount".equals(type)) {
            Sales.Activity a = Sales.byId(sales.rechargeActivities(s, me.store_id), id);
            if (a == null) {
                throw Reply.refuse("充值活动不存在");
            }
            if (p.payment + 0.0001 < a.full_price) {
                throw Reply.refuse("充值金额未达到活动金额");
            }
            p.give = a.free_price;
            p.name = a.title;
        } else if (type.isEmpty() && (id.isEmpty() || "0".equals(id))) {
            p.give = Amounts.round(Amounts.parse(req.str("give_price"), 0, "赠送金额错误"));
            if (p.give < 0) {
                throw Reply.refuse("赠送金额不能小于0");
            }
            if (p.give > 0 && !me.is_super && !"1".equals(sales.pay(s, "is_edit_free_price"))) {
                throw Reply.refuse("您没有设置赠送金额的权限");
            }
            p.name = "随意充值";
        } else {
            Sales.Rule rule = null;
            for (Sales.Rule x : sales.rules(s, me.store_id, s.part(Members.class).level(s, m).level_name)) {
                if (x.id.equals(id)) {
                    rule = x;
                }
            }
            if (rule == null) {
                throw Reply.refuse("充值规则不存在");
            }
            if (Math.abs(p.payment - rule.price) > 0.004) {
                throw Reply.refuse("充值金额与充值规则不符");
            }
            p.give = rule.sending_price;
            p.name = ruleName(rule);
        }
        if (p.payment <= 0) {
            throw Reply.refuse("充值金额必须大于0");
        }
        return p;
    }

    /** goods id → last valid day ("" = permanent) of ValidityList. */
    private static Map<Integer, String> validities(Req req) {
        Map<String, Map<String, String>> byIndex = new HashMap<>();
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            Matcher vm = VALIDITY_KEY.matcher(e.getKey());
            if (vm.matches()) {
                byIndex.computeIfAbsent(vm.group(1), k -> new HashMap<>()).put(vm.group(2), e.getValue());
            }
        }
        Map<Integer, String> ends = new HashMap<>();
        for (Map<String, String> v : byIndex.values()) {
            int goodsId = Goods.parseId(v.get("goods_id"));
            String type = v.getOrDefault("validity_type", "permanent");
            String end = "";
            if ("appoint".equals(type)) {
                end = Amounts.date(v.get("end_time"));
                if (end == null) {
                    throw Reply.refuse("请选择有效期");
                }
                if (end.compareTo(Amounts.today()) < 0) {
                    throw Reply.refuse("有效期已过");
                }
            } else if ("day".equals(type)) {
                double days = Amounts.parse(v.get("validity_day"), Double.NaN, "请填写有效天数");
                if (days < 1) {
                    throw Reply.refuse("有效天数必须大于0");
                }
                end = LocalDate.now().plusDays((long) days).toString();
            }
            ends.put(goodsId, end);
        }
        return ends;
    }
}
