/* Part of the stand-in for the app's backend (stubs/server): goods — categories, units, plain and count goods, stock operations, scan search. */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The goods screens (activity/shop, fragment/shop, CommodityFragment, view/dialog/shop) and the goods
 * lists of the consumption screens (fragment/operation, fragment/guadan, JiciRechargeActivity,
 * ShopOrTime*Activity). Data in {@link Goods}. Writes need right "21" (the app's gate for adding and
 * changing goods).
 */
final class GoodsApi {

    private static final Pattern DIY_KEY = Pattern.compile("DIYField\\[(\\d+)\\](?:\\[(\\d+)\\])?");

    private GoodsApi() {
    }

    static void register(Router r, State s) {
        Goods g = s.part(Goods.class);

        // ---- categories: data.list = {parent id: [{goods_category_id, goods_category_name}]}, "0" the top.
        // is_consume (sent by some screens) changes nothing: every category is in use.
        r.auth("api.php/Goods/UseringPutongGoodsCategory.html", (req, me) ->
                Reply.ok(categoryTree(g, me.store_id, Goods.PUTONG)));
        r.auth("api.php/JiciGoods/UseringJiciGoodsCategory.html", (req, me) ->
                Reply.ok(categoryTree(g, me.store_id, Goods.JICI)));
        r.auth("api.php/Goods/SaveGoodsCategory.html", (req, me) -> saveCategory(s, g, req, me, Goods.PUTONG));
        r.auth("api.php/JiciGoods/SaveGoodsCategory.html", (req, me) -> saveCategory(s, g, req, me, Goods.JICI));
        r.auth("api.php/Goods/PutongGoodsCategoryDel.html", (req, me) -> deleteCategory(g, req, me, Goods.PUTONG));
        r.auth("api.php/JiciGoods/JiciGoodsCategoryDel.html", (req, me) -> deleteCategory(g, req, me, Goods.JICI));

        // ---- units
        r.auth("api.php/Goods/UnitList.html", (req, me) -> {
            List<Object> list = new ArrayList<>();
            for (Goods.Unit u : g.units.values()) {
                if (u.store_id == me.store_id) {
                    list.add(Json.obj("id", String.valueOf(u.id), "unit_name", u.name));
                }
            }
            return Reply.ok(Json.obj("list", list));
        });
        r.auth("api.php/Goods/SaveUnitInfo.html", (req, me) -> {
            mayChange(me);
            String name = req.need("unit_name", "请输入单位名称");
            for (Goods.Unit u : g.units.values()) {
                if (u.store_id == me.store_id && u.name.equals(name)) {
                    return Reply.fail("该单位已存在");
                }
            }
            Goods.Unit u = new Goods.Unit();
            u.id = s.nextId("goods_unit");
            u.store_id = me.store_id;
            u.name = name;
            g.units.put(u.id, u);
            return Reply.ok("添加成功", Json.obj("id", String.valueOf(u.id)));
        });
        r.auth("api.php/Goods/UnitDel.html", (req, me) -> {
            mayChange(me);
            Goods.Unit u = g.units.get(Goods.parseId(req.str("id")));
            if (u == null || u.store_id != me.store_id) {
                return Reply.fail("单位不存在");
            }
            for (Goods.Item it : g.items.values()) {
                if (it.unit_id == u.id) {
                    return Reply.fail("该单位已被商品使用，不能删除");
                }
            }
            g.units.remove(u.id);
            return Reply.ok("删除成功", null);
        });

        // ---- lists: goods_category_id (a category; a top-level one includes its children's goods),
        // keyword (name, barcode or simple code), paging.
        r.auth("api.php/Goods/GoodsList.html", (req, me) ->
                Reply.ok(Paging.page(listRows(g, req, me, Goods.PUTONG), req)));
        r.auth("api.php/JiciGoods/GoodsList.html", (req, me) ->
                Reply.ok(Paging.page(listRows(g, req, me, Goods.JICI), req)));

        // ---- detail, custom fields
        r.auth("api.php/Goods/GoodsDIYFieldInfo.html", (req, me) -> {
            List<Object> info = new ArrayList<>();
            for (Goods.Field f : g.fields(s, me.store_id)) {
                info.add(Json.obj("id", String.valueOf(f.id), "field_name", f.field_name,
                        "field_type", f.field_type, "field_contents", f.field_contents));
            }
            return Reply.ok(Json.obj("info", info));
        });
        r.auth("api.php/Goods/GoodsInfo.html", (req, me) ->
                Reply.ok(Json.obj("info", info(s, g, g.need(me.store_id, req.str("id"), Goods.PUTONG)))));
        r.auth("api.php/JiciGoods/GoodsInfo.html", (req, me) ->
                Reply.ok(Json.obj("info", info(s, g, g.need(me.store_id, req.str("id"), Goods.JICI)))));

        // ---- save (add without id, edit with id)
        r.auth("api.php/Goods/SaveGoodsInfo.html", (req, me) -> saveGoods(s, g, req, me, Goods.PUTONG));
        r.auth("api.php/JiciGoods/SaveGoodsInfo.html", (req, me) -> saveGoods(s, g, req, me, Goods.JICI));

        // code 1 = the barcode is free, code 0 = it exists (the app reads code 0 as "exists").
        r.auth("api.php/Goods/VerifySku", (req, me) -> {
            String sku = req.need("sku", "请输入条码");
            if (g.bySku(me.store_id, sku) != null) {
                return Reply.fail("存在相同条码,请重输");
            }
            return Reply.ok("条码可以使用", null);
        });

        r.auth("api.php/Goods/GoodsDel.html", (req, me) -> deleteGoods(g, req, me, Goods.PUTONG));
        r.auth("api.php/JiciGoods/GoodsDel.html", (req, me) -> deleteGoods(g, req, me, Goods.JICI));

        // ---- stock operations on a plain goods' SKU (sku_id = goods id)
        r.auth("api.php/GoodsOutput/SaveGoodsPut.html", (req, me) -> {
            mayChange(me);
            Goods.Item it = g.need(me.store_id, req.str("sku_id"), Goods.PUTONG);
            double qty = Amounts.parse(req.str("PutStock"), Double.NaN, "请输入正确的入库数量");
            if (qty <= 0) {
                return Reply.fail("入库数量必须大于0");
            }
            double price = Amounts.parse(req.str("PurchasePrice"), Double.NaN, "请输入正确的进货单价");
            if (price < 0) {
                return Reply.fail("进货单价不能小于0");
            }
            g.move(s, me, it, Goods.MOVE_PUT, qty, price, date(req.str("put_time")), req.str("remark"), "");
            return Reply.ok("入库成功", Json.obj("stock", Amounts.num(g.stock(it))));
        });
        r.auth("api.php/GoodsOutput/SaveGoodsOut.html", (req, me) -> {
            mayChange(me);
            Goods.Item it = g.need(me.store_id, req.str("sku_id"), Goods.PUTONG);
            double qty = Amounts.parse(req.str("OutStock"), Double.NaN, "请输入正确的出库数量");
            if (qty <= 0) {
                return Reply.fail("出库数量必须大于0");
            }
            double price = Amounts.parse(req.str("OutPrice"), Double.NaN, "请输入正确的出库单价");
            if (price < 0) {
                return Reply.fail("出库单价不能小于0");
            }
            String type = req.str("GoodsOutType");
            if (!type.matches("[1-5]")) {
                return Reply.fail("请选择出库类型");
            }
            if (qty > g.stock(it) + 0.0001) {
                return Reply.fail("库存不足，当前库存" + Amounts.num(g.stock(it)));
            }
            Goods.Move m = g.move(s, me, it, Goods.MOVE_OUT, -qty, price, date(req.str("out_time")), req.str("remark"), "");
            m.out_type = type;
            return Reply.ok("出库成功", Json.obj("stock", Amounts.num(g.stock(it))));
        });
        // TinkerUpStock is the stock after the adjustment ("请输入调整后的库存").
        r.auth("api.php/GoodsOutput/SaveTinkerUpStock.html", (req, me) -> {
            mayChange(me);
            Goods.Item it = g.need(me.store_id, req.str("sku_id"), Goods.PUTONG);
            double target = Amounts.parse(req.str("TinkerUpStock"), Double.NaN, "请输入正确的库存数量");
            if (target < 0) {
                return Reply.fail("库存不能小于0");
            }
            double delta = Amounts.round(target - g.stock(it));
            if (delta != 0) {
                g.move(s, me, it, Goods.MOVE_TINKER, delta, it.purchase_price, null, req.str("remark"), "");
            }
            return Reply.ok("调整成功", Json.obj("stock", Amounts.num(g.stock(it))));
        });

        // ---- goods by scanned code or typed text, both kinds (ScanGoodsType "JiciRecharge": count
        // goods only). Exact barcode matches come first (the scan screen takes the first row).
        // For plain goods id is the sku_id and stock integer text (the app parses it with parseInt).
        r.auth("api.php/ConsumeMember/ScanGoods.html", (req, me) -> {
            String keyword = req.str("keyword").trim();
            boolean onlyJici = "JiciRecharge".equals(req.str("ScanGoodsType"));
            List<Goods.Item> exact = new ArrayList<>();
            List<Goods.Item> other = new ArrayList<>();
            for (Goods.Item it : newestFirst(g, me.store_id)) {
                if (onlyJici && !Goods.JICI.equals(it.kind)) {
                    continue;
                }
                if (it.sku.equals(keyword)) {
                    exact.add(it);
                } else if (matches(it, keyword)) {
                    other.add(it);
                }
            }
            exact.addAll(other);
            List<Object> list = new ArrayList<>();
            for (Goods.Item it : exact) {
                boolean putong = Goods.PUTONG.equals(it.kind);
                list.add(Json.obj("id", String.valueOf(it.id), "goods_sku", it.sku, "goods_name", it.name,
                        "goods_image", it.image, "goods_shop_price", Amounts.money(it.shop_price),
                        "unit", g.unitName(it),
                        "stock", putong ? String.valueOf((long) Math.floor(g.stock(it))) : "",
                        "goods_type", it.kind,
                        "goods_category_parent_id", String.valueOf(g.topCategory(it))));
            }
            return Reply.ok(Json.obj("GoodsList", list));
        });
    }

    private static void mayChange(Employee me) {
        ConsumeApi.may(me, "21", "管理商品");
    }

    private static String date(String text) {
        if (text.trim().isEmpty()) {
            return Amounts.today();
        }
        String d = Amounts.date(text);
        if (d == null) {
            throw Reply.refuse("日期格式错误");
        }
        return d;
    }

    private static Map<String, Object> categoryTree(Goods g, int storeId, String kind) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("0", new ArrayList<>());
        for (Goods.Category c : g.categories.values()) {
            if (c.store_id == storeId && c.kind.equals(kind)) {
                @SuppressWarnings("unchecked")
                List<Object> children = (List<Object>) list.computeIfAbsent(String.valueOf(c.parent_id), k -> new ArrayList<>());
                children.add(Json.obj("goods_category_id", String.valueOf(c.id), "goods_category_name", c.name));
            }
        }
        return Json.obj("list", list);
    }

    /** Add (no id; parent_id missing or "0" = top level) or rename (id). */
    private static Reply saveCategory(State s, Goods g, Req req, Employee me, String kind) {
        mayChange(me);
        String name = req.need("goods_category_name", "请输入分类名称");
        String p = req.str("parent_id").trim();
        int parent = p.isEmpty() ? 0 : Goods.parseId(p);
        if (parent != 0) {
            Goods.Category pc = g.category(me.store_id, parent);
            if (pc == null || !pc.kind.equals(kind) || pc.parent_id != 0) {
                return Reply.fail("上级分类不存在");
            }
        }
        Goods.Category c = null;
        if (!req.str("id").trim().isEmpty()) {
            c = g.category(me.store_id, Goods.parseId(req.str("id")));
            if (c == null || !c.kind.equals(kind)) {
                return Reply.fail("分类不存在");
            }
            if (parent == c.id) {
                return Reply.fail("上级分类不能是自己");
            }
            if (parent != 0) {
                for (Goods.Category o : g.categories.values()) {
                    if (o.parent_id == c.id) {
                        return Reply.fail("该分类下还有子分类，不能移到其他分类下");
                    }
                }
            }
        }
        for (Goods.Category o : g.categories.values()) {
            if (o != c && o.store_id == me.store_id && o.kind.equals(kind) && o.parent_id == parent && o.name.equals(name)) {
                return Reply.fail("分类名称已存在");
            }
        }
        boolean add = c == null;
        if (add) {
            c = new Goods.Category();
            c.id = s.nextId("goods_category");
            c.store_id = me.store_id;
            c.kind = kind;
            g.categories.put(c.id, c);
        }
        c.parent_id = parent;
        c.name = name;
        return Reply.ok(add ? "添加成功" : "修改成功", Json.obj("id", String.valueOf(c.id)));
    }

    private static Reply deleteCategory(Goods g, Req req, Employee me, String kind) {
        mayChange(me);
        Goods.Category c = g.category(me.store_id, Goods.parseId(req.str("id")));
        if (c == null || !c.kind.equals(kind)) {
            return Reply.fail("分类不存在");
        }
        for (Goods.Category o : g.categories.values()) {
            if (o.parent_id == c.id) {
                return Reply.fail("该分类下还有子分类，不能删除");
            }
        }
        for (Goods.Item it : g.items.values()) {
            if (it.category_id == c.id) {
                return Reply.fail("该分类下还有商品，不能删除");
            }
        }
        g.categories.remove(c.id);
        return Reply.ok("删除成功", null);
    }

    private static List<Goods.Item> newestFirst(Goods g, int storeId) {
        List<Goods.Item> list = new ArrayList<>();
        for (Goods.Item it : g.items.values()) {
            if (it.store_id == storeId) {
                list.add(0, it);
            }
        }
        return list;
    }

    private static boolean matches(Goods.Item it, String keyword) {
        if (keyword.isEmpty()) {
            return true;
        }
        String k = keyword.toLowerCase();
        return it.name.toLowerCase().contains(k) || it.sku.toLowerCase().contains(k) || it.code.contains(k);
    }

    private static List<Object> listRows(Goods g, Req req, Employee me, String kind) {
        String cat = req.str("goods_category_id").trim();
        int catId = cat.isEmpty() ? 0 : Goods.parseId(cat);
        String keyword = req.str("keyword").trim();
        List<Object> rows = new ArrayList<>();
        for (Goods.Item it : newestFirst(g, me.store_id)) {
            if (!it.kind.equals(kind) || !matches(it, keyword)) {
                continue;
            }
            if (!cat.isEmpty() && it.category_id != catId && g.topCategory(it) != catId) {
                continue;
            }
            rows.add(listRow(g, it));
        }
        return rows;
    }

    /** A row of ShopModel / TimeModel. */
    private static Map<String, Object> listRow(Goods g, Goods.Item it) {
        String price = Amounts.money(it.shop_price);
        Map<String, Object> row = Json.obj("id", String.valueOf(it.id), "goods_image", it.image, "goods_name", it.name,
                "show_shop_price", price, "goods_shop_price", price, "unit", g.unitName(it), "goods_sku", it.sku,
                "goods_type", it.kind, "goods_category_parent_id", String.valueOf(g.topCategory(it)));
        if (Goods.PUTONG.equals(it.kind)) {
            double stock = g.stock(it);
            row.put("may_use_stock", Amounts.num(stock));
            row.put("SkuList", List.of(Json.obj("sku_id", String.valueOf(it.id), "sku", it.sku, "sku_name", it.name,
                    "spec_str_md5", "", "may_use_stock", stock, "shop_price", Amounts.round(it.shop_price))));
            row.put("select_specToArray", new ArrayList<>());
        }
        return row;
    }

    /** data.info of ShopInfoModel. */
    private static Map<String, Object> info(State s, Goods g, Goods.Item it) {
        String id = String.valueOf(it.id);
        String price = Amounts.money(it.shop_price);
        double stock = g.stock(it);
        Map<String, Object> info = Json.obj("id", id, "store_id", String.valueOf(it.store_id),
                "goods_category_id", String.valueOf(it.category_id), "goods_category_name", g.categoryName(it),
                "goods_name", it.name, "goods_code", it.code, "goods_sku", it.sku, "remark", it.remark,
                "goods_image", it.image, "is_special", it.is_special, "show_shop_price", price, "goods_shop_price", price,
                "status", "1", "create_id", String.valueOf(it.create_id), "create_time", it.create_time,
                "goods_reward", Amounts.money(it.reward), "unit_id", String.valueOf(it.unit_id), "unit", g.unitName(it),
                "put_time", it.put_time, "success_num", Amounts.num(g.sold(it)));
        if (Goods.PUTONG.equals(it.kind)) {
            info.put("goods_purchase_price", Amounts.money(it.purchase_price));
            info.put("goods_warning", Amounts.num(it.warning));
            info.put("stock", stock);
            info.put("goods_stock", Amounts.num(stock));
            info.put("may_use_stock", Amounts.num(stock));
            info.put("freeze_stock", "0");
            info.put("SkuList", List.of(Json.obj("sku_id", id, "goods_id", id, "sku", it.sku, "sku_name", it.name,
                    "shop_price", price, "purchase_price", Amounts.money(it.purchase_price),
                    "warning", Amounts.num(it.warning), "reward", Amounts.money(it.reward),
                    "stock", Amounts.num(stock), "freeze_stock", "0", "may_use_stock", Amounts.num(stock),
                    "spec_str", "", "spec_str_md5", "", "status", "1", "spec_info", new ArrayList<>())));
            List<Object> diy = new ArrayList<>();
            for (Goods.Field f : g.fields(s, it.store_id)) {
                String v = it.diy.get(f.id);
                if (v != null) {
                    diy.add(Json.obj("diy_field_id", String.valueOf(f.id), "diy_field_value", v,
                            "field_name", f.field_name, "field_type", f.field_type));
                }
            }
            info.put("AppDIYField", diy);
            info.put("select_specToArray", new ArrayList<>());
        }
        return info;
    }

    /**
     * Plain goods: goods_category_id, goods_name, goods_sku, unit (unit id), goods_purchase_price,
     * goods_shop_price, goods_stock (opening stock; on edit ignored: stock changes only by moves),
     * put_time, goods_image, goods_warning, goods_reward, DIYField[id] / DIYField[id][i]; edit adds id
     * and sku_id[0]. Count goods: the same without purchase price, stock, warning and custom fields,
     * plus is_special and remark.
     */
    private static Reply saveGoods(State s, Goods g, Req req, Employee me, String kind) {
        mayChange(me);
        boolean putong = Goods.PUTONG.equals(kind);
        boolean add = req.str("id").trim().isEmpty();
        Goods.Item it = add ? new Goods.Item() : g.need(me.store_id, req.str("id"), kind);
        String skuId = req.get("sku_id[0]");
        if (!add && skuId != null && !skuId.isEmpty() && Goods.parseId(skuId) != it.id) {
            return Reply.fail("商品规格不存在");
        }
        Goods.Category c = g.category(me.store_id, Goods.parseId(req.str("goods_category_id")));
        if (c == null || !c.kind.equals(kind)) {
            return Reply.fail("请选择商品分类");
        }
        String name = req.need("goods_name", "请输入商品名称");
        String sku = req.need("goods_sku", "请输入商品条码");
        Goods.Item same = g.bySku(me.store_id, sku);
        if (same != null && same != it) {
            return Reply.fail("存在相同条码,请重输");
        }
        Goods.Unit u = g.units.get(Goods.parseId(req.str("unit")));
        if (u == null || u.store_id != me.store_id) {
            return Reply.fail("请选择单位");
        }
        double shopPrice = Amounts.parse(req.str("goods_shop_price"), Double.NaN, "请输入正确的销售价格");
        double reward = Amounts.parse(req.str("goods_reward"), 0, "请输入正确的提成");
        if (shopPrice < 0 || reward < 0) {
            return Reply.fail("价格不能小于0");
        }
        double purchase = 0;
        double warning = 0;
        double stock = 0;
        Map<Integer, String> diy = new TreeMap<>();
        if (putong) {
            purchase = Amounts.parse(req.str("goods_purchase_price"), 0, "请输入正确的进货价格");
            warning = Amounts.parse(req.str("goods_warning"), 0, "请输入正确的预警值");
            if (add) {
                stock = Amounts.parse(req.str("goods_stock"), Double.NaN, "请输入正确的库存");
            }
            if (purchase < 0 || warning < 0 || stock < 0) {
                return Reply.fail("数量和价格不能小于0");
            }
            diy = diyFields(g.fields(s, me.store_id), req.params);
        }
        String putTime = date(req.str("put_time"));

        if (add) {
            it.id = s.nextId("goods");
            it.store_id = me.store_id;
            it.kind = kind;
            it.create_id = me.id;
            it.create_time = Json.now();
        }
        it.category_id = c.id;
        it.name = name;
        it.code = Goods.simpleCode(name);
        it.sku = sku;
        it.unit_id = u.id;
        it.shop_price = Amounts.round(shopPrice);
        it.reward = Amounts.round(reward);
        it.image = req.str("goods_image").trim();
        it.put_time = putTime;
        if (putong) {
            it.purchase_price = Amounts.round(purchase);
            it.warning = warning;
            it.diy.putAll(diy);
        } else {
            it.is_special = req.str("is_special").isEmpty() ? it.is_special : req.str("is_special");
            String remark = req.get("remark");
            if (remark != null) {
                it.remark = remark;
            }
        }
        if (add) {
            g.items.put(it.id, it);
            if (stock > 0) {
                g.move(s, me, it, Goods.MOVE_INIT, stock, it.purchase_price, putTime, "新增商品", "");
            }
        }
        return Reply.ok(add ? "添加成功" : "修改成功", Json.obj("id", String.valueOf(it.id)));
    }

    /** DIYField[id] = value and DIYField[id][i] = option (checkbox; joined with "," in option order). */
    private static Map<Integer, String> diyFields(List<Goods.Field> fields, Map<String, String> params) {
        Map<Integer, TreeMap<Integer, String>> checked = new TreeMap<>();
        Map<Integer, String> values = new TreeMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            Matcher m = DIY_KEY.matcher(e.getKey());
            if (!m.matches()) {
                continue;
            }
            int id = Integer.parseInt(m.group(1));
            if (fields.stream().noneMatch(f -> f.id == id)) {
                continue;
            }
            if (m.group(2) == null) {
                values.put(id, e.getValue());
            } else {
                checked.computeIfAbsent(id, k -> new TreeMap<>()).put(Integer.parseInt(m.group(2)), e.getValue());
            }
        }
        for (Map.Entry<Integer, TreeMap<Integer, String>> e : checked.entrySet()) {
            values.put(e.getKey(), String.join(",", e.getValue().values()));
        }
        return values;
    }

    private static Reply deleteGoods(Goods g, Req req, Employee me, String kind) {
        mayChange(me);
        Goods.Item it = g.need(me.store_id, req.str("id"), kind);
        g.items.remove(it.id);
        g.moves.removeIf(m -> m.goods_id == it.id);
        return Reply.ok("删除成功", null);
    }
}
