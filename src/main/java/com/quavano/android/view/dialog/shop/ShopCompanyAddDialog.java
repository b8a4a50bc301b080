/*
 * Collects a unit name and posts it as unit_name to the ADD_COMPANY_SHOP endpoint. setUiBeforShow
 * wires the buttons to views found in onCreateView, and confirm sends the request only for
 * non-empty text. An accepted response is announced on the default EventBus as a TypeEvent with
 * code 4 so that subscribers can refresh.
 */
package com.quavano.android.view.dialog.shop;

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
import com.quavano.android.model.Event;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;

import org.greenrobot.eventbus.EventBus;

public class ShopCompanyAddDialog extends BaseDialog<ShopCompanyAddDialog> {


    ImageView idImgClose;
    TextView idTvRight;
    EditText idEdtTypeName;
    private Context context;

    public ShopCompanyAddDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_company_add, null);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        idTvRight = inflate.findViewById(R.id.id_tv_right);
        idEdtTypeName = inflate.findViewById(R.id.id_edt_type_name);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10.0f)));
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
                // Empty input ignores the click, so no request is made.
                if (!StringUtils.isEmpty(idEdtTypeName.getText().toString())) {
                    addType();
                }
            }
        });
    }

    private void addType() {
        HttpRequest.postUrl(Api.ADD_COMPANY_SHOP)
                .addParams("unit_name", idEdtTypeName.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // Only an accepted response posts the event and shows the success toast.
                        if (Utils.checkCode(context, response)) {
                            EventBus.getDefault().post(new Event.TypeEvent(4, true));
                            MyToast.showShortToast(context, "操作成功");
                        }
                        // Runs whether or not checkCode accepts the response, so a rejected add
                        // still closes the dialog and the typed name is lost.
                        dismiss();
                    }

                    @Override
                    public void onError(Exception e) {
                        // A transport error leaves the dialog open with its text, so confirm can
                        // be pressed again.
                        MyToast.showShortToast(context, "新增单位失败");
                    }
                });

    }
}
