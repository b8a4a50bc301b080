/*
 * Finds the level screen's list and status views by id and puts them into its fields, failing when
 * either view is missing or has another type; unbind clears both fields again.
 */
package com.quavano.android.activity.member;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class MemberLevelActivity_ViewBinding implements Unbinder {
  private MemberLevelActivity target;

  public MemberLevelActivity_ViewBinding(MemberLevelActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MemberLevelActivity_ViewBinding(MemberLevelActivity target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ListView.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    MemberLevelActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.idMultipleStatusView = null;
  }
}
