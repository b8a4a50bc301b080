/*
 * Shows a fixed confirmation message before the caller continues. onCreateView inflates a shared
 * status layout and sets its text, and setUiBeforShow wires three controls. The close icon and the
 * close text only dismiss, while the right button calls DialogPayInterface.payMoney and then
 * dismisses.
 */
package com.quavano.android.view.dialog.guadan;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.quavano.android.R;
import com.quavano.android.interfaces.DialogPayInterface;

public class GuadanNextDialog extends BaseDialog<GuadanNextDialog> {
    ImageView idImgClose;
    private TextView idTvContent;
    private TextView idTvRight;
    private TextView idTvClose;

    private DialogPayInterface dialogPayInterface;

    /**
     * The callback is the only link back to the caller. It must not be null, because the confirm
     * button calls it with no check.
     */
    public GuadanNextDialog(Context context, DialogPayInterface dialogPayInterface) {
        super(context);
        this.dialogPayInterface = dialogPayInterface;
    }

    @Override
    public View onCreateView() {
        widthScale(0);
        View inflate = View.inflate(mContext, R.layout.dialog_member_status, null);
        idImgClose = (ImageView) inflate.findViewById(R.id.id_img_close);
        idTvContent = (TextView) inflate.findViewById(R.id.id_tv_content);
        idTvRight = (TextView) inflate.findViewById(R.id.id_tv_right);
        idTvClose = (TextView) inflate.findViewById(R.id.id_tv_close);
        idTvContent.setText("是否确认添加商品!");

        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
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
                // payMoney runs before dismiss, so the caller's work starts while the dialog is
                // still showing; closing by either of the other controls never calls it.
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
