/* Part of the stand-in for the app's backend (stubs/server): consumption — pricing the cart, discounts, coupons, points, commissions, quick and goods orders, notifications, receipts. */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ConfirmShopListActivity, CalculatorActivity, ReceivablesActivity (and GuadanReceivablesActivity
 * for the shared pricing calls), the discount/coupon/employee popups, the success screens. The
 * work is done by {@link Checkout}; this class reads the app's parameters.
 */
final class ConsumeApi {

    private ConsumeApi() {
    }

    static void register(Router r, State s) {
        Sales sales = s.part(Sales.class);
        Orders orders = s.part(Orders.class);

        // SelectedGoodsStr, member_id, discount_id, coupon_num; FangFei (room fee) and gid from a hanging order.
        r.auth("api.php/ConsumeMember/CreateSelectedGoods.html", (req, me) -> {
            Members.Member m = Checkout.member(s, me, req.str("member_id"));
            List<Checkout.Line> lines = Checkout.cart(s, me.store_id, req.str("SelectedGoodsStr"), null);
            return Reply.ok(Checkout.selected(s, Checkout.price(s, me.store_id, m, lines, -1, req.str("discount_id"),
                    req.str("coupon_num"), Amounts.parse(req.str("FangFei"), 0, "房费错误"))));
        });

        // A quick order's amount (price) at member price, less discount activity and coupon.
        r.auth("api.php/ConsumeMember/ManagePrice.html", (req, me) -> {
            Members.Member m = Checkout.member(s, me, req.str("member_id"));
            double price = Amounts.parse(req.str("price"), Double.NaN, "请输入收款金额");
            Checkout.Priced p = Checkout.price(s, me.store_id, m, new ArrayList<>(), price, req.str("discount_id"),
                    req.str("coupon_num"), 0);
            return Reply.ok(Json.obj("OrderInfo", Json.obj("z_goods_price", Amounts.money(p.goods),
                    "z_goods_discount_price", Amounts.money(p.discounted), "discount_price", Amounts.money(p.activityPrice),
                    "coupon_price", Checkout.couponPrice(p), "payment", Amounts.money(p.payment))));
        });

        // payment (before points), member_id, points_replace_points.
        r.auth("api.php/ConsumeMember/GetPoint.html", (req, me) -> pointsReply(s, me, req, false));

        r.auth("api.php/Discount/getCheckoutAvailableDiscountList.html", (req, me) -> {
            Checkout.member(s, me, req.str("member_id"));
            return Reply.ok(Json.obj("list", activityRows(sales.discounts(s, me.store_id), "减")));
        });

        r.auth("api.php/Coupon/MemberCouponSearchList.html", (req, me) -> {
            Members.Member m = Checkout.member(s, me, req.str("member_id"));
            List<Object> list = new ArrayList<>();
            if (m != null) {
                for (Sales.Coupon c : sales.usableCoupons(me.store_id, m.id)) {
                    list.add(Json.obj("id", c.coupon_no, "coupon_no", c.coupon_no, "coupon_title", c.title,
                            "coupon_content", "满" + Amounts.num(c.full_price) + "元减" + Amounts.num(c.free_price) + "元",
                            "validity_start", c.validity_start, "validity_end", c.validity_end));
                }
            }
            return Reply.ok(Json.obj("list", list));
        });

        // ---- employees and their commissions
        r.auth("api.php/Commission/getEmplyeeListForConsume.html", (req, me) -> Reply.ok(Json.obj("list", employees(s, me))));
        r.auth("api.php/Commission/getEmplyeeListForGoods.html", (req, me) -> Reply.ok(Json.obj("list", employees(s, me))));
        r.auth("api.php/Commission/getEmplyeeListForRecharge.html", (req, me) -> Reply.ok(Json.obj("list", employees(s, me))));
        // An amount's commission at scale 100: the store's consumption (or recharge) percentage.
        r.auth("api.php/Commission/SelectedEmployeeListForQuick.html", (req, me) ->
                commission(s, me, req, Amounts.parse(req.str("price"), 0, "金额错误") * sales.number(s, "consume_commission_percent") / 100));
        r.auth("api.php/Commission/SelectedEmployeeListForRecharge.html", (req, me) ->
                commission(s, me, req, Amounts.parse(req.str("price"), 0, "金额错误") * sales.number(s, "recharge_commission_percent") / 100));
        // A goods line's commission: the goods' reward × goods_num, at scale 100 (is_default) or at
        // the scale of SelectedEmployeeStr "id/status/scale/price" (is_change).
        r.auth("api.php/Commission/SelectedEmployeeList", (req, me) -> {
            Goods.Item it = s.part(Goods.class).need(me.store_id, req.str("goods_id"), null);
            double num = Amounts.parse(req.str("goods_num"), 1, "商品数量错误");
            double scale = 100;
            if ("1".equals(req.str("is_change"))) {
                String[] f = req.str("SelectedEmployeeStr").split("/");
                scale = f.length == 4 ? Amounts.parse(f[2], 100, "提成比例错误") : 100;
            }
            return commission(s, me, req, it.reward * num * scale / 100);
        });

        // ---- orders
        r.auth("api.php/Order/CreateQuickOrder.html", (req, me) -> {
            may(me, "5", "快速消费");
            Members.Member m = Checkout.member(s, me, req.str("member_id"));
            double price = Amounts.parse(req.str("orderInfo[OrderInfo][z_goods_discount_price]"), Double.NaN, "请输入收款金额");
            if (price <= 0) {
                return Reply.fail("收款金额必须大于0");
            }
            Checkout.Priced p = Checkout.price(s, me.store_id, m, new ArrayList<>(), price,
                    req.str("orderInfo[discount_id]"), req.str("orderInfo[coupon_num]"), 0);
            return Checkout.made("收款成功", Checkout.pay(s, me, req, Orders.QUICK, m, p, false));
        });
        r.auth("api.php/Order/CreatePutongOrder.html", (req, me) -> {
            may(me, "6", "商品消费");
            Members.Member m = Checkout.member(s, me, req.str("member_id"));
            List<Checkout.Line> lines = Checkout.cart(s, me.store_id, req.str("orderInfo[OrderInfo][SelectedGoodsStr]"), null);
            if (lines.isEmpty()) {
                return Reply.fail("未选中商品");
            }
            Checkout.Priced p = Checkout.price(s, me.store_id, m, lines, -1,
                    req.str("orderInfo[discount_id]"), req.str("orderInfo[coupon_num]"), 0);
            return Checkout.made("收款成功", Checkout.pay(s, me, req, Orders.CONSUME, m, p, false));
        });

        // ---- notification switches: send_view Consume / Recharge / Points
        r.auth("api.php/Common/getSendStatus.html", (req, me) -> {
            String view = view(req);
            return Reply.ok(Json.obj("info", Json.obj("send_view", view,
                    "send_sms_status", sales.sendStatus(s, me.store_id, view, "send_sms"),
                    "send_wechat_status", sales.sendStatus(s, me.store_id, view, "send_wechat"))));
        });
        r.auth("api.php/Common/saveSendStatus.html", (req, me) -> {
            String view = view(req);
            String type = req.str("send_type");
            if (!"send_sms".equals(type) && !"send_wechat".equals(type)) {
                return Reply.fail("通知类型错误");
            }
            String status = req.str("send_status");
            if (!"1".equals(status) && !"0".equals(status)) {
                return Reply.fail("通知状态错误");
            }
            sales.setSendStatus(me.store_id, view, type, status);
            return Reply.ok("设置成功", null);
        });

        // ---- receipts
        r.auth("api.php/Receipt/getTemplateInfoByPc.html", (req, me) -> {
            String type = req.str("template_type");
            if (!List.of("ReceiptConsume", "ReceiptRecharge", "ReceiptOtherRecharge", "ReceiptGift").contains(type)) {
                return Reply.fail("小票类型错误");
            }
            return Reply.ok(Json.obj("info", Receipts.template(s, me, type)));
        });
        r.auth("api.php/Order/getOrderForPrinter.html", (req, me) -> Reply.ok(Receipts.print(s, order(orders, me, req))));
    }

    static Orders.Order order(Orders orders, Employee me, Req req) {
        Orders.Order o = orders.find(me.store_id, req.str("tid").trim());
        if (o == null) {
            throw Reply.refuse("订单不存在");
        }
        return o;
    }

    static void may(Employee me, String rule, String what) {
        if (!me.may(rule)) {
            throw Reply.refuse("您没有" + what + "的权限");
        }
    }

    private static String view(Req req) {
        String view = req.str("send_view");
        if (!List.of("Consume", "Recharge", "Points").contains(view)) {
            throw Reply.refuse("通知类型错误");
        }
        return view;
    }

    /** The data of a GET_POINT call: points used (points_replace_points) and earned on payment. */
    static Reply pointsReply(State s, Employee me, Req req, boolean recharge) {
        Members.Member m = Checkout.member(s, me, req.str("member_id"));
        double payment = Amounts.parse(req.str("payment"), Double.NaN, "金额错误");
        Checkout.Points pt = Checkout.points(s, m, payment, req.str("points_replace_points"), recharge);
        return Reply.ok(Checkout.pointsData(m, pt));
    }

    /** Activity rows (PreferentiaActivitiesModel): "满X元{verb}Y元". */
    static List<Object> activityRows(List<Sales.Activity> list, String verb) {
        List<Object> rows = new ArrayList<>();
        for (Sales.Activity a : list) {
            rows.add(Json.obj("id", a.id, "title", a.title, "date_type_contents", "长期有效",
                    "discount_contents", "满" + Amounts.num(a.full_price) + "元" + verb + Amounts.num(a.free_price) + "元",
                    "discount_content", Json.obj("full_price", Amounts.money(a.full_price), "free_price", Amounts.money(a.free_price),
                            "totle_price", Amounts.money(a.full_price + a.free_price)),
                    "is_click", true));
        }
        return rows;
    }

    /** The store's employees: [{id, employee_name}]. */
    static List<Object> employees(State s, Employee me) {
        List<Object> list = new ArrayList<>();
        for (Employee e : s.employees.values()) {
            if (e.store_id == me.store_id) {
                list.add(Json.obj("id", String.valueOf(e.id), "employee_name", e.employee_name, "station_name", ""));
            }
        }
        return list;
    }

    /** data.list[0].commission_price for employee_id (ShopEmployeeBean). */
    static Reply commission(State s, Employee me, Req req, double amount) {
        Employee e = s.employees.get(Goods.parseId(req.str("employee_id")));
        if (e == null || e.store_id != me.store_id) {
            return Reply.fail("员工不存在");
        }
        Map<String, Object> row = Json.obj("employee_id", String.valueOf(e.id), "employee_name", e.employee_name,
                "scale", "100", "commission_price", Amounts.money(amount));
        return Reply.ok(Json.obj("list", List.of(row)));
    }
}
