/*
 * Confirms removing an image on one of four product edit screens, with no network call. The type
 * string passed in picks which Activity gets called back. The Context must be that Activity,
 * because it is cast to it when delete is pressed. The dialog closes after the call, and also when
 * type matches none of the constants.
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
import com.quavano.android.activity.shop.AddPtShopActivity;
import com.quavano.android.activity.shop.AddTimeShopActivity;
import com.quavano.android.activity.shop.UpdatePtShopActivity2;
import com.quavano.android.activity.shop.UpdateTimeShopActivity2;

public class ShopInfoImageDelDialog extends BaseDialog<ShopInfoImageDelDialog> {

    /**
     * The values accepted for type; each one names the Activity that the context is cast to when
     * delete is pressed.
     */
    public static final String ADDPTSHOP = "ADDPTSHOP";
    public static final String ADDTIMESHOP = "ADDTIMESHOP";
    public static final String UPDATETIMESHOP = "UPDATETIMESHOP";
    public static final String UPDATEPTSHOP = "UPDATEPTSHOP";
    private String type;
    private TextView idEdtTypeName;
    TextView idTvDel;
    private ImageView idImgClose;
    private Context context;
    TextView idTvClose;

    public ShopInfoImageDelDialog(Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_del_confirm, null);
        idTvDel = inflate.findViewById(R.id.id_tv_del);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        idEdtTypeName = inflate.findViewById(R.id.id_edt_type_name);
        idEdtTypeName.setText("请确认删除图片！");
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10.0f)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {


        idTvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // type must be non-null, because a switch on a null String throws
                // NullPointerException; an unknown value falls through with no callback.
                switch (type) {
                    case ADDPTSHOP:
                        ((AddPtShopActivity) context).setImages();
                        break;
                    case ADDTIMESHOP:
                        ((AddTimeShopActivity) context).setImages();
                        break;
                    case UPDATETIMESHOP:
                        ((UpdateTimeShopActivity2) context).setImages();
                        break;
                    case UPDATEPTSHOP:
                        ((UpdatePtShopActivity2) context).setImages();
                        break;
                }
                // Dismisses after the Activity's setImages has returned, whatever the type value.
                dismiss();
            }
        });

        // The close icon and the close text both only dismiss, leaving the images untouched.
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

}
