/*
 * Binds PtShopListFragment's four view fields to views found in the inflated layout, and clears
 * them again on unbind.
 */
package com.quavano.android.fragment.operation;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class PtShopListFragment_ViewBinding implements Unbinder {
  private PtShopListFragment target;

  public PtShopListFragment_ViewBinding(PtShopListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type.
    target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
    target.idView = Utils.findRequiredView(source, R.id.id_view, "field 'idView'");
  }

  @Override
  public void unbind() {
    PtShopListFragment target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's null checks rely on after its view is destroyed.
    target.idListView = null;
    target.idMultipleStatusView = null;
    target.contentView = null;
    target.idView = null;
  }
}
