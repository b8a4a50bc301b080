/*
 * Screen for changing a member's payment password. actionStart puts a MemberHeadModel into a
 * bundle nested in the intent, and onCreate reads it back, binds views and builds the title bar
 * and member header. Two checkboxes switch their password fields between masked and plain text.
 * Tapping save checks the two entries; when they match it posts them to the update endpoint and
 * closes the screen once the response passes Utils.checkCode.
 */
package com.quavano.android.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;

public class UpdatePayPasswordActivity extends BaseActivity {

    /**
     * The first key names the bundle on the intent and the second names the model inside that
     * bundle; actionStart and onCreate must use the same pair.
     */
    public static final String MEMBER_UPDATE_PASS_BUNDLE = "MEMBER_UPDATE_PASS_BUNDLE";
    public static final String MEMBER_UPDATE_PASS_MODEL = "MEMBER_UPDATE_PASS_MODEL";

    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tvcard_number)
    TextView idTvcardNumber;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    @BindView(R.id.id_edt_new_pass)
    EditText idEdtNewPass;
    @BindView(R.id.id_check_pass)
    CheckBox idCheckPass;
    @BindView(R.id.id_edt_new_confirm_pass)
    EditText idEdtNewConfirmPass;
    @BindView(R.id.id_check_pass2)
    CheckBox idCheckPass2;

    /**
     * The model travels through putSerializable, so a copy of it reaches the new activity rather
     * than the caller's instance.
     */
    public static void actionStart(Context context, MemberHeadModel model) {
        Intent intent = new Intent(context, UpdatePayPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MEMBER_UPDATE_PASS_MODEL, model);
        intent.putExtra(MEMBER_UPDATE_PASS_BUNDLE, bundle);
        context.startActivity(intent);
    }

    private MemberHeadModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay_password);
        ButterKnife.bind(this);
        // Precondition: the activity is started through actionStart, since onCreate reads the
        // model from this bundle without a fallback.
        Bundle extra = getIntent().getBundleExtra(MEMBER_UPDATE_PASS_BUNDLE);
        model = (MemberHeadModel) extra.getSerializable(MEMBER_UPDATE_PASS_MODEL);
        // Order matters here: ButterKnife.bind fills the views and the model is read before
        // initHeadView uses both.
        initHeadView();
        initClick();
    }

    private void initClick() {
        idCheckPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the text in plain form and unchecked masks it; the second listener
                // below does the same for the confirm field.
                if (isChecked) {
                    //选择状态 显示明文--设置为可见的密码
                    idEdtNewPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //默认状态 隐藏密码
                    idEdtNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Puts the cursor at the end of the text after the display mode switch, so typing
                // continues where it left off.
                idEdtNewPass.setSelection(idEdtNewPass.length());
            }
        });

        idCheckPass2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选择状态 显示明文--设置为可见的密码
                    idEdtNewConfirmPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //默认状态 隐藏密码
                    idEdtNewConfirmPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                idEdtNewConfirmPass.setSelection(idEdtNewConfirmPass.length());
            }
        });

    }

    private void initHeadView() {
        new TitleBuilder(mAc)
                .setTitleText("修改支付密码")
                .setLeftImage(R.mipmap.ic_go_back)
                .setRightText("保存")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The empty message appears only when both fields are empty. If just one
                        // is empty the entries differ, so for example "123456" against "" falls to
                        // the mismatch message.
                        if (StringUtils.isEmpty(idEdtNewPass.getText().toString()) && StringUtils.isEmpty(idEdtNewConfirmPass.getText().toString())) {
                            showToast("还未输入密码");
                        } else {
                            if (idEdtNewPass.getText().toString().equals(idEdtNewConfirmPass.getText().toString())) {
                                // The progress dialog opened here is closed in both the success
                                // and error callbacks of initHttp.
                                showProgressDialog("请稍等，正在修改密码...");
                                initHttp();
                            } else {
                                showToast("两次密码输入不一致");
                            }
                        }
                    }
                });

        Utils.MemberHeadImg(mAc, model.getMember_avatar(), model.getMember_sex(), idImgHead);

        // The header reads, for example, "A (Gold: 001)" for name A, level Gold and card 001.
        idTvName.setText(model.getMember_name() + " (" + model.getLevel_name() + ": " + model.getCard_no() + ")");

        // The discount is divided by 10f, so a stored 85 shows as 8.5 followed by 折.
        idTvCardInfor.setText("折扣：" + model.getDiscount() / 10f + "折   " +
                "积分：" + model.getMember_points() + "   余额：" + model.getMember_price());


    }


    private void initHttp() {

        // Both entries are sent, along with the member id from the model and two fixed flag
        // values.
        HttpRequest.postUrl(Api.UPDATE_PAY_PASSWORD)
                .addParams("change_paypassword", idEdtNewPass.getText().toString())
                .addParams("change_paypasswords", idEdtNewConfirmPass.getText().toString())
                .addParams("id", model.getId())
                .addParams("is_password", "1")
                .addParams("member_from", "MemberFromAndroid")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The response is checked before the dialog is closed; if the check fails,
                        // the screen stays open with its input intact.
                        boolean isOk = Utils.checkCode(mAc, response);
                        dismissProgressDialog();
                        if (isOk) {
                            showToast("修改成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // On a request error a generic toast is shown and the screen stays open,
                        // so the user can tap save again.
                        showToast("系统异常");
                        dismissProgressDialog();
                    }
                });
    }
}
