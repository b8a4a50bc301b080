/*
 * Shows one member's remaining prepaid goods of a single kind, chosen by the type extra: counted
 * uses, timed minutes or time-slot packages. actionStart packs the type and a serialized
 * MemberHeadModel into the Intent. onCreate reads them back, fills the header from the model and
 * posts the member id to the surplus-goods endpoint. initView turns the goods list that matches
 * type into RemainingInfoModel rows in the list the adapter draws. A MultipleStatusView switches
 * between loading, content, empty and error, and its retry button repeats the request.
 */
package com.quavano.android.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.model.member.MemberGoodsInfoModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.member.RemainingInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员剩余
 */
public class RemainingTimesActivity extends BaseActivity {
    /**
     * Any value other than COUNT_TYPE, TIME_TYPE or MORE_TIME_TYPE gets the generic title, and
     * initView adds no rows for it.
     */
    public static final String REMAINING_TYPE = "REMAINING_TYPE";

    /**
     * The model goes inside a nested Bundle stored under REMAINING_MEMBER_BUNDLE, and onCreate
     * reads it back through the same two keys.
     */
    public static final String REMAINING_MEMBER_MODEL = "REMAINING_MEMBER_MODEL";
    public static final String REMAINING_MEMBER_BUNDLE = "REMAINING_MEMBER_BUNDLE";

    public static final String COUNT_TYPE = "COUNT_TYPE";
    public static final String TIME_TYPE = "TIME_TYPE";
    public static final String MORE_TIME_TYPE = "MORE_TIME_TYPE";


    @BindView(R.id.content_view)
    ListView idListview;
    /**
     * Built in initadapter over list. initView calls notifyDataSetChanged on it, so it must exist
     * before any response arrives.
     */
    private CommonAdapter<RemainingInfoModel> adapter;

    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tvcard_number)
    TextView idTvcardNumber;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;



    private String type;
    private MemberHeadModel model;

    public static void actionStart(Context context, String typse, MemberHeadModel model) {
        Intent intent = new Intent(context, RemainingTimesActivity.class);
        intent.putExtra(REMAINING_TYPE, typse);
        Bundle args = new Bundle();
        args.putSerializable(REMAINING_MEMBER_MODEL, model);
        intent.putExtra(REMAINING_MEMBER_BUNDLE, args);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remaining_times);

        // The Intent must carry the nested bundle that actionStart builds. Without it
        // getBundleExtra returns null and the getSerializable call throws.
        Intent intent = getIntent();
        type = intent.getStringExtra(REMAINING_TYPE);
        model = (MemberHeadModel) intent.getBundleExtra(REMAINING_MEMBER_BUNDLE).getSerializable(REMAINING_MEMBER_MODEL);

        // Binding must follow setContentView, since the one-argument binding searches the window's
        // decor view. It must also precede initHeadView and initadapter, which use the bound
        // views.
        ButterKnife.bind(this);

        initadapter();
        initHeadView();
        initHttp();


        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initHttp();
            }
        });

        initClick();
    }

    private void initClick() {
        idImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.ImageEnlage(mAc, "1", model.getMember_avatar(), model.getMember_sex());
            }
        });

    }

    private void initHeadView() {
        String titles = "";
        // type must be non-null here because it is compared with equals. The final branch covers
        // every other value.
        if (type.equals(COUNT_TYPE)) {
            titles = "剩余计次";
        } else if (type.equals(TIME_TYPE)) {
            titles = "剩余计时";
        } else if (type.equals(MORE_TIME_TYPE)) {
            titles = "剩余包时段";
        } else {
            titles = "剩余次数";
        }

        new TitleBuilder(mAc).setTitleText(titles).setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        Utils.MemberHeadImg(mAc, model.getMember_avatar(), model.getMember_sex(), idImgHead);
        // Example: name N, level L and card 1001 give "N (L: 1001)".
        idTvName.setText(model.getMember_name() + " (" + model.getLevel_name() + ": " + model.getCard_no() + ")");
        // Float division by 10F turns a stored 85 into 8.5 and 100 into 10.0, keeping the decimal
        // that integer division would drop.
        idTvCardInfor.setText("折扣：" + model.getDiscount() / 10F + "折   积分：" + model.getMember_points() + "   余额：" + model.getMember_price());
    }


    /**
     * Only the member id is sent. The response holds all three goods lists, and initView picks the
     * one type asks for.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.MEMBER_SURPLUS_GOODS_INFO)
                .addParams("member_id", model.getId())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // A response rejected by Utils.checkCode and a parse that yields null both
                        // end in the error state. Only a parsed model reaches initView.
                        if (Utils.checkCode(mAc, response)) {
                            Gson gson = new Gson();
                            memberGoodsInfoModel = gson.fromJson(response, MemberGoodsInfoModel.class);
                            if (memberGoodsInfoModel != null) {
                                initView();
                            } else {
                                // Checked for null because unbind in the binding class sets this
                                // field to null.
                                if (idMultipleStatusView != null) {
                                    idMultipleStatusView.showError();
                                }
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


    private MemberGoodsInfoModel memberGoodsInfoModel;
    /**
     * The adapter holds this same object, so initView clears and refills it in place rather than
     * reassigning it.
     */
    private ArrayList<RemainingInfoModel> list = new ArrayList<>();


    private void initView() {
        // Each branch clears the list first, so a retry replaces the rows instead of appending to
        // them. Each goods bean then becomes one row of three label/value pairs.
        if (type.equals(COUNT_TYPE)) {
            list.clear();
            List<MemberGoodsInfoModel.DataBean.JiciGoodsBean> jiciGoods = memberGoodsInfoModel.getData().getJiciGoods();
            for (int i = 0; i < jiciGoods.size(); i++) {
                RemainingInfoModel model = new RemainingInfoModel();
                model.setLeft_1("计次项目");
                model.setRight_1(jiciGoods.get(i).getGoods_name());
                model.setLeft_2("剩余次数");
                model.setRight_2(jiciGoods.get(i).getCount());
                model.setLeft_3("有效期 ");
                model.setRight_3(jiciGoods.get(i).getValidity_content());
                model.setType(COUNT_TYPE);
                list.add(model);
            }

            if (jiciGoods.size() > 0) {
                idMultipleStatusView.showContent();
            } else {
                idMultipleStatusView.showEmpty();
            }
        } else if (type.equals(TIME_TYPE)) {
            list.clear();
            List<MemberGoodsInfoModel.DataBean.JishiGoodsBean> jishiGoods = memberGoodsInfoModel.getData().getJishiGoods();
            for (int i = 0; i < jishiGoods.size(); i++) {
                RemainingInfoModel model = new RemainingInfoModel();
                model.setLeft_1("计时项目");
                model.setRight_1(jishiGoods.get(i).getGoods_name());
                // Timed rows have no second pair. The empty strings overwrite any text left in a
                // recycled row view.
                model.setLeft_2("");
                model.setRight_2("");
                model.setLeft_3("剩余时间 ");
                // Example: 90 from getMins becomes "90分钟".
                model.setRight_3(jishiGoods.get(i).getMins() + "分钟");
                model.setType(TIME_TYPE);
                list.add(model);
            }

            if (jishiGoods.size() > 0) {
                idMultipleStatusView.showContent();
            } else {
                idMultipleStatusView.showEmpty();
            }
        } else if (type.equals(MORE_TIME_TYPE)) {
            list.clear();

            List<MemberGoodsInfoModel.DataBean.BaoshiduanGoodsBean> baoshiduanGoods = memberGoodsInfoModel.getData().getBaoshiduanGoods();
            for (int i = 0; i < baoshiduanGoods.size(); i++) {
                RemainingInfoModel model = new RemainingInfoModel();
                model.setLeft_1("包时段项目");
                model.setRight_1(baoshiduanGoods.get(i).getGoods_name() + "");
                model.setLeft_2("");
                model.setRight_2("");
                model.setLeft_3("有效时段 ");
                // Example: start S and end E give "S至E".
                model.setRight_3(baoshiduanGoods.get(i).getStart_date() + "至" + baoshiduanGoods.get(i).getEnd_date());
                model.setType(MORE_TIME_TYPE);
                list.add(model);
            }

            if (baoshiduanGoods.size() > 0) {
                idMultipleStatusView.showContent();
            } else {
                idMultipleStatusView.showEmpty();
            }
        }
        // Runs after every branch. For an unknown type the list is left unchanged.
        adapter.notifyDataSetChanged();

    }

    private void initadapter() {

        adapter = new CommonAdapter<RemainingInfoModel>(mAc, R.layout.item_list_remaining_times, list) {
            @Override
            protected void convert(ViewHolder holder, RemainingInfoModel model, int position) {
                View view1 = holder.getView(R.id.id_view1);
                LinearLayout llayout1 = (LinearLayout) holder.getView(R.id.id_llayout1);
                String type = model.getType();
                // The row's own type decides visibility. Count rows show view1 and llayout1, while
                // timed and time-slot rows hide both with GONE so they take no space. A type
                // matching no case keeps whatever visibility its recycled view had.
                switch (type) {
                    case COUNT_TYPE:
                        view1.setVisibility(View.VISIBLE);
                        llayout1.setVisibility(View.VISIBLE);
                        break;
                    case TIME_TYPE:
                    case MORE_TIME_TYPE:
                        view1.setVisibility(View.GONE);
                        llayout1.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

                holder.setText(R.id.id_tv_left1, model.getLeft_1());
                holder.setText(R.id.id_tv_left2, model.getLeft_2());
                holder.setText(R.id.id_tv_left3, model.getLeft_3());

                if (StringUtils.isEmpty(model.getRight_1())) {
                    holder.setText(R.id.id_tv_right1, "");
                } else {
                    holder.setText(R.id.id_tv_right1, model.getRight_1());
                }
                holder.setText(R.id.id_tv_right2, model.getRight_2());
                holder.setText(R.id.id_tv_right3, model.getRight_3());

            }
        };

        idListview.setAdapter(adapter);
    }


}
