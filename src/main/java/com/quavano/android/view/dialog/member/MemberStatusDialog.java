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
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员锁定/挂失确认. type "lock" toggles 正常(1) and 锁定(2); type "lost" toggles 正常(1) and
 * 挂失(3). On success it writes the new ml_status into the model it was given (the host's own
 * model), relabels the clicked action, enables or disables the other one, updates the host's card
 * state and tells the member lists to reload.
 */
public class MemberStatusDialog extends BaseDialog<MemberStatusDialog> {

    ImageView idImgClose;
    private TextView idTvContent;
    private TextView idTvRight;
    private TextView idTvClose;

    private MemberHeadModel model;
    private String type;
    private String message;
    /**
     * The action tapped (lock or report) and the other one, which a lock or loss disables.
     */
    private TextView clickView;
    private TextView otherView;

    public MemberStatusDialog(Context context, MemberHeadModel model, String type, String message, TextView clickView, TextView otherView) {
        super(context);
        this.model = model;
        this.type = type;
        this.message = message;
        this.clickView = clickView;
        this.otherView = otherView;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View root = View.inflate(mContext, R.layout.dialog_member_status, null);
        idImgClose = (ImageView) root.findViewById(R.id.id_img_close);
        idTvContent = (TextView) root.findViewById(R.id.id_tv_content);
        idTvRight = (TextView) root.findViewById(R.id.id_tv_right);
        idTvClose = (TextView) root.findViewById(R.id.id_tv_close);
        idTvContent.setText(message);
        root.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return root;
    }

    @Override
    public void setUiBeforShow() {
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
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
    }

    /**
     * The status the confirm asks for: a normal card becomes locked ("2") or lost ("3"); a locked
     * or lost card becomes normal again ("1").
     */
    private String newStatus() {
        if ("1".equals(model.getMl_status())) {
            return "lock".equals(type) ? "2" : "3";
        }
        return "1";
    }

    private void initHttp() {
        final String ml_status = newStatus();
        HttpRequest.postUrl(Api.MEMBER_STATUS_UPDATE)
                .addParams("id", model.getId())
                .addParams("ml_status", ml_status)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mContext, response)) {
                            model.setMl_status(ml_status);
                            updateViews(ml_status);
                            //发送Eventbus通知更新
                            EventBus.getDefault().post(new Event.TypeEvent(6, true));
                            ToastUtils.showToast(mContext, "操作成功");
                        }
                        // A refusal is shown by checkCode; the dialog closes either way.
                        dismiss();
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtils.showToast(mContext, "系统错误");
                        dismiss();
                    }
                });
    }

    private void updateViews(String ml_status) {
        // The host's card state first: it resets the colours of the actions, which the labels
        // below then set for this status.
        if (mContext instanceof MemberInfoListActivity) {
            MemberInfoListActivity activity = (MemberInfoListActivity) mContext;
            if ("2".equals(ml_status)) {
                activity.status_member(false, 2);
            } else if ("3".equals(ml_status)) {
                activity.status_member(false, 3);
            } else if (model.getStatus_info() != null && model.getStatus_info().is_valid()) {
                // Back to normal, but the card itself has expired.
                activity.status_member(false, 1);
            } else {
                activity.status_member(true, 0);
            }
        }
        boolean normal = "1".equals(ml_status);
        if ("lock".equals(type)) {
            clickView.setText(normal ? "锁定" : "已锁定");
        } else {
            clickView.setText(normal ? "挂失" : "已挂失");
        }
        clickView.setTextColor(mContext.getResources().getColor(normal ? R.color.wjx_content_txt : R.color.wjx_shop_buy_price));
        clickView.setClickable(true);
        // A locked card cannot be reported lost and a lost card cannot be locked.
        otherView.setTextColor(mContext.getResources().getColor(normal ? R.color.wjx_content_txt : R.color.wjx_shop_info_right));
        otherView.setClickable(normal);
    }
}
