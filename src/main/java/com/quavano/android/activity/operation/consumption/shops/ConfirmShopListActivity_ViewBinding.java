/*
 * Binds the confirm screen's views. The constructor looks up each required view by id under the
 * given root (the window's decor view by default) and stores it in the activity's field, and
 * unbind clears those fields again.
 */
package com.quavano.android.activity.operation.consumption.shops;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class ConfirmShopListActivity_ViewBinding implements Unbinder {
  private ConfirmShopListActivity target;

  public ConfirmShopListActivity_ViewBinding(ConfirmShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmShopListActivity_ViewBinding(ConfirmShopListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or has another
    // view type.
    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
    target.idTvAllPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_all_price, "field 'idTvAllPrice'", TextView.class);
    target.idTvGuadan = Utils.findRequiredViewAsType(source, R.id.id_tv_guadan, "field 'idTvGuadan'", TextView.class);
    target.idTvCheckout = Utils.findRequiredViewAsType(source, R.id.id_tv_checkout, "field 'idTvCheckout'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    ConfirmShopListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idListview = null;
    target.idTvAllPrice = null;
    target.idTvGuadan = null;
    target.idTvCheckout = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
  }
}
