/*
 * Asks the user to confirm deleting one member record by id. Confirming posts the delete request.
 * On success it broadcasts an EventBus event and closes the host activity. The dialog is dismissed
 * once the request ends, whether it succeeded or failed.
 */
package com.quavano.android.view.dialog.member;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.github.fenlaza.util.ToastUtils;
import com.quavano.android.R;
import com.quavano.android.activity.member.MemberInfoListActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.Event;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除确认
 */

public class MemberDelDialog extends BaseDialog<MemberDelDialog> {
    TextView idTvDel;
    TextView idTvClose;
    private ImageView idImgClose;
    private Context context;
    /**
     * Id of the member to delete, sent as-is in the request.
     */
    private String id;

    public MemberDelDialog(Context context, String id) {
        super(context);
        this.context = context;
        this.id = id;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_del_confirm, null);
        idTvDel = inflate.findViewById(R.id.id_tv_del);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        TextView idEdtTypeName = inflate.findViewById(R.id.id_edt_type_name);
        // The warning text is set in code, replacing whatever the shared delete layout shows.
        idEdtTypeName.setText("请确认删除，删除后数据不可恢复！");
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        idTvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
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

    private void initHttp() {
        // Deletion only starts from the delete button; the two close controls just dismiss.
        HttpRequest.postUrl(Api.DEL_MEMBER)
                .addParams("id", id)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        boolean cs = Utils.checkCode(mContext, response);
                        if (cs) {
                            //发送Eventbus通知更新
                            EventBus.getDefault().post(new Event.TypeEvent(6, true));
                            ((MemberInfoListActivity)mContext).finish();
                        }
                        // Dismissed after every response, whether or not the deletion succeeded.
                        dismiss();
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtils.showToast(mContext, "系统错误");
                        dismiss();
                    }
                });

    }
}
