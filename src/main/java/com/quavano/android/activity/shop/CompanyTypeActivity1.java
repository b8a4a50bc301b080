/*
 * Lets the user pick a unit from a list loaded from the server and hands the choice back to the
 * calling activity. onCreate binds the views and sets up the title bar, whose right-hand text
 * opens ShopCompanyAddDialog. It then builds the adapter over companyList and starts initHttp; the
 * status view shows loading until the request callback switches it to content or to error. Tapping
 * a row returns that row's id and name through setResult under UNITID and UNIT_NAME, then
 * finishes. A TypeEvent of type 4 with flag set reloads the list.
 */
package com.quavano.android.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.Event;
import com.quavano.android.model.shop.CompanyTypeModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.shop.ShopCompanyAddDialog;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyTypeActivity1 extends BaseActivity{
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_listview)
    ListView idListview;
    /**
     * The adapter and the item-click handler share this list. It is refilled in place, so the
     * adapter sees new rows once notifyDataSetChanged is called.
     */
    private ArrayList<CompanyTypeModel.DataBean.ListBean> companyList = new ArrayList<>();
    private CommonAdapter<CompanyTypeModel.DataBean.ListBean> adapter;
    private CompanyTypeModel companyTypeModel;
    /**
     * Extra keys under which the chosen row's id and unit name are returned to the caller.
     */
    public static final String UNITID = "unitiD";
    public static final String UNIT_NAME = "UNIT_NAME";
    /**
     * Holds only the latest dialog; each tap on the title bar's right text replaces it with a new
     * instance.
     */
    private ShopCompanyAddDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_company1);
        ButterKnife.bind(this);
        new TitleBuilder(this).setLeftImage(R.mipmap.ic_go_back).setTitleText("单位选取").setRightText("新增").setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new ShopCompanyAddDialog(mAc);
                dialog.show();
            }
        });
        // Loading shows before the first request. The retry listener re-runs the same request from
        // the error state.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        // The adapter is created before the request starts, because the response callback calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        initClick();
        initHttp();
        // The isRegistered check stops this instance from being registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops the bus from delivering events to a finished activity.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Runs on the main thread because it touches views. Only type 4 with flag true triggers a
     * reload; every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeEvent(Event.TypeEvent typeEvent) {
        if (typeEvent.type == 4 && typeEvent.flag) {
            idMultipleStatusView.showLoading();
            initHttp();
        }
    }


    /**
     * Posts to the unit-list endpoint. When Utils.checkCode accepts the response, companyList is
     * replaced with the parsed rows and the content is shown. A rejected response or a network
     * error shows the error state with its retry button.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.COMPANY_TYPE_LIST).log(TAG).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                boolean issuccess = Utils.checkCode(mAc, response);
                if (issuccess) {
                    companyTypeModel = gson.fromJson(response, CompanyTypeModel.class);
                    // Clearing before adding keeps a reload from appending copies of rows already
                    // shown.
                    companyList.clear();
                    companyList.addAll(companyTypeModel.getData().getList());
                    adapter.notifyDataSetChanged();
                    // Checked for null because the callback may run when the bound view field is
                    // no longer set.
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
                if (idMultipleStatusView != null) {
                    idMultipleStatusView.showError();
                }
            }
        });
    }

    /**
     * The title bar's back arrow closes the picker without setting a result.
     */
    @OnClick(R.id.titlebar_iv_left)
    public void onViewClicked() {
        finish();
    }

    private void initClick() {
        idListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes companyList directly, and this matches the adapter's rows
                // because both use the same list. For example, tapping the third row returns the
                // id and unit name of companyList.get(2).
                Intent intent = new Intent();
                intent.putExtra(UNITID, companyList.get(position).getId());
                intent.putExtra(UNIT_NAME, companyList.get(position).getUnit_name());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    private void initAdapter() {
        // Each row shows only the unit name in id_tv_company.
        adapter = new CommonAdapter<CompanyTypeModel.DataBean.ListBean>(this, R.layout.item_list_company, companyList) {
            @Override
            protected void convert(ViewHolder viewHolder, CompanyTypeModel.DataBean.ListBean item, int position) {
                viewHolder.setText(R.id.id_tv_company, item.getUnit_name());
            }
        };
        idListview.setAdapter(adapter);
    }

}
