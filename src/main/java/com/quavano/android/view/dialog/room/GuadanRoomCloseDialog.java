/*
 * Asks the user to confirm closing a table and, on confirm, asks the server to close it. It reuses
 * the delete-confirmation layout, retitling it and its button. The confirm tap posts group_id and
 * gid. When Utils.checkCode accepts the reply, the dialog closes, an Event.TypeEvent with code 10
 * goes out on EventBus, and the hosting RoomInfoActivity finishes. On a rejected reply or a
 * network error the dialog stays open, so the user can try again.
 */
package com.quavano.android.view.dialog.room;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.room.RoomInfoActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.Event;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 关台确认
 */
public class GuadanRoomCloseDialog extends BaseDialog<GuadanRoomCloseDialog> {
    TextView idTvDel;
    TextView idTvClose;
    private TextView idTvType;
    private TextView idEdtTypeName;
    private String content;
    private ImageView idImgClose;
    private String group_id;
    private String gid;

    private Context context;

    public GuadanRoomCloseDialog(Context context, String group_id, String content, String gid) {
        super(context);
        this.content = content;
        this.context = context;
        this.group_id = group_id;
        this.gid = gid;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_del_confirm, null);
        idTvDel = inflate.findViewById(R.id.id_tv_del);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        idEdtTypeName = inflate.findViewById(R.id.id_edt_type_name);
        idTvType = inflate.findViewById(R.id.id_tv_max_type);
        // The shared layout's own title and button text are replaced here, so they must be set
        // after inflating.
        idTvType.setText("关台确认");
        idTvDel.setText("确认");
        idEdtTypeName.setText(content);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        idTvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request, and the dialog stays open until the server accepts
                // one.
                initHttp();
            }
        });
    }

    private void initHttp() {
        HttpRequest.postUrl(Api.GUADAN_CLOST_FANGTAI)
                .addParams("group_id", group_id)
                .addParams("gid", gid)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The context given to the constructor must be a RoomInfoActivity, because
                        // success casts mContext to it and finishes that screen.
                        if (Utils.checkCode(mContext, response)) {
                            dismiss();
                            EventBus.getDefault().post(new Event.TypeEvent(10, true));
                            ((RoomInfoActivity) mContext).finish();

                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Only a toast is shown; the dialog stays up for another attempt.
                        Toast.makeText(mContext, "关台失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
