/*
 * Builds a four-column grid of shortcut tiles as a ListView header and opens a screen when a tile
 * is tapped. getView inflates the layout, binds gvChannel, fills and wires the grid, and only then
 * attaches the header. Each tile's icon, label and label colour come from its HomeGridModel. A tap
 * is routed by the tile's position, not by its model, so the list order must match the switch
 * cases. Each case opens its screen only if the user is super or the app_rule entry under its key
 * is set; otherwise the tap does nothing.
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
import com.quavano.android.activity.member.AddMemberInfoActivity;
import com.quavano.android.activity.operation.StatisticalReportActivity;
import com.quavano.android.activity.operation.consumption.guadan.GuadanListActivity;
import com.quavano.android.activity.operation.consumption.jici.JiciMemberActivity;
import com.quavano.android.activity.operation.consumption.quick.CalculatorActivity;
import com.quavano.android.activity.operation.consumption.room.RoomConsumptionActivity;
import com.quavano.android.activity.operation.consumption.shops.ShopConsumptionActivity;
import com.quavano.android.activity.operation.integral.IntegralMemberActivity;
import com.quavano.android.activity.operation.recharge.StoredValueSearchMember;
import com.quavano.android.activity.operation.refund.RefundOrderActivity;
import com.quavano.android.activity.web.WebFullActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Web;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.home.HomeGridModel;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HeaderChannelView1 extends AbsHeaderView<List<HomeGridModel>> {
    /**
     * Null until ButterKnife.bind runs in getView, so dealWithTheView must come after the bind.
     */
    @BindView(R.id.gv_channel)
    FixedGridView gvChannel;
    /**
     * Permission snapshot read once in dealWithTheView and used by every later tap.
     */
    private AppRuleModel.DataBean.InfoBean appRuleModel;


    public HeaderChannelView1(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(List<HomeGridModel> list, ListView listView) {
        // Inflated against listView without attaching, so header layout params come from the list
        // while addHeaderView does the actual attach.
        View view = mInflate.inflate(R.layout.header_channel_layout, listView, false);
        ButterKnife.bind(this, view);
        dealWithTheView(list);
        listView.addHeaderView(view);
    }

    private void dealWithTheView(List<HomeGridModel> list) {
        gvChannel.setNumColumns(4);
        // The adapter renders the list in order, so tile position i is list index i, which the
        // click switch relies on.
        CommonAdapter<HomeGridModel> mAdapter = new CommonAdapter<HomeGridModel>(mActivity, R.layout.header_item_grid_view, list) {
            @Override
            protected void convert(ViewHolder viewHolder, HomeGridModel s, int position) {
                viewHolder.setText(R.id.id_tv_name, s.getName());
                ImageView imageView = viewHolder.getView(R.id.id_img_channel);
                // getId is used as a drawable resource id for the icon background, not as a data
                // key.
                imageView.setBackgroundResource(s.getId());
                TextView textView = viewHolder.getView(R.id.id_tv_name);
                // getColorId is a colour resource id, resolved through the activity's resources
                // before being applied.
                textView.setTextColor(mActivity.getResources().getColor(s.getColorId()));
            }
        };
        gvChannel.setAdapter(mAdapter);
        appRuleModel = BaseApplication.getAppRuleModel();

        gvChannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions above 11 fall through with no action, and so does a tap on a tile
                // whose permission check fails.
                switch (i) {
                    case 0:
                        // isIs_super short-circuits the ||, so the app_rule map is only consulted
                        // for non-super users.
                        if(appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("5")){
                            mActivity.startActivity(new Intent(mActivity, CalculatorActivity.class));
                        }
                        break;
                    case 1:
                        if(appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("6")){
                            // Clears the selection maps held by BaseApplication before the shop
                            // consumption screen opens.
                            BaseApplication.cleanSelectedMaps();
                            mActivity.startActivity(new Intent(mActivity, ShopConsumptionActivity.class));
                        }
                        break;
                    case 2:
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("18")) {
                            mActivity.startActivity(new Intent(mActivity, AddMemberInfoActivity.class));
                        }
                        break;
                    case 3:
                        if(appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("9")){
                            // The same search screen serves tiles 3 and 5; the string argument
                            // ("1" here, "2" at tile 5) tells the two entries apart.
                            StoredValueSearchMember.actionStart(mActivity,"1");
                        }
                        break;
                    case 4:
                        if(appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("8")){
                            mActivity.startActivity(new Intent(mActivity, JiciMemberActivity.class));
                        }
                        break;
                    case 5:
                        if(appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("10")){
                            StoredValueSearchMember.actionStart(mActivity,"2");
                        }
                        break;
                    case 6:
                        if(appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("7")){
                            RoomConsumptionActivity.actionStart(mActivity,"1","0");
                        }
                        break;
                    case 7:
                        if(appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("11")){
                            mActivity.startActivity(new Intent(mActivity, GuadanListActivity.class));
                        }
                        break;
                    case 8:
                        if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("15")) {
                            // The token is appended as the first query parameter, so MEMBER_LV_URL
                            // must not already carry a query string, or the URL would end up with
                            // two '?'.
                            WebFullActivity.actionStart(mActivity, Web.MEMBER_LV_URL + "?token=" + BaseApplication.getToken());
                        }
                        break;
                    case 9:
                        if(appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("13")){
                            mActivity.startActivity(new Intent(mActivity, RefundOrderActivity.class));
                        }
                        break;
                    case 10:
                        if(appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("12")){
                            mActivity.startActivity(new Intent(mActivity, IntegralMemberActivity.class));
                        }
                        break;
                    case 11:
                        if(appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("14")){
                            mActivity.startActivity(new Intent(mActivity, StatisticalReportActivity.class));
                        }
                        break;
                }
            }
        });

    }
}
