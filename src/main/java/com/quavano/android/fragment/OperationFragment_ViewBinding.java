/*
 * Finds the fragment's three views in the inflated layout by id and type, assigns them to its
 * fields, and sets them back to null in unbind.
 */
package com.quavano.android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;
import com.quavano.android.view.home.SmoothListView;

public class OperationFragment_ViewBinding implements Unbinder {
  private OperationFragment target;

  public OperationFragment_ViewBinding(OperationFragment target, View source) {
    this.target = target;

    // Fails at once when an id is missing or has the wrong type, naming the field in the message.
    target.idSmoothListView = Utils.findRequiredViewAsType(source, R.id.id_smoothListView, "field 'idSmoothListView'", SmoothListView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
    target.idMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultiplestatusview'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    OperationFragment target = this.target;
    // A second unbind throws; OperationFragment sets its unbinder to null after the first call to
    // avoid this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idSmoothListView = null;
    target.contentView = null;
    target.idMultiplestatusview = null;
  }
}
