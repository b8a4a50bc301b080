/*
 * Connects RefundOrderActivity's view fields to a view tree: each field is looked up by id, cast
 * to its declared type and assigned, and unbind sets them all back to null. The one-argument
 * constructor uses the window's decor view as that tree. unbind works once; calling it again
 * throws.
 */
package com.quavano.android.activity.operation.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class RefundOrderActivity_ViewBinding implements Unbinder {
  private RefundOrderActivity target;

  /**
   * Uses the activity's decor view, so the content view must already be set when this runs.
   */
  public RefundOrderActivity_ViewBinding(RefundOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderActivity_ViewBinding(RefundOrderActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException with the quoted field name when the id is absent from the tree
    // or the view has another type.
    target.idEdtSearch = Utils.findRequiredViewAsType(source, R.id.id_edt_search, "field 'idEdtSearch'", EditText.class);
    target.idImgClean = Utils.findRequiredViewAsType(source, R.id.id_img_clean, "field 'idImgClean'", ImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    target.idTvOrderNo = Utils.findRequiredViewAsType(source, R.id.id_tv_order_no, "field 'idTvOrderNo'", TextView.class);
    target.idTvPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'idTvPrice'", TextView.class);
    target.idLlayoutAll = Utils.findRequiredViewAsType(source, R.id.id_llayout_all, "field 'idLlayoutAll'", LinearLayout.class);
    target.idLlayoutItem = Utils.findRequiredViewAsType(source, R.id.id_llayout_item, "field 'idLlayoutItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundOrderActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEdtSearch = null;
    target.idImgClean = null;
    target.idTvName = null;
    target.idTvTime = null;
    target.idTvOrderNo = null;
    target.idTvPrice = null;
    target.idLlayoutAll = null;
    target.idLlayoutItem = null;
  }
}
