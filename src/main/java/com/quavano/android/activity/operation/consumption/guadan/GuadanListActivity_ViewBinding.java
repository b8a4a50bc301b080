/*
 * Attaches each @BindView field of GuadanListActivity by id, casting the title bar, pager, radio
 * and layout views to their declared types, and releases all fourteen in unbind. The one-argument
 * constructor searches from the activity's window decor view, and the two-argument form accepts
 * any root that contains these ids.
 */
package com.quavano.android.activity.operation.consumption.guadan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class GuadanListActivity_ViewBinding implements Unbinder {
  private GuadanListActivity target;

  public GuadanListActivity_ViewBinding(GuadanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuadanListActivity_ViewBinding(GuadanListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type. A layout change therefore surfaces at bind time rather than at first
    // use.
    target.idViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewPager, "field 'idViewPager'", ViewPager.class);
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    // The three fields declared as plain View need no cast, so findRequiredView is used for them.
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.idRbtn1 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_1, "field 'idRbtn1'", RadioButton.class);
    target.idRbtn2 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_2, "field 'idRbtn2'", RadioButton.class);
    target.idGroup = Utils.findRequiredViewAsType(source, R.id.id_group, "field 'idGroup'", RadioGroup.class);
    target.idView1 = Utils.findRequiredView(source, R.id.id_view1, "field 'idView1'");
    target.idView2 = Utils.findRequiredView(source, R.id.id_view2, "field 'idView2'");
  }

  @Override
  public void unbind() {
    GuadanListActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the activity is null, so any later use of these views there
    // would meet null.
    target.idViewPager = null;
    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.idRbtn1 = null;
    target.idRbtn2 = null;
    target.idGroup = null;
    target.idView1 = null;
    target.idView2 = null;
  }
}
