/*
 * ButterKnife binding for OrderRechargeFragment. The constructor finds the list, the refresh
 * layout and the status view in the inflated layout by id and stores them in the fragment's
 * fields, and unbind sets them back to null.
 */
package com.quavano.android.fragment.order;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class OrderRechargeFragment_ViewBinding implements Unbinder {
  private OrderRechargeFragment target;

  public OrderRechargeFragment_ViewBinding(OrderRechargeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has another type.
    target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    OrderRechargeFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idListView = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
  }
}
