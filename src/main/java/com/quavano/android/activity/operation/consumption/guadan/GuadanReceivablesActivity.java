package com.quavano.android.activity.operation.consumption.guadan;

import android.content.Context;
import android.content.Intent;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.activity.operation.consumption.ReceivablesActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.Event;
import com.quavano.android.net.PostProcess;

import org.greenrobot.eventbus.EventBus;

/**
 * 挂单收款页面: pays a hanging order or a room's order (CREATE_GUADAN_ORDER) with its goods string
 * and room fee. The buyer is a walk-in (散客) until a member is picked through
 * SearchMemberActivity. It is the consumption screen with the hanging order's own extras: the
 * price handed in is the order's total from the server, room fee included.
 */

public class GuadanReceivablesActivity extends ReceivablesActivity {

    public static final String GUADAN_GID = "GUADAN_GID";
    public static final String GUADAN_TYPE = "GUADAN_TYPE";
    public static final String GUADAN_ROOM_PRICE = "GUADAN_ROOM_PRICE";

    private String gid;
    /**
     * "1" a room's order, "2" a plain hanging order; the success screen's "continue" follows it.
     */
    private String type;
    /**
     * 房费, as a number text (e.g. "30.0"); sent as FangFei.
     */
    private String roomPrice = "0";

    /**
     * price is the amount to take, selectedGoodsStr the order's goods string, createOrderUrl the
     * endpoint that creates the order (Api.CREATE_GUADAN_ORDER), gid the hanging order, type "1"
     * (room) or "2" (hanging order) and roomPrice the room fee.
     */
    public static void actionStart(Context context, String price, String selectedGoodsStr, String createOrderUrl, String gid, String type, String roomPrice) {
        Intent intent = new Intent(context, GuadanReceivablesActivity.class);
        intent.putExtra(RECEIVABLES_PRICE, price);
        intent.putExtra(SELECTED_GOOD_STR, selectedGoodsStr);
        intent.putExtra(CREATE_ORDER_URL, createOrderUrl);
        intent.putExtra(GUADAN_GID, gid);
        intent.putExtra(GUADAN_TYPE, type);
        intent.putExtra(GUADAN_ROOM_PRICE, roomPrice);
        context.startActivity(intent);
    }

    /**
     * GUADAN_DAYING, which GuadanReceivablesSuccessActivity reads to print on its own.
     */
    @Override
    protected String printKey() {
        return "GUADAN_DAYING";
    }

    @Override
    protected String defaultCreateOrderUrl() {
        return Api.CREATE_GUADAN_ORDER;
    }

    @Override
    protected void readExtras() {
        gid = getIntent().getStringExtra(GUADAN_GID);
        type = getIntent().getStringExtra(GUADAN_TYPE);
        if (!StringUtils.isEmpty(getIntent().getStringExtra(GUADAN_ROOM_PRICE))) {
            roomPrice = getIntent().getStringExtra(GUADAN_ROOM_PRICE);
        }
    }

    @Override
    protected String couponRoomFee() {
        return roomPrice;
    }

    /**
     * A click that reaches the payable amount opens its dialog here (initShishou's
     * setClickable(false) already stops taps); this screen's binding does not wire the row.
     */
    @Override
    protected boolean checksNowMoneyClickable() {
        return false;
    }

    /**
     * Always through CREATE_SELECTED_GOODS, with the room fee and the order (as
     * GuadanConfirmShopListActivity and MemberCouponPopup do).
     */
    @Override
    protected boolean pricesByAmount() {
        return false;
    }

    @Override
    protected void addRepriceParams(PostProcess process) {
        process.addParams("FangFei", roomPrice)
                .addParams("gid", "" + gid);
    }

    @Override
    protected void addOrderParams(PostProcess process) {
        process.addParams("gid", "" + gid)
                .addParams("FangFei", roomPrice);
    }

    /**
     * The order's screens below reload on TypeEvent 9 and show it settled; the success screen
     * opens with the order type, which its "continue" follows.
     */
    @Override
    protected void onOrderCreated(String response) {
        EventBus.getDefault().post(new Event.TypeEvent(9, true));
        GuadanReceivablesSuccessActivity.actionStart(mAc, tidOf(response), type);
        finish();
    }
}
