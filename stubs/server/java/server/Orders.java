/* Part of the stand-in for the app's backend (stubs/server): the orders of all stores, shared by the areas that make and list them. */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached with {@code s.part(Orders.class)}. An area that takes money or counts makes an order with
 * {@link #create} (order number, time, employee filled in; status {@link #PAID}), then fills the
 * amounts, lines and pay type. The member area lists them (MEMBER_CONSUME_RECORD: the consumption
 * kinds {@link #CONSUME_KINDS}; INTEGRAL_EXCHANGE_MEMBER: {@link #GIFT} orders with points &gt; 0).
 * <ul>
 * <li>kind: {@link #CONSUME} (goods), {@link #QUICK} (amount only), {@link #RECHARGE} (stored value),
 * {@link #JICI_RECHARGE} (count cards bought), {@link #JICI_CONSUME} (counts used), {@link #GIFT}
 * (gifts, free or for points), {@link #GUADAN} (hanging order), {@link #ROOM} (room/table),
 * {@link #CARD_FEE} (card opening or card change fee, made by the member area).</li>
 * <li>pay_type: "cash", "bank", "wechat", "alipay", "balance" (stored value), "jici" (counts),
 * "points"; {@link #payTypeName} gives the text the app shows.</li>
 * <li>total = amount before discounts (the app's s_payment), payment = amount paid; points = points
 * paid (a points exchange); lines = goods; commissions = employees' commission for this order.</li>
 * <li>status: {@link #PAID}, {@link #OPEN} (not settled yet, e.g. a hanging order), {@link #REFUNDED}.</li>
 * </ul>
 */
public final class Orders {

    public static final String CONSUME = "consume";
    public static final String QUICK = "quick";
    public static final String RECHARGE = "recharge";
    public static final String JICI_RECHARGE = "jici_recharge";
    public static final String JICI_CONSUME = "jici_consume";
    public static final String GIFT = "gift";
    public static final String GUADAN = "guadan";
    public static final String ROOM = "room";
    public static final String CARD_FEE = "card_fee";

    /** The kinds a member's consumption record lists. */
    public static final List<String> CONSUME_KINDS = List.of(CONSUME, QUICK, JICI_CONSUME, GUADAN, ROOM);

    public static final String PAID = "paid";
    public static final String OPEN = "open";
    public static final String REFUNDED = "refunded";

    /** One goods line. */
    public static final class Line {
        public int goods_id;
        /** Goods.PUTONG or Goods.JICI (or "gift"). */
        public String goods_type = "";
        public String goods_name = "";
        public String sku = "";
        public double num;
        public double price;
        /** Amount of the line after discounts. */
        public double amount;
    }

    /** One employee's commission on an order. */
    public static final class Commission {
        public int employee_id;
        public String employee_name = "";
        public double amount;
    }

    public static final class Order {
        public String tid;
        public String kind;
        public int store_id;
        /** Null for a walk-in customer. */
        public Integer member_id;
        public int employee_id;
        public String employee_name = "";
        public String pay_type = "";
        public double total;
        public double payment;
        public double points;
        public String remark = "";
        /** "yyyy-MM-dd HH:mm:ss" */
        public String create_time;
        public String status = PAID;
        public final List<Line> lines = new ArrayList<>();
        public final List<Commission> commissions = new ArrayList<>();
    }

    /** Order number → order, in the order made. */
    public final Map<String, Order> orders = new LinkedHashMap<>();

    /** A new order of this kind, registered under a fresh order number. */
    public Order create(State s, Employee me, String kind, Integer memberId) {
        Order o = new Order();
        o.tid = newTid(s);
        o.kind = kind;
        o.store_id = me.store_id;
        o.member_id = memberId;
        o.employee_id = me.id;
        o.employee_name = me.employee_name;
        o.create_time = Json.now();
        orders.put(o.tid, o);
        return o;
    }

    /** A fresh order number: yyyyMMddHHmmss and 4 random digits. */
    public String newTid(State s) {
        String tid;
        do {
            tid = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.digits(4);
        } while (orders.containsKey(tid));
        return tid;
    }

    /** The order of this store with this number, or null. */
    public Order find(int storeId, String tid) {
        Order o = orders.get(tid);
        return o != null && o.store_id == storeId ? o : null;
    }

    /** The store's orders of these kinds (all kinds when none given), of one member when memberId is not null; newest first. */
    public List<Order> list(int storeId, Integer memberId, String... kinds) {
        List<String> k = Arrays.asList(kinds);
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.store_id == storeId && (memberId == null || memberId.equals(o.member_id))
                    && (k.isEmpty() || k.contains(o.kind))) {
                list.add(0, o);
            }
        }
        return list;
    }

    public static String kindName(String kind) {
        switch (kind) {
            case CONSUME: return "商品消费";
            case QUICK: return "快速消费";
            case RECHARGE: return "会员充值";
            case JICI_RECHARGE: return "计次充值";
            case JICI_CONSUME: return "计次消费";
            case GIFT: return "赠品";
            case GUADAN: return "挂单消费";
            case ROOM: return "房台消费";
            case CARD_FEE: return "开卡换卡";
            default: return kind;
        }
    }

    public static String payTypeName(String payType) {
        switch (payType == null ? "" : payType) {
            case "cash": return "现金";
            case "bank": return "银行卡";
            case "wechat": return "微信";
            case "alipay": return "支付宝";
            case "balance": return "余额";
            case "jici": return "计次";
            case "points": return "积分";
            case "": return "无";
            default: return payType;
        }
    }
}
