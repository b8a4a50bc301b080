/*
 * Shows a list of labels fetched from Api.GUADAN_LABLE_LIST in a ListView, with a
 * MultipleStatusView that switches between loading, content and error states. onCreate builds the
 * title bar, wires retry, creates the adapter and then starts the first request. Each response
 * replaces the shared list and refreshes the adapter. The title's right text opens
 * GuadanLableAddDialog, each row's close icon opens GuadanLableDelDialog with that row's id, both
 * dialogs receive this activity as their SimpleInterface, and nothing() reloads the list.
 */
package com.quavano.android.activity.operation.consumption.guadan;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.SimpleInterface;
import com.quavano.android.model.guadan.LableModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.guadan.GuadanLableAddDialog;
import com.quavano.android.view.dialog.guadan.GuadanLableDelDialog;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 挂单标签
 */

public class GuadanLableActivity extends BaseActivity implements SimpleInterface {

    /**
     * Built once in initAdapter over the list field. It must exist before any response arrives,
     * because onResponse calls notifyDataSetChanged on it.
     */
    private CommonAdapter<LableModel.DataBean.ListBean> adapter;
    /**
     * Backing rows for the adapter. initHttp clears and refills this list in place and never
     * reassigns the field, so the reference handed to the adapter is always the one that gets
     * refilled.
     */
    private ArrayList<LableModel.DataBean.ListBean> list = new ArrayList<>();

    @BindView(R.id.id_listview)
    ListView idListview;
    @BindView(R.id.content_view)
    RelativeLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_company1);
        ButterKnife.bind(this);

        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setLeftImage(R.mipmap.ic_go_back).setTitleText("挂单标签").setRightText("新增")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }

                }).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GuadanLableAddDialog(mAc, GuadanLableActivity.this).show();
            }
        });

        // Starts in the loading state, and initHttp's callbacks move it to content or error. Retry
        // reruns the request without switching back to loading.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });

        // Order matters here: the adapter must be set before initHttp runs, since a response
        // dereferences it.
        initAdapter();
        initHttp();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<LableModel.DataBean.ListBean>(GuadanLableActivity.this, R.layout.item_list_guadan_lable, list) {
            @Override
            protected void convert(ViewHolder holder, final LableModel.DataBean.ListBean item, int position) {
                holder.setText(R.id.id_tv_company,item.getTitle());
                // Rows are recycled, so the listener is reset on every bind and captures this
                // item's id rather than whatever the row showed before.
                holder.getView(R.id.id_img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new GuadanLableDelDialog(mAc, GuadanLableActivity.this,item.getId()).show();
                    }
                });
            }
        };
        idListview.setAdapter(adapter);
    }

    private void initHttp() {
        HttpRequest.postUrl(Api.GUADAN_LABLE_LIST).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String result) {
                // On an accepted result the whole list is replaced, so 5 old rows and 3 returned
                // ones leave 3 rows. Otherwise the error state is shown and the old rows stay.
                if (Utils.checkCode(mAc, result)) {
                    LableModel resultModel = new Gson().fromJson(result, LableModel.class);
                    list.clear();
                    list.addAll(resultModel.getData().getList());
                    adapter.notifyDataSetChanged();
                    // This null check covers a callback that lands after the binding's unbind has
                    // set the field to null.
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

    @Override
    public void nothing() {
        // Reached through SimpleInterface. It shows loading first, so a reload looks the same as
        // the initial load.
        idMultipleStatusView.showLoading();
        initHttp();
    }
}
