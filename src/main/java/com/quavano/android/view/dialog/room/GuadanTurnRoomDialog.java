/*
 * Asks the user to confirm moving to the table given by its title and remark, then tells the
 * server. onCreateView fills in the table and remark text. The confirm tap posts gid and group_id.
 * When Utils.checkCode accepts the reply, the room detail screen opens for the same gid and title.
 */
package com.quavano.android.view.dialog.room;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.room.RoomInfoActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;

/**
 * 转台
 */


public class GuadanTurnRoomDialog extends BaseDialog<GuadanTurnRoomDialog> {
    TextView idTvRight;
    private TextView idTvClose;
    private TextView idTvRoomName;
    private TextView idTvRemark;
    /**
     * Identifier sent with the request and handed to RoomInfoActivity on success.
     */
    private String gid;
    private String title;
    private String remark;
    /**
     * Table identifier sent alongside gid.
     */
    private String group_id;
    private Context context;

    public GuadanTurnRoomDialog(Context context, String gid, String title, String remark, String group_id) {
        super(context);
        this.group_id = group_id;
        this.context = context;
        this.gid = gid;
        this.title = title;
        this.remark = remark;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_guadan_turn_room, null);
        idTvRight = inflate.findViewById(R.id.id_tv_right);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idTvRoomName = inflate.findViewById(R.id.id_tv_room_name);
        // A null title or remark shows as the text "null", because string concatenation converts
        // it.
        idTvRoomName.setText("房台：" + title);
        idTvRemark = inflate.findViewById(R.id.id_tv_remarks);
        idTvRemark.setText("备注：" + remark);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });

        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    private void initHttp() {

        HttpRequest.postUrl(Api.GUADAN_TURN_ROOM)
                .addParams("gid",gid)
                .addParams("group_id", group_id)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The stored context field is used here for the check, for the new screen
                        // and for the toast.
                        if (Utils.checkCode(context, response)) {
                            RoomInfoActivity.actionStart(context,gid,title);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Failure only shows a toast; nothing else changes.
                        Toast.makeText(context, "网络请求失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
