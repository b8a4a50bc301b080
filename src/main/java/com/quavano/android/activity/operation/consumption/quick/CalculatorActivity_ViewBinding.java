/*
 * Looks up the calculator screen's views by id and stores them in seven CalculatorActivity fields,
 * then nulls them on unbind. Binding starts from the window decor view unless a caller supplies
 * another root view, and a binding can be released only once.
 */
package com.quavano.android.activity.operation.consumption.quick;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class CalculatorActivity_ViewBinding implements Unbinder {
  private CalculatorActivity target;

  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalculatorActivity_ViewBinding(CalculatorActivity target, View source) {
    this.target = target;

    target.idTvProcess = Utils.findRequiredViewAsType(source, R.id.id_tv_process, "field 'idTvProcess'", TextView.class);
    target.idTvResult = Utils.findRequiredViewAsType(source, R.id.id_tv_result, "field 'idTvResult'", TextView.class);
    // Requires id_gridLayout to be an android.widget.GridLayout, not the androidx variant; a
    // mismatch throws IllegalStateException naming idGridLayout at bind time.
    target.idGridLayout = Utils.findRequiredViewAsType(source, R.id.id_gridLayout, "field 'idGridLayout'", GridLayout.class);
    target.idBtnClean = Utils.findRequiredViewAsType(source, R.id.id_btn_clean, "field 'idBtnClean'", Button.class);
    target.idBtnOut = Utils.findRequiredViewAsType(source, R.id.id_btn_out, "field 'idBtnOut'", Button.class);
    target.idBtnCheckout = Utils.findRequiredViewAsType(source, R.id.id_btn_checkout, "field 'idBtnCheckout'", Button.class);
    target.idLlayoutBottom = Utils.findRequiredViewAsType(source, R.id.id_llayout_bottom, "field 'idLlayoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalculatorActivity target = this.target;
    // Guards against a second unbind, since this.target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbinding.
    target.idTvProcess = null;
    target.idTvResult = null;
    target.idGridLayout = null;
    target.idBtnClean = null;
    target.idBtnOut = null;
    target.idBtnCheckout = null;
    target.idLlayoutBottom = null;
  }
}
