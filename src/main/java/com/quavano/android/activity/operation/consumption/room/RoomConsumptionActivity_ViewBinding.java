/*
 * Binds the room consumption screen's tab strip, pager and status view into
 * RoomConsumptionActivity by id, searching the window decor view unless another root is passed,
 * and nulls those three fields on unbind.
 */
package com.quavano.android.activity.operation.consumption.room;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.quavano.android.R;

public class RoomConsumptionActivity_ViewBinding implements Unbinder {
  private RoomConsumptionActivity target;

  public RoomConsumptionActivity_ViewBinding(RoomConsumptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomConsumptionActivity_ViewBinding(RoomConsumptionActivity target, View source) {
    this.target = target;

    // Fails at bind time with IllegalStateException naming idTabLayout if the id is missing or the
    // view is not a material TabLayout.
    target.idTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tabLayout, "field 'idTabLayout'", TabLayout.class);
    target.idViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewPager, "field 'idViewPager'", ViewPager.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    RoomConsumptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any later unbind throw at the check above.
    this.target = null;

    target.idTabLayout = null;
    target.idViewPager = null;
    target.idMultipleStatusView = null;
  }
}
