/*
 * Binds the list, status view and refresh layout of TimeOutInfoFragment by id.
 * findRequiredViewAsType fails at once if a view is missing or has the wrong type. unbind nulls
 * all three fields so that late callbacks see null, and it clears target, so a second unbind
 * throws IllegalStateException.
 */
package com.quavano.android.fragment.shop;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class TimeOutInfoFragment_ViewBinding implements Unbinder {
  private TimeOutInfoFragment target;

  public TimeOutInfoFragment_ViewBinding(TimeOutInfoFragment target, View source) {
    this.target = target;

    target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    TimeOutInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes any later unbind call fail fast.
    this.target = null;

    target.idListView = null;
    target.idMultipleStatusView = null;
    target.contentView = null;
  }
}
