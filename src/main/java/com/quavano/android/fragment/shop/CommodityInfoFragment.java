/*
 * Shows a paged, pull-to-refresh list of goods for one category, fetched ten at a time.
 * getInstentce stores the category id in the arguments, and onActivityCreated reads it back, takes
 * the app rule data from BaseApplication, builds the adapter over shoplist and sends the first
 * refresh. initHttp and its callback handle all paging: they stop the spinner, parse the reply,
 * replace or append rows and switch the status view. Tapping a row opens the shop screen only when
 * the rule data allows it.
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
import com.quavano.android.activity.shop.PtShopActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.shop.ShopModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 商品列表
 */
public class CommodityInfoFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    Unbinder unbinder;


    @BindView(R.id.id_listView)
    ListView idListView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;

    /**
     * Set by getInstentce and also kept in the fragment arguments, so it survives recreation. It is
     * sent with every page request.
     */
    private String goods_category_id = "";
    private ArrayList<ShopModel.DataBean.ListBean> shoplist = new ArrayList<>();

    private CommonAdapter<ShopModel.DataBean.ListBean> adapter;
    /**
     * Holds the next page to request. It is reset to 1 on refresh and goes up after each reply
     * accepted by Utils.checkCode, so a failed load-more sends the same page again.
     */
    private int mpage = 1;
    /**
     * Cleared when a page comes back empty or the server's page flag reports no next page; it
     * stops only load-more, not refresh.
     */
    private boolean mHasMore = true;

    private AppRuleModel.DataBean.InfoBean appRuleModel;


    public static CommodityInfoFragment getInstentce(String goods_category_id) {

        CommodityInfoFragment fragment = new CommodityInfoFragment();
        fragment.goods_category_id = goods_category_id;
        Bundle args = new Bundle();
        args.putString("goods_category_id", goods_category_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, parentView);
        initRefreshLayout(contentView, this,true);
        return parentView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // The field's current value is the fallback when the key is absent, so a fragment
            // created without it keeps the empty default.
            goods_category_id = getArguments().getString("goods_category_id", goods_category_id);
        }
        appRuleModel = BaseApplication.getAppRuleModel();
        initAdapter();
        initClick();
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp(true);
            }
        });
        initHttp(true);
    }

    private void initClick() {

        idListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The tap opens PtShopActivity, passing the row id as a string, when the user is a
                // super user or the rule under key "20" is true; otherwise it does nothing.
                if (appRuleModel.isIs_super() || (Boolean) appRuleModel.getApp_rule().get("20")) {
                    PtShopActivity.actionStart(mAc, shoplist.get(i).getId() + "");
                }


            }
        });
    }


    /**
     * 初始化网络请求
     */
    private boolean initHttp(final boolean refresh) {
        // For example, a refresh sends CurrPage=1 with the category id and success moves mpage to
        // 2; the next load-more sends 2.
        mpage = refresh ? 1 : mpage;
        // A load-more after the last page only stops the spinner, shows a toast and returns false,
        // while a refresh always goes ahead.
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }

        HttpRequest.postUrl(Api.SHOP_INFO_LIST)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("CurrPage", mpage + "")
                .addParams("goods_category_id", goods_category_id)
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onError(Exception ex) {
                        endRefreshOrLoad(refresh);
                        // unbind may have nulled the view fields before the reply arrives, which
                        // is why they are checked for null.
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onResponse(final String json) {
                        endRefreshOrLoad(refresh);
                        Gson gson = new Gson();
                        if (Utils.checkCode(mAc, json)) {
                            mpage++;
                            ShopModel shopModel = gson.fromJson(json, ShopModel.class);
                            if (refresh) {
                                shoplist.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // A null or empty page ends paging. Only a refresh shows the empty
                            // state, so an empty load-more leaves the earlier rows on screen.
                            if (shopModel.getData().getList() != null && shopModel.getData().getList().size() != 0) {
                                shoplist.addAll(shopModel.getData().getList());
                                adapter.notifyDataSetChanged();
                                mHasMore = shopModel.getData().getPage().isNext();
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
                            // A reply rejected by Utils.checkCode shows the error view and leaves
                            // mpage unchanged.
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showError();
                            }
                        }
                    }

                });
        return true;
    }


    /**
     * 刷新 加载更多 终止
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


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Rows are bound straight to shoplist, which the callback fills before it calls
        // notifyDataSetChanged.
        adapter = new CommonAdapter<ShopModel.DataBean.ListBean>(getActivity(), R.layout.item_list_shop_info, shoplist) {

            @Override
            protected void convert(ViewHolder holder, ShopModel.DataBean.ListBean listBean, int position) {

                ImageView idImg = holder.getView(R.id.id_img);
                Utils.shopInfoImg(mAc, listBean.getGoods_image(), idImg);
                holder.setText(R.id.id_tv_name, listBean.getGoods_name() + "");
                // Shows the display price over the unit, for example "12/box" when the price is 12
                // and the unit is box.
                holder.setText(R.id.id_tv_price, listBean.getShow_shop_price() + "/" + listBean.getUnit());
                holder.setText(R.id.id_tv_info, "编号：" + listBean.getGoods_sku() + " 库存：" + listBean.getMay_use_stock());
            }
        };
        idListView.setAdapter(adapter);
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so a late network callback finds null and skips the status
        // view and spinner updates.
        unbinder.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initHttp(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Hands initHttp's flag back to the refresh layout: false once no more pages remain.
        return initHttp(false);
    }
}
