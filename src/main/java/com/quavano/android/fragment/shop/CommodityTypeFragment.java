/*
 * Builds a two-level category browser from one request to Api.SHOP_TYPE_LIST with is_consume=0.
 * initJson keeps the response's data.list object in listJson and fills the left list from its "0"
 * array. getJsonList then reads the array keyed by the chosen category's id to build one pager tab
 * per child category, each page a CommodityInfoFragment. A load, retry, refresh() or sticky
 * TypeEvent with type 2 and flag true re-runs the request and selects the first category. EventBus
 * registration spans onCreate to onDestroy, and view bindings span onCreateView to onDestroyView.
 */
package com.quavano.android.fragment.shop;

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
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.model.Event;
import com.quavano.android.model.shop.ShopTypeModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommodityTypeFragment extends BaseFragment {
    @BindView(R.id.id_listView_left)
    ListView idListViewLeft;
    @BindView(R.id.id_tabLayout)
    TabLayout idTabLayout;
    @BindView(R.id.id_viewPager)
    ViewPager idViewPager;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    /**
     * Top-level categories, and also the data passed to leftAdapter, so initJson clears and
     * refills this same list instead of replacing it.
     */
    private ArrayList<ShopTypeModel> AllTypeList = new ArrayList<>();
    private CommonAdapter<ShopTypeModel> leftAdapter;
    Unbinder unbinder;
    /**
     * The data.list object of the last parsed response, whose keys are category ids ("0" for the
     * top level) and whose values are arrays of child categories; it stays null until a parse
     * succeeds, and getJsonList depends on it.
     */
    private JSONObject listJson;

    public CommodityTypeFragment() {
    }

    public static CommodityTypeFragment newInstance() {
        return new CommodityTypeFragment();
    }

    /**
     * Starts the same reload as the retry button and then switches the status view to loading.
     */
    public void refresh() {
        initHttp();
        idMultipleStatusView.showLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, so the views must be bound to it here before
        // onActivityCreated uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check stops a second register call if onCreate runs again on the same instance.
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
     * Because the event is sticky, the last posted TypeEvent is delivered as soon as this fragment
     * registers, even if it was posted earlier; it reloads without showing the loading view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopEvent(Event.TypeEvent event) {
        if (event != null) {
            if (event.type == 2 && event.flag) {
                initHttp();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before initHttp, because the response callback calls
        // leftAdapter.notifyDataSetChanged.
        initAdapter();
        initClick();
        initHttp();
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_commodity_type;
    }

    private void initClick() {
        idListViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pager is rebuilt from scratch for the tapped category, so its tabs begin
                // again at the leading entry for that parent.
                ArrayList<ShopTypeModel> list = getJsonList(AllTypeList.get(position).getGoods_category_id());
                ShopTypeAdapter adapter = new ShopTypeAdapter(getChildFragmentManager(), list);
                idViewPager.setAdapter(adapter);
                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                idTabLayout.setupWithViewPager(idViewPager);
                // Only the tapped row keeps its check flag; for example, tapping row 2 of 4 sets
                // rows 0, 1 and 3 to false, and the redraw repaints their colours.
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
    }

    private void initAdapter() {
        leftAdapter = new CommonAdapter<ShopTypeModel>(getContext(), R.layout.item_list_left, AllTypeList) {
            @Override
            protected void convert(ViewHolder holder, ShopTypeModel addXxxParamsModel, int position) {
                holder.setText(R.id.id_textView, "" + addXxxParamsModel.getGoods_category_name());
                TextView textView = holder.getView(R.id.id_textView);
                RelativeLayout layout = holder.getView(R.id.id_rlayout_all);
                // The check flag alone decides the row style: a checked row gets a white
                // background with the content text colour, and every other row gets the list
                // background with the unselected text colour.
                if (addXxxParamsModel.isCheck()) {
                    layout.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    textView.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                } else {
                    layout.setBackgroundColor(getResources().getColor(R.color.wjx_type_list_bg));
                    textView.setTextColor(getResources().getColor(R.color.wjx_content_txt_un));
                }
            }
        };
        idListViewLeft.setAdapter(leftAdapter);
    }

    private void initHttp() {
        HttpRequest.postUrl(Api.SHOP_TYPE_LIST)
                .addParams("is_consume", "0")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // Utils.checkCode decides whether the response counts as success; on
                        // failure the previous list and tabs stay as they were and only the error
                        // view is shown.
                        if (Utils.checkCode(mAc, response)) {
                            initJson(response);
                            leftAdapter.notifyDataSetChanged();
                            // The null checks matter because the callback can arrive after
                            // onDestroyView, when unbind has set the bound views to null.
                            if (AllTypeList.size() > 0 && idViewPager != null && idTabLayout != null) {
                                // Fresh models from initJson start unchecked, so after each reload
                                // the first category is the one highlighted and shown in the
                                // pager.
                                AllTypeList.get(0).setCheck(true);
                                ArrayList<ShopTypeModel> listBeans = getJsonList(AllTypeList.get(0).getGoods_category_id());
                                ShopTypeAdapter adapter = new ShopTypeAdapter(getChildFragmentManager(), listBeans);
                                idViewPager.setAdapter(adapter);
                                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                idTabLayout.setupWithViewPager(idViewPager);
                            }
                            if (idMultipleStatusView != null)
                                idMultipleStatusView.showContent();
                        } else {
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (idMultipleStatusView != null)
                            idMultipleStatusView.showError();
                    }
                });
    }

    private void initJson(String response) {
        try {
            JSONObject json = new JSONObject(response);

            // listJson is assigned before the "0" array is read, so a response with no "0" key
            // still replaces listJson while AllTypeList keeps its old rows.
            listJson = json.getJSONObject("data").getJSONObject("list");

            JSONArray jsonArray = listJson.getJSONArray("0");
            AllTypeList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                ShopTypeModel model = new ShopTypeModel();
                JSONObject object = jsonArray.getJSONObject(i);
                model.setGoods_category_id(object.getString("goods_category_id"));
                model.setGoods_category_name(object.getString("goods_category_name"));
                AllTypeList.add(model);
            }

        } catch (JSONException e) {
            // On a parse error mid-loop AllTypeList is left partly filled, and no exception
            // reaches the caller.
            e.printStackTrace();
        }
    }

    /**
     * Returns the child categories of parent_id, with an extra first entry that carries the
     * parent's own id under a fixed label. For example, with listJson
     * {"5":[{"goods_category_id":"7"},{"goods_category_id":"8"}]}, calling it with "5" yields ids
     * 5, 7 and 8. If the key is missing the JSONException is caught, and the result holds only the
     * leading entry, so the pager shows a single tab.
     */
    private ArrayList<ShopTypeModel> getJsonList(String parent_id) {
        ArrayList<ShopTypeModel> list = new ArrayList<>();
        ShopTypeModel firstModel = new ShopTypeModel();
        firstModel.setGoods_category_id(parent_id);
        firstModel.setGoods_category_name("全部");
        list.add(firstModel);
        try {
            JSONArray jsonArray = listJson.getJSONArray(parent_id);
            for (int i = 0; i < jsonArray.length(); i++) {
                ShopTypeModel model = new ShopTypeModel();
                JSONObject object = jsonArray.getJSONObject(i);
                model.setGoods_category_id(object.getString("goods_category_id"));
                model.setGoods_category_name(object.getString("goods_category_name"));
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
        // unbind nulls the bound view fields, and a second call would throw, so this runs once per
        // view.
        unbinder.unbind();
    }


    /**
     * Feeds the ViewPager one page per category in list; setupWithViewPager turns getPageTitle
     * into the tab labels. Pages are created through the child fragment manager, so they live
     * inside this fragment.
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
            // Each page asks CommodityInfoFragment.getInstentce for the category id, so position 0
            // gets the parent's own id.
            return CommodityInfoFragment.getInstentce(list.get(position).getGoods_category_id());
        }

        @Override
        public int getCount() {

            return list.size();
        }
    }
}
