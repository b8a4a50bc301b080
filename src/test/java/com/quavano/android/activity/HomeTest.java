/*
 * Drives MainActivity's home screen in Robolectric against the test `server`. Each test seeds a
 * store through posts and helper calls, signs in, then waits on the main looper until the answers
 * reach the views. The figures and the channel grid sit in the ListView's header views, so
 * header() inflates each header again through the adapter and searches it by id, while shownRow()
 * reads a laid-out child. tab() clicks a RadioButton in the screen's own R.id.id_group and idles
 * the looper, so the fragment switch has run before shown() checks tags and hidden state.
 * dialogs() filters Robolectric's record of shown dialogs, which keeps dialogs that have since
 * closed.
 */
package com.quavano.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavano.android.AppTest;
import com.quavano.android.R;
import com.quavano.android.activity.web.WebActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.fragment.CommodityFragment;
import com.quavano.android.fragment.MemberFragment;
import com.quavano.android.fragment.OperationFragment;
import com.quavano.android.fragment.shop.CommodityTypeFragment;
import com.quavano.android.view.dialog.NoTimeDialog;
import com.quavano.android.view.dialog.UpdateStoreNameDialog;
import com.quavano.android.view.dialog.UrlDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The home screen: tab 1's figures, grid and recent orders, the rights on tabs, the rename dialog and the ads. */
public class HomeTest extends AppTest {

    /**
     * The tall w400dp-h2000dp screen lets the headers and every order row be laid out at once,
     * which shownRow() needs because it reads only children on screen.
     */
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void homeShowsTodaysFiguresGridAndRecentOrdersAndRefreshes() throws Exception {
        registerStore("home01", "13810000001", "pass01");
        String token = token("home01", "pass01");
        // A set store name keeps the rename dialog from appearing, so the zero-dialog count below
        // can hold.
        post("api.php/system/saveStoreNameForApp", "token", token, "sub_store_name", "首页店");
        // first keeps the order number of the 30 order; with the 12.5 order the turnover is 30 +
        // 12.5 = 42.50 over 2 consumptions.
        String first = quickOrder(token, "30", "cash");
        quickOrder(token, "12.5", "wechat");

        MainActivity main = signIn("home01", "pass01");
        ListView list = main.findViewById(R.id.id_smoothListView);
        // The adapter is set only once the home data has arrived, so header reads before this
        // would see no data.
        waitFor("the home data", () -> list.getAdapter() != null);
        assertEquals("42.50", headerText(list, R.id.id_tv_turnover));
        assertEquals("2", headerText(list, R.id.id_tv_consumption_num));
        // No recharge was made, so the recharge figure stays at 0.00.
        assertEquals("0.00", headerText(list, R.id.id_tv_recharge_price));
        GridView grid = (GridView) header(list, R.id.gv_channel);
        assertEquals(12, grid.getAdapter().getCount());
        // The adapter count includes the header views, so subtracting them leaves the order rows,
        // one for each quick order.
        assertEquals(2, list.getCount() - list.getHeaderViewsCount());
        // Waiting for the pay settings and then settling gives any startup dialog time to appear
        // before none is asserted.
        waitFor("the pay settings", () -> BaseApplication.getPayModel() != null);
        settle();
        assertEquals(0, dialogs(UpdateStoreNameDialog.class).size() + dialogs(NoTimeDialog.class).size()
                + dialogs(UrlDialog.class).size());

        // The older order is the last row; tapping it opens its page.
        View row = list.getAdapter().getView(list.getCount() - 1, null, list);
        // The row text is the order number prefixed with the quick-consumption label.
        assertEquals("快速消费：" + first, ((TextView) row.findViewById(R.id.id_tv_order_no)).getText().toString());
        // The click goes to the row's inner layout, which carries the listener, not to the
        // ListView item.
        row.findViewById(R.id.id_llayout_item).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra(WebActivity.WEB_URL);
        // The URL is passed as the assertion message so a failure shows it.
        assertTrue(url, url.contains("index.php/app/OrderInfoView.html?tid=" + first));
        // fetch() asks the test server for the page itself, which must name the order.
        assertTrue(fetch(url).contains(first));

        // The boss opens tabs 2 and 3; a new order, then tab 1 again: the figures and the rows follow.
        tab(main, R.id.id_rbtn_2);
        // shown() returns null for a hidden or removed fragment, so this proves the member
        // fragment is visible.
        assertTrue(shown(main, "member") instanceof MemberFragment);
        tab(main, R.id.id_rbtn_3);
        assertTrue(shown(main, "order") instanceof CommodityFragment);
        // Switching to tab 3 hides tab 2's fragment or takes it off.
        assertNull(shown(main, "member"));
        // The order is placed while home is hidden, so only the refresh on returning to tab 1 can
        // show it.
        String newest = quickOrder(token, "7.5", "cash");
        tab(main, R.id.id_rbtn_1);
        assertNull(shown(main, "order"));
        // 30 + 12.5 + 7.5 = 50.00; the figures arrive asynchronously, hence the wait.
        waitFor("the refreshed figures", () -> "50.00".equals(headerText(list, R.id.id_tv_turnover)));
        // The rows can be redrawn after the header, so the looper idles a little more before they
        // are counted.
        idleFor(100);
        assertEquals(3, list.getCount() - list.getHeaderViewsCount());
        // The newest order comes first, at row 0.
        assertEquals("快速消费：" + newest, shownRow(list, 0));

        // Tab 3 again comes back on its plain goods.
        tab(main, R.id.id_rbtn_3);
        Fragment goods = shown(main, "order");
        // Tab 3's first child fragment must be the goods-type screen and visible, not one left
        // over from an earlier visit.
        assertTrue(goods.getChildFragmentManager().getFragments().get(0) instanceof CommodityTypeFragment);
        assertFalse(goods.getChildFragmentManager().getFragments().get(0).isHidden());
    }

    /**
     * The order exists, but the clerk's session must not show it or any figures.
     */
    @Test
    public void aClerkWithoutRightsSeesDashesNoOrdersAndStaysOffTabs2And3() throws Exception {
        registerStore("home02", "13810000002", "pass02");
        String token = token("home02", "pass02");
        post("api.php/system/saveStoreNameForApp", "token", token, "sub_store_name", "二店");
        quickOrder(token, "20", "cash");
        addClerk("home02", "clerk02", "pass02c", "2", "3", "4", "14");

        MainActivity main = signIn("clerk02", "pass02c");
        ListView list = main.findViewById(R.id.id_smoothListView);
        waitFor("the home data", () -> list.getAdapter() != null);
        // Without the right to see figures the header shows dashes in place of amounts.
        assertEquals("--", headerText(list, R.id.id_tv_turnover));
        assertEquals("--", headerText(list, R.id.id_tv_member_add));
        // No order rows, although the store has one order.
        assertEquals(0, list.getCount() - list.getHeaderViewsCount());

        tab(main, R.id.id_rbtn_2);
        // Tapping tab 2 leaves tab 1 checked, so the clerk never reaches it.
        assertTrue(tab(main, R.id.id_rbtn_1).isChecked());
        tab(main, R.id.id_rbtn_4);
        tab(main, R.id.id_rbtn_3);
        // From tab 4, tab 3 is refused the same way and tab 4 stays checked.
        assertTrue(tab(main, R.id.id_rbtn_4).isChecked());
        // The member and order fragments are never created, not just hidden.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("member"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("order"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main") instanceof OperationFragment);
    }

    @Test
    public void aDefaultNamedStoreMustBeRenamedAndTheNameHolds() throws Exception {
        registerStore("home03", "13810000003", "pass03");
        // No name is saved for this store, so sign-in must raise the rename dialog.
        signIn("home03", "pass03");
        waitFor("the rename dialog", () -> latestDialog() instanceof UpdateStoreNameDialog);
        Dialog dialog = latestDialog();
        // Back must not close the dialog: renaming cannot be skipped.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        View root = dialog.getWindow().getDecorView();
        // An empty name is refused with a toast and the dialog stays up.
        type(root, R.id.id_edt_type_name, "");
        click(root, R.id.id_tv_right);
        waitFor("the refusal", () -> "请输入店铺名称".equals(lastToast()));
        assertTrue(dialog.isShowing());
        type(root, R.id.id_edt_type_name, "三号店");
        click(root, R.id.id_tv_right);
        waitFor("the save", () -> !dialog.isShowing());
        assertEquals("保存成功！", lastToast());
        // The server's records are read while holding the monitor of server.state().
        synchronized (server.state()) {
            assertEquals("三号店", store("home03").store_name);
        }

        // A new MainActivity checks that the saved name now comes from the server.
        MainActivity again = start(MainActivity.class);
        tab(again, R.id.id_rbtn_4);
        waitFor("the store name on tab 4", () -> "三号店".equals(text(again, R.id.id_tv_store_name)));
        settle();
        // The count covers every rename dialog shown in the test, so 1 means the new screen raised
        // none.
        assertEquals(1, dialogs(UpdateStoreNameDialog.class).size());
    }

    @Test
    public void noticesShowAsAdPagesOneAfterAnotherAndTheDeadlineReminds() throws Exception {
        registerStore("home04", "13810000004", "pass04");
        String token = token("home04", "pass04");
        post("api.php/system/saveStoreNameForApp", "token", token, "sub_store_name", "四号店");
        // Both the birthday and the deadline are set relative to the day the test runs.
        LocalDate today = LocalDate.now();
        // member() posts with the session's token.
        BaseApplication.token = token;
        // The member's birthday is given as month-day of today, for example 3-7, so the birthday
        // notice is due.
        member("40001", "会员40001", 0, "member_birthday", today.getMonthValue() + "-" + today.getDayOfMonth());
        synchronized (server.state()) {
            // An entry 360 days back makes the reminder below name today plus 5 days, 365 days
            // after entry.
            store("home04").enter_time = today.minusDays(360) + " 09:00:00";
        }

        signIn("home04", "pass04");
        // Exactly one ad page must be up at first; the second only comes after the first is
        // closed.
        waitFor("the ads and the reminder", () -> dialogs(UrlDialog.class).size() == 1 && !dialogs(NoTimeDialog.class).isEmpty());
        Dialog reminder = dialogs(NoTimeDialog.class).get(0);
        // The reminder names the end date in ISO form, as LocalDate.toString() gives it.
        assertEquals("您的店铺将于" + today.plusDays(5) + "到期，请及时续费", text(reminder, R.id.id_tv_content));

        UrlDialog deadline = dialogs(UrlDialog.class).get(0);
        // The first ad page is the deadline page, loaded with the session token in its query.
        assertTrue(loadedUrl(root(deadline)).startsWith(server.baseUrl() + "index.php/App/DeadlineView.html?token="));
        assertTrue(fetch(loadedUrl(root(deadline))).contains("到期"));
        click(deadline.getWindow().getDecorView(), R.id.id_tv_close);
        assertFalse(deadline.isShowing());
        // Closing the deadline page brings up the birthday page as the second recorded ad dialog.
        UrlDialog birthday = dialogs(UrlDialog.class).get(1);
        assertTrue(birthday.isShowing());
        assertTrue(loadedUrl(root(birthday)).startsWith(server.baseUrl() + "index.php/App/BirthdayView.html?token="));
        // The birthday page must list the member whose birthday is today.
        assertTrue(fetch(loadedUrl(root(birthday))).contains("40001"));
        click(birthday.getWindow().getDecorView(), R.id.id_tv_close);
        // Closing the last page opens no third ad dialog.
        assertEquals(2, dialogs(UrlDialog.class).size());
    }

    // ---- steps

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> List<T> dialogs(Class<T> type) {
        // The list holds closed dialogs too, since Robolectric records every dialog once shown.
        List<T> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                // The unchecked cast matches the element's class, which isInstance has just
                // checked.
                found.add((T) d);
            }
        }
        return found;
    }

    /** The view with this id in the list's headers. */
    private static View header(ListView list, int id) {
        // Header positions come first in the adapter, so indexes below the header count are
        // exactly the headers.
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            // getView with no view to reuse inflates and binds the header again, so the text read
            // is the current data, not what was last drawn.
            View found = list.getAdapter().getView(i, null, list).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        // Fails the test when no header holds the id.
        throw new AssertionError("no header view " + id);
    }

    /**
     * Taps a button of the home screen's own tab bar (the tabs' fragments hold buttons with the
     * same ids) and returns it.
     */
    private static RadioButton tab(MainActivity main, int button) {
        // The first child of android.R.id.content is the root of the activity's own layout.
        ViewGroup screen = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < screen.getChildCount(); i++) {
            // Only direct children of that root are checked, so buttons inside the fragments are
            // never found.
            if (screen.getChildAt(i).getId() == R.id.id_group) {
                RadioButton b = screen.getChildAt(i).findViewById(button);
                b.performClick();
                // Idling the main looper lets the click's fragment transactions run before the
                // caller inspects the fragments.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return b;
            }
        }
        throw new AssertionError("no tab bar");
    }

    /** The fragment under this tag when it is added and not hidden, or null. */
    private static Fragment shown(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that is hidden or not yet added counts as not shown.
        return f != null && f.isAdded() && !f.isHidden() ? f : null;
    }

    /** The order number that the list shows in its row at this position (a row on screen). */
    private static String shownRow(ListView list, int position) {
        // ListView children start at the first visible position, headers included; with 3 headers
        // and the list at its top, row 0 is child 3.
        View row = list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
        // A null child or one without an order number means the row is off screen or the position
        // hit a header.
        assertTrue("row " + position + " is not on screen", row != null && row.findViewById(R.id.id_tv_order_no) != null);
        return ((TextView) row.findViewById(R.id.id_tv_order_no)).getText().toString();
    }

    private static String headerText(ListView list, int id) {
        return ((TextView) header(list, id)).getText().toString();
    }

    /** Lets the answers still under way arrive. */
    private static void settle() throws InterruptedException {
        // The sleep gives the network threads time to answer; idling then delivers their callbacks
        // on the main looper.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
