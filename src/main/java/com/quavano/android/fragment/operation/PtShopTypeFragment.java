/*
 * Shows a two-level goods category browser with a running cart total at the bottom.
 * onActivityCreated builds the left category list, wires its clicks and posts the category
 * request. The response's data.list object is kept in listJson: key "0" holds the top-level
 * categories, and each other key, named by a category id, holds that category's subcategories.
 * Picking a left row, or the first row after loading, fills the tabbed ViewPager with a "全部" page
 * plus one page per subcategory. The cart map from BaseApplication.getSelectedMaps() drives the
 * bottom total, the per-row badges and the checkout guard, and a sticky EventBus TypeEvent
 * re-reads it and redraws.
 */
package com.quavano.android.fragment.operation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.shops.ConfirmShopListActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.model.Event;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.model.shop.ShopTypeModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * - 商品分类
 */
public class PtShopTypeFragment extends BaseFragment {

    /**
     * These views are assigned by ButterKnife in onCreateView and set back to null by unbind in
     * onDestroyView, so the network and event callbacks check them for null before use.
     */
    @BindView(R.id.id_listView_left)
    ListView idListViewLeft;
    @BindView(R.id.id_tabLayout)
    TabLayout idTabLayout;
    @BindView(R.id.id_viewPager)
    ViewPager idViewPager;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_tv_checkout)
    TextView idTvCheckout;
    @BindView(R.id.id_tv_all_price)
    TextView idTvAllPrice;
    @BindView(R.id.id_tv_buy_num)
    TextView idTvBuyNum;


    /**
     * Top-level categories parsed from key "0". This same list instance is leftAdapter's data, so
     * initJson clears and refills it rather than replacing it. Each entry's check flag marks the
     * highlighted row.
     */
    private ArrayList<ShopTypeModel> AllTypeList = new ArrayList<>();
    private CommonAdapter<ShopTypeModel> leftAdapter;
    /**
     * The data.list object from the last parsed response. It is null until a response has been
     * parsed, and getJsonList reads subcategory arrays from it.
     */
    private JSONObject listJson;
    /**
     * The cart, keyed by string, with SKU models that carry buy_num and shop_price. It is read
     * once here and read again on each handled cart event.
     */
    private Map<String, ShopSkuInfoModel> selectedMaps = BaseApplication.getSelectedMaps();

    public static PtShopTypeFragment newInstance() {
        PtShopTypeFragment fragment = new PtShopTypeFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the unbinder so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects. Registration lasts from
        // onCreate to onDestroy, longer than the view, so events can arrive while the views are
        // null.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopEvent(Event.TypeEvent typeEvent) {
        // Only events of type 8 with flag set are handled. A sticky event is delivered right at
        // registration in onCreate, before leftAdapter exists, so at that point only selectedMaps
        // is refreshed.
        if (typeEvent != null && typeEvent.type == 8 && typeEvent.flag) {
            selectedMaps = BaseApplication.getSelectedMaps();
            if (idTvAllPrice != null && leftAdapter != null) {
                refreshShopCart();
                leftAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter must exist before the request is sent, because the response callback calls
        // leftAdapter.notifyDataSetChanged.
        initAdapter();

        initClick();

        initHttp();

        // Loading stays visible until the callback switches to content or error. Retry resends the
        // same request.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });

        // Shows the total of whatever is already in the cart, before any categories arrive.
        refreshShopCart();
    }

    /**
     * 刷新底部金额
     */
    private void refreshShopCart() {
        // Sums buy_num × shop_price and buy_num over every cart entry. For example, entries 2 ×
        // 3.5 and 1 × 10 give a money value of 17.0 and a count of 3. An empty cart gives 0.0 and
        // "0".
        double money = 0d;
        int selNum = 0;
        Iterator iter = selectedMaps.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            ShopSkuInfoModel skuModel = selectedMaps.get(key);
            money += skuModel.getBuy_num() * skuModel.getShop_price();
            selNum += skuModel.getBuy_num();
        }
        // The double is passed to Utils.ManageMoney as its string form, such as "17.0".
        String moneys = Utils.ManageMoney(money + "");
        idTvAllPrice.setText(moneys);
        idTvBuyNum.setText(selNum + "");
        idTvBuyNum.getPaint().setFakeBoldText(true);
    }

    private void initClick() {
        idListViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                /**加载子fragment数据*/
                String goods_category_id = AllTypeList.get(i).getGoods_category_id();
                // Each click builds a new adapter on the child fragment manager, replacing every
                // page with the clicked category's pages.
                ArrayList<ShopTypeModel> list2 = getJsonList(goods_category_id);
                ShopTypeAdapter adapter2 = new ShopTypeAdapter(getChildFragmentManager(), list2);
                idViewPager.setAdapter(adapter2);
                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                // setupWithViewPager rebuilds the tabs from the adapter's page titles.
                idTabLayout.setupWithViewPager(idViewPager);

                // Leaves exactly one row checked, the clicked one, so only it is drawn
                // highlighted.
                for (int j = 0; j < AllTypeList.size(); j++) {
                    ShopTypeModel model = AllTypeList.get(j);
                    if (j == i) {
                        model.setCheck(true);
                    } else {
                        model.setCheck(false);
                    }
                }
                leftAdapter.notifyDataSetChanged();
            }
        });

        /**结算*/
        idTvCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout opens only when the cart has at least one entry; otherwise it shows a
                // "nothing selected yet" toast.
                if (selectedMaps.size() > 0) {
                    intent2Activity(ConfirmShopListActivity.class);
                } else {
                    showToast("还未选中商品");
                }
            }
        });

    }

    private void initAdapter() {
        leftAdapter = new CommonAdapter<ShopTypeModel>(getContext(), R.layout.item_list_left, AllTypeList) {
            @Override
            protected void convert(ViewHolder holder, ShopTypeModel o, int position) {
                holder.setText(R.id.id_textView, o.getGoods_category_name() + "");
                TextView idTvBuyNum = holder.getView(R.id.id_tv_buy_num);
                TextView idTextView = holder.getView(R.id.id_textView);
                RelativeLayout idRlayoutAll = holder.getView(R.id.id_rlayout_all);
                // A checked row gets the white background and active text colour; all others get
                // the list background and muted text colour.
                if (o.isCheck()) {
                    idRlayoutAll.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    idTextView.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                } else {
                    idRlayoutAll.setBackgroundColor(getResources().getColor(R.color.wjx_type_list_bg));
                    idTextView.setTextColor(getResources().getColor(R.color.wjx_content_txt_un));
                }

                // The badge counts buy_num over cart entries whose goods type contains "Putong"
                // and whose goods_category_parent_id equals this row's id. For example, two such
                // entries with 1 and 2 show "3".
                int buyNum = 0;
                Iterator iter = selectedMaps.keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    ShopSkuInfoModel skuModel = selectedMaps.get(key);
                    if (skuModel.getGoods_type().contains("Putong")
                            && o.getGoods_category_id().equals(skuModel.getGoods_category_parent_id())) {
                        buyNum += skuModel.getBuy_num();
                    }
                }
                // A zero count hides the badge. The text is still reset because rows are reused by
                // the ListView.
                if (buyNum > 0) {
                    idTvBuyNum.setVisibility(View.VISIBLE);
                    idTvBuyNum.setText(buyNum + "");
                } else {
                    idTvBuyNum.setVisibility(View.GONE);
                    idTvBuyNum.setText("0");
                }
            }
        };
        idListViewLeft.setAdapter(leftAdapter);
    }


    private void initHttp() {
        // Posts to SHOP_TYPE_LIST with is_consume=1. The callback may run after the view is gone,
        // hence the null checks on bound views.
        HttpRequest.postUrl(Api.SHOP_TYPE_LIST)
                .addParams("is_consume", "1")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // On success the left list is refilled and redrawn before the first
                        // category is opened.
                        if (Utils.checkCode(mAc, response)) {
                            initJson(response);
                            leftAdapter.notifyDataSetChanged();
                            // Opens the first category the same way a click does. This is skipped
                            // when no categories were parsed or the view is already unbound.
                            if (AllTypeList.size() > 0 && idViewPager != null) {
                                AllTypeList.get(0).setCheck(true);
                                ArrayList<ShopTypeModel> list2 = getJsonList(AllTypeList.get(0).getGoods_category_id());
                                ShopTypeAdapter adapter2 = new ShopTypeAdapter(getChildFragmentManager(), list2);
                                idViewPager.setAdapter(adapter2);
                                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                idTabLayout.setupWithViewPager(idViewPager);
                            }
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showContent();
                            }
                        } else {
                            // A rejected response shows the error state, whose retry button
                            // resends the request.
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }
                });

    }

    /**
     * Expects data.list to be an object whose key "0" is an array of goods_category_id /
     * goods_category_name pairs. A JSONException is printed and swallowed. If data, list or "0" is
     * missing, the previous list is kept; a bad element leaves the list holding only the entries
     * before it.
     */
    private void initJson(String response) {
        try {
            JSONObject js = new JSONObject(response);
            listJson = js.getJSONObject("data").getJSONObject("list");
            JSONArray array = listJson.getJSONArray("0");

            AllTypeList.clear();
            for (int i = 0; i < array.length(); i++) {
                ShopTypeModel model3 = new ShopTypeModel();
                JSONObject object3 = array.getJSONObject(i);
                model3.setGoods_category_id(object3.getString("goods_category_id"));
                model3.setGoods_category_name(object3.getString("goods_category_name"));
                AllTypeList.add(model3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always starts with a "全部" entry carrying the parent id itself, so the first tab lists the
     * whole category. It then appends the array stored under that id. For example, id "12" with
     * two children gives three tabs, and a missing key gives only the "全部" tab.
     */
    private ArrayList<ShopTypeModel> getJsonList(String goodsType) {
        ArrayList<ShopTypeModel> list = new ArrayList<>();
        ShopTypeModel model1 = new ShopTypeModel();
        model1.setGoods_category_id(goodsType);
        model1.setGoods_category_name("全部");
        list.add(model1);
        try {
            JSONArray array = listJson.getJSONArray(goodsType);
            for (int i = 0; i < array.length(); i++) {
                ShopTypeModel model2 = new ShopTypeModel();
                JSONObject object2 = array.getJSONObject(i);
                model2.setGoods_category_id(object2.getString("goods_category_id"));
                model2.setGoods_category_name(object2.getString("goods_category_name"));
                list.add(model2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field to null, which the callbacks above check for.
        unbinder.unbind();
    }

    @Override
    public int getContentViewId() {
        // Layout resource this fragment reports to BaseFragment.
        return R.layout.fragment_pt_shop_consumption;
    }


    /**
     * Pages one PtShopListFragment per entry, built from the entry's category id, with the entry's
     * name as the tab title. FragmentStatePagerAdapter can destroy off-screen pages and recreate
     * them through getItem.
     */
    class ShopTypeAdapter extends FragmentStatePagerAdapter {
        private ArrayList<ShopTypeModel> list;

        public ShopTypeAdapter(FragmentManager fm, ArrayList<ShopTypeModel> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getGoods_category_name();
        }

        @Override
        public Fragment getItem(int position) {
            return PtShopListFragment.getInstentce(list.get(position).getGoods_category_id());
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
