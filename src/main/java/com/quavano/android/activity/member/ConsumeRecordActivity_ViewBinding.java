/*
 * Connects ConsumeRecordActivity's view fields to the views in its layout and disconnects them
 * later. The one-argument constructor uses the activity window's decor view as the root to search.
 * The two-argument constructor looks up each id under that root and casts it to the field's type.
 * unbind sets every field back to null.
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

public class ConsumeRecordActivity_ViewBinding implements Unbinder {
  private ConsumeRecordActivity target;

  public ConsumeRecordActivity_ViewBinding(ConsumeRecordActivity target) {
    // Searching from the decor view covers the whole content of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ConsumeRecordActivity_ViewBinding(ConsumeRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has a different type, so a layout change surfaces on bind rather than at first use.
    target.idListview = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'idListview'", ListView.class);
    target.idTvAllMember = Utils.findRequiredViewAsType(source, R.id.id_tv_all_member, "field 'idTvAllMember'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", BGARefreshLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvcardNumber = Utils.findRequiredViewAsType(source, R.id.id_tvcard_number, "field 'idTvcardNumber'", TextView.class);
    target.idTvCardInfor = Utils.findRequiredViewAsType(source, R.id.id_tv_card_infor, "field 'idTvCardInfor'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally and cleared first, so a second unbind call finds null and
    // throws instead of running again.
    ConsumeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views; callbacks in the activity null-check the status and
    // refresh views for this reason.
    target.idListview = null;
    target.idTvAllMember = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
    target.idImgHead = null;
    target.idTvName = null;
    target.idTvcardNumber = null;
    target.idTvCardInfor = null;
  }
}
