/*
 * Shows a shift handover summary built from the ShiftModel held in BaseApplication and posts the
 * handover to the server. onCreate binds the views, fills the per-payment totals and the time
 * range, wires the two clicks and copies the employee list used by the picker. Picking a successor
 * goes through ShiftManListActivity with request code 701 and returns a name and an id. Saving
 * sends that id and the remark, and on success waits three seconds before mhandler clears app
 * state and opens the login screen.
 */
package com.quavano.android.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.login.ShiftModel;
import com.quavano.android.model.operation.EmployeeListBean;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

public class ShiftActivity extends BaseActivity {

    /**
     * Any message triggers this, and its content is never read. It clears application state,
     * dismisses the progress dialog and opens the login screen.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Utils.cleanBaseApplication();
            showToast("交班成功");
            dismissProgressDialog();
            intent2Activity(LoginActivity.class);
        }
    };

    @BindView(R.id.id_tv_turnover)
    TextView idTvTurnover;
    @BindView(R.id.id_tv_time)
    TextView idTvTime;
    @BindView(R.id.id_tv_xj)
    TextView idTvXj;
    @BindView(R.id.id_tv_bank)
    TextView idTvBank;
    @BindView(R.id.id_tv_wx)
    TextView idTvWx;
    @BindView(R.id.id_tv_zfb)
    TextView idTvZfb;
    @BindView(R.id.id_btn_shift)
    Button idBtnShift;
    @BindView(R.id.id_edt_remark)
    EditText idEdtRemark;
    @BindView(R.id.id_llayout_shift)
    LinearLayout idLlayoutShift;
    @BindView(R.id.id_tv_shift_name)
    TextView idTvShiftName;

    private ShiftModel model;
    /**
     * This starts as "0", the same id the picker gives its first "无" entry, so skipping the picker
     * and choosing that entry send the same value.
     */
    private String change_employee_id = "0";

    private ArrayList<EmployeeListBean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("交班").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The model must already be stored in BaseApplication, because initView and the list copy
        // read its nested data without null checks.
        model = BaseApplication.getShiftModel();
        initView();
        initClick();

        // The list is filled after initClick, but clicks are handled only after onCreate returns,
        // so the picker receives the full list.
        list.addAll(model.getData().getInfo().getEmployee_list());
    }

    /**
     * 点击事件
     */
    private void initClick() {
        //确定交班
        idBtnShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRight();
            }
        });
        //选择交班人
        idLlayoutShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is started for a result with request code 701 and this activity as
                // context, and its choice arrives in onActivityResult.
                ShiftManListActivity.actionStart(mAc, list);
            }
        });
    }

    /**
     * 检验
     */
    private void isRight() {
        // The dialog opens before the request and is dismissed when the request fails or in mhandler.
        showProgressDialog("交班中...");
        initHttp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed choice from the picker updates the label and the id; backing out keeps
        // the previous selection.
        if (resultCode == RESULT_OK
                && requestCode == 701) {

            String text = data.getStringExtra(ShiftManListActivity.SHIFT_NAME);
            idTvShiftName.setText(text);
            change_employee_id = data.getStringExtra(ShiftManListActivity.SHIFT_ID);
        }
    }

    /**
     * 网路请求
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.SHIFT_SAVE)
                .addParams("change_employee_id", change_employee_id)
                .addParams("remark", idEdtRemark.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // On success the first dialog is replaced by a second one that stays up
                        // for the 3000 ms delay, after which mhandler dismisses it and leaves. On
                        // a failed code the dialog simply closes and the user can try again.
                        if (Utils.checkCode(mAc, response)) {
                            dismissProgressDialog();
                            showProgressDialog("交班成功，稍后退出界面!");
                            mhandler.sendMessageDelayed(new Message(), 3000);
                        } else {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        dismissProgressDialog();
                        showToast(R.string.http_error);
                    }
                });
    }

    /**
     * 加载数据
     */
    private void initView() {

        // Each payment row shows the amount and the order count; for example, price 12.5 and num 3
        // give "12.5 元 / 3笔".
        idTvBank.setText(model.getData().getInfo().getPrice_list().getBank().getOrder_price() + " 元 / " + model.getData().getInfo().getPrice_list().getBank().getOrder_num() + "笔");

        idTvXj.setText(model.getData().getInfo().getPrice_list().getCash().getOrder_price() + " 元 / " + model.getData().getInfo().getPrice_list().getCash().getOrder_num() + "笔");

        idTvWx.setText(model.getData().getInfo().getPrice_list().getWechat().getOrder_price() + " 元 / " + model.getData().getInfo().getPrice_list().getWechat().getOrder_num() + "笔");

        idTvZfb.setText(model.getData().getInfo().getPrice_list().getAlipay().getOrder_price() + " 元 / " + model.getData().getInfo().getPrice_list().getAlipay().getOrder_num() + "笔");

        idTvTurnover.setText(model.getData().getInfo().getStore_turnover_price() + " 元 / " + model.getData().getInfo().getTotle_order_num() + "笔");

        // The range ends at the device's current time in yyyy-MM-dd HH:mm:ss form, so it shows
        // when the screen was opened rather than when the handover is sent.
        idTvTime.setText("时间段：" + model.getData().getInfo().getStart_time() + "至" + Utils.convDate2Str(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss"));

    }
}
