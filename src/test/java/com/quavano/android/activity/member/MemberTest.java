/*
 * Drives the member screens as a user would: listing and searching on the home screen's member
 * tab, adding a member with fee, recommender, custom fields and commission, editing and deleting,
 * and changing status, card and pay password. It also checks that staff rights are enforced. Each
 * test starts from newStore and seeds members through addMember, the API or server state. It then
 * checks toasts, screen text and the stored member. memberTab must run before memberFragment,
 * because it sets the home field that memberFragment reads.
 */
package com.quavano.android.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.fragment.MemberFragment;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.member.MemberDiyModel;
import com.quavano.android.view.dialog.member.MemberDelDialog;
import com.quavano.android.view.dialog.member.MemberRecommenderDialog;
import com.quavano.android.view.dialog.member.MemberStatusDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import server.Employee;
import server.Members;
import server.Orders;

/** The member jobs: list and search, add, view/edit/delete, status, card and pay password. */
public class MemberTest extends MemberSteps {
    /** The home screen that memberTab opened. */
    private MainActivity home;

    @Test
    public void listPagesTenAtATimeSearchesAndOpensAMember() throws Exception {
        newStore();
        // Eleven members plus B200 make 12. The list puts the newest first, so B200 heads page
        // one, and 会员1, the first one added, lands at row 11 after more rows are loaded.
        for (int i = 1; i <= 11; i++) {
            addMember("A" + (100 + i), "会员" + i, "", 0);
        }
        addMember("B200", "李四", "13712345678", 1);

        View tab = memberTab();
        ListView list = rows(tab, R.id.id_listView, 10);
        assertEquals("共12个会员", text(tab, R.id.id_tv_all_member));
        assertEquals("李四  13712345678", rowText(list, 0, R.id.id_tv_name));
        assertEquals("等级：银卡会员     卡号：B200", rowText(list, 0, R.id.id_tv_level));
        memberFragment().onBGARefreshLayoutBeginLoadingMore(null);
        rows(tab, R.id.id_listView, 12);
        assertEquals("会员1", rowText(list, 11, R.id.id_tv_name));

        // An unmatched keyword only raises a toast. "1234" matches B200 alone, because it occurs
        // in its phone number 13712345678.
        search(tab, "nobody");
        waitFor("the not-found toast", () -> "卡号不存在！".equals(lastToast()));
        search(tab, "1234");
        rows(tab, R.id.id_listView, 1);
        tapRow(list, 0);
        MemberInfoListActivity hub = opens(memberFragment().getActivity(), MemberInfoListActivity.class);
        assertEquals("李四 (银卡会员: B200)", text(root(hub), R.id.id_tv_name));
    }

    @Test
    public void addAMemberWithLevelFeeRecommenderFieldsAndCommission() throws Exception {
        String boss = newStore();
        MemberHeadModel recommender = addMember("R100", "推荐人", "13711112222", 0);
        View tab = memberTab();
        rows(tab, R.id.id_listView, 1);
        click(tab, R.id.titlebar_tv_right);
        AddMemberInfoActivity add = opens(memberFragment().getActivity(), AddMemberInfoActivity.class);
        View form = root(add);
        LinearLayout fields = form.findViewById(R.id.id_llayout_diy);
        // The custom field rows arrive from the server. All four must be present before the rows
        // are used by index.
        waitFor("the custom fields", () -> fields.getChildCount() == 4);

        click(form, R.id.titlebar_tv_right);
        assertEquals("卡号不能为空", lastToast());
        type(form, R.id.id_edt_card_no, "R100");
        // The test idles 800 ms after typing and then waits for the card check's toast. R100
        // already belongs to the recommender.
        idleFor(800);
        waitFor("the card check", () -> "卡号已存在".equals(lastToast()));
        // Index 2 of the three-row level list is 金卡会员. It is valid forever and brings up the pay
        // password row.
        chooseLevel(add, 2);
        assertEquals("金卡会员", text(form, R.id.id_tv_card_level));
        assertEquals("永久有效", text(form, R.id.id_tv_time));
        assertEquals(View.VISIBLE, form.findViewById(R.id.id_llayout_password).getVisibility());
        // While the card is still taken, saving is refused before any payment popup appears.
        click(form, R.id.titlebar_tv_right);
        assertEquals("卡号已存在", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        type(form, R.id.id_edt_card_no, "G300");
        idleFor(800);
        // A free card number turns the form's single_card_no flag true.
        waitForField(add, "single_card_no", true);
        type(form, R.id.id_edt_name, "王芳");
        // A 10-digit phone number is refused on save; the 11-digit number typed next is accepted.
        type(form, R.id.id_edt_tel, "1373333444");
        click(form, R.id.titlebar_tv_right);
        assertEquals("请填写正确的手机号", lastToast());
        type(form, R.id.id_edt_tel, "13733334444");
        type(form, R.id.id_edt_password, "6666");
        click(form, R.id.id_llayout_sex);
        pick(1);
        assertEquals("女", text(form, R.id.id_tv_sex));
        // Custom field rows are used by position: row 0 takes typed text, and row 2 opens a choice
        // list in which index 1 is 路过进店.
        type(fields.getChildAt(0), R.id.id_edt_content, "教师");
        click(fields.getChildAt(2), R.id.id_tv_content);
        pick(1);
        assertEquals("路过进店", text(fields.getChildAt(2), R.id.id_tv_content));

        click(form, R.id.id_edt_recommend_card);
        // The recommender must be verified inside the dialog. An unknown phone is refused, and
        // confirming before verifying is refused. A known phone shows the recommender's name,
        // which then fills the form.
        View dialog = shown(MemberRecommenderDialog.class).getWindow().getDecorView();
        type(dialog, R.id.id_edt_recommend_card, "13700000000");
        click(dialog, R.id.id_tv_verification);
        waitFor("the refusal", () -> "推荐人不存在".equals(lastToast()));
        click(dialog, R.id.id_tv_right);
        assertEquals("还未验证推荐人卡号、手机号", lastToast());
        type(dialog, R.id.id_edt_recommend_card, "13711112222");
        click(dialog, R.id.id_tv_verification);
        waitFor("the recommender", () -> "推荐人姓名：推荐人".equals(text(dialog, R.id.id_tv_name)));
        click(dialog, R.id.id_tv_right);
        assertEquals("推荐人", text(form, R.id.id_edt_recommend_card));

        commissionToTheOnlyEmployee(form, R.id.id_llayout_salesman);
        assertEquals(boss, text(form, R.id.id_tv_salesman));

        // Saving opens a payment popup prefilled with the level's card fee, 50.0. Confirming needs
        // a payment type, and the first one listed is cash.
        click(form, R.id.titlebar_tv_right);
        View pay = popup();
        assertEquals("50.0", text(pay, R.id.id_edt_now_money));
        click(pay, R.id.id_tv_right);
        assertEquals("还未选择支付方式", lastToast());
        ListView payTypes = pay.findViewById(R.id.id_listview);
        assertEquals("现金支付", payTypes.getAdapter().getItem(0));
        payTypes.performItemClick(null, 0, 0);
        click(pay, R.id.id_tv_right);
        waitFor("the new member", add::isFinishing);

        ListView list = rows(tab, R.id.id_listView, 2);
        assertEquals("王芳  13733334444", rowText(list, 0, R.id.id_tv_name));
        Members.Member m = inServer(s -> s.part(Members.class).byCard(storeOf(s, boss), "G300", null));
        assertEquals("famale", m.member_sex);
        assertEquals("6666", m.pay_password);
        assertEquals("1", m.is_alwaysvalid);
        assertEquals(Integer.parseInt(recommender.getId()), m.recommend_id);
        // Only the two filled custom fields are stored, in the order of their rows.
        assertEquals(List.of("教师", "路过进店"), List.of(m.fields.values().toArray()));
        // The card fee is kept as a CARD_FEE order paid 50 in cash, with a commission of 10
        // credited to the boss, who was picked as salesman.
        Orders.Order fee = inServer(s -> s.part(Orders.class).list(m.store_id, m.id, Orders.CARD_FEE).get(0));
        assertEquals("cash", fee.pay_type);
        assertEquals(50, fee.payment, 0.001);
        assertEquals(10, fee.commissions.get(0).amount, 0.001);
        assertEquals(boss, fee.commissions.get(0).employee_name);
    }

    @Test
    public void aCardTakenWhileTheFormIsOpenIsRefusedOnSave() throws Exception {
        newStore();
        AddMemberInfoActivity add = open(AddMemberInfoActivity.class);
        View form = root(add);
        type(form, R.id.id_edt_card_no, "Q100");
        idleFor(800);
        waitForField(add, "single_card_no", true);
        chooseLevel(add, 0);
        // Q100 is taken on the server after the form has already marked it free.
        MemberHeadModel first = addMember("Q100", "先到", "", 0);
        click(form, R.id.titlebar_tv_right);
        waitFor("the refusal", () -> "卡号已存在".equals(lastToast()));
        assertFalse(add.isFinishing());
        // The store still holds just that one member, so the refused save created nothing.
        int store = stored(first.getId()).store_id;
        assertEquals(1L, (long) inServer(s -> s.part(Members.class).members.values().stream()
                .filter(x -> x.store_id == store).count()));
    }

    @Test
    public void viewEditThenDeleteAMember() throws Exception {
        String boss = newStore();
        MemberHeadModel m = addMember("C100", "王五", "13755556666", 0,
                "member_otherfield[" + fieldId("职业") + "]", "教师", "member_remarks", "老顾客");
        MemberInfoListActivity hub = hub(m);
        click(root(hub), R.id.id_rl_info);
        MemberInfoActivity info = opens(hub, MemberInfoActivity.class);
        View page = root(info);
        waitFor("the profile", () -> "C100".equals(text(page, R.id.id_tv_card_no)));
        assertEquals("女", text(page, R.id.id_tv_sex));
        assertEquals("13755556666", text(page, R.id.id_tv_tel));
        assertEquals("永久有效", text(page, R.id.id_tv_time));
        assertEquals("老顾客", text(page, R.id.id_tv_remarks));
        View job = ((LinearLayout) page.findViewById(R.id.id_llayout_diy)).getChildAt(0);
        assertEquals("职业", text(job, R.id.id_tv_name));
        assertEquals("教师", text(job, R.id.id_tv_content));

        click(page, R.id.titlebar_tv_right);
        UpdateMemberInfoActivity edit = opens(info, UpdateMemberInfoActivity.class);
        View form = root(edit);
        waitFor("the member", () -> "王五".equals(text(form, R.id.id_edt_name)));
        assertEquals("13755556666", text(form, R.id.id_edt_tel));
        type(form, R.id.id_edt_name, "王五一");
        type(form, R.id.id_edt_remark, "常来");
        chooseLevel(edit, 1);
        // Level index 1 is not permanent. The form shows the date one year ahead in GMT+8 as
        // year-month-day without zero padding, while the stored validtime matches LocalDate's
        // zero-padded toString.
        LocalDate inAYear = LocalDate.now(ZoneId.of("GMT+8")).plusYears(1);
        assertEquals(inAYear.getYear() + "-" + inAYear.getMonthValue() + "-" + inAYear.getDayOfMonth(),
                text(form, R.id.id_tv_time));
        click(form, R.id.id_llayout_salesman);
        ShadowActivity.IntentForResult started = startedForResult(edit);
        PercentagesStaffActivity staff = open(PercentagesStaffActivity.class, started.intent);
        // The staff list starts with a "无" row, so the boss is at row 1.
        ListView employees = rows(root(staff), R.id.content_view, 2);
        assertEquals("无", rowText(employees, 0, R.id.id_tv_percentags_name));
        tapRow(employees, 1);
        giveResult(edit, started, staff);
        assertEquals(boss, text(form, R.id.id_tv_salesman));
        type(form, R.id.id_edt_tel, "1375555666");
        click(form, R.id.titlebar_tv_right);
        assertEquals("请填写正确的手机号", lastToast());
        type(form, R.id.id_edt_tel, "13755556666");
        click(form, R.id.titlebar_tv_right);
        waitFor("the save", edit::isFinishing);

        Members.Member saved = stored(m.getId());
        assertEquals("王五一", saved.member_name);
        assertEquals("常来", saved.member_remarks);
        assertEquals("0", saved.is_alwaysvalid);
        assertEquals(inAYear.toString(), saved.validtime);
        assertEquals("教师", saved.fields.get(fieldId("职业")));
        int bossId = inServer(s -> s.employeeByName(boss).id);
        // The salesman is stored as the list of commission employee ids, which here holds only the
        // boss.
        assertEquals(List.of(bossId), saved.commission_ids);
        // Both screens refresh after the save. The profile puts a space before the bracket; the
        // hub's header does not.
        waitFor("the profile again", () -> "王五一 (银卡会员: C100)".equals(text(page, R.id.id_tv_name)));
        assertEquals(boss, text(page, R.id.id_tv_salesman));
        waitFor("the hub's header", () -> "王五一(银卡会员: C100)".equals(text(root(hub), R.id.id_tv_name)));

        click(root(hub), R.id.id_tv_del);
        // The delete must be confirmed in MemberDelDialog; after that the hub closes and the
        // server no longer holds the member.
        click(shown(MemberDelDialog.class).getWindow().getDecorView(), R.id.id_tv_del);
        waitFor("the delete", hub::isFinishing);
        assertNull(stored(m.getId()));
    }

    @Test
    public void lockReportLostAndRestoreThroughTheStatusDialog() throws Exception {
        newStore();
        MemberHeadModel m = addMember("D100", "赵六", "", 1);
        // A copy taken before any status change, standing for a screen opened earlier that still
        // shows the member as normal.
        MemberHeadModel before = copyOf(m);
        MemberInfoListActivity hub = hub(m);
        View page = root(hub);
        confirmStatus(page, R.id.id_tv_lock, "确认锁定会员?");
        waitFor("the lock", () -> "已锁定".equals(text(page, R.id.id_tv_lock)));
        assertEquals("操作成功", lastToast());
        // A locked card is stored with status "2". While it is locked, card change and password
        // change only raise a toast, and report opens neither a dialog nor a screen.
        assertEquals("2", stored(m.getId()).ml_status);
        click(page, R.id.id_tv_changing_card);
        assertEquals("该卡暂时无法使用", lastToast());
        click(page, R.id.id_tv_update_password);
        assertEquals("该卡暂时无法使用", lastToast());
        click(page, R.id.id_tv_report);
        assertNull(showing(MemberStatusDialog.class));
        assertNull(shadowOf(hub).getNextStartedActivity());

        // The same button now asks to unlock, so each action toggles with the current status.
        confirmStatus(page, R.id.id_tv_lock, "确认解除锁定会员?");
        waitFor("the unlock", () -> "锁定".equals(text(page, R.id.id_tv_lock)));
        confirmStatus(page, R.id.id_tv_report, "确认挂失会员?");
        waitFor("the loss", () -> "已挂失".equals(text(page, R.id.id_tv_report)));
        assertEquals("3", stored(m.getId()).ml_status);

        // A screen opened before the loss still offers to lock: the server refuses a lost card.
        View stale = root(hub(before));
        // The stale copy still offers to lock. The server refuses, the button keeps 锁定, and the
        // status stays "3".
        confirmStatus(stale, R.id.id_tv_lock, "确认锁定会员?");
        waitFor("the refusal", () -> "会员已挂失".equals(lastToast()));
        assertEquals("锁定", text(stale, R.id.id_tv_lock));
        assertEquals("3", stored(m.getId()).ml_status);

        confirmStatus(page, R.id.id_tv_report, "确认解除挂失会员?");
        waitFor("the restore", () -> "挂失".equals(text(page, R.id.id_tv_report)));
        // Restoring a lost card stores status "1", after which card change opens its screen again.
        assertEquals("1", stored(m.getId()).ml_status);
        click(page, R.id.id_tv_changing_card);
        opens(hub, MemberChangeCardActivity.class);
    }

    @Test
    public void changeTheCardAndThePayPassword() throws Exception {
        newStore();
        addMember("E100", "其他", "", 0);
        MemberHeadModel m = addMember("E200", "钱七", "", 1);
        MemberInfoListActivity hub = hub(m);
        View page = root(hub);
        click(page, R.id.id_tv_changing_card);
        MemberChangeCardActivity change = opens(hub, MemberChangeCardActivity.class);
        View form = root(change);
        assertEquals("E200", text(form, R.id.id_tv_now_card));
        // E100 belongs to the other member, so the check turns single_card_no false and the save
        // is refused.
        type(form, R.id.id_edt_new_card, "E100");
        idleFor(800);
        waitForField(change, "single_card_no", false);
        click(form, R.id.titlebar_tv_right);
        assertEquals("卡号已存在", lastToast());
        type(form, R.id.id_edt_new_card, "E300");
        // The card and the spare card must differ; only with E301 as the spare does the save go
        // through.
        type(form, R.id.id_edt_new_space_card, "E300");
        idleFor(800);
        waitForField(change, "single_card_no", true);
        click(form, R.id.titlebar_tv_right);
        assertEquals("卡号与备用卡号不能相同", lastToast());
        type(form, R.id.id_edt_new_space_card, "E301");
        click(form, R.id.titlebar_tv_right);
        waitFor("the change", change::isFinishing);
        assertEquals("修改成功", lastToast());
        Members.Member saved = stored(m.getId());
        assertEquals("E300", saved.card_no);
        assertEquals("E301", saved.sparecard_no);
        waitFor("the hub's header", () -> "钱七(银卡会员: E300)".equals(text(page, R.id.id_tv_name)));

        click(page, R.id.id_tv_update_password);
        UpdatePayPasswordActivity password = opens(hub, UpdatePayPasswordActivity.class);
        View pw = root(password);
        type(pw, R.id.id_edt_new_pass, "1234");
        type(pw, R.id.id_edt_new_confirm_pass, "4321");
        click(pw, R.id.titlebar_tv_right);
        assertEquals("两次密码输入不一致", lastToast());
        type(pw, R.id.id_edt_new_confirm_pass, "1234");
        click(pw, R.id.titlebar_tv_right);
        waitFor("the new password", password::isFinishing);
        assertEquals("1234", stored(m.getId()).pay_password);
    }

    @Test
    public void clearingATakenSpareCardLetsTheCardChangeGoThrough() throws Exception {
        newStore();
        addMember("F100", "其他", "", 0);
        MemberHeadModel m = addMember("F200", "孙八", "", 1);
        // Opens the change-card screen straight from an intent carrying the member model, without
        // going through the hub.
        MemberChangeCardActivity change = open(MemberChangeCardActivity.class, intentWith(MemberChangeCardActivity.class,
                MemberChangeCardActivity.MEMBER_CHANGE_BUNDLE, MemberChangeCardActivity.MEMBER_CHANGE_MODEL, m));
        View form = root(change);
        type(form, R.id.id_edt_new_card, "F300");
        type(form, R.id.id_edt_new_space_card, "F100");
        idleFor(800);
        // F100 is taken, so the spare-card check turns spare_card_no_flag false and the save is
        // refused.
        waitForField(change, "spare_card_no_flag", false);
        click(form, R.id.titlebar_tv_right);
        assertEquals("备用卡号已被存在", lastToast());
        // Emptying the spare card avoids that refusal, and the member is stored with an empty
        // sparecard_no.
        type(form, R.id.id_edt_new_space_card, "");
        click(form, R.id.titlebar_tv_right);
        waitFor("the change", change::isFinishing);
        Members.Member saved = stored(m.getId());
        assertEquals("F300", saved.card_no);
        assertEquals("", saved.sparecard_no);
    }

    @Test
    public void anExpiredCardIsMarkedAndCannotBeUsed() throws Exception {
        newStore();
        addMember("H100", "有效", "", 0);
        // The expired member is added by a direct API call, with is_alwaysvalid "0" and a
        // validtime already in the past.
        call("api.php/member/AddMember.html", "card_no", "H200", "member_name", "过期", "level_id", levelId(1),
                "is_alwaysvalid", "0", "validtime", "2020-1-31", "recommend_card_no", "0");
        View tab = memberTab();
        ListView list = rows(tab, R.id.id_listView, 2);
        // Row views are built straight from the adapter. The expired member, added last, is row 0,
        // and only its id_tv_guoqi marker is visible.
        View expired = list.getAdapter().getView(0, null, list);
        assertEquals("过期", text(expired, R.id.id_tv_name));
        assertEquals(View.VISIBLE, expired.findViewById(R.id.id_tv_guoqi).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.id_tv_guoqi).getVisibility());
        tapRow(list, 0);
        MemberInfoListActivity hub = opens(memberFragment().getActivity(), MemberInfoListActivity.class);
        click(root(hub), R.id.id_tv_changing_card);
        assertEquals("该卡暂时无法使用", lastToast());
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void anEmployeeWithoutTheMemberRightMayLookButNotChange() throws Exception {
        String boss = newStore();
        MemberHeadModel m = addMember("K100", "周九", "", 0);
        // Adds a clerk in the boss's store with two app_rule entries and logs in as the clerk. The
        // checks below show the clerk can list and open members but cannot add, edit, lock or
        // delete them.
        inServer(s -> {
            Employee clerk = new Employee();
            clerk.id = s.nextId("employee");
            clerk.store_id = storeOf(s, boss);
            clerk.user_name = boss + "c";
            clerk.password = "pwc";
            clerk.employee_name = "店员";
            clerk.app_rule.put("2", true);
            clerk.app_rule.put("17", true);
            s.employees.put(clerk.id, clerk);
            return null;
        });
        logIn(boss + "c", "pwc");
        View tab = memberTab();
        ListView list = rows(tab, R.id.id_listView, 1);
        click(tab, R.id.titlebar_tv_right);
        assertNull(shadowOf(memberFragment().getActivity()).getNextStartedActivity());
        tapRow(list, 0);
        MemberInfoListActivity hub = opens(memberFragment().getActivity(), MemberInfoListActivity.class);
        click(root(hub), R.id.id_tv_update);
        click(root(hub), R.id.id_tv_lock);
        click(root(hub), R.id.id_tv_del);
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertNull(showing(MemberStatusDialog.class));
        assertNull(showing(MemberDelDialog.class));
        // Posting the delete straight to the server with the clerk's token is refused with a
        // rights message, and the member stays stored.
        String answer = post("api.php/member/MemberDel.html", "token", BaseApplication.token, "id", m.getId());
        assertTrue(answer, answer.contains("您没有管理会员的权限"));
        assertFalse(stored(m.getId()) == null);
    }

    // ---- steps

    /** The home screen on its member tab. */
    private View memberTab() {
        // Selector position 1 opens the home screen on its member tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra(MainActivity.SELECTOR_HOME_POSITION, 1);
        MainActivity main = open(MainActivity.class, intent);
        // Waits until both the fragment tagged "member" and its view exist before keeping the
        // activity in home.
        waitFor("the member tab", () -> memberFragmentOf(main) != null && memberFragmentOf(main).getView() != null);
        home = main;
        return memberFragmentOf(main).getView();
    }

    private MemberFragment memberFragment() {
        // home is null until memberTab has run.
        return memberFragmentOf(home);
    }

    private static MemberFragment memberFragmentOf(MainActivity main) {
        return (MemberFragment) main.getSupportFragmentManager().findFragmentByTag("member");
    }

    /** Types a keyword into the list's search box and presses Enter. */
    private static void search(View tab, String keyword) {
        EditText box = tab.findViewById(R.id.id_edt_search);
        box.setText(keyword);
        pressEnter(box);
    }

    /** Opens the level list from a member form and picks the level at this index. */
    private void chooseLevel(android.app.Activity form, int index) {
        click(root(form), R.id.id_llayout_level);
        ShadowActivity.IntentForResult started = startedForResult(form);
        MemberLevelActivity levels = open(MemberLevelActivity.class, started.intent);
        // The level list must show three rows; index picks one of them, and giveResult hands the
        // choice back to the form.
        tapRow(rows(root(levels), R.id.content_view, 3), index);
        giveResult(form, started, levels);
    }

    /** Taps the lock or report action, checks the question of the status dialog and confirms it. */
    private static void confirmStatus(View hub, int action, String question) {
        click(hub, action);
        // The same buttons ask different questions depending on the current status, so the
        // question is checked before confirming.
        View dialog = shown(MemberStatusDialog.class).getWindow().getDecorView();
        assertEquals(question, text(dialog, R.id.id_tv_content));
        click(dialog, R.id.id_tv_right);
    }

    /** A copy of the member as it is now (what a screen opened now would hold). */
    private static MemberHeadModel copyOf(MemberHeadModel m) {
        // A JSON round trip through GSON builds separate objects, so later changes to m do not
        // reach this copy.
        return GSON.fromJson(GSON.toJson(m), MemberHeadModel.class);
    }

    /** The id of the store's custom member field with this name. */
    private static int fieldId(String name) throws Exception {
        // Fetches all of the store's custom fields and matches them by name; a missing name fails
        // the test with an AssertionError.
        for (MemberDiyModel.DataBean.ListBean f : GSON.fromJson(call("api.php/system/getAllField.html"),
                MemberDiyModel.class).getData().getList()) {
            if (name.equals(f.getField_name())) {
                return Integer.parseInt(f.getId());
            }
        }
        throw new AssertionError("no field " + name);
    }

    private static int storeOf(server.State s, String account) {
        return s.employeeByName(account).store_id;
    }
}
