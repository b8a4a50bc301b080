/*
 * Looks up ShiftManListActivity's list view and status view under a root and assigns them to its
 * fields. unbind nulls both and throws if called a second time.
 */
package com.quavano.android.activity.login;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class ShiftManListActivity_ViewBinding implements Unbinder {
  private ShiftManListActivity target;

  /**
   * The decor view root means binding must come after setContentView.
   */
  public ShiftManListActivity_ViewBinding(ShiftManListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShiftManListActivity_ViewBinding(ShiftManListActivity target, View source) {
    this.target = target;

    // Either lookup throws, with the quoted field named in the message, if the id is missing or
    // the view is of another type.
    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    ShiftManListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idListview = null;
    target.idMultipleStatusView = null;
  }
}
