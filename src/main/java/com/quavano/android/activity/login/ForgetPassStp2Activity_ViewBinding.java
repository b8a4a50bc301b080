/*
 * Finds five views of ForgetPassStp2Activity under a root view and forwards clicks on the next
 * button to onViewClicked. The button view is kept in its own field so unbind can remove its
 * listener after the activity's fields are nulled. The checkboxes are only bound here; their
 * listeners are set by the activity itself. A second unbind throws.
 */
package com.quavano.android.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class ForgetPassStp2Activity_ViewBinding implements Unbinder {
  private ForgetPassStp2Activity target;

  /**
   * Retained so unbind can detach the click listener after target.idBtnNext is cleared.
   */
  private View idBtnNextView;

  public ForgetPassStp2Activity_ViewBinding(ForgetPassStp2Activity target) {
    // Uses the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassStp2Activity_ViewBinding(final ForgetPassStp2Activity target, View source) {
    this.target = target;

    View view;
    target.idEdtPass1 = Utils.findRequiredViewAsType(source, R.id.id_edt_pass1, "field 'idEdtPass1'", EditText.class);
    target.idEdtPass2 = Utils.findRequiredViewAsType(source, R.id.id_edt_pass2, "field 'idEdtPass2'", EditText.class);
    // Looked up as a plain View so the same object is both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.id_btn_next, "field 'idBtnNext' and method 'onViewClicked'");
    target.idBtnNext = Utils.castView(view, R.id.id_btn_next, "field 'idBtnNext'", Button.class);
    idBtnNextView = view;
    // Debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Any lookup throws if its id is missing, so a layout without both checkboxes fails at bind
    // time.
    target.idCheckPass = Utils.findRequiredViewAsType(source, R.id.id_check_pass, "field 'idCheckPass'", CheckBox.class);
    target.idCheckPass2 = Utils.findRequiredViewAsType(source, R.id.id_check_pass2, "field 'idCheckPass2'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ForgetPassStp2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEdtPass1 = null;
    target.idEdtPass2 = null;
    target.idBtnNext = null;
    target.idCheckPass = null;
    target.idCheckPass2 = null;

    // Detaching the listener stops the button from keeping the activity reachable through the
    // anonymous class.
    idBtnNextView.setOnClickListener(null);
    idBtnNextView = null;
  }
}
