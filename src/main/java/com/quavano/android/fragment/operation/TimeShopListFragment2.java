/*
 * Lists the goods of one category, fetched page by page from Api.TIME_INFO_LIST, and lets the user
 * add or remove units of each row. Chosen quantities live in selectedMaps, a SKU-keyed map taken
 * from BaseApplication. Pull-to-refresh and load-more both go through initHttp, whose response
 * fills shoplist and switches the MultipleStatusView between content, empty and error. Each row's
 * count is summed from selectedMaps in convert. The + button flies a dot toward idView, and
 * changes are announced as EventBus TypeEvent 8, which this fragment also receives so it reloads
 * the map and redraws.
 */
package com.quavano.android.fragment.operation;

import android.os.Bundle;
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
import com.quavano.android.interfaces.UpdateGoodsNumInterfaces;
import com.quavano.android.model.Event;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.model.shop.TimeModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeShopListFragment2 extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, UpdateGoodsNumInterfaces {



    @BindView(R.id.id_listView)
    ListView idListView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_view)
    View idView;
    Unbinder unbinder;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;

    /**
     * Static, so every instance shares one reference, keyed by goods SKU. It is replaced with
     * BaseApplication's map in onActivityCreated and on each type 8 event, so edits made here land
     * in that shared map.
     */
    public static Map<String, ShopSkuInfoModel> selectedMaps = new HashMap<>();
    private String goods_category_id = "";

    /**
     * Sets the field directly and also stores the id in the arguments bundle, so onCreate can read
     * it back when the system recreates the fragment without this factory.
     */
    public static TimeShopListFragment2 getInstentce(String goods_category_id) {
        TimeShopListFragment2 fragment = new TimeShopListFragment2();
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the views are looked up in the view it
        // returns. onDestroyView undoes this with unbinder.unbind().
        unbinder = ButterKnife.bind(this, view);
        initRefreshLayout(contentView, this, true);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before initHttp, because the response callback clears shoplist
        // and notifies the adapter. The retry listener repeats the same first-page request.
        selectedMaps = BaseApplication.getSelectedMaps();
        initAdapter();
        initHttp(true);
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initHttp(true);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goods_category_id = getArguments().getString("goods_category_id");
        }
        // EventBus throws if a subscriber registers twice, hence the guard. onDestroy unregisters
        // symmetrically.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only events with type 8 and flag true reload the shared map and redraw the rows. Any other
     * type is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopEvent(Event.TypeEvent event) {
        if (event != null && event.type == 8) {
            if (event.flag) {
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
     * mHasMore comes from the last page's isNext flag, or becomes false when a page is empty.
     * mpage is the next page to request.
     */
    private boolean mHasMore = true;
    private int mpage = 1;

    private boolean initHttp(final boolean refresh) {
        // Example: a refresh sends CurrPage 1, and success bumps mpage to 2, so the next load-more
        // asks for page 2. A failed code check leaves mpage unchanged, so a retry repeats the same
        // page.
        mpage = refresh ? 1 : mpage;
        // Load-more with nothing left stops the spinner and returns false. The false value is
        // handed back to the refresh layout through onBGARefreshLayoutBeginLoadingMore.
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        HttpRequest.postUrl(Api.TIME_INFO_LIST).addParams("ShowPage", "1").addParams("PageSize", "10").addParams("CurrPage", mpage + "").addParams("goods_category_id", goods_category_id).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                endRefreshOrLoad(refresh);
                Gson gson = new Gson();
                if (Utils.checkCode(mAc, response)) {
                    mpage++;
                    TimeModel timeModel = gson.fromJson(response, TimeModel.class);
                    // On refresh the old rows are dropped only once the new response arrives, so
                    // the list stays visible while the request is out.
                    if (refresh) {
                        shoplist.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An absent or empty list ends paging. Only a refresh shows the empty state,
                    // so an empty later page keeps the rows already loaded.
                    if (!(timeModel.getData().getList() != null && timeModel.getData().getList().size() != 0)) {
                        mHasMore = false;
                        if (refresh && idMultipleStatusView != null) {
                            idMultipleStatusView.showEmpty();
                        }
                    } else {
                        shoplist.addAll(timeModel.getData().getList());
                        adapter.notifyDataSetChanged();
                        mHasMore = timeModel.getData().getPage().isNext();
                        // The null checks guard responses that arrive after onDestroyView, when
                        // unbinding has set the bound views to null.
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
        return true;
    }

    /**
     * shoplist is the adapter's backing list. It is mutated in place, so the adapter must be
     * notified after every change.
     */
    private CommonAdapter<TimeModel.DataBean.ListBean> adapter;
    private ArrayList<TimeModel.DataBean.ListBean> shoplist = new ArrayList<>();

    private void initAdapter() {
        adapter = new CommonAdapter<TimeModel.DataBean.ListBean>(getActivity(), R.layout.item_list_time_shop_consumption, shoplist) {
            @Override
            protected void convert(ViewHolder holder, final TimeModel.DataBean.ListBean item, int position) {
                final ImageView iv = holder.getView(R.id.id_img);
                Utils.shopInfoImg(mAc, item.getGoods_image(), iv);
                holder.setText(R.id.id_tv_name, "" + item.getGoods_name());
                holder.setText(R.id.id_tv_price, "" + Utils.ManageMoney(item.getShow_shop_price()));
                holder.setText(R.id.id_tv_unit, "/" + item.getUnit());
                // Adds up buy_num of every entry whose SKU matches this row, not just the entry
                // stored under the row's key. Example: entries of 2 and 1 for the same SKU show 3.
                Double buy_num = 0.0;
                Set<String> keys = selectedMaps.keySet();
                for (String sku : keys) {
                    ShopSkuInfoModel dao = selectedMaps.get(sku);
                    if (dao.getSku().equals(item.getGoods_sku())) {
                        buy_num += dao.getBuy_num();
                    }
                }
                ImageView img_add = holder.getView(R.id.id_img_add);
                ImageView img_del = holder.getView(R.id.id_img_del);
                final TextView tv_add_num = holder.getView(R.id.id_tv_add_num);
                // A zero total hides both the minus button and the count, leaving only the plus
                // button.
                if (buy_num > 0) {
                    img_del.setVisibility(View.VISIBLE);
                    tv_add_num.setText("" + Utils.MoneyQuZheng(Utils.ManageMoney(buy_num + "")));
                    tv_add_num.setVisibility(View.VISIBLE);
                } else {
                    img_del.setVisibility(View.GONE);
                    tv_add_num.setText("0");
                    tv_add_num.setVisibility(View.GONE);
                }

                img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new entry starts from the row's own buy_num plus one, e.g. 0 becomes
                        // 1. An existing entry is incremented in place. No event is posted here;
                        // the animation's end posts it.
                        ShopSkuInfoModel dao = selectedMaps.get(item.getGoods_sku());
                        if (dao == null) {
                            dao = createSkuModel(item.getGoods_type(), item.getGoods_image(), (item.getBuy_num() + 1), item.getId(), item.getGoods_sku(), item.getGoods_name(), item.getShow_shop_price(), item.getGoods_category_parent_id());
                            selectedMaps.put(item.getGoods_sku(), dao);
                        } else {
                            double buy_num = dao.getBuy_num() + 1;
                            dao.setBuy_num(buy_num);
                        }
                        // The plus button's window coordinates become the start point of the
                        // flying dot.
                        int[] location = new int[2];
                        view.getLocationInWindow(location);
                        ImageView iv = new ImageView(mAc);
                        iv.setImageResource(R.mipmap.ic_shop_buy_red_point);
                        setAnim(iv, location);
                        adapter.notifyDataSetChanged();
                    }
                });
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShopSkuInfoModel dao = selectedMaps.get(item.getGoods_sku());
                        // Without a map entry, the row's own buy_num is decremented, clamped at 0
                        // and written back. A new entry is stored only if the result stays
                        // positive.
                        if (dao == null) {
                            double buy_num = item.getBuy_num() - 1;
                            buy_num = buy_num <= 0 ? 0 : buy_num;
                            item.setBuy_num(buy_num);
                            if (buy_num > 0) {
                                dao = createSkuModel(item.getGoods_type(), item.getGoods_image(), buy_num, item.getId(), item.getGoods_sku(), item.getGoods_name(), item.getShow_shop_price(), item.getGoods_category_parent_id());
                                selectedMaps.put(item.getGoods_sku(), dao);
                            }
                        } else {
                            // Example: an entry at 1 drops to 0 and is removed by its SKU, so the
                            // next convert hides the minus button and count.
                            double buy_num = dao.getBuy_num() - 1;
                            if (buy_num > 0) {
                                dao.setBuy_num(buy_num);
                            } else {
                                selectedMaps.remove(dao.getSku());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Posting type 8 with flag true also reaches this fragment's own
                        // onShopEvent, which reloads selectedMaps and redraws.
                        EventBus.getDefault().post(new Event.TypeEvent(8,true));
                    }
                });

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
     * Ends whichever gesture started the request: the pull-down spinner for a refresh, the footer
     * for load-more.
     */
    private void endRefreshOrLoad(boolean isRefresh) {
        if (isRefresh) {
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
     * price must be a numeric string, since Float.parseFloat throws on null or non-numeric input.
     */
    private ShopSkuInfoModel createSkuModel(String type, String img, double buy_num, String goods_id, String sku, String name, String price, String categoryId) {
        ShopSkuInfoModel dao = new ShopSkuInfoModel();
        dao.setBuy_num(buy_num);
        dao.setSku_id(goods_id);
        dao.setSku(sku);
        dao.setSku_name(name);
        dao.setAdvUrl(img);
        dao.setGoods_type(type);
        dao.setShop_price(Float.parseFloat(price));
        dao.setGoods_category_parent_id(categoryId);
        dao.setSpec_str_md5("");
        dao.setMay_use_stock(9999);
        return dao;
    }

    /**
     * Holds the overlay created by the latest setAnim call. Each tap creates a new overlay, and
     * onAnimationEnd removes the dot's own parent rather than this field.
     */
    private ViewGroup anim_mask_layout;

    /**
     * 刷新监听
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initHttp(true);
    }

    /**
     * 加载更多监听
     *
     * @param refreshLayout
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return initHttp(false);
    }

    public void setAnim(final View v, int[] start_location) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);
        // The dot is placed at the tap point by margins inside a full-window overlay, so
        // translations start from where the user tapped.
        final View view = addViewToAnimLayout(anim_mask_layout, v, start_location);
        int[] end_location = new int[2];
        idView.getLocationInWindow(end_location);

        // Example: tap at (500, 1200) with idView's top at y 1800 gives moveX = -440 and moveY =
        // 600.
        int moveX = 0 - start_location[0] + 60;
        int moveY = end_location[1] - start_location[1];
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, moveX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, moveY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        // AnimationSet(false) lets each child keep its own interpolator: linear in X, accelerating
        // in Y. Together they bend the path into a curve. The 800 ms duration is applied to both
        // children.
        AnimationSet set = new AnimationSet(false);

        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始时执行
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 内层动画结束的时候
                v.setVisibility(View.GONE);
                // The dot's layer leaves the decor view after this drawing pass.
                final View layer = (View) v.getParent();
                // Removal targets the overlay's parent, the decor view that createAnimLayout added
                // it to.
                layer.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) layer.getParent()).removeView(layer);
                    }
                });
                // 通知购物车加1
                EventBus.getDefault().post(new Event.TypeEvent(8,true));
            }
        });
    }

    /**
     * Adds a transparent, full-size LinearLayout to the window's decor view, so the dot can be
     * drawn above all fragment content.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) mAc.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(mAc);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Positions the view through leftMargin and topMargin only. The view is already added to the
     * parent by setAnim, and the same view is returned.
     */
    private View addViewToAnimLayout(final ViewGroup parent, final View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Posts the same type 8 event, which this fragment also receives, and redraws the rows.
     */
    @Override
    public void refreshGoods() {
        EventBus.getDefault().post(new Event.TypeEvent(8,true));
        adapter.notifyDataSetChanged();
    }


}
