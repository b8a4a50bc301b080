/*
 * Shows a paged list of goods for one category loaded from the server, and lets the user raise or
 * lower each item's quantity in a selection map keyed by goods SKU. onCreate reads the category
 * and registers for EventBus, onCreateView binds the views and the refresh layout, and
 * onActivityCreated loads the selection map, builds the adapter and requests page 1.
 * Pull-to-refresh and load-more both go through initHttp, which shares the page counter and
 * has-more flag. Quantity changes redraw the rows and post type-8 events, which bring the map back
 * in onShopEvent. Each add click also flies a dot across a temporary overlay on the window.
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
import com.quavano.android.view.dialog.UpdateGoodsNumDialog;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeShopListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, UpdateGoodsNumInterfaces {
    /**
     * Set directly by the factory and restored from the arguments in onCreate, so it survives the
     * system recreating the fragment; sent with every page request.
     */
    private String goods_category_id = "";
    private CommonAdapter<TimeModel.DataBean.ListBean> adapter;
    /**
     * The adapter's backing list; it is changed in place, so each change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<TimeModel.DataBean.ListBean> shoplist = new ArrayList<>();
    /**
     * Next page to request: reset to 1 on refresh and incremented after each response that passes
     * the code check.
     */
    private int mpage = 1;
    /**
     * Cleared by an empty page, otherwise taken from the server's next-page flag; it blocks only
     * load-more, never refresh.
     */
    private boolean mHasMore = true;
    /**
     * Keyed by goods SKU; reassigned from BaseApplication.getSelectedMaps() in onActivityCreated
     * and on type-8 events, and the adapter reads whichever map it holds when a row is drawn.
     */
    public static Map<String, ShopSkuInfoModel> selectedMaps = new HashMap<>();//全局静态定义一个map集合
    /**
     * Holds the overlay for the latest dot animation; each add click makes a new one.
     */
    private ViewGroup anim_mask_layout;
    Unbinder unbinder;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    @BindView(R.id.id_view)
    View idView;
    @BindView(R.id.id_listView)
    ListView idListView;

    /**
     * @param categoryId 分类id
     */

    public static TimeShopListFragment getInstentce(String categoryId) {
        // The field is set for immediate use, and the Bundle copy is the one onCreate reads after
        // recreation.
        TimeShopListFragment view = new TimeShopListFragment();
        view.goods_category_id = categoryId;
        Bundle args = new Bundle();
        args.putString("goods_category_id", categoryId);
        view.setArguments(args);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come first because contentView, used next, is a bound field; the unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initRefreshLayout(contentView, this, true);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        selectedMaps = BaseApplication.getSelectedMaps();
        // The adapter has to exist before the request starts, since the response callback calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        initHttp(true);
        // The response callback later replaces this loading state with content, empty or error.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A retry always starts again from page 1.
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
        // EventBus throws when an already registered subscriber registers again, so the check
        // guards repeated calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册eventbus
        }
    }

    /**
     * Sticky, so the latest TypeEvent is also delivered on registration; only type 8 with flag
     * true reloads the map and redraws the rows.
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
        // Mirrors the registration in onCreate, so the subscription lasts as long as the fragment
        // instance, not only its view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//解绑
        }
    }

    /**
     * b true means refresh from page 1 and false means the next page; it returns false only when
     * load-more is refused because no pages remain.
     */
    private boolean initHttp(final boolean b) {
        mpage = b ? 1 : mpage;
        // A refresh runs even when mHasMore is false, so pulling down can restart a list that
        // reached its end.
        if (!mHasMore && !b) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        // Ten items per page; for example, after a successful refresh mpage is 2, so the next
        // load-more sends CurrPage 2.
        HttpRequest.postUrl(Api.TIME_INFO_LIST)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("CurrPage", mpage + "")
                .addParams("goods_category_id", goods_category_id)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner stops before parsing, so it also ends when the code check
                        // fails.
                        endRefreshOrLoad(b);
                        Gson gson = new Gson();
                        if (Utils.checkCode(mAc, response)) {
                            // The counter advances even for an empty page, but mHasMore then
                            // becomes false and stops load-more until a refresh resets it.
                            mpage++;
                            TimeModel disDrugInfoModel = gson.fromJson(response, TimeModel.class);
                            // Old rows are dropped only once a refresh response passes the check,
                            // so a failed refresh keeps the current list.
                            if (b) {
                                shoplist.clear();
                                adapter.notifyDataSetChanged();
                            }
                            if (disDrugInfoModel.getData().getList() == null || disDrugInfoModel.getData().getList().size() == 0) {
                                mHasMore = false;
                                // The empty view is shown only on refresh; an empty load-more page
                                // just ends paging.
                                if (b && idMultipleStatusView != null) {
                                    idMultipleStatusView.showEmpty();
                                }

                                return;
                            } else {
                                shoplist.addAll(disDrugInfoModel.getData().getList());
                                adapter.notifyDataSetChanged();
                                mHasMore = disDrugInfoModel.getData().getPage().isNext();
                                if (idMultipleStatusView != null) {
                                    idMultipleStatusView.showContent();
                                }
                            }
                        } else {
                            // The null checks are needed because a response can arrive after
                            // onDestroyView has unbound the views.
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        endRefreshOrLoad(b);
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }
                });
        return true;
    }

    private void initAdapter() {
        // Each row is drawn from shoplist with the time-shop item layout.
        adapter = new CommonAdapter<TimeModel.DataBean.ListBean>(getActivity(), R.layout.item_list_time_shop_consumption, shoplist) {
            @Override
            protected void convert(ViewHolder viewHolder, final TimeModel.DataBean.ListBean listBean, int i) {

                ImageView img = viewHolder.getView(R.id.id_img);
                Utils.shopInfoImg(mAc, listBean.getGoods_image(), img);
                viewHolder.setText(R.id.id_tv_name, listBean.getGoods_name() + "");
                viewHolder.setText(R.id.id_tv_price, Utils.ManageMoney(listBean.getShow_shop_price()) + "");
                viewHolder.setText(R.id.id_tv_unit, "/" + listBean.getUnit());
                // Sums buy_num over every selection entry whose stored sku matches this row; for
                // example, one entry with buy_num 2 gives num 2.0, shown through ManageMoney and
                // MoneyQuZheng.
                Set<String> strings = selectedMaps.keySet();
                Double num = 0.0;
                for (String s : strings) {
                    ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(s);
                    if (shopSkuInfoModel.getSku().equals(listBean.getGoods_sku())) {
                        num += shopSkuInfoModel.getBuy_num();
                    }
                }
                ImageView id_img_add = viewHolder.getView(R.id.id_img_add);
                ImageView id_img_del = viewHolder.getView(R.id.id_img_del);
                final TextView tv_add_num = viewHolder.getView(R.id.id_tv_add_num);
                // The minus button and count appear only while the quantity is positive.
                if (num > 0) {
                    id_img_del.setVisibility(View.VISIBLE);
                    tv_add_num.setText(Utils.MoneyQuZheng(Utils.ManageMoney((num + ""))) + "");
                    tv_add_num.setVisibility(View.VISIBLE);
                } else {
                    id_img_del.setVisibility(View.GONE);
                    tv_add_num.setText("0");
                    tv_add_num.setVisibility(View.GONE);
                }
                tv_add_num.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the count opens a quantity dialog for this SKU's entry, with the
                        // fragment itself passed in as the listener.
                        ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(listBean.getGoods_sku());

                        UpdateGoodsNumDialog confirmDialog = new UpdateGoodsNumDialog(mAc, shopSkuInfoModel, TimeShopListFragment.this);
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.show();
                    }
                });
                id_img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(listBean.getGoods_sku());
                        // With no entry yet, one is created with the row's buy_num plus 1, so a
                        // row at 0 starts at 1; an existing entry just goes up by 1.
                        if (shopSkuInfoModel == null) {
                            shopSkuInfoModel = createSkuModel(listBean.getGoods_type(), listBean.getGoods_image(), listBean.getBuy_num() + 1, listBean.getId(), listBean.getGoods_sku(), listBean.getGoods_name(), listBean.getShow_shop_price(), listBean.getGoods_category_parent_id());
                            selectedMaps.put(listBean.getGoods_sku(), shopSkuInfoModel);

                        } else {
                            shopSkuInfoModel.setBuy_num(shopSkuInfoModel.getBuy_num() + 1);

                        }
                        // The tapped button's window position is where the dot starts.
                        int locaton[] = new int[2];
                        view.getLocationInWindow(locaton);
                        ImageView imageView = new ImageView(mAc);
                        imageView.setImageResource(R.mipmap.ic_shop_buy_red_point);
                        setAnim(imageView, locaton);
                        // No event is posted here; the type-8 event goes out when the dot's
                        // animation ends.
                        adapter.notifyDataSetChanged();
                    }
                });
                id_img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(listBean.getGoods_sku());
                        // With no entry, the row model's own buy_num goes down and is clamped at
                        // 0, and an entry is stored only if the result is still positive: 3 stores
                        // 2, while 1 stores nothing.
                        if (shopSkuInfoModel == null) {
                            double aDouble = listBean.getBuy_num() - 1;
                            listBean.setBuy_num(aDouble <= 0 ? 0 : aDouble);
                            if (aDouble > 0) {
                                shopSkuInfoModel = createSkuModel(listBean.getGoods_type(), listBean.getGoods_image(), aDouble, listBean.getId(), listBean.getGoods_sku(), listBean.getGoods_name(), listBean.getShow_shop_price(), listBean.getGoods_category_parent_id());
                                selectedMaps.put(listBean.getGoods_sku(), shopSkuInfoModel);
                            }
                        } else {
                            // An existing entry goes down by 1 and is removed once it would reach
                            // 0 or less; it is removed by getSku, which equals the key it was put
                            // under.
                            double aDouble = shopSkuInfoModel.getBuy_num() - 1;
                            if (aDouble > 0) {
                                shopSkuInfoModel.setBuy_num(aDouble);
                            } else {
                                selectedMaps.remove(shopSkuInfoModel.getSku());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Posted after every minus tap; this fragment receives it too through
                        // onShopEvent.
                        EventBus.getDefault().post(new Event.TypeEvent(8, true));
                    }
                });
            }
        };
        idListView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references, which is why the callbacks check for null.
        unbinder.unbind();
    }

    //关闭刷新控件或者加载更多控件
    private void endRefreshOrLoad(boolean b) {
        if (b) {
            if (contentView != null) contentView.endRefreshing();
        } else {
            if (contentView != null) contentView.endLoadingMore();
        }
    }

    /**
     * Builds a selection entry; shop_price goes through Float.parseFloat, so a null price throws
     * NullPointerException and a non-numeric one throws NumberFormatException.
     */
    private ShopSkuInfoModel createSkuModel(String goods_type, String imgUrl, double buy_num, String sku_id, String sku, String sku_name, String shop_price, String p_id) {
        ShopSkuInfoModel shopSkuInfoModel = new ShopSkuInfoModel();
        shopSkuInfoModel.setBuy_num(buy_num);
        shopSkuInfoModel.setSku_id(sku_id);
        shopSkuInfoModel.setSku(sku);
        shopSkuInfoModel.setSku_name(sku_name);
        shopSkuInfoModel.setAdvUrl(imgUrl);
        shopSkuInfoModel.setGoods_type(goods_type);
        shopSkuInfoModel.setShop_price(Float.parseFloat(shop_price));
        shopSkuInfoModel.setGoods_category_parent_id(p_id);
        shopSkuInfoModel.setSpec_str_md5("");
        shopSkuInfoModel.setMay_use_stock(9999);
        return shopSkuInfoModel;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down refresh restarts from page 1.
        initHttp(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The returned flag tells the layout whether a load-more actually started.
        return initHttp(false);
    }

    public void setAnim(final View v, int[] start_location) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        // The dot goes onto the overlay first; addViewToAnimLayout then only sets its margins and
        // returns the same view.
        anim_mask_layout.addView(v);//把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v, start_location);
        int[] end_location = new int[2];//这是用来存储控件的X坐标和Y坐标的
        idView.getLocationInWindow(end_location);
        //下面就是移动的动画效果 通过一个矩形轨迹不断改变
        int xx = 0 - start_location[0] + 60;
        int yy = end_location[1] - start_location[1];
        final TranslateAnimation translateAnimationX = new TranslateAnimation(0, xx, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);//当动画结束后，保持动画结束时的状态。
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, yy);
        // Y accelerates while X stays linear, so the dot follows a curve rather than a straight
        // line.
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        //当动画结束后，保持动画结束时的状态。
        translateAnimationX.setFillAfter(true);

        // With false, each child keeps its own interpolator, while the 800 ms duration set on the
        // set applies to both moves.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        //动画的执行时间
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);
        view.startAnimation(set);
        //动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始调用
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 动画的结束调用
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
                // Posted only after the dot lands, so subscribers, this fragment included, refresh
                // once the animation ends.
                EventBus.getDefault().post(new Event.TypeEvent(8, true));
            }

        });
    }

    /**
     * @Description: 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // The overlay is added to the decor view at full size with a transparent background, so it
        // covers the whole window without hiding it.
        ViewGroup rootView = (ViewGroup) mAc.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(mAc);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        // Every overlay gets the same fixed id.
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * @Description: 将view添加到动画层
     */
    private View addViewToAnimLayout(final ViewGroup parent, final View view, int[] location) {
        // The margins place the dot at the start position inside the full-window overlay, so its
        // animation starts where the button was tapped.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void refreshGoods() {
        // Broadcasts the change and then redraws this list straight away.
        EventBus.getDefault().post(new Event.TypeEvent(8, true));
        adapter.notifyDataSetChanged();
    }
    @Override
    public int getContentViewId() {
        // The layout's ids match the fields bound with BindView above.
        return R.layout.fragment_list;
    }
}
