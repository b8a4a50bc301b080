/*
 * Wires the views of a LanyaSetting screen to its fields through ButterKnife and clears those
 * fields again on unbind. The one-argument constructor searches the activity's decor view, while
 * the two-argument one searches any root view it is given. Each lookup casts to the declared
 * widget type, and the quoted field name is only used to describe a missing or mismatched view.
 * Binding happens once per instance, and unbind may only run once.
 */
package com.quavano.android.activity.lanya;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class LanyaSetting_ViewBinding implements Unbinder {
  /**
   * Holds the screen until unbind; a null value marks the bindings as already cleared.
   */
  private LanyaSetting target;

  public LanyaSetting_ViewBinding(LanyaSetting target) {
    // The decor view is the root of the whole window, so the title bar ids and content ids are all
    // found there; setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public LanyaSetting_ViewBinding(LanyaSetting target, View source) {
    this.target = target;

    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    // Bound as a plain View, so no type check or cast is applied to this id.
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
    target.idTvAllMember = Utils.findRequiredViewAsType(source, R.id.id_tv_all_member, "field 'idTvAllMember'", TextView.class);
    target.idCheckbox = Utils.findRequiredViewAsType(source, R.id.id_checkbox, "field 'idCheckbox'", CheckBox.class);
    target.idRb1 = Utils.findRequiredViewAsType(source, R.id.id_rb1, "field 'idRb1'", RadioButton.class);
    target.idRb2 = Utils.findRequiredViewAsType(source, R.id.id_rb2, "field 'idRb2'", RadioButton.class);
    target.idRgp = Utils.findRequiredViewAsType(source, R.id.id_rgp, "field 'idRgp'", RadioGroup.class);
    target.idTvHjj = Utils.findRequiredViewAsType(source, R.id.id_tv_hjj, "field 'idTvHjj'", TextView.class);
  }

  @Override
  public void unbind() {
    LanyaSetting target = this.target;
    // A second call throws instead of doing nothing, which exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding stops holding the screen even though the
    // field clearing follows.
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.idListview = null;
    target.idTvAllMember = null;
    target.idCheckbox = null;
    target.idRb1 = null;
    target.idRb2 = null;
    target.idRgp = null;
    target.idTvHjj = null;
  }
}
