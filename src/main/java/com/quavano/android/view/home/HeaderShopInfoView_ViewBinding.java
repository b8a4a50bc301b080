/*
 * Looks up HeaderShopInfoView's four figure TextViews in an inflated view and assigns them to its
 * fields, and unbind nulls them again.
 */
package com.quavano.android.view.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class HeaderShopInfoView_ViewBinding implements Unbinder {
  private HeaderShopInfoView target;

  public HeaderShopInfoView_ViewBinding(HeaderShopInfoView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, naming the field in
    // the message.
    target.idTvTurnover = Utils.findRequiredViewAsType(source, R.id.id_tv_turnover, "field 'idTvTurnover'", TextView.class);
    target.idTvConsumptionNum = Utils.findRequiredViewAsType(source, R.id.id_tv_consumption_num, "field 'idTvConsumptionNum'", TextView.class);
    target.idTvRechargePrice = Utils.findRequiredViewAsType(source, R.id.id_tv_recharge_price, "field 'idTvRechargePrice'", TextView.class);
    target.idTvMemberAdd = Utils.findRequiredViewAsType(source, R.id.id_tv_member_add, "field 'idTvMemberAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderShopInfoView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this view's references to the inflated TextViews.
    target.idTvTurnover = null;
    target.idTvConsumptionNum = null;
    target.idTvRechargePrice = null;
    target.idTvMemberAdd = null;
  }
}
