/*
 * Shows a paged, pull-to-refresh list of goods for one category and lets the user change how many
 * of each SKU are selected. initHttp fetches pages into shoplist, and the adapter built in
 * initAdapter draws them. The row buttons, the specification popup (through addSku) and the
 * quantity dialog (through refreshGoods) all edit the static selectedMaps, keyed by SKU, and then
 * redraw. Changes are broadcast as a sticky type-8 EventBus event, which this fragment also
 * receives, re-reading the map from BaseApplication before redrawing. Views are bound in
 * onCreateView before onActivityCreated builds the adapter and starts the first request.
 */
package com.quavano.android.fragment.operation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.PopupShopSpecification;
import com.quavano.android.interfaces.UpdateGoodsNumInterfaces;
import com.quavano.android.model.Event;
import com.quavano.android.model.shop.ShopModel;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.UpdateGoodsNumDialog;
import com.quavano.android.view.popup.ShopSpecificationPopup;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PtShopListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, PopupShopSpecification, UpdateGoodsNumInterfaces {

    @BindView(R.id.id_listView)
    ListView idListView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    @BindView(R.id.id_view)
    View idView;
    /**
     * Created in initAdapter and backed directly by shoplist, so calling notifyDataSetChanged
     * after changing shoplist or selectedMaps is what redraws the rows; onShopEvent, addSku and
     * refreshGoods all call it.
     */
    private CommonAdapter<ShopModel.DataBean.ListBean> adapter;
    Unbinder unbinder;
    /**
     * Restored from the arguments in onCreate, so the value survives fragment recreation even
     * though only the factory sets the field directly.
     */
    private String goods_category_id = "";
    private ArrayList<ShopModel.DataBean.ListBean> shoplist = new ArrayList<>();
    /**
     * Page number sent as CurrPage. A refresh resets it to 1, and every response that passes the
     * code check increments it, so it always names the next page to ask for.
     */
    private int mpage = 1;
    /**
     * Whether a load-more may call the server. It is set from the page's isNext flag, or to false
     * when a page comes back empty; a refresh ignores it.
     */
    private boolean mHasMore = true;

    /**
     * The category id is set on the field and in the arguments Bundle. It is sent as
     * goods_category_id on every page request, and is an empty string if never set.
     */
    public static PtShopListFragment getInstentce(String goods_category_id) {
        PtShopListFragment fragment = new PtShopListFragment();
        fragment.goods_category_id = goods_category_id;
        Bundle args = new Bundle();
        args.putString("goods_category_id", goods_category_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initRefreshLayout, because the field this.contentView (the
        // refresh layout) stays null until bound; the local contentView here is the inflated root
        // and shadows it.
        unbinder = ButterKnife.bind(this, contentView);
        initRefreshLayout(this.contentView, this, true);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map is re-read before the adapter is built so the first rows already show quantities
        // held in BaseApplication.
        selectedMaps = BaseApplication.getSelectedMaps();

        initAdapter();

        // The loading state stays until the first response; the retry button reruns a full refresh
        // from page 1.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp(true);
            }
        });
        initHttp(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goods_category_id = getArguments().getString("goods_category_id");
        }
        // Registration lasts from onCreate to onDestroy, longer than the view, and the check
        // avoids registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * As a sticky subscriber, it receives the last posted TypeEvent as soon as it registers, on
     * the main thread. Only type 8 with flag true redraws, and this fragment posts exactly that
     * event itself, so its own posts also come back here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopEvent(Event.TypeEvent typeEvent) {
        if (typeEvent != null && typeEvent.type == 8) {
            if (typeEvent.flag == true) {
                selectedMaps = BaseApplication.getSelectedMaps();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 网络请求
     *
     * @param refresh
     * @return 是否请求
     */
    private boolean initHttp(final boolean refresh) {
        // A refresh forces page 1; a load-more keeps the counter already advanced by the last good
        // response.
        mpage = refresh ? 1 : mpage;

        // If no pages are left, the footer spinner is stopped and false is returned, which tells
        // BGARefreshLayout that no load is in progress.
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        // PageSize is fixed at 10. Tracing a refresh and then two load-mores: they send CurrPage
        // 1, 2 and 3, because each successful response moves mpage one step ahead.
        HttpRequest.postUrl(Api.SHOP_INFO_LIST)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("CurrPage", mpage + "")
                .addParams("goods_category_id", goods_category_id)
                .log(TAG).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // The spinner is stopped before parsing, so it also ends when the response fails
                // the code check.
                endRefreshOrLoad(refresh);
                Gson gson = new Gson();
                if (Utils.checkCode(mAc, response)) {
                    // The counter advances even when the page turns out to be empty.
                    mpage++;
                    ShopModel data = gson.fromJson(response, ShopModel.class);
                    // Old rows are cleared only after a good response, so a failed refresh keeps
                    // the previous list on screen.
                    if (refresh) {
                        shoplist.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (data.getData().getList() == null || data.getData().getList().size() == 0) {
                        mHasMore = false;
                        // An empty page during load-more just stops. An empty first page shows the
                        // empty state. The null check covers responses that arrive after unbind
                        // has cleared the view fields.
                        if (!refresh || idMultipleStatusView == null) {
                            return;
                        }
                        idMultipleStatusView.showEmpty();
                    } else {
                        shoplist.addAll(data.getData().getList());
                        adapter.notifyDataSetChanged();
                        // Lets other subscribers, and this fragment's own onShopEvent, redraw
                        // against the current selection.
                        EventBus.getDefault().post(new Event.TypeEvent(8, true));

                        mHasMore = data.getData().getPage().isNext();

                        if (idMultipleStatusView != null)
                            idMultipleStatusView.showContent();

                    }
                } else {
                    // A failed code check shows the error state, but rows from earlier pages
                    // remain in shoplist.
                    if (idMultipleStatusView != null) {
                        idMultipleStatusView.showError();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                endRefreshOrLoad(refresh);
                if (idMultipleStatusView != null)
                    idMultipleStatusView.showError();
            }
        });
        return true;
    }

    /**
     * Refresh and load-more use different indicators. contentView is null after onDestroyView, so
     * late callbacks skip it.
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
        CommonAdapter<ShopModel.DataBean.ListBean> shopAdapter = this.adapter = new CommonAdapter<ShopModel.DataBean.ListBean>(getActivity(), R.layout.item_list_shop_consumption, shoplist) {
            @Override
            protected void convert(ViewHolder holder, final ShopModel.DataBean.ListBean item, final int position) {

                // Rows are recycled, so the multi-spec badge is hidden first and shown again only
                // for items with more than one SKU.
                holder.setVisible(R.id.id_tv_duo, false);
                ImageView iv = holder.getView(R.id.id_img);
                Utils.shopInfoImg(mAc, item.getGoods_image(), iv);
                holder.setText(R.id.id_tv_name, item.getGoods_name() + "");
                holder.setText(R.id.id_tv_price, item.getShow_shop_price() + "");
                holder.setText(R.id.id_tv_unit, "/" + item.getUnit());
                holder.setText(R.id.id_tv_info, "库存：" + item.getMay_use_stock());

                if (item.getSkuList().size() > 1) {
                    holder.setVisible(R.id.id_tv_duo, true);
                }

                // Sums buy_num over every map entry whose SKU matches one of this item's SKUs. For
                // example, SKUs A and B with a map holding A→2 and B→1.5 give 3.5. A single-SKU
                // item is compared with skuList.get(0) only, so skuList must not be empty.
                Double num = 0.0;
                for (String sku : selectedMaps.keySet()) {
                    ShopSkuInfoModel shopSkuInfoModel1 = selectedMaps.get(sku);
                    if (item.getSkuList().size() > 1) {
                        for (int i = 0; i < item.getSkuList().size(); i++) {
                            if (item.getSkuList().get(i).getSku().equals(shopSkuInfoModel1.getSku()))
                                num += shopSkuInfoModel1.getBuy_num();
                        }
                    } else {
                        ShopSkuInfoModel shopSkuInfoModel = item.getSkuList().get(0);
                        if (shopSkuInfoModel1.getSku().equals(shopSkuInfoModel.getSku()))
                            num += shopSkuInfoModel1.getBuy_num();
                    }

                }

                final ImageView img_add = holder.getView(R.id.id_img_add);
                final ImageView img_del = holder.getView(R.id.id_img_del);
                final TextView num_add = holder.getView(R.id.id_tv_add_num);


                // The minus button and count appear only when something is selected; the count is
                // formatted through the Utils money helpers.
                if (num > 0) {
                    img_del.setVisibility(View.VISIBLE);
                    num_add.setText(Utils.MoneyQuZheng(Utils.ManageMoney(num + "")) + "");
                    num_add.setVisibility(View.VISIBLE);
                } else {
                    img_del.setVisibility(View.GONE);
                    num_add.setText("0");
                    num_add.setVisibility(View.GONE);
                }
                // The quantity text opens the edit dialog only for single-SKU items, passing this
                // SKU's map entry; the dialog reports back through refreshGoods.
                num_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getSkuList().size() == 1) {
                            ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(item.getSkuList().get(0).getSku());
                            UpdateGoodsNumDialog updateGoodsNumDialog = new UpdateGoodsNumDialog(mAc, shopSkuInfoModel, PtShopListFragment.this);
                            updateGoodsNumDialog.setCanceledOnTouchOutside(false);
                            updateGoodsNumDialog.show();
                        }
                    }
                });
                img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A multi-SKU item opens the popup to choose a SKU; its result arrives in
                        // addSku.
                        if (item.getSkuList().size() > 1) {
                            ShopSpecificationPopup popup = new ShopSpecificationPopup(mAc, item);
                            popup.setInterface(PtShopListFragment.this);
                            popup.showPopupWindow();
                        } else {
                            // With no entry yet, the first tap stores the SKU with quantity 1 if
                            // stock allows. Later taps add 1 while stock exceeds the held
                            // quantity. For example, stock 3 allows 1, 2, 3, and the fourth tap
                            // shows the stock warning.
                            ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(item.getSkuList().get(0).getSku());
                            if (shopSkuInfoModel == null) {
                                Log.e(TAG, "onClick: asd");
                                double needBuyNum = 1;
                                if (needBuyNum > item.getSkuList().get(0).getMay_use_stock()) {
                                    showToast("库存不足");
                                } else {
                                    // The tap's window position becomes the starting point of the
                                    // red-dot animation.
                                    int[] location = new int[2];
                                    v.getLocationInWindow(location);
                                    ImageView imgView = new ImageView(mAc);
                                    imgView.setImageResource(R.mipmap.ic_shop_buy_red_point);
                                    setAnim(imgView, location);
                                    item.getSkuList().get(0).setBuy_num(needBuyNum);
                                    item.getSkuList().get(0).setGoods_type(item.getGoods_type());
                                    item.getSkuList().get(0).setGoods_category_parent_id(item.getGoods_category_parent_id());
                                    item.getSkuList().get(0).setEmplyeeStr("");
                                    item.getSkuList().get(0).setEmplyeeName("");
                                    // The list's own SKU object is stored, not a new one, so later
                                    // edits to the map entry also change this row's SKU data.
                                    selectedMaps.put(item.getSkuList().get(0).getSku(), item.getSkuList().get(0));

                                }

                            } else {

                                if (item.getSkuList().get(0).getMay_use_stock() > shopSkuInfoModel.getBuy_num()) {

                                    int[] location = new int[2];
                                    v.getLocationInWindow(location);
                                    ImageView imgView = new ImageView(mAc);
                                    imgView.setImageResource(R.mipmap.ic_shop_buy_red_point);
                                    setAnim(imgView, location);
                                    shopSkuInfoModel.setBuy_num(shopSkuInfoModel.getBuy_num() + 1d);
                                } else {
                                    showToast("库存不足");
                                }
                            }
                            // Redraws in both branches. The type-8 event is posted later, when the
                            // dot animation ends.
                            adapter.notifyDataSetChanged();
                        }


                    }
                });
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Multi-SKU items cannot be decreased from the list.
                        if (item.getSkuList().size() > 1) {
                            showToast("多规格商品只能去购物车修改");
                        } else {
                            ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(item.getSkuList().get(0).getSku());
                            // Without a map entry, the SKU's own buy_num is decremented, clamped
                            // at 0, and stored in the map only if still above zero.
                            if (shopSkuInfoModel == null) {
                                double needBuyNum = item.getSkuList().get(0).getBuy_num() - 1;
                                item.getSkuList().get(0).setBuy_num(needBuyNum > 0 ? needBuyNum : 0);
                                if (needBuyNum > 0) {
                                    item.getSkuList().get(0).setGoods_type("Putong");
                                    item.getSkuList().get(0).setGoods_category_parent_id(item.getGoods_category_parent_id());
                                    selectedMaps.put(item.getSkuList().get(0).getSku(), item.getSkuList().get(0));
                                }
                            } else {
                                // With an entry, the count drops by 1. At zero or below, the entry
                                // is removed, the row's SKU count is zeroed, and the map is
                                // written back to BaseApplication. For example, 1.5 becomes 0.5
                                // and is kept, while 0.5 is removed.
                                double needBuyNum = shopSkuInfoModel.getBuy_num() - 1;
                                if (needBuyNum > 0)
                                    shopSkuInfoModel.setBuy_num(needBuyNum);
                                else {
                                    item.getSkuList().get(0).setBuy_num(0);
                                    selectedMaps.remove(shopSkuInfoModel.getSku());
                                    BaseApplication.selectedMaps = selectedMaps;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new Event.TypeEvent(8, true));
                        }
                    }
                });
            }

        };
        idListView.setAdapter(shopAdapter);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Unbinding nulls the bound view fields, which the response callbacks' null checks depend
        // on.
        unbinder.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initHttp(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells the refresh layout whether a load actually started.
        return initHttp(false);
    }

    /**
     * Static, so every instance of this fragment shares it. It maps a SKU string to the SKU model
     * holding its buy_num, and onActivityCreated and onShopEvent replace it with BaseApplication's
     * map.
     */
    public static Map<String, ShopSkuInfoModel> selectedMaps = new HashMap<>();

    @Override
    public void addSku(ShopSkuInfoModel shopSkuInfoModel1, String goods_category_parent_id) {
        ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(shopSkuInfoModel1.getSku());
        if (shopSkuInfoModel == null) {
            shopSkuInfoModel1.setBuy_num(shopSkuInfoModel1.getBuy_num() + 1);
            shopSkuInfoModel1.setGoods_type("Putong");
            shopSkuInfoModel1.setGoods_category_parent_id(goods_category_parent_id);
            selectedMaps.put(shopSkuInfoModel1.getSku(), shopSkuInfoModel1);
        } else {
            shopSkuInfoModel.setBuy_num(shopSkuInfoModel.getBuy_num() + 1d);
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new Event.TypeEvent(8, true));
    }

    /**
     * Holds the layer created for the most recent animation; each call to setAnim builds a new
     * one.
     */
    private ViewGroup anim_mask_layout;//动画层


    /**
     * 设置动画
     *
     * @param v   动画view
     * @param end 动画起点的坐标
     */
    public void setAnim(final View v, int[] end) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);//把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v, end);
        int[] endss = new int[2];
        idView.getLocationInWindow(endss);
        // X travels from the tap to 60 px from the window's left edge. For example, a tap at x 500
        // gives -440. Y covers the gap between the tap and idView's top: a tap at 900 with idView
        // at 1700 gives 800.
        int endX = 0 - end[0] + 60;// 动画位移的X坐标
        int endY = endss[1] - end[1];// 动画位移的y坐标

        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0,
                0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0,
                endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // Passing false keeps each child's own interpolator, so linear X and accelerating Y trace
        // a curve; the 800 ms duration applies to both.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
                // The dot's layer leaves the decor view after this drawing pass.
                final View layer = (View) v.getParent();
                layer.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) layer.getParent()).removeView(layer);
                    }
                });
                // Posting only after the flight makes subscribers refresh once the dot has landed.
                EventBus.getDefault().post(new Event.TypeEvent(8, true));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * @Description: 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // The layer is a full-screen, transparent LinearLayout added to the window's decor view,
        // so the dot can fly above every view of the fragment.
        ViewGroup rootView = (ViewGroup) mAc.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(mAc);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }


    /**
     * @Description: 将View添加到动画层
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        // The tap's window coordinates become the dot's left and top margins inside the
        // full-screen layer.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void refreshGoods() {
        EventBus.getDefault().post(new Event.TypeEvent(8, true));
        adapter.notifyDataSetChanged();

    }
}
