/* Part of the stand-in for the app's backend (stubs/server): the members of each store, their levels and custom fields, and each member's ledger (balance, points, count cards). */
package server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached with {@code s.part(Members.class)}; the routes are in MemberApi. For the other areas
 * (recharge, consumption, count cards, points exchange):
 * <ul>
 * <li>Find a member with {@link #need(int, String)} (refuses "会员不存在"); {@link #usable} says
 * whether the card may be used (status normal and not expired); {@link #level} gives its level
 * (discount in tenths: 100 = none, 88 = 8.8折; points rules; is_stored).</li>
 * <li>Change the ledger only through {@link #addBalance}, {@link #addPoints} (both refuse to go below
 * 0 and write the log lines that the stored-value and points records list), {@link #addCount} and
 * {@link #useCount} (count cards, per goods; used earliest-expiring first).</li>
 * <li>{@link #payPasswordOk} checks a pay password; {@link #head} is the member as the app's
 * MemberHeadModel reads it (use it wherever an answer carries a member).</li>
 * <li>Orders a member makes go into {@link Orders} with member_id set.</li>
 * </ul>
 * Levels and custom member fields are seeded per store on first use from data/member_levels.json and
 * data/member_fields.json.
 */
public final class Members {

    public static final String BALANCE = "balance";
    public static final String POINTS = "points";

    /** A member level of a store. */
    public static final class Level {
        public int id;
        public int store_id;
        public String level_name;
        /** Discount in tenths: 100 = none, 88 = 8.8折. */
        public float discount = 100;
        /** "permanent", "appoint" (validity = unix seconds of the last day), "year", "month", "day" (validity = how many). */
        public String validity_type = "permanent";
        public long validity;
        /** "1": members of this level have a pay password. */
        public String is_password = "0";
        /** Fee for opening (and changing) a card of this level. */
        public double activate_amount;
        /** "1": stored value (balance) allowed. */
        public String is_stored = "1";
        /** "1": the member earns points. */
        public String is_points = "1";
        /** Points earned per 1 yuan paid for consumption. */
        public double consumption_points;
        /** Points earned per 1 yuan recharged. */
        public double recharge_points;
        /** Commission for each employee who opens a card of this level (scale 100). */
        public double open_commission;
        /** Points that pay 1 yuan when points are used at checkout. */
        public double arrived_amount = 100;
    }

    /** A custom member field: field_type "text", "select_time", "radio" or "checkbox" (options in field_content). */
    public static final class Field {
        public int id;
        public int store_id;
        public String field_name;
        public String field_type;
        public List<String> field_content = new ArrayList<>();
    }

    /** An album photo in slot id "1".."6". */
    public static final class Album {
        public String id;
        public String path;
        public String album_remark = "";
    }

    /** A batch of counts of one count goods (bought together, one validity). */
    public static final class CountItem {
        public int goods_id;
        public String goods_name = "";
        public double count;
        /** Last valid day "yyyy-MM-dd", or "" = permanent. */
        public String end_date = "";
        public String tid = "";
        public String create_time;
    }

    /** A line of the balance or points log. */
    public static final class Log {
        public int member_id;
        /** {@link #BALANCE} or {@link #POINTS}. */
        public String kind;
        public double change;
        /** Balance or points after the change. */
        public double after;
        public String source = "";
        public String tid = "";
        public String create_time;
    }

    public static final class Member {
        public int id;
        public int store_id;
        public String card_no = "";
        public String sparecard_no = "";
        public int level_id;
        public String member_name = "";
        /** "male" or "famale" (sic, as the app sends). */
        public String member_sex = "male";
        public String member_tel = "";
        public String member_birthday_type = "gong";
        /** "M-D" or "". */
        public String member_birthday = "";
        public String member_anniversary = "";
        public String member_avatar = "";
        public String member_remarks = "";
        public String plate_number = "";
        /** "1" = never expires; otherwise valid through validtime ("yyyy-MM-dd"). */
        public String is_alwaysvalid = "1";
        public String validtime = "";
        /** "1" normal, "2" locked, "3" lost. */
        public String ml_status = "1";
        public String is_password = "0";
        public String pay_password = "";
        /** Recommending member's id, 0 = none. */
        public int recommend_id;
        /** Employees credited with opening the card. */
        public List<Integer> commission_ids = new ArrayList<>();
        public double balance;
        public long points;
        public final List<CountItem> counts = new ArrayList<>();
        /** Custom field id → value. */
        public final Map<Integer, String> fields = new LinkedHashMap<>();
        public List<Album> album = new ArrayList<>();
        public String member_from = "";
        public int create_id;
        public String create_name = "";
        public String create_time;
    }

    public final Map<Integer, Member> members = new LinkedHashMap<>();
    public final List<Log> logs = new ArrayList<>();
    private final Map<Integer, List<Level>> levels = new HashMap<>();
    private final Map<Integer, List<Field>> fields = new HashMap<>();

    /** The member of this store with this id, or null. */
    public Member find(int storeId, String id) {
        Member m = members.get(Goods.parseId(id));
        return m != null && m.store_id == storeId ? m : null;
    }

    public Member need(int storeId, String id) {
        Member m = find(storeId, id);
        if (m == null) {
            throw Reply.refuse("会员不存在");
        }
        return m;
    }

    /** The member of this store whose card, spare card or phone is {@code value}, or null. */
    public Member byCardOrPhone(int storeId, String value) {
        for (Member m : members.values()) {
            if (m.store_id == storeId && !value.isEmpty()
                    && (value.equals(m.card_no) || value.equals(m.sparecard_no) || value.equals(m.member_tel))) {
                return m;
            }
        }
        return null;
    }

    /** The member of this store whose card or spare card is {@code no} (other than {@code except}), or null. */
    public Member byCard(int storeId, String no, Member except) {
        for (Member m : members.values()) {
            if (m != except && m.store_id == storeId && !no.isEmpty() && (no.equals(m.card_no) || no.equals(m.sparecard_no))) {
                return m;
            }
        }
        return null;
    }

    /** The store's levels; the defaults of data/member_levels.json on first use. */
    public List<Level> levels(State s, int storeId) {
        List<Level> list = levels.get(storeId);
        if (list == null) {
            list = s.readData("member_levels.json", new TypeToken<List<Level>>() { }.getType());
            for (Level l : list) {
                l.id = s.nextId("member_level");
                l.store_id = storeId;
            }
            levels.put(storeId, list);
        }
        return list;
    }

    /** The level with this id of the store, or null. */
    public Level level(State s, int storeId, int levelId) {
        for (Level l : levels(s, storeId)) {
            if (l.id == levelId) {
                return l;
            }
        }
        return null;
    }

    /** The member's level (never null: the store's first level when its own is gone). */
    public Level level(State s, Member m) {
        Level l = level(s, m.store_id, m.level_id);
        return l != null ? l : levels(s, m.store_id).get(0);
    }

    /** The store's custom member fields; the defaults of data/member_fields.json on first use. */
    public List<Field> fields(State s, int storeId) {
        List<Field> list = fields.get(storeId);
        if (list == null) {
            list = s.readData("member_fields.json", new TypeToken<List<Field>>() { }.getType());
            for (Field f : list) {
                f.id = s.nextId("member_field");
                f.store_id = storeId;
                if (f.field_content == null) {
                    f.field_content = new ArrayList<>();
                }
            }
            fields.put(storeId, list);
        }
        return list;
    }

    /** Past its validtime. */
    public boolean expired(Member m) {
        return !"1".equals(m.is_alwaysvalid) && !m.validtime.isEmpty() && m.validtime.compareTo(Amounts.today()) < 0;
    }

    /** The card may be used: status normal and not expired. */
    public boolean usable(Member m) {
        return "1".equals(m.ml_status) && !expired(m);
    }

    /** True when the member has no pay password or {@code password} is it. */
    public boolean payPasswordOk(Member m, String password) {
        return m.pay_password.isEmpty() || m.pay_password.equals(password);
    }

    /** Changes the balance by {@code delta} (refuses "余额不足" below 0) and logs it. */
    public void addBalance(Member m, double delta, String source, String tid) {
        double after = Amounts.round(m.balance + delta);
        if (after < 0) {
            throw Reply.refuse("余额不足");
        }
        m.balance = after;
        log(m, BALANCE, Amounts.round(delta), after, source, tid);
    }

    /** Changes the points by {@code delta} (refuses "积分不足" below 0) and logs it. */
    public void addPoints(Member m, long delta, String source, String tid) {
        long after = m.points + delta;
        if (after < 0) {
            throw Reply.refuse("积分不足");
        }
        m.points = after;
        log(m, POINTS, delta, after, source, tid);
    }

    private void log(Member m, String kind, double change, double after, String source, String tid) {
        Log l = new Log();
        l.member_id = m.id;
        l.kind = kind;
        l.change = change;
        l.after = after;
        l.source = source == null ? "" : source;
        l.tid = tid == null ? "" : tid;
        l.create_time = Json.now();
        logs.add(l);
    }

    /** Adds {@code count} counts of a count goods, valid through {@code endDate} ("yyyy-MM-dd"; "" or null = permanent). */
    public CountItem addCount(Member m, Goods.Item goods, double count, String endDate, String tid) {
        CountItem c = new CountItem();
        c.goods_id = goods.id;
        c.goods_name = goods.name;
        c.count = Amounts.round(count);
        c.end_date = endDate == null ? "" : endDate;
        c.tid = tid == null ? "" : tid;
        c.create_time = Json.now();
        m.counts.add(c);
        return c;
    }

    /** The member's batches that still have counts and have not expired. */
    public List<CountItem> liveCounts(Member m) {
        String today = Amounts.today();
        List<CountItem> list = new ArrayList<>();
        for (CountItem c : m.counts) {
            if (c.count > 0 && (c.end_date.isEmpty() || c.end_date.compareTo(today) >= 0)) {
                list.add(c);
            }
        }
        return list;
    }

    /** Counts left of this goods. */
    public double countLeft(Member m, int goodsId) {
        double sum = 0;
        for (CountItem c : liveCounts(m)) {
            if (c.goods_id == goodsId) {
                sum += c.count;
            }
        }
        return Amounts.round(sum);
    }

    /**
     * Uses {@code n} counts of this goods, earliest-expiring batches first; refuses "剩余次数不足".
     * Returns the counts taken from each batch it took from.
     */
    public Map<CountItem, Double> useCount(Member m, int goodsId, double n) {
        if (countLeft(m, goodsId) + 0.0001 < n) {
            throw Reply.refuse("剩余次数不足");
        }
        List<CountItem> live = liveCounts(m);
        live.sort((a, b) -> a.end_date.isEmpty() ? (b.end_date.isEmpty() ? 0 : 1)
                : b.end_date.isEmpty() ? -1 : a.end_date.compareTo(b.end_date));
        Map<CountItem, Double> taken = new LinkedHashMap<>();
        double left = n;
        for (CountItem c : live) {
            if (c.goods_id != goodsId || left <= 0) {
                continue;
            }
            double before = c.count;
            double take = Math.min(c.count, left);
            c.count = Amounts.round(c.count - take);
            left = Amounts.round(left - take);
            double used = Amounts.round(before - c.count);
            if (used > 0) {
                taken.put(c, used);
            }
        }
        return taken;
    }

    /** The member as MemberHeadModel reads it. */
    public Map<String, Object> head(State s, Member m) {
        Level l = level(s, m);
        Store store = s.stores.get(m.store_id);
        Member rec = members.get(m.recommend_id);
        List<String> names = new ArrayList<>();
        for (int id : m.commission_ids) {
            Employee e = s.employees.get(id);
            if (e != null) {
                names.add(e.employee_name);
            }
        }
        Orders orders = s.part(Orders.class);
        int consumeTimes = 0;
        int storedTimes = 0;
        for (Orders.Order o : orders.list(m.store_id, m.id)) {
            if (Orders.CONSUME_KINDS.contains(o.kind) && !Orders.OPEN.equals(o.status)) {
                consumeTimes++;
            } else if (Orders.RECHARGE.equals(o.kind)) {
                storedTimes++;
            }
        }
        List<Object> album = new ArrayList<>();
        for (Album a : m.album) {
            album.add(Json.obj("id", a.id, "path", a.path, "album_remark", a.album_remark));
        }
        Map<String, Object> h = Json.obj(
                "id", String.valueOf(m.id), "store_id", String.valueOf(m.store_id), "sub_store_id", "0",
                "sub_store_name", store == null ? "" : store.store_name,
                "card_no", m.card_no, "sparecard_no", m.sparecard_no, "is_sparecard_no", m.sparecard_no.isEmpty() ? "0" : "1",
                "member_name", m.member_name, "member_avatar", m.member_avatar, "member_sex", m.member_sex,
                "member_birthday_type", m.member_birthday_type, "member_birthday", m.member_birthday,
                "member_anniversary", m.member_anniversary, "member_tel", m.member_tel, "member_tels", m.member_tel,
                "member_remarks", m.member_remarks, "plate_number", m.plate_number,
                "is_password", m.is_password, "pay_password", m.pay_password.isEmpty() ? "" : "******",
                "is_alwaysvalid", m.is_alwaysvalid, "validtime", "1".equals(m.is_alwaysvalid) ? "永久有效" : m.validtime,
                "member_from", m.member_from, "status", "1", "ml_status", m.ml_status,
                "level_id", String.valueOf(l.id), "level_name", l.level_name, "discount", l.discount,
                "is_stored", l.is_stored, "is_points", l.is_points, "activate_amount", Amounts.money(l.activate_amount),
                "arrived_amount", Amounts.num(l.arrived_amount), "is_arrived_points", l.is_points,
                "member_price", Amounts.money(m.balance), "member_points", String.valueOf(m.points),
                "consume_times", String.valueOf(consumeTimes), "stored_times", String.valueOf(storedTimes),
                "commission_id", m.commission_ids.isEmpty() ? "" : String.valueOf(m.commission_ids.get(0)),
                "commission_name", String.join(",", names),
                "recommend_card_no", rec == null ? "" : rec.card_no, "recommend_name", rec == null ? "" : rec.member_name,
                "create_id", String.valueOf(m.create_id), "create_name", m.create_name, "create_time", m.create_time,
                "is_edit", true, "is_click", usable(m),
                "status_info", Json.obj("is_valid", expired(m)),
                "member_album", album);
        return h;
    }
}
