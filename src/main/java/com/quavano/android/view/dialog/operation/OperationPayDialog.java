/*
 * Asks the user to confirm a payment whose text comes from the caller. For WeChat or Alipay it can
 * also show the shop's own QR code for the customer to scan. onCreateView finds the views, lets
 * initView decide what the QR area shows from the shop settings held by BaseApplication, and then
 * fills in the text. setUiBeforShow wires the confirm button to the DialogPayInterface callback
 * followed by dismiss, and the close button to dismiss alone.
 */
package com.quavano.android.view.dialog.operation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.interfaces.DialogPayInterface;
import com.quavano.android.model.PayTypeModel;
import com.quavano.android.net.Glide.GlideUtils;

/**
 * 支付确认
 */
public class OperationPayDialog extends BaseDialog<OperationPayDialog> {

    private TextView idTvContent;
    private TextView idTvRight;
    private TextView idTvClose;
    private ImageView idImgQr;
    private ImageView idImgTop;
    private String content;
    private DialogPayInterface dialogPayInterface;
    /**
     * Payment channel. Only "wechat" and "alipay" can show a QR code; any other value, null
     * included, hides the QR area.
     */
    private String type;

    public OperationPayDialog(Context context, String content, DialogPayInterface dialogPayInterface, String type) {
        super(context);
        this.content = content;
        this.dialogPayInterface = dialogPayInterface;
        this.type = type;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_operation_pay, null);
        idTvContent = inflate.findViewById(R.id.id_tv_content);
        idTvRight = inflate.findViewById(R.id.id_tv_right);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idImgQr = inflate.findViewById(R.id.id_img_qr);
        idImgTop = inflate.findViewById(R.id.id_img_top);


        // Must run after the findViewById calls above, because initView sets the visibility of
        // idImgQr and idImgTop.
        initView();


        // Concatenating with an empty string turns a null content into the text "null" instead of
        // passing null to setText.
        idTvContent.setText("" + this.content);

        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));

        return inflate;
    }

    private void initView() {
        // Expects the shop pay model to be loaded already, since the getData().getInfo() chain is
        // followed without null checks.
        PayTypeModel.DataBean.InfoBean info = BaseApplication.getPayModel().getData().getInfo();

        if ("wechat".equals(type)) {
            // The QR code is shown only when the scan mode is "MtoS" and a QR address is present.
            // For example, mode "MtoS" with an empty address still hides both images.
            if ("MtoS".equals(info.getWechat_scan_pay_type()) && !StringUtils.isEmpty(info.getWechat_qr())) {
                GlideUtils.loadNoPlaceImage(mContext, info.getWechat_qr(), idImgQr);
                idImgTop.setBackgroundResource(R.mipmap.ic_wechat_top);
                idImgTop.setVisibility(View.VISIBLE);
                idImgQr.setVisibility(View.VISIBLE);
            } else {
                idImgQr.setVisibility(View.GONE);
                idImgTop.setVisibility(View.GONE);
            }
        } else if ("alipay".equals(type)) {
            if ("MtoS".equals(info.getAlipay_scan_pay_type()) && !StringUtils.isEmpty(info.getAlipay_qr())) {//扫码支付
                GlideUtils.loadNoPlaceImage(mContext, info.getAlipay_qr(), idImgQr);
                idImgTop.setBackgroundResource(R.mipmap.ic_alipay_top);
                idImgTop.setVisibility(View.VISIBLE);
                idImgQr.setVisibility(View.VISIBLE);
            } else {
                idImgQr.setVisibility(View.GONE);
                idImgTop.setVisibility(View.GONE);
            }
        } else {
            idImgQr.setVisibility(View.GONE);
            idImgTop.setVisibility(View.GONE);
        }

    }


    @Override
    public void setUiBeforShow() {
        idTvRight.setOnClickListener(new View.OnClickListener() {//调起支付
            @Override
            public void onClick(View v) {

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
