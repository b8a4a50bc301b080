/* Part of the stand-in for the app's backend (stubs/server): members — list and search, add and edit, levels, card, password, status, records. */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The member screens (activity/member, fragment/MemberFragment, view/dialog/member, the member
 * pickers of the consumption, recharge, count and points screens). Data in {@link Members}, orders in
 * {@link Orders}. Changes need right "18" (the app's gate for adding and changing members).
 */
final class MemberApi {

    private static final Pattern FIELD_KEY = Pattern.compile("member_otherfield\\[(\\d+)\\]");
    private static final Pattern ALBUM_KEY = Pattern.compile("albumList\\[(\\d+)\\]\\[(path|id|album_remark)\\]");
    private static final List<String> PAY_TYPES = List.of("cash", "bank", "wechat", "alipay");

    private MemberApi() {
    }

    static void register(Router r, State s) {
        Members ms = s.part(Members.class);
        Orders orders = s.part(Orders.class);

        // Paged (ShowPage/PageSize/CurrPage), keyword over card no, spare card no, name and phone; newest first.
        r.auth("api.php/member/MemberList.html", (req, me) ->
                Reply.ok(Paging.page(search(s, ms, me, req.str("keyword"), false), req)));
        // The same for the pickers of points exchange and count consumption (ConsumeType=Jici: only
        // members with counts left can be picked, is_click).
        r.auth("api.php/member/CommonMemberList.html", (req, me) ->
                Reply.ok(Paging.page(search(s, ms, me, req.str("keyword"), "Jici".equals(req.str("ConsumeType"))), req)));

        r.auth("api.php/Member/getMemberInfo.html", (req, me) -> {
            Members.Member m = ms.need(me.store_id, req.str("member_id"));
            List<Object> diy = new ArrayList<>();
            for (Members.Field f : ms.fields(s, me.store_id)) {
                String v = m.fields.get(f.id);
                diy.add(Json.obj("id", String.valueOf(f.id), "diyfield_id", String.valueOf(f.id),
                        "member_id", String.valueOf(m.id), "field_name", f.field_name, "field_type", f.field_type,
                        "diyfield_contents", v == null ? "" : v));
            }
            return Reply.ok(Json.obj("list", ms.head(s, m), "infoRs", true, "diyfield_list", diy));
        });

        r.auth("api.php/system/getAllField.html", (req, me) -> {
            List<Object> list = new ArrayList<>();
            for (Members.Field f : ms.fields(s, me.store_id)) {
                list.add(Json.obj("id", String.valueOf(f.id), "field_name", f.field_name,
                        "field_type", f.field_type, "field_content", f.field_content));
            }
            return Reply.ok(Json.obj("list", list));
        });

        // CHECKED_MEMBER_CARD_NO (type cardno / sparecardno: code 1 = the number is free) and
        // VERIFICATION_RECOMMENDER (type recommend_cardno: code 1 = a member with this card or phone, in data).
        r.auth("api.php/member/verify.html", (req, me) -> {
            String type = req.str("type");
            String value = req.str("value").trim();
            if ("recommend_cardno".equals(type)) {
                if (value.isEmpty()) {
                    return Reply.fail("请输入推荐人卡号或手机号");
                }
                Members.Member m = ms.byCardOrPhone(me.store_id, value);
                if (m == null) {
                    return Reply.fail("推荐人不存在");
                }
                return Reply.ok("验证成功", ms.head(s, m));
            }
            if (!"cardno".equals(type) && !"sparecardno".equals(type)) {
                return Reply.fail("验证类型错误");
            }
            String what = "cardno".equals(type) ? "卡号" : "备用卡号";
            if (value.isEmpty()) {
                return Reply.fail("请输入" + what);
            }
            if (ms.byCard(me.store_id, value, null) != null) {
                return Reply.fail(what + "已存在");
            }
            return Reply.ok(what + "可以使用", null);
        });

        r.auth("api.php/member/AddMember.html", (req, me) -> saveMember(s, ms, orders, req, me));

        r.auth("api.php/Level/MemberLevelList.html", (req, me) -> {
            List<Object> list = new ArrayList<>();
            for (Members.Level l : ms.levels(s, me.store_id)) {
                list.add(Json.obj("id", String.valueOf(l.id), "level_name", l.level_name, "discount", l.discount,
                        "validity_type", l.validity_type, "validity", l.validity, "is_password", l.is_password,
                        "activate_amount", l.activate_amount, "is_stored", l.is_stored, "is_points", l.is_points));
            }
            return Reply.ok(Json.obj("list", list));
        });

        // The store's employees who may be credited with opening a card (level_id, when sent, changes nothing).
        r.auth("api.php/Commission/getEmplyeeListForOpenCard.html", (req, me) ->
                Reply.ok(Json.obj("list", ConsumeApi.employees(s, me))));
        // One employee's commission for opening a card of level_id (the level's open_commission, at scale 100).
        r.auth("api.php/Commission/SelectedEmployeeListForOpenCard.html", (req, me) -> {
            Members.Level l = ms.level(s, me.store_id, Goods.parseId(req.str("level_id")));
            return ConsumeApi.commission(s, me, req, l == null ? 0 : l.open_commission);
        });

        // other=CardNo: new card no (change_cardno), new spare card no when is_sparecard_no is "1",
        // and the level's fee when it has one (payInfo[payment_type], payInfo[<type>_price], payment).
        r.auth("api.php/member/MemberEdit.html", (req, me) -> {
            mayChange(me);
            if (!"CardNo".equals(req.str("other"))) {
                return Reply.fail("修改类型错误");
            }
            Members.Member m = ms.need(me.store_id, req.str("id"));
            String card = req.need("change_cardno", "卡号不能为空");
            String spare = "1".equals(req.str("is_sparecard_no")) ? req.str("change_sparecardno").trim() : m.sparecard_no;
            cardsFree(ms, me, m, card, spare);
            Members.Level l = ms.level(s, m);
            feeOrder(s, orders, me, m, l.activate_amount, feePaid(req, l.activate_amount), req, "换卡", new ArrayList<>());
            m.card_no = card;
            m.sparecard_no = spare;
            return Reply.ok("修改成功", ms.head(s, m));
        });

        r.auth("api.php/member/EditPayPassword.html", (req, me) -> {
            mayChange(me);
            Members.Member m = ms.need(me.store_id, req.str("id"));
            String pwd = req.str("change_paypassword");
            if (pwd.isEmpty()) {
                return Reply.fail("请输入支付密码");
            }
            if (!pwd.equals(req.str("change_paypasswords"))) {
                return Reply.fail("两次输入的密码不一致");
            }
            m.pay_password = pwd;
            m.is_password = "1";
            return Reply.ok("修改成功", null);
        });

        r.auth("api.php/member/MemberDel.html", (req, me) -> {
            mayChange(me);
            Members.Member m = ms.need(me.store_id, req.str("id"));
            ms.members.remove(m.id);
            return Reply.ok("删除成功", null);
        });

        // ml_status "2" (lock) or "3" (report lost) from normal; "1" (back to normal) from either.
        r.auth("api.php/member/MemberOther.html", (req, me) -> {
            mayChange(me);
            Members.Member m = ms.need(me.store_id, req.str("id"));
            String to = req.str("ml_status");
            if (!to.equals("1") && !to.equals("2") && !to.equals("3")) {
                return Reply.fail("会员状态错误");
            }
            if (!to.equals("1") && !m.ml_status.equals("1")) {
                return Reply.fail("2".equals(m.ml_status) ? "会员已锁定" : "会员已挂失");
            }
            m.ml_status = to;
            return Reply.ok("操作成功", ms.head(s, m));
        });

        // ---- records (paged; MemberId, or id for the gift exchanges)
        // Without MemberId: all the store's consumption orders (the order list screen).
        r.auth("api.php/Order/OrderList.html", (req, me) -> {
            Integer memberId = null;
            if (!req.str("MemberId").isEmpty()) {
                memberId = ms.need(me.store_id, req.str("MemberId")).id;
            }
            List<Object> rows = new ArrayList<>();
            for (Orders.Order o : orders.list(me.store_id, memberId, Orders.CONSUME_KINDS.toArray(new String[0]))) {
                if (!Orders.OPEN.equals(o.status)) {
                    rows.add(consumeRow(s, ms, o));
                }
            }
            return Reply.ok(Paging.page(rows, req));
        });
        r.auth("api.php/Member/MemberBalanceLogList.html", (req, me) -> {
            Members.Member m = ms.need(me.store_id, req.str("MemberId"));
            List<Object> rows = new ArrayList<>();
            for (Members.Log l : logs(ms, m, Members.BALANCE)) {
                rows.add(Json.obj("prices", (l.change > 0 ? "+" : "") + Amounts.money(l.change), "source", l.source,
                        "x_prices", Amounts.money(l.after), "create_time", l.create_time, "tid", l.tid));
            }
            return Reply.ok(Paging.page(rows, req));
        });
        r.auth("api.php/points/PointsLogList.html", (req, me) -> {
            Members.Member m = ms.need(me.store_id, req.str("MemberId"));
            List<Object> rows = new ArrayList<>();
            for (Members.Log l : logs(ms, m, Members.POINTS)) {
                rows.add(Json.obj("points", (l.change > 0 ? "+" : "") + Amounts.num(l.change), "source", l.source,
                        "x_points", Amounts.num(l.after), "create_time", l.create_time, "tid", l.tid));
            }
            return Reply.ok(Paging.page(rows, req));
        });
        // Gift orders paid with points.
        r.auth("api.php/points/PointsGiftLogList.html", (req, me) -> {
            Members.Member m = ms.need(me.store_id, req.str("id"));
            List<Object> rows = new ArrayList<>();
            for (Orders.Order o : orders.list(me.store_id, m.id, Orders.GIFT)) {
                if (o.points > 0) {
                    rows.add(Json.obj("tid", o.tid, "payment_gift_points", Amounts.num(o.points),
                            "consume_time", o.create_time, "gift_list", lines(o)
                                    + (Orders.REFUNDED.equals(o.status) ? "（已退）" : "")));
                }
            }
            return Reply.ok(Paging.page(rows, req));
        });
        // Count cards left (jiciGoods); this backend has no timed goods, so the two timed lists are empty.
        r.auth("api.php/Member/getMemberGoodsInfo.html", (req, me) -> {
            Members.Member m = ms.need(me.store_id, req.str("member_id"));
            List<Object> jici = new ArrayList<>();
            for (Members.CountItem c : ms.liveCounts(m)) {
                jici.add(Json.obj("goods_id", String.valueOf(c.goods_id), "goods_name", c.goods_name,
                        "count", Amounts.num(c.count),
                        "validity_content", c.end_date.isEmpty() ? "永久有效" : "有效期至" + c.end_date));
            }
            return Reply.ok(Json.obj("jiciGoods", jici, "jishiGoods", new ArrayList<>(), "baoshiduanGoods", new ArrayList<>()));
        });
    }

    /** Refuses a card or spare card number another member has, and a spare card number equal to the card number. */
    private static void cardsFree(Members ms, Employee me, Members.Member m, String card, String spare) {
        if (ms.byCard(me.store_id, card, m) != null) {
            throw Reply.refuse("卡号已存在");
        }
        if (!spare.isEmpty() && ms.byCard(me.store_id, spare, m) != null) {
            throw Reply.refuse("备用卡号已存在");
        }
        if (card.equals(spare)) {
            throw Reply.refuse("卡号与备用卡号不能相同");
        }
    }

    private static void mayChange(Employee me) {
        ConsumeApi.may(me, "18", "管理会员");
    }

    private static List<Object> search(State s, Members ms, Employee me, String keyword, boolean needCounts) {
        String k = keyword.trim().toLowerCase();
        List<Object> rows = new ArrayList<>();
        for (Members.Member m : ms.members.values()) {
            if (m.store_id != me.store_id) {
                continue;
            }
            if (!k.isEmpty() && !m.card_no.toLowerCase().contains(k) && !m.sparecard_no.toLowerCase().contains(k)
                    && !m.member_name.toLowerCase().contains(k) && !m.member_tel.contains(k)) {
                continue;
            }
            Map<String, Object> h = ms.head(s, m);
            if (needCounts && ms.liveCounts(m).isEmpty()) {
                h.put("is_click", false);
            }
            rows.add(0, h);
        }
        return rows;
    }

    private static List<Members.Log> logs(Members ms, Members.Member m, String kind) {
        List<Members.Log> list = new ArrayList<>();
        for (Members.Log l : ms.logs) {
            if (l.member_id == m.id && l.kind.equals(kind)) {
                list.add(0, l);
            }
        }
        return list;
    }

    private static String lines(Orders.Order o) {
        List<String> parts = new ArrayList<>();
        for (Orders.Line l : o.lines) {
            parts.add(l.goods_name + "*" + Amounts.num(l.num));
        }
        return String.join(",", parts);
    }

    /** A row of MemberConsumeRecordModel. */
    private static Map<String, Object> consumeRow(State s, Members ms, Orders.Order o) {
        Members.Member m = o.member_id == null ? null : ms.members.get(o.member_id);
        List<Object> goods = new ArrayList<>();
        for (Orders.Line l : o.lines) {
            goods.add(Json.obj("goods_name", l.goods_name, "goods_num", Amounts.num(l.num)));
        }
        String payType = Orders.payTypeName(o.pay_type) + (Orders.REFUNDED.equals(o.status) ? "，已退款" : "");
        return Json.obj("tid", o.tid, "Strconsume_type", Orders.kindName(o.kind),
                "card_no", m == null ? "" : m.card_no, "member_name", m == null ? "" : m.member_name,
                "level_name", m == null ? "" : ms.level(s, m).level_name,
                "create_time", o.create_time, "consume_time", o.create_time,
                "s_payment", Amounts.money(o.total), "payment", Amounts.money(o.payment), "payment_type", payType,
                "status", o.status, "isShowGoodsList", !goods.isEmpty(), "GoodsList", goods);
    }

    /**
     * Add (no edit_type) or edit (edit_type=Edit, id). See AddMemberInfoActivity.initAddMember and
     * UpdateMemberInfoActivity.initAddMember for the fields. The card fee of the level is recorded as a
     * card_fee order with the open-card commissions (SelectedEmployeeStr "id/scale/price-...").
     */
    private static Reply saveMember(State s, Members ms, Orders orders, Req req, Employee me) {
        mayChange(me);
        boolean edit = "Edit".equals(req.str("edit_type"));
        Members.Member m = edit ? ms.need(me.store_id, req.str("id")) : new Members.Member();
        String card = req.need("card_no", "卡号不能为空");
        String spare = m.sparecard_no;
        if (!edit || "1".equals(req.str("is_sparecard_no"))) {
            spare = "1".equals(req.str("is_sparecard_no")) ? req.str("sparecard_no").trim() : "";
        }
        cardsFree(ms, me, m, card, spare);
        Members.Level level = ms.level(s, me.store_id, Goods.parseId(req.str("level_id")));
        if (level == null) {
            return Reply.fail("请选择卡等级");
        }
        boolean always = "1".equals(req.str("is_alwaysvalid"));
        String validtime = "";
        if (!always) {
            validtime = Amounts.date(req.str("validtime"));
            if (validtime == null) {
                return Reply.fail("有效期格式错误");
            }
        }
        String sex = req.str("member_sex");
        if (!sex.isEmpty() && !sex.equals("male") && !sex.equals("famale")) {
            return Reply.fail("性别错误");
        }
        String recCard = req.str("recommend_card_no").trim();
        int recommendId = 0;
        if (!recCard.isEmpty() && !recCard.equals("0")) {
            Members.Member rec = ms.byCardOrPhone(me.store_id, recCard);
            if (rec == null) {
                return Reply.fail("推荐人不存在");
            }
            if (rec == m) {
                return Reply.fail("推荐人不能是会员本人");
            }
            recommendId = rec.id;
        }
        // Add sends SelectedEmployeeStr "id/scale/price-..."; edit sends commission_id (one id, "0" = none).
        List<Orders.Commission> commissions = new ArrayList<>();
        List<Integer> commissionIds = new ArrayList<>();
        String staff = edit ? req.str("commission_id") : req.str("SelectedEmployeeStr");
        for (String part : staff.split("-")) {
            String[] f = part.trim().split("/");
            int id = Goods.parseId(f[0]);
            if (f[0].isEmpty() || id == 0) {
                continue;
            }
            Employee e = s.employees.get(id);
            if (e == null || e.store_id != me.store_id) {
                return Reply.fail("提成员工不存在");
            }
            if (commissionIds.contains(id)) {
                continue;
            }
            commissionIds.add(id);
            Orders.Commission c = new Orders.Commission();
            c.employee_id = id;
            c.employee_name = e.employee_name;
            c.amount = f.length > 2 ? Amounts.round(Amounts.parse(f[2], 0, "提成金额错误")) : 0;
            commissions.add(c);
        }
        Map<Integer, String> fields = new TreeMap<>();
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            Matcher fm = FIELD_KEY.matcher(e.getKey());
            if (fm.matches()) {
                int id = Integer.parseInt(fm.group(1));
                if (ms.fields(s, me.store_id).stream().anyMatch(f -> f.id == id)) {
                    fields.put(id, e.getValue());
                }
            }
        }
        List<Members.Album> album = album(req.params);
        double paid = edit ? 0 : feePaid(req, level.activate_amount);

        if (!edit) {
            m.id = s.nextId("member");
            m.store_id = me.store_id;
            m.member_from = req.str("member_from");
            m.create_id = me.id;
            m.create_name = me.employee_name;
            m.create_time = Json.now();
            m.pay_password = req.str("pay_password");
            feeOrder(s, orders, me, m, level.activate_amount, paid, req, "开卡", commissions);
            ms.members.put(m.id, m);
        }
        m.card_no = card;
        m.sparecard_no = spare;
        m.level_id = level.id;
        m.is_password = !m.pay_password.isEmpty() ? "1" : level.is_password;
        m.member_name = req.str("member_name").trim();
        m.member_sex = sex.isEmpty() ? m.member_sex : sex;
        m.member_tel = req.str("member_tel").trim();
        m.member_birthday_type = req.str("member_birthday_type").isEmpty() ? "gong" : req.str("member_birthday_type");
        m.member_birthday = req.str("member_birthday");
        m.member_anniversary = req.str("member_anniversary");
        m.member_avatar = req.str("member_avatar");
        m.member_remarks = req.str("member_remarks");
        m.plate_number = req.str("plate_number");
        m.is_alwaysvalid = always ? "1" : "0";
        m.validtime = validtime;
        m.recommend_id = recommendId;
        if (!edit || req.get("commission_id") != null) {
            m.commission_ids = commissionIds;
        }
        m.fields.putAll(fields);
        m.album = album;
        return Reply.ok(edit ? "修改成功" : "添加成功", ms.head(s, m));
    }

    /** albumList[i][path|id|album_remark]: slots "1".."6"; entries without a path are dropped. */
    private static List<Members.Album> album(Map<String, String> params) {
        Map<Integer, Members.Album> byIndex = new TreeMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            Matcher am = ALBUM_KEY.matcher(e.getKey());
            if (!am.matches()) {
                continue;
            }
            Members.Album a = byIndex.computeIfAbsent(Integer.parseInt(am.group(1)), k -> new Members.Album());
            String v = "null".equals(e.getValue()) ? "" : e.getValue();
            switch (am.group(2)) {
                case "path": a.path = v; break;
                case "id": a.id = v; break;
                default: a.album_remark = v; break;
            }
        }
        List<Members.Album> list = new ArrayList<>();
        for (Members.Album a : byIndex.values()) {
            if (a.path == null || a.path.isEmpty()) {
                continue;
            }
            if (a.id == null || !a.id.matches("[1-6]")) {
                throw Reply.refuse("相册位置错误");
            }
            for (Members.Album o : list) {
                if (o.id.equals(a.id)) {
                    throw Reply.refuse("相册位置重复");
                }
            }
            list.add(a);
        }
        list.sort((x, y) -> x.id.compareTo(y.id));
        return list;
    }

    /**
     * The amount paid for a level fee: when {@code fee} &gt; 0 the pay type must be given
     * (payInfo[payment_type] cash/bank/wechat/alipay) and the amount paid is payInfo[&lt;type&gt;_price]
     * (the app fills all four with the same amount); 0 when there is no fee.
     */
    private static double feePaid(Req req, double fee) {
        if (fee <= 0) {
            return 0;
        }
        if (!PAY_TYPES.contains(req.str("payInfo[payment_type]"))) {
            throw Reply.refuse("请选择支付方式");
        }
        double paid = Amounts.parse(req.str("payInfo[" + req.str("payInfo[payment_type]") + "_price]"), Double.NaN, "请输入收款金额");
        if (paid < 0) {
            throw Reply.refuse("收款金额不能小于0");
        }
        return paid;
    }

    /** Records a card_fee order (card opening or change) when there is a fee or a commission. */
    private static void feeOrder(State s, Orders orders, Employee me, Members.Member m, double fee, double paid, Req req,
                                 String remark, List<Orders.Commission> commissions) {
        if (fee <= 0 && commissions.isEmpty()) {
            return;
        }
        Orders.Order o = orders.create(s, me, Orders.CARD_FEE, m.id);
        o.pay_type = fee > 0 ? req.str("payInfo[payment_type]") : "";
        o.total = Amounts.round(fee);
        o.payment = Amounts.round(paid);
        o.remark = remark;
        o.commissions.addAll(commissions);
    }
}
