/*
 * Lists consumption records page by page and, on tap, opens a record's detail page in WebActivity.
 * initHttp(refresh) is the single entry point. A refresh restarts from page 1 and clears the list,
 * while load-more continues from mpage and is refused once mHasMore is false. Each successful
 * response appends its rows, advances mpage and takes mHasMore from the server's page.next flag.
 * Pull-to-refresh, load-more and retry all go through it, and the status view moves between
 * loading, content, empty and error.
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
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.web.WebActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.model.member.MemberConsumeRecordModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * desc   : 消费记录
 */

public class OrderConsumptionFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.id_listView)
    ListView idListView;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    Unbinder unbinder;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    private CommonAdapter<MemberConsumeRecordModel.DataBean.ListBean> adapter;
    /**
     * Page to request next. It starts at 1 and goes up on every successful response, including one
     * with no rows.
     */
    private int mpage = 1;
    /**
     * Set from page.isNext() after a page with rows, or to false after an empty page; a refresh
     * ignores it.
     */
    private boolean mHasMore = true;
    private Gson gson = new Gson();
    /**
     * Backing list of the adapter, mutated in place so notifyDataSetChanged sees the changes.
     */
    private ArrayList<MemberConsumeRecordModel.DataBean.ListBean> list = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        initRefreshLayout(contentView, this, true);
        return rootView;
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initHttp(true);
            }
        });
        // The adapter is created before initHttp because the response callback uses it.
        initAdapter();
        initClick();
        initHttp(true);
    }

    private void initClick() {
        idListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MemberConsumeRecordModel.DataBean.ListBean item = list.get(i);
                // The record's tid and the token from BaseApplication go into the query string of
                // the web page URL.
                WebActivity.actionStart(mAc, Api.BASE_URL + "index.php/app/OrderInfoView.html?tid="
                        + item.getTid() + "&token=" + BaseApplication.getToken());
            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<MemberConsumeRecordModel.DataBean.ListBean>(mAc, R.layout.item_list_operation_home, list) {

            @Override
            protected void convert(ViewHolder holder, MemberConsumeRecordModel.DataBean.ListBean item, int position) {
                holder.setText(R.id.id_tv_order_no, item.getStrconsume_type() + "：" + item.getTid());
                // A record with an empty card_no gets a fixed label instead of the member name and
                // level.
                if (StringUtils.isEmpty(item.getCard_no())) {
                    holder.setText(R.id.id_tv_name, "散客");
                } else {
                    holder.setText(R.id.id_tv_name, item.getMember_name() + " (" + item.getLevel_name() + ")");
                }
                holder.setText(R.id.id_tv_time, item.getCreate_time() + "");
                holder.setText(R.id.id_tv_price, item.getS_payment() + "");
            }
        };
        idListView.setAdapter(adapter);
    }

    /**
     * Example: a refresh returns page 1 with next true, so mpage becomes 2. A load-more then
     * requests CurrPage 2. If that page is empty, mpage becomes 3 and mHasMore false, so the next
     * load-more returns false at once with a toast.
     */
    private boolean initHttp(final boolean refresh) {
        // A load-more keeps mpage, which already points past the last page received.
        mpage = refresh ? 1 : mpage;
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        HttpRequest.postUrl(Api.MEMBER_CONSUME_RECORD)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("CurrPage", mpage + "")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        endRefreshOrLoad(refresh);
                        if (Utils.checkCode(mAc, response)) {
                            // mpage advances before the rows are checked, so an empty page still
                            // moves it on.
                            mpage++;
                            MemberConsumeRecordModel consumeRecordModel = gson.fromJson(response, MemberConsumeRecordModel.class);
                            // Clearing only on refresh lets a load-more append to the rows already
                            // shown.
                            if (refresh) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            if (consumeRecordModel.getData().getList() == null || consumeRecordModel.getData().getList().size() == 0) {
                                mHasMore = false;
                                // An empty load-more page leaves the existing rows and the status
                                // view unchanged.
                                if (refresh) {
                                    if (idMultipleStatusView != null) {
                                        idMultipleStatusView.showEmpty();
                                    }
                                }
                                return;
                            }
                            list.addAll(consumeRecordModel.getData().getList());
                            adapter.notifyDataSetChanged();
                            // page.isNext decides whether the next load-more request is sent at
                            // all.
                            mHasMore = consumeRecordModel.getData().getPage().isNext();
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showContent();
                            }
                        } else {
                            // A failed check shows the error view after a load-more as well as
                            // after a refresh.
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
        return true;
    }

    /**
     * Stops whichever spinner matches the gesture that started the request; the null check covers
     * callbacks that arrive after unbind.
     */
    private void endRefreshOrLoad(boolean refresh) {
        if (refresh && contentView != null) {
            contentView.endRefreshing();
        } else if (contentView != null) {
            contentView.endLoadingMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the request callbacks check before use.
        unbinder.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        initHttp(true);
    }

    /**
     * The result tells BGARefreshLayout whether loading started: false once mHasMore is false,
     * true otherwise.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return initHttp(false);
    }
}
