/*
 * Shows a rounded dialog for adding a sub-category under a parent category whose id and name come
 * from the caller. The parent name is shown as a label. On confirm, the typed name is posted with
 * the parent id to the save endpoint picked by the shop type. onCreateView finds the views before
 * setUiBeforShow attaches the close and confirm handlers. A successful reply posts two TypeEvents
 * on the EventBus, and any reply closes the dialog.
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

public class ShopTypeMinDialog extends BaseDialog<ShopTypeMinDialog> {

    private Context context;
    ImageView idImgClose;
    TextView idTvRight;
    EditText idEdtTypeName;
    TextView idTvUpType;

    /**
     * Sent unchanged as the parent_id parameter; the empty default is replaced by whatever the
     * constructor receives.
     */
    private String parent_id = "";
    private String parent_id_name = "";
    private String type = "";

    public ShopTypeMinDialog(Context context, String parent_id, String parent_id_name, String type) {
        super(context);
        this.context = context;
        this.parent_id = parent_id;
        this.parent_id_name = parent_id_name;
        this.type = type;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_type_min_add, null);
        idImgClose = (ImageView) inflate.findViewById(R.id.id_img_close);
        idTvRight = (TextView) inflate.findViewById(R.id.id_tv_right);
        idTvUpType = (TextView) inflate.findViewById(R.id.id_tv_up_type);
        idEdtTypeName = (EditText) inflate.findViewById(R.id.id_edt_type_name);
        // Labels the parent category name with a fixed prefix so the user sees where the new entry
        // will go.
        idTvUpType.setText("上级分类：" + parent_id_name);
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
                if (!StringUtils.isEmpty(idEdtTypeName.getText().toString())) {
                    // Only "PT_SHOP" and "TIME_SHOP" choose an endpoint; any other type makes the
                    // button inert, as does an empty name.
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
        // status is always sent as "1" for a newly added category.
        HttpRequest.postUrl(url)
                .addParams("parent_id", parent_id)
                .addParams("goods_category_name", idEdtTypeName.getText().toString())
                .addParams("status", "1")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String s) {
                        if (Utils.checkCode(context, s)) {
                            EventBus.getDefault().post(new Event.TypeEvent(1, true));
                            EventBus.getDefault().post(new Event.TypeEvent(2, true));
                        }
                        // Closes after any reply, accepted or not, while a network error keeps the
                        // dialog open with a failure toast.
                        dismiss();
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtils.showToast(context, "添加分类失败");
                    }
                });

    }
}
