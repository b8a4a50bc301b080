/*
 * Lets the user type a free-form recharge amount and a bonus amount, then hands both back to the
 * host activity as a result. Views are bound in onCreateView, set up in onActivityCreated and
 * unbound in onDestroyView, so the two fields are usable only between those calls. Both inputs get
 * a MoneyTextWatcher, and the bonus field is editable only for a super user or when the pay
 * settings allow it. The confirm button writes the same PAY_TYPE_ extras the list-based recharge
 * fragments write, with id "0" and an empty rule.
 */
package com.quavano.android.fragment.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.utils.MoneyTextWatcher;

public class FreeRechargeFragment extends BaseFragment {
    public static final String RECHARGE_TYPE = "RECHARGE_TYPE";
    @BindView(R.id.id_edt_recharge_money)
    EditText idEdtRechargeMoney;
    @BindView(R.id.id_edt_give_money)
    EditText idEdtGiveMoney;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_free_recharge;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //返回的View,这里使用ButterKnife进行绑定,同时返回值给unbinder
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //断开View的绑定
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Moves the cursor after any preset text so that typing appends to it.
        idEdtGiveMoney.setSelection(idEdtGiveMoney.length());
        idEdtRechargeMoney.setSelection(idEdtRechargeMoney.length());
        idEdtRechargeMoney.addTextChangedListener(new MoneyTextWatcher(idEdtRechargeMoney));
        idEdtGiveMoney.addTextChangedListener(new MoneyTextWatcher(idEdtGiveMoney));
        // Editing the bonus is allowed when the app rule marks a super user or the pay info field
        // equals the string "1"; any other value locks the field.
        if (BaseApplication.getAppRuleModel().isIs_super() || BaseApplication.getPayModel().getData().getInfo().getIs_edit_free_price().equals("1")) {
            idEdtGiveMoney.setFocusableInTouchMode(true);
        } else {
            idEdtGiveMoney.setFocusableInTouchMode(false);
            // With touch focus off, a tap does not start editing, so this listener shows a toast
            // saying the bonus can only be changed from the computer side.
            idEdtGiveMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("无修改赠送金额权限，请前往电脑端修改");
                }
            });
        }

    }

    @OnClick(R.id.id_btn_confirm)
    public void onViewClicked() {
        // Both fields must be non-empty; otherwise a toast asks for an amount and the activity
        // stays open.
        if (!StringUtils.isEmpty(idEdtRechargeMoney.getText().toString()) && !StringUtils.isEmpty(idEdtGiveMoney.getText().toString())) {
            Intent intent = new Intent();
            intent.putExtra("PAY_TYPE_ID", "0");
            intent.putExtra("PAY_TYPE_MONEY", idEdtRechargeMoney.getText().toString());
            intent.putExtra("PAY_TYPE_GIVE_MONEY", idEdtGiveMoney.getText().toString());
            intent.putExtra("PAY_TYPE_NAME", "随意充值");
            intent.putExtra("PAY_TYPE_RULE", "");
            intent.putExtra("PAY_TYPE_IS_TRUE", true);
            // The total is summed as BigDecimal before it becomes a double, so "0.1" plus "0.2"
            // gives 0.3 rather than 0.30000000000000004. The string form always has a decimal
            // point: "100" plus "20" is sent as "120.0".
            double totle = new BigDecimal(idEdtRechargeMoney.getText().toString()).add(new BigDecimal(idEdtGiveMoney.getText().toString())).doubleValue();
            intent.putExtra("PAY_TYPE_ALL_MONEY", totle+"");
            // The caller reads the PAY_TYPE_ extras from this result; finish returns control to it
            // at once.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            showToast("还未填写金额");
        }
    }
}
