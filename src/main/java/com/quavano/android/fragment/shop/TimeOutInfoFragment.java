/*
 * Shows a paged list of items from Api.TIME_INFO_LIST for one category, ten per page, with
 * pull-to-refresh and load-more driven by BGARefreshLayout. The shared mpage and mHasMore decide
 * which page initHttp asks for next and whether a load-more request is made. A refresh resets to
 * page 1 and replaces the list, while load-more appends. Tapping a row opens TimeShopActivity for
 * that item's id, but only for a super user or when app rule "20" is true.
 */
package com.quavano.android.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.shop.TimeShopActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.shop.TimeModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class TimeOutInfoFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.id_listView)
    ListView idListView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    private CommonAdapter<TimeModel.DataBean.ListBean> adapter;
    Unbinder unbinder;
    /**
     * Set through getInstentce, which also writes it to the fragment arguments. An instance
     * created any other way queries with "".
     */
    private String goods_category_id = "";

    private ArrayList<TimeModel.DataBean.ListBean> shoplist = new ArrayList<>();
    /**
     * The next page to request: a refresh asks for page 1 and success moves it to 2, then
     * load-more asks for 2 and success moves it to 3. A failed response leaves it unchanged, so
     * the same page is asked for again.
     */
    private int mpage = 1;
    /**
     * Taken from page.isNext after a non-empty page and set to false after an empty one; it only
     * gates load-more, because a refresh always runs.
     */
    private boolean mHasMore = true;
    private AppRuleModel.DataBean.InfoBean appRuleModel;

    public static TimeOutInfoFragment getInstentce(String goods_category_id){
        TimeOutInfoFragment scf = new TimeOutInfoFragment();
        scf.goods_category_id = goods_category_id;
        Bundle args = new Bundle();
        args.putString("goods_category_id", goods_category_id);
        scf.setArguments(args);
        return scf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // It needs the bound contentView, so it must come after ButterKnife.bind.
        initRefreshLayout(contentView, this, true);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        appRuleModel = BaseApplication.getAppRuleModel();
        // Reading the id back from the arguments keeps the category when the system recreates the
        // fragment without going through getInstentce.
        if (getArguments() != null)
            goods_category_id = getArguments().getString("goods_category_id", "");
        initAdapter();
        initClick();
        initHttp(true);
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp(true);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_list;
    }

    private void initClick() {
        idListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rule "20" grants access to the time-based item details
                if (appRuleModel.isIs_super() || (Boolean) appRuleModel.getApp_rule().get("20")) {
                    TimeShopActivity.actionStart(mAc, "" + shoplist.get(position).getId());
                }
            }
        });

    }




    /**
     * Returns whether a request was started, and onBGARefreshLayoutBeginLoadingMore passes that
     * value back to the refresh layout. When load-more finds no more data, it ends the loading
     * indicator, shows a toast and returns false.
     */
    private boolean initHttp(final boolean refresh) {
        mpage = refresh ? 1 : mpage;
        if (mHasMore || refresh) {
            HttpRequest.postUrl(Api.TIME_INFO_LIST)
                    .addParams("ShowPage", "1")
                    .addParams("PageSize", "10")
                    .addParams("CurrPage", "" + mpage)
                    .addParams("goods_category_id", goods_category_id)
                    .log(TAG)
                    .execute(new PostProcess.StringCallBack() {
                        @Override
                        public void onResponse(String response) {
                            // The indicator is stopped before the response is checked, so it ends
                            // on both success and failure.
                            endRefreshOrLoad(refresh);
                            Gson gson = new Gson();
                            if (Utils.checkCode(mAc, response)) {
                                mpage++;
                                TimeModel model = gson.fromJson(response, TimeModel.class);
                                if (refresh) {
                                    // On refresh the old rows are dropped only after a successful
                                    // response, so a failed refresh keeps the list that was
                                    // already shown.
                                    shoplist.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                if (model.getData().getList() != null && model.getData().getList().size() != 0) {
                                    shoplist.addAll(model.getData().getList());
                                    adapter.notifyDataSetChanged();
                                    mHasMore = model.getData().getPage().isNext();
                                    if (idMultipleStatusView != null)
                                        idMultipleStatusView.showContent();
                                } else {
                                    mHasMore = false;
                                    // An empty page shows the empty view only on refresh; on
                                    // load-more the existing rows stay on screen.
                                    if (refresh)
                                        if (idMultipleStatusView != null)
                                            idMultipleStatusView.showEmpty();
                                }

                            } else {
                                // Any failed check or network error shows the error view, on
                                // load-more as well as on refresh; its retry button then starts a
                                // full refresh from page 1.
                                if (idMultipleStatusView != null)
                                    idMultipleStatusView.showError();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            endRefreshOrLoad(refresh);
                            if (idMultipleStatusView != null)
                                idMultipleStatusView.showError();
                        }
                    });
        } else {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        return true;
    }

    private void initAdapter() {
        adapter = new CommonAdapter<TimeModel.DataBean.ListBean>(getActivity(), R.layout.item_list_shop_info, shoplist) {
            @Override
            protected void convert(ViewHolder holder, TimeModel.DataBean.ListBean timeOutModel, int position) {
                ImageView view = holder.getView(R.id.id_img);
                Utils.shopInfoImg(mAc, timeOutModel.getGoods_image(), view);
                holder.setText(R.id.id_tv_name, "" + timeOutModel.getGoods_name());
                // The price line joins price and unit with a slash, and the info line prints the
                // SKU after a fixed label.
                holder.setText(R.id.id_tv_price, timeOutModel.getGoods_shop_price() + "/" + timeOutModel.getUnit());
                holder.setText(R.id.id_tv_info, "编号："+timeOutModel.getGoods_sku());
            }
        };
        idListView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stops whichever indicator the request started; the null checks cover a response that arrives
     * after onDestroyView has unbound contentView.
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
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-to-refresh always asks for page 1, whatever mHasMore holds.
        initHttp(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return initHttp(false);
    }
}
