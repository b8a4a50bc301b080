/*
 * Shows the list of units fetched from the server, lets the user pick one, delete one or open a
 * dialog to add one. initHttp posts to the unit-list endpoint and, when the response passes the
 * code check, refills companyList, which is the same list the SlideAdapter displays. Tapping a row
 * puts that unit's id and name into a result intent and finishes. A delete goes through a
 * confirmation dialog and then a server request, and the item leaves the list only after success.
 * The list is reloaded on the status view's retry and when a matching event arrives over EventBus;
 * the subscription runs from onCreate to onDestroy.
 */
package com.quavano.android.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.adapter.SlideAdapter;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.ListItemClick;
import com.quavano.android.model.Event;
import com.quavano.android.model.shop.CompanyTypeModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.shop.ShopCompanyAddDialog;
import com.quavano.android.view.slider.SilderListView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * (单位选取)
 */
public class CompanyTypeActivity extends BaseActivity {
    /**
     * Extra keys under which the chosen unit's id and name are put in the result intent.
     */
    public static final String UNITID = "unitiD";
    public static final String UNIT_NAME = "UNIT_NAME";

    @BindView(R.id.id_listview)
    SilderListView idListview;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    private SlideAdapter slideAdapter;
    /**
     * The adapter gets this exact list object, so it is only cleared and refilled, never
     * reassigned, to keep the adapter and the click handlers indexing the same data.
     */
    private ArrayList<CompanyTypeModel.DataBean.ListBean> companyList = new ArrayList<>();
    private CompanyTypeModel companyTypeModel;
    private ShopCompanyAddDialog dialog;
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_company);
        ButterKnife.bind(this);
        new TitleBuilder(this)
                .setLeftImage(R.mipmap.ic_go_back)
                .setTitleText("单位选取")
                .setRightText("新增")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap on the right title text builds a new add dialog and overwrites
                        // the previous reference.
                        dialog = new ShopCompanyAddDialog(mAc);
                        dialog.show();
                    }
                });
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        // The two animations are created once and reused by every delete confirmation dialog.
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        // The adapter must exist before initHttp runs, because a successful response calls
        // slideAdapter.notifyDataSetChanged().
        initAdapter();
        initClick();
        initHttp();
        // EventBus throws if the same subscriber registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Runs on the main thread, so it can touch views directly; only events with type 4 and flag
     * true reload the list, and every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeEvent(Event.TypeEvent msg){
        if(msg.type == 4){
            if(msg.flag){
                idMultipleStatusView.showLoading();
                initHttp();
            }
        }
    }
    private void initHttp() {
        HttpRequest.postUrl(Api.COMPANY_TYPE_LIST).log(TAG).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String result) {
                Gson gson = new Gson();
                // Utils.checkCode decides success; only then is the JSON parsed and the list
                // contents replaced, while a failed check shows the error state with the old list
                // kept.
                if(Utils.checkCode(CompanyTypeActivity.this, result)){
                    companyTypeModel = gson.fromJson(result, CompanyTypeModel.class);
                    companyList.clear();
                    companyList.addAll(companyTypeModel.getData().getList());
                    slideAdapter.notifyDataSetChanged();
                    // The null check lets the callback run without failing when the status view
                    // field is null.
                    if(idMultipleStatusView !=  null){
                        idMultipleStatusView.showContent();
                    }
                }else {
                    if(idMultipleStatusView !=  null){
                        idMultipleStatusView.showError();
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                if(idMultipleStatusView !=  null){
                    idMultipleStatusView.showError();
                }
            }
        });
    }

    private void initClick() {
        idListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes companyList directly because the adapter displays that same
                // list, so row n is element n.
                intent.putExtra(UNITID, companyList.get(position).getId());//单位id
                intent.putExtra(UNIT_NAME, companyList.get(position).getUnit_name());//单位名称
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initAdapter() {
        slideAdapter = new SlideAdapter(this, companyList);
        idListview.setAdapter(slideAdapter);
        slideAdapter.setOnClick(new ListItemClick() {
            @Override
            public void onClick(int position) {
                final MaterialDialog dialog = new MaterialDialog(mAc);
                dialog.isTitleShow(false)
                        .btnNum(2)
                        .content("是否删除该单位")
                        .btnText("确定", "取消")
                        .showAnim(mBasIn)
                        .dismissAnim(mBasOut)
                        .show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The id is turned into a String by concatenation; position is the one
                        // captured when the delete button was tapped.
                        delCompany(companyList.get(position).getId() + "", position);
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void delCompany(String id, final int position) {
        // The item is captured before the request and later removed by object identity, not by
        // index; if a reload replaced the list contents in the meantime, remove finds nothing and
        // the list is left as it is.
        final CompanyTypeModel.DataBean.ListBean item = companyList.get(position);
        HttpRequest.postUrl(Api.DEL_COMPANY_SHOP)
                .addParams("id", id)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String result) {
                        // On a failed code check or a network error nothing changes, so the item
                        // stays in the list.
                        if(Utils.checkCode(mAc, result)){
                            companyList.remove(item);
                            slideAdapter.notifyDataSetChanged();
                            showToast("操作成功");
                        }
                    }

                    @Override
                    public void onError(Exception ex) {

                    }
                });
    }

    /**
     * Finishing here calls no setResult, so the caller receives no unit id or name.
     */
    @OnClick(R.id.titlebar_iv_left)
    public void onViewClicked() {
        finish();
    }
}
