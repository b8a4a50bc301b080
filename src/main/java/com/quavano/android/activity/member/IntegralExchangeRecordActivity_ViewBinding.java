/*
 * Connects the activity's view fields to views in its layout: each constructor looks up every view
 * id under a source view, checks its type and assigns it to the matching field. The one-argument
 * constructor uses the window's decor view as the source, so the content view must already be set.
 * unbind clears the target and every field it set, and a second call throws IllegalStateException
 * because the target is already null.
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

public class IntegralExchangeRecordActivity_ViewBinding implements Unbinder {
  private IntegralExchangeRecordActivity target;

  public IntegralExchangeRecordActivity_ViewBinding(IntegralExchangeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralExchangeRecordActivity_ViewBinding(IntegralExchangeRecordActivity target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the view is missing or has the wrong
    // type.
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
    IntegralExchangeRecordActivity target = this.target;
    // Clearing target before the fields makes any later unbind call fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
