/* Part of the stand-in for the app's backend (stubs/server): orders, members and the store as the receipt answers and the order pages show them. */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The print answers (RECEIVABLES_ORDER_PRINT, MEMBER_RECHARGE_ORDER_PRINT, GIFT_ORDER_PRINT,
 * GUADAN_ORDER_PRINT) carry data.order_info, data.member_info and data.store_info; the receipt
 * makers read them. member_info is an empty object for a walk-in customer (the makers test its
 * card_no / member_points for null). The template is data/print_template.json with the store's name.
 */
final class Receipts {

    private Receipts() {
    }

    /** The text the receipts print for a pay type ("现金实收" makes them print cash and change). */
    static String payText(String type) {
        switch (type == null ? "" : type) {
            case "cash": return "现金实收";
            case "balance": return "余额支付";
            case "bank": return "银行卡支付";
            case "wechat": return "微信支付";
            case "alipay": return "支付宝支付";
            default: return Orders.payTypeName(type);
        }
    }

    /** data.store_info. */
    static Map<String, Object> store(State s, int storeId) {
        Store st = s.stores.get(storeId);
        Sales sales = s.part(Sales.class);
        String logo = sales.logos.getOrDefault(storeId, "");
        return Json.obj("store_id", String.valueOf(storeId), "sub_store_id", "0", "store_name", st.store_name,
                "username", st.username, "enter_time", st.enter_time, "create_time", st.enter_time,
                "industry_name", st.industry_name, "industry_code", st.industry_code, "regist_phone", st.regist_phone,
                "store_phone", st.regist_phone, "store_logo", logo, "deadline_time", sales.deadline(s, st),
                "store_num", st.store_num, "is_sub_store", "0", "store_address", "", "remark", "");
    }

    /** data.member_info: the member's head plus member_jici (count cards left); {} for a walk-in. */
    static Map<String, Object> member(State s, Integer memberId) {
        Members ms = s.part(Members.class);
        Members.Member m = memberId == null ? null : ms.members.get(memberId);
        if (m == null) {
            return Json.obj();
        }
        Map<String, Object> h = ms.head(s, m);
        h.put("member_jici", countsText(ms, m));
        return h;
    }

    /** "洗车:3次，护理:1次" — the member's count cards left. */
    static String countsText(Members ms, Members.Member m) {
        List<String> parts = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (Members.CountItem c : ms.liveCounts(m)) {
            if (!seen.contains(c.goods_id)) {
                seen.add(c.goods_id);
                parts.add(c.goods_name + ":" + Amounts.num(ms.countLeft(m, c.goods_id)) + "次");
            }
        }
        return String.join("，", parts);
    }

    /** data.order_info of an order of any kind. */
    static Map<String, Object> order(State s, Orders.Order o) {
        Members ms = s.part(Members.class);
        Sales.Extra e = s.part(Sales.class).extras.getOrDefault(o.tid, new Sales.Extra());
        Members.Member m = o.member_id == null ? null : ms.members.get(o.member_id);
        Goods g = s.part(Goods.class);
        List<Object> goods = new ArrayList<>();
        double num = 0;
        for (Orders.Line l : o.lines) {
            Goods.Item it = Goods.PUTONG.equals(l.goods_type) || Goods.JICI.equals(l.goods_type) ? g.items.get(l.goods_id) : null;
            num += l.num;
            String unitPrice = Amounts.money(l.num == 0 ? l.amount : l.amount / l.num);
            goods.add(Json.obj("goods_id", String.valueOf(l.goods_id), "goods_name", l.goods_name, "goods_sku", l.sku,
                    "unit", it == null ? "" : g.unitName(it), "shop_price", Amounts.money(l.price),
                    "shop_discount_price", unitPrice, "discount_price", Amounts.money(l.price * l.num - l.amount),
                    "goods_num", Amounts.num(l.num), "goods_type", l.goods_type, "print_price_type", "PrintShopPrice",
                    "tid", o.tid));
        }
        boolean refunded = Orders.REFUNDED.equals(o.status);
        return Json.obj("id", o.tid, "tid", o.tid, "order_num", String.valueOf(e.order_num),
                "consume_time", o.create_time, "create_time", o.create_time,
                "create_id", String.valueOf(o.employee_id), "create_name", o.employee_name,
                "CommissionName", Checkout.commissionNames(o),
                "member_id", m == null ? "0" : String.valueOf(m.id), "card_no", m == null ? "" : m.card_no,
                "member_name", m == null ? "散客" : m.member_name, "member_phone", m == null ? "" : m.member_tel,
                "level_name", m == null ? "" : ms.level(s, m).level_name,
                "z_goods_price", Amounts.money(o.total), "s_payment", Amounts.money(o.total),
                "z_goods_discount_price", Amounts.money(o.total - e.discount_price),
                "z_discount_price", Amounts.money(o.total - e.discount_price),
                "discount_price", Amounts.money(e.discount_price + e.activity_price),
                "discount_id", e.discount_id, "discount_content", e.discount_title,
                "coupon_price", Amounts.money(e.coupon_price), "coupon_content", e.coupon_no,
                "payment", Amounts.money(o.payment), "payment_type", payText(o.pay_type),
                "cash_price", Amounts.money(e.cash_price), "cash_change_price", Amounts.money(e.cash_change),
                "point", String.valueOf(e.points_earned), "points_replace_points", String.valueOf(e.points_used),
                "points_replace_price", Amounts.money(e.points_price), "give_price", Amounts.money(e.give_price),
                "fangfei", Amounts.money(e.fangfei), "remark", o.remark,
                "recharge_type", e.plan_name, "Strrecharge_type", Orders.kindName(o.kind) + (e.plan_name.isEmpty() ? "" : "（" + e.plan_name + "）"),
                "Strconsume_type", Orders.kindName(o.kind), "z_goods_num", (int) Math.round(num),
                "status", o.status, "is_refund", refunded ? "1" : "0", "IsRefund", refunded, "OrderRefund", refunded,
                "isShowGoodsList", !goods.isEmpty(), "GoodsList", goods);
    }

    /** The answer of the print endpoints for an order of the store. */
    static Map<String, Object> print(State s, Orders.Order o) {
        return Json.obj("order_info", order(s, o), "member_info", member(s, o.member_id), "store_info", store(s, o.store_id));
    }

    /** data.info of PRINT_SMALL_TICKET for template_type (ReceiptConsume, ReceiptRecharge, ReceiptOtherRecharge, ReceiptGift). */
    static Map<String, Object> template(State s, Employee me, String type) {
        Map<String, Object> t = s.readDataObject("print_template.json");
        Store st = s.storeOf(me);
        String name;
        switch (type) {
            case "ReceiptRecharge": name = "充值小票"; break;
            case "ReceiptOtherRecharge": name = "计次充值小票"; break;
            case "ReceiptGift": name = "礼品兑换小票"; break;
            default: name = "消费小票"; break;
        }
        t.put("id", "1");
        t.put("store_id", String.valueOf(me.store_id));
        t.put("sub_store_id", "0");
        t.put("template_type", type);
        t.put("store_name", st.store_name);
        t.put("receipt_name", name);
        t.put("receipt_phone", st.regist_phone);
        t.put("receipt_image", s.part(Sales.class).logos.getOrDefault(me.store_id, ""));
        t.put("employee_id", String.valueOf(me.id));
        t.put("status", "1");
        return t;
    }
}
