/*
 * Connects CompanyTypeActivity's status view and its list to the activity's fields; the list is
 * looked up as a SilderListView. It also wires the back arrow to onViewClicked. The one-argument
 * constructor searches the window's decor view, and each lookup fails with the given description
 * if the view is absent or has the wrong type. unbind clears the fields and the listener, and
 * throws IllegalStateException if it is called a second time.
 */
package com.quavano.android.activity.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;
import com.quavano.android.view.slider.SilderListView;

public class CompanyTypeActivity_ViewBinding implements Unbinder {
  private CompanyTypeActivity target;

  /**
   * Kept so unbind can remove the click listener from the back arrow.
   */
  private View titlebarIvLeftView;

  public CompanyTypeActivity_ViewBinding(CompanyTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyTypeActivity_ViewBinding(final CompanyTypeActivity target, View source) {
    this.target = target;

    View view;
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", SilderListView.class);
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
    CompanyTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idMultipleStatusView = null;
    target.idListview = null;

    titlebarIvLeftView.setOnClickListener(null);
    titlebarIvLeftView = null;
  }
}
