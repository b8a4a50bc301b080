/*
 * Shows a confirmation dialog for exchanging points for gifts: the current and spent points and a
 * summary of the chosen gifts, plus three checkboxes for SMS push, WeChat push and paper receipt
 * printing. The layout is built in onCreateView, which also starts a request to preset the two
 * push boxes from the server. setUiBeforShow then fills in the texts and attaches the listeners.
 * The print box is stored only in local preferences, while each push-box change is posted to the
 * server through saveSendStatus. On a network error saveSendStatus flips the box back, using
 * revertingSend so that flip does not post again.
 */
package com.quavano.android.view.dialog.integral;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.github.fenlaza.util.PreferencesUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.DialogPayInterface;
import com.quavano.android.model.SendModel;
import com.quavano.android.model.integral.IntegralGoodListModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;

import java.util.Map;

/**
 * 积分兑换确认
 */

public class IntegralRightDialog extends BaseDialog<IntegralRightDialog> {
    ImageView idImgClose;
    private TextView idTvRight;
    private TextView idTvClose;
    private TextView idTvNoW;
    private TextView idTvUse;
    private TextView idTvContent;
    private CheckBox idCheckSms;
    private CheckBox idCheckVx;
    private CheckBox idCheckPrint;
    private DialogPayInterface dialogPayInterface;
    private String nowPoints;
    private String usePoints;
    /**
     * Gifts to exchange; only the values are shown, and the text follows the map's iteration
     * order.
     */
    private Map<String, IntegralGoodListModel> map;
    /**
     * True only while onError is flipping a push checkbox back, so the listener fired by that flip
     * does not post another request.
     */
    private boolean revertingSend;

    /**
     * The interface's payMoney is called when the user confirms; the two point strings are shown
     * exactly as passed in.
     */
    public IntegralRightDialog(Context context, DialogPayInterface dialogPayInterface, String nowPoints, String usePoints, Map<String, IntegralGoodListModel> map) {
        super(context);
        this.dialogPayInterface = dialogPayInterface;
        this.nowPoints = nowPoints;
        this.usePoints = usePoints;
        this.map = map;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_integral_right, null);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        idTvRight = inflate.findViewById(R.id.id_tv_right);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idTvNoW = inflate.findViewById(R.id.id_tv_now_integral);
        idTvUse = inflate.findViewById(R.id.id_tv_use_integral);
        idTvContent = inflate.findViewById(R.id.id_tv_integral_content);
        idCheckSms = inflate.findViewById(R.id.id_check_sms);
        idCheckVx = inflate.findViewById(R.id.id_check_vx);
        idCheckPrint = inflate.findViewById(R.id.id_check_print);
        initView();
        initGetTuisong();
        // Gives the dialog a light grey background with 10dp rounded corners.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
    }



    private void initView() {
        // The print choice lives only on the device under "POINTS_DAYING", defaulting to
        // unchecked; the print listener writes the same key.
        boolean printIs = PreferencesUtils.getBoolean(getContext(), "POINTS_DAYING", false);
        idCheckPrint.setChecked(printIs);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.selector_checkbox_style);
        // Each checkbox gets its own selector instance sized to 40×40 px, because
        // setCompoundDrawables draws using the drawable's bounds and each box needs its own
        // checked state.
        drawable.setBounds(0, 0, 40, 40);
        Drawable drawable1 = getContext().getResources().getDrawable(R.drawable.selector_checkbox_style);
        drawable1.setBounds(0, 0, 40, 40);
        Drawable drawable2 = getContext().getResources().getDrawable(R.drawable.selector_checkbox_style);
        drawable2.setBounds(0, 0, 40, 40);
        idCheckSms.setCompoundDrawables(drawable, null, null, null);
        idCheckVx.setCompoundDrawables(drawable1, null, null, null);
        idCheckPrint.setCompoundDrawables(drawable2, null, null, null);
    }

    //获得是否选中短信推送和微信推送
    private void initGetTuisong() {
        // Asks the server for the saved push settings of the "Points" view. The reply can arrive
        // at any time after the layout is built.
        HttpRequest.postUrl(Api.GET_SEND_STATUS)
                .addParams("send_view", "Points")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        boolean cs = Utils.checkCode(getContext(), response);
                        if (cs) {
                            SendModel sendModel = new Gson().fromJson(response, SendModel.class);
                            if (sendModel != null) {
                                // A status of "1" turns a box on; any other value leaves it as it
                                // is, so this code never unchecks a box. It assumes getData() and
                                // getInfo() are non-null.
                                if ("1".equals(sendModel.getData().getInfo().getSend_sms_status())){
                                    idCheckSms.setChecked(true);
                                }
                                if ("1".equals(sendModel.getData().getInfo().getSend_wechat_status())){
                                    idCheckVx.setChecked(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

    }

    @Override
    public void setUiBeforShow() {
        idTvNoW.setText("现有积分：" + nowPoints);
        idTvUse.setText("使用积分：" + usePoints);
        String giftName = "";
        // Builds one "name(price*qty)," entry per gift. For example, Pen at 10 points ×2 and Cup
        // at 5 ×1 give "Pen(10*2),Cup(5*1),".
        for (String keys : map.keySet()) {
            IntegralGoodListModel integralGoodListModel = map.get(keys);
            giftName = giftName + integralGoodListModel.getGift_name() + "(" + integralGoodListModel.getPoints_price() + "*"
                    + integralGoodListModel.getBuy_num() + ")" + ",";
        }
        // Removes the trailing comma. The map must hold at least one gift, since substring(0, -1)
        // on an empty string throws.
        giftName = giftName.substring(0, giftName.length() - 1);
        idTvContent.setText("兑换礼品：" + giftName);
        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exchange itself happens in the caller's callback; the dialog closes right
                // after, without waiting for a result.
                dialogPayInterface.payMoney();
                dismiss();
            }
        });
        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //纸小票打印复选框
        idCheckPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved as soon as the box changes, so the choice is kept for the next time the
                // dialog opens.
                PreferencesUtils.putBoolean(getContext(), "POINTS_DAYING", isChecked);
            }
        });
        //短信推送复选框
        idCheckSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveSendStatus("send_sms", isChecked, idCheckSms);
            }
        });
        //微信推送复选框
        idCheckVx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveSendStatus("send_wechat", isChecked, idCheckVx);
            }
        });
    }

    /**
     * Posts one push setting: send_type is "send_sms" or "send_wechat", send_status is "1" or "0",
     * and idCheck is the box to adjust from the result.
     */
    private void saveSendStatus(String message_type, boolean ischecked, CheckBox idCheck) {
        // Skips the request when the change came from the revert in onError.
        if (revertingSend) {
            return;
        }
        HttpRequest.postUrl(Api.SAVE_SEND_STATUS)
                .addParams("send_status", ischecked ? "1" : "0")
                .addParams("send_type",message_type)
                .addParams("send_view","Points")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        boolean cs = Utils.checkCode(response);
                        if (!cs) {
                            // A rejected save leaves the box unchecked, whatever value was sent.
                            idCheck.setChecked(false);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Reverts only if the box still shows the value that was sent. If the user
                        // sent true and has already unchecked the box again, it is left alone.
                        if (idCheck.isChecked() == ischecked) {
                            revertingSend = true;
                            idCheck.setChecked(!ischecked);
                            revertingSend = false;
                        }
                    }
                });

    }
}
