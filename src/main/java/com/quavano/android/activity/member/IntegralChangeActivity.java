/*
 * Shows one member's points history as a paged list that supports pull-to-refresh and load-more,
 * under a header built from the member passed in by actionStart. onCreate reads the member from
 * the intent, builds the header, attaches an adapter over the shared list, then calls initHttp for
 * page 1. initHttp is also called by the retry button and by the two refresh-layout callbacks. Its
 * response handler resets or appends the list, moves mpage forward and stores in mHasMore whether
 * more pages exist.
 */
package com.quavano.android.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.member.IntegralChangeModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class IntegralChangeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tvcard_number)
    TextView idTvcardNumber;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    @BindView(R.id.id_tv_all_stored)
    TextView idTvAllStored;
    @BindView(R.id.id_listView)
    ListView idListView;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    /**
     * Rows displayed by the adapter; a refresh empties it and each further page is added at the
     * end.
     */
    private ArrayList<IntegralChangeModel.DataBean.ListBean> list = new ArrayList<>();
    private CommonAdapter<IntegralChangeModel.DataBean.ListBean> adapter;

    /**
     * The member model is wrapped in a Bundle under the first key, and stored inside that Bundle
     * under the second.
     */
    public static final String Integral_MEMBER_BUNDLE = "Integral_MEMBER_BUNDLE";//bundle
    public static final String Integral_MEMBER_MODEL = "Integral_MEMBER_MODEL";

    private MemberHeadModel model;
    /**
     * Page to request next: 1 after a refresh, then one higher after each accepted response.
     */
    private int mpage = 1;
    /**
     * Cleared when the server says there is no next page or a page comes back empty; it blocks
     * further load-more calls.
     */
    private boolean mHasMore = true;

    /**
     * onCreate needs the bundle this method stores and has no fallback, so the screen must be
     * opened through here.
     */
    public static void actionStart(Context context, MemberHeadModel model){
        Intent intent = new Intent(context, IntegralChangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Integral_MEMBER_MODEL,model);
        intent.putExtra(Integral_MEMBER_BUNDLE,bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_change);
        ButterKnife.bind(this);
        idMultipleStatusView.showLoading();
        // The member model is needed by initHeadView and by the member id in each request, so it
        // is read before either runs.
        model = (MemberHeadModel) getIntent().getBundleExtra(Integral_MEMBER_BUNDLE).getSerializable(Integral_MEMBER_MODEL);
        // This activity becomes the layout's delegate, so refresh and load-more gestures reach the
        // two callbacks at the end.
        initRefreshLayout(contentView,this,true);
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idMultipleStatusView.showLoading();
                initHttp(true);
            }
        });
        initHeadView();
        // The adapter exists before the first request, so the response handler can always notify
        // it.
        initAdapter();
        initHttp(true);
        initClick();
    }

    private void initClick() {
        idImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ImageEnlage(mAc,"1", model.getMember_avatar(), model.getMember_sex());
            }
        });
    }

    private void initHeadView() {
        new TitleBuilder(mAc).setTitleText("积分变动").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        Utils.MemberHeadImg(mAc,model.getMember_avatar(), model.getMember_sex(), idImgHead);
        idTvName.setText(model.getMember_name()+" ("+model.getLevel_name()+": "+ model.getCard_no() +")");
        // The discount is shown divided by ten, so a stored 90 appears as 9.0.
        idTvCardInfor.setText("折扣："+model.getDiscount()/10f+"折"+"   积分："+ model.getMember_points() +"   余额："+ model.getMember_price());
    }

    /**
     * Gives false only when a load-more is refused for lack of further pages; it gives true
     * otherwise, after sending the request.
     */
    private boolean initHttp(final boolean refresh) {
        // A refresh always restarts at page 1; a load-more reuses the counter left by the last
        // response.
        mpage = refresh ? 1 : mpage;
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }

        // Asks for ten records from page mpage of this member's points changes.
        HttpRequest.postUrl(Api.INTEGRAL_CHANGE_MEMBER)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("CurrPage", "" + mpage)
                .addParams("MemberId",model.getId())
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The indicator is stopped before the response is checked, so neither
                        // spinner stays running on a rejected response.
                        endRefreshOrLoad(refresh);
                        Gson gson = new Gson();
                        if (Utils.checkCode(mAc, response)) {
                            // Incremented on every accepted response, including an empty page.
                            mpage++;
                            IntegralChangeModel integralChangeModel = gson.fromJson(response, IntegralChangeModel.class);
                            if (refresh) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // A missing or empty list stops paging; only on refresh does it show
                            // the empty view and a zero total, so earlier rows stay on screen
                            // after an empty load-more.
                            if ((integralChangeModel.getData().getList() == null) || (integralChangeModel.getData().getList().size() == 0)) {
                                mHasMore = false;
                                if (refresh) {
                                    if(idMultipleStatusView !=null){
                                        idTvAllStored.setText("共0次");
                                        idMultipleStatusView.showEmpty();
                                    }
                                }
                            } else {
                                list.addAll(integralChangeModel.getData().getList());
                                adapter.notifyDataSetChanged();
                                // More pages are allowed only when the server's page info says so;
                                // the total shown is the server count, not the number of loaded
                                // rows.
                                mHasMore = integralChangeModel.getData().getPage().isNext();
                                idTvAllStored.setText("共"+integralChangeModel.getData().getPage().getCount()+"次");
                                if(idMultipleStatusView !=null){
                                    idMultipleStatusView.showContent();
                                }

                            }
                        } else {
                            // A response rejected by Utils.checkCode switches to the error view,
                            // whose retry button restarts from page 1.
                            if(idMultipleStatusView !=null)
                                idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        endRefreshOrLoad(refresh);
                        if(idMultipleStatusView !=null)
                            idMultipleStatusView.showError();
                    }
                });
        return true;
    }


    /**
     * Stops the pull-down header for a refresh or the footer for a load-more, matching the flag
     * passed to initHttp.
     */
    private void endRefreshOrLoad(boolean refresh) {
        if (refresh) {
            if (contentView != null) {
                contentView.endRefreshing();
            }
        } else {
            if (contentView != null) {
                contentView.endLoadingMore();
            }
        }
    }


    private void initAdapter() {
        adapter = new CommonAdapter<IntegralChangeModel.DataBean.ListBean>(mAc, R.layout.item_list_integral_change,list) {
            @Override
            protected void convert(ViewHolder holder, IntegralChangeModel.DataBean.ListBean listBean, int position) {
                holder.setText(R.id.id_tv_now_integral,  listBean.getX_points());
                // The changed amount is followed by its source in parentheses.
                holder.setText(R.id.id_tv_integral_change, listBean.getPoints()+"("+listBean.getSource()+")");
                holder.setText(R.id.id_tv_time, listBean.getCreate_time()+"");
            }
        };
        idListView.setAdapter(adapter);
    }




    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always reloads page 1.
        initHttp(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The layout reads false as no load-more running.
        return initHttp(false);
    }
}
