/*
 * Binds the views of a layout to fields of a GuadanReceivablesActivity and routes eight clickable
 * views to its onViewClicked(View) method, using ButterKnife's helpers to look up, cast and
 * debounce. The constructor does all lookups in one pass over the source view tree and records
 * each clickable view in a private field; unbind() later nulls every activity field and detaches
 * those listeners. The only shared state is the target reference plus the eight saved views, and
 * the order is fixed: construct once after the layout exists, then call unbind() at most once.
 */
package com.quavano.android.activity.operation.consumption.guadan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;

/**
 * Holds the link between one activity instance and its views; as an Unbinder, its unbind() is the
 * single way to release what the constructor attached.
 */
public class GuadanReceivablesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a second
   * call.
   */
  private GuadanReceivablesActivity target;

  /**
   * Each of the eight ...View fields keeps the exact view that got a click listener, so unbind()
   * can clear that listener even after the activity's own field has been nulled.
   */
  private View idLlayoutActivityView;

  private View idLlayoutCouponView;

  private View idLlayoutIntegerView;

  private View idTvNowMoneyView;

  private View idEdtPeyMoneyView;

  private View idTvConfirmView;

  private View idMemberHeaderLayoutView;

  private View idRlCommissionPeopleView;

  public GuadanReceivablesActivity_ViewBinding(GuadanReceivablesActivity target) {
    // Searches the whole window, through its decor view, so the content layout must already be
    // set; otherwise the first required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of the wrong class throws
   * IllegalStateException, and the quoted field description appears in that message.
   */
  public GuadanReceivablesActivity_ViewBinding(final GuadanReceivablesActivity target,
      View source) {
    this.target = target;

    // Reused temporary for the views that need both a field and a listener, so the same instance
    // gets cast and gets the listener.
    View view;
    // findRequiredViewAsType both finds and casts; with ImageView.class the view in the layout
    // must be an ImageView or a subclass of it.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    // Fields typed as plain View use findRequiredView with no cast, so any view class in the
    // layout is accepted here.
    target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.idRbFit = Utils.findRequiredViewAsType(source, R.id.id_rb_fit, "field 'idRbFit'", RadioButton.class);
    target.idRbMember = Utils.findRequiredViewAsType(source, R.id.id_rb_member, "field 'idRbMember'", RadioButton.class);
    target.idRgpSelecotr = Utils.findRequiredViewAsType(source, R.id.id_rgp_selecotr, "field 'idRgpSelecotr'", RadioGroup.class);
    target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvcardNumber = Utils.findRequiredViewAsType(source, R.id.id_tvcard_number, "field 'idTvcardNumber'", TextView.class);
    target.idTvCardInfor = Utils.findRequiredViewAsType(source, R.id.id_tv_card_infor, "field 'idTvCardInfor'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.idShowView = Utils.findRequiredView(source, R.id.id_show_view, "field 'idShowView'");
    target.idTvRightPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_right_price, "field 'idTvRightPrice'", TextView.class);
    target.idTvFitPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_fit_price, "field 'idTvFitPrice'", TextView.class);
    target.idTvMemberPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_member_price, "field 'idTvMemberPrice'", TextView.class);
    target.idActivityLeft = Utils.findRequiredViewAsType(source, R.id.id_activity_left, "field 'idActivityLeft'", TextView.class);
    target.idTvActivityInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_activity_info, "field 'idTvActivityInfo'", TextView.class);
    // Pattern for clickable views: find once, cast into the activity field, keep the same instance
    // for unbind(), then attach the listener.
    view = Utils.findRequiredView(source, R.id.id_llayout_activity, "field 'idLlayoutActivity' and method 'onViewClicked'");
    target.idLlayoutActivity = Utils.castView(view, R.id.id_llayout_activity, "field 'idLlayoutActivity'", LinearLayout.class);
    idLlayoutActivityView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step has run, and
    // that state is shared by all such listeners, so two taps in quick succession across these
    // views give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same activity method with the clicked view, so one handler
        // serves every clickable view in this screen.
        target.onViewClicked(clickedView);
      }
    });
    target.idTvCouponLeft = Utils.findRequiredViewAsType(source, R.id.id_tv_coupon_left, "field 'idTvCouponLeft'", TextView.class);
    target.idTvCouponRight = Utils.findRequiredViewAsType(source, R.id.id_tv_coupon_right, "field 'idTvCouponRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_llayout_coupon, "field 'idLlayoutCoupon' and method 'onViewClicked'");
    target.idLlayoutCoupon = Utils.castView(view, R.id.id_llayout_coupon, "field 'idLlayoutCoupon'", LinearLayout.class);
    idLlayoutCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain View, so only its presence in the layout is checked.
    target.idViewIntegral = Utils.findRequiredView(source, R.id.id_view_integral, "field 'idViewIntegral'");
    target.idTvIntegerLeft = Utils.findRequiredViewAsType(source, R.id.id_tv_integer_left, "field 'idTvIntegerLeft'", TextView.class);
    target.idTvIntegralInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_integral_info, "field 'idTvIntegralInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_llayout_integer, "field 'idLlayoutInteger' and method 'onViewClicked'");
    target.idLlayoutInteger = Utils.castView(view, R.id.id_llayout_integer, "field 'idLlayoutInteger'", LinearLayout.class);
    idLlayoutIntegerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A TextView gets a listener too; castView accepts it because the check is against TextView,
    // not a layout class.
    view = Utils.findRequiredView(source, R.id.id_tv_now_money, "field 'idTvNowMoney' and method 'onViewClicked'");
    target.idTvNowMoney = Utils.castView(view, R.id.id_tv_now_money, "field 'idTvNowMoney'", TextView.class);
    idTvNowMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.idTvGetIntegral = Utils.findRequiredViewAsType(source, R.id.id_tv_get_integral, "field 'idTvGetIntegral'", TextView.class);
    target.idLlayoutGetInteger = Utils.findRequiredViewAsType(source, R.id.id_llayout_get_integer, "field 'idLlayoutGetInteger'", LinearLayout.class);
    target.idRbCash = Utils.findRequiredViewAsType(source, R.id.id_rb_cash, "field 'idRbCash'", RadioButton.class);
    target.idRbBank = Utils.findRequiredViewAsType(source, R.id.id_rb_bank, "field 'idRbBank'", RadioButton.class);
    target.idRbZfb = Utils.findRequiredViewAsType(source, R.id.id_rb_zfb, "field 'idRbZfb'", RadioButton.class);
    target.idRbWx = Utils.findRequiredViewAsType(source, R.id.id_rb_wx, "field 'idRbWx'", RadioButton.class);
    target.idRbYue = Utils.findRequiredViewAsType(source, R.id.id_rb_yue, "field 'idRbYue'", RadioButton.class);
    target.idRdg = Utils.findRequiredViewAsType(source, R.id.id_rdg, "field 'idRdg'", RadioGroup.class);
    // Cast to TextView, so the view in the layout may be a TextView or any subclass, including an
    // EditText.
    view = Utils.findRequiredView(source, R.id.id_edt_pey_money, "field 'idEdtPeyMoney' and method 'onViewClicked'");
    target.idEdtPeyMoney = Utils.castView(view, R.id.id_edt_pey_money, "field 'idEdtPeyMoney'", TextView.class);
    idEdtPeyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.idLlayoutCash = Utils.findRequiredViewAsType(source, R.id.id_llayout_cash, "field 'idLlayoutCash'", LinearLayout.class);
    // Needs an EditText or a subclass of it; a plain TextView with this id would make the cast
    // fail.
    target.idTvRemarks = Utils.findRequiredViewAsType(source, R.id.id_tv_remarks, "field 'idTvRemarks'", EditText.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
    // Cast to the MultipleStatusView class from the imported library; the layout must use that
    // class or a subclass.
    target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
    target.idTvActual = Utils.findRequiredViewAsType(source, R.id.id_tv_actual, "field 'idTvActual'", TextView.class);
    target.idTvActualMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_actual_money, "field 'idTvActualMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_confirm, "field 'idTvConfirm' and method 'onViewClicked'");
    target.idTvConfirm = Utils.castView(view, R.id.id_tv_confirm, "field 'idTvConfirm'", TextView.class);
    idTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id looked up here is id_member_layout, while the field and messages say
    // idMemberHeaderLayout.
    view = Utils.findRequiredView(source, R.id.id_member_layout, "field 'idMemberHeaderLayout' and method 'onViewClicked'");
    // Stored without a cast, so whatever view class the layout uses at this id is accepted.
    target.idMemberHeaderLayout = view;
    idMemberHeaderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.idLlayoutNowMoney = Utils.findRequiredViewAsType(source, R.id.id_llayout_now_money, "field 'idLlayoutNowMoney'", LinearLayout.class);
    target.idTvTuisong = Utils.findRequiredViewAsType(source, R.id.id_tv_tuisong, "field 'idTvTuisong'", TextView.class);
    target.idCheckSms = Utils.findRequiredViewAsType(source, R.id.id_check_sms, "field 'idCheckSms'", CheckBox.class);
    target.idCheckVx = Utils.findRequiredViewAsType(source, R.id.id_check_vx, "field 'idCheckVx'", CheckBox.class);
    target.idCheckPrint = Utils.findRequiredViewAsType(source, R.id.id_check_print, "field 'idCheckPrint'", CheckBox.class);
    target.idCheckNext = Utils.findRequiredViewAsType(source, R.id.id_check_next, "field 'idCheckNext'", CheckBox.class);
    target.idTvCommissionName = Utils.findRequiredViewAsType(source, R.id.id_tv_commission_name, "field 'idTvCommissionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_commission_people, "field 'idRlCommissionPeople' and method 'onViewClicked'");
    // Cast to LinearLayout, so the layout must provide a LinearLayout or a subclass at this id.
    target.idRlCommissionPeople = Utils.castView(view, R.id.id_rl_commission_people, "field 'idRlCommissionPeople'", LinearLayout.class);
    idRlCommissionPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // If any lookup above throws, the constructor never returns: fields set and listeners attached
    // before that point stay in place, and no binding object exists to unbind them.
    target.idImgNowMoney = Utils.findRequiredViewAsType(source, R.id.id_img_now_money, "field 'idImgNowMoney'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    GuadanReceivablesActivity target = this.target;
    // A second unbind() finds null here and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the check above sees null if unbind() is called again
    // later.
    this.target = null;

    // Nulling every field means the activity holds no view references after unbind(); code that
    // reads these fields afterwards gets null.
    target.titlebarIvLeft = null;
    target.titlebarTvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight2 = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.idViewUnderline = null;
    target.rlTitlebar = null;
    target.idRbFit = null;
    target.idRbMember = null;
    target.idRgpSelecotr = null;
    target.idImgHead = null;
    target.idTvName = null;
    target.idTvcardNumber = null;
    target.idTvCardInfor = null;
    target.linearLayout = null;
    target.idShowView = null;
    target.idTvRightPrice = null;
    target.idTvFitPrice = null;
    target.idTvMemberPrice = null;
    target.idActivityLeft = null;
    target.idTvActivityInfo = null;
    target.idLlayoutActivity = null;
    target.idTvCouponLeft = null;
    target.idTvCouponRight = null;
    target.idLlayoutCoupon = null;
    target.idViewIntegral = null;
    target.idTvIntegerLeft = null;
    target.idTvIntegralInfo = null;
    target.idLlayoutInteger = null;
    target.idTvNowMoney = null;
    target.idTvGetIntegral = null;
    target.idLlayoutGetInteger = null;
    target.idRbCash = null;
    target.idRbBank = null;
    target.idRbZfb = null;
    target.idRbWx = null;
    target.idRbYue = null;
    target.idRdg = null;
    target.idEdtPeyMoney = null;
    target.idLlayoutCash = null;
    target.idTvRemarks = null;
    target.contentView = null;
    target.idMultipleStatusView = null;
    target.idTvActual = null;
    target.idTvActualMoney = null;
    target.idTvConfirm = null;
    target.idMemberHeaderLayout = null;
    target.idLlayoutNowMoney = null;
    target.idTvTuisong = null;
    target.idCheckSms = null;
    target.idCheckVx = null;
    target.idCheckPrint = null;
    target.idCheckNext = null;
    target.idTvCommissionName = null;
    target.idRlCommissionPeople = null;
    target.idImgNowMoney = null;

    // Listeners capture the activity, so each saved view still points at it until its listener is
    // removed; removing it also stops clicks from reaching onViewClicked after the fields above
    // are null.
    idLlayoutActivityView.setOnClickListener(null);
    idLlayoutActivityView = null;
    idLlayoutCouponView.setOnClickListener(null);
    idLlayoutCouponView = null;
    idLlayoutIntegerView.setOnClickListener(null);
    idLlayoutIntegerView = null;
    idTvNowMoneyView.setOnClickListener(null);
    idTvNowMoneyView = null;
    idEdtPeyMoneyView.setOnClickListener(null);
    idEdtPeyMoneyView = null;
    idTvConfirmView.setOnClickListener(null);
    idTvConfirmView = null;
    idMemberHeaderLayoutView.setOnClickListener(null);
    idMemberHeaderLayoutView = null;
    idRlCommissionPeopleView.setOnClickListener(null);
    // The last saved view is released, so this binding keeps no view references once unbind()
    // returns.
    idRlCommissionPeopleView = null;
  }
}
