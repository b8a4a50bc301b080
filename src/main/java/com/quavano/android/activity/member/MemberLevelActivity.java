/*
 * Loads the member levels from the server, shows each level's name in a ListView, and returns the
 * tapped level's fields to the caller as an activity result before closing. A MultipleStatusView
 * shows loading first, then content or error, and its retry button runs the same request again.
 * The list field is shared by the adapter and the click handler, so rows and tap positions refer
 * to the same items.
 */
package com.quavano.android.activity.member;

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
import com.quavano.android.constants.Api;
import com.quavano.android.model.member.MemberLevelModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 功能：会员等级
 */
public class MemberLevelActivity extends BaseActivity {


    @BindView(R.id.content_view)
    ListView contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    /**
     * Filled in place and never reassigned, because the adapter built in initAdapter keeps this
     * same instance.
     */
    private ArrayList<MemberLevelModel.DataBean.ListBean> list = new ArrayList<>();
    private CommonAdapter<MemberLevelModel.DataBean.ListBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percentages_staff);
        ButterKnife.bind(this);
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        new TitleBuilder(mAc).setLeftImage(R.mipmap.ic_go_back).setTitleText("会员等级")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The adapter must exist before the request is sent, because the response handler calls
        // notifyDataSetChanged on it.
        initAdapter();
        initClick();
        initHttp();
    }

    /**
     * 功能：点击
     */
    private void initClick() {
        contentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Result keys the caller reads back; MEMBER_LEVEL_TYPE carries getValidity() while
                // MEMBER_LEVEL_VALIDITY_TYPE carries getValidity_type(). Calling setResult before
                // finish delivers them only to a caller that started this screen for a result.
                Intent intent = new Intent();
                intent.putExtra("MEMBER_LEVEL_NAME", list.get(position).getLevel_name());
                intent.putExtra("MEMBER_LEVEL_VALIDITY_TYPE", list.get(position).getValidity_type());
                intent.putExtra("MEMBER_LEVEL_TYPE", list.get(position).getValidity());
                intent.putExtra("MEMBER_LEVEL_ID", list.get(position).getId());
                intent.putExtra("MEMBER_LEVEL_PASSWORD", list.get(position).getIs_password());
                intent.putExtra("MEMBER_LEVEL_AMOUT", list.get(position).getActivate_amount());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 功能：列表
     */
    private void initAdapter() {
        adapter = new CommonAdapter<MemberLevelModel.DataBean.ListBean>(mAc, R.layout.item_list_percentags_staff, list) {
            @Override
            protected void convert(ViewHolder viewHolder, MemberLevelModel.DataBean.ListBean item, int position) {
                viewHolder.setText(R.id.id_tv_percentags_name, item.getLevel_name());
            }
        };
        contentView.setAdapter(adapter);
    }

    /**
     * 功能：网络请求
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.MEMBER_LEVEL_LIST).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {
                    MemberLevelModel model = new Gson().fromJson(response, MemberLevelModel.class);
                    // Clearing first keeps a retry from appending a second copy of the levels.
                    list.clear();
                    list.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();
                    // The null checks cover a response that arrives after the bound view field has
                    // been cleared.
                    if (idMultipleStatusView != null)
                        idMultipleStatusView.showContent();
                } else {
                    if (idMultipleStatusView != null)
                        idMultipleStatusView.showError();
                }
            }

            // A network failure also shows the error view, whose retry calls initHttp again.
            @Override
            public void onError(Exception e) {
                if (idMultipleStatusView != null)
                    idMultipleStatusView.showError();
            }
        });
    }

}
