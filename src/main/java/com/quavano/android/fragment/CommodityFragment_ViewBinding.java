/*
 * Connects CommodityFragment's annotated fields to views in the inflated layout and wires two
 * click targets to its onViewClicked. The constructor looks up each id in source, checks the
 * view's type and assigns it to the fragment's field; a missing view makes the lookup fail at bind
 * time. unbind() nulls every field and detaches both click listeners; a second call throws.
 */
package com.quavano.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavano.android.R;

public class CommodityFragment_ViewBinding implements Unbinder {
  private CommodityFragment target;

  /**
   * Kept so unbind() can remove the listener from this view after the fragment's own field has
   * been nulled.
   */
  private View idImgCleanView;
  private View titlebarTvRightView;

  public CommodityFragment_ViewBinding(final CommodityFragment target, View source) {
    this.target = target;

    target.idRbtn1 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_1, "field 'idRbtn1'", RadioButton.class);
    target.idRbtn2 = Utils.findRequiredViewAsType(source, R.id.id_rbtn_2, "field 'idRbtn2'", RadioButton.class);
    target.idGroup = Utils.findRequiredViewAsType(source, R.id.id_group, "field 'idGroup'", RadioGroup.class);
    target.idEdtSearch = Utils.findRequiredViewAsType(source, R.id.id_edt_search, "field 'idEdtSearch'", EditText.class);
    target.idShopLlayout = Utils.findRequiredViewAsType(source, R.id.id_shop_llayout, "field 'idShopLlayout'", LinearLayout.class);
    target.idSearchRllayout = Utils.findRequiredViewAsType(source, R.id.id_search_rllayout, "field 'idSearchRllayout'", RelativeLayout.class);
    target.idListViewSearch = Utils.findRequiredViewAsType(source, R.id.id_listView_search, "field 'idListViewSearch'", ListView.class);
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    View view;
    // This view is both a bound field and a click target, so it is looked up once, cast separately
    // and kept for later unbinding.
    view = Utils.findRequiredView(source, R.id.id_img_clean, "field 'idImgClean' and method 'onViewClicked'");
    target.idImgClean = Utils.castView(view, R.id.id_img_clean, "field 'idImgClean'", ImageView.class);
    idImgCleanView = view;
    // DebouncingOnClickListener forwards a click to onViewClicked after filtering out rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idView1 = Utils.findRequiredView(source, R.id.id_view1, "field 'idView1'");
    target.idView2 = Utils.findRequiredView(source, R.id.id_view2, "field 'idView2'");
    target.idShopContainer = Utils.findRequiredViewAsType(source, R.id.id_shop_container, "field 'idShopContainer'", FrameLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", FrameLayout.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    // Same pattern as the clean icon: the title bar's right text is stored and gets a debounced
    // click that goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.titlebar_tv_right, "field 'titlebarTvRight' and method 'onViewClicked'");
    target.titlebarTvRight = Utils.castView(view, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    titlebarTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommodityFragment target = this.target;
    // A null target means unbind() already ran, so repeated unbinding fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call sees the cleared state even if a step
    // below throws.
    this.target = null;

    target.idRbtn1 = null;
    target.idRbtn2 = null;
    target.idGroup = null;
    target.idEdtSearch = null;
    target.idShopLlayout = null;
    target.idSearchRllayout = null;
    target.idListViewSearch = null;
    target.titlebarIvLeft = null;
    target.idImgClean = null;
    target.idView1 = null;
    target.idView2 = null;
    target.idShopContainer = null;
    target.contentView = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it after unbinding.
    idImgCleanView.setOnClickListener(null);
    idImgCleanView = null;
    titlebarTvRightView.setOnClickListener(null);
    titlebarTvRightView = null;
  }
}
