/*
 * Runs the sign-in screen and the chain of requests that follows a successful login. Pressing
 * login checks that both fields are non-empty, shows a progress dialog and posts the credentials.
 * On success it stores the token and the entered credentials, then fetches the user info, then the
 * app rules, and the last step opens MainActivity. Each of those later steps starts only after the
 * previous response passes checkCodeNoLogin, and every failure path dismisses the progress dialog.
 * On creation the screen also records the app's version code, starts an update check and pre-fills
 * the fields from saved preferences.
 */
package com.quavano.android.activity.login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fenlaza.util.PreferencesUtils;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.CodeMsgBean;
import com.quavano.android.model.login.LoginModel;
import com.quavano.android.model.login.UserInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.StatusBarUtil;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.NoTimeDialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.id_edt_username)
    EditText idEdtUsername;
    @BindView(R.id.id_edt_password)
    EditText idEdtPassword;
    @BindView(R.id.id_btn_login)
    Button idBtnLogin;
    @BindView(R.id.id_check_pass)
    CheckBox idCheckPass;
    @BindView(R.id.id_webView)
    WebView idWebView;
    public static final String USERNAME = "USERNAME";
    public static final String PASSWORD = "PASSWORD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch only brought an existing task to the front, this new instance finishes
        // at once and skips the rest of setup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        StatusBarUtil.setStatusBarTranslucent(this,false);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // The version code is kept in BaseApplication.APP_CODE; if the package lookup fails,
            // that field keeps its previous value and setup continues.
            packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            BaseApplication.APP_CODE = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        idEdtPassword.setSelection(idEdtPassword.length());
        idEdtUsername.setSelection(idEdtUsername.length());
        UpdateBuilder.create().check();//版本更新

        // Checked shows the password in plain text and unchecked masks it again; the text itself
        // does not change.
        idCheckPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //设置EditText文本为可见的
                    idEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置EditText文本为隐藏的
                    idEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换后将EditText光标置于末尾
                CharSequence charSequence = idEdtPassword.getText();
                idEdtPassword.setSelection(charSequence.length());
            }
        });
        String userName = PreferencesUtils.getString(mAc, USERNAME);
        String password = PreferencesUtils.getString(mAc, PASSWORD);
        // Saved credentials are restored only when both are present; if either is empty, both
        // fields keep what the layout gave them.
        if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(password)){
            idEdtPassword.setText(password);
            idEdtUsername.setText(userName);
        }
        // Repeated after restoring, so the cursor sits at the end of the pre-filled text rather
        // than at position 0.
        idEdtUsername.setSelection(idEdtUsername.length());
        idEdtPassword.setSelection(idEdtPassword.length());
    }

    private void initHttp() {
        HttpRequest.postUrl(Api.LOGIN_URL)
                .addParams("UserName", idEdtUsername.getText().toString())
                .addParams("Password", idEdtPassword.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before the code is checked, so it closes on
                        // every outcome, including success while user info and app rules are still
                        // loading.
                        dismissProgressDialog();
                        Gson gson = new Gson();
                        CodeMsgBean model = gson.fromJson(response, CodeMsgBean.class);
                        // Code 0 is a rejection shown as a toast, code 2 opens NoTimeDialog with
                        // the server message, and any other code counts as a successful login.
                        if (model.getCode()==0){
                            showToast(model.getMessage());
                        }else if (model.getCode()==2){
                            new NoTimeDialog(mAc,model.getMessage()).show();
                        }else {
                            // String concatenation turns a null token into the text "null" instead
                            // of throwing.
                            String tokenStr = "" + gson.fromJson(response, LoginModel.class).getData().getToken();
                            BaseApplication.getInstance();
                            BaseApplication.token = tokenStr;
                            // The entered username and password go to preferences under USERNAME
                            // and PASSWORD, and onCreate reads them back on the next launch.
                            PreferencesUtils.putString(mAc,USERNAME,idEdtUsername.getText().toString());
                            PreferencesUtils.putString(mAc,PASSWORD,idEdtPassword.getText().toString());
                            //登录成功，立即获取用户信息
                            initMyInfo();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        dismissProgressDialog();
                        showToast("登录失败");
                    }
                });
    }

    private void initMyInfo() {
        HttpRequest.postUrl(Api.INIT_USER_INFO).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // checkCodeNoLogin gates the next step; on failure the chain stops here and
                // MainActivity is never started.
                if (Utils.checkCodeNoLogin(mAc,response)){
                    UserInfoModel userInfoModel = new Gson().fromJson(response, UserInfoModel.class);
                    BaseApplication.userInfo = userInfoModel.getData().getStoreEmployeeInfo();
                    getAppRule();
                }else{
                    dismissProgressDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
            }
        });
    }

    @OnClick({R.id.id_tv_forget, R.id.id_btn_register, R.id.id_btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_forget:
                intent2Activity(ForgetPassActivity.class);
                break;
            case R.id.id_btn_register:
                intent2Activity(RegisterActivity.class);
                break;
            case R.id.id_btn_login:
                if (StringUtils.isEmpty(idEdtUsername.getText().toString())){
                    showToast("请输入帐号");
                }else if (StringUtils.isEmpty(idEdtPassword.getText().toString())){
                    showToast("请输入密码");
                }else{
                    showProgressDialog("请稍等，正在登录中!");
                    initHttp();
                }
                break;
        }
    }

    private void getAppRule() {
        HttpRequest.postUrl(Api.APP_RULE).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCodeNoLogin(mAc,response)){
                    AppRuleModel appRuleModel = new Gson().fromJson(response, AppRuleModel.class);
                    BaseApplication.appRuleModel = appRuleModel.getData().getInfo();
                    // MainActivity starts only after both the user info and the app rules are
                    // stored in BaseApplication; this activity does not finish here.
                    Intent intent = new Intent(mAc, MainActivity.class);
                    startActivity(intent);
                }
                // Dismissed on both outcomes, after MainActivity has been launched when the code
                // passes.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
            }
        });
    }


}
