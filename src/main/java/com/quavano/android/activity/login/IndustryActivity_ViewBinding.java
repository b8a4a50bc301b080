/*
 * Looks up the activity's list view and status view by id, assigns them to its fields, and sets
 * both fields back to null on unbind.
 */
package com.quavano.android.activity.login;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class IndustryActivity_ViewBinding implements Unbinder {
  private IndustryActivity target;

  public IndustryActivity_ViewBinding(IndustryActivity target) {
    // Without an explicit root view, the lookup searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IndustryActivity_ViewBinding(IndustryActivity target, View source) {
    this.target = target;

    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    IndustryActivity target = this.target;
    // unbind may run only once; a second call throws because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idListview = null;
    target.idMultipleStatusView = null;
  }
}
