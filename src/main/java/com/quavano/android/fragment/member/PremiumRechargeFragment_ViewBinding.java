/*
 * Assigns the ListView with id id_listview, found in the given layout root, to a
 * PremiumRechargeFragment, and clears it on unbind(). A repeat unbind() throws
 * IllegalStateException.
 */
package com.quavano.android.fragment.member;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class PremiumRechargeFragment_ViewBinding implements Unbinder {
  private PremiumRechargeFragment target;

  @UiThread
  public PremiumRechargeFragment_ViewBinding(PremiumRechargeFragment target, View source) {
    this.target = target;

    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumRechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind() fails at the check above.
    this.target = null;

    target.idListview = null;
  }
}
