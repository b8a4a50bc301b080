/* Part of the stand-in for the app's backend (stubs/server): the goods of each store — categories, units, plain and count goods, custom goods fields, stock moves. */
package server;

import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached with {@code s.part(Goods.class)}; the routes are in GoodsApi. For the other areas:
 * <ul>
 * <li>Two kinds: {@link #PUTONG} (plain goods with stock) and {@link #JICI} (count goods, sold as
 * counts on a member's card; no stock). These are also the app's goods_type values.</li>
 * <li>Goods ids are unique over both kinds and all stores. A plain goods has exactly one SKU, and its
 * sku_id is the goods id: {@link #item(int, String)} finds goods by either (the app sends a count
 * goods' id where a plain goods has its sku_id).</li>
 * <li>The barcode (goods_sku) is unique within a store over both kinds: {@link #bySku}.</li>
 * <li>Stock and sold counts are never stored: {@link #stock} sums the goods' moves, {@link #sold}
 * its sales less refunds. A sale is recorded with {@link #sell} (refuses "库存不足" when a plain
 * goods has too little), a refund with {@link #unsell}.</li>
 * </ul>
 */
public final class Goods {

    public static final String PUTONG = "Putong";
    public static final String JICI = "Jici";

    /** Move kinds. */
    public static final String MOVE_INIT = "init";
    public static final String MOVE_PUT = "put";
    public static final String MOVE_OUT = "out";
    public static final String MOVE_TINKER = "tinker";
    public static final String MOVE_SALE = "sale";
    public static final String MOVE_REFUND = "refund";

    /** A category of one kind; parent_id 0 = top level (two levels only). */
    public static final class Category {
        public int id;
        public int store_id;
        public String kind;
        public int parent_id;
        public String name;
    }

    /** A unit (shared by both kinds). */
    public static final class Unit {
        public int id;
        public int store_id;
        public String name;
    }

    /** A custom goods field: field_type "text", "select_time", "radio" or "checkbox" (options in field_contents). */
    public static final class Field {
        public int id;
        public int store_id;
        public String field_name;
        public String field_type;
        public List<String> field_contents = new ArrayList<>();
    }

    public static final class Item {
        public int id;
        public int store_id;
        public String kind;
        public int category_id;
        public int unit_id;
        public String name = "";
        /** Simple code: pinyin initials of the name. */
        public String code = "";
        /** Barcode. */
        public String sku = "";
        public double shop_price;
        public double purchase_price;
        public double warning;
        /** Commission per unit sold (goods_reward). */
        public double reward;
        /** Absolute URL of the image, or "". */
        public String image = "";
        public String remark = "";
        public String is_special = "0";
        public String put_time = "";
        public int create_id;
        public String create_time = "";
        /** Custom field id → value (checkbox options joined with ","). */
        public final Map<Integer, String> diy = new LinkedHashMap<>();
    }

    /** A change of stock (qty &gt; 0 in, &lt; 0 out). */
    public static final class Move {
        public int id;
        public int goods_id;
        public String kind;
        public double qty;
        public double price;
        /** Stock-out reason "1".."5" (采购退货, 销售退货, 商品报废, 库存盘点损失, 其他); "" otherwise. */
        public String out_type = "";
        /** The date the user gave (yyyy-MM-dd), or the day of the move. */
        public String date = "";
        public String remark = "";
        /** Order number of a sale or refund, else "". */
        public String tid = "";
        public int employee_id;
        public String create_time;
    }

    public final Map<Integer, Category> categories = new LinkedHashMap<>();
    public final Map<Integer, Unit> units = new LinkedHashMap<>();
    public final Map<Integer, Item> items = new LinkedHashMap<>();
    public final List<Move> moves = new ArrayList<>();
    private final Map<Integer, List<Field>> fields = new HashMap<>();

    /** The goods of this store with this id (or sku_id), or null. */
    public Item item(int storeId, String id) {
        Item it = items.get(parseId(id));
        return it != null && it.store_id == storeId ? it : null;
    }

    /** Like {@link #item(int, String)} but refuses "商品不存在"; {@code kind} null accepts both kinds. */
    public Item need(int storeId, String id, String kind) {
        Item it = item(storeId, id);
        if (it == null || (kind != null && !kind.equals(it.kind))) {
            throw Reply.refuse("商品不存在");
        }
        return it;
    }

    /** The goods of this store with this barcode, or null. */
    public Item bySku(int storeId, String sku) {
        for (Item it : items.values()) {
            if (it.store_id == storeId && it.sku.equals(sku)) {
                return it;
            }
        }
        return null;
    }

    public Category category(int storeId, int id) {
        Category c = categories.get(id);
        return c != null && c.store_id == storeId ? c : null;
    }

    /** The top-level category id of the goods (its own category when that is top level). */
    public int topCategory(Item it) {
        Category c = categories.get(it.category_id);
        return c == null ? 0 : c.parent_id == 0 ? c.id : c.parent_id;
    }

    public String categoryName(Item it) {
        Category c = categories.get(it.category_id);
        return c == null ? "" : c.name;
    }

    public String unitName(Item it) {
        Unit u = units.get(it.unit_id);
        return u == null ? "" : u.name;
    }

    /** Stock now: the sum of the goods' moves (0 for count goods). */
    public double stock(Item it) {
        if (!PUTONG.equals(it.kind)) {
            return 0;
        }
        double sum = 0;
        for (Move m : moves) {
            if (m.goods_id == it.id) {
                sum += m.qty;
            }
        }
        return Amounts.round(sum);
    }

    /** Units sold: sales less refunds. */
    public double sold(Item it) {
        double sum = 0;
        for (Move m : moves) {
            if (m.goods_id == it.id && (MOVE_SALE.equals(m.kind) || MOVE_REFUND.equals(m.kind))) {
                sum -= m.qty;
            }
        }
        return Amounts.round(sum);
    }

    /** Records a move of {@code qty} (signed) and returns it. */
    public Move move(State s, Employee me, Item it, String kind, double qty, double price, String date, String remark, String tid) {
        Move m = new Move();
        m.id = s.nextId("goods_move");
        m.goods_id = it.id;
        m.kind = kind;
        m.qty = Amounts.round(qty);
        m.price = Amounts.round(price);
        m.date = date == null || date.isEmpty() ? Amounts.today() : date;
        m.remark = remark == null ? "" : remark;
        m.tid = tid == null ? "" : tid;
        m.employee_id = me == null ? 0 : me.id;
        m.create_time = Json.now();
        moves.add(m);
        return m;
    }

    /** A sale of {@code qty} at {@code price} in order {@code tid}; refuses when a plain goods has too little stock. */
    public Move sell(State s, Employee me, Item it, double qty, double price, String tid) {
        if (PUTONG.equals(it.kind) && stock(it) + 0.0001 < qty) {
            throw Reply.refuse("库存不足：" + it.name);
        }
        return move(s, me, it, MOVE_SALE, -qty, price, null, "", tid);
    }

    /** Takes back {@code qty} sold in order {@code tid} (a refund). */
    public Move unsell(State s, Employee me, Item it, double qty, double price, String tid) {
        return move(s, me, it, MOVE_REFUND, qty, price, null, "", tid);
    }

    /** The custom goods fields of the store; on first use the defaults of data/goods_fields.json. */
    public List<Field> fields(State s, int storeId) {
        List<Field> list = fields.get(storeId);
        if (list == null) {
            list = s.readData("goods_fields.json", new TypeToken<List<Field>>() { }.getType());
            for (Field f : list) {
                f.id = s.nextId("goods_field");
                f.store_id = storeId;
                if (f.field_contents == null) {
                    f.field_contents = new ArrayList<>();
                }
            }
            fields.put(storeId, list);
        }
        return list;
    }

    static int parseId(String id) {
        try {
            return Integer.parseInt(id == null ? "" : id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Level-1 GB2312 characters are ordered by pinyin: the first code of each initial a..z. */
    private static final int[] INITIAL_START = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481};
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";
    private static final int LEVEL1_END = 55289;

    /**
     * The simple code of a goods name: the pinyin initial of each common Chinese character, letters
     * and digits kept (lower case), everything else dropped ("可口可乐 500ml" gives "kkkl500ml").
     */
    public static String simpleCode(String name) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    sb.append(Character.toLowerCase(c));
                }
                continue;
            }
            byte[] b;
            try {
                b = String.valueOf(c).getBytes("GB2312");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            if (b.length != 2) {
                continue;
            }
            int code = (b[0] & 0xFF) * 256 + (b[1] & 0xFF);
            if (code < INITIAL_START[0] || code > LEVEL1_END) {
                continue;
            }
            int k = INITIAL_START.length - 1;
            while (code < INITIAL_START[k]) {
                k--;
            }
            sb.append(INITIALS.charAt(k));
        }
        return sb.toString();
    }
}
