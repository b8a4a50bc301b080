/*
 * Finds seven views of the password change screen (three text fields, one button and three
 * checkboxes) under a root view and stores each into a field of the given activity; unbind()
 * clears them again. Each lookup is required, so a layout without one of these ids makes
 * construction throw rather than leave a null field. Construct it only after the activity's
 * content view is set.
 */
package com.quavano.android.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class UpdatePassActivity_ViewBinding implements Unbinder {
  private UpdatePassActivity target;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's whole layout
   * can be found.
   */
  public UpdatePassActivity_ViewBinding(UpdatePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePassActivity_ViewBinding(UpdatePassActivity target, View source) {
    // Kept only so unbind() can reach the activity's fields later, and so a second unbind() can be
    // detected.
    this.target = target;

    target.idEdtOldPass = Utils.findRequiredViewAsType(source, R.id.id_edt_old_pass, "field 'idEdtOldPass'", EditText.class);
    target.idEdtNewPass = Utils.findRequiredViewAsType(source, R.id.id_edt_new_pass, "field 'idEdtNewPass'", EditText.class);
    target.idEdtNewPass2 = Utils.findRequiredViewAsType(source, R.id.id_edt_new_pass_2, "field 'idEdtNewPass2'", EditText.class);
    target.idBtnSave = Utils.findRequiredViewAsType(source, R.id.id_btn_save, "field 'idBtnSave'", Button.class);
    target.idCheckPass = Utils.findRequiredViewAsType(source, R.id.id_check_pass, "field 'idCheckPass'", CheckBox.class);
    target.idCheckPass2 = Utils.findRequiredViewAsType(source, R.id.id_check_pass2, "field 'idCheckPass2'", CheckBox.class);
    target.idCheckPass3 = Utils.findRequiredViewAsType(source, R.id.id_check_pass3, "field 'idCheckPass3'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UpdatePassActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEdtOldPass = null;
    target.idEdtNewPass = null;
    target.idEdtNewPass2 = null;
    target.idBtnSave = null;
    target.idCheckPass = null;
    target.idCheckPass2 = null;
    target.idCheckPass3 = null;
  }
}
