/*
 * Binds TimeShopTypeFragment's annotated view fields. The constructor looks up each view by id in
 * the source view and assigns it directly to the fragment's package-visible field. Each lookup's
 * message string names the field in the error raised when the view is missing or of the wrong
 * type. unbind() clears every one of these fields and drops the target.
 */
package com.quavano.android.fragment.operation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.quavano.android.R;

public class TimeShopTypeFragment_ViewBinding implements Unbinder {
  /**
   * The target is kept only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private TimeShopTypeFragment target;

  @UiThread
  public TimeShopTypeFragment_ViewBinding(TimeShopTypeFragment target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all eight ids with matching view types.
    target.idListViewLeft = Utils.findRequiredViewAsType(source, R.id.id_listView_left, "field 'idListViewLeft'", ListView.class);
    target.idTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tabLayout, "field 'idTabLayout'", TabLayout.class);
    target.idViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewPager, "field 'idViewPager'", ViewPager.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.idTvAllPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_all_price, "field 'idTvAllPrice'", TextView.class);
    target.idTvCheckout = Utils.findRequiredViewAsType(source, R.id.id_tv_checkout, "field 'idTvCheckout'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.idTvBuyNum = Utils.findRequiredViewAsType(source, R.id.id_tv_buy_num, "field 'idTvBuyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeShopTypeFragment target = this.target;
    // A second unbind call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment keeps no references to views from its destroyed
    // layout.
    target.idListViewLeft = null;
    target.idTabLayout = null;
    target.idViewPager = null;
    target.idMultipleStatusView = null;
    target.idTvAllPrice = null;
    target.idTvCheckout = null;
    target.contentView = null;
    target.idTvBuyNum = null;
  }
}
