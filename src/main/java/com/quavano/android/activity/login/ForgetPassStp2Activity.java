/*
 * Second step of password recovery: receives the recovery token as an intent extra, takes the new
 * password twice, and lets each checkbox show or hide its own field. Next validates that both
 * fields are filled and equal, then posts the token and both passwords to FORGET_PASSWORD_STP2. An
 * accepted reply opens ForgetPassStp3Activity and finishes this screen; a transport failure shows
 * a toast. Callers should start it through actionStart so the token extra is present.
 */
package com.quavano.android.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;

/**
 * 找回密码第二步
 */
public class ForgetPassStp2Activity extends BaseActivity {
    /**
     * Extra key shared by actionStart when writing and onCreate when reading the token.
     */
    public static final String FORGET_PASSWORD_TOKEN = "FORGET_PASSWORD_TOKEN";
    @BindView(R.id.id_edt_pass1)
    EditText idEdtPass1;
    @BindView(R.id.id_edt_pass2)
    EditText idEdtPass2;
    @BindView(R.id.id_btn_next)
    Button idBtnNext;
    @BindView(R.id.id_check_pass)
    CheckBox idCheckPass;
    @BindView(R.id.id_check_pass2)
    CheckBox idCheckPass2;

    /**
     * Replaced in onCreate by getStringExtra, which returns null when the extra is absent, so this
     * can end up null rather than empty.
     */
    private String forget_password_token = "";


    /**
     * 启动Activity
     *
     * @param context
     */
    public static void actionStart(Context context, String forget_password_token) {
        // Puts the token under FORGET_PASSWORD_TOKEN; ForgetPassActivity calls this with the token
        // from its step-1 reply.
        Intent intent = new Intent(context, ForgetPassStp2Activity.class);
        intent.putExtra(FORGET_PASSWORD_TOKEN, forget_password_token);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forger_pass_stp2);
        ButterKnife.bind(this);
        // Read after binding; the token is only used later in initHttp.
        forget_password_token = getIntent().getStringExtra(FORGET_PASSWORD_TOKEN);
        new TitleBuilder(mAc).setTitleText("忘记密码").setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Listeners are attached after bind because they reference the bound checkboxes and
        // fields.
        initClick();
    }

    /**
     * Empty check comes first, so two empty fields report emptiness rather than a mismatch;
     * initHttp runs only when both checks pass.
     */
    private void isRight() {
        if (StringUtils.isEmpty(idEdtPass1.getText().toString()) || StringUtils.isEmpty(idEdtPass2.getText().toString())) {
            showToast("密码不能为空");
            return;
        }
        // Exact string comparison, so case or a trailing space counts as a mismatch, e.g. "abc"
        // versus "abc ".
        if (!idEdtPass1.getText().toString().equals(idEdtPass2.getText().toString())) {
            showToast("两次密码不一致");
            return;
        }
        initHttp();
    }

    /**
     * Each checkbox affects only its own field, so the two fields can be shown or hidden
     * independently.
     */
    private void initClick() {
        idCheckPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Checked shows plain text; unchecked switches back to masked dots.
                    idEdtPass1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    idEdtPass1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //切换之后，光标将会在输入框的之前，因此通过如下代码来处理光标
                idEdtPass1.setSelection(idEdtPass1.length());
            }
        });
        idCheckPass2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    idEdtPass2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    idEdtPass2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //切换之后，光标将会在输入框的之前，因此通过如下代码来处理光标
                idEdtPass2.setSelection(idEdtPass2.length());
            }
        });
    }

    /**
     * 忘记密码第二步http请求
     */
    private void initHttp() {
        // Both entries are sent even though they were already checked equal locally.
        HttpRequest.postUrl(Api.FORGET_PASSWORD_STP2)
                .addParams("forget_password_token", forget_password_token)
                .addParams("NewsPassword", idEdtPass1.getText().toString())
                .addParams("cNewsPassword", idEdtPass2.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            // Step 3 receives no data; finishing removes step 2 so back does not
                            // return here.
                            intent2Activity(ForgetPassStp3Activity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Only transport failures reach here; rejected replies leave the user on
                        // this screen.
                        showToast(R.string.http_error);

                    }
                });

    }

    /**
     * Only the next button is routed here.
     */
    @OnClick(R.id.id_btn_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_next:
                isRight();
                break;
        }
    }
}
