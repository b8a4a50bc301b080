/*
 * Shows a read-only message: the text passed to the constructor goes into the layout's content
 * view, and either the close icon or the right-hand button dismisses the dialog with no other
 * effect.
 */
package com.quavano.android.view.dialog.shop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.quavano.android.R;

public class ShopCodeSingleDialog extends BaseDialog<ShopCodeSingleDialog> {


    TextView idTvRight;
    private Context context;
    private String content;
    ImageView idImgClose;
    private TextView idTvContent;

    public ShopCodeSingleDialog(Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_code_single, null);
        idTvRight = inflate.findViewById(R.id.id_tv_right);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        // The content view uses the id_edt_type_name id from dialog_code_single; changing that id
        // in the layout breaks this lookup and the setText below.
        idTvContent = inflate.findViewById(R.id.id_edt_type_name);
        idTvContent.setText(content);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10.0f)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Both buttons only dismiss, and no callback or result is reported to the caller.
        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopCodeSingleDialog.this.dismiss();
            }
        });
    }


}
