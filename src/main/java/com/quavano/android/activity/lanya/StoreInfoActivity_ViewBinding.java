/*
 * Wires the StoreInfoActivity fields to views through ButterKnife and nulls them again when unbind
 * is called. The title bar widgets, the profile labels, the logo image and the MultipleStatusView
 * are all looked up by id under one root view. That root is either the activity's decor view or a
 * view passed in by the caller. The instance is single-use: unbind clears it, and a later call
 * fails.
 */
package com.quavano.android.activity.lanya;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class StoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; once it is null, a further unbind throws.
   */
  private StoreInfoActivity target;

  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public StoreInfoActivity_ViewBinding(StoreInfoActivity target, View source) {
    this.target = target;

    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    // The underline is bound as a plain View without a type cast, unlike the other fields.
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.idImgLogo = Utils.findRequiredViewAsType(source, R.id.id_img_logo, "field 'idImgLogo'", ImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvType = Utils.findRequiredViewAsType(source, R.id.id_tv_type, "field 'idTvType'", TextView.class);
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    target.idTvInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_info, "field 'idTvInfo'", TextView.class);
    target.idTvDeadlineTime = Utils.findRequiredViewAsType(source, R.id.id_tv_deadline_time, "field 'idTvDeadlineTime'", TextView.class);
    target.idTvMemberNum = Utils.findRequiredViewAsType(source, R.id.id_tv_member_num, "field 'idTvMemberNum'", TextView.class);
    target.idTvSms = Utils.findRequiredViewAsType(source, R.id.id_tv_sms, "field 'idTvSms'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    // The status view is a library widget. A layout id whose view has a different class fails here
    // rather than later when showLoading is called.
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.idTvStoreCode = Utils.findRequiredViewAsType(source, R.id.id_tv_store_code, "field 'idTvStoreCode'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are nulled, so the binding no longer keeps the activity
    // reachable.
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.idImgLogo = null;
    target.idTvName = null;
    target.idTvType = null;
    target.idTvTime = null;
    target.idTvInfo = null;
    target.idTvDeadlineTime = null;
    target.idTvMemberNum = null;
    target.idTvSms = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
    target.idTvStoreCode = null;
  }
}
