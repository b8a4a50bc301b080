/*
 * Shows a member's points-exchange history as a paged, pull-to-refresh list under a header with
 * the member's avatar, name, card and balance figures. actionStart packs a MemberHeadModel into an
 * Intent bundle, and onCreate reads it back, fills the header, builds the adapter and sends the
 * first page request. initHttp drives both refresh and load-more, sharing mpage and mHasMore
 * across requests. Its callback appends rows to memberList, which the adapter reads directly, and
 * endRefreshOrLoad closes whichever refresh-layout animation the request started.
 */
package com.quavano.android.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.member.IntegralExchangeModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 功    能：积分兑换记录
 */
public class IntegralExchangeRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tvcard_number)
    TextView idTvcardNumber;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    @BindView(R.id.id_tv_all_stored)
    TextView idTvAllStored;
    @BindView(R.id.id_listView)
    ListView idListView;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;

    /**
     * Member passed in through the launching Intent; the header, the avatar click and every
     * request's id parameter read it, so it must be set before initHeadView and initHttp run.
     */
    private MemberHeadModel model;
    /**
     * Backing list handed to the adapter by reference, so any change to it needs
     * notifyDataSetChanged to appear on screen.
     */
    private ArrayList<IntegralExchangeModel.DataBean.ListBean> memberList = new ArrayList<>();
    private CommonAdapter<IntegralExchangeModel.DataBean.ListBean> adapter;

    /**
     * Next page number to request: reset to 1 by a refresh and incremented after each response
     * that passes Utils.checkCode.
     */
    private int mpage = 1;
    /**
     * Server's "has next page" flag; while false, load-more stops without sending a request, but a
     * refresh always goes out.
     */
    private boolean mHasMore = true;

    ///Integral_exchange_MEMBER的详情 启动
    public static void actionStart(Context context, MemberHeadModel model) {
        Intent intent = new Intent(context, IntegralExchangeRecordActivity.class);
        Bundle bundle = new Bundle();
        // The model travels as a Serializable inside a nested Bundle stored under the bundle key,
        // which onCreate unwraps in the same two steps.
        bundle.putSerializable(Integral_exchange_MEMBER_MODEL, model);
        intent.putExtra(Integral_exchange_MEMBER_BUNDLE, bundle);
        context.startActivity(intent);
    }

    public static final String Integral_exchange_MEMBER_MODEL = "Integral_exchange_MEMBER_MODEL";
    public static final String Integral_exchange_MEMBER_BUNDLE = "Integral_exchange_MEMBER_BUNDLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange_list);
        ButterKnife.bind(this);
        // Loading stays visible until the first response switches the status view to content,
        // empty or error.
        idMultipleStatusView.showLoading();
        Bundle extras = getIntent().getBundleExtra(Integral_exchange_MEMBER_BUNDLE);
        // Expects the activity to have been started through actionStart, since the model is read
        // from the bundle that actionStart stores.
        model = (MemberHeadModel) extras.getSerializable(Integral_exchange_MEMBER_MODEL);

        initRefreshLayout(contentView, this, true);
        // Retry reruns a full refresh from page 1.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idMultipleStatusView.showLoading();
                initHttp(true);
            }
        });
        initHeadView();
        // The adapter must exist before initHttp, because the response callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        initHttp(true);
        initClick();
    }

    private void initClick() {
        idImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ImageEnlage(mAc, "1", model.getMember_avatar(), model.getMember_sex());
            }
        });
    }

    private void initHeadView() {
        new TitleBuilder(mAc).setTitleText("积分兑换记录")
                .setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        Utils.MemberHeadImg(mAc, model.getMember_avatar(), model.getMember_sex(), idImgHead);
        idTvName.setText(model.getMember_name() + " (" + model.getLevel_name() + ": " + model.getCard_no() + ")");
        // Discount is divided by 10 for display, so a stored 85 reads as "8.5折".
        idTvCardInfor.setText("折扣：" + model.getDiscount() / 10.0F + "折   积分：" + model
                .getMember_points() + "   余额：" + model.getMember_price());
    }

    /**
     * Returns false only when load-more is asked for after the last page; every other call sends a
     * request and returns true.
     */
    private boolean initHttp(boolean nShouldFresh) {
        // A refresh restarts at page 1, while load-more keeps the current page.
        mpage = nShouldFresh ? 1 : mpage;
        if (!mHasMore && !nShouldFresh) {        //第一次为false，初始化的时候不会进入
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        HttpRequest.postUrl(Api.INTEGRAL_EXCHANGE_MEMBER).addParams("ShowPage", "1").addParams("PageSize", "10")
                .addParams("CurrPage", mpage + "")
                .addParams("id", model.getId())
                .log(TAG).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String json) {
                // The header or footer animation is closed first, so it stops whatever the
                // response holds.
                endRefreshOrLoad(nShouldFresh);
                Gson gson = new Gson();
                if (Utils.checkCode(mAc, json)) {
                    mpage++;
                    // This local model shadows the member field inside the callback.
                    IntegralExchangeModel model = gson.fromJson(json, IntegralExchangeModel.class);
                    // Old rows are dropped only after a successful refresh response, so a failed
                    // refresh keeps the previous list.
                    if (nShouldFresh) {
                        memberList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty page ends paging; on a refresh it also sets the count to zero and
                    // shows the empty state, while on load-more the rows already shown stay.
                    if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                        mHasMore = false;
                        // The null checks skip status-view updates if the bound view fields have
                        // been cleared.
                        if (nShouldFresh && idMultipleStatusView != null) {
                            idTvAllStored.setText("共0次");
                            idMultipleStatusView.showEmpty();
                        }
                        return;
                    }
                    memberList.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();
                    // For example, a first page with isNext true leaves mpage at 2 and lets the
                    // next load-more fetch page 2.
                    mHasMore = model.getData().getPage().isNext();
                    idTvAllStored.setText("共" + model.getData().getPage().getCount() + "次");
                    if (idMultipleStatusView != null) idMultipleStatusView.showContent();
                } else {
                    // A failed code check switches to the error state, during load-more as well as
                    // during a refresh.
                    if (idMultipleStatusView != null) idMultipleStatusView.showError();
                }
            }

            @Override
            public void onError(Exception e) {
                endRefreshOrLoad(nShouldFresh);
                if (idMultipleStatusView != null) idMultipleStatusView.showError();
            }
        });
        return true;
    }

    /**
     * Closes the refresh header for a refresh or the loading footer for load-more, matching how
     * initHttp was called.
     */
    private void endRefreshOrLoad(boolean nShouldFresh) {
        if (nShouldFresh) {
            if (contentView != null)
                contentView.endRefreshing();
        } else {
            if (contentView != null)
                contentView.endLoadingMore();
        }
    }

    private void initAdapter() {
        adapter = new CommonAdapter<IntegralExchangeModel.DataBean.ListBean>(mAc, R.layout
                .item_list_integral_exchange, memberList) {
            @Override
            protected void convert(ViewHolder holder, final IntegralExchangeModel.DataBean.ListBean item, int pos) {
                holder.setText(R.id.id_tv_order_number, item.getTid());
                // Points are always shown with a leading minus sign.
                holder.setText(R.id.id_tv_integral_change, "-" + item.getPayment_gift_points());
                // Concatenating with "" turns the consume time into text whatever its type.
                holder.setText(R.id.id_tv_time, item.getConsume_time() + "");
                holder.setText(R.id.id_tv_change_info, item.getGift_list());
            }
        };
        idListView.setAdapter(adapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initHttp(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The result tells the refresh layout whether a load started; false comes back once
        // initHttp has already ended loading and shown the no-more toast.
        return initHttp(false);
    }
}
