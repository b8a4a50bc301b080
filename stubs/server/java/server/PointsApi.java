/* Part of the stand-in for the app's backend (stubs/server): points exchange — gift categories and gifts, choosing gifts, exchanging them for points, the receipt. */
package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * IntegralExchangeActivity (with IntegralRightDialog) and IntegralExchangeSuccessActivity. No screen
 * makes gifts, so each store gets the gifts of data/gifts.json on first use. A gift order is an
 * {@link Orders#GIFT} order paid with points (Order.points), lines goods_type "gift".
 */
final class PointsApi {

    static final String GIFT = "gift";

    private PointsApi() {
    }

    public static final class Shelf {
        final Map<Integer, GiftCategory> categories = new LinkedHashMap<>();
        final Map<Integer, Gift> gifts = new LinkedHashMap<>();
        final Set<Integer> seeded = new HashSet<>();

        Gift gift(int storeId, String id) {
            Gift gift = gifts.get(Goods.parseId(id));
            return gift != null && gift.store_id == storeId ? gift : null;
        }
    }

    static final class GiftCategory {
        int id;
        int store_id;
        String gift_category_name;
        List<Gift> gifts = new ArrayList<>();
    }

    static final class Gift {
        int id;
        int store_id;
        int category_id;
        String gift_name;
        String gift_sku = "";
        int points_price;
        int gift_stock;
    }

    static void register(Router r, State s) {
        Shelf shelf = s.part(Shelf.class);
        Orders orders = s.part(Orders.class);
        Members ms = s.part(Members.class);

        r.auth("api.php/Gift/ConsumeGiftCategoryList.html", (req, me) -> {
            seed(s, shelf, me.store_id);
            List<Object> list = new ArrayList<>();
            for (GiftCategory c : shelf.categories.values()) {
                if (c.store_id == me.store_id) {
                    list.add(Json.obj("gift_category_id", String.valueOf(c.id), "gift_category_name", c.gift_category_name));
                }
            }
            return Reply.ok(Json.obj("list", list));
        });
        // gift_category_id ("0" or "" = all), paged; is_status "1" = gifts in stock only.
        r.auth("api.php/Gift/getGiftList.html", (req, me) -> {
            seed(s, shelf, me.store_id);
            int cat = Goods.parseId(req.str("gift_category_id"));
            boolean inStock = "1".equals(req.str("is_status"));
            List<Object> rows = new ArrayList<>();
            for (Gift gift : shelf.gifts.values()) {
                if (gift.store_id == me.store_id && (cat <= 0 || gift.category_id == cat) && (!inStock || gift.gift_stock > 0)) {
                    rows.add(row(gift));
                }
            }
            return Reply.ok(Paging.page(rows, req));
        });
        // keyword: a scanned code (exact first) or a part of the name.
        r.auth("api.php/Gift/ConsumeScanGift.html", (req, me) -> {
            seed(s, shelf, me.store_id);
            String k = req.str("keyword").trim().toLowerCase();
            List<Object> exact = new ArrayList<>();
            List<Object> other = new ArrayList<>();
            for (Gift gift : shelf.gifts.values()) {
                if (gift.store_id != me.store_id || k.isEmpty()) {
                    continue;
                }
                if (gift.gift_sku.equalsIgnoreCase(k)) {
                    exact.add(row(gift));
                } else if (gift.gift_name.toLowerCase().contains(k) || gift.gift_sku.toLowerCase().contains(k)) {
                    other.add(row(gift));
                }
            }
            exact.addAll(other);
            return Reply.ok(Json.obj("GoodsList", exact));
        });

        // SelectedGiftStr "id|num,id|num,": the choice checked against stock.
        r.auth("api.php/gift/CreateSelectedGift.html", (req, me) -> {
            Checkout.member(s, me, req.str("member_id"));
            Map<Gift, Integer> chosen = choice(shelf, me, req.str("SelectedGiftStr"));
            List<Object> list = new ArrayList<>();
            long points = 0;
            for (Map.Entry<Gift, Integer> e : chosen.entrySet()) {
                Gift gift = e.getKey();
                list.add(Json.obj("gift_id", String.valueOf(gift.id), "gift_num", e.getValue(), "gift_name", gift.gift_name,
                        "points_price", gift.points_price, "gift_sku", gift.gift_sku, "gift_stock", gift.gift_stock));
                points += (long) gift.points_price * e.getValue();
            }
            return Reply.ok(Json.obj("GiftList", list,
                    "OrderInfo", Json.obj("SelectedGiftStr", giftString(chosen), "payment_gift_points", String.valueOf(points))));
        });

        r.auth("api.php/gift/CreateGiftPointsOrder.html", (req, me) -> {
            ConsumeApi.may(me, "12", "积分兑换");
            Members.Member m = Checkout.needMember(s, me, req.str("member_id"));
            Map<Gift, Integer> chosen = choice(shelf, me, req.str("orderInfo[SelectedGiftStr]"));
            if (chosen.isEmpty()) {
                return Reply.fail("还未选中礼品");
            }
            long points = 0;
            for (Map.Entry<Gift, Integer> e : chosen.entrySet()) {
                points += (long) e.getKey().points_price * e.getValue();
            }
            if (points > m.points) {
                return Reply.fail("积分不足");
            }
            Orders.Order o = orders.create(s, me, Orders.GIFT, m.id);
            o.pay_type = "points";
            o.points = points;
            o.remark = req.str("remark");
            for (Map.Entry<Gift, Integer> e : chosen.entrySet()) {
                Gift gift = e.getKey();
                Orders.Line l = new Orders.Line();
                l.goods_id = gift.id;
                l.goods_type = GIFT;
                l.goods_name = gift.gift_name;
                l.sku = gift.gift_sku;
                l.num = e.getValue();
                l.price = gift.points_price;
                o.lines.add(l);
                gift.gift_stock -= e.getValue();
            }
            s.part(Sales.class).extra(o.tid).order_num = orders.list(me.store_id, null).size();
            if (points > 0) {
                ms.addPoints(m, -points, "积分兑换", o.tid);
            }
            Checkout.notify(s, me.store_id, "Points", m, "积分兑换" + points + "积分，订单" + o.tid);
            return Reply.ok("兑换成功", Json.obj("Tid", o.tid, "payment_Gift_Points", String.valueOf(points),
                    "SelectedGiftStr", giftString(chosen), "ConsumeTime", o.create_time, "member_id", String.valueOf(m.id)));
        });

        r.auth("api.php/Gift/getGiftOrderForPrinter.html", (req, me) -> {
            Orders.Order o = ConsumeApi.order(orders, me, req);
            Members.Member m = o.member_id == null ? null : ms.members.get(o.member_id);
            List<Object> gifts = new ArrayList<>();
            double num = 0;
            for (Orders.Line l : o.lines) {
                num += l.num;
                gifts.add(Json.obj("gift_name", l.goods_name, "shop_points", Amounts.num(l.price),
                        "gift_num", Amounts.num(l.num), "totle_points", Amounts.num(l.price * l.num)));
            }
            Map<String, Object> info = Json.obj("tid", o.tid, "gift_num", Amounts.num(num), "consume_time", o.create_time,
                    "create_name", o.employee_name, "card_no", m == null ? "" : m.card_no,
                    "member_name", m == null ? "" : m.member_name, "level_name", m == null ? "" : ms.level(s, m).level_name,
                    "payment_gift_points", Amounts.num(o.points), "remark", o.remark, "gift_list", gifts);
            return Reply.ok(Json.obj("order_info", info, "member_info", Receipts.member(s, o.member_id),
                    "store_info", Receipts.store(s, me.store_id)));
        });
    }

    private static Map<String, Object> row(Gift gift) {
        return Json.obj("id", String.valueOf(gift.id), "gift_name", gift.gift_name, "points_price", gift.points_price,
                "gift_stock", gift.gift_stock, "category_id", String.valueOf(gift.category_id), "gift_sku", gift.gift_sku);
    }

    /** The gifts of a "id|num," string (same gift summed); refuses unknown gifts and short stock. */
    private static Map<Gift, Integer> choice(Shelf shelf, Employee me, String str) {
        Map<Gift, Integer> chosen = new LinkedHashMap<>();
        for (String entry : str.split(",")) {
            String[] f = entry.trim().split("\\|");
            if (f[0].trim().isEmpty()) {
                continue;
            }
            Gift gift = shelf.gift(me.store_id, f[0]);
            if (gift == null) {
                throw Reply.refuse("礼品不存在");
            }
            double n = Amounts.parse(f.length > 1 ? f[1] : "", Double.NaN, "礼品数量错误");
            if (n < 0 || n != Math.floor(n)) {
                throw Reply.refuse("礼品数量错误");
            }
            if (n > 0) {
                chosen.merge(gift, (int) n, Integer::sum);
            }
        }
        for (Map.Entry<Gift, Integer> e : chosen.entrySet()) {
            if (e.getValue() > e.getKey().gift_stock) {
                throw Reply.refuse("礼品库存不足：" + e.getKey().gift_name);
            }
        }
        return chosen;
    }

    private static String giftString(Map<Gift, Integer> chosen) {
        List<String> parts = new ArrayList<>();
        for (Map.Entry<Gift, Integer> e : chosen.entrySet()) {
            parts.add(e.getKey().id + "|" + e.getValue());
        }
        return String.join(",", parts);
    }

    /** The gifts of data/gifts.json, once per store. */
    private static void seed(State s, Shelf shelf, int storeId) {
        if (!shelf.seeded.add(storeId)) {
            return;
        }
        List<GiftCategory> list = s.readData("gifts.json", new com.google.gson.reflect.TypeToken<List<GiftCategory>>() { }.getType());
        for (GiftCategory c : list) {
            c.id = s.nextId("gift_category");
            c.store_id = storeId;
            shelf.categories.put(c.id, c);
            for (Gift gift : c.gifts) {
                gift.id = s.nextId("gift");
                gift.store_id = storeId;
                gift.category_id = c.id;
                shelf.gifts.put(gift.id, gift);
            }
        }
    }
}
