/*
 * Attaches IntegralChangeActivity's annotated view fields to the views in its layout and later
 * detaches them. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor finds each id under the given root and casts it to the field's type.
 * unbind clears each field back to null.
 */
package com.quavano.android.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class IntegralChangeActivity_ViewBinding implements Unbinder {
  private IntegralChangeActivity target;

  public IntegralChangeActivity_ViewBinding(IntegralChangeActivity target) {
    // The decor view is the root of the activity window, so every view set by setContentView lies
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralChangeActivity_ViewBinding(IntegralChangeActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws with the quoted field name, so a layout mismatch
    // shows up at bind time.
    target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvcardNumber = Utils.findRequiredViewAsType(source, R.id.id_tvcard_number, "field 'idTvcardNumber'", TextView.class);
    target.idTvCardInfor = Utils.findRequiredViewAsType(source, R.id.id_tv_card_infor, "field 'idTvCardInfor'", TextView.class);
    target.idTvAllStored = Utils.findRequiredViewAsType(source, R.id.id_tv_all_stored, "field 'idTvAllStored'", TextView.class);
    target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    // The local copy allows the stored target to be cleared before the fields are, and a repeated
    // unbind call then throws instead of clearing twice.
    IntegralChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its network callbacks
    // null-check the status and refresh views.
    target.idImgHead = null;
    target.idTvName = null;
    target.idTvcardNumber = null;
    target.idTvCardInfor = null;
    target.idTvAllStored = null;
    target.idListView = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
  }
}
