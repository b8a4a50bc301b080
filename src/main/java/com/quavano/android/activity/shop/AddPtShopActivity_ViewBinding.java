/*
 * Connects AddPtShopActivity's view fields to a view tree and routes clicks on nine of those views
 * to the activity's single onViewClicked. The constructor looks up every field by id and casts it;
 * for each clickable view it also stores the view and attaches a debouncing listener. unbind
 * reverses this: it nulls every activity field, then detaches each stored listener and drops the
 * stored view. Because target is cleared on the first unbind, a second call throws rather than
 * repeating the cleanup.
 */
package com.quavano.android.activity.shop;

import android.view.View;
import android.widget.EditText;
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

public class AddPtShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings; unbind sets it to null, which is what marks this binding
   * as spent.
   */
  private AddPtShopActivity target;

  /**
   * These nine fields keep the clickable views so unbind can remove their listeners. Without them,
   * unbind could reach the views only through the activity fields, which it has already nulled.
   */
  private View idTvShopTypeView;
  private View idImgTypeView;
  private View idImgCodeView;
  private View idTvCompanyView;
  private View idImgCompanyView;
  private View idImgAdd1View;
  private View idImgDelView;
  private View titlebarIvLeftView;
  private View titlebarTvRightView;

  public AddPtShopActivity_ViewBinding(AddPtShopActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must have run
    // first or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public AddPtShopActivity_ViewBinding(final AddPtShopActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable view: it is found, cast into the activity
    // field, saved for unbind, then given a listener.
    View view;
    target.idTvTypeType = Utils.findRequiredViewAsType(source, R.id.id_tv_type_type, "field 'idTvTypeType'", TextView.class);
    // The description names both the field and the method, so a missing id reports the full
    // binding that failed.
    view = Utils.findRequiredView(source, R.id.id_tv_shop_type, "field 'idTvShopType' and method 'onViewClicked'");
    target.idTvShopType = Utils.castView(view, R.id.id_tv_shop_type, "field 'idTvShopType'", TextView.class);
    idTvShopTypeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click it
    // disables every such listener until a posted task re-enables them. So if idImgAdd1 and
    // idImgDel are tapped in the same frame, only the first tap reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views call the same onViewClicked, so the activity has to branch on
        // v's id to tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_type, "field 'idImgType' and method 'onViewClicked'");
    target.idImgType = Utils.castView(view, R.id.id_img_type, "field 'idImgType'", ImageView.class);
    idImgTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click method are found and cast in one step, and no reference to them is
    // kept in this class.
    target.idTvCodeType = Utils.findRequiredViewAsType(source, R.id.id_tv_code_type, "field 'idTvCodeType'", TextView.class);
    target.idEdtCodeNum = Utils.findRequiredViewAsType(source, R.id.id_edt_code_num, "field 'idEdtCodeNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_img_code, "field 'idImgCode' and method 'onViewClicked'");
    target.idImgCode = Utils.castView(view, R.id.id_img_code, "field 'idImgCode'", ImageView.class);
    idImgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idTvNameType = Utils.findRequiredViewAsType(source, R.id.id_tv_name_type, "field 'idTvNameType'", TextView.class);
    target.idEdtGoodName = Utils.findRequiredViewAsType(source, R.id.id_edt_good_name, "field 'idEdtGoodName'", EditText.class);
    target.idTvGoodSimpleCode = Utils.findRequiredViewAsType(source, R.id.id_tv_good_simple_code, "field 'idTvGoodSimpleCode'", TextView.class);
    target.idTvCompanyType = Utils.findRequiredViewAsType(source, R.id.id_tv_company_type, "field 'idTvCompanyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_company, "field 'idTvCompany' and method 'onViewClicked'");
    target.idTvCompany = Utils.castView(view, R.id.id_tv_company, "field 'idTvCompany'", TextView.class);
    idTvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_company, "field 'idImgCompany' and method 'onViewClicked'");
    target.idImgCompany = Utils.castView(view, R.id.id_img_company, "field 'idImgCompany'", ImageView.class);
    idImgCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idLlayoutDiy = Utils.findRequiredViewAsType(source, R.id.id_llayout_diy, "field 'idLlayoutDiy'", LinearLayout.class);
    target.idTvSellType = Utils.findRequiredViewAsType(source, R.id.id_tv_sell_type, "field 'idTvSellType'", TextView.class);
    // Despite the Tv prefix, both price fields are cast to EditText, so the layout must hold
    // editable fields at these ids or the cast throws.
    target.idTvSellPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_sell_price, "field 'idTvSellPrice'", EditText.class);
    target.idTvPurchasePrice = Utils.findRequiredViewAsType(source, R.id.id_tv_purchase_price, "field 'idTvPurchasePrice'", EditText.class);
    target.idRlayoutPurchase = Utils.findRequiredViewAsType(source, R.id.id_rlayout_purchase, "field 'idRlayoutPurchase'", RelativeLayout.class);
    // Found without a type, so the field is a plain View and needs no cast.
    target.idViews = Utils.findRequiredView(source, R.id.id_views, "field 'idViews'");
    target.idTvKucun = Utils.findRequiredViewAsType(source, R.id.id_tv_kucun, "field 'idTvKucun'", TextView.class);
    target.idEdtStock = Utils.findRequiredViewAsType(source, R.id.id_edt_stock, "field 'idEdtStock'", EditText.class);
    target.idRlayoutStock = Utils.findRequiredViewAsType(source, R.id.id_rlayout_stock, "field 'idRlayoutStock'", RelativeLayout.class);
    target.idTvCommission = Utils.findRequiredViewAsType(source, R.id.id_tv_commission, "field 'idTvCommission'", TextView.class);
    target.idEdtCommission = Utils.findRequiredViewAsType(source, R.id.id_edt_commission, "field 'idEdtCommission'", EditText.class);
    target.idRlayoutCommission = Utils.findRequiredViewAsType(source, R.id.id_rlayout_commission, "field 'idRlayoutCommission'", RelativeLayout.class);
    // The add icon is one of the nine views whose clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.id_img_add1, "field 'idImgAdd1' and method 'onViewClicked'");
    target.idImgAdd1 = Utils.castView(view, R.id.id_img_add1, "field 'idImgAdd1'", ImageView.class);
    idImgAdd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete icon follows the same pattern and is stored so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.id_img_del, "field 'idImgDel' and method 'onViewClicked'");
    target.idImgDel = Utils.castView(view, R.id.id_img_del, "field 'idImgDel'", ImageView.class);
    idImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idTvWarning = Utils.findRequiredViewAsType(source, R.id.id_tv_warning, "field 'idTvWarning'", TextView.class);
    target.idEdtWarning = Utils.findRequiredViewAsType(source, R.id.id_edt_warning, "field 'idEdtWarning'", EditText.class);
    target.idRlayoutWarning = Utils.findRequiredViewAsType(source, R.id.id_rlayout_warning, "field 'idRlayoutWarning'", RelativeLayout.class);
    // The status view comes from the com.classic.common library and is cast to its own class, not
    // a framework view.
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    // The title bar's left icon is wired here too, so back navigation on this screen passes
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
    target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    titlebarIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    // The title bar's right text is the last clickable view bound.
    view = Utils.findRequiredView(source, R.id.titlebar_tv_right, "field 'titlebarTvRight' and method 'onViewClicked'");
    target.titlebarTvRight = Utils.castView(view, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    titlebarTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The underline and the three divider views below are bound as plain Views.
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.idTvSimpleCodeType = Utils.findRequiredViewAsType(source, R.id.id_tv_simple_code_type, "field 'idTvSimpleCodeType'", TextView.class);
    target.idViewKucun = Utils.findRequiredView(source, R.id.id_view_kucun, "field 'idViewKucun'");
    target.idViewWarning = Utils.findRequiredView(source, R.id.id_view_warning, "field 'idViewWarning'");
    target.idEdtRemark = Utils.findRequiredViewAsType(source, R.id.id_edt_remark, "field 'idEdtRemark'", EditText.class);
    target.idRlayoutRemark = Utils.findRequiredViewAsType(source, R.id.id_rlayout_remark, "field 'idRlayoutRemark'", RelativeLayout.class);
    target.idViewRemark = Utils.findRequiredView(source, R.id.id_view_remark, "field 'idViewRemark'");
    // The scroll container is cast to ScrollView, so the layout must use that class or a subclass
    // at this id.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AddPtShopActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on views already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so after unbind they must
    // not be used.
    target.idTvTypeType = null;
    target.idTvShopType = null;
    target.idImgType = null;
    target.idTvCodeType = null;
    target.idEdtCodeNum = null;
    target.idImgCode = null;
    target.idTvNameType = null;
    target.idEdtGoodName = null;
    target.idTvGoodSimpleCode = null;
    target.idTvCompanyType = null;
    target.idTvCompany = null;
    target.idImgCompany = null;
    target.idLlayoutDiy = null;
    target.idTvSellType = null;
    target.idTvSellPrice = null;
    target.idTvPurchasePrice = null;
    target.idRlayoutPurchase = null;
    target.idViews = null;
    target.idTvKucun = null;
    target.idEdtStock = null;
    target.idRlayoutStock = null;
    target.idTvCommission = null;
    target.idEdtCommission = null;
    target.idRlayoutCommission = null;
    target.idImgAdd1 = null;
    target.idImgDel = null;
    target.idTvWarning = null;
    target.idEdtWarning = null;
    target.idRlayoutWarning = null;
    target.idMultipleStatusView = null;
    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.idTvSimpleCodeType = null;
    target.idViewKucun = null;
    target.idViewWarning = null;
    target.idEdtRemark = null;
    target.idRlayoutRemark = null;
    target.idViewRemark = null;
    target.contentView = null;

    // Each stored view first loses its listener, so later clicks no longer reach the activity, and
    // then the reference is dropped. This has to use the stored fields because the matching
    // activity fields were nulled above.
    idTvShopTypeView.setOnClickListener(null);
    idTvShopTypeView = null;
    idImgTypeView.setOnClickListener(null);
    idImgTypeView = null;
    idImgCodeView.setOnClickListener(null);
    idImgCodeView = null;
    idTvCompanyView.setOnClickListener(null);
    idTvCompanyView = null;
    idImgCompanyView.setOnClickListener(null);
    idImgCompanyView = null;
    idImgAdd1View.setOnClickListener(null);
    idImgAdd1View = null;
    idImgDelView.setOnClickListener(null);
    idImgDelView = null;
    titlebarIvLeftView.setOnClickListener(null);
    titlebarIvLeftView = null;
    // The last of the nine pairs; any clickable view added to the constructor needs a matching
    // pair here.
    titlebarTvRightView.setOnClickListener(null);
    titlebarTvRightView = null;
  }
}
