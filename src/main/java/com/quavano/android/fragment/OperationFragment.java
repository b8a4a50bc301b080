/*
 * Runs the cashier home screen: it requests home data, pay types and a deadline reminder over
 * HTTP, and shows a list whose headers are a banner, today's shop data, a twelve-cell function
 * grid and an optional divider, above recent order rows. The grid is built from the rule map in
 * BaseApplication in onActivityCreated, before any data arrives. The first good home response
 * attaches the headers and adapter through addView and clears isfirst. Later responses from
 * pull-down, retry or refresh() go through refreshView. The banner loop runs between onResume and
 * onStop.
 */
package com.quavano.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.web.WebActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.base.BaseFragment;
import com.quavano.android.constants.Api;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.HomeTimeModel;
import com.quavano.android.model.PayTypeModel;
import com.quavano.android.model.home.AppHomeModel;
import com.quavano.android.model.home.HomeGridModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.NoTimeDialog;
import com.quavano.android.view.home.HeaderBannerView;
import com.quavano.android.view.home.HeaderChannelView1;
import com.quavano.android.view.home.HeaderDividerView;
import com.quavano.android.view.home.HeaderShopInfoView;
import com.quavano.android.view.home.SmoothListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Map;

/**
 * 收银台Fragment
 */

public class OperationFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null on unbind, which is why the
     * asynchronous callbacks check these fields for null.
     */
    @BindView(R.id.id_smoothListView)
    SmoothListView idSmoothListView;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultiplestatusview;
    /**
     * Chooses between addView and refreshView in initHttp; addView sets it to false and
     * onActivityCreated sets it back to true.
     */
    private boolean isfirst = true;//是否第一次
    private Unbinder unbinder;
    /**
     * Backing list handed to the adapter in initAdapter; initHttp clears and refills this same
     * instance so notifyDataSetChanged shows the new rows without a new adapter.
     */
    private ArrayList<AppHomeModel.DataBean.LastOrderBean> list = new ArrayList<>();
    /**
     * Holds exactly twelve cells after initView, in the same order on both branches, so a cell's
     * position does not depend on the rules.
     */
    private ArrayList<HomeGridModel> gridList = new ArrayList<>();
    private CommonAdapter<AppHomeModel.DataBean.LastOrderBean> adapter;
    private AppHomeModel appHomeModel;
    /**
     * Both rule fields are read once in onActivityCreated and reused by initView, initHttp and
     * addView.
     */
    private AppRuleModel.DataBean.InfoBean appRuleModel;
    private Map<String, Boolean> app_rule;

    private HeaderBannerView headerBannerView;//banner
    private HeaderChannelView1 headerChannelView;//九宫格
    private HeaderShopInfoView headerShopInfoView;//今日店铺数据
    private HeaderDividerView headerDividerView;//下面分割线
    /**
     * Shared by the reminder and pay type callbacks; initHttp parses with its own local instance.
     */
    Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bound view fields exist only from this point on, so nothing may use them earlier.
        unbinder = ButterKnife.bind(this, view);
        // This fragment is passed as the delegate, so pulling down reaches
        // onBGARefreshLayoutBeginRefreshing.
        initRefreshLayout(contentView,this,false);
        return view;
    }

    /**
     * Reloads only the home data; the grid is not rebuilt, so a change in rules shows only after
     * the view is created again.
     */
    public void refresh() {
        idMultiplestatusview.showLoading();
        initHttp();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        idMultiplestatusview.showLoading();
        // Retry repeats only the home request, not the pay type or reminder requests.
        idMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        // Must run before initView, which reads both appRuleModel and app_rule to decide each grid
        // cell.
        appRuleModel = BaseApplication.getAppRuleModel();
        app_rule = appRuleModel.getApp_rule();

        // A recreated view needs its headers attached again, so the next response has to go
        // through addView.
        isfirst = true;
        // Header views, grid and adapter must exist before initHttp's response reaches addView;
        // the three requests below are independent and may answer in any order.
        initView();
        initAdapter();
        getPayType();
        initHttp();
        initGetTime();
    }

    /**
     * Shows a reminder dialog only when the server sets is_deadline_remind; the dialog ignores
     * touches outside it, and a failed request is silently dropped.
     */
    private void initGetTime() {
        HttpRequest.postUrl(Api.TIME_TIXING).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(response)) {
                    HomeTimeModel homeTimeModel = gson.fromJson(response, HomeTimeModel.class);
                    boolean is_deadline_remind = homeTimeModel.getData().getInfo().isIs_deadline_remind();
                    if (is_deadline_remind){
                        NoTimeDialog noTimeDialog = new NoTimeDialog(mAc,homeTimeModel.getData().getInfo().getDeadline_remind_str());
                        noTimeDialog.setCanceledOnTouchOutside(false);
                        noTimeDialog.show();
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Stores the parsed pay types in the static BaseApplication.payModel for use outside this
     * screen; a failed check or error leaves the previous value in place.
     */
    private void getPayType() {
        HttpRequest.postUrl(Api.PEY_TYPE_ALL).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {
                    BaseApplication.payModel = gson.fromJson(response, PayTypeModel.class);
                }

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    private void initAdapter() {
        // Binds one order row: the first line is type and tid joined by a full-width colon, for
        // example type 消费 and tid 123 give "消费：123".
        adapter = new CommonAdapter<AppHomeModel.DataBean.LastOrderBean>(mAc, R.layout.item_list_operation_home, list) {
            @Override
            protected void convert(ViewHolder helper, final AppHomeModel.DataBean.LastOrderBean item, int position) {
                helper.setText(R.id.id_tv_order_no, item.getType() + "：" + item.getTid());
                // An empty level name marks a walk-in customer, shown as "散客"; otherwise the row
                // shows the member name with the level in brackets.
                if (StringUtils.isEmpty(item.getLevel_name())){
                    helper.setText(R.id.id_tv_name,"散客");
                }else {
                    helper.setText(R.id.id_tv_name, item.getMember_name() + " (" + item.getLevel_name() + ")");
                }
                // Concatenating with "" turns whatever type these getters return into text for
                // setText.
                helper.setText(R.id.id_tv_time, item.getCreate_time() + "");
                helper.setText(R.id.id_tv_price, item.getS_payment() + "");
                LinearLayout llayoutItem = helper.getView(R.id.id_llayout_item);
                llayoutItem.setOnClickListener(new View.OnClickListener() {
                    // Only the order types MemberConsume and MemberRecharge open a web page, each
                    // with the tid and the current token in the query; a click on any other type
                    // does nothing.
                    @Override
                    public void onClick(View v) {
                        //判断是否是会员消费
                        if ("MemberConsume".equals(item.getOrder_type())) {
                            WebActivity.actionStart(mAc, Api.BASE_URL + "index.php/app/OrderInfoView.html?tid=" + item.getTid() + "&token=" + BaseApplication.getToken());
                        }
                        if ("MemberRecharge".equals(item.getOrder_type())) {
                            WebActivity.actionStart(mAc, Api.BASE_URL + "index.php/app/RechargeInfoView.html?tid=" + item.getTid() + "&token=" + BaseApplication.getToken());
                        }
                    }
                });
            }
        };
    }

    /**
     * 5： 快速消费
     * 6： 商品消费
     * 18：新增会员
     * 9： 余额充值
     * 8： 计次消费
     * 10 计次充值
     * 7： 房台消费
     * 11：挂单列表
     * 15： 会员等级
     * 13：退款操作
     * 12：积分兑换
     * 14：交易记录
     */
    private void initView() {
        // Creates the header views before any data arrives so addView and refreshView can fill
        // them later.
        headerBannerView = new HeaderBannerView(mAc);
        headerShopInfoView = new HeaderShopInfoView(mAc);
        headerChannelView = new HeaderChannelView1(mAc);
        gridList.clear();
        // A super user gets all twelve cells active; otherwise each cell checks its own key in
        // app_rule, where true gives the normal icon and color and false gives the "_hui" icon
        // with home_grid_tv_color_un. For example key "6" false turns the second cell, 商品消费, grey
        // while the others stay as their own keys say.
        if (appRuleModel.isIs_super()) {
            gridList.add(new HomeGridModel(R.mipmap.ic_home_quick_consumption, "快速消费", R.color.home_grid_tv_color));
            gridList.add(new HomeGridModel(R.mipmap.ic_home_shop_consumption, "商品消费", R.color.home_grid_tv_color));
            gridList.add(new HomeGridModel(R.mipmap.ic_home_add_member, "新增会员", R.color.home_grid_tv_color));
            gridList.add(new HomeGridModel(R.mipmap.ic_home_yue_recharge, "余额充值", R.color.home_grid_tv_color));
            gridList.add(new HomeGridModel(R.mipmap.ic_home_num_consumption, "计次消费", R.color.home_grid_tv_color));
            gridList.add(new HomeGridModel(R.mipmap.ic_home_jici_recharge, "计次充值", R.color.home_grid_tv_color));
            gridList.add(new HomeGridModel(R.mipmap.ic_home_room_consumption, "房台消费", R.color.home_grid_tv_color));
            gridList.add(new HomeGridModel(R.mipmap.ic_home_guadan_list, "挂单列表", R.color.home_grid_tv_color));
            gridList.add(new HomeGridModel(R.mipmap.ic_home_member_lv, "会员等级", R.color.home_grid_tv_color));
            gridList.add(new HomeGridModel(R.mipmap.ic_home_refund, "退款操作", R.color.home_grid_tv_color));
            gridList.add(new HomeGridModel(R.mipmap.ic_home_integral, "积分兑换", R.color.home_grid_tv_color));
            gridList.add(new HomeGridModel(R.mipmap.ic_home_statistics, "交易记录", R.color.home_grid_tv_color));
        } else {
            if (app_rule.get("5")) {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_quick_consumption, "快速消费", R.color.home_grid_tv_color));
            } else {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_quick_consumption_hui, "快速消费", R.color.home_grid_tv_color_un));
            }
            if (app_rule.get("6")) {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_shop_consumption, "商品消费", R.color.home_grid_tv_color));
            } else {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_shop_consumption_hui, "商品消费", R.color.home_grid_tv_color_un));
            }
            if (app_rule.get("18")) {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_add_member, "新增会员", R.color.home_grid_tv_color));
            } else {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_add_member_hui, "新增会员", R.color.home_grid_tv_color_un));
            }
            if (app_rule.get("9")) {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_yue_recharge, "余额充值", R.color.home_grid_tv_color));
            } else {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_yue_recharge_hui, "余额充值", R.color.home_grid_tv_color_un));
            }
            if (app_rule.get("8")) {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_num_consumption, "计次消费", R.color.home_grid_tv_color));
            } else {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_num_consumption_hui, "计次消费", R.color.home_grid_tv_color_un));
            }
            if (app_rule.get("10")) {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_jici_recharge, "计次充值", R.color.home_grid_tv_color));
            } else {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_jici_recharge_hui, "计次充值", R.color.home_grid_tv_color_un));
            }
            if (app_rule.get("7")) {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_room_consumption, "房台消费", R.color.home_grid_tv_color));
            } else {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_room_consumption_hui, "房台消费", R.color.home_grid_tv_color_un));
            }
            if (app_rule.get("11")) {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_guadan_list, "挂单列表", R.color.home_grid_tv_color));
            } else {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_guadan_list_hui, "挂单列表", R.color.home_grid_tv_color_un));
            }
            if (app_rule.get("15")) {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_member_lv, "会员等级", R.color.home_grid_tv_color));
            } else {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_member_lv_hui, "会员等级", R.color.home_grid_tv_color_un));
            }
            if (app_rule.get("13")) {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_refund, "退款操作", R.color.home_grid_tv_color));
            } else {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_refund_hui, "退款操作", R.color.home_grid_tv_color_un));
            }
            if (app_rule.get("12")) {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_integral, "积分兑换", R.color.home_grid_tv_color));
            } else {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_integral_hui, "积分兑换", R.color.home_grid_tv_color_un));
            }
            if (app_rule.get("14")) {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_statistics, "交易记录", R.color.home_grid_tv_color));
            } else {
                gridList.add(new HomeGridModel(R.mipmap.ic_home_statistics_hui, "交易记录", R.color.home_grid_tv_color_un));
            }
        }

        // Always created, but attached by addView only when rule "14" allows the order list.
        headerDividerView = new HeaderDividerView(mAc);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_operation;
    }

    private void initHttp() {
        HttpRequest.postUrl(Api.OPERATION_APP_HOME).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // Ends the pull-down spinner before checking the result, so it stops on success
                // and on failure alike.
                if (contentView != null) {
                    contentView.endRefreshing();
                }
                if (Utils.checkCode(mAc, response)) {
                    Gson gson = new Gson();
                    appHomeModel = gson.fromJson(response, AppHomeModel.class);
                    // Cleared before refilling so rows never pile up across refreshes; when rule
                    // "14" is false the list stays empty.
                    list.clear();
                    if (app_rule.get("14")) {
                        list.addAll(appHomeModel.getData().getLast_order());
                    }

                    // If the list view is already unbound, addView is skipped and isfirst stays
                    // true, so the next successful response tries to attach the headers again.
                    if (isfirst) {
                        if (idSmoothListView != null) {
                            addView();
                        }
                    } else {
                        refreshView();
                    }
                    if (idMultiplestatusview != null) {
                        idMultiplestatusview.showContent();
                    }
                } else {
                    // A response that fails the code check shows the error state, whose retry
                    // listener calls initHttp again.
                    if (idMultiplestatusview != null) {
                        idMultiplestatusview.showError();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (contentView != null) {
                    contentView.endRefreshing();
                }
                if (idMultiplestatusview != null) {
                    idMultiplestatusview.showError();
                }
            }
        });
    }

    /**
     * Updates the banner, the shop data and the order rows; the channel grid keeps what addView
     * gave it.
     */
    private void refreshView() {
        headerBannerView.refreshView(appHomeModel.getData().getLoop_pic());
        headerShopInfoView.refresh(appHomeModel.getData().getToday_data());
        // Picks up the rows initHttp has just put into the shared list.
        adapter.notifyDataSetChanged();
    }


    private void addView() {
        // All headers are filled before setAdapter. isfirst is cleared only at the end, so later
        // responses update these views in refreshView instead of adding them twice.
        headerBannerView.fillView(appHomeModel.getData().getLoop_pic(), idSmoothListView);
        headerShopInfoView.fillView(appHomeModel.getData().getToday_data(), idSmoothListView);
        headerChannelView.fillView(gridList, idSmoothListView);
        // The divider sits above the order rows and is added only when those rows can appear.
        if (app_rule.get("14")) {
            headerDividerView.fillView("",idSmoothListView);
        }

        idSmoothListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        isfirst = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the banner's automatic paging while the screen is visible; onStop removes the
        // same message so paging does not continue in the background.
        headerBannerView.enqueueBannerLoopMessage();
    }

    @Override
    public void onStop() {
        super.onStop();
        headerBannerView.removeBannerLoopMessage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, and unbinder is nulled so a second call cannot
        // unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down repeats only the home request, whose response ends the refresh.
        initHttp();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is no loading more on this list.
        return false;
    }

}
