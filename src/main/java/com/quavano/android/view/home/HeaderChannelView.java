/*
 * Builds the home screen's channel grid as a ListView header. getView inflates the layout, binds
 * gvChannel, fills the grid and adds the header to the list. Each grid cell shows a model's name,
 * image and text color, and a click opens a screen chosen purely by the cell's position. Before
 * opening a screen, the handler checks the permission snapshot taken from BaseApplication when the
 * grid was built. Super users pass every check; others need the rule key for that position to be
 * true.
 */
package com.quavano.android.view.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavano.android.R;
import com.quavano.android.activity.operation.StatisticalReportActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanListActivity;
import com.quavano.android.activity.operation.consumption.jici.JiciMemberActivity;
import com.quavano.android.activity.operation.consumption.quick.CalculatorActivity;
import com.quavano.android.activity.operation.consumption.room.RoomConsumptionActivity;
import com.quavano.android.activity.operation.consumption.shops.ShopConsumptionActivity;
import com.quavano.android.activity.operation.integral.IntegralMemberActivity;
import com.quavano.android.activity.operation.recharge.StoredValueSearchMember;
import com.quavano.android.activity.operation.refund.RefundOrderActivity;
import com.quavano.android.activity.web.WebActivity;
import com.quavano.android.activity.web.WebFullActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Web;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.home.HomeGridModel;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * @Description 首页头部频道View
 */
public class HeaderChannelView extends AbsHeaderView<List<HomeGridModel>> {

    /**
     * Filled in by ButterKnife.bind in getView; it is null before that call.
     */
    @BindView(R.id.gv_channel)
    FixedGridView gvChannel;

    /**
     * Permission data is read once in dealWithTheView, and clicks use this reference rather than a
     * fresh read.
     */
    private AppRuleModel.DataBean.InfoBean appRuleModel;

    public HeaderChannelView(Activity activity) {
        super(activity);

    }

    @Override
    protected void getView(List<HomeGridModel> list, ListView listView) {
        // Inflated with listView as parent for layout params but not attached, because
        // addHeaderView attaches it.
        View view = mInflate.inflate(R.layout.header_channel_layout, listView, false);
        // Must come before dealWithTheView, which uses the gvChannel this binding sets.
        ButterKnife.bind(this, view);
        dealWithTheView(list);
        // The header is added after the grid is filled, so it arrives with its adapter and click
        // handler in place.
        listView.addHeaderView(view);
    }

    private void dealWithTheView(List<HomeGridModel> list) {
        // Four columns, so a list of 12 items would lay out as 3 rows.
        gvChannel.setNumColumns(4);
        // CommonAdapter reuses cells through ViewHolder; convert fills one cell for the model at
        // that position.
        CommonAdapter commonAdapter = new CommonAdapter<HomeGridModel>(mActivity, R.layout.header_item_grid_view, list) {
            @Override
            protected void convert(ViewHolder viewHolder, HomeGridModel gridModel, int position) {
                viewHolder.setText(R.id.id_tv_name, gridModel.getName());
                ImageView imageView = viewHolder.getView(R.id.id_img_channel);
                // The model's id is used as a drawable resource id for the cell background, and
                // its color id as a color resource for the label.
                imageView.setBackgroundResource(gridModel.getId());
                TextView idTvName = viewHolder.getView(R.id.id_tv_name);
                idTvName.setTextColor(mActivity.getResources().getColor(gridModel.getColorId()));
            }
        };
        gvChannel.setAdapter(commonAdapter);

        appRuleModel = BaseApplication.getAppRuleModel();

        // Each channel opens only for super users or when its app rule is granted
        gvChannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions map to rule keys offset by five: position 0 checks "5", position 9
                // checks "14" and opens the statistics report, and position 11 checks "16". The
                // list order therefore has to match this switch, and positions past 11 do nothing.
                switch (position) {
                    case 0:
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("5")) {
                            Intent intent = new Intent(mActivity, CalculatorActivity.class);
                            mActivity.startActivity(intent);
                        }
                        break;
                    case 1:
                        //商品消费
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("6")) {
                            // Clears BaseApplication's selected maps before product consumption
                            // opens.
                            BaseApplication.cleanSelectedMaps();
                            Intent intent = new Intent(mActivity, ShopConsumptionActivity.class);
                            mActivity.startActivity(intent);
                        }
                        break;
                    case 2:
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("7")) {
                            RoomConsumptionActivity.actionStart(mActivity, "1", "0");
                        }
                        break;
                    case 3:
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("8")) {
                            Intent intent = new Intent(mActivity, JiciMemberActivity.class);
                            mActivity.startActivity(intent);
                        }
                        break;
                    case 4:

                        //储值充值
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("9")) {
                            // Cases 4 and 5 open the same member search, told apart only by the
                            // argument "1" or "2".
                            StoredValueSearchMember.actionStart(mActivity, "1");
                        }
                        break;
                    case 5:
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("10")) {
                            StoredValueSearchMember.actionStart(mActivity, "2");
                        }
                        break;
                    case 6:

                        //挂单列表
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("11")) {
                            Intent intent = new Intent(mActivity, GuadanListActivity.class);
                            mActivity.startActivity(intent);
                        }
                        break;
                    case 7:
                        //积分消费
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("12")) {
                            Intent intent = new Intent(mActivity, IntegralMemberActivity.class);
                            mActivity.startActivity(intent);
                        }
                        break;
                    case 8:
                        //退款单列表
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("13")) {
                            Intent intent = new Intent(mActivity, RefundOrderActivity.class);
                            mActivity.startActivity(intent);
                        }
                        break;
                    case 9:
                        //统计报表
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("14")) {
                            Intent intent = new Intent(mActivity, StatisticalReportActivity.class);
                            mActivity.startActivity(intent);
                        }
                        break;
                    case 10:
                        //用户等级
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("15")) {
                            // The current session token is appended as a token query parameter.
                            // The URL constant is expected to have no query of its own, because
                            // "?" is appended directly.
                            WebFullActivity.actionStart(mActivity, Web.MEMBER_LV_URL + "?token=" + BaseApplication.getToken());
                        }
                        break;
                    case 11:
                        //内部员工信息
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("16")) {
                            // Uses the same token scheme as case 10, but opens in WebActivity
                            // rather than WebFullActivity.
                            WebActivity.actionStart(mActivity, Web.INSIDE_INFO + "?token=" + BaseApplication.getToken());
                        }
                        break;
                }
            }
        });
    }

}
