/*
 * Bottom popup that lets a member pay part of an order with points. It shows the member's point
 * total and the redemption rate from the MemberHeadModel, checks the number typed in, and reports
 * the result through the PopupIntegralMortgage callback before closing. The callback must be set
 * with setPopupInterfaces before either button is tapped, because onClick calls it without a null
 * check.
 */
package com.quavano.android.view.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.interfaces.PopupIntegralMortgage;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.view.MyToast;

import razerdp.basepopup.BasePopupWindow;

/**
 * 积分抵现弹出框
 */
public class IntegralMortgagePopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Supplies the point balance and the rate; getMember_points is also parsed as a float to cap
     * the amount entered.
     */
    private MemberHeadModel model;

    private Activity mContext;
    private View contentView;

    private PopupIntegralMortgage popupIntegralMortgage;

    //私用
    private TextView idTvIntegralRule;
    private EditText idEdtIntegeral;

    public IntegralMortgagePopup(Activity mContext, MemberHeadModel model) {
        super(mContext);
        this.model = model;
        this.mContext = mContext;
        // bindEvent depends on contentView, and only onCreatePopupView assigns it; if that has not
        // run by this point, no listeners or texts are set.
        bindEvent();
    }

    public void setPopupInterfaces(PopupIntegralMortgage popupIntegralMortgage) {
        this.popupIntegralMortgage = popupIntegralMortgage;
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return contentView.findViewById(R.id.id_img_close);
    }

    @Override
    public View onCreatePopupView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_integral_mortgage, null);
        return contentView;
    }

    @Override
    public View initAnimaView() {
        return contentView.findViewById(R.id.id_rlayout_bottom);
    }

    private void bindEvent() {
        if (contentView != null) {
            contentView.findViewById(R.id.id_tv_right).setOnClickListener(this);
            contentView.findViewById(R.id.id_tv_clean).setOnClickListener(this);
            idTvIntegralRule = (TextView) contentView.findViewById(R.id.id_tv_integral_rule);
            idEdtIntegeral = (EditText) contentView.findViewById(R.id.id_edt_integeral);
            // With 500 points and 100 points per yuan, this reads 共500积分，每100积分抵1元.
            idTvIntegralRule.setText("共" + model.getMember_points() + "积分，每" + model.getArrived_amount() + "积分抵1元");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tv_clean:
                // Clearing reports zero points and a zero amount with the flag false, then closes
                // the popup.
                popupIntegralMortgage.updateInfo("0", "0", false);
                dismiss();
                break;
            case R.id.id_tv_right:
                // The checks run in order: empty, above the balance, then zero or negative. With a
                // balance of 500, entering 600 stops at the second check and 0 stops at the third.
                // Only a value that passes all three is sent on, with an empty amount and the flag
                // true.
                if (StringUtils.isEmpty(idEdtIntegeral.getText().toString())) {
                    MyToast.showShortToast(mContext, "还未填写积分");
                } else if (Float.parseFloat(idEdtIntegeral.getText().toString()) > Float.parseFloat(model.getMember_points())) {
                    MyToast.showShortToast(mContext, "积分不足");
                } else if (Float.parseFloat(idEdtIntegeral.getText().toString()) <= 0) {
                    MyToast.showShortToast(mContext, "积分不能填写0或负数");
                } else {
                    popupIntegralMortgage.updateInfo(idEdtIntegeral.getText().toString(), "", true);
                    dismiss();
                }
                break;
        }
    }
}
