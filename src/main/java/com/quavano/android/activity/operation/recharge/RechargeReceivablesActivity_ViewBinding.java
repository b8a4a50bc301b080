/*
 * Binds the views of a recharge-receivables screen to fields of the activity, sends clicks on
 * eight of those views to the activity's single onViewClicked method, and undoes both steps on
 * unbind. The constructor finds each view by resource id under a root view, casts it to the type
 * of the field it fills and stores it on the target. Each clickable view also gets a debouncing
 * listener and is kept in a field of this object. unbind later clears the target's fields and
 * removes those listeners through the kept references, and it may run only once.
 */
package com.quavano.android.activity.operation.recharge;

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
 * Implements Unbinder so the holder of this object can release every binding with one unbind call.
 */
public class RechargeReceivablesActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; unbind sets it to null, and a later unbind call detects
     * that and refuses to run again.
     */
    private RechargeReceivablesActivity target;

    /**
     * Each of these eight fields holds a view that got a click listener, so unbind can remove the
     * listener without another lookup. memberLayoutView is the only one whose view is not also
     * stored on the target.
     */
    private View llayoutActivityView;
    private View llayoutCouponView;
    private View llayoutIntegerView;
    private View tvNowMoneyView;
    private View rlCommissionPeopleView;
    private View tvConfirmView;
    private View edtPeyMoneyView;
    private View memberLayoutView;

    /**
     * Searches the window's decor view, so ids are looked up across the whole window. The content
     * view must already be set, or the first required lookup throws.
     */
    public RechargeReceivablesActivity_ViewBinding(RechargeReceivablesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written. If one throws because an id is absent or has the wrong
     * type, the fields set before it stay filled and no later listener is attached.
     */
    public RechargeReceivablesActivity_ViewBinding(final RechargeReceivablesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it in one step. The quoted text only
        // names the field in the exception raised when the id is absent or the cast fails.
        target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
        target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
        target.idTvcardNumber = Utils.findRequiredViewAsType(source, R.id.id_tvcard_number, "field 'idTvcardNumber'", TextView.class);
        target.idTvCardInfor = Utils.findRequiredViewAsType(source, R.id.id_tv_card_infor, "field 'idTvCardInfor'", TextView.class);
        // Kept as a plain View with no cast, so any widget type under this id is accepted.
        target.idShowView = Utils.findRequiredView(source, R.id.id_show_view, "field 'idShowView'");
        target.idTvFitPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_fit_price, "field 'idTvFitPrice'", TextView.class);
        target.idTvActivityInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_activity_info, "field 'idTvActivityInfo'", TextView.class);
        // For clickable views, lookup and cast are split. The uncast view gets the listener and is
        // kept in llayoutActivityView, while the cast copy goes on the target. The description
        // names both the field and the method, so an error reports both.
        View view = Utils.findRequiredView(source, R.id.id_llayout_activity, "field 'idLlayoutActivity' and method 'onViewClicked'");
        target.idLlayoutActivity = Utils.castView(view, R.id.id_llayout_activity, "field 'idLlayoutActivity'", LinearLayout.class);
        llayoutActivityView = view;
        // Butterknife's debouncing listeners share one enabled flag that is reset on the next
        // main-thread post. A quick double tap, even across different bound views, therefore
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call this same method, so the activity can tell them apart
                // only through the view it receives, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_llayout_coupon, "field 'idLlayoutCoupon' and method 'onViewClicked'");
        target.idLlayoutCoupon = Utils.castView(view, R.id.id_llayout_coupon, "field 'idLlayoutCoupon'", LinearLayout.class);
        llayoutCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idTvIntegralInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_integral_info, "field 'idTvIntegralInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_llayout_integer, "field 'idLlayoutInteger' and method 'onViewClicked'");
        target.idLlayoutInteger = Utils.castView(view, R.id.id_llayout_integer, "field 'idLlayoutInteger'", LinearLayout.class);
        llayoutIntegerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A TextView is made clickable here; the cast only needs the element to be a TextView or a
        // subclass.
        view = Utils.findRequiredView(source, R.id.id_tv_now_money, "field 'idTvNowMoney' and method 'onViewClicked'");
        target.idTvNowMoney = Utils.castView(view, R.id.id_tv_now_money, "field 'idTvNowMoney'", TextView.class);
        tvNowMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idTvGetIntegral = Utils.findRequiredViewAsType(source, R.id.id_tv_get_integral, "field 'idTvGetIntegral'", TextView.class);
        // The five payment radio buttons and their group are bound as separate fields; no checked
        // state is read or changed here.
        target.idRbCash = Utils.findRequiredViewAsType(source, R.id.id_rb_cash, "field 'idRbCash'", RadioButton.class);
        target.idRbBank = Utils.findRequiredViewAsType(source, R.id.id_rb_bank, "field 'idRbBank'", RadioButton.class);
        target.idRbZfb = Utils.findRequiredViewAsType(source, R.id.id_rb_zfb, "field 'idRbZfb'", RadioButton.class);
        target.idRbWx = Utils.findRequiredViewAsType(source, R.id.id_rb_wx, "field 'idRbWx'", RadioButton.class);
        target.idRbYue = Utils.findRequiredViewAsType(source, R.id.id_rb_yue, "field 'idRbYue'", RadioButton.class);
        target.idRdg = Utils.findRequiredViewAsType(source, R.id.id_rdg, "field 'idRdg'", RadioGroup.class);
        target.idTvCommissionName = Utils.findRequiredViewAsType(source, R.id.id_tv_commission_name, "field 'idTvCommissionName'", TextView.class);
        // The cast follows the field's declared type, so the element under this id must be a
        // LinearLayout or a subclass, or construction throws at this line.
        view = Utils.findRequiredView(source, R.id.id_rl_commission_people, "field 'idRlCommissionPeople' and method 'onViewClicked'");
        target.idRlCommissionPeople = Utils.castView(view, R.id.id_rl_commission_people, "field 'idRlCommissionPeople'", LinearLayout.class);
        rlCommissionPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Cast to EditText, so the element under this id must accept text input for the cast to
        // pass.
        target.idTvRemarks = Utils.findRequiredViewAsType(source, R.id.id_tv_remarks, "field 'idTvRemarks'", EditText.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
        target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
        target.idTvActual = Utils.findRequiredViewAsType(source, R.id.id_tv_actual, "field 'idTvActual'", TextView.class);
        target.idTvActualMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_actual_money, "field 'idTvActualMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_confirm, "field 'idTvConfirm' and method 'onViewClicked'");
        target.idTvConfirm = Utils.castView(view, R.id.id_tv_confirm, "field 'idTvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idLlayoutGetInteger = Utils.findRequiredViewAsType(source, R.id.id_llayout_get_integer, "field 'idLlayoutGetInteger'", LinearLayout.class);
        // Another uncast binding; any View type under this id is accepted.
        target.idViewIntegral = Utils.findRequiredView(source, R.id.id_view_integral, "field 'idViewIntegral'");
        // Cast to TextView, so an EditText under this id also passes, because EditText extends
        // TextView. Clicks on it reach onViewClicked like the other seven.
        view = Utils.findRequiredView(source, R.id.id_edt_pey_money, "field 'idEdtPeyMoney' and method 'onViewClicked'");
        target.idEdtPeyMoney = Utils.castView(view, R.id.id_edt_pey_money, "field 'idEdtPeyMoney'", TextView.class);
        edtPeyMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idActivityLeft = Utils.findRequiredViewAsType(source, R.id.id_activity_left, "field 'idActivityLeft'", TextView.class);
        target.idTvCouponLeft = Utils.findRequiredViewAsType(source, R.id.id_tv_coupon_left, "field 'idTvCouponLeft'", TextView.class);
        target.idTvCouponRight = Utils.findRequiredViewAsType(source, R.id.id_tv_coupon_right, "field 'idTvCouponRight'", TextView.class);
        target.idTvIntegerLeft = Utils.findRequiredViewAsType(source, R.id.id_tv_integer_left, "field 'idTvIntegerLeft'", TextView.class);
        target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
        target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
        target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
        target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
        target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
        target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
        target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
        target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.idLlayoutCash = Utils.findRequiredViewAsType(source, R.id.id_llayout_cash, "field 'idLlayoutCash'", LinearLayout.class);
        target.idTvMemberPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_member_price, "field 'idTvMemberPrice'", TextView.class);
        target.idTvTuisong = Utils.findRequiredViewAsType(source, R.id.id_tv_tuisong, "field 'idTvTuisong'", TextView.class);
        target.idCheckSms = Utils.findRequiredViewAsType(source, R.id.id_check_sms, "field 'idCheckSms'", CheckBox.class);
        target.idCheckVx = Utils.findRequiredViewAsType(source, R.id.id_check_vx, "field 'idCheckVx'", CheckBox.class);
        target.idCheckPrint = Utils.findRequiredViewAsType(source, R.id.id_check_print, "field 'idCheckPrint'", CheckBox.class);
        target.idCheckNext = Utils.findRequiredViewAsType(source, R.id.id_check_next, "field 'idCheckNext'", CheckBox.class);
        target.idImgNowMoney = Utils.findRequiredViewAsType(source, R.id.id_img_now_money, "field 'idImgNowMoney'", ImageView.class);
        // This is the only clickable view with no field on the target. Its description names just
        // the method, and memberLayoutView is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.id_member_layout, "method 'onViewClicked'");
        memberLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local first, because the field is set to null next and the
        // clearing below still needs the activity.
        RechargeReceivablesActivity target = this.target;
        // A second unbind throws instead of passing silently, which makes a repeated release
        // visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these fields to null drops the activity's references to its views. Any later use
        // of them in the activity throws a NullPointerException.
        target.idImgHead = null;
        target.idTvName = null;
        target.idTvcardNumber = null;
        target.idTvCardInfor = null;
        target.idShowView = null;
        target.idTvFitPrice = null;
        target.idTvActivityInfo = null;
        target.idLlayoutActivity = null;
        target.idLlayoutCoupon = null;
        target.idTvIntegralInfo = null;
        target.idLlayoutInteger = null;
        target.idTvNowMoney = null;
        target.idTvGetIntegral = null;
        target.idRbCash = null;
        target.idRbBank = null;
        target.idRbZfb = null;
        target.idRbWx = null;
        target.idRbYue = null;
        target.idRdg = null;
        target.idTvCommissionName = null;
        target.idRlCommissionPeople = null;
        target.idTvRemarks = null;
        target.contentView = null;
        target.idMultipleStatusView = null;
        target.idTvActual = null;
        target.idTvActualMoney = null;
        target.idTvConfirm = null;
        target.idLlayoutGetInteger = null;
        target.idViewIntegral = null;
        target.idEdtPeyMoney = null;
        target.idActivityLeft = null;
        target.idTvCouponLeft = null;
        target.idTvCouponRight = null;
        target.idTvIntegerLeft = null;
        target.titlebarIvLeft = null;
        target.titlebarTvLeft = null;
        target.titlebarTv = null;
        target.titlebarIvRight2 = null;
        target.titlebarIvRight = null;
        target.titlebarTvRight = null;
        target.idViewUnderline = null;
        target.rlTitlebar = null;
        target.linearLayout = null;
        target.idLlayoutCash = null;
        target.idTvMemberPrice = null;
        target.idTvTuisong = null;
        target.idCheckSms = null;
        target.idCheckVx = null;
        target.idCheckPrint = null;
        target.idCheckNext = null;
        target.idImgNowMoney = null;

        // Each anonymous listener captures the final target, so leaving a listener in place would
        // keep the activity reachable from its view. Removing it before dropping the kept
        // reference prevents that.
        llayoutActivityView.setOnClickListener(null);
        llayoutActivityView = null;
        llayoutCouponView.setOnClickListener(null);
        llayoutCouponView = null;
        llayoutIntegerView.setOnClickListener(null);
        llayoutIntegerView = null;
        tvNowMoneyView.setOnClickListener(null);
        tvNowMoneyView = null;
        rlCommissionPeopleView.setOnClickListener(null);
        rlCommissionPeopleView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        edtPeyMoneyView.setOnClickListener(null);
        edtPeyMoneyView = null;
        // The member layout has no target field to clear, so this kept reference is the only one
        // to release for it.
        memberLayoutView.setOnClickListener(null);
        memberLayoutView = null;
    }
}
