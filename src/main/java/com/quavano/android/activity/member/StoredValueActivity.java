/*
 * Lists a member's stored-value balance changes page by page, with pull-to-refresh and load-more
 * from a BGARefreshLayout. The header comes from a MemberHeadModel passed through a nested Bundle,
 * and initHttp posts the member id with a page number. mpage and mHasMore carry the paging state
 * between calls: a refresh restarts at page 1 and replaces the rows, while a load-more asks for
 * the next page and appends. onCreate, the retry button and both refresh-layout callbacks all go
 * through initHttp. Every response or failure ends the matching refresh or load indicator.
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
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.member.StoredValueModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 余额变动
 */
public class StoredValueActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Shared by actionStart and onCreate. Only the string values matter, and they must match in
     * both places.
     */
    public static final String STORED_MEMBER_MODEL = "ConsumeMEMBER_MODEL";
    public static final String STORED_MEMBER_BUNDLE = "ConsumeMEMBER_BUNDLE";

    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tvcard_number)
    TextView idTvcardNumber;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    @BindView(R.id.id_listView)
    ListView idListView;

    /**
     * The adapter is built over this same list, so it is cleared and extended in place and never
     * reassigned.
     */
    private ArrayList<StoredValueModel.DataBean.ListBean> memberList = new ArrayList<>();
    private CommonAdapter<StoredValueModel.DataBean.ListBean> adapter;


    private MemberHeadModel model;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_tv_all_stored)
    TextView idTvAllStored;

    public static void actionStart(Context context, MemberHeadModel model) {
        Intent intent = new Intent(context, StoredValueActivity.class);
        Bundle args = new Bundle();
        args.putSerializable(STORED_MEMBER_MODEL, model);
        intent.putExtra(STORED_MEMBER_BUNDLE, args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stored_value);
        ButterKnife.bind(this);
        idMultipleStatusView.showLoading();
        Intent intent = getIntent();
        // Requires the nested bundle that actionStart builds. Without it getBundleExtra returns
        // null and this line throws.
        model = (MemberHeadModel) intent.getBundleExtra(STORED_MEMBER_BUNDLE).getSerializable(STORED_MEMBER_MODEL);

        initRefreshLayout(contentView,this,true);

        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                idMultipleStatusView.showLoading();
                initHttp(true);
            }
        });
        // initAdapter must run before the first initHttp, because the response handler calls
        // notifyDataSetChanged on the adapter.
        initHeadView();
        initAdapter();
        initHttp(true);

        initClick();
    }

    private void initClick() {
        idImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.ImageEnlage(mAc, "1", model.getMember_avatar(), model.getMember_sex());
            }
        });
    }

    private void initHeadView() {
        new TitleBuilder(mAc).setTitleText("余额变动").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Utils.MemberHeadImg(mAc, model.getMember_avatar(), model.getMember_sex(), idImgHead);
        idTvName.setText(model.getMember_name() + " (" + model.getLevel_name() + ": " + model.getCard_no() + ")");
        idTvCardInfor.setText("折扣：" + model.getDiscount() / 10F + "折   积分：" + model.getMember_points() + "   余额：" + model.getMember_price());
    }

    /**
     * Next page to request, starting at 1. It advances only on a response accepted by
     * Utils.checkCode.
     */
    private int mpage = 1;
    /**
     * Set from the server's page flag. When false, load-more stops locally without a request.
     */
    private boolean mHasMore = true;

    /**
     * @param refresh 是否是下拉刷新
     */
    private boolean initHttp(final boolean refresh) {
        // Example: after two accepted responses mpage is 3, so a load-more sends CurrPage 3, while
        // a refresh goes back to 1.
        mpage = refresh ? 1 : mpage;
        // A refresh ignores mHasMore and is always sent.
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            // This false reaches the refresh layout through onBGARefreshLayoutBeginLoadingMore.
            return false;
        }
        HttpRequest.postUrl(Api.STORED_VALUE_CHANGE_MEMBER)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("CurrPage", mpage + "")
                .addParams("MemberId", model.getId())
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        //只要请求结束 不管成功与否都应该结束刷新或者加载
                        endRefreshOrLoad(refresh);
                        Gson gson = new Gson();

                        if (Utils.checkCode(mAc, response)) {
                            // The page advances before the body is looked at, so an accepted empty
                            // page still moves mpage forward.
                            mpage++;
                            // This local model is the parsed response and shadows the member model
                            // field inside the callback.
                            StoredValueModel model = gson.fromJson(response, StoredValueModel.class);
                            //如果是刷新,则清空数据
                            if (refresh) {
                                // Clearing waits for an accepted response, so a failed refresh
                                // leaves the old rows in the list.
                                memberList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                                // 说明没有更多数据了
                                mHasMore = false;
                                // On load-more an empty page keeps the rows already shown. Only an
                                // empty refresh shows the empty state and a zero count.
                                if (refresh) {
                                    if (idMultipleStatusView != null) {
                                        idTvAllStored.setText("共0次");
                                        idMultipleStatusView.showEmpty();
                                    }
                                }
                            } else {
                                memberList.addAll(model.getData().getList());
                                adapter.notifyDataSetChanged();
                                // mHasMore follows isNext. The label shows the total count, e.g.
                                // 23 gives "共23次".
                                mHasMore = model.getData().getPage().isNext();
                                idTvAllStored.setText("共" + model.getData().getPage().getCount() + "次");

                                if (idMultipleStatusView != null) {
                                    idMultipleStatusView.showContent();
                                }
                            }
                        } else {
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showError();
                            }
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        endRefreshOrLoad(refresh);
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }
                });
        // true only means the request was sent; its outcome is handled in the callback.
        return true;
    }

    /**
     * 结束刷新或者加载
     */
    private void endRefreshOrLoad(boolean refresh) {
        if (refresh) {
            if (contentView != null) {
                contentView.endRefreshing();
            }
        } else {
            if (contentView != null) {
                contentView.endLoadingMore();
            }
        }
    }

    private void initAdapter() {

        adapter = new CommonAdapter<StoredValueModel.DataBean.ListBean>(mAc, R.layout.item_list_stored_value, memberList) {
            @Override
            protected void convert(ViewHolder holder, StoredValueModel.DataBean.ListBean model, int position) {
                // Example: prices 50 and source S give "50(S)", followed by x_prices and the
                // creation time.
                holder.setText(R.id.id_tv_change_money, model.getPrices() + "(" + model.getSource() + ")");
                holder.setText(R.id.id_tv_now_money, model.getX_prices());
                holder.setText(R.id.id_tv_time, model.getCreate_time());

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
        // Returns initHttp's result, which is false when no further page was reported.
        return initHttp(false);
    }
}
