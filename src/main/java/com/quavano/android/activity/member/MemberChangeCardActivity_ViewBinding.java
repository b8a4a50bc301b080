/*
 * Connects each view field of MemberChangeCardActivity to the view with the matching id found
 * under a root view, which defaults to the window's decor view. Each lookup is required and typed,
 * so a missing id or a view of the wrong class fails while binding instead of leaving a null
 * field. unbind clears every field and the stored target, so the binding can be released once; a
 * second call throws.
 */
package com.quavano.android.activity.member;

import android.view.View;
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

public class MemberChangeCardActivity_ViewBinding implements Unbinder {
  private MemberChangeCardActivity target;

  @UiThread
  public MemberChangeCardActivity_ViewBinding(MemberChangeCardActivity target) {
    // Uses the decor view as the root, so every id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberChangeCardActivity_ViewBinding(MemberChangeCardActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the error text, so a failure points to the view that was
    // missing or of the wrong type.
    target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvcardNumber = Utils.findRequiredViewAsType(source, R.id.id_tvcard_number, "field 'idTvcardNumber'", TextView.class);
    target.idTvCardInfor = Utils.findRequiredViewAsType(source, R.id.id_tv_card_infor, "field 'idTvCardInfor'", TextView.class);
    target.idTvNowCard = Utils.findRequiredViewAsType(source, R.id.id_tv_now_card, "field 'idTvNowCard'", TextView.class);
    target.idEdtNewCard = Utils.findRequiredViewAsType(source, R.id.id_edt_new_card, "field 'idEdtNewCard'", EditText.class);
    target.idEdtNewSpaceCard = Utils.findRequiredViewAsType(source, R.id.id_edt_new_space_card, "field 'idEdtNewSpaceCard'", EditText.class);
    target.idTvNowSpareCard = Utils.findRequiredViewAsType(source, R.id.id_tv_now_spare_card, "field 'idTvNowSpareCard'", TextView.class);
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    // Uses the untyped lookup because this field is declared as a plain View, so no class check is
    // needed.
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.idImgCode = Utils.findRequiredViewAsType(source, R.id.id_img_code, "field 'idImgCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberChangeCardActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.idImgHead = null;
    target.idTvName = null;
    target.idTvcardNumber = null;
    target.idTvCardInfor = null;
    target.idTvNowCard = null;
    target.idEdtNewCard = null;
    target.idEdtNewSpaceCard = null;
    target.idTvNowSpareCard = null;
    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.linearLayout = null;
    target.idImgCode = null;
  }
}
