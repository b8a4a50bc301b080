/*
 * ButterKnife binding for CommodityInfoFragment. The constructor looks up the list, the status
 * view and the refresh layout by id in the inflated layout and stores them in the fragment, and
 * unbind clears them.
 */
package com.quavano.android.fragment.shop;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class CommodityInfoFragment_ViewBinding implements Unbinder {
  private CommodityInfoFragment target;

  public CommodityInfoFragment_ViewBinding(CommodityInfoFragment target, View source) {
    this.target = target;

    // The lookup fails when the id is missing from the layout or its view is not of the requested
    // type.
    target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommodityInfoFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idListView = null;
    target.idMultipleStatusView = null;
    target.contentView = null;
  }
}
