/*
 * Drives account registration: the user enters an account, password, phone and SMS code, picks an
 * industry and accepts the privacy terms, and the form is then posted to the register API. While
 * the account field is edited, a delayed check asks the server whether the name is free and stores
 * the answer in ifCheck. That flag gates both opening the code dialog and submitting the form. The
 * industry comes back from IndustryActivity under request code 601 and fills industry_code. After
 * a successful registration the screen shows a toast and finishes.
 */
package com.quavano.android.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.activity.web.WebActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.constants.Web;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.CountDownTimerUtils;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.login.ForgetCodeDialog;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.id_edt_zh)
    EditText idEdtZh;
    @BindView(R.id.id_edt_phone)
    EditText idEdtPhone;
    @BindView(R.id.id_edt_pass1)
    EditText idEdtPass1;
    @BindView(R.id.id_check_pass)
    CheckBox idCheckPass;
    @BindView(R.id.id_edt_code)
    EditText idEdtCode;
    @BindView(R.id.id_tv_time)
    TextView idTvTime;
    @BindView(R.id.id_btn_next)
    Button idBtnNext;
    @BindView(R.id.id_tv_go_login)
    TextView idTvGoLogin;
    @BindView(R.id.id_tv_agreement)
    TextView idTvAgreement;
    private CountDownTimerUtils countDownTimerUtils;
    @BindView(R.id.id_checkbox)
    CheckBox idCheckbox;
    @BindView(R.id.id_tv_industry)
    TextView idTvIndustry;
    @BindView(R.id.id_llayout_hy)
    LinearLayout idLlayoutHy;
    /**
     * Empty until an industry is picked; isRight refuses to submit while it is empty.
     */
    private String industry_code = "";

    /**
     * Latest account text captured by the text watcher; checkUserName sends this value, not the
     * field's current text.
     */
    private String userName = "";
    private Runnable CheckUser = new Runnable() {
        @Override
        public void run() {
            checkUserName();
        }
    };

    /**
     * Asks the server whether userName can be registered. A passing code sets ifCheck to true, and
     * a failing code or a network error sets it to false.
     */
    private void checkUserName() {
        HttpRequest.postUrl(Api.ACCOUNT_PASSWORD_CHECK)
                .addParams("UserName", userName)
                .addParams("type", "Register")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        ifCheck = Utils.checkCode(mAc, response);
                    }

                    @Override
                    public void onError(Exception e) {
                        ifCheck = false;
                    }
                });
    }

    /**
     * Main-thread handler used only to delay and cancel CheckUser.
     */
    private Handler handler = new Handler();
    /**
     * True only after the server has accepted the current account name. Every edit resets it to
     * false, so while a check is still in flight the account reads as taken.
     */
    private boolean ifCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        new TitleBuilder(mAc)
                .setTitleText("免费注册")
                .setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
        ;
        // One timer tied to the resend label is created here and passed to each ForgetCodeDialog
        // the screen opens.
        countDownTimerUtils = new CountDownTimerUtils(idTvTime, 60000L, 1000);

        idTvGoLogin.setText(Html.fromHtml("<font color='#fff7c1a'>" + "已有账号立即登录</font>"));

        initClick();
    }

    private void initClick() {
        //监听CheckBox事件改变输入框明暗文
        idCheckPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    //选择状态 显示明文--设置为可见的密码
                    idEdtPass1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //默认状态 隐藏密码
                    idEdtPass1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换后将EditText光标置于末尾
                CharSequence charSequence = idEdtPass1.getText();
                idEdtPass1.setSelection(charSequence.length());
            }
        });

        idEdtZh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending check, records the text and clears ifCheck, and if
                // the text is non-empty it schedules a new check 1000 ms later. Typing "abc"
                // quickly queues and cancels two checks, so only one request for "abc" goes out, a
                // second after the last key.
                if (CheckUser != null) {
                    handler.removeCallbacks(CheckUser);
                }
                userName = s.toString();
                ifCheck = false;
                if (!StringUtils.isEmpty(userName)) {
                    handler.postDelayed(CheckUser, 1000);
                }
            }
        });
    }

    @OnClick({R.id.id_tv_go_login, R.id.id_tv_time, R.id.id_btn_next,R.id.id_llayout_hy,R.id.id_tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_go_login:
                finish();
                break;
            case R.id.id_tv_time:
                // The code dialog opens only when the account and an 11-character phone are filled
                // in and the account is confirmed free; a pending or failed name check shows the
                // account-taken message.
                if (StringUtils.isEmpty(idEdtZh.getText().toString()) || StringUtils.isEmpty(idEdtPhone.getText().toString())) {
                    showToast("请输入帐号,手机号码");
                } else if (idEdtPhone.length() != 11) {
                    showToast("请输入正确手机号码");
                } else if (ifCheck) {
                    new ForgetCodeDialog(mAc, idEdtZh.getText().toString(), idEdtPhone.getText().toString(), countDownTimerUtils, "").show();
                } else {
                    showToast("此账号已被占用，请更换");
                }
                break;
            case R.id.id_btn_next:
                isRight();
                break;
            case R.id.id_llayout_hy:
                // 601 is the request code that onActivityResult matches to read the selected
                // industry.
                startActivityForResult(new Intent(mAc, IndustryActivity.class), 601);
                break;
            case R.id.id_tv_agreement:
                WebActivity.actionStart(mAc, Web.PRIVACY_CLAUSE);
                break;
        }
    }

    private void isRight() {
        // Checks in a fixed order and reports only the first problem: account, password, phone
        // present, phone exactly 11 characters, code, industry, then the agreement box. For
        // example, an empty password together with a 10-digit phone gives only the password toast.
        // Even when all of these pass, nothing is posted unless ifCheck is true.
        if (StringUtils.isEmpty(idEdtZh.getText().toString())) {
            showToast("请输入账号");
        } else if (StringUtils.isEmpty(idEdtPass1.getText().toString())) {
            showToast("请输入密码");
        } else if (StringUtils.isEmpty(idEdtPhone.getText().toString())) {
            showToast("请输入手机号码");
        } else if (idEdtPhone.length() != 11) {
            showToast("请输入正确手机号码");
        } else if (StringUtils.isEmpty(idEdtCode.getText().toString())) {
            showToast("请输入验证码");
        } else if (StringUtils.isEmpty(industry_code)){
            showToast("请选择一个行业");
        } else if (!idCheckbox.isChecked()){
            showToast("还未同意隐私条款协议");
        } else {
            if (ifCheck) {
                initHttp();
            } else {
                showToast("此账号已被占用，请更换");
            }

        }
    }

    /**
     * 校验账号，通过后弹出获取验证码对话框
     */
    private void check() {
        HttpRequest.postUrl(Api.ACCOUNT_PASSWORD_CHECK)
                .addParams("type", "Register")
                .addParams("UserName", idEdtZh.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            new ForgetCodeDialog(mAc, idEdtZh.getText().toString(), idEdtPhone.getText().toString(), countDownTimerUtils, "").show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        showToast("获取验证码失败");
                    }
                });
    }

    /**
     * Posts the whole form. is_agreement is always sent as "1" because its only caller, isRight,
     * requires the box to be checked first. On a passing code the screen finishes and returns to
     * whatever launched it.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.REGISTER_URL)
                .addParams("phone", idEdtPhone.getText().toString())
                .addParams("UserName", idEdtZh.getText().toString())
                .addParams("Password", idEdtPass1.getText().toString())
                .addParams("PhoneVerifyCode", idEdtCode.getText().toString())
                .addParams("industry_code",industry_code)
                .addParams("is_agreement", "1")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            showToast("注册成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        showToast(R.string.http_error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 601 is handled; backing out of IndustryActivity leaves the
        // previous choice and industry_code unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 601) {
            final String payResult = data.getStringExtra(IndustryActivity.INDUSTRY_NAME);
            idTvIndustry.setText(payResult);
            // The text colour switches to member_info_color once an industry has been chosen.
            idTvIndustry.setTextColor(getResources().getColor(R.color.member_info_color));
            industry_code = data.getStringExtra(IndustryActivity.INDUSTRY_CODE);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending check stops a delayed CheckUser from sending a request after the
        // screen is destroyed.
        handler.removeCallbacks(CheckUser);
        super.onDestroy();
    }
}
