/*
 * Connects TimeOutTypeFragment to its layout. The constructor looks up the four views by id in the
 * given root, checks each view's type and stores it in the fragment's matching field. unbind
 * clears those fields and the stored target.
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

public class TimeOutTypeFragment_ViewBinding implements Unbinder {
  private TimeOutTypeFragment target;

  public TimeOutTypeFragment_ViewBinding(TimeOutTypeFragment target, View source) {
    this.target = target;

    target.idListViewLeft = Utils.findRequiredViewAsType(source, R.id.id_listView_left, "field 'idListViewLeft'", ListView.class);
    target.idTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tabLayout, "field 'idTabLayout'", TabLayout.class);
    target.idViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewPager, "field 'idViewPager'", ViewPager.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    TimeOutTypeFragment target = this.target;
    // The target is set to null on the first unbind, so a second call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idListViewLeft = null;
    target.idTabLayout = null;
    target.idViewPager = null;
    target.idMultipleStatusView = null;
  }
}
