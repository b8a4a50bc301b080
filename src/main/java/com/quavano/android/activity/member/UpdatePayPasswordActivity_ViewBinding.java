/*
 * Connects UpdatePayPasswordActivity's view fields to the views in its inflated layout, and later
 * releases them. The one-argument constructor uses the activity window's decor view as the search
 * root and passes it to the two-argument constructor. That constructor looks up each id and writes
 * the view into the matching activity field. unbind() reverses this, after which the binding
 * cannot be used again.
 */
package com.quavano.android.activity.member;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class UpdatePayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind() sets this to null, which is how a second unbind()
   * call is detected.
   */
  private UpdatePayPasswordActivity target;

  @UiThread
  public UpdatePayPasswordActivity_ViewBinding(UpdatePayPasswordActivity target) {
    // The decor view is the window's root, so every id in the activity's content view can be found
    // under it. setContentView must already have run, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePayPasswordActivity_ViewBinding(UpdatePayPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // names the field in that error message.
    target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvcardNumber = Utils.findRequiredViewAsType(source, R.id.id_tvcard_number, "field 'idTvcardNumber'", TextView.class);
    target.idTvCardInfor = Utils.findRequiredViewAsType(source, R.id.id_tv_card_infor, "field 'idTvCardInfor'", TextView.class);
    target.idEdtNewPass = Utils.findRequiredViewAsType(source, R.id.id_edt_new_pass, "field 'idEdtNewPass'", EditText.class);
    target.idEdtNewConfirmPass = Utils.findRequiredViewAsType(source, R.id.id_edt_new_confirm_pass, "field 'idEdtNewConfirmPass'", EditText.class);
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    // This view is stored as a plain View, so no type check is made.
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.idCheckPass = Utils.findRequiredViewAsType(source, R.id.id_check_pass, "field 'idCheckPass'", CheckBox.class);
    target.idCheckPass2 = Utils.findRequiredViewAsType(source, R.id.id_check_pass2, "field 'idCheckPass2'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePayPasswordActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree. Any code that reads
    // these fields afterwards must expect null.
    target.idImgHead = null;
    target.idTvName = null;
    target.idTvcardNumber = null;
    target.idTvCardInfor = null;
    target.idEdtNewPass = null;
    target.idEdtNewConfirmPass = null;
    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.linearLayout = null;
    target.idCheckPass = null;
    target.idCheckPass2 = null;
  }
}
