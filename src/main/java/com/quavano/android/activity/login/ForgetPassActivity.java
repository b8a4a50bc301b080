/*
 * First step of password recovery, where the user enters a login account, a phone number and a
 * verification code. Tapping id_tv_time checks the account and phone, then posts them to
 * ACCOUNT_PASSWORD_CHECK and, on an accepted reply, opens ForgetCodeDialog with the shared
 * countdown timer. Tapping next validates all three fields in a fixed order, posts them to
 * FORGET_PASSWORD_STP1, reads the recovery token from the JSON reply and passes it to
 * ForgetPassStp2Activity before finishing. View fields are filled by ButterKnife.bind in onCreate,
 * and the countdown is built right after because it needs idTvTime.
 */
package com.quavano.android.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.login.ForgetFirstStpModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.CountDownTimerUtils;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.login.ForgetCodeDialog;

public class ForgetPassActivity extends BaseActivity {


    @BindView(R.id.id_edt_zh)
    EditText idEdtZh;
    @BindView(R.id.id_tv_time)
    TextView idTvTime;
    @BindView(R.id.id_edt_phone)
    EditText idEdtPhone;
    @BindView(R.id.id_edt_code)
    EditText idEdtCode;
    @BindView(R.id.id_btn_next)
    Button idBtnNext;

    /**
     * Built once in onCreate and handed to each ForgetCodeDialog, so every dialog shares one
     * countdown drawn on idTvTime.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forger_pass);
        // Must follow setContentView; before this call every @BindView field is still null.
        ButterKnife.bind(this);
        // The back arrow in the title bar simply finishes this step.
        new TitleBuilder(mAc).setTitleText("忘记密码").setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // 60000 ms total with 1000 ms ticks gives sixty one-second steps on idTvTime.
        countDownTimerUtils = new CountDownTimerUtils(idTvTime, 60000, 1000);
    }

    /**
     * Checks run in order and stop at the first failure with its own toast; firstHttp runs only
     * when account, phone and code all pass.
     */
    private void isRight() {
        if (StringUtils.isEmpty(idEdtZh.getText().toString())) {
            showToast("请输入登录账号");
            return;
        }
        if (StringUtils.isEmpty(idEdtPhone.getText().toString())) {
            showToast("请输入手机号码");
            return;
        }
        // length() counts characters in the field, so only an entry of exactly 11 characters
        // passes; 10 or 12 characters are rejected.
        if (idEdtPhone.length() != 11) {
            showToast("请输入正确手机号码");
            return;
        }
        if (StringUtils.isEmpty(idEdtCode.getText().toString())) {
            showToast("请输入验证码");
            return;
        }
        firstHttp();
    }


    /**
     * 忘记密码第一步http请求
     */
    private void firstHttp() {
        // Sends phone, account and code as form parameters; the key names are what the server
        // reads.
        HttpRequest.postUrl(Api.FORGET_PASSWORD_STP1)
                .addParams("phone", idEdtPhone.getText().toString())
                .addParams("UserName", idEdtZh.getText().toString())
                .addParams("PhoneVerifyCode", idEdtCode.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // Only a reply that Utils.checkCode accepts is parsed with Gson into
                        // ForgetFirstStpModel.
                        if (Utils.checkCode(mAc, response)) {
                            ForgetFirstStpModel forgetFirstStpModel = new Gson().fromJson(response, ForgetFirstStpModel.class);
                            // The token from data.forget_password_token is the only value carried
                            // into step 2, and finishing removes step 1 from the back stack.
                            ForgetPassStp2Activity.actionStart(mAc, forgetFirstStpModel.getData().getForget_password_token());
                            finish();
                        }
                        // Logged whether or not the reply was accepted.
                        showLog(response);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Reached on transport failure, not on a rejected reply code.
                        showToast("请求失败，请稍后重试");
                        showLog(e.toString());
                    }
                });
    }


    /**
     * Both the next button and the code text view are routed here and told apart by id.
     */
    @OnClick({R.id.id_btn_next, R.id.id_tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_next:
                isRight();
                break;
            case R.id.id_tv_time:
                // Requesting a code needs only account and phone; the code field is not checked
                // here.
                if (StringUtils.isEmpty(idEdtZh.getText().toString()) || StringUtils.isEmpty(idEdtPhone.getText().toString())) {
                    showToast("请输入帐号，手机号码");
                    return;
                }
                // Same exact 11-character rule as isRight before any request is sent.
                if (idEdtPhone.length() == 11) {
                    check();
                } else {
                    showToast("请输入正确手机号码");
                }
                break;
        }
    }

    /**
     * Posts account and phone to ACCOUNT_PASSWORD_CHECK; the code dialog opens only after the
     * server accepts the pair.
     */
    private void check() {
        HttpRequest.postUrl(Api.ACCOUNT_PASSWORD_CHECK)
                .addParams("UserName", idEdtZh.getText().toString())
                .addParams("Phone", idEdtPhone.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            // Account and phone are read again when the reply arrives, so edits
                            // made during the request are what the dialog receives.
                            ForgetCodeDialog forgetCodeDialog = new ForgetCodeDialog(mAc, idEdtZh.getText().toString(), idEdtPhone.getText().toString(), countDownTimerUtils, "1");
                            forgetCodeDialog.show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Shown on transport failure; a rejected reply produces no toast here.
                        showToast("获取验证码失败");
                    }
                });
    }
}
