/*
 * Fills HeaderChannelView1's gvChannel from an inflated view and clears it again on unbind.
 */
package com.quavano.android.view.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class HeaderChannelView1_ViewBinding implements Unbinder {
  private HeaderChannelView1 target;

  public HeaderChannelView1_ViewBinding(HeaderChannelView1 target, View source) {
    this.target = target;

    // Throws if the view lacks gv_channel or it is not a FixedGridView.
    target.gvChannel = Utils.findRequiredViewAsType(source, R.id.gv_channel, "field 'gvChannel'", FixedGridView.class);
  }

  @Override
  public void unbind() {
    HeaderChannelView1 target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvChannel = null;
  }
}
