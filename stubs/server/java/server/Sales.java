/* Part of the stand-in for the app's backend (stubs/server): what the selling areas share — store settings, discount activities, recharge plans, coupons, and the details an order carries beyond Orders.Order. */
package server;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached with {@code s.part(Sales.class)}. Fixed data comes from data files: store_settings.json
 * (pay settings, commission rates, trial period, notification defaults), discounts.json (checkout
 * 满减 activities), recharge_plans.json (recharge activities and the premium recharge rules of
 * each level, by level name) and coupon_rules.json (coupons a member gets for a large enough
 * consumption: that is how coupons come to exist). Per-store copies are made on first use.
 */
public final class Sales {

    /** What an order carries beyond {@link Orders.Order}, by order number. */
    public static final class Extra {
        /** Member level discount (goods at shop price less goods at member price). */
        public double discount_price;
        public String discount_id = "0";
        public String discount_title = "";
        /** Amount taken off by the discount activity. */
        public double activity_price;
        public String coupon_no = "";
        public double coupon_price;
        /** Points used to pay, and the money they paid. */
        public long points_used;
        public double points_price;
        public long points_earned;
        /** Cash tendered and change given. */
        public double cash_price;
        public double cash_change;
        /** Recharge: the gift amount and the plan's name. */
        public double give_price;
        public String plan_name = "";
        /** Room fee of the hanging order settled by this order. */
        public double fangfei;
        /** Reminder day for the next visit ("" = none). */
        public String consume_again = "";
        /** Coupon given to the member for this order. */
        public String issued_coupon = "";
        /** The order's number among the store's orders (printed as 编号). */
        public int order_num;
        /** Count batches this order changed: + counts bought, − counts used. */
        public final Map<Members.CountItem, Double> counts = new LinkedHashMap<>();
        public String refund_time = "";
        public String refund_name = "";
    }

    /** A 满减 activity (checkout discounts and recharge activities). */
    public static final class Activity {
        public String id;
        public String title;
        public double full_price;
        public double free_price;
    }

    /** A premium recharge rule of a level: pay {@code price}, get {@code sending_price} more. */
    public static final class Rule {
        public String id;
        public String level_name;
        public double price;
        public double sending_price;
    }

    public static final class CouponRule {
        public String title;
        public double full_price;
        public double free_price;
        public double issue_when_paid;
        public int valid_days;
    }

    public static final class Coupon {
        public String coupon_no;
        public int store_id;
        public int member_id;
        public String title;
        public double full_price;
        public double free_price;
        public String validity_start;
        public String validity_end;
        /** Order that used it, "" while unused. */
        public String used_tid = "";
    }

    /** A shift handed over (SHIFT_SAVE). */
    public static final class Handover {
        public int employee_id;
        public int change_employee_id;
        public String start_time;
        public String end_time;
        public String remark;
    }

    public final Map<String, Extra> extras = new HashMap<>();
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    /** Order numbers handed out by INIT_RECHARGE_ORDER and not used yet → store id. */
    public final Map<String, Integer> reserved = new HashMap<>();
    /** Store id → logo URL. */
    public final Map<Integer, String> logos = new HashMap<>();
    /** Employee id → start of the current shift. */
    public final Map<Integer, String> shiftStart = new HashMap<>();
    public final List<Handover> handovers = new ArrayList<>();
    /** "storeId/view/type" → "1" or "0". */
    private final Map<String, String> sendStatus = new HashMap<>();
    private final Map<Integer, List<Activity>> discounts = new HashMap<>();
    private final Map<Integer, List<Activity>> rechargeActivities = new HashMap<>();
    private final Map<Integer, List<Rule>> rules = new HashMap<>();
    private Map<String, Object> settings;
    private List<CouponRule> couponRules;

    /** The details of this order (made empty on first use). */
    public Extra extra(String tid) {
        return extras.computeIfAbsent(tid, k -> new Extra());
    }

    public Map<String, Object> settings(State s) {
        if (settings == null) {
            settings = s.readDataObject("store_settings.json");
        }
        return settings;
    }

    /** A pay setting of data.info of PEY_TYPE_ALL ("1"/"0" flags and the commission type). */
    public String pay(State s, String key) {
        Object v = payInfo(s).get(key);
        return v == null ? "" : v.toString();
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> payInfo(State s) {
        return (Map<String, Object>) settings(s).get("pay");
    }

    public double number(State s, String key) {
        Object v = settings(s).get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    /** The store's notification switch ("1"/"0") of view Consume/Recharge/Points, type send_sms/send_wechat. */
    @SuppressWarnings("unchecked")
    public String sendStatus(State s, int storeId, String view, String type) {
        String v = sendStatus.get(storeId + "/" + view + "/" + type);
        if (v == null) {
            Object d = ((Map<String, Object>) settings(s).get("send_status")).get(type);
            v = d == null ? "0" : d.toString();
        }
        return v;
    }

    public void setSendStatus(int storeId, String view, String type, String value) {
        sendStatus.put(storeId + "/" + view + "/" + type, value);
    }

    /** Last day of the store's use (registration day plus the trial days), "yyyy-MM-dd". */
    public String deadline(State s, Store st) {
        String day = Amounts.date(st.enter_time);
        LocalDate from = day == null ? LocalDate.now() : LocalDate.parse(day);
        return from.plusDays((long) number(s, "trial_days")).toString();
    }

    /** The store's checkout 满减 activities. */
    public List<Activity> discounts(State s, int storeId) {
        return discounts.computeIfAbsent(storeId, k -> activities(s, s.readData("discounts.json",
                new TypeToken<List<Activity>>() { }.getType())));
    }

    /** The store's recharge activities. */
    public List<Activity> rechargeActivities(State s, int storeId) {
        return rechargeActivities.computeIfAbsent(storeId, k -> {
            Plans p = s.readData("recharge_plans.json", Plans.class);
            return activities(s, p.activities);
        });
    }

    /** The store's premium recharge rules of the level with this name. */
    public List<Rule> rules(State s, int storeId, String levelName) {
        List<Rule> all = rules.computeIfAbsent(storeId, k -> {
            Plans p = s.readData("recharge_plans.json", Plans.class);
            for (Rule r : p.rules) {
                r.id = String.valueOf(s.nextId("recharge_rule"));
            }
            return p.rules;
        });
        List<Rule> list = new ArrayList<>();
        for (Rule r : all) {
            if (r.level_name.equals(levelName)) {
                list.add(r);
            }
        }
        return list;
    }

    private static final class Plans {
        List<Activity> activities = new ArrayList<>();
        List<Rule> rules = new ArrayList<>();
    }

    private static List<Activity> activities(State s, List<Activity> list) {
        for (Activity a : list) {
            a.id = String.valueOf(s.nextId("activity"));
        }
        return list;
    }

    public static Activity byId(List<Activity> list, String id) {
        for (Activity a : list) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** The member's coupons that can still be used today. */
    public List<Coupon> usableCoupons(int storeId, int memberId) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons.values()) {
            if (c.store_id == storeId && c.member_id == memberId && usable(c)) {
                list.add(c);
            }
        }
        return list;
    }

    public boolean usable(Coupon c) {
        String today = Amounts.today();
        return c.used_tid.isEmpty() && c.validity_start.compareTo(today) <= 0 && c.validity_end.compareTo(today) >= 0;
    }

    /** Gives the member the coupons of coupon_rules.json that a payment this large earns; their numbers. */
    public List<String> issueCoupons(State s, Members.Member m, double payment) {
        if (couponRules == null) {
            couponRules = s.readData("coupon_rules.json", new TypeToken<List<CouponRule>>() { }.getType());
        }
        List<String> issued = new ArrayList<>();
        for (CouponRule r : couponRules) {
            if (payment + 0.0001 < r.issue_when_paid) {
                continue;
            }
            Coupon c = new Coupon();
            do {
                c.coupon_no = "Q" + s.digits(10);
            } while (coupons.containsKey(c.coupon_no));
            c.store_id = m.store_id;
            c.member_id = m.id;
            c.title = r.title;
            c.full_price = r.full_price;
            c.free_price = r.free_price;
            c.validity_start = Amounts.today();
            c.validity_end = LocalDate.now().plusDays(Math.max(0, r.valid_days - 1)).toString();
            coupons.put(c.coupon_no, c);
            issued.add(c.coupon_no);
        }
        return issued;
    }
}
