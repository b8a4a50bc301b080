/*
 * Asks for a member's payment password and hands it to the caller through
 * DialogMemberPayInterface.passPay. A checkbox switches the field between masked and plain text.
 * An empty password gets a toast and keeps the dialog open. A non-empty one is passed on and the
 * dialog closes. No request is made here; checking the password is left to the callback.
 */
package com.quavano.android.view.dialog.member;

import android.content.Context;
import android.graphics.Color;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.interfaces.DialogMemberPayInterface;
import com.quavano.android.view.MyToast;

/**
 * 会员支付密码
 */

public class MemberPassDialog extends BaseDialog<MemberPassDialog> {
    ImageView idImgClose;
    TextView idTvRight;
    private TextView idTvTitle;
    EditText idEdtTypeName;
    private CheckBox idCheckPass;
    private Context context;
    private DialogMemberPayInterface dialogMemberPayInterface;

    /**
     * The callback receives the typed password when the user confirms.
     */
    public MemberPassDialog(Context context, DialogMemberPayInterface dialogMemberPayInterface) {
        super(context);
        this.context = context;
        this.dialogMemberPayInterface = dialogMemberPayInterface;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_member_pay, null);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        idTvRight = inflate.findViewById(R.id.id_tv_right);
        idEdtTypeName = inflate.findViewById(R.id.id_edt_type_name);
        idCheckPass = inflate.findViewById(R.id.id_check_pass);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; no length or format is checked.
                if (!StringUtils.isEmpty(idEdtTypeName.getText().toString())) {
                    // Hands over the raw text, then dismisses without waiting for the payment
                    // result.
                    dialogMemberPayInterface.passPay(idEdtTypeName.getText().toString());
                    dismiss();
                } else {
                    MyToast.showShortToast(context, "还未输入支付密码!");
                }
            }
        });
        idCheckPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password in plain text; unchecked masks it again.
                if (isChecked) {
                    idEdtTypeName.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    idEdtTypeName.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }
}
