/*
 * Confirms deleting a product and posts the constructor's id to the DEL_JICI_SHOP endpoint.
 * onCreateView finds the message, delete and close views in dialog_del_confirm. setUiBeforShow
 * attaches listeners to those views, so it depends on that lookup having run. An accepted response
 * posts TypeEvents with codes 1 and 2 on the default EventBus, then calls SimpleInterface.nothing.
 */
package com.quavano.android.view.dialog.shop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.github.fenlaza.util.ToastUtils;
import com.quavano.android.R;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.SimpleInterface;
import com.quavano.android.model.Event;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class ShopJiciDelDialog extends BaseDialog<ShopJiciDelDialog> {

    private String id;
    private TextView idTvDelInfo, idTvClose;
    TextView idTvRight;
    private ImageView idImgClose;
    private Context context;
    private SimpleInterface simpleInterface;

    public ShopJiciDelDialog(Context context, String id, SimpleInterface simpleInterface) {
        super(context);
        this.context = context;
        this.simpleInterface = simpleInterface;
        this.id = id;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_del_confirm, null);
        idTvRight = inflate.findViewById(R.id.id_tv_del);
        idTvDelInfo = inflate.findViewById(R.id.id_edt_type_name);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        // The prompt is set in code, replacing whatever text the layout's message view holds.
        idTvDelInfo.setText("是否确认删除商品！");
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10.0f)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delType takes the endpoint as a parameter; only DEL_JICI_SHOP is passed here.
                delType(Api.DEL_JICI_SHOP);
            }
        });

        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private void delType(String url) {
        // Only the id is sent; no other field from the dialog goes into the request.
        HttpRequest.postUrl(url)
                .addParams("id", id)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // A rejected response skips both events and the callback but still reaches
                        // the dismiss below.
                        if (Utils.checkCode(context, response)) {
                            EventBus.getDefault().post(new Event.TypeEvent(1, true));
                            EventBus.getDefault().post(new Event.TypeEvent(2, true));
                            // simpleInterface is called without a null check, so the constructor
                            // must be given a non-null one.
                            simpleInterface.nothing();
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Exception e) {
                        // On a transport error only a toast appears, and the dialog stays open.
                        ToastUtils.showToast(context, "删除商品失败");
                    }
                });
    }
}
