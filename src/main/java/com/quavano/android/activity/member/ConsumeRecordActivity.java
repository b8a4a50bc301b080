/*
 * Shows one member's purchase history as a paged list that supports pull-to-refresh and load-more,
 * under a header built from the member passed in by actionStart. onCreate reads that member from
 * the intent, fills the header, creates the adapter over the shared list field, then calls
 * initHttp for page 1. The refresh layout's two delegate callbacks and the retry button all call
 * initHttp, whose response handler parses the JSON into the list, advances mpage and updates
 * mHasMore. Tapping a row opens the order's web page, and tapping the avatar opens the enlarged
 * image.
 */
package com.quavano.android.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.web.WebActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.constants.Web;
import com.quavano.android.model.member.MemberConsumeRecordModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class ConsumeRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.id_listview)
    ListView idListview;
    @BindView(R.id.id_tv_all_member)
    TextView idTvAllMember;
    @BindView(R.id.content_view)
    BGARefreshLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tvcard_number)
    TextView idTvcardNumber;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    /**
     * Backing list shared by the adapter, the response handler and the row click handler, so a
     * row's position indexes straight into it; a refresh clears it and each later page is
     * appended.
     */
    private ArrayList<MemberConsumeRecordModel.DataBean.ListBean> list = new ArrayList<>();
    private CommonAdapter<MemberConsumeRecordModel.DataBean.ListBean> adapter;
    /**
     * Extra keys: the member model is wrapped in a Bundle stored under the first key, and sits
     * inside that Bundle under the second.
     */
    public static final String ConsumeMEMBER_BUNDLE = "ConsumeMEMBER_BUNDLE";//bundle
    public static final String ConsumeMEMBER_MODEL = "ConsumeMEMBER_MODEL";
    private MemberHeadModel model;
    /**
     * Next page number to request; it is reset to 1 by a refresh and incremented after each
     * accepted response, so after the first page arrives a load-more asks for page 2.
     */
    private int mpage = 1;
    /**
     * False once the server reports no next page or returns an empty page; while false, load-more
     * requests are refused.
     */
    private boolean mHasMore = true;

    /**
     * Only supported way to open this screen, because onCreate dereferences the bundle extra
     * without a null check and would throw if it were missing.
     */
    public static void actionStart(Context context, MemberHeadModel model) {
        Intent intent = new Intent(context, ConsumeRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConsumeMEMBER_MODEL, model);
        intent.putExtra(ConsumeMEMBER_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_record);
        ButterKnife.bind(this);
        // Registers this activity as the layout's delegate, so pull and scroll gestures come back
        // through the two BGARefreshLayout callbacks at the bottom.
        initRefreshLayout(contentView, this, true);
        idMultipleStatusView.showLoading();
        // The model must be read before initHeadView and initHttp, since both use it; it is the
        // header data and the source of the member id.
        model = (MemberHeadModel) getIntent().getBundleExtra(ConsumeMEMBER_BUNDLE).getSerializable(ConsumeMEMBER_MODEL);
        initHeadView();
        // The adapter is created before the first request so the response handler always has an
        // adapter to notify.
        initAdapter();
        initHttp(true);
        // After an error, the retry button shows the loading state again and reloads from page 1.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idMultipleStatusView.showLoading();
                initHttp(true);
            }
        });
        initClick();
    }

    private void initClick() {
        idListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MemberConsumeRecordModel.DataBean.ListBean listBean = list.get(position);
                // The order web page gets the row's tid and the current login token as query
                // parameters.
                WebActivity.actionStart(mAc, Web.ORDER_INFO + "?tid=" + listBean.getTid() + "&token=" + BaseApplication.getToken());
            }
        });

        idImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ImageEnlage(mAc, "1", model.getMember_avatar(), model.getMember_sex());
            }
        });
    }

    private void initHeadView() {
        new TitleBuilder(mAc).setTitleText("消费记录").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        Utils.MemberHeadImg(mAc, model.getMember_avatar(), model.getMember_sex(), idImgHead);
        // Renders as "name (level: card number)".
        idTvName.setText(model.getMember_name() + " (" + model.getLevel_name() + ": " + model.getCard_no() + ")");
        // The discount value is divided by ten before display, so a stored discount of 85 prints
        // as 8.5.
        idTvCardInfor.setText("折扣：" + model.getDiscount() / 10f + "折" + "   积分：" + model.getMember_points() + "   余额：" + model.getMember_price());
    }


    /**
     * Returns false only when a load-more is refused for lack of further pages, and true once a
     * request has been sent, which is the value reported back to the refresh layout.
     */
    private boolean initHttp(final boolean refresh) {
        mpage = refresh ? 1 : mpage;
        // A refresh always goes through, but a load-more after the last page only closes the
        // loading footer and shows a toast.
        if (!mHasMore && !refresh) {
            contentView.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        // Requests ten records of page mpage for this member.
        HttpRequest.postUrl(Api.MEMBER_CONSUME_RECORD)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("CurrPage", "" + mpage)
                .addParams("MemberId", model.getId())
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The refresh or load-more indicator is closed first, so it stops on every
                        // response path, including a rejected one.
                        endRefreshOrLoad(refresh);
                        Gson gson = new Gson();
                        if (Utils.checkCode(mAc, response)) {
                            // The page counter advances on any accepted response, even one with no
                            // records.
                            mpage++;
                            MemberConsumeRecordModel memberConsumeRecordModel = gson.fromJson(response, MemberConsumeRecordModel.class);
                            // On refresh the old rows are dropped before the new page is added, so
                            // a refresh replaces the list instead of appending to it.
                            if (refresh) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // A null or empty list ends paging; the empty view and a zero count
                            // are shown only on a refresh, so an empty later page leaves the rows
                            // already loaded on screen.
                            if ((memberConsumeRecordModel.getData().getList() == null) || (memberConsumeRecordModel.getData().getList().size() == 0)) {
                                mHasMore = false;
                                if (refresh) {
                                    if(idMultipleStatusView !=null){
                                        // The status view is null-checked because the callback may
                                        // run after the bound fields have been cleared to null by
                                        // unbind.
                                        idTvAllMember.setText("共0次");
                                        idMultipleStatusView.showEmpty();
                                    }
                                }
                            } else {
                                list.addAll(memberConsumeRecordModel.getData().getList());
                                adapter.notifyDataSetChanged();
                                // The server's next-page flag decides whether later load-more
                                // calls are allowed, and the total count comes from the server
                                // page info, not from the list size.
                                mHasMore = memberConsumeRecordModel.getData().getPage().isNext();
                                idTvAllMember.setText("共" + memberConsumeRecordModel.getData().getPage().getCount() + "次");
                                if(idMultipleStatusView !=null){
                                    idMultipleStatusView.showContent();
                                }

                            }
                        } else {
                            // A response rejected by Utils.checkCode shows the error view, whose
                            // retry button reloads page 1.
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
     * Closes whichever indicator initHttp was started for: the pull-down header on refresh, the
     * footer on load-more.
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
        adapter = new CommonAdapter<MemberConsumeRecordModel.DataBean.ListBean>(mAc, R.layout.item_list_consume_record, list) {
            @Override
            protected void convert(ViewHolder holder, MemberConsumeRecordModel.DataBean.ListBean listBean, int position) {
                holder.setText(R.id.id_tv_order_number, listBean.getTid());
                holder.setText(R.id.id_tv_price, listBean.getS_payment() + "/ ￥" + listBean.getPayment() + "(" + listBean.getPayment_type() + ")");
                holder.setText(R.id.id_tv_order_time, listBean.getConsume_time());
                // Joins each item as name*quantity and puts a comma before every item after the
                // first, so two goods A×2 and B×1 give "A*2,B*1".
                if (listBean.isShowGoodsList()) {
                    String info = "";
                    for (int i = 0; i < listBean.getGoodsList().size(); i++) {
                        if (i > 0) info += ",";
                        info += listBean.getGoodsList().get(i).getGoods_name() + "*" + listBean.getGoodsList().get(i).getGoods_num();
                    }
                    holder.setText(R.id.id_consume_info, info);
                } else {
                    holder.setText(R.id.id_consume_info, "无商品");
                }

            }
        };
        idListview.setAdapter(adapter);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always reloads from page 1.
        initHttp(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more is running.
        return initHttp(false);
    }
}
