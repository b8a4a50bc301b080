/*
 * Connects the recharge screen's layout to the fields and click handler of a
 * MemberRechargeActivity. The constructor looks up every required view under a root view and
 * stores each one in the matching activity field. It also hooks four of those views to the
 * activity's single onViewClicked method. unbind reverses all of this, so a binding can be unbound
 * at most once. The four clickable views are also kept in this object's own fields, so unbind can
 * still detach their listeners after the activity fields have been set to null.
 */
package com.quavano.android.activity.member;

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
 * Implements Unbinder, so whoever keeps this binding calls unbind when the views are no longer in
 * use.
 */
public class MemberRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, which also marks the binding as
     * cleared.
     */
    private MemberRechargeActivity target;

    /**
     * Views that carry a click listener, kept here so unbind can remove those listeners. Each is
     * set once in the constructor.
     */
    private View view7f09014f;
    private View view7f0900c2;
    private View view7f090149;
    private View view7f0901a6;

    /**
     * Binds against the window's decor view, so every id is searched across the whole activity
     * window. The activity's content view must already be set, otherwise the required lookups
     * throw.
     */
    public MemberRechargeActivity_ViewBinding(MemberRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call finds the view by id under source and casts it to the given
     * class. If the view is missing or of another type it throws, and the quoted string names the
     * field in that error. target is final so the anonymous listeners below can call back into it.
     */
    public MemberRechargeActivity_ViewBinding(final MemberRechargeActivity target, View source) {
        this.target = target;

        target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
        target.titlebarTvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_left, "field 'titlebarTvLeft'", TextView.class);
        target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
        target.titlebarIvRight2 = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right_2, "field 'titlebarIvRight2'", ImageView.class);
        target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
        target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
        target.idViewUnderline = Utils.findRequiredView(source, R.id.id_view_underline, "field 'idViewUnderline'");
        target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
        target.idImgHead = Utils.findRequiredViewAsType(source, R.id.id_img_head, "field 'idImgHead'", ImageView.class);
        target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
        target.idTvcardNumber = Utils.findRequiredViewAsType(source, R.id.id_tvcard_number, "field 'idTvcardNumber'", TextView.class);
        target.idTvCardInfor = Utils.findRequiredViewAsType(source, R.id.id_tv_card_infor, "field 'idTvCardInfor'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.idTvRechargeType = Utils.findRequiredViewAsType(source, R.id.id_tv_recharge_type, "field 'idTvRechargeType'", TextView.class);
        // For clickable views the lookup and the cast are split: the plain View is kept to attach
        // the listener, and the cast copy goes into the activity field. The description names both
        // the field and the method, so a missing view is reported for both.
        View view = Utils.findRequiredView(source, R.id.id_rl_recharge_type, "field 'idRlRechargeType' and method 'onViewClicked'");
        target.idRlRechargeType = Utils.castView(view, R.id.id_rl_recharge_type, "field 'idRlRechargeType'", LinearLayout.class);
        view7f09014f = view;
        // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a fast
        // double tap reaches onViewClicked once. All four listeners call the same onViewClicked
        // with the tapped view, so that method has to tell the sources apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idTvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_recharge_money, "field 'idTvRechargeMoney'", TextView.class);
        target.idTvGiveMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_give_money, "field 'idTvGiveMoney'", TextView.class);
        target.idTvAllMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_all_money, "field 'idTvAllMoney'", TextView.class);
        target.idTvGetIntegral = Utils.findRequiredViewAsType(source, R.id.id_tv_get_integral, "field 'idTvGetIntegral'", TextView.class);
        target.idRbCash = Utils.findRequiredViewAsType(source, R.id.id_rb_cash, "field 'idRbCash'", RadioButton.class);
        target.idRbBank = Utils.findRequiredViewAsType(source, R.id.id_rb_bank, "field 'idRbBank'", RadioButton.class);
        target.idRbZfb = Utils.findRequiredViewAsType(source, R.id.id_rb_zfb, "field 'idRbZfb'", RadioButton.class);
        target.idRbWx = Utils.findRequiredViewAsType(source, R.id.id_rb_wx, "field 'idRbWx'", RadioButton.class);
        target.idRdg = Utils.findRequiredViewAsType(source, R.id.id_rdg, "field 'idRdg'", RadioGroup.class);
        target.idTvPeyType = Utils.findRequiredViewAsType(source, R.id.id_tv_pey_type, "field 'idTvPeyType'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.id_edt_pey_money, "field 'idEdtPeyMoney' and method 'onViewClicked'");
        target.idEdtPeyMoney = Utils.castView(view1, R.id.id_edt_pey_money, "field 'idEdtPeyMoney'", TextView.class);
        view7f0900c2 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idLlayoutCash = Utils.findRequiredViewAsType(source, R.id.id_llayout_cash, "field 'idLlayoutCash'", LinearLayout.class);
        target.idTvCommissionName = Utils.findRequiredViewAsType(source, R.id.id_tv_commission_name, "field 'idTvCommissionName'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.id_rl_commission_people, "field 'idRlCommissionPeople' and method 'onViewClicked'");
        target.idRlCommissionPeople = Utils.castView(view2, R.id.id_rl_commission_people, "field 'idRlCommissionPeople'", LinearLayout.class);
        view7f090149 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // idTvRemarks is bound as an EditText, the only editable type among these views.
        target.idTvRemarks = Utils.findRequiredViewAsType(source, R.id.id_tv_remarks, "field 'idTvRemarks'", EditText.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
        target.idMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.id_multipleStatusView, "field 'idMultipleStatusView'", MultipleStatusView.class);
        target.idTvActual = Utils.findRequiredViewAsType(source, R.id.id_tv_actual, "field 'idTvActual'", TextView.class);
        target.idTvActualMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_actual_money, "field 'idTvActualMoney'", TextView.class);
        // The confirm view follows the same split lookup and listener pattern. It is the last of
        // the four clickable views, and unbind also detaches it last.
        View view3 = Utils.findRequiredView(source, R.id.id_tv_confirm, "field 'idTvConfirm' and method 'onViewClicked'");
        target.idTvConfirm = Utils.castView(view3, R.id.id_tv_confirm, "field 'idTvConfirm'", TextView.class);
        view7f0901a6 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idTvTuisong = Utils.findRequiredViewAsType(source, R.id.id_tv_tuisong, "field 'idTvTuisong'", TextView.class);
        // The four CheckBox fields are only bound and get no listener here, so nothing in this
        // binding reacts when they change.
        target.idCheckSms = Utils.findRequiredViewAsType(source, R.id.id_check_sms, "field 'idCheckSms'", CheckBox.class);
        target.idCheckVx = Utils.findRequiredViewAsType(source, R.id.id_check_vx, "field 'idCheckVx'", CheckBox.class);
        target.idCheckPrint = Utils.findRequiredViewAsType(source, R.id.id_check_print, "field 'idCheckPrint'", CheckBox.class);
        target.idCheckNext = Utils.findRequiredViewAsType(source, R.id.id_check_next, "field 'idCheckNext'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local first, so the check and the clearing below work on one
        // reference. A second call finds null and throws IllegalStateException.
        MemberRechargeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting every activity field to null drops the activity's references to the old view
        // tree. Any code in the activity that touches these fields after unbind will see null.
        target.titlebarIvLeft = null;
        target.titlebarTvLeft = null;
        target.titlebarTv = null;
        target.titlebarIvRight2 = null;
        target.titlebarIvRight = null;
        target.titlebarTvRight = null;
        target.idViewUnderline = null;
        target.rlTitlebar = null;
        target.idImgHead = null;
        target.idTvName = null;
        target.idTvcardNumber = null;
        target.idTvCardInfor = null;
        target.linearLayout = null;
        target.idTvRechargeType = null;
        target.idRlRechargeType = null;
        target.idTvRechargeMoney = null;
        target.idTvGiveMoney = null;
        target.idTvAllMoney = null;
        target.idTvGetIntegral = null;
        target.idRbCash = null;
        target.idRbBank = null;
        target.idRbZfb = null;
        target.idRbWx = null;
        target.idRdg = null;
        target.idTvPeyType = null;
        target.idEdtPeyMoney = null;
        target.idLlayoutCash = null;
        target.idTvCommissionName = null;
        target.idRlCommissionPeople = null;
        target.idTvRemarks = null;
        target.contentView = null;
        target.idMultipleStatusView = null;
        target.idTvActual = null;
        target.idTvActualMoney = null;
        target.idTvConfirm = null;
        target.idTvTuisong = null;
        target.idCheckSms = null;
        target.idCheckVx = null;
        target.idCheckPrint = null;
        target.idCheckNext = null;

        // Listeners are removed through the saved View references, because the activity fields
        // were already cleared above. Setting null also releases the anonymous listeners, which
        // hold the activity.
        view7f09014f.setOnClickListener(null);
        view7f09014f = null;
        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
        view7f090149.setOnClickListener(null);
        view7f090149 = null;
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
    }
}
