/*
 * Attaches and releases the same four view fields for TimeShopListFragment. The constructor finds
 * each one by id in the source view, failing if it is missing or of the wrong type, and unbind
 * sets each field back to null.
 */
package com.quavano.android.fragment.operation;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class TimeShopListFragment_ViewBinding implements Unbinder {
  private TimeShopListFragment target;

  public TimeShopListFragment_ViewBinding(TimeShopListFragment target, View source) {
    this.target = target;

    target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
    target.idView = Utils.findRequiredView(source, R.id.id_view, "field 'idView'");
  }

  @Override
  public void unbind() {
    TimeShopListFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idListView = null;
    target.idMultipleStatusView = null;
    target.contentView = null;
    target.idView = null;
  }
}
