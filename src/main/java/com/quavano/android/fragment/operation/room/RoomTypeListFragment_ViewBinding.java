/*
 * Finds the three views of RoomTypeListFragment in the inflated layout and assigns them to its
 * fields; findRequiredViewAsType fails if an id is absent or has another type. unbind nulls those
 * fields and drops the fragment reference. A second unbind throws IllegalStateException, so each
 * bind must be unbound exactly once.
 */
package com.quavano.android.fragment.operation.room;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class RoomTypeListFragment_ViewBinding implements Unbinder {
  private RoomTypeListFragment target;

  public RoomTypeListFragment_ViewBinding(RoomTypeListFragment target, View source) {
    this.target = target;

    target.idGridView = Utils.findRequiredViewAsType(source, R.id.id_gridView, "field 'idGridView'", GridView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    RoomTypeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idGridView = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
  }
}
