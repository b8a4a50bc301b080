/*
 * Drives the goods screen: a two-tab RadioGroup swaps child fragments in id_shop_container, and a
 * search box queries the tab's list endpoint and shows matches in a results panel over the tabs.
 * The field type, 0 for the first tab and 1 for the second, is set on each tab change. Search,
 * result taps and the add button all read it to pick the endpoint or the activity to open. Setup
 * runs in onActivityCreated once ButterKnife has bound the views in onCreateView. Permissions come
 * from the rule and user models held by BaseApplication.
 */
package com.quavano.android.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.shop.AddPtShopActivity;
import com.quavano.android.activity.shop.AddTimeShopActivity;
import com.quavano.android.activity.shop.PtShopActivity;
import com.quavano.android.activity.shop.TimeShopActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.fragment.shop.CommodityTypeFragment;
import com.quavano.android.fragment.shop.TimeOutTypeFragment;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.login.UserInfoModel;
import com.quavano.android.model.shop.ShopModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.InputMethodUtils;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * Description: 商品
 */

public class CommodityFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.id_rbtn_1)
    RadioButton idRbtn1;
    @BindView(R.id.id_rbtn_2)
    RadioButton idRbtn2;

    @BindView(R.id.id_group)
    RadioGroup idGroup;
    @BindView(R.id.id_edt_search)
    EditText idEdtSearch;
    @BindView(R.id.id_shop_llayout)
    LinearLayout idShopLlayout;
    @BindView(R.id.id_search_rllayout)
    RelativeLayout idSearchRllayout;
    @BindView(R.id.id_listView_search)
    ListView idListViewSearch;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.id_img_clean)
    ImageView idImgClean;
    @BindView(R.id.id_view1)
    View idView1;
    @BindView(R.id.id_view2)
    View idView2;
    @BindView(R.id.id_shop_container)
    FrameLayout idShopContainer;
    @BindView(R.id.content_view)
    FrameLayout contentView;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    Unbinder unbinder;

    /**
     * Created lazily on the first selection of the second tab and then reused; null until then.
     */
    private TimeOutTypeFragment timeOutTypeFragment;
    /**
     * Created lazily by the first selection of the first tab, either from onCheckedChanged or
     * refresh(), and reused after that.
     */
    private CommodityTypeFragment commodityTypeFragment;
    private TitleBuilder titleBuilder;
    /**
     * Read in initView and rbCheck; its isIs_first flag decides whether the add action appears in
     * the title bar.
     */
    private UserInfoModel.DataBean.StoreEmployeeInfoBean userInfo;
    /**
     * 0 selects the first tab's endpoint and activities, 1 the second tab's; every branch on it
     * treats any non-zero value as the second tab.
     */
    private int type = 0;
    private CommonAdapter<ShopModel.DataBean.ListBean> searchAdapter;
    /**
     * Backing list owned by searchAdapter; initSearch clears and refills it in place so the
     * adapter sees the same instance.
     */
    private ArrayList<ShopModel.DataBean.ListBean> searchList = new ArrayList<>();
    /**
     * Its isIs_super flag or an app_rule entry gates opening a result and opening the add screen.
     */
    private AppRuleModel.DataBean.InfoBean appRuleModel;
    //刷新页面
    public void refresh() {
        idRbtn1.setChecked(true);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        type = 0;
        rbCheck(true);
        if (commodityTypeFragment == null) {
            commodityTypeFragment = CommodityTypeFragment.newInstance();
            transaction.add(R.id.id_shop_container, commodityTypeFragment);
        } else {
            commodityTypeFragment.refresh();
            transaction.show(commodityTypeFragment);
        }
        idView1.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule));
        idView2.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getContentViewId(); the returned view is what
        // ButterKnife binds to.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // 这里采用TitleBuilder 辅助类来实现头部返回
        titleBuilder = new TitleBuilder(view);
        titleBuilder
                .setTitleText("商品")
                .setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow leaves search mode: the results panel is hidden, the tabs
                        // are restored and the query is cleared.
                        idSearchRllayout.setVisibility(View.GONE);
                        idShopLlayout.setVisibility(View.VISIBLE);
                        idEdtSearch.setText("");
                    }
                });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_commodity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The back arrow stays hidden until a search returns at least one result.
        titlebarIvLeft.setVisibility(View.GONE);
        appRuleModel = BaseApplication.getAppRuleModel();
        userInfo = BaseApplication.getUserInfo();
        // The adapter is built before initClick, whose item listener reads searchList, and before
        // initView runs.
        initAdapter();
        initClick();
        initHttp();
    }

    private void initAdapter() {
        // Each row shows image, name, price per unit and SKU. For example a price of 12.5 with
        // unit box displays as 12.5/box.
        searchAdapter = new CommonAdapter<ShopModel.DataBean.ListBean>(mAc, R.layout.item_list_shop_info, searchList) {

            @Override
            protected void convert(ViewHolder holder, ShopModel.DataBean.ListBean listBean, int position) {
                ImageView id_img = holder.getView(R.id.id_img);
                Utils.shopInfoImg(mAc, listBean.getGoods_image(), id_img);
                holder.setText(R.id.id_tv_name, "" + listBean.getGoods_name());
                holder.setText(R.id.id_tv_price, listBean.getGoods_shop_price() + "/" + listBean.getUnit() + "");
                holder.setText(R.id.id_tv_info, "编号：" + listBean.getGoods_sku());
            }
        };
        idListViewSearch.setAdapter(searchAdapter);
    }

    private void initClick() {
        idEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the hardware Enter key and IME_ACTION_SEARCH the keyboard's
                // search button. A search starts only when a KeyEvent accompanies the action and
                // the box is not empty.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null && idEdtSearch.length() > 0) {
                        //关闭输入法
                        InputMethodUtils.closeSoftKeyboard(mAc);
                        // The current tab picks the endpoint: type 0 queries SHOP_INFO_LIST and
                        // anything else queries TIME_INFO_LIST.
                        if (type == 0) {
                            initSearch(Api.SHOP_INFO_LIST, idEdtSearch.getText().toString());
                        } else {
                            initSearch(Api.TIME_INFO_LIST, idEdtSearch.getText().toString());
                        }
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        idEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, by typing or by the clean icon, drops out of search mode and
                // restores the tab content; any non-empty text just shows the clean icon.
                if (s == null || s.length() == 0) {
                    titlebarIvLeft.setVisibility(View.GONE);
                    idImgClean.setVisibility(View.GONE);
                    idSearchRllayout.setVisibility(View.GONE);
                    idShopLlayout.setVisibility(View.VISIBLE);
                }else {
                    idImgClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        idListViewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening a result requires super status or a true app_rule entry under key "20".
                // Position indexes searchList, which matches the adapter's rows.
                if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("20")) {
                    if (type == 0) {
                        PtShopActivity.actionStart(mAc,"" + searchList.get(position).getId());
                    } else {
                        TimeShopActivity.actionStart(mAc,"" + searchList.get(position).getId());
                    }
                }
            }
        });
    }

    /**
     * Always asks for the first page of up to 20 matches for the keyword; there is no paging
     * beyond that.
     */
    private void initSearch(String url, String string) {

        HttpRequest.postUrl(url)
                .addParams("keyword", string)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "20")
                .addParams("CurrPage", "1")
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // After onDestroyView the unbinder nulls the bound views, so a reply that
                        // arrives late is dropped here instead of touching them.
                        if (idSearchRllayout == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // Parsing happens only when Utils.checkCode accepts the response. The list
                        // is replaced rather than appended, so each search shows only its own
                        // results.
                        if (Utils.checkCode(mAc, response)) {
                            ShopModel shopModel = gson.fromJson(response, ShopModel.class);
                            searchList.clear();
                            searchList.addAll(shopModel.getData().getList());
                            searchAdapter.notifyDataSetChanged();
                            // The results panel replaces the tab content only when something
                            // matched; an empty result leaves the screen as it was and shows a
                            // toast.
                            if(searchList.size()>0) {
                                titlebarIvLeft.setVisibility(View.VISIBLE);
                                idShopLlayout.setVisibility(View.GONE);
                                idSearchRllayout.setVisibility(View.VISIBLE);
                            }else {
                                showToast("暂无此商品");
                            }
                        }
                    }

                    @Override
                    public void onError(Exception ex) {

                    }
                });
    }

    private void initHttp() {
        initView();
    }

    private void initView() {
        //判断新增权限
        if (userInfo.isIs_first()) {
            //新增
            titleBuilder.setRightText("新增商品");
            titlebarIvRight.setVisibility(View.VISIBLE);
        } else {
            //不可新增
            titlebarIvRight.setVisibility(View.GONE);
        }
        // The listener is registered before checking the first tab, so a change in check state
        // here goes through onCheckedChanged and adds the first child fragment.
        idGroup.setOnCheckedChangeListener(this);
        idRbtn1.setChecked(true);
        rbCheck(true);
    }

    /**
     * b is true for the first tab and false for the second; it sets the search hint and, for users
     * allowed to add, the title bar's add label.
     */
    private void rbCheck(boolean b) {
        if (b) {
            if (userInfo.isIs_first()) {
                titleBuilder.setRightText("新增商品");
            }
            idEdtSearch.setHint("请输入实物商品/条码");
        } else {
            if (userInfo.isIs_first()) {
                titleBuilder.setRightText("新增计次");
            }
            idEdtSearch.setHint("请输入计次商品/条码");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Only child fragments that were already created are hidden; a null one was never added to the
     * transaction's manager.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (commodityTypeFragment != null) {
            transaction.hide(commodityTypeFragment);
        }
        if (timeOutTypeFragment != null) {
            transaction.hide(timeOutTypeFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        switch (checkedId) {
            case R.id.id_rbtn_1:
                type = 0;
                rbCheck(true);
                if (commodityTypeFragment == null) {
                    commodityTypeFragment = CommodityTypeFragment.newInstance();
                    transaction.add(R.id.id_shop_container, commodityTypeFragment);
                } else {
                    commodityTypeFragment.refresh();
                    transaction.show(commodityTypeFragment);
                }
                idView1.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule));
                idView2.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                break;
            case R.id.id_rbtn_2:
                type = 1;
                rbCheck(false);
                if (timeOutTypeFragment == null) {
                    timeOutTypeFragment = new TimeOutTypeFragment();
                    transaction.add(R.id.id_shop_container, timeOutTypeFragment);
                } else {
                    timeOutTypeFragment.refresh();
                    transaction.show(timeOutTypeFragment);
                }
                idView2.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule));
                idView1.setBackgroundColor(getResources().getColor(R.color.bottom_rgb_bule_false));
                break;
        }
        transaction.commit();
    }

    @OnClick({R.id.id_img_clean, R.id.titlebar_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_clean:
                // Clearing the text also fires onTextChanged with an empty value, which leaves
                // search mode.
                idImgClean.setVisibility(View.GONE);
                idEdtSearch.setText("");
                break;
            case R.id.titlebar_tv_right:
                //判断新增权限
                if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("21")) {
                    if(type==0) {
                        intent2Activity(AddPtShopActivity.class);
                    }else {
                        intent2Activity(AddTimeShopActivity.class);
                    }
                }
                break;
        }
    }
}
