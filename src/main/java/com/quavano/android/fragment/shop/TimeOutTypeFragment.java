/*
 * Shows a two-level category browser: a left list of top-level categories and, beside it, a tabbed
 * pager of the selected category's subcategories. initHttp posts to Api.TIME_TYPE_LIST. When
 * Utils.checkCode accepts the reply, initJson keeps the whole "list" object in listJson and loads
 * the entries under key "0" into AllTypeList, which backs leftAdapter. The first category is then
 * marked checked and its pages are built by getJsonList. A left-list click rebuilds the pager for
 * that row and moves the checked flag to it. The request also reruns from refresh, from the retry
 * button and from a sticky type-2 event. MultipleStatusView switches between loading, content and
 * error.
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

public class TimeOutTypeFragment extends BaseFragment {
    /**
     * These views are assigned in onCreateView and set to null again in onDestroyView, which is
     * why the HTTP callback checks them for null.
     */
    @BindView(R.id.id_listView_left)
    ListView idListViewLeft;
    @BindView(R.id.id_tabLayout)
    TabLayout idTabLayout;
    @BindView(R.id.id_viewPager)
    ViewPager idViewPager;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    /**
     * Kept from onCreateView so that onDestroyView can release the same bindings.
     */
    Unbinder unbinder;
    /**
     * Maps each category id to its child array, and key "0" holds the top level. It stays null
     * until initJson first parses a reply; getJsonList reads from it.
     */
    private JSONObject listJson;
    private CommonAdapter<ShopTypeModel> leftAdapter;
    /**
     * This same list instance is handed to leftAdapter, so initJson clears and refills it in place
     * instead of replacing it.
     */
    private ArrayList<ShopTypeModel> AllTypeList = new ArrayList<>();

    /**
     * Starts the request, then puts the status view into loading. onShopEvent reloads without this
     * loading state.
     */
    public void refresh() {
        initHttp();
        idMultipleStatusView.showLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind( this, view );
        return view;
    }

    /**
     * Because the subscription is sticky, EventBus also delivers the last posted TypeEvent when
     * register runs in onCreate. Only type 2 with flag true triggers a reload; every other event
     * is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopEvent(Event.TypeEvent typeEvent) {
        if (typeEvent != null) {
            if (typeEvent.type == 2) {
                if (typeEvent.flag) {
                    initHttp();
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // EventBus throws if an object registers twice, so registration happens only when it is
        // not already in place.
        if (!EventBus.getDefault().isRegistered( this )) {
            EventBus.getDefault().register( this );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered( this )){
            EventBus.getDefault().unregister( this );
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated( savedInstanceState );
        // leftAdapter and the click listener must exist before initHttp, because the response
        // callback calls leftAdapter.notifyDataSetChanged.
        initAdapter();
        initClick();
        initHttp();
        idMultipleStatusView.showLoading();
        // Retry reissues the request without switching back to the loading state.
        idMultipleStatusView.setOnRetryClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        } );
    }
    private void initHttp() {
        HttpRequest.postUrl( Api.TIME_TYPE_LIST )
                .log(TAG)
                .execute( new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String result) {
                        // Any reply that checkCode rejects shows the error state and leaves the
                        // current list and pager unchanged.
                        if (Utils.checkCode(mAc,result)){
                            initJson(result);
                            leftAdapter.notifyDataSetChanged();
                            // The view can be unbound while the request is still pending;
                            // idViewPager is then null and the pager setup is skipped.
                            if (AllTypeList.size()>0 && null!=idViewPager) {
                                AllTypeList.get( 0 ).setCheck( true );
                                // If the first category's id is "12", the pages are built from
                                // listJson["12"], with the leading catch-all page first.
                                ArrayList<ShopTypeModel> modelList = getJsonList(AllTypeList.get(0).getGoods_category_id());
                                // Each reply creates a new adapter, which replaces the pages of
                                // any earlier one.
                                TimeTypeAdapter adapter = new TimeTypeAdapter(getChildFragmentManager(), modelList );
                                idViewPager.setAdapter(adapter);
                                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                // setupWithViewPager builds one tab per page, using
                                // TimeTypeAdapter.getPageTitle as the tab text.
                                idTabLayout.setupWithViewPager(idViewPager);
                            }
                            if (null!=idMultipleStatusView) {
                                idMultipleStatusView.showContent();
                            }
                        }else{
                            if (null!=idMultipleStatusView) {
                                idMultipleStatusView.showError();
                            }

                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (null!=idMultipleStatusView) {
                            idMultipleStatusView.showError();
                        }
                    }
                } );
    }
    /**
     * Expects the shape {"data":{"list":{"0":[{goods_category_id, goods_category_name}...],
     * "<id>":[...]}}}. On a JSONException the stack trace is only printed. If the failure comes
     * before clear, AllTypeList is unchanged; if it comes mid-loop, the list is partly filled.
     * listJson may already point at the new object either way.
     */
    private void initJson(String result) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject( result );
            JSONObject jsonData = jsonObject.getJSONObject("data");
            listJson = jsonData.getJSONObject("list");
            JSONArray jsonAll = listJson.getJSONArray( "0" );
            // Cleared just before refilling, so a repeated load does not duplicate rows.
            AllTypeList.clear();
            for (int i = 0; i < jsonAll.length(); i++) {
                ShopTypeModel model = new ShopTypeModel();
                JSONObject jsAll = jsonAll.getJSONObject(i);
                model.setGoods_category_id(jsAll.getString("goods_category_id"));
                model.setGoods_category_name(jsAll.getString("goods_category_name"));
                AllTypeList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void initClick() {
        idListViewLeft.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //（1）设置page
                ArrayList<ShopTypeModel> modelList = getJsonList(AllTypeList.get(position ).getGoods_category_id());
                // A click rebuilds the whole pager for the clicked category, in the same way as
                // the first load.
                TimeTypeAdapter adapter = new TimeTypeAdapter(getChildFragmentManager(), modelList);
                idViewPager.setAdapter(adapter);
                idTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                idTabLayout.setupWithViewPager(idViewPager);
                //（2）设置选中项的选定颜色
                for (int i = 0; i < AllTypeList.size(); i++) {
                    // After this loop exactly one row, the clicked position, has its check flag
                    // set.
                    ShopTypeModel model=AllTypeList.get( i);
                    if (i == position) {
                        model.setCheck(true);
                    } else {
                        model.setCheck(false);
                    }
                }
                // The refresh has to follow the flag changes so that convert repaints the row
                // colors.
                leftAdapter.notifyDataSetChanged();
            }
        } );
    }

    /**
     * Always returns at least one entry. The first carries the parent's own id and the fixed
     * label, and the children under typeid in listJson follow it. Example: with listJson
     * {"5":[a,b]}, typeid "5" yields three pages. If the key is missing, the JSONException is
     * caught and only the leading entry is returned.
     */
    private ArrayList<ShopTypeModel> getJsonList(String typeid) {
        ArrayList<ShopTypeModel> typeList = new ArrayList<>();
        ShopTypeModel model=new ShopTypeModel();
        model.setGoods_category_id(typeid);
        model.setGoods_category_name("全部");
        typeList.add(model);
        try {
            JSONArray jsonArray = listJson.getJSONArray( typeid );
            for (int i = 0; i < jsonArray.length(); i++) {
                ShopTypeModel modelN = new ShopTypeModel();
                JSONObject js = jsonArray.getJSONObject(i);
                modelN.setGoods_category_id(js.getString("goods_category_id"));
                modelN.setGoods_category_name(js.getString("goods_category_name"));
                typeList.add(modelN);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return typeList;
    }

    private void initAdapter() {
        // Colors each row from its check flag: the checked row gets a white background and the
        // content text color, the others the list background and the unchecked text color. The +""
        // turns a null name into the text "null".
        leftAdapter=new CommonAdapter<ShopTypeModel>( getContext(), R.layout.item_list_left, AllTypeList ) {
            @Override
            protected void convert( ViewHolder viewHolder, ShopTypeModel item, int position) {
                viewHolder.setText(R.id.id_textView,item.getGoods_category_name()+"");
                TextView textView=viewHolder.getView(R.id.id_textView);
                RelativeLayout rLayout=viewHolder.getView( R.id.id_rlayout_all );
                if (item.isCheck()){
                    rLayout.setBackgroundColor( getResources().getColor(R.color.bg_white) );
                    textView.setTextColor( getResources().getColor( R.color.wjx_content_txt) );
                }else {
                    rLayout.setBackgroundColor( getResources().getColor(R.color.wjx_type_list_bg) );
                    textView.setTextColor( getResources().getColor( R.color.wjx_content_txt_un ) );
                }
            }
        } ;
        idListViewLeft.setAdapter(leftAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; later callbacks see null views.
        unbinder.unbind();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_commodity_type;
    }

    /**
     * Serves one pager page per entry in list; position 0 is the leading entry from getJsonList.
     */
    class TimeTypeAdapter extends FragmentStatePagerAdapter {
        private ArrayList<ShopTypeModel> list;

        /**
         * Stores the caller's list reference as it is; getCount and the titles follow that list.
         */
        public TimeTypeAdapter(FragmentManager fm, ArrayList<ShopTypeModel> list) {
            super( fm );
            this.list=list;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getGoods_category_name();
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a fresh TimeOutInfoFragment for the entry's category id. A
            // FragmentStatePagerAdapter can destroy pages that move off screen and ask for them
            // again here.
            return TimeOutInfoFragment.getInstentce(list.get( position ).getGoods_category_id()) ;
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

}
