/*
 * Connects ShopTypeActivity's views and click handlers to its layout, which is what
 * ButterKnife.bind sets up. The constructor looks up each required view by id, assigns the bound
 * fields, and routes clicks on the two add buttons and on the title bar's back image and confirm
 * text to onViewClicked. unbind reverses all of this and can run only once.
 */
package com.quavano.android.activity.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class ShopTypeActivity_ViewBinding implements Unbinder {
  private ShopTypeActivity target;

  private View idBtnAddMaxView;
  private View idBtnAddMinView;
  private View titlebarIvLeftView;
  private View titlebarTvRightView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set; in
   * onCreate, setContentView comes before ButterKnife.bind for this reason.
   */
  public ShopTypeActivity_ViewBinding(ShopTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopTypeActivity_ViewBinding(final ShopTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description given
    // here names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.id_btn_add_max, "field 'idBtnAddMax' and method 'onViewClicked'");
    target.idBtnAddMax = Utils.castView(view, R.id.id_btn_add_max, "field 'idBtnAddMax'", Button.class);
    idBtnAddMaxView = view;
    // The debouncing listener ignores a second click that arrives before its reset runs, so a
    // rapid double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idLeftListView = Utils.findRequiredViewAsType(source, R.id.id_left_listView, "field 'idLeftListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_add_min, "field 'idBtnAddMin' and method 'onViewClicked'");
    target.idBtnAddMin = Utils.castView(view, R.id.id_btn_add_min, "field 'idBtnAddMin'", Button.class);
    idBtnAddMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idRightListView = Utils.findRequiredViewAsType(source, R.id.id_right_listView, "field 'idRightListView'", ListView.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    // The title bar views are only click targets, so no field is assigned, but the view is kept so
    // that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "method 'onViewClicked'");
    titlebarIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_tv_right, "method 'onViewClicked'");
    titlebarTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopTypeActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idBtnAddMax = null;
    target.idLeftListView = null;
    target.idBtnAddMin = null;
    target.idRightListView = null;
    target.idMultipleStatusView = null;

    // Removing the listeners stops the kept views from calling back into the activity after
    // unbinding.
    idBtnAddMaxView.setOnClickListener(null);
    idBtnAddMaxView = null;
    idBtnAddMinView.setOnClickListener(null);
    idBtnAddMinView = null;
    titlebarIvLeftView.setOnClickListener(null);
    titlebarIvLeftView = null;
    titlebarTvRightView.setOnClickListener(null);
    titlebarTvRightView = null;
  }
}
