/*
 * Connects TimeShopActivity's annotated fields and its click handler to the views of its layout,
 * following ButterKnife's binding pattern. The constructor looks up each field's view by id in the
 * source view, checking its type, and on four views installs a debouncing listener that forwards
 * to onViewClicked. It keeps those four views so unbind can later remove the listeners. unbind
 * clears every field and listener and can succeed only once.
 */
package com.quavano.android.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

public class TimeShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is also how a repeated unbind is detected.
   */
  private TimeShopActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can detach their listeners.
   */
  private View titlebarIvLeftClickView;
  private View titlebarTvRightClickView;
  private View idShopImgClickView;
  private View idLlayoutDelClickView;

  /**
   * Binds against the window's decor view, so the layout must already be set with setContentView,
   * as onCreate does before ButterKnife.bind.
   */
  public TimeShopActivity_ViewBinding(TimeShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeShopActivity_ViewBinding(final TimeShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using this text to name the field and method in
    // the message; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
    target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    titlebarIvLeftClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap on, for example, the edit text opens the edit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are found and type-checked in one call; a wrong view class in
    // the layout fails here with the field's name.
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_tv_right, "field 'titlebarTvRight' and method 'onViewClicked'");
    target.titlebarTvRight = Utils.castView(view, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    titlebarTvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View fields need no type check, so findRequiredView alone is used.
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_shop_img, "field 'idShopImg' and method 'onViewClicked'");
    target.idShopImg = Utils.castView(view, R.id.id_shop_img, "field 'idShopImg'", ImageView.class);
    idShopImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvShopName = Utils.findRequiredViewAsType(source, R.id.id_tv_shop_name, "field 'idTvShopName'", TextView.class);
    target.idTvShopType = Utils.findRequiredViewAsType(source, R.id.id_tv_shop_type, "field 'idTvShopType'", TextView.class);
    target.idTvShopNum = Utils.findRequiredViewAsType(source, R.id.id_tv_shop_num, "field 'idTvShopNum'", TextView.class);
    target.idTvAbbreviationLeft = Utils.findRequiredViewAsType(source, R.id.id_tv_abbreviation_left, "field 'idTvAbbreviationLeft'", TextView.class);
    target.idTvAbbreviation = Utils.findRequiredViewAsType(source, R.id.id_tv_abbreviation, "field 'idTvAbbreviation'", TextView.class);
    target.idTvCompanyLeft = Utils.findRequiredViewAsType(source, R.id.id_tv_company_left, "field 'idTvCompanyLeft'", TextView.class);
    target.idTvCompany = Utils.findRequiredViewAsType(source, R.id.id_tv_company, "field 'idTvCompany'", TextView.class);
    target.idLlayoutDiy = Utils.findRequiredViewAsType(source, R.id.id_llayout_diy, "field 'idLlayoutDiy'", LinearLayout.class);
    target.idTvSellPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_sell_price, "field 'idTvSellPrice'", TextView.class);
    target.idTvPurchasePrice = Utils.findRequiredViewAsType(source, R.id.id_tv_purchase_price, "field 'idTvPurchasePrice'", TextView.class);
    target.idLlayoutPurchase = Utils.findRequiredViewAsType(source, R.id.id_llayout_purchase, "field 'idLlayoutPurchase'", LinearLayout.class);
    target.idViewPurchase = Utils.findRequiredView(source, R.id.id_view_purchase, "field 'idViewPurchase'");
    target.idTvKucun = Utils.findRequiredViewAsType(source, R.id.id_tv_kucun, "field 'idTvKucun'", TextView.class);
    target.idLlayoutStock = Utils.findRequiredViewAsType(source, R.id.id_llayout_stock, "field 'idLlayoutStock'", LinearLayout.class);
    target.idViewKucun = Utils.findRequiredView(source, R.id.id_view_kucun, "field 'idViewKucun'");
    target.idTvWarning = Utils.findRequiredViewAsType(source, R.id.id_tv_warning, "field 'idTvWarning'", TextView.class);
    target.idLlayoutWarning = Utils.findRequiredViewAsType(source, R.id.id_llayout_warning, "field 'idLlayoutWarning'", LinearLayout.class);
    target.idViewWarning = Utils.findRequiredView(source, R.id.id_view_warning, "field 'idViewWarning'");
    target.idTvCommission = Utils.findRequiredViewAsType(source, R.id.id_tv_commission, "field 'idTvCommission'", TextView.class);
    target.idLlayoutCommission = Utils.findRequiredViewAsType(source, R.id.id_llayout_commission, "field 'idLlayoutCommission'", LinearLayout.class);
    target.idTvRemarks = Utils.findRequiredViewAsType(source, R.id.id_tv_remarks, "field 'idTvRemarks'", TextView.class);
    target.idLlayoutRemark = Utils.findRequiredViewAsType(source, R.id.id_llayout_remark, "field 'idLlayoutRemark'", LinearLayout.class);
    target.idViewRemark = Utils.findRequiredView(source, R.id.id_view_remark, "field 'idViewRemark'");
    // The delete row is the fourth click target; like the others it forwards the clicked view
    // itself so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.id_llayout_del, "field 'idLlayoutDel' and method 'onViewClicked'");
    target.idLlayoutDel = Utils.castView(view, R.id.id_llayout_del, "field 'idLlayoutDel'", LinearLayout.class);
    idLlayoutDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
    // Bound last; onCreate uses it right after binding to show the loading state.
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    TimeShopActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so the activity no longer references the views through them.
    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.idShopImg = null;
    target.idTvShopName = null;
    target.idTvShopType = null;
    target.idTvShopNum = null;
    target.idTvAbbreviationLeft = null;
    target.idTvAbbreviation = null;
    target.idTvCompanyLeft = null;
    target.idTvCompany = null;
    target.idLlayoutDiy = null;
    target.idTvSellPrice = null;
    target.idTvPurchasePrice = null;
    target.idLlayoutPurchase = null;
    target.idViewPurchase = null;
    target.idTvKucun = null;
    target.idLlayoutStock = null;
    target.idViewKucun = null;
    target.idTvWarning = null;
    target.idLlayoutWarning = null;
    target.idViewWarning = null;
    target.idTvCommission = null;
    target.idLlayoutCommission = null;
    target.idTvRemarks = null;
    target.idLlayoutRemark = null;
    target.idViewRemark = null;
    target.idLlayoutDel = null;
    target.contentView = null;
    target.idMultipleStatusView = null;

    // Removing the listeners stops clicks from reaching onViewClicked, and nulling the stored
    // views drops this object's own references to them.
    titlebarIvLeftClickView.setOnClickListener(null);
    titlebarIvLeftClickView = null;
    titlebarTvRightClickView.setOnClickListener(null);
    titlebarTvRightClickView = null;
    idShopImgClickView.setOnClickListener(null);
    idShopImgClickView = null;
    idLlayoutDelClickView.setOnClickListener(null);
    idLlayoutDelClickView = null;
  }
}
