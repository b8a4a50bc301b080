/*
 * Binds StoredValueActivity's eight annotated view fields, including the BGARefreshLayout and the
 * status view, to views found by id under a root, and releases them. Every lookup is required and
 * typed, so a missing id or a view of another class fails the bind. unbind sets each field to
 * null, and the activity's callbacks check the status and refresh views for null before using
 * them.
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

public class StoredValueActivity_ViewBinding implements Unbinder {
  private StoredValueActivity target;

  public StoredValueActivity_ViewBinding(StoredValueActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must come first,
    // as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public StoredValueActivity_ViewBinding(StoredValueActivity target, View source) {
    this.target = target;

    target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvcardNumber = Utils.findRequiredViewAsType(source, R.id.id_tvcard_number, "field 'idTvcardNumber'", TextView.class);
    target.idTvCardInfor = Utils.findRequiredViewAsType(source, R.id.id_tv_card_infor, "field 'idTvCardInfor'", TextView.class);
    target.idListView = Utils.findRequiredViewAsType(source, R.id.id_listView, "field 'idListView'", ListView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.idTvAllStored = Utils.findRequiredViewAsType(source, R.id.id_tv_all_stored, "field 'idTvAllStored'", TextView.class);
  }

  @Override
  public void unbind() {
    StoredValueActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgHead = null;
    target.idTvName = null;
    target.idTvcardNumber = null;
    target.idTvCardInfor = null;
    target.idListView = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
    target.idTvAllStored = null;
  }
}
