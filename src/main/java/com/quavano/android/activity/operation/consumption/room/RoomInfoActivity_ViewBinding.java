/*
 * Attaches 27 views of the room detail screen to RoomInfoActivity fields and releases them on
 * unbind. Searching starts at the window decor view by default, and the title bar's parts are
 * bound one by one rather than as a single object. Most lookups also check the view's class; two
 * take a plain View.
 */
package com.quavano.android.activity.operation.consumption.room;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;
import com.quavano.android.view.ListViewForScroll;

public class RoomInfoActivity_ViewBinding implements Unbinder {
  private RoomInfoActivity target;

  public RoomInfoActivity_ViewBinding(RoomInfoActivity target) {
    // The decor view covers the whole window, so any id in the activity's window, the title bar
    // ones included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RoomInfoActivity_ViewBinding(RoomInfoActivity target, View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException naming its field when the id is absent or the
    // view has another class, so a layout edit that renames or retypes one of these views stops
    // the screen at bind time.
    target.idTvPerson = Utils.findRequiredViewAsType(source, R.id.id_tv_person, "field 'idTvPerson'", TextView.class);
    target.idTvLable = Utils.findRequiredViewAsType(source, R.id.id_tv_lable, "field 'idTvLable'", TextView.class);
    target.idTvUseTime = Utils.findRequiredViewAsType(source, R.id.id_tv_use_time, "field 'idTvUseTime'", TextView.class);
    target.idTvPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'idTvPrice'", TextView.class);
    target.idTvRoomPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_room_price, "field 'idTvRoomPrice'", TextView.class);
    target.idTvRoomUpdate = Utils.findRequiredViewAsType(source, R.id.id_tv_room_update, "field 'idTvRoomUpdate'", TextView.class);
    target.idTvRemarks = Utils.findRequiredViewAsType(source, R.id.id_tv_remarks, "field 'idTvRemarks'", TextView.class);
    target.idTvRemarksUpdate = Utils.findRequiredViewAsType(source, R.id.id_tv_remarks_update, "field 'idTvRemarksUpdate'", TextView.class);
    // Expects the custom ListViewForScroll, so swapping the layout back to a plain ListView fails
    // the type check.
    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListViewForScroll.class);
    // The four action buttons are declared as TextView, so any TextView subclass in the layout
    // passes, including Button.
    target.idBtnOrder = Utils.findRequiredViewAsType(source, R.id.id_btn_order, "field 'idBtnOrder'", TextView.class);
    target.idBtnTurnRoom = Utils.findRequiredViewAsType(source, R.id.id_btn_turn_room, "field 'idBtnTurnRoom'", TextView.class);
    target.idBtnCheckout = Utils.findRequiredViewAsType(source, R.id.id_btn_checkout, "field 'idBtnCheckout'", TextView.class);
    target.idBtnCloseRoom = Utils.findRequiredViewAsType(source, R.id.id_btn_close_room, "field 'idBtnCloseRoom'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.idChronmeter = Utils.findRequiredViewAsType(source, R.id.id_chronmeter, "field 'idChronmeter'", Chronometer.class);
    // Title bar parts are typed piece by piece: icons as ImageView, captions as TextView, and the
    // container at rlTitlebar as RelativeLayout.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    // findRequiredView skips the class check, so the field gets whatever view carries this id;
    // only a missing id throws.
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.idLayoutFangfei = Utils.findRequiredViewAsType(source, R.id.id_layout_fangfei, "field 'idLayoutFangfei'", LinearLayout.class);
    // Same untyped lookup as idViewUnderline.
    target.idFangfeiView = Utils.findRequiredView(source, R.id.id_fangfei_view, "field 'idFangfeiView'");
    target.idTvPrint = Utils.findRequiredViewAsType(source, R.id.id_tv_print, "field 'idTvPrint'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomInfoActivity target = this.target;
    // A second unbind finds target null and throws, so the activity must unbind at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind; any binding added above needs a matching line here.
    target.idTvPerson = null;
    target.idTvLable = null;
    target.idTvUseTime = null;
    target.idTvPrice = null;
    target.idTvRoomPrice = null;
    target.idTvRoomUpdate = null;
    target.idTvRemarks = null;
    target.idTvRemarksUpdate = null;
    target.idListview = null;
    target.idBtnOrder = null;
    target.idBtnTurnRoom = null;
    target.idBtnCheckout = null;
    target.idBtnCloseRoom = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
    target.idChronmeter = null;
    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.idLayoutFangfei = null;
    target.idFangfeiView = null;
    target.idTvPrint = null;
  }
}
