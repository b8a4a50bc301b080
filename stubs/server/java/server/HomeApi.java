/* Part of the stand-in for the app's backend (stubs/server): the home tab, the store, shifts, the My tab's lists, reports and the pages the app opens. */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * OperationFragment, MainActivity, MyFragment, StoreInfoActivity, UpdateStoreInfoActivity,
 * UpdateStoreNameDialog, ShiftActivity, UpdatePassActivity, StatisticalReportActivity,
 * OrderRechargeFragment, and the index.php pages (order details, member levels, notices, reports).
 * The notices (deadline, low stock, birthdays) are computed from state; AD_MODAL lists the pages of
 * those that have something to say.
 */
final class HomeApi {

    /** Report pages: name, path. */
    private static final String[][] REPORTS = {
            {"营业概况", "index.php/App/ReportSummaryView.html"},
            {"商品销售排行", "index.php/App/ReportGoodsView.html"},
            {"员工提成统计", "index.php/App/ReportStaffView.html"},
    };

    private HomeApi() {
    }

    static void register(Router r, State s) {
        Sales sales = s.part(Sales.class);
        Orders orders = s.part(Orders.class);
        Members ms = s.part(Members.class);

        r.auth("api.php/App/getAppIndex.html", (req, me) -> Reply.ok(home(s, me)));

        r.auth("api.php/Common/getAppValidateInfo.html", (req, me) -> {
            String text = deadlineNotice(s, s.storeOf(me));
            return Reply.ok(Json.obj("info", Json.obj("is_deadline_remind", text != null,
                    "deadline_remind_str", text == null ? "" : text, "deadline_time", sales.deadline(s, s.storeOf(me)))));
        });

        r.auth("api.php/system/getStoreCommonSetInfo.html", (req, me) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", String.valueOf(me.store_id));
            info.put("store_id", String.valueOf(me.store_id));
            info.put("sub_store_id", "0");
            info.putAll(sales.payInfo(s));
            info.put("create_name", s.storeOf(me).username);
            info.put("create_id", "0");
            return Reply.ok(Json.obj("info", info));
        });

        r.auth("api.php/App/AppStoreInfo", (req, me) -> Reply.ok(Json.obj("info", storeInfo(s, me))));
        // PROMPT_WX (asked at Api.BASE_URL_PC): the store with wechat_message_open.
        r.auth("api.php/system/getStoreInfo.html", (req, me) -> Reply.ok(Json.obj("info", storeInfo(s, me))));
        // PROMPT_WX_URL: the page about WeChat messages ("Index" in the path; the app turns it into "App").
        r.auth("api.php/Common/getWechatMessageAdModal.html", (req, me) ->
                Reply.ok(Json.obj("sendUrl", List.of("/index.php/Index/WechatMessageView.html"))));
        r.auth("api.php/Common/getAdModalList.html", (req, me) -> {
            List<String> urls = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : notices(s, me).entrySet()) {
                if (!e.getValue().isEmpty()) {
                    urls.add("/index.php/App/" + e.getKey() + ".html");
                }
            }
            return Reply.ok(Json.obj("sendUrl", urls));
        });

        // The app sends the name as sub_store_name and reads it back as store_name.
        r.auth("api.php/system/saveStoreNameForApp", (req, me) -> {
            mayEdit(me);
            s.storeOf(me).store_name = storeName(req);
            return Reply.ok("保存成功", null);
        });
        r.auth("api.php/System/saveCompayInfoForApp", (req, me) -> {
            mayEdit(me);
            Store st = s.storeOf(me);
            String name = storeName(req);
            Map<String, String> industry = AccountApi.industry(s, req.str("industry_code"));
            if (industry == null) {
                return Reply.fail("请选择行业");
            }
            String logo = req.str("store_logo").trim();
            st.store_name = name;
            st.industry_code = industry.get("industry_code");
            st.industry_name = industry.get("industry_name");
            if (logo.startsWith("http")) {
                sales.logos.put(st.id, logo);
            }
            return Reply.ok("保存成功", null);
        });

        r.auth("api.php/index/getEmployeeHandoverInfo.html", (req, me) -> Reply.ok(Json.obj("info", shift(s, me))));
        // Hands the shift over (to change_employee_id, "0" = nobody) and ends the login: the app
        // goes to the login screen.
        r.auth("api.php/index/saveEmployeeHandoverInfo.html", (req, me) -> {
            String to = req.str("change_employee_id").trim();
            Employee next = null;
            if (!to.isEmpty() && !"0".equals(to)) {
                next = s.employees.get(Goods.parseId(to));
                if (next == null || next.store_id != me.store_id || next == me) {
                    return Reply.fail("交班员工不存在");
                }
            }
            Sales.Handover h = new Sales.Handover();
            h.employee_id = me.id;
            h.change_employee_id = next == null ? 0 : next.id;
            h.start_time = shiftStart(sales, me);
            h.end_time = Json.now();
            h.remark = req.str("remark");
            sales.handovers.add(h);
            sales.shiftStart.put(me.id, h.end_time);
            if (next != null) {
                sales.shiftStart.put(next.id, h.end_time);
            }
            s.logoutAll(me);
            return Reply.ok("交班成功", null);
        });

        r.auth("api.php/StoreEmployee/EditEmployeePassWord.html", (req, me) -> {
            Employee e = s.employees.get(Goods.parseId(req.str("employee_id")));
            if (e == null || e.store_id != me.store_id || (e != me && !me.is_super)) {
                return Reply.fail("员工不存在");
            }
            if (!e.password.equals(req.str("y_password"))) {
                return Reply.fail("原密码错误");
            }
            String pwd = req.str("n_password");
            if (pwd.isEmpty()) {
                return Reply.fail("请输入新密码");
            }
            if (!pwd.equals(req.str("n_passwords"))) {
                return Reply.fail("两次输入的密码不一致");
            }
            e.password = pwd;
            return Reply.ok("密码修改成功", null);
        });

        r.auth("api.php/Login/outLogin.html", (req, me) -> {
            s.tokens.remove(req.str("token"));
            return Reply.ok("退出成功", null);
        });

        // The store's recharge orders (stored value and count cards), newest first, paged.
        r.auth("api.php/RechargeOrder/getRechargeOrderList.html", (req, me) -> {
            List<Object> rows = new ArrayList<>();
            for (Orders.Order o : orders.list(me.store_id, null, Orders.RECHARGE, Orders.JICI_RECHARGE)) {
                Members.Member m = o.member_id == null ? null : ms.members.get(o.member_id);
                rows.add(Json.obj("tid", o.tid, "Strrecharge_type", Orders.kindName(o.kind)
                                + (Orders.REFUNDED.equals(o.status) ? "（已退款）" : ""),
                        "member_name", m == null ? "" : m.member_name, "level_name", m == null ? "" : ms.level(s, m).level_name,
                        "card_no", m == null ? "" : m.card_no, "create_time", o.create_time,
                        "s_payment", Amounts.money(o.payment), "payment", Amounts.money(o.payment), "status", o.status));
            }
            return Reply.ok(Paging.page(rows, req));
        });

        r.auth("api.php/app/AppReportCategoryList.html", (req, me) -> {
            List<Object> list = new ArrayList<>();
            for (String[] rep : REPORTS) {
                list.add(Json.obj("name", rep[0], "url", rep[1]));
            }
            return Reply.ok(Json.obj("list", list));
        });

        // ---- pages
        Pages.page(r, s, "index.php/App/OrderInfoView.html", (req, me) -> orderPage(s, me, req, "订单详情"));
        Pages.page(r, s, "index.php/App/RechargeInfoView.html", (req, me) -> orderPage(s, me, req, "充值详情"));
        Pages.page(r, s, "index.php/App/AppCardLevelView.html", (req, me) -> levelsPage(s, me));
        Pages.page(r, s, "index.php/App/AppStoreLetterView.html", (req, me) -> {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, List<String>> e : notices(s, me).entrySet()) {
                sb.append(noticeHtml(e.getKey(), e.getValue()));
            }
            return Pages.wrap("门店站内信", sb.toString());
        });
        for (String key : List.of("DeadlineView", "StockWarningView", "BirthdayView")) {
            Pages.page(r, s, "index.php/App/" + key + ".html", (req, me) ->
                    Pages.wrap(noticeTitle(key), noticeHtml(key, notices(s, me).get(key))));
        }
        for (String ctl : List.of("App", "Index")) {
            Pages.page(r, s, "index.php/" + ctl + "/WechatMessageView.html", (req, me) -> Pages.wrap("微信消息通知",
                    "<p>门店：" + Pages.esc(s.storeOf(me).store_name) + "</p><p>微信消息通知"
                            + ("1".equals(sales.settings(s).get("wechat_message_open")) ? "已开通" : "未开通，会员将只收到短信通知")
                            + "。</p>" + Pages.rows("消费通知（短信）", onOff(sales.sendStatus(s, me.store_id, "Consume", "send_sms")),
                            "充值通知（短信）", onOff(sales.sendStatus(s, me.store_id, "Recharge", "send_sms")),
                            "积分兑换通知（短信）", onOff(sales.sendStatus(s, me.store_id, "Points", "send_sms")))));
        }
        Pages.page(r, s, REPORTS[0][1], (req, me) -> summaryReport(s, me, req));
        Pages.page(r, s, REPORTS[1][1], (req, me) -> goodsReport(s, me));
        Pages.page(r, s, REPORTS[2][1], (req, me) -> staffReport(s, me));
    }

    private static void mayEdit(Employee me) {
        if (!me.is_super && !me.is_first) {
            throw Reply.refuse("您没有修改门店信息的权限");
        }
    }

    private static String storeName(Req req) {
        String name = req.need("sub_store_name", "请输入店铺名称");
        if ("默认店铺名".equals(name)) {
            throw Reply.refuse("请设置您的店铺名称");
        }
        return name;
    }

    private static String onOff(String flag) {
        return "1".equals(flag) ? "开启" : "关闭";
    }

    /** data.info of STORE_INFO (StoreInfoModel) and PROMPT_WX (WxChatSmsEntity). */
    private static Map<String, Object> storeInfo(State s, Employee me) {
        Map<String, Object> info = Receipts.store(s, me.store_id);
        Store st = s.storeOf(me);
        int members = 0;
        for (Members.Member m : s.part(Members.class).members.values()) {
            if (m.store_id == me.store_id) {
                members++;
            }
        }
        info.put("sub_store_name", st.store_name);
        info.put("is_sub_store", "否");
        info.put("is_first", "1");
        info.put("member_count", members);
        info.put("sms_count", 0);
        info.put("store_contacts_name", st.username);
        info.put("store_contacts_phone", st.regist_phone);
        info.put("is_permanent", "0");
        info.put("is_open", "1");
        info.put("wechat_message_open", String.valueOf(s.part(Sales.class).settings(s).get("wechat_message_open")));
        info.put("store_type_name", st.industry_name);
        return info;
    }

    private static boolean today(Orders.Order o) {
        return o.create_time.startsWith(Amounts.today());
    }

    /** data of OPERATION_APP_HOME (AppHomeModel). */
    private static Map<String, Object> home(State s, Employee me) {
        Orders orders = s.part(Orders.class);
        Members ms = s.part(Members.class);
        double turnover = 0;
        double consume = 0;
        double todayConsume = 0;
        double recharge = 0;
        double todayRecharge = 0;
        int todayOrders = 0;
        int todayRecharges = 0;
        List<Object> last = new ArrayList<>();
        for (Orders.Order o : orders.list(me.store_id, null)) {
            if (!Orders.PAID.equals(o.status)) {
                continue;
            }
            boolean isConsume = Orders.CONSUME_KINDS.contains(o.kind);
            boolean isRecharge = Orders.RECHARGE.equals(o.kind) || Orders.JICI_RECHARGE.equals(o.kind);
            if (isConsume) {
                consume += o.payment;
            } else if (isRecharge) {
                recharge += o.payment;
            }
            if (today(o)) {
                turnover += o.payment;
                if (isConsume) {
                    todayConsume += o.payment;
                    todayOrders++;
                } else if (isRecharge) {
                    todayRecharge += o.payment;
                    todayRecharges++;
                }
            }
            if ((isConsume || isRecharge) && last.size() < 10) {
                Members.Member m = o.member_id == null ? null : ms.members.get(o.member_id);
                last.add(Json.obj("tid", o.tid, "type", Orders.kindName(o.kind),
                        "order_type", isConsume ? "MemberConsume" : "MemberRecharge",
                        "member_name", m == null ? "散客" : m.member_name, "level_name", m == null ? "" : ms.level(s, m).level_name,
                        "create_time", o.create_time, "consume_time", o.create_time, "s_payment", Amounts.money(o.payment)));
            }
        }
        int members = 0;
        int todayMembers = 0;
        for (Members.Member m : ms.members.values()) {
            if (m.store_id == me.store_id) {
                members++;
                if (m.create_time != null && m.create_time.startsWith(Amounts.today())) {
                    todayMembers++;
                }
            }
        }
        Map<String, Object> todayData = Json.obj("member_count", String.valueOf(members),
                "order_price", Amounts.money(consume), "recharge_order_price", Amounts.money(recharge), "sms_count", "0",
                "today_member_count", String.valueOf(todayMembers), "today_order_price", Amounts.money(todayConsume),
                "today_cash_price", Amounts.money(turnover), "today_recharge_order_price", Amounts.money(todayRecharge),
                "today_sms_count", "0", "today_recharge_order_num", String.valueOf(todayRecharges),
                "today_order_num", String.valueOf(todayOrders));
        List<Object> pics = new ArrayList<>();
        String logo = s.part(Sales.class).logos.get(me.store_id);
        if (logo != null) {
            pics.add(Json.obj("id", 1, "title", s.storeOf(me).store_name, "pic_url", logo, "jump_url", "", "is_jump", "0"));
        }
        return Json.obj("today_data", todayData, "loop_pic", pics, "last_order", last);
    }

    private static String shiftStart(Sales sales, Employee me) {
        String start = sales.shiftStart.get(me.id);
        return start != null ? start : Amounts.today() + " 00:00:00";
    }

    /** data.info of SHIFT_INFO (ShiftModel): this employee's takings since the shift began. */
    private static Map<String, Object> shift(State s, Employee me) {
        Sales sales = s.part(Sales.class);
        String start = shiftStart(sales, me);
        Map<String, double[]> byType = new LinkedHashMap<>();
        for (String t : List.of("bank", "cash", "wechat", "alipay")) {
            byType.put(t, new double[2]);
        }
        double total = 0;
        int count = 0;
        for (Orders.Order o : s.part(Orders.class).list(me.store_id, null)) {
            if (o.employee_id != me.id || !Orders.PAID.equals(o.status) || o.create_time.compareTo(start) < 0) {
                continue;
            }
            total += o.payment;
            count++;
            double[] t = byType.get(o.pay_type);
            if (t != null) {
                t[0] += o.payment;
                t[1]++;
            }
        }
        Map<String, Object> prices = new LinkedHashMap<>();
        for (Map.Entry<String, double[]> e : byType.entrySet()) {
            prices.put(e.getKey(), Json.obj("order_price", Amounts.money(e.getValue()[0]), "order_num", String.valueOf((int) e.getValue()[1])));
        }
        List<Object> employees = new ArrayList<>();
        for (Employee e : s.employees.values()) {
            if (e.store_id == me.store_id && e != me) {
                employees.add(Json.obj("id", String.valueOf(e.id), "employee_name", e.employee_name));
            }
        }
        return Json.obj("employee_list", employees, "price_list", prices, "store_turnover_price", Amounts.money(total),
                "totle_order_num", String.valueOf(count), "start_time", start, "employee_name", me.employee_name);
    }

    /** The deadline reminder, or null when the deadline is further away than deadline_remind_days. */
    private static String deadlineNotice(State s, Store st) {
        Sales sales = s.part(Sales.class);
        String deadline = sales.deadline(s, st);
        String remindFrom = java.time.LocalDate.parse(deadline).minusDays((long) sales.number(s, "deadline_remind_days")).toString();
        if (Amounts.today().compareTo(remindFrom) < 0) {
            return null;
        }
        return Amounts.today().compareTo(deadline) > 0 ? "您的店铺已于" + deadline + "到期，请及时续费"
                : "您的店铺将于" + deadline + "到期，请及时续费";
    }

    /** Notice page key → its lines (empty = nothing to say). */
    private static Map<String, List<String>> notices(State s, Employee me) {
        Map<String, List<String>> n = new LinkedHashMap<>();
        String deadline = deadlineNotice(s, s.storeOf(me));
        n.put("DeadlineView", deadline == null ? new ArrayList<>() : List.of(deadline));
        Goods g = s.part(Goods.class);
        List<String> stock = new ArrayList<>();
        for (Goods.Item it : g.items.values()) {
            if (it.store_id == me.store_id && Goods.PUTONG.equals(it.kind) && it.warning > 0 && g.stock(it) <= it.warning) {
                stock.add(it.name + "（条码" + it.sku + "）库存" + Amounts.num(g.stock(it)) + "，预警值" + Amounts.num(it.warning));
            }
        }
        n.put("StockWarningView", stock);
        String md = java.time.LocalDate.now().getMonthValue() + "-" + java.time.LocalDate.now().getDayOfMonth();
        List<String> birthdays = new ArrayList<>();
        for (Members.Member m : s.part(Members.class).members.values()) {
            if (m.store_id == me.store_id && !"nong".equals(m.member_birthday_type) && sameDay(m.member_birthday, md)) {
                birthdays.add(m.member_name + "（" + m.card_no + "，" + m.member_tel + "）今天生日");
            }
        }
        n.put("BirthdayView", birthdays);
        return n;
    }

    private static boolean sameDay(String monthDay, String md) {
        String[] a = monthDay.split("-");
        String[] b = md.split("-");
        return a.length == 2 && Goods.parseId(a[0]) == Integer.parseInt(b[0]) && Goods.parseId(a[1]) == Integer.parseInt(b[1]);
    }

    private static String noticeTitle(String key) {
        switch (key) {
            case "DeadlineView": return "店铺到期提醒";
            case "StockWarningView": return "库存预警";
            default: return "会员生日提醒";
        }
    }

    private static String noticeHtml(String key, List<String> lines) {
        StringBuilder sb = new StringBuilder("<h3>").append(Pages.esc(noticeTitle(key))).append("</h3>");
        if (lines.isEmpty()) {
            sb.append("<p class=\"muted\">暂无</p>");
        }
        for (String l : lines) {
            sb.append("<p>").append(Pages.esc(l)).append("</p>");
        }
        return sb.toString();
    }

    private static String orderPage(State s, Employee me, Req req, String title) {
        Orders.Order o = s.part(Orders.class).find(me.store_id, req.str("tid").trim());
        return Pages.wrap(title, o == null ? "<p>订单不存在</p>" : Pages.order(s, o));
    }

    /** The member levels page (WebFullActivity; its bridge Order.GoBack() closes it). */
    private static String levelsPage(State s, Employee me) {
        Members ms = s.part(Members.class);
        Sales sales = s.part(Sales.class);
        List<List<Object>> rows = new ArrayList<>();
        for (Members.Level l : ms.levels(s, me.store_id)) {
            int count = 0;
            for (Members.Member m : ms.members.values()) {
                if (m.store_id == me.store_id && ms.level(s, m) == l) {
                    count++;
                }
            }
            List<String> rules = new ArrayList<>();
            for (Sales.Rule rule : sales.rules(s, me.store_id, l.level_name)) {
                rules.add(RechargeApi.ruleName(rule));
            }
            rows.add(List.of(l.level_name, l.discount >= 100 ? "无折扣" : Amounts.num(l.discount / 10.0) + "折",
                    "1".equals(l.is_points) ? "每元" + Amounts.num(l.consumption_points) + "分" : "不积分",
                    "1".equals(l.is_stored) ? "可储值" : "不可储值", Amounts.money(l.activate_amount),
                    rules.isEmpty() ? "无" : String.join("，", rules), count));
        }
        return Pages.wrap("会员等级", Pages.table(List.of("等级", "折扣", "积分", "储值", "开卡费", "充值规则", "会员数"), rows)
                + "<button class=\"btn\" onclick=\"if(window.Order&&Order.GoBack){Order.GoBack();}else{history.back();}\">返回</button>");
    }

    /**
     * Today's and this month's takings, or those of the period chosen in the page's form (start and
     * end, "yyyy-MM-dd", both days included; a blank end = today).
     */
    private static String summaryReport(State s, Employee me, Req req) {
        String today = Amounts.today();
        String start = Amounts.date(req.str("start"));
        String end = Amounts.date(req.str("end"));
        List<String[]> spans = new ArrayList<>();
        if (start != null) {
            end = end == null ? today : end;
            spans.add(new String[]{start + " 至 " + end, start, end});
        } else {
            spans.add(new String[]{"今日", today, today});
            spans.add(new String[]{"本月", today.substring(0, 8) + "01", today});
        }
        StringBuilder sb = new StringBuilder("<form method=\"get\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + Pages.esc(req.str("token")) + "\">"
                + "<input type=\"date\" name=\"start\" value=\"" + Pages.esc(start == null ? "" : start) + "\"> 至 "
                + "<input type=\"date\" name=\"end\" value=\"" + Pages.esc(start == null ? "" : end) + "\">"
                + "<button type=\"submit\">查询</button></form>");
        for (String[] span : spans) {
            Map<String, double[]> byKind = new LinkedHashMap<>();
            Map<String, double[]> byPay = new LinkedHashMap<>();
            int refunded = 0;
            for (Orders.Order o : s.part(Orders.class).list(me.store_id, null)) {
                String day = o.create_time.substring(0, 10);
                if (day.compareTo(span[1]) < 0 || day.compareTo(span[2]) > 0) {
                    continue;
                }
                if (Orders.REFUNDED.equals(o.status)) {
                    refunded++;
                    continue;
                }
                if (!Orders.PAID.equals(o.status)) {
                    continue;
                }
                double[] k = byKind.computeIfAbsent(Orders.kindName(o.kind), x -> new double[2]);
                k[0]++;
                k[1] += o.payment;
                double[] p = byPay.computeIfAbsent(Orders.payTypeName(o.pay_type), x -> new double[2]);
                p[0]++;
                p[1] += o.payment;
            }
            sb.append("<h3>").append(span[0]).append("</h3>")
                    .append(Pages.table(List.of("业务", "笔数", "金额"), sums(byKind)))
                    .append(Pages.table(List.of("支付方式", "笔数", "金额"), sums(byPay)))
                    .append("<p class=\"muted\">已退款 ").append(refunded).append(" 笔</p>");
        }
        return Pages.wrap("营业概况", sb.toString());
    }

    private static List<List<Object>> sums(Map<String, double[]> m) {
        List<List<Object>> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : m.entrySet()) {
            rows.add(List.of(e.getKey(), (int) e.getValue()[0], Amounts.money(e.getValue()[1])));
        }
        return rows;
    }

    private static String goodsReport(State s, Employee me) {
        Map<String, double[]> byGoods = new LinkedHashMap<>();
        for (Orders.Order o : s.part(Orders.class).list(me.store_id, null)) {
            if (!Orders.PAID.equals(o.status)) {
                continue;
            }
            for (Orders.Line l : o.lines) {
                double[] v = byGoods.computeIfAbsent(l.goods_name + "（" + Orders.kindName(o.kind) + "）", x -> new double[2]);
                v[0] += l.num;
                v[1] += l.amount;
            }
        }
        List<Map.Entry<String, double[]>> list = new ArrayList<>(byGoods.entrySet());
        list.sort((a, b) -> Double.compare(b.getValue()[0], a.getValue()[0]));
        List<List<Object>> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : list) {
            rows.add(List.of(e.getKey(), Amounts.num(e.getValue()[0]), Amounts.money(e.getValue()[1])));
        }
        return Pages.wrap("商品销售排行", Pages.table(List.of("商品", "数量", "金额"), rows));
    }

    private static String staffReport(State s, Employee me) {
        Map<String, double[]> byEmployee = new LinkedHashMap<>();
        for (Orders.Order o : s.part(Orders.class).list(me.store_id, null)) {
            if (!Orders.PAID.equals(o.status)) {
                continue;
            }
            for (Orders.Commission c : o.commissions) {
                double[] v = byEmployee.computeIfAbsent(c.employee_name, x -> new double[2]);
                v[0]++;
                v[1] += c.amount;
            }
        }
        return Pages.wrap("员工提成统计", Pages.table(List.of("员工", "笔数", "提成"), sums(byEmployee)));
    }
}
