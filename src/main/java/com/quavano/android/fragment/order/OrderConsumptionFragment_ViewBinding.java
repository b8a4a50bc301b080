/*
 * Finds the list, refresh layout and status view of OrderConsumptionFragment in the inflated
 * layout and assigns them to its fields; findRequiredViewAsType fails on a missing or mistyped id.
 * unbind nulls those fields and drops the fragment reference. A second unbind throws
 * IllegalStateException, so each bind must be unbound exactly once.
 */
package com.quavano.android.fragment.order;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class OrderConsumptionFragment_ViewBinding implements Unbinder {
  private OrderConsumptionFragment target;

  public OrderConsumptionFragment_ViewBinding(OrderConsumptionFragment target, View source) {
    this.target = target;

    target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    OrderConsumptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idListView = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
  }
}
