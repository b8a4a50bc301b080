/*
 * Binds the four views of CommodityTypeFragment by id. findRequiredViewAsType fails at once if a
 * view is missing or has the wrong type, so the layout must contain all of them. unbind nulls the
 * same four fields and clears target, so calling it a second time throws IllegalStateException.
 */
package com.quavano.android.fragment.shop;

import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.quavano.android.R;

public class CommodityTypeFragment_ViewBinding implements Unbinder {
  private CommodityTypeFragment target;

  public CommodityTypeFragment_ViewBinding(CommodityTypeFragment target, View source) {
    this.target = target;

    target.idListViewLeft = Utils.findRequiredViewAsType(source, R.id.id_listView_left, "field 'idListViewLeft'", ListView.class);
    target.idTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tabLayout, "field 'idTabLayout'", TabLayout.class);
    target.idViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewPager, "field 'idViewPager'", ViewPager.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    CommodityTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw rather than silently null the
    // fields again.
    this.target = null;

    target.idListViewLeft = null;
    target.idTabLayout = null;
    target.idViewPager = null;
    target.idMultipleStatusView = null;
  }
}
