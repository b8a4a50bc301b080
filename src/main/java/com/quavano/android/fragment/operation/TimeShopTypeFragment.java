/*
 * Runs a two-level shop category browser for the timed-goods section, with a cart summary
 * alongside. On creation it registers with EventBus. Once the activity exists it builds the left
 * category list, wires the click handlers and requests the category tree. The response fills
 * listJson and AllTypeList, and the first category's subcategories become tabbed pages. The shared
 * selectedMaps cart from BaseApplication drives the total price, the item count and the
 * per-category badges. An event of type 8 with its flag set refreshes all three from that map.
 */
package com.quavano.android.fragment.operation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分时
 */
public class TimeShopTypeFragment extends BaseFragment {
    /**
     * ButterKnife fills these fields in onCreateView and nulls them in onDestroyView, so
     * asynchronous callbacks check them for null before touching views.
     */
    @BindView(R.id.id_listView_left)
    ListView idListViewLeft;
    @BindView(R.id.id_tabLayout)
    TabLayout idTabLayout;
    @BindView(R.id.id_viewPager)
    ViewPager idViewPager;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_tv_all_price)
    TextView idTvAllPrice;
    @BindView(R.id.id_tv_checkout)
    TextView idTvCheckout;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.id_tv_buy_num)
    TextView idTvBuyNum;

    /**
     * The cart map is shared through BaseApplication. It is read here for the totals and badges,
     * and the reference is fetched again whenever a refresh event arrives.
     */
    private Map<String, ShopSkuInfoModel> selectedMaps = BaseApplication.getSelectedMaps();
    /**
     * This list instance is also the left adapter's backing data, so initJson clears and refills
     * it in place rather than assigning a new list.
     */
    private ArrayList<ShopTypeModel> AllTypeList = new ArrayList<>();
    /**
     * Holds the "list" object of the response, keyed by parent category id. Key "0" holds the
     * top-level categories. It stays null until a response has been parsed.
     */
    private JSONObject listJson;
    private CommonAdapter<ShopTypeModel> leftAdapter;
    Unbinder unbinder;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release these view references.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    //接收通知事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopEvent(Event.TypeEvent event) {
        // Because the subscription is sticky, a stored event is delivered as soon as onCreate
        // registers, before any view exists. The null checks on idTvAllPrice and leftAdapter skip
        // the UI refresh in that case.
        if (event != null && event.type == 8) {
            if (event.flag) {
                selectedMaps = BaseApplication.getSelectedMaps();
                if (idTvAllPrice != null && leftAdapter != null) {
                    refreshShopCart();
                    leftAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    //刷新购物车数据
    private void refreshShopCart() {
        // Sums buy_num × shop_price over every selected SKU and counts the units. For example, 2 ×
        // 3.5 plus 1 × 10 gives a total of 17.0 and a count of 3. Each buy_num is cast to int
        // before it is added to the count. An empty map shows a total of 0 and a count of "0".
        double d = 0d;
        int num = 0;
        for (String key : selectedMaps.keySet()) {
            ShopSkuInfoModel skuInfoModel = selectedMaps.get(key);
            d += skuInfoModel.getBuy_num() * skuInfoModel.getShop_price();//累加当前商品的价格
            num += (int) skuInfoModel.getBuy_num();
        }
        String price = Utils.ManageMoney(d + "");
        idTvAllPrice.setText(price + "");
        idTvBuyNum.setText(num + "");
        idTvBuyNum.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with onCreate rather than with the view lifecycle, so events can
        // still arrive while the views are unbound.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before the request starts, because the response handler calls
        // leftAdapter.notifyDataSetChanged.
        initAdapter();//初始化适配器
        initClick();
        initHttp();

        idMultipleStatusView.showLoading();
        // Retry sends the same request again. The response handler then switches the status view
        // to content or error.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        // Shows the totals from the shared cart right away, without waiting for the network.
        refreshShopCart();
    }


    private void initHttp() {
        HttpRequest.postUrl(Api.TIME_TYPE_LIST)
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // When the response fails Utils.checkCode, the error state is shown and
                        // nothing is parsed.
                        if (Utils.checkCode(mAc, response)) {
                            initJson(response);
                            // The left list is redrawn after initJson has refilled AllTypeList in
                            // place.
                            leftAdapter.notifyDataSetChanged();

                            // An empty category list leaves the pager without an adapter. A null
                            // idViewPager means the view was destroyed before the response
                            // arrived.
                            if (AllTypeList.size() > 0 && idViewPager != null) {
                                AllTypeList.get(0).setCheck(true);
                                ArrayList<ShopTypeModel> list = getJsonList(AllTypeList.get(0).getGoods_category_id());
                                // The child fragment manager is used because the pages are nested
                                // inside this fragment.
                                TimeTypeAdapter adapter = new TimeTypeAdapter(getChildFragmentManager(), list);
                                idViewPager.setAdapter(adapter);
                                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                // setupWithViewPager builds the tabs from the adapter's
                                // getPageTitle values.
                                idTabLayout.setupWithViewPager(idViewPager);
                            }

                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showContent();
                            }
                        } else {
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

    private void initClick() {
        idListViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each click replaces the pager adapter, which rebuilds the pages for the clicked
                // category's subcategories.
                ArrayList<ShopTypeModel> list = getJsonList(AllTypeList.get(position).getGoods_category_id());
                TimeTypeAdapter adapter = new TimeTypeAdapter(getChildFragmentManager(), list);
                idViewPager.setAdapter(adapter);
                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                idTabLayout.setupWithViewPager(idViewPager);

                // Leaves only the clicked row checked, so only that row gets the highlighted
                // colours in convert.
                for (int i = 0; i < AllTypeList.size(); i++) {
                    ShopTypeModel shopTypeModel = AllTypeList.get(i);
                    if (i == position) {
                        shopTypeModel.setCheck(true);
                    } else {
                        shopTypeModel.setCheck(false);
                    }
                }
                leftAdapter.notifyDataSetChanged();
            }
        });

        idTvCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout opens the confirmation screen only when the shared cart has at least
                // one entry.
                if (selectedMaps.size() > 0) {
                    intent2Activity(ConfirmShopListActivity.class);
                } else {
                    showToast("还未选中商品");
                }
            }
        });
    }


    /**
     * 获取左边大类下的子类
     *
     * @param id 大类id
     */
    private ArrayList<ShopTypeModel> getJsonList(String id) {
        // Page 0 is a synthetic "全部" entry that carries the parent's own id, so that page lists
        // the whole parent category. For example, id "12" with two children in listJson yields
        // three pages. This needs listJson to be set by initJson first. A missing key is caught as
        // a JSONException, and then only the "全部" entry is returned.
        ArrayList<ShopTypeModel> list = new ArrayList<>();
        ShopTypeModel shopTypeModelAll = new ShopTypeModel();//添加全部
        shopTypeModelAll.setGoods_category_id(id);
        shopTypeModelAll.setGoods_category_name("全部");
        list.add(shopTypeModelAll);

        try {
            JSONArray array = listJson.getJSONArray(id);
            for (int i = 0; i < array.length(); i++) {
                ShopTypeModel shopTypeModel = new ShopTypeModel();
                JSONObject object = array.getJSONObject(i);
                shopTypeModel.setGoods_category_id(object.getString("goods_category_id"));
                shopTypeModel.setGoods_category_name(object.getString("goods_category_name"));
                list.add(shopTypeModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private void initJson(String response) {
        JSONObject object1;
        JSONArray array;
        try {
            // listJson is assigned before key "0" is read. If "0" is missing, the exception skips
            // the clear, so the earlier category list stays in place.
            object1 = new JSONObject(response).getJSONObject("data").getJSONObject("list");
            listJson = object1;

            array = object1.getJSONArray("0");
            // A parse error partway through the loop leaves AllTypeList holding only the entries
            // read so far.
            AllTypeList.clear();
            for (int i = 0; i < array.length(); i++) {
                ShopTypeModel shopTypeModel = new ShopTypeModel();
                JSONObject object = array.getJSONObject(i);
                shopTypeModel.setGoods_category_id(object.getString("goods_category_id"));
                shopTypeModel.setGoods_category_name(object.getString("goods_category_name"));
                AllTypeList.add(shopTypeModel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //初始化适配器
    private void initAdapter() {
        // Renders each top-level category, with a white background and the content text colour for
        // the checked row.
        leftAdapter = new CommonAdapter<ShopTypeModel>(mAc, R.layout.item_list_left, AllTypeList) {

            @Override
            protected void convert(ViewHolder viewHolder, ShopTypeModel item, int position) {
                viewHolder.setText(R.id.id_textView, "" + item.getGoods_category_name());
                TextView id_textView = viewHolder.getView(R.id.id_textView);
                RelativeLayout id_ll_all = viewHolder.getView(R.id.id_rlayout_all);

                if (item.isCheck()) {
                    id_ll_all.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    id_textView.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                } else {
                    id_ll_all.setBackgroundColor(getResources().getColor(R.color.wjx_type_list_bg));
                    id_textView.setTextColor(getResources().getColor(R.color.wjx_content_txt_un));
                }


                TextView id_tv_buy_num = viewHolder.getView(R.id.id_tv_buy_num);
                int buy_num = 0;
                // The badge counts the units of selected SKUs whose goods_type contains "Jici" and
                // whose parent category id equals this row's id. For example, two such SKUs under
                // parent "5" with 1 and 2 units show 3.
                for (String key : selectedMaps.keySet()) {
                    ShopSkuInfoModel skuInfoModel = selectedMaps.get(key);
                    if (skuInfoModel.getGoods_type().contains("Jici") && item.getGoods_category_id().equals(skuInfoModel.getGoods_category_parent_id())) {
                        buy_num += skuInfoModel.getBuy_num();
                    }
                }

                // Rows are recycled, so the badge is hidden and its text reset whenever the count
                // is zero.
                if (buy_num > 0) {
                    id_tv_buy_num.setVisibility(View.VISIBLE);
                    id_tv_buy_num.setText(buy_num + "");
                } else {
                    id_tv_buy_num.setVisibility(View.GONE);
                    id_tv_buy_num.setText("0");
                }
            }
        };
        idListViewLeft.setAdapter(leftAdapter);
    }

    /**
     * 内容列表适配器
     */
    class TimeTypeAdapter extends FragmentStatePagerAdapter {
        //点击了哪个大类，内部存储哪个大类的所有子类
        private ArrayList<ShopTypeModel> list;

        public TimeTypeAdapter(FragmentManager fm, ArrayList<ShopTypeModel> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles come from the category names, so the first tab reads "全部".
            return list.get(position).getGoods_category_name();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a TimeShopListFragment for one category id. FragmentStatePagerAdapter
            // creates pages on demand, and its list field is the getJsonList result.
            return TimeShopListFragment.getInstentce(list.get(position).getGoods_category_id());
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound view field is null, which the null checks in the callbacks
        // rely on.
        unbinder.unbind();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_pt_shop_consumption;
    }


}
