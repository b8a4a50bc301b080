/*
 * Lets the user type a new room price and posts it, along with the gid given at construction, to
 * the GUADAN_UPDATE_ROOM_PRICE endpoint. onCreateView builds the views and opens the keyboard on
 * the price field. setUiBeforShow then wires the close and confirm buttons, and confirm runs
 * addType only when the field is not empty. On an accepted response the new price goes back
 * through RoomPriceInterface and the dialog closes; otherwise the dialog stays open.
 */
package com.quavano.android.view.dialog.room;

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
import com.quavano.android.interfaces.RoomPriceInterface;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;

public class RoomUpdatePriceDialog extends BaseDialog<RoomUpdatePriceDialog> {


    ImageView idImgClose;
    TextView idTvRight;
    EditText idEdtTypeName;
    private Context context;
    private String gid;
    private RoomPriceInterface roomPriceInterface;

    public RoomUpdatePriceDialog(Context context, RoomPriceInterface roomPriceInterface, String gid) {
        super(context);
        this.gid = gid;
        this.context = context;
        this.roomPriceInterface = roomPriceInterface;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_update_price, null);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        idTvRight = inflate.findViewById(R.id.id_tv_right);
        idEdtTypeName = inflate.findViewById(R.id.id_edt_type_name);
        // Rounded background: a light grey fill with a 10dp corner radius converted to pixels.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10.0f)));
        // Opens the soft keyboard on the price field so the user can type straight away.
        Utils.autoShowKeyboard(idEdtTypeName);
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
                // An empty field makes the click a no-op: no request is sent and the dialog stays
                // up.
                if (!StringUtils.isEmpty(idEdtTypeName.getText().toString())) {
                    addType();
                }
            }
        });
    }

    private void addType() {
        final String fangfei = idEdtTypeName.getText().toString();
        HttpRequest.postUrl(Api.GUADAN_UPDATE_ROOM_PRICE)
                .addParams("gid", gid)
                .addParams("fangfei", fangfei)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // When Utils.checkCode rejects the response, nothing in this block runs,
                        // so the dialog stays open with the typed price.
                        if (Utils.checkCode(context, response)) {
                            // The callback gets the text that was sent, not whatever the field
                            // holds when the response arrives.
                            roomPriceInterface.ReturnPrice(fangfei);
                            MyToast.showShortToast(context, "操作成功");
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // A transport error only shows a toast and does not dismiss the dialog, so
                        // the user can press confirm again.
                        MyToast.showShortToast(context, "修改房费失败");
                    }
                });

    }
}
