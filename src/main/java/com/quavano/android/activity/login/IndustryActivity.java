/*
 * Shows a selectable list of industries fetched from the server and returns the chosen one to the
 * caller as an activity result. onCreate binds the views, sets up the title bar, puts the status
 * view into its loading state, wires the adapter and the click listener, then fires the request.
 * The response fills the shared list behind the adapter and switches the status view to content or
 * error. Tapping a row finishes the screen with RESULT_OK and that row's name and code as extras,
 * which RegisterActivity reads under request code 601.
 */
package com.quavano.android.activity.login;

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
import com.quavano.android.constants.Api;
import com.quavano.android.model.login.IndustryModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class IndustryActivity extends BaseActivity {

    @BindView(R.id.id_listview)
    ListView idListview;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    /**
     * The adapter holds this same instance, so updates must change it in place rather than replace
     * it, or the ListView would keep showing the old rows.
     */
    private ArrayList<IndustryModel.DataBean.IndustryListBean> list = new ArrayList<>();
    private CommonAdapter<IndustryModel.DataBean.IndustryListBean> adapter;
    /**
     * Extra keys for the result intent; the caller reads the name and code back under these same
     * constants.
     */
    public static final String INDUSTRY_NAME = "INDUSTRY_NAME";//行业名称
    public static final String INDUSTRY_CODE = "INDUSTRY_CODE";//行业Code
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_company1);
        ButterKnife.bind(this);
        new TitleBuilder(this)
                .setLeftImage(R.mipmap.ic_go_back)
                .setTitleText("选择行业")
                .setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
        ;
        idMultipleStatusView.showLoading();
        // Retry runs the same request again, and its handler then moves the view to content or
        // error.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initHttp();
            }
        });
        // The adapter is created before the request is sent, so the response handler finds it
        // non-null when it calls notifyDataSetChanged.
        initAdapter();
        initClick();
        initHttp();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<IndustryModel.DataBean.IndustryListBean>(this, R.layout.item_list_company, list) {
            @Override
            protected void convert(ViewHolder holder, IndustryModel.DataBean.IndustryListBean industryListBean, int position) {
                holder.setText(R.id.id_tv_company,industryListBean.getIndustry_name());
            }
        };
        idListview.setAdapter(adapter);
    }

    private void initClick() {
        idListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i indexes straight into list, which matches the adapter's rows
                // because both use the same instance.
                Intent intent = new Intent();
                intent.putExtra(INDUSTRY_NAME,list.get(i).getIndustry_name());
                intent.putExtra(INDUSTRY_CODE,list.get(i).getIndustry_code());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initHttp(){
        HttpRequest.postUrl(Api.INDUSTRY_LIST)
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // checkCode decides success from the raw response, and only then is the body
                // parsed, so a failing code shows the error state and leaves the current list
                // untouched.
                if (Utils.checkCode(mAc,response)){
                    IndustryModel industryModel = gson.fromJson(response, IndustryModel.class);
                    list.clear();
                    list.addAll(industryModel.getData().getIndustryList());
                    adapter.notifyDataSetChanged();
                    // The view field is null-checked because the callback can arrive after the
                    // field has been cleared, as the binding's unbind does.
                    if (idMultipleStatusView!=null){
                        idMultipleStatusView.showContent();
                    }
                }else{
                    if (idMultipleStatusView!=null){
                        idMultipleStatusView.showError();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (idMultipleStatusView!=null){
                    idMultipleStatusView.showError();
                }
            }
        });
    }
}
