/*
 * Confirms deleting a product category and acts as a child of a ShopTypeUpdateDialog1 passed in as
 * dialogs. The type string picks the endpoint, PT_SHOP_TYPE_DEL or TIME_SHOP_TYPE_DEL, and the id
 * is posted to it. This dialog closes itself as soon as delete is pressed, while the parent is
 * closed later by the response handler. The close controls close both dialogs at once. An accepted
 * response posts TypeEvents with codes 1 and 2 on the default EventBus.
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
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.Event;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.InputMethodUtils;
import com.quavano.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class ShopTypeDelConfirmDialog1 extends BaseDialog<ShopTypeDelConfirmDialog1> {

    private String id, type;
    private TextView idTvDelInfo, idTvClose;
    TextView idTvRight;
    private ImageView idImgClose;
    private Context context;
    private ShopTypeUpdateDialog1 dialogs;

    public ShopTypeDelConfirmDialog1(Context context, String id, String type, ShopTypeUpdateDialog1 dialogs) {
        super(context);
        this.context = context;
        this.id = id;
        this.type = type;
        this.dialogs = dialogs;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_del_confirm, null);
        idTvRight = inflate.findViewById(R.id.id_tv_del);
        idTvDelInfo = inflate.findViewById(R.id.id_edt_type_name);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        idTvDelInfo.setText("请确认删除，删除后数据不可恢复！");
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10.0f)));
        // Hands the context, cast to BaseActivity, to InputMethodUtils.closeSoftKeyboard; any
        // other context type throws ClassCastException.
        InputMethodUtils.closeSoftKeyboard((BaseActivity) context);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than PT_SHOP or TIME_SHOP sends nothing, yet this dialog still
                // dismisses and the parent stays open.
                if (type.equals("PT_SHOP")) {
                    delType(Api.PT_SHOP_TYPE_DEL);
                } else if (type.equals("TIME_SHOP")) {
                    delType(Api.TIME_SHOP_TYPE_DEL);
                }
                // Dismisses without waiting for the request; the response callback still runs and
                // closes the parent.
                ShopTypeDelConfirmDialog1.this.dismiss();
            }
        });

        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes both this dialog and the parent update dialog.
                ShopTypeDelConfirmDialog1.this.dismiss();
                dialogs.dismiss();
            }
        });

        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopTypeDelConfirmDialog1.this.dismiss();
                dialogs.dismiss();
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
                            EventBus.getDefault().post(new Event.TypeEvent(1, true));
                            EventBus.getDefault().post(new Event.TypeEvent(2, true));
                        }
                        // Called on every response, accepted or not, so the parent closes either
                        // way.
                        dialogs.dismiss();
                    }

                    @Override
                    public void onError(Exception e) {
                        // On a transport error the parent stays open, since only a toast is shown.
                        ToastUtils.showToast(context, "删除分类失败");
                    }
                });
    }
}
