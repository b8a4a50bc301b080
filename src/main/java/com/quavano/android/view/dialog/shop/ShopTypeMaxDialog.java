/*
 * Shows a rounded dialog for adding a top-level shop category. The user types a name and confirms,
 * and the name is posted to the save endpoint chosen by the shop type given at construction.
 * onCreateView must run first, because it finds the views that setUiBeforShow later wires to click
 * handlers. On a successful server reply two TypeEvents go out on the EventBus, and the dialog
 * closes after any reply.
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
import com.github.fenlaza.util.ToastUtils;
import com.quavano.android.R;
import com.quavano.android.constants.Api;
import com.quavano.android.model.Event;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class ShopTypeMaxDialog extends BaseDialog<ShopTypeMaxDialog> {

    private Context context;

    ImageView idImgClose;
    TextView idTvRight;
    EditText idEdtTypeName;

    /**
     * Expected to be "PT_SHOP" or "TIME_SHOP"; any other value makes the confirm button do
     * nothing.
     */
    private String type;

    public ShopTypeMaxDialog(Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_type_max_add, null);
        idImgClose = (ImageView) inflate.findViewById(R.id.id_img_close);
        idTvRight = (TextView) inflate.findViewById(R.id.id_tv_right);
        idEdtTypeName = (EditText) inflate.findViewById(R.id.id_edt_type_name);
        // Paints a light grey background with corners rounded by 10 dp.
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
                // An empty name sends no request, so the dialog simply stays open.
                if (!StringUtils.isEmpty(idEdtTypeName.getText().toString())) {
                    if (type.equals("PT_SHOP")) {
                        addType(Api.PT_SHOP_TYPE_SAVE);
                    } else if (type.equals("TIME_SHOP")) {
                        addType(Api.TIME_SHOP_TYPE_SAVE);
                    }
                }
            }
        });
    }

    private void addType(String url) {
        HttpRequest.postUrl(url)
                .addParams("goods_category_name", idEdtTypeName.getText().toString())
                .addParams("status", "1")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String s) {
                        // checkCode decides from the reply body whether the server accepted the
                        // save. Only then are subscribers told, with event codes 1 and 2.
                        if (Utils.checkCode(context, s)) {
                            EventBus.getDefault().post(new Event.TypeEvent(1, true));
                            EventBus.getDefault().post(new Event.TypeEvent(2, true));
                        }
                        // Runs whatever checkCode returned, so a rejected save still closes the
                        // dialog.
                        dismiss();
                    }

                    @Override
                    public void onError(Exception e) {
                        // A network failure leaves the dialog open with a toast, so the user can
                        // retry with the same name.
                        ToastUtils.showToast(context, "添加分类失败");
                    }
                });

    }
}
