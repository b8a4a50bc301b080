/*
 * Binds the recharge and bonus amount EditTexts of a FreeRechargeFragment and sends taps on the
 * confirm button to its no-argument onViewClicked(). The button is held privately so that unbind()
 * can remove its listener. unbind() also clears the fragment's field references, and a second call
 * throws.
 */
package com.quavano.android.fragment.member;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class FreeRechargeFragment_ViewBinding implements Unbinder {
  private FreeRechargeFragment target;

  private View confirmBtnView;

  @UiThread
  public FreeRechargeFragment_ViewBinding(final FreeRechargeFragment target, View source) {
    this.target = target;

    target.idEdtRechargeMoney = Utils.findRequiredViewAsType(source, R.id.id_edt_recharge_money, "field 'idEdtRechargeMoney'", EditText.class);
    target.idEdtGiveMoney = Utils.findRequiredViewAsType(source, R.id.id_edt_give_money, "field 'idEdtGiveMoney'", EditText.class);
    View view;
    // The confirm button has no fragment field, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.id_btn_confirm, "method 'onViewClicked'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument because this screen wires only one button.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeRechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() fail at the check above.
    this.target = null;

    target.idEdtRechargeMoney = null;
    target.idEdtGiveMoney = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
