/*
 * Runs the count-based item recharge screen for one member, passed in through actionStart. One
 * request loads a category tree: the top-level categories fill the left list, and the selected
 * category's subcategories become tabs in a pager, each backed by a list fragment. Chosen items
 * live in a map shared through BaseApplication. The footer totals price and quantity from that
 * map, and a sticky event of type 8 with its flag set makes the screen re-read the map and redraw.
 * getJsonList relies on listJson, which only initJson sets, so the tabs can be built only after a
 * response has been parsed.
 */
package com.quavano.android.activity.operation.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import com.classic.common.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.shops.ShopOrTimeQrConsumptionActivity;
import com.quavano.android.activity.operation.consumption.shops.ShopOrTimeSearchActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.fragment.operation.TimeShopListFragment2;
import com.quavano.android.model.Event;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.model.shop.ShopTypeModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计次商品充值页
 */

public class JiciRechargeActivity extends BaseActivity {

    /**
     * The outer key holds the Bundle on the Intent, and the inner key holds the member model
     * inside that Bundle.
     */
    public static final String JICI_RECHARGE_BUNDLE = "JICI_RECHARGE_BUNDLE";
    public static final String JICI_RECHARGE_MODEL = "JICI_RECHARGE_MODEL";

    /**
     * The fields below stay null until ButterKnife.bind in onCreate fills them from the layout.
     */
    @BindView(R.id.id_edt_search)
    TextView idEdtSearch;
    @BindView(R.id.id_llayout_qr)
    LinearLayout idLlayoutQr;
    @BindView(R.id.id_listView_left)
    ListView idListViewLeft;
    @BindView(R.id.id_tabLayout)
    TabLayout idTabLayout;
    @BindView(R.id.id_viewPager)
    ViewPager idViewPager;
    @BindView(R.id.id_tv_all_price)
    TextView idTvAllPrice;
    @BindView(R.id.id_tv_checkout)
    TextView idTvCheckout;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_tv_buy_num)
    TextView idTvBuyNum;

    private CommonAdapter<ShopTypeModel> leftAdapter;
    /**
     * This is the application-wide selection map, whose values carry the buy count, shop price and
     * parent category id of each chosen SKU; onShopEvent reassigns it from BaseApplication.
     */
    private Map<String, ShopSkuInfoModel> selectedMaps = BaseApplication.getSelectedMaps();
    /**
     * This list backs leftAdapter, so initJson clears and refills it in place instead of replacing
     * it, which keeps the adapter pointed at the same list.
     */
    private ArrayList<ShopTypeModel> AllTypeList = new ArrayList<>();
    /**
     * Holds the response's "list" object, where key "0" holds the top-level categories and each
     * category id maps to its child categories; it stays null until a response parses.
     */
    private JSONObject listJson;
    private MemberHeadModel model;

    /**
     * 传递对象到下一个界面
     */
    public static void actionStart(Context context, MemberHeadModel model) {
        // The model is wrapped in a Bundle that is put on the Intent, and onCreate unwraps it in
        // the same two steps.
        Intent intent = new Intent(context, JiciRechargeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(JICI_RECHARGE_MODEL, model);
        intent.putExtra(JICI_RECHARGE_BUNDLE, bundle);
        context.startActivity(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard matches the conditional register in onCreate, so unregistering never runs for
        // a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jici_recharge);
        new TitleBuilder(mAc)
                .setTitleText("计次充值")
                .setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // If the screen is started without actionStart, this bundle is null and the next line
        // throws.
        Bundle bundle = getIntent().getBundleExtra(JICI_RECHARGE_BUNDLE);
        model = (MemberHeadModel) bundle.getSerializable(JICI_RECHARGE_MODEL);

        // Views are bound here, before the EventBus registration and before any method that reads
        // the view fields.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initAdapter();
        initClick();
        initHttp();
        // The loading state is replaced by content or by an error when the request's callback
        // runs.
        idMultipleStatusView.showLoading();

        // Retry reissues the same request; initJson clears AllTypeList first, so a repeated
        // response does not duplicate the rows.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        // The footer starts out showing whatever the shared map already holds.
        refreshShopCart();
    }

    private void initAdapter() {
        leftAdapter = new CommonAdapter<ShopTypeModel>(mAc, R.layout.item_list_left, AllTypeList) {
            @Override
            protected void convert(ViewHolder viewHolder, ShopTypeModel item, int position) {
                viewHolder.setText(R.id.id_textView, "" + item.getGoods_category_name());
                TextView idTextView = (TextView) viewHolder.getView(R.id.id_textView);
                RelativeLayout idRlayoutAll = (RelativeLayout) viewHolder.getView(R.id.id_rlayout_all);
                // The checked category gets a white background and the content text colour, and
                // every other row gets the list background and the muted colour.
                if (item.isCheck()) {
                    idRlayoutAll.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    idTextView.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                } else {
                    idRlayoutAll.setBackgroundColor(getResources().getColor(R.color.wjx_type_list_bg));
                    idTextView.setTextColor(getResources().getColor(R.color.wjx_content_txt_un));
                }
                TextView idTvBuyNum = (TextView) viewHolder.getView(R.id.id_tv_buy_num);
                // The badge sums buy_num over every selected SKU whose parent category id equals
                // this row's id; for example, SKUs of counts 2 and 3 under category "12" show 5 on
                // row "12".
                int buyNum = 0;
                Set<String> strings = selectedMaps.keySet();
                for (String s1 : strings) {
                    ShopSkuInfoModel skuInfoModel = selectedMaps.get(s1);
                    if (item.getGoods_category_id().equals(skuInfoModel.getGoods_category_parent_id())) {
                        buyNum += skuInfoModel.getBuy_num();
                    }
                }
                // With a zero count the badge is hidden and its text reset.
                if (buyNum > 0) {
                    idTvBuyNum.setVisibility(View.VISIBLE);
                    idTvBuyNum.setText("" + buyNum);
                } else {
                    idTvBuyNum.setVisibility(View.GONE);
                    idTvBuyNum.setText("0");
                }
            }
        };
        idListViewLeft.setAdapter(leftAdapter);
    }

    private void initClick() {
        idListViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each click builds a new pager adapter for the clicked category's subcategories
                // and then marks only the clicked row as checked.
                ShopTypeModel shopTypeModel = AllTypeList.get(position);
                ArrayList<ShopTypeModel> list = getJsonList(shopTypeModel.getGoods_category_id());
                RechargeTimeTypeAdapter timeTypeAdapter = new RechargeTimeTypeAdapter(getSupportFragmentManager(), list);
                idViewPager.setAdapter(timeTypeAdapter);
                // The tabs scroll because the number of subcategories varies from one category to
                // another.
                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                idTabLayout.setupWithViewPager(idViewPager);
                for (int i = 0; i < AllTypeList.size(); i++) {
                    ShopTypeModel shopTypeModel1 = AllTypeList.get(i);
                    if (i == position) {
                        shopTypeModel1.setCheck(true);
                    } else {
                        shopTypeModel1.setCheck(false);
                    }
                }
                leftAdapter.notifyDataSetChanged();
            }
        });

        idTvCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout opens only when at least one entry exists in the shared map, and it
                // forwards the member model.
                if (selectedMaps.size() > 0)
                    ConfirmJiciListActivity.actionStart(mAc, model);
                else
                    showToast("还未选中商品");
            }
        });

        idLlayoutQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopOrTimeQrConsumptionActivity.actionStart(mAc, "JiciRecharge");
            }
        });

        idEdtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopOrTimeSearchActivity.actionStart(mAc, "JiciRecharge");
            }
        });
    }

    private void initHttp() {
        // The request posts is_consume=1 to the category-list endpoint.
        HttpRequest.postUrl(Api.TIME_TYPE_LIST)
                .addParams("is_consume", "1")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // When Utils.checkCode rejects the response, the screen shows its error
                        // state and keeps the old lists.
                        if (Utils.checkCode(mAc, response)) {
                            initJson(response);
                            leftAdapter.notifyDataSetChanged();
                            // By default the first category is selected and its pager is built,
                            // the same way a click on row 0 would do it.
                            if (AllTypeList.size() > 0) {
                                AllTypeList.get(0).setCheck(true);
                                ArrayList<ShopTypeModel> list = getJsonList(AllTypeList.get(0).getGoods_category_id());
                                RechargeTimeTypeAdapter timeTypeAdapter = new RechargeTimeTypeAdapter(getSupportFragmentManager(), list);
                                idViewPager.setAdapter(timeTypeAdapter);
                                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                idTabLayout.setupWithViewPager(idViewPager);
                            }

                            // The status view is checked for null before use when the response
                            // arrives.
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
                        idMultipleStatusView.showError();
                    }
                });
    }

    /**
     * The parameter holds a category id. The returned list starts with a "全部" entry that carries
     * the parent's own id, followed by the children under that id in listJson. For example, id
     * "12" with two children gives three tabs. If the key is missing, the JSONException is caught
     * and only the "全部" entry is returned.
     */
    private ArrayList<ShopTypeModel> getJsonList(String position) {
        ArrayList<ShopTypeModel> modelArrayList = new ArrayList<>();

        ShopTypeModel modelTemp = new ShopTypeModel();
        modelTemp.setGoods_category_id(position);
        modelTemp.setGoods_category_name("全部");
        modelArrayList.add(modelTemp);

        try {
            JSONArray jsonArray = listJson.getJSONArray(position);
            for (int i = 0; i < jsonArray.length(); i++) {
                ShopTypeModel model = new ShopTypeModel();
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                model.setGoods_category_id(jsonObject1.getString("goods_category_id"));
                model.setGoods_category_name(jsonObject1.getString("goods_category_name"));
                modelArrayList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelArrayList;
    }

    /**
     * The total is the sum of buy_num × shop_price over the map; for example, 2 × 9.5 + 1 × 20
     * gives 39.0, which is then formatted by Utils.ManageMoney. The count is the sum of buy_num,
     * with each entry cast to int.
     */
    private void refreshShopCart() {
        double allP = 0;
        int buyNum = 0;
        Set<String> strings = selectedMaps.keySet();
        for (String s1 : strings) {
            ShopSkuInfoModel skuInfoModel = selectedMaps.get(s1);
            allP += skuInfoModel.getBuy_num() * skuInfoModel.getShop_price();
            buyNum += (int) skuInfoModel.getBuy_num();
        }
        String ManageDouble = Utils.ManageMoney(allP + "");
        idTvAllPrice.setText(ManageDouble + "");
        idTvBuyNum.setText(buyNum + "");
        idTvBuyNum.getPaint().setFakeBoldText(true);//字体加粗
    }

    // 更新购物车加减号
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopEvent(Event.TypeEvent event) {
        // Only events of type 8 with flag true act here. Because the subscription is sticky, the
        // last such event posted is also delivered when this screen registers. The map reference
        // is fetched again before the footer and the badges are redrawn.
        if (event != null && event.type == 8 && event.flag) {
            selectedMaps = BaseApplication.getSelectedMaps();
            refreshShopCart();
            leftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives one page per entry in the list, and the page title is that entry's category name.
     */
    class RechargeTimeTypeAdapter extends FragmentStatePagerAdapter {
        private ArrayList<ShopTypeModel> list;

        public RechargeTimeTypeAdapter(FragmentManager fm, ArrayList<ShopTypeModel> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getGoods_category_name();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page's fragment is created from the entry's category id, so the "全部" page
            // receives the parent category's id.
            return TimeShopListFragment2.getInstentce(list.get(position).getGoods_category_id());
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    /**
     * Expects the shape {"data":{"list":{"0":[...], "<id>":[...]}}}, where each element has
     * goods_category_id and goods_category_name.
     */
    private void initJson(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            listJson = jsonObject.getJSONObject("data").getJSONObject("list");
            JSONArray listZero = listJson.getJSONArray("0");
            // The list is cleared only after the "0" array has been read, so a response without it
            // leaves the previous rows in place, even though listJson has already been replaced.
            AllTypeList.clear();
            for (int i = 0; i < listZero.length(); i++) {
                ShopTypeModel model = new ShopTypeModel();
                JSONObject object = listZero.getJSONObject(i);
                model.setGoods_category_id(object.getString("goods_category_id"));
                model.setGoods_category_name(object.getString("goods_category_name"));
                AllTypeList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
