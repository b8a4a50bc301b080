/*
 * A confirmation dialog built on the flyco BaseDialog that asks whether to sign out of the
 * account. onCreateView inflates dialog_member_status, sets the fixed question text and gives the
 * root a rounded light background; setUiBeforShow then wires the three controls. The confirm
 * button calls payMoney on the supplied DialogPayInterface before dismissing, while the close
 * image and close text only dismiss.
 */
package com.quavano.android.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.quavano.android.R;
import com.quavano.android.interfaces.DialogPayInterface;

public class MyOutDialog extends BaseDialog<MyOutDialog> {

    ImageView idImgClose;
    private TextView idTvContent;
    private TextView idTvRight;

    private TextView idTvClose;
    private DialogPayInterface dialogPayInterface;


    public MyOutDialog(Context context, DialogPayInterface dialogPayInterface) {
        super(context);
        this.dialogPayInterface = dialogPayInterface;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View root = View.inflate(mContext, R.layout.dialog_member_status, null);
        idImgClose = (ImageView) root.findViewById(R.id.id_img_close);
        idTvContent = (TextView) root.findViewById(R.id.id_tv_content);
        idTvRight = (TextView) root.findViewById(R.id.id_tv_right);
        idTvClose = (TextView) root.findViewById(R.id.id_tv_close);

        idTvContent.setText("是否确定退出账号");
        // The background colour #f8f9fa gets a corner radius of 10, converted by BaseDialog's
        // dp2px.
        root.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return root;
    }

    @Override
    public void setUiBeforShow() {


        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payMoney is the only callback this dialog makes; the listener runs before the
                // dismiss.
                dialogPayInterface.payMoney();
                dismiss();
            }
        });
        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }
}
