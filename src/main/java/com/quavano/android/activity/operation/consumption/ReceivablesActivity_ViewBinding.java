/*
 * Binds views from ReceivablesActivity's layout to the activity's fields, wires ten of them to one
 * click handler, and undoes all of it on unbind. The two-argument constructor looks up each id
 * under a source view, casts the result to the field's type and stores it on the target. For each
 * clickable view it also keeps a private reference and attaches a DebouncingOnClickListener that
 * forwards to target.onViewClicked. Lookups run in a fixed order, and the first missing or wrongly
 * typed view stops the constructor with an exception. unbind may run only once: it nulls every
 * activity field the constructor set, then detaches the ten listeners and drops the private
 * references.
 */
package com.quavano.android.activity.operation.consumption;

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
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the bindings later.
 * The target field is non-null from construction until unbind runs; unbind uses that to reject a
 * second call.
 */
public class ReceivablesActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first thing in unbind, so a null here means the bindings are already gone.
     */
    private ReceivablesActivity target;

    /**
     * Holds the ten clickable views privately, because unbind nulls the activity's fields before
     * it detaches listeners. Without these copies, the views could no longer be reached once those
     * fields were cleared.
     */
    private View llayoutActivityView;
    private View llayoutCouponView;
    private View llayoutIntegerView;
    private View tvNowMoneyView;
    private View edtPeyMoneyView;
    private View rlCommissionPeopleView;
    private View tvConfirmView;
    private View memberLayoutView;
    private View llayoutCashView;
    private View llayoutNowMoneyView;

    /**
     * Uses the window's decor view as the lookup root. The activity's content must already be set,
     * or the first required id is not found and construction throws.
     */
    public ReceivablesActivity_ViewBinding(ReceivablesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view whose hierarchy contains every id below. target is final because the
     * anonymous click listeners capture it.
     */
    public ReceivablesActivity_ViewBinding(final ReceivablesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an IllegalStateException if the id is absent or the
        // view is not a RadioButton. The quoted description names the field in that error message.
        target.idRbFit = Utils.findRequiredViewAsType(source, R.id.id_rb_fit, "field 'idRbFit'", RadioButton.class);
        target.idRbMember = Utils.findRequiredViewAsType(source, R.id.id_rb_member, "field 'idRbMember'", RadioButton.class);
        target.idRgpSelecotr = Utils.findRequiredViewAsType(source, R.id.id_rgp_selecotr, "field 'idRgpSelecotr'", RadioGroup.class);
        target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
        target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
        target.idTvcardNumber = Utils.findRequiredViewAsType(source, R.id.id_tvcard_number, "field 'idTvcardNumber'", TextView.class);
        target.idTvCardInfor = Utils.findRequiredViewAsType(source, R.id.id_tv_card_infor, "field 'idTvCardInfor'", TextView.class);
        // Found without a type, so the field receives the plain View and no cast can fail here.
        target.idShowView = Utils.findRequiredView(source, R.id.id_show_view, "field 'idShowView'");
        target.idTvFitPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_fit_price, "field 'idTvFitPrice'", TextView.class);
        target.idTvMemberPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_member_price, "field 'idTvMemberPrice'", TextView.class);
        target.idTvActivityInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_activity_info, "field 'idTvActivityInfo'", TextView.class);
        // Clickable views are fetched once as a plain View and then cast. The error text names
        // both the field and onViewClicked, because the same view serves both.
        View view = Utils.findRequiredView(source, R.id.id_llayout_activity, "field 'idLlayoutActivity' and method 'onViewClicked'");
        target.idLlayoutActivity = Utils.castView(view, R.id.id_llayout_activity, "field 'idLlayoutActivity'", LinearLayout.class);
        // Saved here so that unbind can later remove this listener.
        llayoutActivityView = view;
        // The debouncing listener suppresses rapid repeat clicks before calling doClick. It
        // captures target, so the view keeps the activity reachable until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten listeners call the same onViewClicked, so the handler has to tell the
                // sources apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        // Same find, cast, store and listen sequence as the block above, this time for the coupon
        // row.
        view = Utils.findRequiredView(source, R.id.id_llayout_coupon, "field 'idLlayoutCoupon' and method 'onViewClicked'");
        target.idLlayoutCoupon = Utils.castView(view, R.id.id_llayout_coupon, "field 'idLlayoutCoupon'", LinearLayout.class);
        llayoutCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A plain display field; it is bound without a listener, unlike the integer row that
        // follows it.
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
        // The now-money TextView is clickable on its own, in addition to its row
        // idLlayoutNowMoney, which is bound further down.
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
        // The five payment RadioButtons get no listeners here. Any reaction to a choice must be
        // set up on idRdg or in the activity itself.
        target.idRbCash = Utils.findRequiredViewAsType(source, R.id.id_rb_cash, "field 'idRbCash'", RadioButton.class);
        target.idRbBank = Utils.findRequiredViewAsType(source, R.id.id_rb_bank, "field 'idRbBank'", RadioButton.class);
        target.idRbZfb = Utils.findRequiredViewAsType(source, R.id.id_rb_zfb, "field 'idRbZfb'", RadioButton.class);
        target.idRbWx = Utils.findRequiredViewAsType(source, R.id.id_rb_wx, "field 'idRbWx'", RadioButton.class);
        target.idRbYue = Utils.findRequiredViewAsType(source, R.id.id_rb_yue, "field 'idRbYue'", RadioButton.class);
        target.idRdg = Utils.findRequiredViewAsType(source, R.id.id_rdg, "field 'idRdg'", RadioGroup.class);
        // The view is only cast to TextView, so castView accepts any TextView subclass in the
        // layout, such as an EditText.
        view = Utils.findRequiredView(source, R.id.id_edt_pey_money, "field 'idEdtPeyMoney' and method 'onViewClicked'");
        target.idEdtPeyMoney = Utils.castView(view, R.id.id_edt_pey_money, "field 'idEdtPeyMoney'", TextView.class);
        edtPeyMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idTvCommissionName = Utils.findRequiredViewAsType(source, R.id.id_tv_commission_name, "field 'idTvCommissionName'", TextView.class);
        // castView requires this id to be a LinearLayout or a subclass of it; any other layout
        // type makes construction throw.
        view = Utils.findRequiredView(source, R.id.id_rl_commission_people, "field 'idRlCommissionPeople' and method 'onViewClicked'");
        target.idRlCommissionPeople = Utils.castView(view, R.id.id_rl_commission_people, "field 'idRlCommissionPeople'", LinearLayout.class);
        rlCommissionPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the payment-amount view, remarks are bound as EditText, so the layout must
        // declare an EditText or a subclass there.
        target.idTvRemarks = Utils.findRequiredViewAsType(source, R.id.id_tv_remarks, "field 'idTvRemarks'", EditText.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
        // MultipleStatusView comes from the com.classic.common library; it is bound here like any
        // other required view.
        target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
        target.idTvActual = Utils.findRequiredViewAsType(source, R.id.id_tv_actual, "field 'idTvActual'", TextView.class);
        target.idTvActualMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_actual_money, "field 'idTvActualMoney'", TextView.class);
        // The confirm button forwards to the same onViewClicked as every other clickable view in
        // this class.
        view = Utils.findRequiredView(source, R.id.id_tv_confirm, "field 'idTvConfirm' and method 'onViewClicked'");
        target.idTvConfirm = Utils.castView(view, R.id.id_tv_confirm, "field 'idTvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No castView step here: the field takes the raw View, so any view type at this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.id_member_layout, "field 'idMemberHeaderLayout' and method 'onViewClicked'");
        target.idMemberHeaderLayout = view;
        memberLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener; only its sibling idLlayoutInteger responds to clicks.
        target.idLlayoutGetInteger = Utils.findRequiredViewAsType(source, R.id.id_llayout_get_integer, "field 'idLlayoutGetInteger'", LinearLayout.class);
        target.idViewIntegral = Utils.findRequiredView(source, R.id.id_view_integral, "field 'idViewIntegral'");
        target.idActivityLeft = Utils.findRequiredViewAsType(source, R.id.id_activity_left, "field 'idActivityLeft'", TextView.class);
        target.idTvCouponLeft = Utils.findRequiredViewAsType(source, R.id.id_tv_coupon_left, "field 'idTvCouponLeft'", TextView.class);
        target.idTvCouponRight = Utils.findRequiredViewAsType(source, R.id.id_tv_coupon_right, "field 'idTvCouponRight'", TextView.class);
        target.idTvIntegerLeft = Utils.findRequiredViewAsType(source, R.id.id_tv_integer_left, "field 'idTvIntegerLeft'", TextView.class);
        // All six title-bar views must be present under the same source root; a missing one fails
        // the whole binding.
        target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
        target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
        target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
        target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
        target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
        target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
        target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
        target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.idTvRightPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_right_price, "field 'idTvRightPrice'", TextView.class);
        // The cash and now-money rows come last among the clickable views, and unbind detaches
        // them in this same order.
        view = Utils.findRequiredView(source, R.id.id_llayout_cash, "field 'idLlayoutCash' and method 'onViewClicked'");
        target.idLlayoutCash = Utils.castView(view, R.id.id_llayout_cash, "field 'idLlayoutCash'", LinearLayout.class);
        llayoutCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_llayout_now_money, "field 'idLlayoutNowMoney' and method 'onViewClicked'");
        target.idLlayoutNowMoney = Utils.castView(view, R.id.id_llayout_now_money, "field 'idLlayoutNowMoney'", LinearLayout.class);
        llayoutNowMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These CheckBoxes get no listeners here, so their checked state has to be read or
        // observed by the activity itself.
        target.idTvTuisong = Utils.findRequiredViewAsType(source, R.id.id_tv_tuisong, "field 'idTvTuisong'", TextView.class);
        target.idCheckSms = Utils.findRequiredViewAsType(source, R.id.id_check_sms, "field 'idCheckSms'", CheckBox.class);
        target.idCheckVx = Utils.findRequiredViewAsType(source, R.id.id_check_vx, "field 'idCheckVx'", CheckBox.class);
        target.idCheckPrint = Utils.findRequiredViewAsType(source, R.id.id_check_print, "field 'idCheckPrint'", CheckBox.class);
        target.idCheckNext = Utils.findRequiredViewAsType(source, R.id.id_check_next, "field 'idCheckNext'", CheckBox.class);
        target.idImgNowMoney = Utils.findRequiredViewAsType(source, R.id.id_img_now_money, "field 'idImgNowMoney'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local and clears the field before any other work. A re-entrant or
        // repeated call therefore sees null and throws rather than clearing things twice.
        ReceivablesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each activity field in the same order the constructor bound them. Any activity
        // code that touches these fields after unbind gets a NullPointerException.
        target.idRbFit = null;
        target.idRbMember = null;
        target.idRgpSelecotr = null;
        target.idImgHead = null;
        target.idTvName = null;
        target.idTvcardNumber = null;
        target.idTvCardInfor = null;
        target.idShowView = null;
        target.idTvFitPrice = null;
        target.idTvMemberPrice = null;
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
        target.idEdtPeyMoney = null;
        target.idTvCommissionName = null;
        target.idRlCommissionPeople = null;
        target.idTvRemarks = null;
        target.contentView = null;
        target.idMultipleStatusView = null;
        target.idTvActual = null;
        target.idTvActualMoney = null;
        target.idTvConfirm = null;
        target.idMemberHeaderLayout = null;
        target.idLlayoutGetInteger = null;
        target.idViewIntegral = null;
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
        target.idTvRightPrice = null;
        target.idLlayoutCash = null;
        target.idLlayoutNowMoney = null;
        target.idTvTuisong = null;
        target.idCheckSms = null;
        target.idCheckVx = null;
        target.idCheckPrint = null;
        target.idCheckNext = null;
        target.idImgNowMoney = null;

        // Detaching a listener breaks the view-to-listener-to-activity chain; only after that is
        // the private reference dropped. Reversing the two lines would throw, because the
        // reference would already be null.
        llayoutActivityView.setOnClickListener(null);
        llayoutActivityView = null;
        llayoutCouponView.setOnClickListener(null);
        llayoutCouponView = null;
        llayoutIntegerView.setOnClickListener(null);
        llayoutIntegerView = null;
        tvNowMoneyView.setOnClickListener(null);
        tvNowMoneyView = null;
        edtPeyMoneyView.setOnClickListener(null);
        edtPeyMoneyView = null;
        rlCommissionPeopleView.setOnClickListener(null);
        rlCommissionPeopleView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        memberLayoutView.setOnClickListener(null);
        memberLayoutView = null;
        llayoutCashView.setOnClickListener(null);
        llayoutCashView = null;
        // The last detach; after it this object holds no views and no target, and every reference
        // field is null.
        llayoutNowMoneyView.setOnClickListener(null);
        llayoutNowMoneyView = null;
    }
}
