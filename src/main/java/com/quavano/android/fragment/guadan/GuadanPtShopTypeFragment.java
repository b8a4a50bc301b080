/*
 * Lets the user pick goods for the guadan identified by gid and submit them. Top-level categories
 * from Api.SHOP_TYPE_LIST fill the left list. Tapping one rebuilds the tabs and pager with its
 * sub-categories, each page a PtShopListFragment. The chosen goods live in the map from
 * BaseApplication.getSelectedMaps; this fragment only reads it, to show totals and per-category
 * counts, and re-reads it on a sticky TypeEvent of type 8. The confirm button opens
 * GuadanNextDialog, whose callback payMoney builds goodsStr and posts it to Api.GUADAN_ORDER_NEXT.
 */
package com.quavano.android.fragment.guadan;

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
import com.github.fenlaza.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.quavano.android.R;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.fragment.operation.PtShopListFragment;
import com.quavano.android.interfaces.DialogPayInterface;
import com.quavano.android.model.Event;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.model.shop.ShopTypeModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.guadan.GuadanNextDialog;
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
 *
 * 挂单选取商品
 */
public class GuadanPtShopTypeFragment extends BaseFragment implements DialogPayInterface {

    Unbinder unbinder;

    @BindView(R.id.id_listView_left)
    ListView idListViewLeft;
    @BindView(R.id.id_tabLayout)
    TabLayout idTabLayout;
    @BindView(R.id.id_viewPager)
    ViewPager idViewPager;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_tv_buy_num)
    TextView idTvBuyNum;
    @BindView(R.id.id_tv_all_price)
    TextView idTvAllPrice;
    @BindView(R.id.id_tv_checkout)
    TextView idTvCheckout;

    private CommonAdapter<ShopTypeModel> leftAdapter;
    private ArrayList<ShopTypeModel> AllTypeList = new ArrayList<>();
    /**
     * The list object from the category response, keyed by parent category id; key "0" holds the
     * top level. initJson sets it and getJsonList reads it, so sub-tabs can only be built after a
     * successful load.
     */
    private JSONObject listJson;
    /**
     * createStr builds this just before initGuadan sends it.
     */
    private String goodsStr = "";
    private String gid;
    /**
     * The shared selection map, taken at construction and taken again when a cart refresh event
     * arrives.
     */
    private Map<String, ShopSkuInfoModel> selectedMaps = BaseApplication.getSelectedMaps();

    /**
     * gid is also saved in the arguments, so onCreate can restore it after recreation.
     */
    public static GuadanPtShopTypeFragment newInstance(String gid) {
        GuadanPtShopTypeFragment fragment = new GuadanPtShopTypeFragment();
        fragment.gid = gid;
        Bundle args = new Bundle();
        args.putString("gid", gid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_pt_shop_consumption;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gid = getArguments().getString("gid");
        }
        // Registration lasts from onCreate to onDestroy, longer than the bound views. That is why
        // the event handler checks them for null. The guard prevents a double registration.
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

    /**
     * Because the subscription is sticky, an earlier type 8 event arrives as soon as onCreate
     * registers. Views and adapter are still null then, so only the map is re-read, and
     * onActivityCreated shows the totals later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopEvent(Event.TypeEvent event) {
        if (event != null) {
            //刷新购物车
            if (event.type == 8 && event.flag) {
                selectedMaps = BaseApplication.getSelectedMaps();
                if (idTvAllPrice != null && leftAdapter != null) {
                    refreshShopCart();
                    leftAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before initHttp, because the response handler notifies it.
        initAdapter();
        initClick();
        initHttp();
        idTvCheckout.setText("确定");
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        // Fills the totals from the current selection even before the categories load.
        refreshShopCart();
    }

    /**
     * The total is quantity times shop price summed over all entries; the count sums the
     * quantities truncated to int. Example: entries of 2 at 3.5 and 1 at 10 give price 17.0 and
     * count 3. The price text is formatted by Utils.ManageMoney.
     */
    private void refreshShopCart() {
        float price = 0;
        int buyNum = 0;
        for (String key : selectedMaps.keySet()) {
            ShopSkuInfoModel model = selectedMaps.get(key);
            price += model.getBuy_num() * model.getShop_price();
            buyNum += (int) model.getBuy_num();
        }
        String m = Utils.ManageMoney(price + "");
        idTvAllPrice.setText(m);
        idTvBuyNum.setText(buyNum + "");
    }

    private void initClick() {
        idListViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sub-categories come from the cached listJson, so no request is made. The pager
                // gets a new adapter on each tap.
                ArrayList<ShopTypeModel> twoList = getJsonList(AllTypeList.get(position).getGoods_category_id());
                ShopTypeAdapter adapter = new ShopTypeAdapter(getChildFragmentManager(), twoList);
                idViewPager.setAdapter(adapter);
                //标签可横向滚动
                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                idTabLayout.setupWithViewPager(idViewPager);
                ShopTypeModel model;
                // Exactly one row ends up checked, and the left adapter paints it as selected.
                for (int i = 0; i < AllTypeList.size(); i++) {
                    model = AllTypeList.get(i);
                    if (i == position) {
                        model.setCheck(true);
                    } else {
                        model.setCheck(false);
                    }
                }
                leftAdapter.notifyDataSetChanged();
            }
        });

        //去结算
        idTvCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is offered only when something is selected. Confirming it leads to
                // payMoney.
                if (selectedMaps.size() > 0) {
                    GuadanNextDialog dialog = new GuadanNextDialog(mAc, GuadanPtShopTypeFragment.this);
                    dialog.show();
                } else {
                    showToast("还未选中商品");
                }
            }
        });
    }

    /**
     * One page per sub-category of the tapped parent, titled with its name. The first page is the
     * parent itself under the all label added by getJsonList. Pages are created through the child
     * fragment manager, so they are nested in this fragment.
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

    /**
     * Sends goodsStr with gid and closes the progress dialog opened in payMoney on either outcome.
     * Only a response that passes Utils.checkCode posts the type 9 event and finishes the host
     * activity.
     */
    private void initGuadan() {
        HttpRequest.postUrl(Api.GUADAN_ORDER_NEXT)
                .addParams("SelectedGoodsStr", goodsStr)
                .addParams("gid", gid)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        dismissProgressDialog();
                        if (Utils.checkCode(mAc, response)) {
                            EventBus.getDefault().post(new Event.TypeEvent(9, true));
                            mAc.finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Joins each selected entry as sku id, quantity, goods type and employee string separated by
     * |, and separates entries with commas in map iteration order. The trailing comma is then
     * dropped. Example: A with no employee string and B with employee string E give
     * A.sku|A.num|A.type|,B.sku|B.num|B.type|E. An empty map leaves goodsStr empty.
     */
    private void createStr() {
        ShopSkuInfoModel model;
        goodsStr = "";
        for (String key : selectedMaps.keySet()) {
            model = selectedMaps.get(key);
            goodsStr += (model.getSku_id() + "|" + model.getBuy_num() + "|" + model.getGoods_type() + "|");
            if (StringUtils.isEmpty(model.getEmplyeeStr())) {
                goodsStr += ",";
            } else {
                goodsStr += (model.getEmplyeeStr() + ",");
            }
        }
        if (goodsStr.length() > 0) {
            goodsStr = goodsStr.substring(0, goodsStr.length() - 1);
        }
    }

    /**
     * GuadanNextDialog calls this through DialogPayInterface. The string must be built before the
     * request reads it.
     */
    @Override
    public void payMoney() {
        //生成待提交字符串
        createStr();
        showProgressDialog();
        initGuadan();
    }

    private void initAdapter() {
        // Rows read AllTypeList directly, so refilling that list and notifying is enough to update
        // them.
        leftAdapter = new CommonAdapter<ShopTypeModel>(getContext(), R.layout.item_list_left, AllTypeList) {
            @Override
            protected void convert(ViewHolder holder, ShopTypeModel item, int position) {
                holder.setText(R.id.id_textView, item.getGoods_category_name() + "");
                TextView idTvBuyNum = holder.getView(R.id.id_tv_buy_num);
                TextView textView = holder.getView(R.id.id_textView);
                RelativeLayout rlayoutAll = holder.getView(R.id.id_rlayout_all);
                if (item.isCheck()) {
                    rlayoutAll.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    textView.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                } else {
                    rlayoutAll.setBackgroundColor(getResources().getColor(R.color.wjx_type_list_bg));
                    textView.setTextColor(getResources().getColor(R.color.wjx_content_txt_un));
                }

                //计算加入购物车的数量
                String key;
                ShopSkuInfoModel model;
                int num = 0;
                // The row's badge count is the sum of quantities of all selected entries whose
                // parent category id equals this row's category id. Zero hides the badge.
                for (Iterator iterator = selectedMaps.keySet().iterator(); iterator.hasNext(); ) {
                    key = (String) iterator.next();
                    model = selectedMaps.get(key);
                    if (item.getGoods_category_id().equals(model.getGoods_category_parent_id())) {
                        num += model.getBuy_num();
                    }
                }
                if (num > 0) {
                    idTvBuyNum.setVisibility(View.VISIBLE);
                    idTvBuyNum.setText(num + "");
                } else {
                    idTvBuyNum.setVisibility(View.GONE);
                    idTvBuyNum.setText("0");
                }
            }
        };
        idListViewLeft.setAdapter(leftAdapter);

    }

    /**
     * Loads the category tree. On success the first top-level category is checked and its sub-tabs
     * are shown, as a tap on it would do.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.SHOP_TYPE_LIST)
                .addParams("is_consume", "1")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            initJson(response);
                            leftAdapter.notifyDataSetChanged();
                            // idViewPager is null when the response arrives after onDestroyView,
                            // so the pager setup is skipped then.
                            if (AllTypeList.size() > 0 && idViewPager != null) {
                                AllTypeList.get(0).setCheck(true);
                                ArrayList<ShopTypeModel> list = getJsonList(AllTypeList.get(0).getGoods_category_id());
                                ShopTypeAdapter adapter = new ShopTypeAdapter(getChildFragmentManager(), list);
                                idViewPager.setAdapter(adapter);
                                //标签可横向滚动
                                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                idTabLayout.setupWithViewPager(idViewPager);
                            }
                            if (idMultipleStatusView != null)
                                idMultipleStatusView.showContent();
                        } else {
                            if (idMultipleStatusView != null)
                                idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (idMultipleStatusView != null)
                            idMultipleStatusView.showError();
                    }
                });
    }

    /**
     * Reads data.list into listJson and rebuilds AllTypeList from its "0" array. A JSONException
     * before the clear leaves the old list in place; one inside the loop keeps the entries added
     * so far.
     */
    private void initJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            listJson = jsonObject.getJSONObject("data").getJSONObject("list");
            JSONArray array = listJson.getJSONArray("0");
            AllTypeList.clear();
            JSONObject jsonObject1;
            ShopTypeModel model;
            for (int i = 0; i < array.length(); i++) {
                model = new ShopTypeModel();
                jsonObject1 = array.getJSONObject(i);
                model.setGoods_category_id(jsonObject1.getString("goods_category_id"));
                model.setGoods_category_name(jsonObject1.getString("goods_category_name"));
                AllTypeList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the tab list for one parent: first an all entry with the parent's own id, then the
     * children stored under that id in listJson. A parent with no such array yields only the all
     * entry, because the JSONException is caught.
     */
    private ArrayList<ShopTypeModel> getJsonList(String key) {
        ArrayList<ShopTypeModel> list = new ArrayList<>();
        ShopTypeModel model;
        //给二级列表一个全部
        model = new ShopTypeModel();
        model.setGoods_category_id(key);
        model.setGoods_category_name("全部");
        list.add(model);
        try {
            JSONArray array = listJson.getJSONArray(key);
            JSONObject jsonObject1;
            for (int i = 0; i < array.length(); i++) {
                model = new ShopTypeModel();
                jsonObject1 = array.getJSONObject(i);
                model.setGoods_category_id(jsonObject1.getString("goods_category_id"));
                model.setGoods_category_name(jsonObject1.getString("goods_category_name"));
                list.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the null checks in the callbacks and the event handler depend on
        // this.
        unbinder.unbind();
    }
}
