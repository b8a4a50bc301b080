/*
 * Lets the user open a table: it shows the table name and remark, can ask for a table fee and a
 * label, and sends the request. Two flags decide which inputs appear: the shop's is_guadan_label
 * setting from BaseApplication and the isFangfei value from the caller. Choosing a label opens
 * GuadanRoomLableDialog with this dialog, which later calls selectedLable to set LabelId and the
 * label text. Confirming posts the table id, LabelId and fee, then closes this dialog. On an
 * accepted reply the room detail screen opens for the new order.
 */
package com.quavano.android.view.dialog.room;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.room.RoomInfoActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.GuadanRoomModel;
import com.quavano.android.model.PayTypeModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;

/**
 * 开台
 */
public class OpenRoomDialog extends BaseDialog<OpenRoomDialog> {
    ImageView idImgClose;
    private TextView idTvRight;
    private TextView idTvClose;
    private LinearLayout idLlayoutFangfei;
    private EditText idEdtRoomPrice;
    private TextView idTvLable;
    private String name;
    private TextView idTvName;
    private TextView idTvRemark;
    private String remark;
    /**
     * Label id sent with the request. It stays "0" unless a label is picked through selectedLable.
     */
    private String LabelId = "0";
    private LinearLayout idLlayoutLable;
    private TextView idTvLableUpdate;
    private PayTypeModel payModel;
    /**
     * Holds this dialog so the click listener, where this refers to the listener, can hand it to
     * the label dialog.
     */
    private OpenRoomDialog roomDialog;
    /**
     * Table id, sent as the Group_id parameter.
     */
    private String id;
    private String isFangfei;    //1有房费  0 没有房费功能

    public OpenRoomDialog(Context context, String name, String remark, String id, String isFangfei) {
        super(context);
        this.id = id;
        this.name = name;
        this.remark = remark;
        this.isFangfei = isFangfei;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_open_room, null);
        // Set before any click can happen, since the label link's listener reads it.
        roomDialog = this;
        idLlayoutLable = inflate.findViewById(R.id.id_llayout_lable);   //选择标签
        idTvLableUpdate = inflate.findViewById(R.id.id_tv_lable_update);    //选择标签文字更新
        payModel = BaseApplication.getPayModel();//店铺信息
        // The label row and its update link follow the same shop flag: "1" shows them, and any
        // other value hides them.
        if ("1".equals(payModel.getData().getInfo().getIs_guadan_label())) {
            //店铺是否有标签功能
            idLlayoutLable.setVisibility(View.VISIBLE);
        } else {
            idLlayoutLable.setVisibility(View.GONE);
        }
        if ("1".equals(payModel.getData().getInfo().getIs_guadan_label())) {
            idTvLableUpdate.setVisibility(View.VISIBLE);
        } else {
            idTvLableUpdate.setVisibility(View.GONE);
        }

        idLlayoutFangfei = inflate.findViewById(R.id.id_llayout_fangfei);
        // The fee box shows only for "1". The same check on confirm decides whether the fee is
        // required.
        if ("1".equals(isFangfei)) {
            idLlayoutFangfei.setVisibility(View.VISIBLE);
        } else {
            idLlayoutFangfei.setVisibility(View.GONE);
        }
        idTvLable = inflate.findViewById(R.id.id_tv_lable);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        idTvRight = inflate.findViewById(R.id.id_tv_right);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idTvName = inflate.findViewById(R.id.id_tv_name);

        //当前设置房台价格输入框
        idEdtRoomPrice = inflate.findViewById(R.id.id_edt_room_price);
        idTvName.setText(name);
        idTvRemark = inflate.findViewById(R.id.id_tv_remarks);
        idTvRemark.setText(remark);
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
                if ("1".equals(isFangfei)) {
                    // An empty fee blocks the request with a toast and keeps the dialog open. Any
                    // non-empty text is accepted, because no number check is made here.
                    if (StringUtils.isEmpty(idEdtRoomPrice.getText().toString())) {
                        MyToast.showShortToast(mContext, "还未输入房费！");
                    } else {
                        // The request is built, reading the fee text, before dismiss, so closing
                        // right away loses no input; the reply is handled after the dialog is
                        // gone.
                        initHttp();
                        dismiss();
                    }
                } else {
                    // Without the fee feature, the hidden fee box's current text is still sent as
                    // fangfei.
                    initHttp();
                    dismiss();
                }

            }
        });
        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idTvLableUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GuadanRoomLableDialog(mContext, roomDialog).show();
            }
        });
    }


    private void initHttp() {
        HttpRequest.postUrl(Api.GUADAN_ROOM_OPEN)
                .addParams("Group_id", id)
                .addParams("LabelId", LabelId)
                .addParams("fangfei", idEdtRoomPrice.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mContext, response)) {
                            GuadanRoomModel guadanRoomModel = new Gson().fromJson(response, GuadanRoomModel.class);
                            // The new order's gid comes from the reply, and the table name comes
                            // from this dialog.
                            RoomInfoActivity.actionStart(mContext, guadanRoomModel.getData().getGid(), name);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        MyToast.showShortToast(mContext, "开台失败，请检查网络！");
                    }
                });
    }

    /**
     * Called by GuadanRoomLableDialog. The views exist by then, because that dialog opens only
     * from this dialog's label link.
     */
    public void selectedLable(String label_name, String id) {
        this.LabelId = id;
        idTvLable.setText("" + label_name);
    }
}
