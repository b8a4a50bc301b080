/*
 * Shows a picker list of staff loaded from a URL passed in the intent, and returns the chosen name
 * and id to the caller as an activity result. onCreate reads the URL, sets up the adapter, the row
 * click handler and the retry button, then starts the request. A successful response refills one
 * list that both the adapter and the click handler read. After each successful load the first row
 * is a local placeholder with id "0", so the caller can receive a choice of none.
 */
package com.quavano.android.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.model.member.PercentagesStaffModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class PercentagesStaffActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller supplies the request URL.
     */
    public static final String PERCENTAGES_HTTP_URL = "PERCENTAGES_HTTP_URL";

    @BindView(R.id.content_view)
    ListView contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;

    private CommonAdapter<PercentagesStaffModel.DataBean.ListBean> adapter;
    /**
     * Backing list shared by the adapter and the item click handler, so a position in the ListView
     * is the same index in this list.
     */
    private ArrayList<PercentagesStaffModel.DataBean.ListBean> list = new ArrayList<>();
    private String url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percentages_staff);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra(PERCENTAGES_HTTP_URL);
        idMultipleStatusView.showLoading();
        // Retry reruns the same request. onResponse clears the list before refilling it, so
        // repeated loads do not duplicate rows.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        new TitleBuilder(mAc).setLeftImage(R.mipmap.ic_go_back)
                .setTitleText("提成员工")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The adapter has to exist before initHttp runs, because onResponse calls
        // notifyDataSetChanged on it.
        initAdapter();
        initClick();
        initHttp();
    }

    private void initClick() {
        contentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Returns the picked row through setResult and closes the screen. Position 0 is
                // the placeholder, so picking it returns the name "无" and the id "0".
                Intent intent = new Intent();
                intent.putExtra("PERCENTAGES_STAFF_NAME", list.get(position).getEmployee_name());
                intent.putExtra("PERCENTAGES_STAFF_ID", list.get(position).getId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<PercentagesStaffModel.DataBean.ListBean>(mAc, R.layout.item_list_percentags_staff, list) {
            @Override
            protected void convert(ViewHolder holder, PercentagesStaffModel.DataBean.ListBean listBean, int position) {
                holder.setText(R.id.id_tv_percentags_name, listBean.getEmployee_name());
            }
        };
        contentView.setAdapter(adapter);
    }

    /**
     * 获取提成员工
     */
    private void initHttp() {
        HttpRequest.postUrl(url).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String s) {
                // checkCode decides whether the response counts as a success. On failure the list
                // is left unchanged and the error view is shown.
                if (Utils.checkCode(mAc, s)) {
                    Gson gson = new Gson();
                    list.clear();
                    PercentagesStaffModel model = gson.fromJson(s, PercentagesStaffModel.class);
                    // For example, a response with three staff gives four rows: the placeholder at
                    // position 0 and the staff at positions 1 to 3.
                    PercentagesStaffModel.DataBean.ListBean listBean = new PercentagesStaffModel.DataBean.ListBean();
                    listBean.setId("0");
                    listBean.setEmployee_name("无");
                    listBean.setStation_name("");
                    list.add(listBean);
                    list.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();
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
                // Network errors show the error view, whose retry button calls initHttp again.
                if (idMultipleStatusView != null) {
                    idMultipleStatusView.showError();
                }
            }
        });
    }
}
