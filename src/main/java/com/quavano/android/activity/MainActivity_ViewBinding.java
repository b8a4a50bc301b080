/*
 * Sets MainActivity's six view fields from views found by id under a source view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the source. Each
 * lookup requires the view to exist with the given type and uses the quoted field name in its
 * error.
 */
package com.quavano.android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mIdGroup = Utils.findRequiredViewAsType(source, R.id.id_group, "field 'mIdGroup'", RadioGroup.class);
    target.mIdFLayoutContainer = Utils.findRequiredViewAsType(source, R.id.id_fLayout_container, "field 'mIdFLayoutContainer'", FrameLayout.class);
    target.mIdRbtn1 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_1, "field 'mIdRbtn1'", RadioButton.class);
    target.mIdRbtn2 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_2, "field 'mIdRbtn2'", RadioButton.class);
    target.mIdRbtn3 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_3, "field 'mIdRbtn3'", RadioButton.class);
    target.mIdRbtn4 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_4, "field 'mIdRbtn4'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdGroup = null;
    target.mIdFLayoutContainer = null;
    target.mIdRbtn1 = null;
    target.mIdRbtn2 = null;
    target.mIdRbtn3 = null;
    target.mIdRbtn4 = null;
  }
}
