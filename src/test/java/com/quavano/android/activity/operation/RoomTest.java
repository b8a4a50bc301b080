/*
 * Drives the room jobs against the test store's five rooms: the room grid reached from a home
 * tile, the open dialog with its label and fee, and the room's screen with fee change, turning to
 * another room, voiding, checkout and closing. Rooms are opened through the API by openRoom, which
 * finds the room's id by title with room(). room() and labelId read the same server lists the
 * screens use, so each screen result is compared with the stored room, order and label rows. Flags
 * such as is_useing, order_status and status are compared as the strings the server returns.
 */
package com.quavano.android.activity.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanConfirmShopListActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanListActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanReceivablesSuccessActivity;
import com.quavano.android.activity.operation.consumption.room.RoomConsumptionActivity;
import com.quavano.android.activity.operation.consumption.room.RoomInfoActivity;
import com.quavano.android.view.dialog.guadan.GuadanDelRemarkDialog1;
import com.quavano.android.view.dialog.room.GuadanRoomCloseDialog;
import com.quavano.android.view.dialog.room.GuadanRoomLableDialog;
import com.quavano.android.view.dialog.room.GuadanTurnRoomDialog;
import com.quavano.android.view.dialog.room.OpenRoomDialog;
import com.quavano.android.view.dialog.room.RoomUpdatePriceDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Orders;

/**
 * The room jobs: open a room from the home tile (label, fee), the room's screen (fee, turn to
 * another room, void), checkout with the room fee, and closing the room.
 */
public class RoomTest extends GuadanSteps {

    @Test
    public void aFreeRoomIsOpenedFromTheHomeTileWithALabelAndItsFee() throws Exception {
        newStore();
        // A01 is opened first with 1号牌, so that label is taken and A01 shows as running on the
        // grid.
        openRoom("A01", labelId("1号牌"), "");

        MainActivity main = open(MainActivity.class);
        tapTile(main, 6);
        RoomConsumptionActivity rooms = opens(main, RoomConsumptionActivity.class);
        TabLayout tabs = rooms.findViewById(R.id.id_tabLayout);
        // The tabs are filled from the server, so the test waits for the three room kinds.
        waitFor("the room kinds", () -> tabs.getTabCount() == 3);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("包厢", tabs.getTabAt(2).getText().toString());
        GridView grid = allRooms(rooms);
        assertEquals("进行", text(row(grid, "A01"), R.id.id_tv_status));
        assertEquals("空闲", text(row(grid, "V01"), R.id.id_tv_status));

        // Tapping a free room opens the open dialog for it.
        tapRow(grid, position(grid, "V01"));
        Dialog opening = shown(OpenRoomDialog.class);
        assertEquals("V01", text(root(opening), R.id.id_tv_name));
        // Confirming with no fee typed is refused.
        root(opening).findViewById(R.id.id_tv_right).performClick();
        assertEquals("还未输入房费！", lastToast());
        click(root(opening), R.id.id_tv_lable_update);
        Dialog labels = shown(GuadanRoomLableDialog.class);
        // Five labels; row 0 is held by A01, which is why tapping it is refused below.
        ListView labelRows = rows(root(labels), R.id.id_listview, 5);
        assertEquals("A01", text(row(labelRows, 0), R.id.id_tv_room_name));
        tapRow(labelRows, 0);
        assertEquals("该标签暂时不能选择", lastToast());
        // Row 1 is free: choosing it closes the label dialog and puts 2号牌 on the open dialog.
        tapRow(labelRows, 1);
        assertFalse(labels.isShowing());
        assertEquals("2号牌", text(root(opening), R.id.id_tv_lable));
        type(root(opening), R.id.id_edt_room_price, "50");
        // Confirming with fee 50 opens the new room's screen.
        root(opening).findViewById(R.id.id_tv_right).performClick();

        RoomInfoActivity room = opens(rooms, RoomInfoActivity.class);
        waitForText(root(room), R.id.id_tv_lable, "标签：2号牌");
        assertEquals("开台费：50.00", text(root(room), R.id.id_tv_room_price));
        assertEquals("消费金额：50.00", text(root(room), R.id.id_tv_price));
        // The screen's gid extra finds the stored order, which names V01 and 2号牌, while V01 is
        // marked in use.
        JsonObject held = guadan(room.getIntent().getStringExtra(RoomInfoActivity.ROOM_INFO_ID));
        assertEquals("V01", held.getAsJsonObject("group_info").get("title").getAsString());
        assertEquals("2号牌", held.get("label_name").getAsString());
        assertEquals("1", room("V01").get("is_useing").getAsString());
    }

    @Test
    public void theFeeIsChangedAndTheOrderTurnedToAFreeRoom() throws Exception {
        newStore();
        openRoom("A01", "0", "");
        // A01 is opened as well, so the turn below has a busy room to refuse.
        String gid = openRoom("V01", "0", "50");
        RoomInfoActivity room = roomInfo(gid, "V01");

        click(root(room), R.id.id_tv_room_update);
        Dialog fee = shown(RoomUpdatePriceDialog.class);
        type(root(fee), R.id.id_edt_type_name, "65");
        root(fee).findViewById(R.id.id_tv_right).performClick();
        // Typed while the save is on its way: the screen shows the fee that was saved.
        type(root(fee), R.id.id_edt_type_name, "70");
        // The dialog closes when the save answers; screen and stored fangfei both hold 65.00, not
        // the later 70.
        waitFor("the new fee", () -> !fee.isShowing());
        assertEquals("开台费：65.00", text(root(room), R.id.id_tv_room_price));
        assertEquals("65.00", guadan(gid).get("fangfei").getAsString());

        // Turning reuses the room grid; busy A01 is refused and free V02 takes the order.
        root(room).findViewById(R.id.id_btn_turn_room).performClick();
        RoomConsumptionActivity rooms = opens(room, RoomConsumptionActivity.class);
        GridView grid = allRooms(rooms);
        tapRow(grid, position(grid, "A01"));
        assertEquals("该房台不可转台", lastToast());
        tapRow(grid, position(grid, "V02"));
        Dialog turn = shown(GuadanTurnRoomDialog.class);
        assertEquals("房台：V02", text(root(turn), R.id.id_tv_room_name));
        root(turn).findViewById(R.id.id_tv_right).performClick();
        RoomInfoActivity moved = opens(rooms, RoomInfoActivity.class);
        // The same gid now belongs to V02; V01 is freed and V02 records the gid as its latest.
        assertEquals(gid, moved.getIntent().getStringExtra(RoomInfoActivity.ROOM_INFO_ID));
        assertEquals("V02", text(root(moved), R.id.titlebar_tv));
        assertEquals("V02", guadan(gid).getAsJsonObject("group_info").get("title").getAsString());
        assertEquals("0", room("V01").get("is_useing").getAsString());
        assertEquals(gid, room("V02").get("lately_gid").getAsString());
    }

    @Test
    public void aRoomIsCheckedOutWithItsFeeAndThenClosed() throws Exception {
        newStore();
        String cola = goods("可乐", "690300", "3.50", "10");
        String gid = openRoom("V01", "0", "50");
        // cola|2|Putong| puts two colas on the open order.
        addToOrder(gid, cola + "|2|Putong|");
        RoomInfoActivity room = roomInfo(gid, "V01");
        // Waits for the one goods line before checking out.
        rows(root(room), R.id.id_listview, 1);

        root(room).findViewById(R.id.id_btn_checkout).performClick();
        GuadanConfirmShopListActivity confirm = opens(room, GuadanConfirmShopListActivity.class);
        // Two lines: the room fee first, then the cola.
        ListView lines = rows(root(confirm), R.id.id_listview, 2);
        assertEquals("开台费", text(row(lines, 0), R.id.id_tv_name));
        // 50 fee + 2 × 3.50 = 57.00.
        assertEquals("57.00", text(root(confirm), R.id.id_tv_all_price));
        GuadanReceivablesSuccessActivity success = payInCash(confirm, "可乐");

        Orders.Order paid = order(text(root(success), R.id.id_tv_order_no));
        assertEquals(Orders.ROOM, paid.kind);
        assertEquals(57.0, paid.payment, 0.001);
        // The paid order totals 57 but holds one goods line, since the fee is not a line of it;
        // the two colas sold leave stock 8.
        assertEquals(1, paid.lines.size());
        assertEquals(8, stock(cola), 0);
        // The room screen stays open and shows the room as paid, and the room's order_status
        // becomes 2.
        waitForText(root(room), R.id.id_tv_use_time, "已使用时间：已结账");
        assertEquals("2", room("V01").get("order_status").getAsString());

        click(root(room), R.id.id_btn_close_room);
        Dialog close = shown(GuadanRoomCloseDialog.class);
        assertEquals("请确定是否要关闭V01", text(root(close), R.id.id_edt_type_name));
        // Confirming the close finishes the room screen and frees V01.
        root(close).findViewById(R.id.id_tv_del).performClick();
        waitFor("the room closed", room::isFinishing);
        assertEquals("0", room("V01").get("is_useing").getAsString());

        // 继续 on the success screen returns to the grid, where V01 is free again.
        root(success).findViewById(R.id.id_tv_continue).performClick();
        RoomConsumptionActivity rooms = opens(success, RoomConsumptionActivity.class);
        assertEquals("空闲", text(row(allRooms(rooms), "V01"), R.id.id_tv_status));
    }

    @Test
    public void aVoidedRoomAndItsLabelAreFreeAgain() throws Exception {
        newStore();
        String label = labelId("3号牌");
        String gid = openRoom("A02", label, "");
        RoomInfoActivity room = roomInfo(gid, "A02");

        // The title bar's right button voids the room after a remark.
        click(root(room), R.id.titlebar_tv_right);
        Dialog remark = shown(GuadanDelRemarkDialog1.class);
        assertEquals("房台作废", text(root(remark), R.id.id_tv_max_type));
        type(root(remark), R.id.id_edt_remark, "客人未到");
        root(remark).findViewById(R.id.id_tv_right).performClick();
        // Voiding returns to the guadan list; the order's status becomes 0, the room is freed and
        // the label's status goes back to 1.
        opens(room, GuadanListActivity.class);
        assertEquals("0", guadan(gid).get("status").getAsString());
        assertEquals("0", room("A02").get("is_useing").getAsString());
        for (JsonElement l : data(call("api.php/Guadan/LabelList.html")).getAsJsonArray("list")) {
            if (label.equals(l.getAsJsonObject().get("id").getAsString())) {
                assertEquals("1", l.getAsJsonObject().get("status").getAsString());
            }
        }
    }

    // ---- steps of these jobs

    /** The store's room of this title, as the room grid gets it. */
    private static JsonObject room(String title) throws Exception {
        // Lists the rooms with category_id 0 and returns the first whose title matches; no match
        // fails the test.
        for (JsonElement r : data(call("api.php/Guadan/GuadanGroupList.html", "category_id", "0")).getAsJsonArray("list")) {
            if (title.equals(r.getAsJsonObject().get("title").getAsString())) {
                return r.getAsJsonObject();
            }
        }
        throw new AssertionError("no room " + title);
    }

    private static String labelId(String name) throws Exception {
        // Returns the id of the first label with this name; no match fails the test.
        for (JsonElement l : data(call("api.php/Guadan/LabelList.html")).getAsJsonArray("list")) {
            if (name.equals(l.getAsJsonObject().get("label_name").getAsString())) {
                return l.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("no label " + name);
    }

    /** A room opened as the open dialog opens it (label id "0" = none, fee "" = the room's); its gid. */
    private static String openRoom(String title, String labelId, String fee) throws Exception {
        // The create call takes the room's id, so the room is first looked up by title.
        return data(call("api.php/Guadan/CreateGuadanOrderNullOGid.html", "Group_id", room(title).get("id").getAsString(),
                "LabelId", labelId, "fangfei", fee)).get("gid").getAsString();
    }

    /** The room's screen as the grid opens it, once loaded. */
    private RoomInfoActivity roomInfo(String gid, String title) {
        RoomInfoActivity room = open(RoomInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), RoomInfoActivity.class)
                .putExtra(RoomInfoActivity.ROOM_INFO_ID, gid).putExtra(RoomInfoActivity.ROOM_INFO_NAME, title));
        // The wait ends once the remarks line shows its 消费备注： prefix, taken here as the sign that
        // the room has loaded.
        waitFor("the room", () -> text(root(room), R.id.id_tv_remarks).startsWith("消费备注："));
        return room;
    }

    /** The grid of the 全部 page once it shows the store's five rooms. */
    private static GridView allRooms(RoomConsumptionActivity rooms) {
        // The one-slot array lets the lambda hand the grid back, since a lambda can only read
        // effectively final locals.
        GridView[] found = new GridView[1];
        waitFor("the rooms", () -> {
            for (Fragment page : rooms.getSupportFragmentManager().getFragments()) {
                // A page whose view is not built yet is skipped until a later poll.
                GridView grid = page.getView() == null ? null : page.getView().findViewById(R.id.id_gridView);
                // Only a grid holding all five rooms ends the wait.
                if (grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() == 5) {
                    found[0] = grid;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
