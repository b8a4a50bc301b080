/*
 * Lets the logged-in employee change their password. Each of the three entry fields has a checkbox
 * that switches it between plain and masked display. Save runs its checks in order and stops at
 * the first failure with a toast. When all checks pass and user info is available, it posts the
 * employee id with the old password and both copies of the new one, and on a successful response
 * code shows a toast and closes.
 */
package com.quavano.android.activity.login;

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

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.login.UserInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;

public class UpdatePassActivity extends BaseActivity {

    @BindView(R.id.id_edt_old_pass)
    EditText idEdtOldPass;
    @BindView(R.id.id_edt_new_pass)
    EditText idEdtNewPass;
    @BindView(R.id.id_edt_new_pass_2)
    EditText idEdtNewPass2;
    @BindView(R.id.id_btn_save)
    Button idBtnSave;
    @BindView(R.id.id_check_pass)
    CheckBox idCheckPass;
    @BindView(R.id.id_check_pass2)
    CheckBox idCheckPass2;
    @BindView(R.id.id_check_pass3)
    CheckBox idCheckPass3;

    /**
     * Read in onCreate and read again on save while null. If it is still null, save only
     * refreshes user info and sends nothing.
     */
    private UserInfoModel.DataBean.StoreEmployeeInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pass);
        ButterKnife.bind(this);
        userInfo = BaseApplication.getUserInfo();
        new TitleBuilder(mAc).setTitleText("修改密码").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Save is wired separately from initClick; both run in onCreate after binding, so the
        // fields they use are already set.
        idBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRight();
            }
        });
        initClick();
    }

    /**
     * 点击事件
     */
    private void initClick() {

        // The three listeners differ only in the field they act on. Showing uses
        // HideReturnsTransformationMethod, which leaves the text readable, while hiding masks each
        // character.
        idCheckPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    idEdtOldPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    idEdtOldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method redraws the text, and this call puts the
                // cursor back after the last character so typing continues at the end.
                idEdtOldPass.setSelection(idEdtOldPass.length());//光标移到最后
            }
        });

        idCheckPass2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    idEdtNewPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    idEdtNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                idEdtNewPass.setSelection(idEdtNewPass.length());//光标移到最后
            }
        });

        idCheckPass3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    idEdtNewPass2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    idEdtNewPass2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                idEdtNewPass2.setSelection(idEdtNewPass2.length());//光标移到最后
            }
        });
    }

    /**
     * 检验数据
     */
    private void isRight() {
        // The checks run in this order, so with the old password filled in and both new fields
        // empty, only the missing new password is reported.
        if (StringUtils.isEmpty(idEdtOldPass.getText().toString())) {
            showToast("还未输入原密码");
            return;
        }
        if (StringUtils.isEmpty(idEdtNewPass.getText().toString())) {
            showToast("还未输入新密码");
            return;
        }
        if (StringUtils.isEmpty(idEdtNewPass2.getText().toString())) {
            showToast("还未输入确认密码");
            return;
        }
        // This is an exact string comparison, so "abc" and "abc " differ and a trailing space
        // counts as a mismatch.
        if (!idEdtNewPass.getText().toString().equals(idEdtNewPass2.getText().toString())) {
            showToast("两次密码输入不一致");
            return;
        }
        if (userInfo == null) {
            userInfo = BaseApplication.getUserInfo();
        }
        if (userInfo != null) {
            initHttp();
        } else {
            Utils.RefreshUserInfo();
        }
    }

    /**
     * 网路请求
     */
    private void initHttp() {
        // Both new fields are sent, as n_password and n_passwords, even though they were checked
        // equal above. employee_id comes from userInfo, which isRight has made non-null before
        // calling here.
        HttpRequest.postUrl(Api.UPDATE_PASSWORD).addParams("employee_id", userInfo.getId()).addParams("y_password", idEdtOldPass.getText().toString()).addParams("n_password", idEdtNewPass.getText().toString()).addParams("n_passwords", idEdtNewPass2.getText().toString()).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // On a failed code the screen stays open with the entered values, so the user can
                // correct them and save again.
                if (Utils.checkCode(mAc, response)) {
                    showToast("密码修改成功");
                    finish();
                }
            }

            @Override
            public void onError(Exception e) {
                // A network failure only shows a toast, and the fields keep their input.
                showToast(R.string.http_error);
            }
        });
    }
}
