/*
 * Connects CompanyTypeActivity1's status view and list view to its fields and wires the back arrow
 * to onViewClicked; unbind reverses this. The one-argument constructor looks views up under the
 * window's decor view. The lookups fail with the given description if a view is missing or has the
 * wrong type. unbind works only once: a second call throws IllegalStateException because target is
 * already null.
 */
package com.quavano.android.activity.shop;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class CompanyTypeActivity1_ViewBinding implements Unbinder {
  private CompanyTypeActivity1 target;

  /**
   * Kept so unbind can remove the click listener from the back arrow.
   */
  private View titlebarIvLeftView;

  public CompanyTypeActivity1_ViewBinding(CompanyTypeActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyTypeActivity1_ViewBinding(final CompanyTypeActivity1 target, View source) {
    this.target = target;

    View view;
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "method 'onViewClicked'");
    titlebarIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyTypeActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idMultipleStatusView = null;
    target.idListview = null;

    titlebarIvLeftView.setOnClickListener(null);
    titlebarIvLeftView = null;
  }
}
