/* Part of the stand-in for the app's backend (stubs/server): pricing a cart and taking a payment, shared by consumption, count cards, recharge and hanging orders. */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart string the app builds: entries {@code goods_id|goods_num|goods_type[|emp]} joined by
 * ",", emp = employee entries joined by "-", each {@code id/status/scale/price} (goods) or
 * {@code id/scale/price} (order). The goods' own kind counts, not the goods_type sent (the app
 * sends "Jici" for some plain goods). Amounts: goods at shop price → member price (the level's
 * discount) → less the discount activity and the coupon → plus the room fee → less the points used.
 */
final class Checkout {

    static final List<String> PAY_TYPES = List.of("balance", "cash", "bank", "wechat", "alipay");

    private Checkout() {
    }

    /** A cart entry, priced. */
    static final class Line {
        Goods.Item item;
        double num;
        String emp = "";
        /** Shop price, member price per unit, and the line's amount at member price. */
        double price;
        double unit;
        double amount;
    }

    /** A priced cart. */
    static final class Priced {
        final List<Line> lines = new ArrayList<>();
        double goods;
        double discounted;
        Sales.Activity activity;
        double activityPrice;
        String couponNo = "";
        Sales.Coupon coupon;
        double couponPrice;
        double fangfei;
        double payment;
    }

    /** Points used and earned on an amount. */
    static final class Points {
        long use;
        double usePrice;
        double before;
        double after;
        long earn;
        long coverAll;
    }

    /** The cart entries; empty entries and entries with no quantity are skipped, an unknown goods id is refused. */
    static List<Line> cart(State s, int storeId, String str, String onlyKind) {
        Goods g = s.part(Goods.class);
        List<Line> lines = new ArrayList<>();
        for (String entry : str.split(",")) {
            String[] f = entry.trim().split("\\|", -1);
            if (f[0].trim().isEmpty()) {
                continue;
            }
            Line l = new Line();
            l.item = g.need(storeId, f[0], null);
            if (onlyKind != null && !onlyKind.equals(l.item.kind)) {
                throw Reply.refuse(Goods.JICI.equals(onlyKind) ? "只能选择计次商品：" + l.item.name : "不能选择计次商品：" + l.item.name);
            }
            l.num = Amounts.round(Amounts.parse(f.length > 1 ? f[1] : "", Double.NaN, "商品数量错误"));
            l.emp = f.length > 3 ? f[3].trim() : "";
            if (l.num > 0) {
                lines.add(l);
            } else if (l.num < 0) {
                throw Reply.refuse("商品数量错误");
            }
        }
        return lines;
    }

    /** The normalized cart string of these lines. */
    static String cartString(List<Line> lines) {
        List<String> parts = new ArrayList<>();
        for (Line l : lines) {
            parts.add(l.item.id + "|" + Amounts.num(l.num) + "|" + l.item.kind + (l.emp.isEmpty() ? "" : "|" + l.emp));
        }
        return String.join(",", parts);
    }

    /** The order line of this cart line: at shop price, with its amount (0 for a line that was not priced). */
    static Orders.Line orderLine(Line l) {
        Orders.Line ol = new Orders.Line();
        ol.goods_id = l.item.id;
        ol.goods_type = l.item.kind;
        ol.goods_name = l.item.name;
        ol.sku = l.item.sku;
        ol.num = l.num;
        ol.price = l.item.shop_price;
        ol.amount = l.amount;
        return ol;
    }

    /** The member with this id ("0" or blank = walk-in, null); refuses a card that cannot be used. */
    static Members.Member member(State s, Employee me, String id) {
        String t = id == null ? "" : id.trim();
        if (t.isEmpty() || "0".equals(t)) {
            return null;
        }
        Members ms = s.part(Members.class);
        Members.Member m = ms.need(me.store_id, t);
        if (!ms.usable(m)) {
            throw Reply.refuse(ms.expired(m) ? "会员已过期" : "2".equals(m.ml_status) ? "会员已锁定" : "会员已挂失");
        }
        return m;
    }

    /** The member with this id; refuses a walk-in ("请选择会员") and a card that cannot be used. */
    static Members.Member needMember(State s, Employee me, String id) {
        Members.Member m = member(s, me, id);
        if (m == null) {
            throw Reply.refuse("请选择会员");
        }
        return m;
    }

    /**
     * Prices the lines (or, with {@code plain} ≥ 0, a plain amount) for member {@code m} (null =
     * walk-in) with discount activity {@code discountId} and coupon {@code couponNo} ("0"/"" = none).
     * An unusable coupon is priced 0 (the app reads coupon_price "0" as "coupon invalid"). An
     * activity is reached by the amount before the member price, as the app's activity popup
     * decides; it takes its amount off the member price.
     */
    static Priced price(State s, int storeId, Members.Member m, List<Line> lines, double plain,
                        String discountId, String couponNo, double fangfei) {
        Sales sales = s.part(Sales.class);
        double rate = m == null ? 1 : s.part(Members.class).level(s, m).discount / 100.0;
        Priced p = new Priced();
        for (Line l : lines) {
            l.price = l.item.shop_price;
            l.unit = Amounts.round(l.price * rate);
            l.amount = Amounts.round(l.unit * l.num);
            p.goods += l.price * l.num;
            p.discounted += l.amount;
            p.lines.add(l);
        }
        if (plain >= 0) {
            p.goods = plain;
            p.discounted = plain * rate;
        }
        p.goods = Amounts.round(p.goods);
        p.discounted = Amounts.round(p.discounted);
        String d = discountId == null ? "" : discountId.trim();
        if (!d.isEmpty() && !"0".equals(d)) {
            p.activity = Sales.byId(sales.discounts(s, storeId), d);
            if (p.activity == null) {
                throw Reply.refuse("优惠活动不存在");
            }
            if (p.goods + 0.0001 < p.activity.full_price) {
                throw Reply.refuse("未达到活动金额，无法参加该活动");
            }
            p.activityPrice = Amounts.round(Math.min(p.activity.free_price, p.discounted));
        }
        String c = couponNo == null ? "" : couponNo.trim();
        if (!c.isEmpty() && !"0".equals(c)) {
            p.couponNo = c;
            Sales.Coupon coupon = sales.coupons.get(c);
            double base = p.discounted - p.activityPrice;
            if (coupon != null && m != null && coupon.store_id == storeId && coupon.member_id == m.id
                    && sales.usable(coupon) && base + 0.0001 >= coupon.full_price) {
                p.coupon = coupon;
                p.couponPrice = Amounts.round(Math.min(coupon.free_price, base));
            }
        }
        p.fangfei = Amounts.round(Math.max(0, fangfei));
        p.payment = Amounts.round(Math.max(0, p.discounted - p.activityPrice - p.couponPrice) + p.fangfei);
        return p;
    }

    /** data.OrderInfo and data.GoodsList as CreateSelectedGoodsModel reads them. */
    static Map<String, Object> selected(State s, Priced p) {
        Goods g = s.part(Goods.class);
        double putong = 0;
        double jici = 0;
        int putongLines = 0;
        int jiciLines = 0;
        List<Object> rows = new ArrayList<>();
        for (Line l : p.lines) {
            boolean isPutong = Goods.PUTONG.equals(l.item.kind);
            if (isPutong) {
                putong += l.num;
                putongLines++;
            } else {
                jici += l.num;
                jiciLines++;
            }
            rows.add(Json.obj("goods_id", String.valueOf(l.item.id), "goods_sku", l.item.sku, "goods_name", l.item.name,
                    "unit", g.unitName(l.item), "shop_price", Amounts.money(l.price),
                    "shop_discount_price", Amounts.money(l.unit), "discount_price", Amounts.money(l.price - l.unit),
                    "goods_num", Amounts.num(l.num), "goods_type", l.item.kind,
                    "goods_category_parent_id", String.valueOf(g.topCategory(l.item)),
                    "goods_category_child_id", String.valueOf(l.item.category_id), "goods_image", l.item.image,
                    "may_use_stock", isPutong ? g.stock(l.item) : 9999,
                    "emplyeeStr", l.emp, "emplyeeName", employeeNames(s, l.emp)));
        }
        Map<String, Object> info = Json.obj(
                "discount", Amounts.money(p.goods - p.discounted), "z_goods_price", Amounts.money(p.goods),
                "can_discount_price", Amounts.money(p.discounted), "no_discount_price", "0.00",
                "z_goods_discount_price", Amounts.money(p.discounted), "z_discount_price", Amounts.money(p.discounted),
                "discount_id", p.activity == null ? "0" : p.activity.id,
                "discount_price", Amounts.money(p.activityPrice),
                "PutongGoodsNum", Amounts.num(putong), "PutongGoodsPackageNum", String.valueOf(putongLines),
                "JiciGoodsNum", Amounts.num(jici), "JiciGoodsPackageNum", String.valueOf(jiciLines),
                "ZGoodsNum", Amounts.num(putong + jici), "SelectedGoodsStr", cartString(p.lines),
                "coupon_error", !p.couponNo.isEmpty() && p.coupon == null ? "优惠券不存在或不可用" : "",
                "coupon_price", couponPrice(p), "fangfei", Amounts.money(p.fangfei),
                "payment", Amounts.money(p.payment));
        return Json.obj("OrderInfo", info, "GoodsList", rows);
    }

    /** "0" when no usable coupon was given (the app's "coupon invalid"), else the amount. */
    static String couponPrice(Priced p) {
        return p.coupon == null ? "0" : Amounts.money(p.couponPrice);
    }

    /**
     * Points on {@code before} for member {@code m}: {@code useText} points used to pay (each
     * level's arrived_amount points pay 1 yuan; never more than covers the amount), and the points
     * earned on the rest (the level's consumption_points, or recharge_points, per yuan).
     */
    static Points points(State s, Members.Member m, double before, String useText, boolean recharge) {
        Points pt = new Points();
        pt.before = Amounts.round(before);
        double use = Amounts.parse(useText, 0, "积分数量错误");
        if (use < 0) {
            throw Reply.refuse("积分不能为负数");
        }
        pt.use = (long) Math.floor(use);
        if (m == null) {
            if (pt.use > 0) {
                throw Reply.refuse("散客不能使用积分");
            }
            pt.after = pt.before;
            return pt;
        }
        Members.Level l = s.part(Members.class).level(s, m);
        boolean on = "1".equals(l.is_points);
        double perYuan = l.arrived_amount > 0 ? l.arrived_amount : 100;
        pt.coverAll = (long) Math.ceil(pt.before * perYuan - 0.0001);
        if (pt.use > 0) {
            if (!on) {
                throw Reply.refuse("该会员等级未开启积分");
            }
            if (pt.use > m.points) {
                throw Reply.refuse("积分不足");
            }
            pt.use = Math.min(pt.use, pt.coverAll);
            pt.usePrice = Math.min(pt.before, Math.floor(pt.use / perYuan * 100 + 0.0001) / 100);
        }
        pt.after = Amounts.round(pt.before - pt.usePrice);
        pt.earn = earned(s, m, pt.after, recharge);
        return pt;
    }

    /** Points earned for paying {@code amount}. */
    static long earned(State s, Members.Member m, double amount, boolean recharge) {
        if (m == null) {
            return 0;
        }
        Members.Level l = s.part(Members.class).level(s, m);
        if (!"1".equals(l.is_points)) {
            return 0;
        }
        return (long) Math.floor(amount * (recharge ? l.recharge_points : l.consumption_points) + 0.0001);
    }

    /** The data of CONSUMPTION_GET_POINT / RECHARGE_GET_POINT (IntegralMortgageModel). */
    static Map<String, Object> pointsData(Members.Member m, Points pt) {
        return Json.obj("points", String.valueOf(pt.earn), "payment", Amounts.money(pt.after),
                "special_points", m == null ? "0" : String.valueOf(m.points), "price_points", String.valueOf(pt.coverAll),
                "points_replace_before_payment", Amounts.money(pt.before),
                "points_replace_price", Amounts.money(pt.usePrice), "points_replace_points", String.valueOf(pt.use),
                "consumption_points", pt.earn > 0 || pt.use > 0 ? "1" : "0", "coupon_error", "");
    }

    /**
     * The employees of an employee string ("id/status/scale/price-..." or "id/scale/price-...";
     * the last field is the commission). Refuses an employee of another store.
     */
    static List<Orders.Commission> commissions(State s, Employee me, String str) {
        List<Orders.Commission> list = new ArrayList<>();
        for (String part : (str == null ? "" : str).split("-")) {
            String[] f = part.trim().split("/");
            int id = Goods.parseId(f[0]);
            if (f[0].trim().isEmpty() || id == 0) {
                continue;
            }
            Employee e = s.employees.get(id);
            if (e == null || e.store_id != me.store_id) {
                throw Reply.refuse("提成员工不存在");
            }
            Orders.Commission c = new Orders.Commission();
            c.employee_id = id;
            c.employee_name = e.employee_name;
            c.amount = f.length >= 3 ? Amounts.round(Amounts.parse(f[f.length - 1], 0, "提成金额错误")) : 0;
            list.add(c);
        }
        return list;
    }

    /** The names of an employee string, "(指)" after an appointed one (id/1/scale/price). */
    static String employeeNames(State s, String str) {
        List<String> names = new ArrayList<>();
        for (String part : (str == null ? "" : str).split("-")) {
            String[] f = part.trim().split("/");
            Employee e = s.employees.get(Goods.parseId(f[0]));
            if (e != null) {
                names.add(e.employee_name + (f.length == 4 && "1".equals(f[1]) ? "(指)" : ""));
            }
        }
        return String.join(",", names);
    }

    /** The employees' names of an order's commissions. */
    static String commissionNames(Orders.Order o) {
        List<String> names = new ArrayList<>();
        for (Orders.Commission c : o.commissions) {
            if (!names.contains(c.employee_name)) {
                names.add(c.employee_name);
            }
        }
        return String.join(",", names);
    }

    /** The reminder day the app sends (with or without quotes in the keys), or "". */
    static String consumeAgain(Req req) {
        String v = req.get("sendConsumeInfo['consume_again_time']");
        if (v == null) {
            v = req.get("sendConsumeInfo[consume_again_time]");
        }
        String d = Amounts.date(v);
        return d == null ? "" : d;
    }

    /**
     * Takes the payment for a priced cart and records the order: payInfo[payment_type] (balance
     * needs a member, checks the pay password balance_password and the balance; cash needs
     * payInfo[cash_price] ≥ the amount), payment (the amount; another amount than the server's only
     * for the boss or when is_edit_payment is "1"), points_replace_points, remark,
     * SelectedEmployeeStr, the reminder. Plain goods' stock falls, points are used and earned, the
     * coupon is used. Everything is checked before anything changes.
     */
    static Orders.Order pay(State s, Employee me, Req req, String kind, Members.Member m, Priced p, boolean rechargePoints) {
        Sales sales = s.part(Sales.class);
        Members ms = s.part(Members.class);
        Goods g = s.part(Goods.class);
        Orders orders = s.part(Orders.class);

        String type = req.str("payInfo[payment_type]").trim();
        if (!PAY_TYPES.contains(type)) {
            throw Reply.refuse("请选择支付方式");
        }
        if ("balance".equals(type) && m == null) {
            throw Reply.refuse("散客不能使用余额支付");
        }
        if (!p.couponNo.isEmpty() && p.coupon == null) {
            throw Reply.refuse("优惠券不存在或不可用");
        }
        Points pt = points(s, m, p.payment, req.str("points_replace_points"), rechargePoints);
        double payment = Amounts.round(Amounts.parse(req.str("payment"), pt.after, "应收金额错误"));
        if (payment < 0) {
            throw Reply.refuse("应收金额不能小于0");
        }
        if (Math.abs(payment - pt.after) > 0.004 && !me.is_super && !"1".equals(sales.pay(s, "is_edit_payment"))) {
            throw Reply.refuse("应收金额与订单金额不一致");
        }
        Map<Goods.Item, Double> need = new LinkedHashMap<>();
        for (Line l : p.lines) {
            if (Goods.PUTONG.equals(l.item.kind)) {
                need.merge(l.item, l.num, Double::sum);
            }
        }
        for (Map.Entry<Goods.Item, Double> e : need.entrySet()) {
            if (g.stock(e.getKey()) + 0.0001 < e.getValue()) {
                throw Reply.refuse("库存不足：" + e.getKey().name);
            }
        }
        double tendered = payment;
        if ("balance".equals(type)) {
            if (!ms.payPasswordOk(m, req.str("balance_password"))) {
                throw Reply.refuse("支付密码错误");
            }
            if (m.balance + 0.0001 < payment) {
                throw Reply.refuse("余额不足");
            }
        } else if ("cash".equals(type)) {
            tendered = Amounts.round(Amounts.parse(req.str("payInfo[cash_price]"), payment, "实收金额错误"));
            if (tendered + 0.004 < payment) {
                throw Reply.refuse("实收金额不能少于应收金额");
            }
        }
        List<Orders.Commission> commissions = commissions(s, me, req.str("SelectedEmployeeStr"));
        for (Line l : p.lines) {
            commissions.addAll(commissions(s, me, l.emp));
        }

        Orders.Order o = orders.create(s, me, kind, m == null ? null : m.id);
        o.pay_type = type;
        o.total = Amounts.round(p.goods + p.fangfei);
        o.payment = payment;
        o.remark = req.str("remark");
        o.commissions.addAll(commissions);
        for (Line l : p.lines) {
            o.lines.add(orderLine(l));
            if (Goods.PUTONG.equals(l.item.kind)) {
                g.sell(s, me, l.item, l.num, l.unit, o.tid);
            }
        }
        Sales.Extra e = sales.extra(o.tid);
        e.order_num = orders.list(me.store_id, null).size();
        e.discount_price = Amounts.round(p.goods - p.discounted);
        if (p.activity != null) {
            e.discount_id = p.activity.id;
            e.discount_title = p.activity.title;
            e.activity_price = p.activityPrice;
        }
        e.fangfei = p.fangfei;
        e.cash_price = tendered;
        e.cash_change = Amounts.round(tendered - payment);
        e.consume_again = consumeAgain(req);
        String source = Orders.kindName(kind);
        if ("balance".equals(type)) {
            ms.addBalance(m, -payment, source, o.tid);
        }
        if (pt.use > 0) {
            ms.addPoints(m, -pt.use, "积分抵现", o.tid);
            e.points_used = pt.use;
            e.points_price = pt.usePrice;
        }
        e.points_earned = earned(s, m, payment, rechargePoints);
        if (e.points_earned > 0) {
            ms.addPoints(m, e.points_earned, source, o.tid);
        }
        if (p.coupon != null) {
            p.coupon.used_tid = o.tid;
            e.coupon_no = p.coupon.coupon_no;
            e.coupon_price = p.couponPrice;
        }
        if (m != null && Orders.CONSUME_KINDS.contains(kind)) {
            e.issued_coupon = String.join(",", sales.issueCoupons(s, m, payment));
        }
        notify(s, me.store_id, Orders.CONSUME_KINDS.contains(kind) ? "Consume" : "Recharge", m,
                source + "，订单" + o.tid + "，金额" + Amounts.money(payment) + "元");
        return o;
    }

    /** "Sends" the member an SMS about an order when the store's switch of this view is on (printed, as all SMS). */
    static void notify(State s, int storeId, String view, Members.Member m, String text) {
        if (m == null || m.member_tel.isEmpty() || !"1".equals(s.part(Sales.class).sendStatus(s, storeId, view, "send_sms"))) {
            return;
        }
        Store st = s.stores.get(storeId);
        System.out.println("SMS to " + m.member_tel + ": 【" + (st == null ? "" : st.store_name) + "】尊敬的会员" + m.member_name
                + "，" + text + "。余额" + Amounts.money(m.balance) + "元，积分" + m.points + "。");
    }

    /** The answer of an order made: data.Tid (ReceivablesCreatOrderModel) and data.tid. */
    static Reply made(String message, Orders.Order o) {
        return Reply.ok(message, Json.obj("Tid", o.tid, "tid", o.tid, "ConsumeTime", o.create_time));
    }
}
