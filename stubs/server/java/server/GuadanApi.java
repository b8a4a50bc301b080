/* Part of the stand-in for the app's backend (stubs/server): hanging orders and rooms — hang, add, return, remark, void, labels, rooms and their labels, open, fee, turn, settle, close, print. */
package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * GuadanListActivity/GuadanFragment, ShopGuadanActivity, ShopGuadanPopup, GuadanLableActivity and
 * its dialogs, the Guadan*ShopTypeFragments, GuadanConfirmShopListActivity, GuadanReceivablesActivity
 * (settling through {@link Checkout#pay}), RoomConsumptionActivity/RoomTypeListFragment,
 * RoomInfoActivity and the room dialogs. A hanging order (gid) holds batches (o_gid) of goods lines;
 * status "1" open, "2" settled, "0" void. A room is busy from opening until it is closed after
 * settling (or the order is voided). Rooms, room categories and room labels come from
 * data/rooms.json per store (no screen makes them); the remark words start empty.
 */
final class GuadanApi {

    private GuadanApi() {
    }

    public static final class Book {
        final Map<String, Hang> hangs = new LinkedHashMap<>();
        final Map<Integer, Category> categories = new LinkedHashMap<>();
        final Map<Integer, Room> rooms = new LinkedHashMap<>();
        final Map<Integer, Label> labels = new LinkedHashMap<>();
        final Map<Integer, Word> words = new LinkedHashMap<>();
        final Set<Integer> seeded = new HashSet<>();
    }

    static final class Category {
        int id;
        int store_id;
        String category_name;
    }

    static final class Room {
        int id;
        int store_id;
        int category_id;
        String title;
        String remark = "";
        String is_fangfei = "0";
        double fangfei;
        /** "1" in service, "0" under maintenance. */
        String status = "1";
        /** The hanging order in the room, "" when free. */
        String gid = "";
    }

    static final class Label {
        int id;
        int store_id;
        String label_name;
        /** "1" usable, "0" off. */
        String status = "1";
        String gid = "";
    }

    static final class Word {
        int id;
        int store_id;
        String title;
    }

    static final class Hang {
        String gid;
        int store_id;
        int room_id;
        int label_id;
        String status = "1";
        String remark = "";
        double fangfei;
        String create_time;
        long opened;
        int create_id;
        String create_name;
        String tid = "";
        String checkout_time = "";
        String del_remark = "";
        final List<Batch> batches = new ArrayList<>();
    }

    static final class Batch {
        String o_gid;
        String create_time;
        String create_name;
        final List<HangLine> lines = new ArrayList<>();
    }

    static final class HangLine {
        int id;
        Goods.Item item;
        double price;
        double num;
        double refund_num;
        String emp = "";
        String create_time;

        double net() {
            return Amounts.round(num - refund_num);
        }
    }

    /** rooms.json */
    private static final class RoomData {
        List<CategoryData> categories = new ArrayList<>();
        List<String> labels = new ArrayList<>();
    }

    private static final class CategoryData {
        String category_name;
        List<Room> rooms = new ArrayList<>();
    }

    static void register(Router r, State s) {
        Book b = s.part(Book.class);
        Orders orders = s.part(Orders.class);

        // ---- hanging orders
        r.auth("api.php/Guadan/CreateGuadanOrderByMemberConsume.html", (req, me) -> {
            ConsumeApi.may(me, "6", "挂单");
            List<Checkout.Line> lines = Checkout.cart(s, me.store_id, req.str("SelectedGoodsStr"), null);
            if (lines.isEmpty()) {
                return Reply.fail("未选中商品");
            }
            Hang h = open(s, b, me, 0, 0, 0);
            h.remark = req.str("remark");
            addBatch(s, b, me, h, lines);
            return Reply.ok("挂单成功", Json.obj("gid", h.gid));
        });
        r.auth("api.php/Guadan/CreateGuadanOrder.html", (req, me) -> {
            Hang h = openHang(b, me, req.str("gid"));
            List<Checkout.Line> lines = Checkout.cart(s, me.store_id, req.str("SelectedGoodsStr"), null);
            if (lines.isEmpty()) {
                return Reply.fail("未选中商品");
            }
            addBatch(s, b, me, h, lines);
            return Reply.ok("加单成功", Json.obj("gid", h.gid));
        });

        // is_history "0": open orders; "1": settled and void ones. guadan_type "1": orders without a
        // room (the app always sends "1"); start_time/end_time: days of the order (yyyy-MM-dd).
        r.auth("api.php/Guadan/GuadanList.html", (req, me) -> {
            boolean history = "1".equals(req.str("is_history"));
            boolean noRoom = !"0".equals(req.str("guadan_type"));
            String from = Amounts.date(req.str("start_time"));
            String to = Amounts.date(req.str("end_time"));
            List<Object> rows = new ArrayList<>();
            List<Hang> all = new ArrayList<>(b.hangs.values());
            java.util.Collections.reverse(all);
            for (Hang h : all) {
                String day = h.create_time.substring(0, 10);
                if (h.store_id != me.store_id || history == "1".equals(h.status) || (noRoom && h.room_id != 0)
                        || (from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) {
                    continue;
                }
                rows.add(Json.obj("gid", h.gid, "group_id", String.valueOf(h.room_id),
                        "create_time", history && !h.checkout_time.isEmpty() ? h.checkout_time : h.create_time,
                        "payment", Amounts.money(payment(orders, h)), "remark", h.remark, "status", h.status));
            }
            Map<String, Object> page = Paging.page(rows, req);
            @SuppressWarnings("unchecked")
            Map<String, Object> p = (Map<String, Object>) page.get("page");
            p.put("count", String.valueOf(rows.size()));
            return Reply.ok(page);
        });

        r.auth("api.php/Guadan/GuadanOrderLists.html", (req, me) -> {
            Hang h = hang(b, me, req.str("gid"));
            List<Object> list = new ArrayList<>();
            for (int i = h.batches.size() - 1; i >= 0; i--) {
                list.add(batchInfo(s, h, h.batches.get(i)));
            }
            return Reply.ok(Json.obj("is_useing", "1".equals(h.status), "list", list));
        });
        r.auth("api.php/Guadan/GuadanInfo.html", (req, me) -> Reply.ok(Json.obj("info", hangInfo(s, b, orders, hang(b, me, req.str("gid"))))));

        r.auth("api.php/Guadan/addGuadanRemark.html", (req, me) -> {
            Hang h = hang(b, me, req.str("gid"));
            h.remark = req.str("remark");
            return Reply.ok("备注成功", null);
        });
        // Voids an open order and frees its room and label.
        r.auth("api.php/Guadan/DeleteFangTai.html", (req, me) -> {
            Hang h = openHang(b, me, req.str("gid"));
            h.status = "0";
            h.del_remark = req.str("GuadanRemark");
            h.checkout_time = Json.now();
            free(b, h);
            return Reply.ok("作废成功", null);
        });
        r.auth("api.php/Guadan/GuadanGoodsRufund.html", (req, me) -> {
            String oGid = req.str("o_gid").trim();
            HangLine line = null;
            Hang owner = null;
            for (Hang h : b.hangs.values()) {
                for (Batch bt : h.batches) {
                    if (h.store_id == me.store_id && bt.o_gid.equals(oGid)) {
                        for (HangLine l : bt.lines) {
                            if (String.valueOf(l.id).equals(req.str("order_goods_id").trim())) {
                                line = l;
                                owner = h;
                            }
                        }
                    }
                }
            }
            if (line == null) {
                return Reply.fail("挂单商品不存在");
            }
            if (!"1".equals(owner.status)) {
                return Reply.fail("挂单已结算或已作废");
            }
            double n = Amounts.round(Amounts.parse(req.str("refund_num"), Double.NaN, "请输入退菜数量"));
            if (n <= 0) {
                return Reply.fail("退菜数量必须大于0");
            }
            if (n > line.net() + 0.0001) {
                return Reply.fail("退菜数量不能大于" + Amounts.num(line.net()));
            }
            line.refund_num = Amounts.round(line.refund_num + n);
            return Reply.ok("退菜成功", null);
        });
        // The goods of an open order still to pay, as a cart string.
        r.auth("api.php/Guadan/CheckoutGuadanInfo.html", (req, me) -> {
            Hang h = openHang(b, me, req.str("gid"));
            return Reply.ok(Json.obj("SelectedGoodsStr", Checkout.cartString(netLines(h)), "fangfei", Amounts.money(h.fangfei)));
        });

        // ---- remark words
        r.auth("api.php/Guadan/getGuadanWordList.html", (req, me) -> {
            List<Object> list = new ArrayList<>();
            for (Word w : b.words.values()) {
                if (w.store_id == me.store_id) {
                    list.add(Json.obj("id", String.valueOf(w.id), "title", w.title));
                }
            }
            return Reply.ok(Json.obj("list", list));
        });
        r.auth("api.php/Guadan/addGuadanWord.html", (req, me) -> {
            String title = req.need("title", "请输入标签内容");
            for (Word w : b.words.values()) {
                if (w.store_id == me.store_id && w.title.equals(title)) {
                    return Reply.fail("标签已存在");
                }
            }
            Word w = new Word();
            w.id = s.nextId("guadan_word");
            w.store_id = me.store_id;
            w.title = title;
            b.words.put(w.id, w);
            return Reply.ok("添加成功", Json.obj("id", String.valueOf(w.id)));
        });
        r.auth("api.php/Guadan/delGuadanWord.html", (req, me) -> {
            Word w = b.words.get(Goods.parseId(req.str("id")));
            if (w == null || w.store_id != me.store_id) {
                return Reply.fail("标签不存在");
            }
            b.words.remove(w.id);
            return Reply.ok("删除成功", null);
        });

        // ---- rooms
        r.auth("api.php/Guadan/GuadanGroupCategoryList.html", (req, me) -> {
            seed(s, b, me.store_id);
            List<Object> list = new ArrayList<>();
            for (Category c : b.categories.values()) {
                if (c.store_id == me.store_id) {
                    list.add(Json.obj("id", String.valueOf(c.id), "category_name", c.category_name));
                }
            }
            return Reply.ok(Json.obj("list", list));
        });
        // category_id "0" = all.
        r.auth("api.php/Guadan/GuadanGroupList.html", (req, me) -> {
            seed(s, b, me.store_id);
            int cat = Goods.parseId(req.str("category_id"));
            List<Object> list = new ArrayList<>();
            for (Room room : b.rooms.values()) {
                if (room.store_id != me.store_id || (cat > 0 && room.category_id != cat)) {
                    continue;
                }
                Hang h = b.hangs.get(room.gid);
                list.add(Json.obj("id", String.valueOf(room.id), "title", room.title, "remark", room.remark,
                        "is_fangfei", room.is_fangfei, "_status", room.status, "is_useing", h == null ? "0" : "1",
                        "lately_gid", room.gid, "order_status", h == null ? "" : h.status,
                        "payment", h == null ? "0.00" : Amounts.money(payment(orders, h))));
            }
            return Reply.ok(Json.obj("list", list));
        });
        r.auth("api.php/Guadan/LabelList.html", (req, me) -> {
            seed(s, b, me.store_id);
            List<Object> list = new ArrayList<>();
            for (Label l : b.labels.values()) {
                if (l.store_id != me.store_id) {
                    continue;
                }
                Hang h = b.hangs.get(l.gid);
                Room room = h == null ? null : b.rooms.get(h.room_id);
                String status = "0".equals(l.status) ? "0" : h == null ? "1" : "2";
                String text = "0".equals(status) ? "<font color='#999999'>停用</font>"
                        : "1".equals(status) ? "<font color='#19be6b'>空闲</font>" : "<font color='#ed4014'>使用中</font>";
                list.add(Json.obj("id", String.valueOf(l.id), "label_name", l.label_name, "status", status,
                        "strstatus", text, "group_title", room == null ? "" : room.title));
            }
            return Reply.ok(Json.obj("list", list));
        });
        // Group_id (the room), LabelId ("0" = none), fangfei ("" = the room's fee).
        r.auth("api.php/Guadan/CreateGuadanOrderNullOGid.html", (req, me) -> {
            ConsumeApi.may(me, "7", "房台消费");
            seed(s, b, me.store_id);
            Room room = room(b, me, req.str("Group_id"));
            if (!"1".equals(room.status)) {
                return Reply.fail("该房台已停用");
            }
            if (!room.gid.isEmpty()) {
                return Reply.fail("该房台正在使用中");
            }
            Label label = null;
            String labelId = req.str("LabelId").trim();
            if (!labelId.isEmpty() && !"0".equals(labelId)) {
                label = b.labels.get(Goods.parseId(labelId));
                if (label == null || label.store_id != me.store_id) {
                    return Reply.fail("标签不存在");
                }
                if (!"1".equals(label.status) || !label.gid.isEmpty()) {
                    return Reply.fail("该标签暂时不能选择");
                }
            }
            double fee = "1".equals(room.is_fangfei) ? Amounts.parse(req.str("fangfei"), room.fangfei, "开台费错误") : 0;
            if (fee < 0) {
                return Reply.fail("开台费不能小于0");
            }
            Hang h = open(s, b, me, room.id, label == null ? 0 : label.id, fee);
            room.gid = h.gid;
            if (label != null) {
                label.gid = h.gid;
            }
            return Reply.ok("开台成功", Json.obj("gid", h.gid));
        });
        r.auth("api.php/Guadan/addGuadanFangfei.html", (req, me) -> {
            Hang h = openHang(b, me, req.str("gid"));
            double fee = Amounts.round(Amounts.parse(req.str("fangfei"), Double.NaN, "请输入开台费"));
            if (fee < 0) {
                return Reply.fail("开台费不能小于0");
            }
            h.fangfei = fee;
            return Reply.ok("修改成功", null);
        });
        // gid moves to the free room group_id.
        r.auth("api.php/Guadan/ChangeFangTai.html", (req, me) -> {
            Hang h = openHang(b, me, req.str("gid"));
            Room from = b.rooms.get(h.room_id);
            if (from == null) {
                return Reply.fail("该挂单没有房台");
            }
            Room to = room(b, me, req.str("group_id"));
            if (!"1".equals(to.status) || !to.gid.isEmpty()) {
                return Reply.fail("该房台不可转台");
            }
            from.gid = "";
            to.gid = h.gid;
            h.room_id = to.id;
            return Reply.ok("转台成功", Json.obj("title", to.title));
        });
        // A settled room is closed: the room and its label are free again.
        r.auth("api.php/Guadan/CloseFangTai.html", (req, me) -> {
            Hang h = hang(b, me, req.str("gid"));
            Room room = b.rooms.get(h.room_id);
            if (room == null || !String.valueOf(room.id).equals(req.str("group_id").trim()) || !h.gid.equals(room.gid)) {
                return Reply.fail("房台不存在");
            }
            if (!"2".equals(h.status)) {
                return Reply.fail("请先结账再关台");
            }
            free(b, h);
            return Reply.ok("关台成功", null);
        });

        // Settles an open order: the cart sent (with its employees) must hold what the order holds.
        r.auth("api.php/Order/CreateGuadanOrder.html", (req, me) -> {
            Hang h = openHang(b, me, req.str("gid"));
            ConsumeApi.may(me, h.room_id != 0 ? "7" : "6", h.room_id != 0 ? "房台消费" : "挂单结算");
            Members.Member m = Checkout.member(s, me, req.str("member_id"));
            List<Checkout.Line> lines = Checkout.cart(s, me.store_id, req.str("orderInfo[OrderInfo][SelectedGoodsStr]"), null);
            if (!totals(lines).equals(totals(netLines(h)))) {
                return Reply.fail("挂单商品已变化，请重新结算");
            }
            if (lines.isEmpty() && h.fangfei <= 0) {
                return Reply.fail("挂单中没有商品");
            }
            Checkout.Priced p = Checkout.price(s, me.store_id, m, lines, -1,
                    req.str("orderInfo[discount_id]"), req.str("orderInfo[coupon_num]"), h.fangfei);
            Orders.Order o = Checkout.pay(s, me, req, h.room_id != 0 ? Orders.ROOM : Orders.GUADAN, m, p, false);
            h.status = "2";
            h.tid = o.tid;
            h.checkout_time = o.create_time;
            return Checkout.made("收款成功", o);
        });

        // tid = a batch's o_gid (RoomModel).
        r.auth("api.php/Guadan/getGuadanOrderForPrinter.html", (req, me) -> {
            for (Hang h : b.hangs.values()) {
                for (Batch bt : h.batches) {
                    if (h.store_id == me.store_id && bt.o_gid.equals(req.str("tid").trim())) {
                        Map<String, Object> group = hangInfo(s, b, orders, h);
                        group.put("order_num", h.batches.size());
                        group.put("UserTime", (int) group.get("userTime"));
                        group.put("goods_num", (float) netLines(h).stream().mapToDouble(l -> l.num).sum());
                        group.put("z_goods_discount_price", (float) goodsAmount(h));
                        return Reply.ok(Json.obj("order_info", batchInfo(s, h, bt), "group_info", group,
                                "store_info", Receipts.store(s, me.store_id)));
                    }
                }
            }
            return Reply.fail("订单不存在");
        });
    }

    /** Rooms, categories and labels of data/rooms.json, once per store. */
    private static void seed(State s, Book b, int storeId) {
        if (!b.seeded.add(storeId)) {
            return;
        }
        RoomData data = s.readData("rooms.json", RoomData.class);
        for (CategoryData cd : data.categories) {
            Category c = new Category();
            c.id = s.nextId("room_category");
            c.store_id = storeId;
            c.category_name = cd.category_name;
            b.categories.put(c.id, c);
            for (Room room : cd.rooms) {
                room.id = s.nextId("room");
                room.store_id = storeId;
                room.category_id = c.id;
                room.gid = "";
                room.status = room.status == null ? "1" : room.status;
                b.rooms.put(room.id, room);
            }
        }
        for (String name : data.labels) {
            Label l = new Label();
            l.id = s.nextId("room_label");
            l.store_id = storeId;
            l.label_name = name;
            b.labels.put(l.id, l);
        }
    }

    private static Room room(Book b, Employee me, String id) {
        Room room = b.rooms.get(Goods.parseId(id));
        if (room == null || room.store_id != me.store_id) {
            throw Reply.refuse("房台不存在");
        }
        return room;
    }

    private static Hang hang(Book b, Employee me, String gid) {
        Hang h = b.hangs.get(gid == null ? "" : gid.trim());
        if (h == null || h.store_id != me.store_id) {
            throw Reply.refuse("挂单不存在");
        }
        return h;
    }

    private static Hang openHang(Book b, Employee me, String gid) {
        Hang h = hang(b, me, gid);
        if (!"1".equals(h.status)) {
            throw Reply.refuse("0".equals(h.status) ? "挂单已作废" : "挂单已结算");
        }
        return h;
    }

    private static Hang open(State s, Book b, Employee me, int roomId, int labelId, double fee) {
        Hang h = new Hang();
        do {
            h.gid = "G" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + s.digits(3);
        } while (b.hangs.containsKey(h.gid));
        h.store_id = me.store_id;
        h.room_id = roomId;
        h.label_id = labelId;
        h.fangfei = Amounts.round(fee);
        h.create_time = Json.now();
        h.opened = System.currentTimeMillis();
        h.create_id = me.id;
        h.create_name = me.employee_name;
        b.hangs.put(h.gid, h);
        return h;
    }

    private static void addBatch(State s, Book b, Employee me, Hang h, List<Checkout.Line> lines) {
        for (Checkout.Line l : lines) {
            Checkout.commissions(s, me, l.emp);
        }
        Batch bt = new Batch();
        bt.o_gid = h.gid + "-" + (h.batches.size() + 1);
        bt.create_time = Json.now();
        bt.create_name = me.employee_name;
        for (Checkout.Line l : lines) {
            HangLine hl = new HangLine();
            hl.id = s.nextId("guadan_goods");
            hl.item = l.item;
            hl.price = l.item.shop_price;
            hl.num = l.num;
            hl.emp = l.emp;
            hl.create_time = bt.create_time;
            bt.lines.add(hl);
        }
        h.batches.add(bt);
    }

    /** Frees the order's room and label. */
    private static void free(Book b, Hang h) {
        Room room = b.rooms.get(h.room_id);
        if (room != null && h.gid.equals(room.gid)) {
            room.gid = "";
        }
        Label label = b.labels.get(h.label_id);
        if (label != null && h.gid.equals(label.gid)) {
            label.gid = "";
        }
    }

    /** The goods still to pay, one cart line per hung line. */
    private static List<Checkout.Line> netLines(Hang h) {
        List<Checkout.Line> lines = new ArrayList<>();
        for (Batch bt : h.batches) {
            for (HangLine hl : bt.lines) {
                if (hl.net() > 0) {
                    Checkout.Line l = new Checkout.Line();
                    l.item = hl.item;
                    l.num = hl.net();
                    l.emp = hl.emp;
                    lines.add(l);
                }
            }
        }
        return lines;
    }

    /** goods id → quantity. */
    private static Map<Integer, Double> totals(List<Checkout.Line> lines) {
        Map<Integer, Double> t = new java.util.TreeMap<>();
        for (Checkout.Line l : lines) {
            t.merge(l.item.id, l.num, (x, y) -> Amounts.round(x + y));
        }
        return t;
    }

    private static double goodsAmount(Hang h) {
        double sum = 0;
        for (Batch bt : h.batches) {
            for (HangLine hl : bt.lines) {
                sum += hl.price * hl.net();
            }
        }
        return Amounts.round(sum);
    }

    /** What the order comes to: the settled payment, or the goods at shop price plus the room fee. */
    private static double payment(Orders orders, Hang h) {
        Orders.Order o = orders.orders.get(h.tid);
        return o != null ? o.payment : Amounts.round(goodsAmount(h) + h.fangfei);
    }

    /** data.info of GUADAN_ROOM_INFO (RoomGuadanInfoModel, GuadanGidInfoModel). */
    private static Map<String, Object> hangInfo(State s, Book b, Orders orders, Hang h) {
        Room room = b.rooms.get(h.room_id);
        Label label = b.labels.get(h.label_id);
        long used = (System.currentTimeMillis() - h.opened) / 1000;
        return Json.obj("gid", h.gid, "id", h.gid, "status", h.status, "create_id", String.valueOf(h.create_id),
                "create_name", h.create_name, "create_time", h.create_time, "label_id", String.valueOf(h.label_id),
                "label_name", label == null ? "" : label.label_name, "payment", Amounts.money(payment(orders, h)),
                "fangfei", Amounts.money(h.fangfei), "is_fangfei", room == null ? "0" : room.is_fangfei,
                "remark", h.remark, "group_id", String.valueOf(h.room_id), "userTime", (int) used,
                "checkout_time", h.checkout_time, "tid", h.tid, "del_remark", h.del_remark,
                "group_info", room == null ? Json.obj("id", "0", "title", "", "is_fangfei", "0")
                        : Json.obj("id", String.valueOf(room.id), "title", room.title, "remark", room.remark,
                        "category_id", String.valueOf(room.category_id), "status", room.status,
                        "is_useing", room.gid.isEmpty() ? "0" : "1", "lately_gid", room.gid, "is_fangfei", room.is_fangfei));
    }

    /** A batch as GuadanInfoModel's list[] and RoomModel's order_info read it. */
    private static Map<String, Object> batchInfo(State s, Hang h, Batch bt) {
        Goods g = s.part(Goods.class);
        List<Object> goods = new ArrayList<>();
        double num = 0;
        double total = 0;
        double refund = 0;
        double refundNum = 0;
        for (HangLine hl : bt.lines) {
            num += hl.num;
            total += hl.price * hl.num;
            refund += hl.price * hl.refund_num;
            refundNum += hl.refund_num;
            String price = Amounts.money(hl.price);
            goods.add(Json.obj("id", String.valueOf(hl.id), "gid", h.gid, "o_gid", bt.o_gid,
                    "goods_id", String.valueOf(hl.item.id), "goods_sku", hl.item.sku, "goods_name", hl.item.name,
                    "unit", g.unitName(hl.item), "shop_price", price, "shop_discount_price", price, "discount_price", "0.00",
                    "goods_num", Amounts.num(hl.num), "goods_type", hl.item.kind, "goods_info", "",
                    "create_time", hl.create_time, "is_refund", hl.refund_num > 0 ? "1" : "0",
                    "refund_num", Amounts.num(hl.refund_num), "refund_price", Amounts.money(hl.price * hl.refund_num),
                    "goods_image", hl.item.image, "Zprice", Amounts.money(hl.price * hl.net()),
                    "employee_str", hl.emp, "employee_name", Checkout.employeeNames(s, hl.emp)));
        }
        return Json.obj("id", bt.o_gid, "o_gid", bt.o_gid, "gid", h.gid, "goods_num", Amounts.num(num),
                "create_name", bt.create_name, "create_time", bt.create_time, "status", h.status,
                "z_goods_price", Amounts.money(total), "z_goods_discount_price", Amounts.money(total - refund),
                "z_discount_price", (float) Amounts.round(total - refund), "z_refund_price", (float) Amounts.round(refund),
                "z_refund_goods_num", Amounts.num(refundNum), "GuadanGoodsList", goods);
    }
}
