/*
 * Shows a cash-payment confirmation: the amount due in large type, and a line with the cash
 * received and the change owed. The constructor keeps the three values in fields. onCreateView
 * turns the two amounts into text, and setUiBeforShow wires the buttons, so it relies on
 * onCreateView having found the views first. Confirming hands control to the DialogPayInterface
 * callback and then closes the dialog.
 */
package com.quavano.android.view.dialog.operation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.quavano.android.R;
import com.quavano.android.interfaces.DialogPayInterface;
import com.quavano.android.utils.Utils;

import java.math.BigDecimal;

/**
 * 现金收款
 */
public class OperationPayCashDialog extends BaseDialog<OperationPayCashDialog> {

    private TextView idTvContent;
    private TextView idTvRight;
    private TextView idTvClose;
    private TextView idTvOtherContent;
    /**
     * Amount due. It is shown after the ￥ sign and is subtracted from the received amount to give
     * the change.
     */
    private String Actualmoney;
    /**
     * Cash handed over; the change is this amount minus Actualmoney.
     */
    private String Receivablesmoney;

    private DialogPayInterface dialogPayInterface;
    public OperationPayCashDialog(Context context, String Actualmoney, String Receivablesmoney, DialogPayInterface dialogPayInterface) {
        super(context);
        this.Actualmoney =Actualmoney;
        this.Receivablesmoney =Receivablesmoney;
        this.dialogPayInterface = dialogPayInterface;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_operation_pay_cash, null);
        idTvContent = inflate.findViewById(R.id.id_tv_content);
        idTvRight = inflate.findViewById(R.id.id_tv_right);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idTvOtherContent = inflate.findViewById(R.id.id_tv_ohter_content);
        // Change is received minus due, worked out exactly on the two texts, e.g. received "50.00"
        // and due "34.20" give 15.80. If due exceeds received, the change is negative. BigDecimal
        // throws NumberFormatException for non-numeric text, so both amounts must be numeric
        // strings before show().
        BigDecimal findMo = new BigDecimal(Receivablesmoney).subtract(new BigDecimal(Actualmoney));
        idTvOtherContent.setText("收款：" + Receivablesmoney + "，找零：" + Utils.ManageMoney(findMo + ""));
        idTvContent.setText("￥ " + this.Actualmoney);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        idTvRight.setOnClickListener(new View.OnClickListener() {//调起支付
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(), so the payment step starts while the dialog
                // is still showing.
                dialogPayInterface.payMoney();
                dismiss();
            }
        });
        idTvClose.setOnClickListener(new View.OnClickListener() {//关闭
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
