/*
 * Binds the activity's six view fields by id, using findRequiredViewAsType with the field's name
 * and its expected view class. unbind nulls those fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.quavano.android.activity.operation.recharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class ConfirmJiciListActivity_ViewBinding implements Unbinder {
  private ConfirmJiciListActivity target;

  public ConfirmJiciListActivity_ViewBinding(ConfirmJiciListActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmJiciListActivity_ViewBinding(ConfirmJiciListActivity target, View source) {
    this.target = target;

    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
    target.idTvAllPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_all_price, "field 'idTvAllPrice'", TextView.class);
    target.idTvGuadan = Utils.findRequiredViewAsType(source, R.id.id_tv_guadan, "field 'idTvGuadan'", TextView.class);
    target.idTvCheckout = Utils.findRequiredViewAsType(source, R.id.id_tv_checkout, "field 'idTvCheckout'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    ConfirmJiciListActivity target = this.target;
    // A cleared target means unbind already ran.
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
