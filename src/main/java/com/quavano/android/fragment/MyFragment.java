/*
 * The 我的 tab. onCreateView builds its title bar, finds its two text views and sends every entry's
 * click to onClick, which switches on the view id. refresh() fills the employee name from
 * BaseApplication and asks STORE_INFO for the store name. Shift handover and logout each go to the
 * server first, with a progress dialog shown until the answer or error arrives, and only act on a
 * successful answer.
 */
package com.quavano.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.lanya.LanyaSetting;
import com.quavano.android.activity.lanya.StoreInfoActivity;
import com.quavano.android.activity.login.LoginActivity;
import com.quavano.android.activity.login.ShiftActivity;
import com.quavano.android.activity.login.UpdatePassActivity;
import com.quavano.android.activity.operation.MyOrderListActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.DialogPayInterface;
import com.quavano.android.model.StoreInfoModel;
import com.quavano.android.model.login.ShiftModel;
import com.quavano.android.model.login.UserInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.MyOutDialog;

/**
 * 我的 (tab 4): the logged-in employee and the store name, and the entries to the screens only
 * this tab starts: store info, printer settings, shift handover (after SHIFT_INFO has filled
 * BaseApplication.shiftModel), password change, my orders, and logging out.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These are null until onCreateView runs, and refresh() uses that to skip work while the views
     * are missing.
     */
    private TextView idTvEmployeeName;
    private TextView idTvStoreName;

    /**
     * One Gson is shared by all the response callbacks.
     */
    private Gson gson = new Gson();

    public MyFragment() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView inflates getContentViewId(), here fragment_my.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        new TitleBuilder(view).setTitleText("我的");
        idTvEmployeeName = view.findViewById(R.id.id_tv_employee_name);
        idTvStoreName = view.findViewById(R.id.id_tv_store_name);
        view.findViewById(R.id.id_llayout_store_info).setOnClickListener(this);
        view.findViewById(R.id.id_llayout_lanya).setOnClickListener(this);
        view.findViewById(R.id.id_llayout_shift).setOnClickListener(this);
        view.findViewById(R.id.id_llayout_update_pass).setOnClickListener(this);
        view.findViewById(R.id.id_llayout_my_order).setOnClickListener(this);
        // The logout entry is a TextView, and it uses the same onClick as the five layout rows.
        view.findViewById(R.id.id_tv_out).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load happens once the views exist.
        refresh();
    }

    /**
     * Shows the employee again and reloads the store name (it may have been renamed meanwhile).
     */
    public void refresh() {
        // refresh() is public, so it can be called before the views are built.
        if (idTvEmployeeName == null) {
            return;
        }
        UserInfoModel.DataBean.StoreEmployeeInfoBean userInfo = BaseApplication.getUserInfo();
        // With no user info, the name is left blank.
        idTvEmployeeName.setText(userInfo != null ? "" + userInfo.getEmployee_name() : "");
        getStoreInfo();
    }

    private void getStoreInfo() {
        // The request is asynchronous and the name shows up only when the answer comes back; on an
        // error the old text stays.
        HttpRequest.postUrl(Api.STORE_INFO).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // The fragment may have lost its views by the time the answer arrives.
                if (idTvStoreName == null || !isAdded()) {
                    return;
                }
                if (Utils.checkCode(response)) {
                    StoreInfoModel storeInfoModel = gson.fromJson(response, StoreInfoModel.class);
                    idTvStoreName.setText("" + storeInfoModel.getData().getInfo().getStore_name());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.id_llayout_store_info:
                intent2Activity(StoreInfoActivity.class);
                break;
            case R.id.id_llayout_lanya:
                intent2Activity(LanyaSetting.class);
                break;
            case R.id.id_llayout_shift:
                getShiftInfo();
                break;
            case R.id.id_llayout_update_pass:
                intent2Activity(UpdatePassActivity.class);
                break;
            case R.id.id_llayout_my_order:
                intent2Activity(MyOrderListActivity.class);
                break;
            case R.id.id_tv_out:
                // Logout starts only from the dialog's payMoney callback, when the user confirms.
                new MyOutDialog(mAc, new DialogPayInterface() {
                    @Override
                    public void payMoney() {
                        loginOut();
                    }
                }).show();
                break;
        }
    }

    /**
     * 交班信息: ShiftActivity reads the answer from BaseApplication.shiftModel, so it opens only
     * after the answer has been stored there.
     */
    private void getShiftInfo() {
        // Both the answer and the error path dismiss this dialog.
        showProgressDialog();
        HttpRequest.postUrl(Api.SHIFT_INFO).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                if (Utils.checkCode(mAc, response)) {
                    ShiftModel shiftModel = gson.fromJson(response, ShiftModel.class);
                    // An answer missing its data or info opens nothing and shows no message.
                    if (shiftModel != null && shiftModel.getData() != null && shiftModel.getData().getInfo() != null) {
                        BaseApplication.shiftModel = shiftModel;
                        intent2Activity(ShiftActivity.class);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(getString(R.string.http_error));
            }
        });
    }

    /**
     * 退出登录: once the server has ended the session, the session data is cleared, every open
     * screen is closed and the login screen opens.
     */
    private void loginOut() {
        showProgressDialog();
        HttpRequest.postUrl(Api.LOGIN_OUT).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                if (Utils.checkCode(mAc, response)) {
                    // The session data is cleared first, then exit() finishes every tracked
                    // activity, the host included, and LoginActivity is started from the finishing
                    // host. The cast requires the host to be a BaseActivity.
                    Utils.cleanBaseApplication();
                    ((BaseActivity) mAc).exit();
                    mAc.startActivity(new Intent(mAc, LoginActivity.class));
                }
            }

            @Override
            public void onError(Exception e) {
                // On failure the session and the open screens are kept.
                dismissProgressDialog();
                showToast("退出失败");
            }
        });
    }
}
