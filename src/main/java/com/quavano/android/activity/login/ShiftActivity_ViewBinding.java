/*
 * Looks up ShiftActivity's ten views under a root view and stores them in its fields, then clears
 * them again on unbind. No click listeners are installed here, because ShiftActivity sets its own.
 */
package com.quavano.android.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class ShiftActivity_ViewBinding implements Unbinder {
  private ShiftActivity target;

  /**
   * The root is the window's decor view, so the views are found only after the content view has
   * been set.
   */
  public ShiftActivity_ViewBinding(ShiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShiftActivity_ViewBinding(ShiftActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once, with the quoted field named in the
    // message.
    target.idTvTurnover = Utils.findRequiredViewAsType(source, R.id.id_tv_turnover, "field 'idTvTurnover'", TextView.class);
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    target.idTvXj = Utils.findRequiredViewAsType(source, R.id.id_tv_xj, "field 'idTvXj'", TextView.class);
    target.idTvBank = Utils.findRequiredViewAsType(source, R.id.id_tv_bank, "field 'idTvBank'", TextView.class);
    target.idTvWx = Utils.findRequiredViewAsType(source, R.id.id_tv_wx, "field 'idTvWx'", TextView.class);
    target.idTvZfb = Utils.findRequiredViewAsType(source, R.id.id_tv_zfb, "field 'idTvZfb'", TextView.class);
    target.idBtnShift = Utils.findRequiredViewAsType(source, R.id.id_btn_shift, "field 'idBtnShift'", Button.class);
    target.idEdtRemark = Utils.findRequiredViewAsType(source, R.id.id_edt_remark, "field 'idEdtRemark'", EditText.class);
    target.idLlayoutShift = Utils.findRequiredViewAsType(source, R.id.id_llayout_shift, "field 'idLlayoutShift'", LinearLayout.class);
    target.idTvShiftName = Utils.findRequiredViewAsType(source, R.id.id_tv_shift_name, "field 'idTvShiftName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShiftActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views once it is unbound.
    target.idTvTurnover = null;
    target.idTvTime = null;
    target.idTvXj = null;
    target.idTvBank = null;
    target.idTvWx = null;
    target.idTvZfb = null;
    target.idBtnShift = null;
    target.idEdtRemark = null;
    target.idLlayoutShift = null;
    target.idTvShiftName = null;
  }
}
