/*
 * Asks the user to confirm deleting a product and, on confirm, posts the id from the constructor
 * to the DEL_SHOP endpoint. The delete button, the close icon and the close text are wired in
 * setUiBeforShow to views looked up in onCreateView. On an accepted response it posts TypeEvents
 * with codes 1 and 2 on the default EventBus, then calls SimpleInterface.nothing so the caller can
 * react.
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

public class ShopDelDialog extends BaseDialog<ShopDelDialog> {

    private String id;
    private TextView idTvDelInfo, idTvClose;
    TextView idTvRight;
    private ImageView idImgClose;
    private Context context;
    private SimpleInterface simpleInterface;

    public ShopDelDialog(Context context, String id, SimpleInterface simpleInterface) {
        super(context);
        this.context = context;
        this.simpleInterface = simpleInterface;
        this.id = id;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        // dialog_del_confirm supplies the message text, the delete button and two close controls;
        // the message view carries the id_edt_type_name id.
        View inflate = View.inflate(mContext, R.layout.dialog_del_confirm, null);
        idTvRight = inflate.findViewById(R.id.id_tv_del);
        idTvDelInfo = inflate.findViewById(R.id.id_edt_type_name);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        idTvDelInfo.setText("是否确认删除商品！");
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10.0f)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The endpoint is passed in, so delType itself only knows how to post an id.
                delType(Api.DEL_SHOP);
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
        HttpRequest.postUrl(url)
                .addParams("id", id)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(context, response)) {
                            // Both events are posted before the caller's callback runs.
                            EventBus.getDefault().post(new Event.TypeEvent(1, true));
                            EventBus.getDefault().post(new Event.TypeEvent(2, true));
                            simpleInterface.nothing();
                        }
                        // Reached on any response, accepted or not, so the dialog closes either
                        // way; only onError keeps it open.
                        dismiss();
                    }

                    @Override
                    public void onError(Exception e) {
                        // A failed request shows a toast and leaves the dialog open so delete can
                        // be retried.
                        ToastUtils.showToast(context, "删除商品失败");
                    }
                });
    }
}
