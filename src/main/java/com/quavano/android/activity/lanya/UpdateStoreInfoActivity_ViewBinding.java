/*
 * Looks up fourteen views by resource id under one root view and stores each in a field of
 * UpdateStoreInfoActivity, then sets those fields back to null in unbind. The one-argument
 * constructor uses the activity's window decor view as the root, so the activity's layout must
 * already be set. No click listeners are attached here, so unbind only clears fields. The binding
 * can be cleared once; a second unbind throws.
 */
package com.quavano.android.activity.lanya;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class UpdateStoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks this binding as already cleared.
   */
  private UpdateStoreInfoActivity target;

  public UpdateStoreInfoActivity_ViewBinding(UpdateStoreInfoActivity target) {
    // The decor view only contains the layout's views after setContentView, so binding earlier
    // makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateStoreInfoActivity_ViewBinding(UpdateStoreInfoActivity target, View view) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(view, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(view, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(view, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(view, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(view, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    // Stored as a plain View, so no class check is made for this one.
    target.idViewUnderline = Utils.findRequiredView(view, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(view, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.idImgLogo = Utils.findRequiredViewAsType(view, R.id.id_img_logo, "field 'idImgLogo'", ImageView.class);
    target.idEdtName = Utils.findRequiredViewAsType(view, R.id.id_edt_name, "field 'idEdtName'", EditText.class);
    target.idTvType = Utils.findRequiredViewAsType(view, R.id.id_tv_type, "field 'idTvType'", TextView.class);
    target.idLlayoutType = Utils.findRequiredViewAsType(view, R.id.id_llayout_type, "field 'idLlayoutType'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(view, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(view, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is nulled.
    UpdateStoreInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently do nothing useful.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the layout be collected even if the activity object
    // outlives its window.
    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.idImgLogo = null;
    target.idEdtName = null;
    target.idTvType = null;
    target.idLlayoutType = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
  }
}
