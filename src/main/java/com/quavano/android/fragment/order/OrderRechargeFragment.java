/*
 * Shows a paged, pull-to-refresh list of recharge orders fetched from the server. onCreateView
 * binds the views, and onActivityCreated builds the adapter over list, wires row clicks and sends
 * the first refresh. Every request goes through initHttp. Its callback stops the spinner, parses
 * the JSON, replaces or appends rows, and switches the status view between content, empty and
 * error. Pulling down and the retry button ask for page one again, and reaching the bottom asks
 * for the next page while mHasMore is true.
 */
package com.quavano.android.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.web.WebActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.model.order.OrderRechargeModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 充值订单列表
 */
public class OrderRechargeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.id_listView)
    ListView idListView;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;

    private CommonAdapter<OrderRechargeModel.DataBean.ListBean> adapter;
    /**
     * Holds the next page to request. It is reset to 1 on refresh and goes up only after a reply
     * passes Utils.checkCode, so a failed load-more sends the same page again.
     */
    private int mpage = 1;
    /**
     * Set from the server's page flag after each non-empty page and cleared on an empty one; it
     * blocks only load-more, never a refresh.
     */
    private boolean mHasMore = true;
    private Gson gson = new Gson();
    private ArrayList<OrderRechargeModel.DataBean.ListBean> list = new ArrayList<>();
    private Unbinder unbinder;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, parentView);
        initRefreshLayout(contentView, this, true);
        return parentView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp(true);
            }
        });


        // The adapter must exist before initHttp runs, because the response callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        initClick();
        initHttp(true);


    }

    private void initClick() {
        idListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                OrderRechargeModel.DataBean.ListBean listBean = list.get(i);
                // Opens the order detail page in a web view, with the row's tid and the current
                // login token as query parameters.
                WebActivity.actionStart(mAc, Api.BASE_URL + "index.php/app/RechargeInfoView.html?tid=" + listBean.getTid() + "&token=" + BaseApplication.getToken());
            }
        });
    }


    /**
     * 初始化网络请求
     */
    private boolean initHttp(final boolean refresh) {
        // For example, a refresh sends CurrPage=1 and success moves mpage to 2; the next load-more
        // sends 2, and success moves it to 3.
        mpage = refresh ? 1 : mpage;
        // A refresh always goes ahead, but a load-more after the last page only stops the spinner,
        // shows a toast and returns false to the refresh layout.
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }

        HttpRequest.postUrl(Api.ORDER_RECHARGE_LIST)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("CurrPage", mpage + "")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onError(Exception ex) {
                        endRefreshOrLoad(refresh);
                        // onDestroyView may already have nulled the views when the reply arrives,
                        // which is why they are checked for null.
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onResponse(final String json) {
                        endRefreshOrLoad(refresh);
                        if (Utils.checkCode(mAc, json)) {
                            mpage++;
                            OrderRechargeModel model = gson.fromJson(json, OrderRechargeModel.class);
                            // On refresh the old rows are dropped before the new page is added, so
                            // page one replaces the list instead of extending it.
                            if (refresh) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // A null or empty page ends paging. On refresh it shows the empty
                            // state, while on load-more the rows already shown stay on screen.
                            if (model.getData().getList() != null && model.getData().getList().size() != 0) {
                                list.addAll(model.getData().getList());
                                adapter.notifyDataSetChanged();
                                mHasMore = model.getData().getPage().isNext();

                                if (idMultipleStatusView != null) {
                                    idMultipleStatusView.showContent();
                                }

                            } else {
                                mHasMore = false;
                                if (refresh && idMultipleStatusView != null) {
                                    idMultipleStatusView.showEmpty();
                                }
                            }
                        } else {
                            // A reply rejected by Utils.checkCode shows the error view on refresh
                            // and on load-more alike, and leaves mpage unchanged.
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showError();
                            }
                        }
                    }
                });
        return true;
    }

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
        adapter = new CommonAdapter<OrderRechargeModel.DataBean.ListBean>(mAc, R.layout.item_list_operation_home, list) {
            @Override
            protected void convert(ViewHolder holder, OrderRechargeModel.DataBean.ListBean listBean, int position) {


                holder.setText(R.id.id_tv_order_no, listBean.getStrrecharge_type() + "：" + listBean.getTid());
                holder.setText(R.id.id_tv_name, listBean.getMember_name() + " (" + listBean.getLevel_name() + ")");
                holder.setText(R.id.id_tv_time, listBean.getCreate_time() + "");
                holder.setText(R.id.id_tv_price, listBean.getS_payment() + "");

            }
        };
        idListView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds once and then nulls the binder, so a second call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initHttp(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Hands initHttp's result back to the refresh layout: false when no pages remain, true
        // once a request is sent.
        return initHttp(false);

    }
}
