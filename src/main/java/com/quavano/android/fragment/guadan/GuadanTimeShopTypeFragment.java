/*
 * Order screen for time-based goods: a left list of top-level categories, a tab strip and pager of
 * each category's subcategories, and a cart bar whose totals come from the application-wide map of
 * selected SKUs. onCreate reads gid and registers for events, onCreateView binds views, and
 * onActivityCreated builds the list adapter and listeners and then requests the category tree. The
 * response fills the left list, selects the first category and builds the pager from its
 * subcategories. Type-8 events refresh the totals and badges. Checkout opens GuadanNextDialog with
 * this fragment as its DialogPayInterface; payMoney serializes the selection, posts it with gid,
 * and on success posts a type-9 event and finishes the activity.
 */
package com.quavano.android.fragment.guadan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.quavano.android.fragment.operation.TimeShopListFragment;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuadanTimeShopTypeFragment extends BaseFragment implements DialogPayInterface {
    Unbinder unbinder;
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
     * Top-level categories shown in the left list; passed to leftAdapter in initAdapter and
     * refilled in place by initJson, with notifyDataSetChanged called afterwards.
     */
    private ArrayList<ShopTypeModel> AllTypeList = new ArrayList<>();
    /**
     * Parsed "list" object of the category response, kept so getJsonList can look up the child
     * array of any category id.
     */
    private JSONObject listJson;
    private String gid;
    private CommonAdapter<ShopTypeModel> leftAdapter;
    /**
     * Selected SKUs from BaseApplication, read by the cart totals, the left-list badges and
     * createStr; re-fetched when a type-8 event arrives.
     */
    private Map<String, ShopSkuInfoModel> selectedMaps = BaseApplication.getSelectedMaps();

    /**
     * gid is kept in this field and in the arguments Bundle; initGuadan sends it with the
     * order.
     */
    public static GuadanTimeShopTypeFragment newInstance(String gid) {
        GuadanTimeShopTypeFragment guadanTimeShopTypeFragment = new GuadanTimeShopTypeFragment();
        guadanTimeShopTypeFragment.gid = gid;
        Bundle args = new Bundle();
        args.putString("gid", gid);
        guadanTimeShopTypeFragment.setArguments(args);
        return guadanTimeShopTypeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onShopEvent(Event.TypeEvent event) {
        // The event is sticky and registration happens in onCreate, so it can be delivered before
        // the views are bound or the adapter exists, or after onDestroyView has nulled them; the
        // null checks skip the refresh in those windows.
        if (event != null && event.type == 8 && event.flag) {
            selectedMaps = BaseApplication.getSelectedMaps();
            if (idTvAllPrice != null && leftAdapter != null) {
                refreshShopCart();
                leftAdapter.notifyDataSetChanged();
            }
        }
    }

    private void refreshShopCart() {
        // Sums price times quantity over every selected SKU. Example: 2 at 10.5 plus 1 at 3 gives
        // 24.0 and a count of 3. With an empty map both stay 0.
        double allPrice = 0;
        int buy_num = 0;
        for (String key : selectedMaps.keySet()) {
            ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(key);
            allPrice += shopSkuInfoModel.getBuy_num() * shopSkuInfoModel.getShop_price();
            buy_num += (int) shopSkuInfoModel.getBuy_num();
        }
        String allPriceStr = Utils.ManageMoney(allPrice + "");
        idTvAllPrice.setText(allPriceStr + "");
        idTvBuyNum.setText(buy_num + "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading gid back from the arguments keeps it after the system recreates the fragment,
        // since the field set in newInstance is then lost.
        if (getArguments() != null) {
            gid = getArguments().getString("gid");
        }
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initAdapter must run before initHttp, because the response calls
        // leftAdapter.notifyDataSetChanged.
        initAdapter();
        initClick();
        initHttp();
        idTvCheckout.setText("确定");
        // The loading state stays until the response switches to content or error; retry only
        // repeats the request.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        // Shows totals for any selection already in the shared map before categories load.
        refreshShopCart();
    }

    private void initHttp() {
        HttpRequest
                .postUrl(Api.TIME_TYPE_LIST)
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String body) {
                        if (Utils.checkCode(mAc, body)) {
                            initJson(body);
                            leftAdapter.notifyDataSetChanged();
                            // idViewPager is null if the view was unbound before the response
                            // arrived; the first category is checked and its subcategories
                            // populate the pager.
                            if (AllTypeList.size() > 0 && idViewPager != null) {
                                AllTypeList.get(0).setCheck(true);
                                ArrayList<ShopTypeModel> datas = getJsonList(AllTypeList.get(0).getGoods_category_id());
                                TimeTypeAdapter fragmentPagerAdapter = new TimeTypeAdapter(getChildFragmentManager(), datas);
                                idViewPager.setAdapter(fragmentPagerAdapter);
                                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                idTabLayout.setupWithViewPager(idViewPager);
                            }
                            if (null != idMultipleStatusView) {
                                idMultipleStatusView.showContent();
                            }
                        } else {
                            if (null != idMultipleStatusView) {
                                idMultipleStatusView.showError();
                            }
                        }
                    }

                    @Override public void onError(Exception e) {
                        if (null != idMultipleStatusView) {
                            idMultipleStatusView.showError();
                        }
                    }
                });
    }

    //分类的一级标题
    private void initJson(String body) {
        // Expects data.list to hold key "0" with the top-level category array and one key per
        // category id with that category's children. On a parse error the trace is printed and
        // AllTypeList keeps whatever was added before the failure.
        try {
            JSONObject dataJson = new JSONObject(body);
            JSONObject jsonObject = dataJson.getJSONObject("data");
            listJson = jsonObject.getJSONObject("list");
            JSONArray jSon = listJson.getJSONArray("0");
            AllTypeList.clear();
            for (int i = 0; i < jSon.length(); i++) {
                ShopTypeModel productModel = new ShopTypeModel();
                JSONObject jb = jSon.getJSONObject(i);
                productModel.setGoods_category_id(jb.getString("goods_category_id"));
                productModel.setGoods_category_name(jb.getString("goods_category_name"));
                AllTypeList.add(productModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initClick() {
        // A row click rebuilds the pager from that category's children and leaves only the clicked
        // row checked, so exactly one row is highlighted.
        idListViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ArrayList<ShopTypeModel> datas = getJsonList(AllTypeList.get(i).getGoods_category_id());
                TimeTypeAdapter fragmentPagerAdapter = new TimeTypeAdapter(getChildFragmentManager(), datas);
                idViewPager.setAdapter(fragmentPagerAdapter);
                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                idTabLayout.setupWithViewPager(idViewPager);
                for (int j = 0; j < AllTypeList.size(); j++) {
                    ShopTypeModel shopTypeModel = AllTypeList.get(j);
                    if (j == i) {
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
                // An empty selection only shows a toast; otherwise the dialog receives this
                // fragment as its DialogPayInterface.
                if (selectedMaps.size() > 0) {
                    GuadanNextDialog guadanNextDialog = new GuadanNextDialog(mAc, GuadanTimeShopTypeFragment.this);
                    guadanNextDialog.show();
                } else {
                    showToast("还未选中商品");
                }
            }
        });
    }

    /**
     * Serialized selection written by createStr and sent by initGuadan, so createStr has to run
     * first.
     */
    private String goodsStr = "";

    private void initGuadan() {
        HttpRequest
                .postUrl(Api.GUADAN_ORDER_NEXT)
                .addParams("SelectedGoodsStr", goodsStr)
                .addParams("gid", gid)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String body) {
                        // The progress dialog opened in payMoney is dismissed on every outcome.
                        // Only a successful code posts type 9 and closes the host activity.
                        dismissProgressDialog();
                        if (Utils.checkCode(mAc, body)) {
                            EventBus.getDefault().post(new Event.TypeEvent(9, true));
                            mAc.finish();
                        }
                    }

                    @Override public void onError(Exception e) {
                        dismissProgressDialog();
                        showToast("网络异常");
                    }
                });
    }

    /**
     * Each SKU becomes sku|num|type|employees followed by a comma, with an empty employee part
     * when there is none. Example: entries A without employees and B with employee string E give
     * skuA|nA|tA|,skuB|nB|tB|E after the trailing comma is cut. An empty map yields "".
     */
    private void createStr() {
        goodsStr = "";
        for (String key : selectedMaps.keySet()) {
            ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(key);
            goodsStr = goodsStr + shopSkuInfoModel.getSku_id() + "|" + shopSkuInfoModel.getBuy_num() + "|" + shopSkuInfoModel.getGoods_type() + "|";
            if (StringUtils.isEmpty(shopSkuInfoModel.getEmplyeeStr())) {
                goodsStr = goodsStr + "," ;
            } else {
                goodsStr = goodsStr + shopSkuInfoModel.getEmplyeeStr() + ",";
            }
        }
        if (goodsStr.length() > 0) {
            goodsStr = goodsStr.substring(0, goodsStr.length() - 1);
        }
    }

    private ArrayList<ShopTypeModel> getJsonList(String goods_category_id) {
        ArrayList<ShopTypeModel> shopTypeModels = new ArrayList<>();
        try {
            // The first tab, "全部", reuses the parent id itself, so page 0 lists the whole
            // category.
            ShopTypeModel shopTypeModel1 = new ShopTypeModel();
            shopTypeModel1.setGoods_category_id(goods_category_id);
            shopTypeModel1.setGoods_category_name("全部");
            shopTypeModels.add(shopTypeModel1);

            // If the id has no child array, the JSONException is caught and only the "全部" entry is
            // returned, giving a single tab.
            JSONArray jSon = listJson.getJSONArray(goods_category_id);
            for (int i = 0; i < jSon.length(); i++) {
                ShopTypeModel shopTypeModel = new ShopTypeModel();
                JSONObject jb = jSon.getJSONObject(i);
                shopTypeModel.setGoods_category_id(jb.getString("goods_category_id"));
                shopTypeModel.setGoods_category_name(jb.getString("goods_category_name"));
                shopTypeModels.add(shopTypeModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return shopTypeModels;
    }

    private void initAdapter() {
        leftAdapter = new CommonAdapter<ShopTypeModel>(getContext(), R.layout.item_list_left, AllTypeList) {
            @Override
            protected void convert(ViewHolder holder, final ShopTypeModel shopTypeModel, int position) {
                holder.setText(R.id.id_textView, shopTypeModel.getGoods_category_name() + "");
                TextView leftView = holder.getView(R.id.id_textView);
                RelativeLayout leftLayout  = holder.getView(R.id.id_rlayout_all);
                if (shopTypeModel.isCheck()) {
                    leftLayout.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    leftView.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                } else {
                    leftLayout.setBackgroundColor(getResources().getColor(R.color.wjx_type_list_bg));
                    leftView.setTextColor(getResources().getColor(R.color.wjx_content_txt_un));
                }
                TextView buyView = holder.getView(R.id.id_tv_buy_num);
                int buy_num = 0;
                for (String key : selectedMaps.keySet()) {
                    ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(key);
                    // The badge counts the selected SKUs whose parent category equals this row's
                    // id. Example: two SKUs under parent 5 with 2 and 1 units show "3" on row 5; a
                    // zero total hides the badge.
                    if (shopTypeModel.getGoods_category_id().equals(shopSkuInfoModel.getGoods_category_parent_id())) {
                        buy_num += shopSkuInfoModel.getBuy_num();
                    }
                }
                if (buy_num > 0) {
                    buyView.setVisibility(View.VISIBLE);
                    buyView.setText(buy_num + "");
                } else {
                    buyView.setVisibility(View.GONE);
                    buyView.setText("0");
                }
            }
        };

        idListViewLeft.setAdapter(leftAdapter);
    }


    @Override
    public void payMoney() {
        // The order matters: goodsStr must be built before the request reads it, and the progress
        // dialog is closed in both callbacks of initGuadan.
        createStr();
        showProgressDialog();
        initGuadan();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView; afterwards the bound views are null, which is why the
        // async callbacks check them.
        unbinder.unbind();
    }

    /**
     * A new instance is created on every category switch; each page is a TimeShopListFragment for
     * one subcategory id, titled with its name, and built through the child fragment manager.
     */
    class TimeTypeAdapter extends FragmentStatePagerAdapter {

        private final ArrayList<ShopTypeModel> list;

        public TimeTypeAdapter(FragmentManager fm, ArrayList<ShopTypeModel> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getGoods_category_name();
        }

        @Override
        public Fragment getItem(int position) {
            return TimeShopListFragment.getInstentce(list.get(position).getGoods_category_id());
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    @Override public int getContentViewId() {
        return R.layout.fragment_pt_shop_consumption;
    }
}
