/*
 * Adds a new label through a FlycoDialog BaseDialog. onCreateView inflates the layout and finds
 * its views, setUiBeforShow wires the close icon and the confirm button, and addType posts the
 * typed title to Api.GUADAN_ADD_LABLE. The listeners are attached in setUiBeforShow because the
 * views exist only after onCreateView has run. On an accepted reply the SimpleInterface callback
 * fires, then the dialog closes.
 */
package com.quavano.android.view.dialog.guadan;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.SimpleInterface;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;

public class GuadanLableAddDialog extends BaseDialog<GuadanLableAddDialog> {

    EditText idEdtTypeName;
    ImageView idImgClose;
    TextView idTvRight;
    private Context context;
    private SimpleInterface simpleInterface;

    /**
     * The Context is kept in its own field for the toasts and for Utils.checkCode in the request
     * callbacks.
     */
    public GuadanLableAddDialog(Context context, SimpleInterface simpleInterface) {
        super(context);
        this.context = context;
        this.simpleInterface = simpleInterface;
    }

    @Override
    public View onCreateView() {
        // widthScale(0) leaves the dialog width to its content rather than a fraction of the
        // screen. The inflated view gets a rounded light-grey background with a 10 dp corner
        // radius.
        widthScale(0);
        View inflate = View.inflate(mContext, R.layout.dialog_lable_add, null);
        idImgClose = (ImageView) inflate.findViewById(R.id.id_img_close);
        idTvRight = (TextView) inflate.findViewById(R.id.id_tv_right);
        idEdtTypeName = (EditText) inflate.findViewById(R.id.id_edt_type_name);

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
                // An empty title is ignored without a message: no toast, no request, and the
                // dialog stays open.
                if (!StringUtils.isEmpty(idEdtTypeName.getText().toString())) {
                    addType();
                }
            }
        });
    }

    private void addType() {
        HttpRequest.postUrl(Api.GUADAN_ADD_LABLE)
                .addParams("title", idEdtTypeName.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // nothing() is called before the toast and dismiss, and only when the
                        // reply is accepted. A rejected reply or a network error leaves the dialog
                        // open and the caller is not notified.
                        if (Utils.checkCode(context, response)) {
                            simpleInterface.nothing();
                            MyToast.showShortToast(context, "操作成功");
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        MyToast.showShortToast(context, "新增标签失败");
                    }
                });
    }
}
