/*
 * Shows the member chosen earlier together with the goods that SelectedGoodsStr describes, and
 * turns them into a count-deduction order. On start it posts the member id and SelectedGoodsStr to
 * fetch the goods rows. Each row's commission area opens a JiciEmployeePopup, and the chosen
 * employees are posted back; the server's reply replaces SelectedGoodsStr. The confirm button
 * opens a dialog whose getJiciCheck callback creates the order from the current SelectedGoodsStr,
 * optionally with a repeat-consumption time, and then opens the success screen. SelectedGoodsStr
 * is the state all three requests share.
 */
package com.quavano.android.activity.operation.consumption.jici;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.operation.ReduceJiciSuccessActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.JiciConsumeDialogInterfaces;
import com.quavano.android.interfaces.PopupJiciEmployee;
import com.quavano.android.model.jici.CreateJiciStrModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.operation.AddEmployeeModel;
import com.quavano.android.model.operation.ReceivablesCreatOrderModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.operation.OperationJiciReduceDialog;
import com.quavano.android.view.popup.JiciEmployeePopup;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * Implements both callback interfaces, so the employee popup and the confirm dialog report back to
 * this activity.
 */
public class JiciOperaOrderActivity extends BaseActivity implements PopupJiciEmployee, JiciConsumeDialogInterfaces {

    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    @BindView(R.id.id_tvcard_number)
    TextView idTvcardNumber;
    @BindView(R.id.id_listview)
    ListView idListview;
    @BindView(R.id.content_view)
    LinearLayout contentView;

    /**
     * Key of the outer bundle. The member and the goods string travel inside it under the two keys
     * below.
     */
    public static final String JICI_ORDER_OPERA_BUNDLE = "JICI_ORDER_OPERA_BUNDLE";
    public static final String JICI_ORDER_OPERA_MODEL = "JICI_ORDER_OPERA_MODEL";
    public static final String JICI_STRING_STR_GOOD = "JICI_STRING_STR_GOOD";
    private MemberHeadModel model;
    /**
     * Encoded selection sent with every request here. It is replaced by the server's value after
     * each employee choice.
     */
    private String SelectedGoodsStr = "";
    private CommonAdapter<CreateJiciStrModel.DataBean.GoodsListBean> adapter;
    private ArrayList<CreateJiciStrModel.DataBean.GoodsListBean> list = new ArrayList<>();
    private Gson gson = new Gson();

    /**
     * onCreate reads the member and goods string from this nested bundle, so the activity expects
     * to be started through here. The member is stored with putSerializable.
     */
    public static void actionStart(Context context, MemberHeadModel model, String orderList) {
        Intent intent = new Intent(context, JiciOperaOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(JICI_ORDER_OPERA_MODEL, model);
        bundle.putString(JICI_STRING_STR_GOOD, orderList);
        intent.putExtra(JICI_ORDER_OPERA_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jici_opera_order);
        ButterKnife.bind(this);
        // The loading view stays up until initHttp's response switches it to content or error.
        // Retry runs the same request again.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        new TitleBuilder(mAc).setTitleText("计次消费")
                .setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        finish();
                    }
                }).setRightText("确定").setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirm button only opens the dialog. The order itself is created from
                // getJiciCheck.
                isRight();
            }
        });
        Bundle bundle = getIntent().getBundleExtra(JICI_ORDER_OPERA_BUNDLE);
        model = (MemberHeadModel) bundle.getSerializable(JICI_ORDER_OPERA_MODEL);
        SelectedGoodsStr = bundle.getString(JICI_STRING_STR_GOOD);
        // The header needs model, so it is built only after the bundle is unpacked.
        initHeadView();
        initAdapter();
        initHttp();
    }

    private void initHeadView() {
        Utils.MemberHeadImg(mAc, model.getMember_avatar(), model.getMember_sex(), idImgHead);
        idTvName.setText(model.getMember_name() + " (" + model.getLevel_name() + ": " + model.getCard_no() + ")");
        // The same float conversion as the member list: a discount of 90 shows as 9.0.
        idTvCardInfor.setText("折扣：" + (float) model.getDiscount() / 10 + "折   积分：" + model.getMember_points() + "   余额：" + model.getMember_price());
    }

    private void isRight() {
        // This activity is passed as the dialog's listener, so the dialog's answer arrives in
        // getJiciCheck.
        OperationJiciReduceDialog dialog = new OperationJiciReduceDialog(mAc, "是否确认扣次？", this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Posts the order, adding the repeat-consumption flag and the day value when again is true. If
     * the response passes checkCode, it shows the success toast, opens ReduceJiciSuccessActivity
     * with the returned tid and finishes. The progress dialog shown by getJiciCheck is dismissed
     * whether the request succeeds or fails.
     */
    private void initCreateOrder(boolean again, String day) {
        PostProcess postProcess = HttpRequest.postUrl(Api.CREATE_JICI_ORDER)
                .addParams("member_id", model.getId())
                .addParams("orderInfo[SelectedGoodsStr]", SelectedGoodsStr);
        if (again) {
            postProcess.addParams("sendConsumeInfo['ConsumeAgain']", "ConsumeAgain");
            postProcess.addParams("sendConsumeInfo['consume_again_time']", day);
        }
        postProcess.execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {
                    ReceivablesCreatOrderModel model = new Gson().fromJson(response, ReceivablesCreatOrderModel.class);
                    showToast("收款成功");
                    ReduceJiciSuccessActivity.actionStart(mAc, model.getData().getTid());
                    finish();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<CreateJiciStrModel.DataBean.GoodsListBean>(mAc, R.layout.item_list_jici_right_goods, list) {
            @Override
            protected void convert(ViewHolder holder, CreateJiciStrModel.DataBean.GoodsListBean item, int position) {
                holder.setText(R.id.id_tv_name, item.getGoods_name());
                // A missing employee shows empty text, since a recycled row would otherwise keep
                // an earlier name.
                if (item.getEmployee_name() == null) {
                    holder.setText(R.id.id_tv_commission, "");
                } else {
                    holder.setText(R.id.id_tv_commission, "" + item.getEmployee_name());
                }
                holder.setText(R.id.id_tv_nums, "" + item.getGoods_num());
                holder.getView(R.id.id_llayout_commission).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup gets the row's goods item and its current employee string, and
                        // reports the choice through selectEmplyee.
                        JiciEmployeePopup popup = new JiciEmployeePopup(mAc, item, item.getEmployee_str());
                        popup.setInterface(JiciOperaOrderActivity.this);
                        popup.showPopupWindow();
                    }
                });
            }
        };
        idListview.setAdapter(adapter);
    }

    /**
     * Loads the goods rows for the member and the current SelectedGoodsStr.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.CREATE_SELECTED_JICI)
                .addParams("member_id", model.getId())
                .addParams("SelectedGoodsStr", SelectedGoodsStr)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            CreateJiciStrModel model = gson.fromJson(response, CreateJiciStrModel.class);
                            // A null parse keeps the previous rows but still shows the content
                            // view.
                            if (model != null) {
                                list.clear();
                                list.addAll(model.getData().getGoodsList());
                            }
                            adapter.notifyDataSetChanged();
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showContent();
                            }
                        } else {
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // A network error shows a toast and the error view, whose retry runs this
                        // request again.
                        showToast(R.string.http_error);
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }
                });
    }

    /**
     * Sends the chosen employees for one goods id together with the current SelectedGoodsStr. The
     * reply's list value becomes the new SelectedGoodsStr, so later employee posts and order
     * creation carry the assignment. The progress dialog is dismissed whether the request succeeds
     * or fails.
     */
    private void addSelectedEmployee(String employeeStr, CreateJiciStrModel.DataBean.GoodsListBean bean) {
        showProgressDialog();
        HttpRequest.postUrl(Api.ADD_SELECTED_EMPLOYEE)
                .addParams("SelectedEmployeeStr", employeeStr)
                .addParams("SelectedGoodsId", bean.getGoods_id())
                .addParams("SelectedGoodsStr", SelectedGoodsStr)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            AddEmployeeModel model = gson.fromJson(response, AddEmployeeModel.class);
                            SelectedGoodsStr = model.getData().getList();
                            adapter.notifyDataSetChanged();
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Exception e) {
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void selectEmplyee(CreateJiciStrModel.DataBean.GoodsListBean model, String employeeStr) {
        // Popup callback that forwards the goods row and the chosen employee string.
        addSelectedEmployee(employeeStr, model);
    }

    @Override
    public void getJiciCheck(boolean is_check, String day) {
        showProgressDialog("请稍等，正在创建订单");
        initCreateOrder(is_check, day);
    }
}
