/*
 * Looks up each view of the recharge-mode screen under a given root view and stores it in the
 * matching field of the activity, then clears those fields again on unbind. The one-argument
 * constructor searches the window's decor view, so it needs the activity's layout already set; the
 * two-argument form searches any view it is given. Every lookup is required, so a missing id or a
 * view of another type makes construction throw instead of leaving a null field.
 */
package com.quavano.android.activity.member;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class RechargeModeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private RechargeModeActivity target;

  public RechargeModeActivity_ViewBinding(RechargeModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeModeActivity_ViewBinding(RechargeModeActivity target, View source) {
    this.target = target;

    target.idGroup = Utils.findRequiredViewAsType(source, R.id.id_group, "field 'idGroup'", RadioGroup.class);
    // idShopContainer is filled from the id_member_container view, not from an id matching its
    // field name.
    target.idShopContainer = Utils.findRequiredViewAsType(source, R.id.id_member_container, "field 'idShopContainer'", FrameLayout.class);
    target.idRbtn1 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_1, "field 'idRbtn1'", RadioButton.class);
    target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvcardNumber = Utils.findRequiredViewAsType(source, R.id.id_tvcard_number, "field 'idTvcardNumber'", TextView.class);
    target.idTvCardInfor = Utils.findRequiredViewAsType(source, R.id.id_tv_card_infor, "field 'idTvCardInfor'", TextView.class);
    target.idAllLlayout = Utils.findRequiredViewAsType(source, R.id.id_all_llayout, "field 'idAllLlayout'", LinearLayout.class);
    target.idRbtn2 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_2, "field 'idRbtn2'", RadioButton.class);
    target.idRbtn3 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_3, "field 'idRbtn3'", RadioButton.class);
    // These three are stored as plain View, so no type check is made for them.
    target.idView1 = Utils.findRequiredView(source, R.id.id_view1, "field 'idView1'");
    target.idView2 = Utils.findRequiredView(source, R.id.id_view2, "field 'idView2'");
    target.idView3 = Utils.findRequiredView(source, R.id.id_view3, "field 'idView3'");
  }

  @Override
  public void unbind() {
    RechargeModeActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idGroup = null;
    target.idShopContainer = null;
    target.idRbtn1 = null;
    target.idImgHead = null;
    target.idTvName = null;
    target.idTvcardNumber = null;
    target.idTvCardInfor = null;
    target.idAllLlayout = null;
    target.idRbtn2 = null;
    target.idRbtn3 = null;
    target.idView1 = null;
    target.idView2 = null;
    target.idView3 = null;
  }
}
