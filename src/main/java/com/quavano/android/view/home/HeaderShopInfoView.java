/*
 * Shows four of today's store figures (cash takings, order count, recharge total, new members) in
 * a ListView header. getView inflates and binds the layout, attaches it, then fills it through
 * initView. refresh later repeats the same fill for new data. Both paths show every figure only
 * when the user is super or has app_rule "4"; otherwise all four show "--".
 */
package com.quavano.android.view.home;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavano.android.R;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.home.AppHomeModel;

public class HeaderShopInfoView extends AbsHeaderView<AppHomeModel.DataBean.TodayDataBean> {
    @BindView(R.id.id_tv_turnover)
    TextView idTvTurnover;
    @BindView(R.id.id_tv_consumption_num)
    TextView idTvConsumptionNum;
    @BindView(R.id.id_tv_recharge_price)
    TextView idTvRechargePrice;
    @BindView(R.id.id_tv_member_add)
    TextView idTvMemberAdd;

    /**
     * Read in the constructor and final, so the show-or-mask decision is fixed for the life of
     * this view.
     */
    private final AppRuleModel.DataBean.InfoBean appRuleModel;

    public HeaderShopInfoView(Activity activity) {
        super(activity);
        appRuleModel = BaseApplication.getAppRuleModel();
    }

    @Override
    protected void getView(AppHomeModel.DataBean.TodayDataBean mShopList, ListView listView) {
        View view = mInflate.inflate(R.layout.header_shop_layout, listView, false);
        ButterKnife.bind(this, view);
        listView.addHeaderView(view);
        // Runs after binding, since the four TextViews are null until ButterKnife.bind fills them.
        initView(mShopList);
    }

    private void initView(AppHomeModel.DataBean.TodayDataBean mShopList) {

        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("4")) {
            // Concatenating with "" forces the CharSequence overload of setText, because
            // setText(int) would treat a number as a string resource id.
            idTvTurnover.setText("" + mShopList.getToday_cash_price());
            idTvConsumptionNum.setText("" + mShopList.getToday_order_num());
            idTvRechargePrice.setText("" + mShopList.getToday_recharge_order_price());
            idTvMemberAdd.setText("" + mShopList.getToday_member_count());
        } else {
            idTvTurnover.setText("--");
            idTvConsumptionNum.setText("--");
            idTvRechargePrice.setText("--");
            idTvMemberAdd.setText("--");
        }
    }

    /**
     * Only valid after getView has bound the views; mShopList must be non-null when the figures
     * are shown.
     */
    public void refresh(AppHomeModel.DataBean.TodayDataBean mShopList) {
        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("4")) {
            idTvTurnover.setText("" + mShopList.getToday_cash_price());
            idTvConsumptionNum.setText("" + mShopList.getToday_order_num());
            idTvRechargePrice.setText("" + mShopList.getToday_recharge_order_price());
            idTvMemberAdd.setText("" + mShopList.getToday_member_count());
        } else {
            idTvTurnover.setText("--");
            idTvConsumptionNum.setText("--");
            idTvRechargePrice.setText("--");
            idTvMemberAdd.setText("--");
        }
    }
}
