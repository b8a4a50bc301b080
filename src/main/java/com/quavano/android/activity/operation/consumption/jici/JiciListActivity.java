/*
 * Loads a member's count-based items and lets the user pick how many uses of each to deduct before
 * going on to the order screen. onCreate binds the views and sets up the title bar and adapter,
 * then initHttp fills the shared list and the member header from the server. The row buttons and
 * the quantity dialog (through refreshNum) all call initGetStr. initGetStr posts one item change
 * along with the current SelectedGoodsStr, then stores the string and per-item quantities the
 * server returns. The "next" button moves on only after SelectedGoodsStr is non-empty, and
 * initAdapter must run before initHttp because the list response calls
 * adapter.notifyDataSetChanged.
 */
package com.quavano.android.activity.operation.consumption.jici;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.UpdateJiciInterfaces;
import com.quavano.android.model.jici.CreateJiciStrModel;
import com.quavano.android.model.jici.MemberJiciListModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.UpdateJiciNumDialog;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 会员计次列表
 */
public class JiciListActivity extends BaseActivity implements UpdateJiciInterfaces {

    /**
     * Intent extra key for the member id; actionStart writes it and onCreate reads it back.
     */
    public static final String JICI_MEMBER_ID = "JICI_MEMBER_ID";

    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tvcard_number)
    TextView idTvcardNumber;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    @BindView(R.id.id_listview)
    ListView idListview;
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
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;

    /**
     * Read once from the launching intent and sent as a parameter with every request.
     */
    private String member_id;
    /**
     * Selection state as a string built by the server. It starts empty, meaning nothing is
     * selected. Each successful initGetStr response replaces it, and the next request sends it
     * back, so changes build on the previous selection.
     */
    private String SelectedGoodsStr = "";
    private CommonAdapter<MemberJiciListModel.DataBean.JiciGoodsListBean> adapter;
    /**
     * Set on each successful list load; initHeadView and the "next" button read the member info
     * from it.
     */
    private MemberJiciListModel memberJiciListModel;
    private Gson gson = new Gson();
    /**
     * Backing list handed to the adapter once; it is refilled in place so the adapter keeps seeing
     * the same instance.
     */
    private ArrayList<MemberJiciListModel.DataBean.JiciGoodsListBean> list = new ArrayList<>();

    /**
     * 跳转计次列表
     */
    public static void actionStart(Context context, String member_id) {
        Intent intent = new Intent(context, JiciListActivity.class);
        intent.putExtra(JICI_MEMBER_ID, member_id);
        context.startActivity(intent);
    }


    /**
     * Fills the header from memberJiciListModel, so it may only run after a successful load. The
     * discount is divided by 10 as a float, e.g. 85 shows as "8.5折".
     */
    private void initHeadView() {
        MemberHeadModel memberInfo = memberJiciListModel.getData().getMemberInfo();
        Utils.MemberHeadImg(mAc, memberInfo.getMember_avatar(), memberInfo.getMember_sex(), idImgHead);
        idTvName.setText(memberInfo.getMember_name() + " (" + memberInfo.getLevel_name() + ": " + memberInfo.getCard_no() + ")");
        idTvCardInfor.setText("折扣：" + ((float) memberInfo.getDiscount() / 10) + "折" + "   积分：" + memberInfo.getMember_points()
                + "   余额：" + memberInfo.getMember_price());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jici_list);
        ButterKnife.bind(this);
        member_id = getIntent().getStringExtra(JICI_MEMBER_ID);
        new TitleBuilder(mAc).setLeftImage(R.mipmap.ic_go_back).setTitleText("计次消费")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("下一步")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The empty initial value means no quantity has been chosen yet, so a
                        // toast is shown instead of opening the order screen.
                        if ("".equals(SelectedGoodsStr)) {
                            showToast("选择扣除数量");
                        } else {
                            JiciOperaOrderActivity.actionStart(mAc, memberJiciListModel.getData().getMemberInfo(), SelectedGoodsStr);
                        }
                    }
                });
        // Shows the loading state until initHttp answers; retry simply reruns the list request.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        // The adapter must exist before initHttp, because its response handler calls
        // notifyDataSetChanged.
        initAdapter();
        initHttp();
    }


    private void initAdapter() {
        // Binds each row from list. Listeners are attached on every bind and capture that row's
        // item, so clicks act on the item currently shown.
        adapter = new CommonAdapter<MemberJiciListModel.DataBean.JiciGoodsListBean>(mAc, R.layout.item_member_jici_list, list) {
            @Override
            protected void convert(ViewHolder holder, MemberJiciListModel.DataBean.JiciGoodsListBean item, int position) {
                //显示计次名称
                holder.setText(R.id.id_tv_jici_name, item.getGoods_name());
                //显示剩余几次
                holder.setText(R.id.id_tv_nums, item.getCount() + "");
                //已选次数
                final TextView tvAddNum = holder.getView(R.id.id_tv_add_num);
                final ImageView imgDel = holder.getView(R.id.id_img_del);
                final ImageView imgAdd = holder.getView(R.id.id_img_add);
                // buy_nums is the quantity selected so far, held as a string; the add and remove
                // buttons parse it as a double.
                tvAddNum.setText(item.getBuy_nums() + "");
                //有效期
                TextView tvTime = holder.getView(R.id.id_tv_time);

                //拼接各项有效期,多项时附带次数并换行
                String str = "";
                // One validity entry is shown alone. Several entries each get their count and are
                // joined with <Br/>, which Html.fromHtml renders as line breaks: entries A with 3
                // and B with 5 give "A(3次)<Br/>B(5次)". An empty goods_list falls into the loop and
                // yields an empty string.
                if (item.getGoods_list().size() == 1) {
                    str += item.getGoods_list().get(0).getValidity_content();
                } else {
                    for (int i = 0; i < item.getGoods_list().size(); i++) {
                        MemberJiciListModel.DataBean.JiciGoodsListBean.GoodlistBeans goodlistBeans = item.getGoods_list().get(i);
                        str += goodlistBeans.getValidity_content() + "(" + goodlistBeans.getGoods_num() + "次)";
                        if (i + 1 != item.getGoods_list().size()) {
                            str += "<Br/>";
                        }
                    }
                }
                tvTime.setText(Html.fromHtml(str));

                //修改次数
                tvAddNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog gets this activity as its UpdateJiciInterfaces, so a
                        // confirmed number comes back through refreshNum.
                        UpdateJiciNumDialog updateJiciNumDialog = new UpdateJiciNumDialog(mAc, item.getGoods_id(), JiciListActivity.this);
                        updateJiciNumDialog.setCanceledOnTouchOutside(false);
                        updateJiciNumDialog.show();
                    }
                });
                //删除已选次数
                imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decrement: 3 sends goods_num 2.0 with isDel "0". 1 sends 0 with isDel
                        // "1", which removes the item. At 0 nothing is sent.
                        final double buyNum = Double.parseDouble(item.getBuy_nums());
                        if (buyNum > 0) {
                            initGetStr(item.getGoods_id(), ((buyNum - 1 > 0) ? buyNum - 1 : 0), ((buyNum - 1 > 0) ? "0" : "1"));
                        }
                    }
                });
                //添加已选次数
                imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final double buyNum = Double.parseDouble(item.getBuy_nums());
                        // Increments are capped at the remaining count: with count 5 and buy_nums
                        // 5, 6 > 5 returns without a request.
                        if (buyNum + 1 > Double.parseDouble(item.getCount())) {
                            return;
                        }
                        initGetStr(item.getGoods_id(), buyNum + 1, "0");
                    }
                });
            }
        };
        idListview.setAdapter(adapter);
    }


    /**
     * 获取已选数据
     */
    private void initGetStr(final String goods_id, final double goodsNum, final String isDel) {
        // Sends a single item change plus the whole current selection string. goods_num is a
        // double turned into text, so 2 is sent as "2.0".
        showProgressDialog();
        HttpRequest.postUrl(Api.CREATE_SELECTED_JICI)
                .addParams("member_id", member_id)
                .addParams("goods_id", goods_id)
                .addParams("goods_num", goodsNum + "")
                .addParams("SelectedGoodsStr", SelectedGoodsStr)
                .addParams("isDel", isDel)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        dismissProgressDialog();
                        if (Utils.checkCode(mAc, response)) {
                            CreateJiciStrModel createJiciStrModel = gson.fromJson(response, CreateJiciStrModel.class);
                            // The server's string replaces the local selection, so the next
                            // request and the "next" button use the updated state.
                            SelectedGoodsStr = createJiciStrModel.getData().getOrderInfo().getSelectedGoodsStr();
                            //删除数据刷新列表数量
                            if ("1".equals(isDel)) {
                                for (int i = 0; i < list.size(); i++) {
                                    MemberJiciListModel.DataBean.JiciGoodsListBean jiciGoodsListBean = list.get(i);
                                    if (jiciGoodsListBean.getGoods_id().equals(goods_id)) {
                                        jiciGoodsListBean.setBuy_nums("0");
                                    }
                                }
                            } else {
                                //刷新列表数量
                                for (int i = 0; i < createJiciStrModel.getData().getGoodsList().size(); i++) {
                                    CreateJiciStrModel.DataBean.GoodsListBean listBean = createJiciStrModel.getData().getGoodsList().get(i);
                                    for (int j = 0; j < list.size(); j++) {
                                        MemberJiciListModel.DataBean.JiciGoodsListBean jiciGoodsListBean = list.get(j);
                                        if (jiciGoodsListBean.getGoods_id().equals(listBean.getGoods_id())) {
                                            jiciGoodsListBean.setBuy_nums(listBean.getGoods_num());
                                        }
                                    }
                                }
                            }
                            // Redraws the rows so the new quantities appear.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // On a network error, SelectedGoodsStr and the row quantities stay as they
                        // were.
                        showToast(R.string.http_error);
                        dismissProgressDialog();
                    }
                });


    }


    /**
     * 获取计次列表
     */
    private void initHttp() {
        // Loads the member header and item list. Success replaces the rows and shows the content;
        // a failed code check or a network error shows the retryable error state. Each status
        // change is skipped when the view field is null.
        HttpRequest.postUrl(Api.JICI_MEMBER_LIST)
                .addParams("member_id", member_id)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            Gson gson = new Gson();
                            memberJiciListModel = gson.fromJson(response, MemberJiciListModel.class);
                            // Clear then addAll keeps the adapter's list instance while replacing
                            // its contents.
                            list.clear();
                            list.addAll(memberJiciListModel.getData().getJiciGoodsList());
                            initHeadView();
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
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }
                });
    }


    @Override
    public void refreshNum(String goods_id, String goods_num) {
        initGetStr(goods_id, Double.parseDouble(goods_num), "0");
    }
}
