/*
 * Assigns the ListView with id id_listview, found in the given layout root, to a
 * PreferentiaActivitiesFragment, and nulls it again on unbind(), which may be called only once for
 * each binding.
 */
package com.quavano.android.fragment.member;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class PreferentiaActivitiesFragment_ViewBinding implements Unbinder {
  private PreferentiaActivitiesFragment target;

  @UiThread
  public PreferentiaActivitiesFragment_ViewBinding(PreferentiaActivitiesFragment target,
      View source) {
    this.target = target;

    // If the layout has no such id, this throws with field idListview named in the message.
    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferentiaActivitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idListview = null;
  }
}
