/*
 * Binds the seven views that PtShopTypeFragment uses by id in its constructor, and sets the same
 * fields back to null in unbind. The fragment gets an instance from ButterKnife.bind in
 * onCreateView and calls unbind in onDestroyView.
 */
package com.quavano.android.fragment.operation;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.quavano.android.R;

public class PtShopTypeFragment_ViewBinding implements Unbinder {
  private PtShopTypeFragment target;

  public PtShopTypeFragment_ViewBinding(PtShopTypeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent from
    // the layout or the view has another type.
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
    PtShopTypeFragment target = this.target;
    // Unbinding works once; a second call throws. Clearing target first drops this object's
    // reference to the fragment.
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
