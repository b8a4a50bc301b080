/*
 * Shows a paged, pull-to-refresh list of guadan records from Api.GUADAN_LIST, ten per page,
 * limited to the date window set in onActivityCreated. The refresh layout calls
 * onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore, and both go through
 * initHttp. Its callback fills the shared list, notifies the adapter and switches the status view
 * between content, empty and error. mpage and mHasMore carry the paging state between requests.
 * Views are bound in onCreateView before onActivityCreated sets up the adapter, the click handler
 * and the first request.
 */
package com.quavano.android.fragment.guadan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.DensityUtil;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.guadan.ShopGuadanActivity;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.model.Event;
import com.quavano.android.model.guadan.GuadanListModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 挂单
 */
public class GuadanFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Set in onCreateView; onDestroyView calls unbind on it, which nulls the three bound views.
     */
    Unbinder unbinder;

    @BindView(R.id.id_listView)
    ListView idListView;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;

    private CommonAdapter<GuadanListModel.DataBean.ListBean> adapter;
    /**
     * Next page to request. Refresh resets it to 1, and it only advances after a response passes
     * Utils.checkCode, so a failed page is asked for again. Example: a refresh sends CurrPage 1
     * and leaves it at 2, so the next load-more sends 2.
     */
    private int mpage = 1;
    /**
     * Becomes false when a page comes back empty or the page info reports no next page. Only
     * load-more checks it.
     */
    private boolean mHasMore = true;
    private Gson gson = new Gson();
    /**
     * Backing data for the adapter. A refresh clears it, each successful page appends to it, and
     * item clicks index into it by position.
     */
    private ArrayList<GuadanListModel.DataBean.ListBean> list = new ArrayList<>();
    //是否是历史数据
    private String is_history = "";
    //挂单类型
    private String guadan_type = "";
    //开始时间
    private String start_time = "";
    //结束时间
    private String end_time = "";

    /**
     * Also stores both values in the arguments Bundle, so onCreate can restore them when the
     * system recreates the fragment without calling this factory.
     */
    public static GuadanFragment getInstence(String is_history, String guadan_type) {
        GuadanFragment fragment = new GuadanFragment();
        fragment.is_history = is_history;
        fragment.guadan_type = guadan_type;
        Bundle args = new Bundle();
        args.putString("is_history", is_history);
        args.putString("guadan_type", guadan_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            is_history = getArguments().getString("is_history");
            guadan_type = getArguments().getString("guadan_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initRefreshLayout(contentView, this, true);
        return view;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_list_left_slip;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading state stays until the first response. The retry button starts a fresh
        // first-page request.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp(true);
            }
        });
        idListView.setDividerHeight(DensityUtil.dip2px(mAc, 5));
        initAdapter();
        initClick();
        // Every page request sends this window, so it must be set before the first initHttp call.
        end_time = Utils.datePlus(0);
        start_time = Utils.datePlus(-30);
        initHttp(true);
    }

    private void initClick() {
        idListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GuadanListModel.DataBean.ListBean model = list.get(position);
                // Only the non-history list opens the detail activity, passing the record's gid
                // and group id. Taps on history rows do nothing.
                if ("0".equals(is_history)) {
                    ShopGuadanActivity.actionSatrt(mAc, model.getGid(), model.getGroup_id());
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<GuadanListModel.DataBean.ListBean>(mAc, R.layout.item_list_guadan, list) {
            @Override
            protected void convert(ViewHolder holder, GuadanListModel.DataBean.ListBean item, int position) {
                TextView textView = holder.getView(R.id.id_tv_time_name);
                // The time label depends on the list: settlement time for history, order time
                // otherwise.
                if ("1".equals(is_history)) {
                    textView.setText("结算时间");
                } else {
                    textView.setText("挂单时间");
                }
                holder.setText(R.id.id_tv_gno, item.getGid());
                holder.setText(R.id.id_tv_time, item.getCreate_time());
                holder.setText(R.id.id_tv_money, item.getPayment() + "");
                holder.setText(R.id.id_tv_remarks, item.getRemark());

                TextView idTvStatus = holder.getView(R.id.id_tv_status);
                // The status text is visible only in history. Any status other than 0 or 2 leaves
                // it visible but blank.
                if ("1".equals(is_history)) {
                    idTvStatus.setVisibility(View.VISIBLE);
                    //0：表示作废，1：表示未结算，2：表示已结算
                    if ("0".equals(item.getStatus())) {
                        idTvStatus.setText("已作废");
                        idTvStatus.setTextColor(getResources().getColor(R.color.wjx_dialog_title_tx));
                    } else if ("2".equals(item.getStatus())) {
                        idTvStatus.setText("已结算");
                        idTvStatus.setTextColor(getResources().getColor(R.color.wjx_content_unselector));
                    } else {
                        idTvStatus.setText("");
                    }
                } else {
                    idTvStatus.setVisibility(View.GONE);
                }
            }
        };
        idListView.setAdapter(adapter);
    }

    /**
     * Sends one page request and returns whether it did. The result goes back to the refresh
     * layout through onBGARefreshLayoutBeginLoadingMore; false ends the load-more at once with a
     * toast.
     */
    private boolean initHttp(final boolean refresh) {
        if (refresh) {
            mpage = 1;
        }
        // Refresh skips this check, so pulling down always reloads from page 1 even after the end
        // was reached.
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        HttpRequest.postUrl(Api.GUADAN_LIST)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("CurrPage", mpage + "")
                .addParams("is_history", is_history)
                .addParams("guadan_type", "1")
                .addParams("start_time", start_time)
                .addParams("end_time", end_time)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        endRefreshOrLoad(refresh);
                        if (Utils.checkCode(mAc, response)) {
                            mpage++;
                            GuadanListModel model = gson.fromJson(response, GuadanListModel.class);
                            // Old rows are dropped only after a successful refresh response, so
                            // they stay visible while the request is in flight.
                            if (refresh) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // An empty page ends paging. Only a refresh switches to the empty
                            // view; an empty load-more keeps the rows already shown.
                            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                                mHasMore = false;
                                if (refresh) {
                                    if (idMultipleStatusView != null)
                                        idMultipleStatusView.showEmpty();
                                }
                            } else {
                                list.addAll(model.getData().getList());
                                adapter.notifyDataSetChanged();
                                mHasMore = model.getData().getPage().isNext();
                                // Posts the total count from the page info, with a flag that is
                                // true for the non-history list.
                                EventBus.getDefault().post(new Event.NumTypeEvent(11, model.getData().getPage().getCount(), "0".equals(is_history)));
                                // These null checks cover responses that arrive after
                                // onDestroyView has unbound the views.
                                if (idMultipleStatusView != null)
                                    idMultipleStatusView.showContent();
                            }
                        } else {
                            if (idMultipleStatusView != null)
                                idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // mpage is left unchanged on failure, so the same page is requested next
                        // time.
                        endRefreshOrLoad(refresh);
                        if (idMultipleStatusView != null)
                            idMultipleStatusView.showError();
                    }
                });
        return true;
    }

    /**
     * Stops whichever indicator matches the request. contentView is null if the view was destroyed
     * before the callback.
     */
    private void endRefreshOrLoad(boolean refresh) {
        if (refresh) {
            if (contentView != null)
                contentView.endRefreshing();
        } else {
            if (contentView != null)
                contentView.endLoadingMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind would throw, because the binding allows only one.
        unbinder.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initHttp(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return initHttp(false);
    }
}
