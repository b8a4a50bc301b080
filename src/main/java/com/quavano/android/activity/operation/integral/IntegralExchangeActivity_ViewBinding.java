/*
 * Looks up twelve views of IntegralExchangeActivity by resource id and stores them in the
 * activity's fields, then sets those same fields to null on unbind. The layout must already be
 * inflated when it runs. Each required lookup throws when its id is absent or the view has another
 * type, and the quoted field name becomes part of that error message. One instance binds one
 * activity and can be unbound only once.
 */
package com.quavano.android.activity.operation.integral;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class IntegralExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null first, so a second call is
   * detected.
   */
  private IntegralExchangeActivity target;

  /**
   * Searches the window's decor view, which covers the whole inflated window. It must therefore be
   * called after setContentView, or every lookup fails.
   */
  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains these ids, so the same fields can also be bound from
   * a sub-tree instead of the window.
   */
  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target, View source) {
    this.target = target;

    target.idEdtSearch = Utils.findRequiredViewAsType(source, R.id.id_edt_search, "field 'idEdtSearch'", EditText.class);
    target.idImgClean = Utils.findRequiredViewAsType(source, R.id.id_img_clean, "field 'idImgClean'", ImageView.class);
    target.idListViewLeft = Utils.findRequiredViewAsType(source, R.id.id_listView_left, "field 'idListViewLeft'", ListView.class);
    target.idListViewRight = Utils.findRequiredViewAsType(source, R.id.id_listView_right, "field 'idListViewRight'", ListView.class);
    target.idShopLlayout = Utils.findRequiredViewAsType(source, R.id.id_shop_llayout, "field 'idShopLlayout'", LinearLayout.class);
    target.idListViewSearch = Utils.findRequiredViewAsType(source, R.id.id_listView_search, "field 'idListViewSearch'", ListView.class);
    target.idSearchRllayout = Utils.findRequiredViewAsType(source, R.id.id_search_rllayout, "field 'idSearchRllayout'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", FrameLayout.class);
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.idTvAllPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_all_price, "field 'idTvAllPrice'", TextView.class);
    target.idTvCheckout = Utils.findRequiredViewAsType(source, R.id.id_tv_checkout, "field 'idTvCheckout'", TextView.class);
    target.idRefresh = Utils.findRequiredViewAsType(source, R.id.id_refresh, "field 'idRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEdtSearch = null;
    target.idImgClean = null;
    target.idListViewLeft = null;
    target.idListViewRight = null;
    target.idShopLlayout = null;
    target.idListViewSearch = null;
    target.idSearchRllayout = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
    target.idTvAllPrice = null;
    target.idTvCheckout = null;
    target.idRefresh = null;
  }
}
