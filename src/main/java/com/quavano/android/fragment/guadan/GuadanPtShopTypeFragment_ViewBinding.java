/*
 * ButterKnife-style binder that looks up seven views by id in the given root view and stores them
 * in GuadanPtShopTypeFragment's fields, then clears them again in unbind. The constructor must run
 * against the inflated layout before the fragment touches those fields. After unbind the fields
 * are null, so fragment code that runs later must check them first.
 */
package com.quavano.android.fragment.guadan;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.quavano.android.R;

public class GuadanPtShopTypeFragment_ViewBinding implements Unbinder {
  private GuadanPtShopTypeFragment target;

  /**
   * Each findRequiredViewAsType call fails at once if the id is absent or the view has another
   * type, so a layout change surfaces here rather than later in the fragment.
   */
  public GuadanPtShopTypeFragment_ViewBinding(GuadanPtShopTypeFragment target, View source) {
    this.target = target;

    target.idListViewLeft = Utils.findRequiredViewAsType(source, R.id.id_listView_left, "field 'idListViewLeft'", ListView.class);
    target.idTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tabLayout, "field 'idTabLayout'", TabLayout.class);
    target.idViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewPager, "field 'idViewPager'", ViewPager.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.idTvCheckout = Utils.findRequiredViewAsType(source, R.id.id_tv_checkout, "field 'idTvCheckout'", TextView.class);
    target.idTvAllPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_all_price, "field 'idTvAllPrice'", TextView.class);
    target.idTvBuyNum = Utils.findRequiredViewAsType(source, R.id.id_tv_buy_num, "field 'idTvBuyNum'", TextView.class);
  }

  @Override
  public void unbind() {
    GuadanPtShopTypeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call; the fragment must
    // unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idListViewLeft = null;
    target.idTabLayout = null;
    target.idViewPager = null;
    target.idMultipleStatusView = null;
    target.idTvCheckout = null;
    target.idTvAllPrice = null;
    target.idTvBuyNum = null;
  }
}
