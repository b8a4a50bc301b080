package com.quavano.android.utils;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.quavano.android.activity.operation.consumption.entity.WxChatSmsEntity;
import com.quavano.android.activity.operation.consumption.entity.WxUrlEntity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.UrlDialogInterface;
import com.quavano.android.model.SendModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.view.dialog.UrlDialog;

/**
 * 短信通知 / 微信通知 boxes of a checkout screen whose notices are kept under send_view
 * ("Consume", "Recharge"). The boxes start checked as the shop saved them, and every change is
 * saved back with Utils.saveSendStatus. While the shop has no WeChat push the WeChat box stays
 * off, and checking it opens the promotion page instead.
 */
public class SendNoticeBoxes {

    private final BaseActivity mAc;
    private final String sendView;
    private final CheckBox idCheckSms;
    private final CheckBox idCheckVx;
    private final Gson gson = new Gson();
    private String wxchat_message = "0";
    private String wxchat_message_url;
    private boolean isNoFirstDialog = false;

    /**
     * Wires the two boxes and loads what they start with. The push flag and the promotion page's
     * address are asked for at the same time; only the first shows the progress dialog, which the
     * send status (asked for after the push flag) dismisses.
     */
    public static void init(BaseActivity activity, String sendView, CheckBox idCheckSms, CheckBox idCheckVx) {
        SendNoticeBoxes boxes = new SendNoticeBoxes(activity, sendView, idCheckSms, idCheckVx);
        boxes.initClick();
        boxes.startLoadWx();
        boxes.startLoadWxURl();
    }

    private SendNoticeBoxes(BaseActivity activity, String sendView, CheckBox idCheckSms, CheckBox idCheckVx) {
        this.mAc = activity;
        this.sendView = sendView;
        this.idCheckSms = idCheckSms;
        this.idCheckVx = idCheckVx;
    }

    private void startLoadWx() {
        mAc.showProgressDialog();
        HttpRequest.postUrl(Api.PROMPT_WX).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {
                    WxChatSmsEntity fromJson = gson.fromJson(response, WxChatSmsEntity.class);
                    if (fromJson != null) {
                        wxchat_message = fromJson.getData().getInfo().getWechat_message_open();
                    }
                }
                // Send status is loaded only after the push flag arrives, because initGetTuisong
                // reads wxchat_message to decide whether the push box may be pre-checked.
                initGetTuisong();
            }

            @Override
            public void onError(Exception e) {
                initGetTuisong();
            }
        });
    }

    private void startLoadWxURl() {
        HttpRequest.postUrl(Api.PROMPT_WX_URL).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    WxUrlEntity fromJson = gson.fromJson(response, WxUrlEntity.class);
                    String sendUrl = fromJson.getData().getSendUrl().get(0);
                    String URL = (Api.BASE_URL_NO_END + sendUrl + "?token=" + BaseApplication.getToken());
                    wxchat_message_url = URL.replace("index.php/Index", "index.php/App");
                } catch (Exception e) {
                    // No promotion page then; the WeChat box just stays off.
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    private void initGetTuisong() {
        HttpRequest.postUrl(Api.GET_SEND_STATUS).addParams("send_view", sendView).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                mAc.dismissProgressDialog();
                if (Utils.checkCode(mAc, response)) {
                    SendModel fromJson = gson.fromJson(response, SendModel.class);
                    if (fromJson != null) {
                        if ("1".equals(fromJson.getData().getInfo().getSend_sms_status())) {
                            idCheckSms.setChecked(true);
                        }
                        if ("1".equals(fromJson.getData().getInfo().getSend_wechat_status())) {
                            if (!("0".equals(wxchat_message))) {
                                // Swallowed by the box's listener: this check is not a user's.
                                isNoFirstDialog = true;
                                idCheckVx.setChecked(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                mAc.dismissProgressDialog();
            }
        });
    }

    private void initClick() {
        idCheckSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Utils.saveSendStatus(sendView, "send_sms", b, idCheckSms);
            }
        });

        idCheckVx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The one programmatic check from initGetTuisong is swallowed here.
                if (isNoFirstDialog) {
                    isNoFirstDialog = false;
                    return;
                }
                // "0": the shop has no WeChat push, so the box goes back off and, when the user
                // tried to check it, the promotion page opens.
                if ("0".equals(wxchat_message)) {
                    idCheckVx.setChecked(false);
                    if (b) {
                        UrlDialog dialog = new UrlDialog(mAc, new UrlDialogInterface() {
                            @Override
                            public void CancelClick() {
                                Utils.saveSendStatus(sendView, "send_wechat", false, idCheckVx);
                            }
                        }, wxchat_message_url);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                } else {
                    Utils.saveSendStatus(sendView, "send_wechat", b, idCheckVx);
                }
            }
        });
    }
}
