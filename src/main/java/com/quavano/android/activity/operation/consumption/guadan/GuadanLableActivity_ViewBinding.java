/*
 * Attaches the three views that GuadanLableActivity marks with @BindView, looking each up by id
 * under a root view and casting it to the field's type, and detaches them again in unbind. The
 * one-argument constructor uses the activity's window decor view as that root. A lookup throws if
 * the id is missing or the view has another type.
 */
package com.quavano.android.activity.operation.consumption.guadan;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class GuadanLableActivity_ViewBinding implements Unbinder {
  private GuadanLableActivity target;

  public GuadanLableActivity_ViewBinding(GuadanLableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuadanLableActivity_ViewBinding(GuadanLableActivity target, View source) {
    this.target = target;

    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    GuadanLableActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idListview = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
  }
}
