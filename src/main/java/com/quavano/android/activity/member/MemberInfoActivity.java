/*
 * Shows one member's details: actionStart passes a serialized MemberHeadModel inside a nested
 * bundle, and onCreate draws the title bar and header from that model at once. It then posts the
 * member id to the basic-info endpoint. On a good response it replaces the model with the server
 * copy and fills the profile fields, the custom-field rows and the album thumbnails. The
 * multiple-status view goes from loading to content or error, and both its retry button and a
 * sticky type-6 TypeEvent with flag set re-run the request. The right title button opens the edit
 * screen only when the permission rule and the member's edit flag allow it.
 */
package com.quavano.android.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.Event;
import com.quavano.android.model.MemberAlbumModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.member.MemberInfoModel;
import com.quavano.android.net.Glide.GlideUtils;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.popup.ImageEnlageAlbumPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员详情
 */

public class MemberInfoActivity extends BaseActivity {

    @BindView(R.id.content_view)
    ScrollView contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    @BindView(R.id.id_views)
    View idViews;
    @BindView(R.id.id_tv_card_no)
    TextView idTvCardNo;
    @BindView(R.id.id_tvcard_number)
    TextView idTvcardNumber;
    @BindView(R.id.id_tv_member_lever)
    TextView idTvMemberLever;
    @BindView(R.id.id_tv_shop_name)
    TextView idTvShopName;
    @BindView(R.id.id_tv_time)
    TextView idTvTime;
    @BindView(R.id.id_tv_sex)
    TextView idTvSex;
    @BindView(R.id.id_tv_tel)
    TextView idTvTel;
    @BindView(R.id.id_tv_brithday)
    TextView idTvBrithday;
    @BindView(R.id.id_tv_anniversary)
    TextView idTvAnniversary;
    @BindView(R.id.id_tv_car_no)
    TextView idTvCarNo;
    @BindView(R.id.id_tv_recommender)
    TextView idTvRecommender;
    @BindView(R.id.id_tv_salesman)
    TextView idTvSalesman;
    @BindView(R.id.id_tv_remarks)
    TextView idTvRemarks;
    @BindView(R.id.id_llayout_diy)
    LinearLayout idLlayoutDiy;
    @BindView(R.id.id_llayout_first_img)
    LinearLayout idLlayoutFirstImg;

    /**
     * Outer intent extra key; the model travels inside a Bundle stored under this key, not
     * directly on the intent.
     */
    public static final String MEMBER_INFO_BUNDLE = "MEMBER_INFO_BUNDLE";
    /**
     * Key of the serialized MemberHeadModel inside the MEMBER_INFO_BUNDLE bundle.
     */
    public static final String MEMBER_INFO_MODEL = "MEMBER_INFO_MODEL";
    @BindView(R.id.id_img1)
    ImageView idImg1;
    @BindView(R.id.id_img2)
    ImageView idImg2;
    @BindView(R.id.id_img3)
    ImageView idImg3;
    @BindView(R.id.id_img4)
    ImageView idImg4;
    @BindView(R.id.id_img5)
    ImageView idImg5;
    @BindView(R.id.id_img6)
    ImageView idImg6;
    @BindView(R.id.id_llayout_next_img)
    LinearLayout idLlayoutNextImg;
    @BindView(R.id.id_tv_confirm_card)
    TextView idTvConfirmCard;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;

    /**
     * Taken from the activity in onCreate and reused by initAddView to inflate one row per custom
     * field.
     */
    private LayoutInflater inflater;
    /**
     * Starts as the model passed by actionStart and is replaced by the server copy after each good
     * response, so later clicks and requests use the newest data.
     */
    private MemberHeadModel model;
    /**
     * Read once in onCreate; only the edit-button permission check uses it.
     */
    private AppRuleModel.DataBean.InfoBean appRuleModel;
    /**
     * Holds the last parsed response; initView, initAlbumView and initAddView all read from it, so
     * they must run only after it is set.
     */
    private MemberInfoModel memberInfoModel;
    /**
     * Album entries from the last response; the thumbnail click handler indexes into it.
     */
    private ArrayList<MemberAlbumModel> member_album;

    /**
     * Builds the only intent shape onCreate can read: a Bundle holding the model, stored under
     * MEMBER_INFO_BUNDLE.
     */
    public static void actionStart(Context context, MemberHeadModel model) {
        Intent intent = new Intent(context, MemberInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MEMBER_INFO_MODEL, model);
        intent.putExtra(MEMBER_INFO_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);
        ButterKnife.bind(this);

        inflater = getLayoutInflater();

        // Requires the nested bundle written by actionStart; the header and the request both
        // depend on this model being present.
        model = (MemberHeadModel) getIntent().getBundleExtra(MEMBER_INFO_BUNDLE).getSerializable(MEMBER_INFO_MODEL);

        // Loading is shown before the request, and retry calls the same initHttp, so an error
        // state can be recovered without leaving the screen.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        // Fetched before the first initHeadView call, whose right-button listener reads it when
        // tapped.
        appRuleModel = BaseApplication.getAppRuleModel();
        initHttp();
        // Called before any response arrives, so the header shows the passed-in data right away;
        // initHttp calls it again with server data.
        initHeadView();
        initClick();
        // Checking registration first avoids registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, a matching event posted before this screen registered is
     * delivered right after register(), which starts a second request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShopEvent(final Event.TypeEvent messageEvent) {
        if (messageEvent == null) return;
        switch (messageEvent.type) {
            // Only type 6 with flag true triggers a reload; every other type is ignored.
            case 6:
                if (messageEvent.flag){
                    idMultipleStatusView.showLoading();
                    initHttp();
                }

                break;
        }
    }

    private void initClick() {
        idImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the model field at tap time, so after a refresh the enlarged avatar comes
                // from the server copy.
                Utils.ImageEnlage(mAc,"1",model.getMember_avatar(),model.getMember_sex());
            }
        });
    }

    private void initHttp() {
        // Sends the id of the current model; after the first good response that is the server
        // copy's id.
        HttpRequest.postUrl(Api.MEMBER_INFO_BASIC)
                .addParams("member_id", model.getId())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // Utils.checkCode decides success; any response it rejects switches the
                        // status view to error and leaves the current fields as they are.
                        if (Utils.checkCode(mAc,response)) {
                            Gson gson = new Gson();
                            memberInfoModel = gson.fromJson(response, MemberInfoModel.class);

                            // Replaces the passed model so the header, the avatar click and the
                            // edit button all use server data from here on.
                            model = memberInfoModel.getData().getList();
                            // initView must run before initHeadView here, since both read the
                            // freshly parsed response and model.
                            initView();
                            initHeadView();

                            // The status view is null-checked before use when the callback runs.
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showContent();
                            }
                        }else {
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception error) {

                        if (idMultipleStatusView != null) {
                            idMultipleStatusView.showError();
                        }
                    }
                });
    }

    /**
     * Copies the server member into the detail rows; concatenating with "" turns each value,
     * numeric or not, into text.
     */
    private void initView() {
        MemberHeadModel list = memberInfoModel.getData().getList();
        idTvCardNo.setText(list.getCard_no() + "");
        idTvConfirmCard.setText(list.getSparecard_no() + "");
        idTvMemberLever.setText(list.getLevel_name() + "");
        idTvShopName.setText(list.getSub_store_name() + "");

        // Only the exact string "1" shows 永久有效; anything else shows the raw validtime value.
        if ("1".equals(list.getIs_alwaysvalid())) {
            idTvTime.setText("永久有效");
        }else {
            idTvTime.setText(list.getValidtime()+"");
        }
        // Only the exact strings "famale" and "male" map to 女 and 男; any other value, including
        // null, shows 未知 because equals is called on the literal.
        if ("famale".equals(list.getMember_sex())) {
            idTvSex.setText("女");
        } else if ("male".equals(list.getMember_sex())) {
            idTvSex.setText("男");
        } else {
            idTvSex.setText("未知");
        }
        idTvTel.setText(list.getMember_tel() + "");
        idTvBrithday.setText(list.getMember_birthday() + "");
        idTvAnniversary.setText(list.getMember_anniversary() + "");
        // Whenever StringUtils reports the recommender name empty, 无 is shown instead of blank
        // text; the salesman row below follows the same rule.
        if (StringUtils.isEmpty(list.getRecommend_name())) {
            idTvRecommender.setText("无");
        } else {
            idTvRecommender.setText(list.getRecommend_name() + "");
        }
        if (StringUtils.isEmpty(list.getCommission_name())) {
            idTvSalesman.setText("无");
        } else {
            idTvSalesman.setText(list.getCommission_name() + "");
        }
        idTvRemarks.setText(list.getMember_remarks() + "");
        idTvCarNo.setText(list.getPlate_number() + "");

        // Both helpers rebuild their sections from memberInfoModel, so each refresh redraws the
        // custom fields and the album.
        initAddView();
        initAlbumView();
    }

    /**
     * The first image row is shown when there is at least one photo and the next row only when
     * there are more than four. With 5 photos, both rows show, images 1 to 5 are loaded and image
     * 6 is hidden. An empty album hides the first row and matches no case.
     */
    private void initAlbumView() {
        member_album = memberInfoModel.getData().getList().getMember_album();

        if (member_album.size() > 0) {
            idLlayoutFirstImg.setVisibility(View.VISIBLE);
        } else {
            idLlayoutFirstImg.setVisibility(View.GONE);
        }
        if (member_album.size() > 4) {
            idLlayoutNextImg.setVisibility(View.VISIBLE);
        } else {
            idLlayoutNextImg.setVisibility(View.GONE);
        }
        // Each case makes the first n thumbnails visible and loads album entries 0 to n-1 into
        // them in order, then hides the rest.
        switch (member_album.size()) {
            case 1:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(0).getPath(), idImg1);

                idImg2.setVisibility(View.GONE);
                idImg3.setVisibility(View.GONE);
                idImg4.setVisibility(View.GONE);
                idImg5.setVisibility(View.GONE);
                idImg6.setVisibility(View.GONE);
                break;
            case 2:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(1).getPath(), idImg2);

                idImg3.setVisibility(View.GONE);
                idImg4.setVisibility(View.GONE);
                idImg5.setVisibility(View.GONE);
                idImg6.setVisibility(View.GONE);
                break;
            case 3:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(2).getPath(), idImg3);

                idImg4.setVisibility(View.GONE);
                idImg5.setVisibility(View.GONE);
                idImg6.setVisibility(View.GONE);
                break;
            case 4:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(2).getPath(), idImg3);
                idImg4.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(3).getPath(), idImg4);

                idImg5.setVisibility(View.GONE);
                idImg6.setVisibility(View.GONE);
                break;
            case 5:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(2).getPath(), idImg3);
                idImg4.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(3).getPath(), idImg4);
                idImg5.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(4).getPath(), idImg5);

                idImg6.setVisibility(View.GONE);
                break;
            case 6:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(2).getPath(), idImg3);
                idImg4.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(3).getPath(), idImg4);
                idImg5.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(4).getPath(), idImg5);
                idImg6.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, member_album.get(5).getPath(), idImg6);
                break;
        }
    }

    /**
     * Clearing first keeps a reload from appending duplicate rows.
     */
    private void initAddView() {
        idLlayoutDiy.removeAllViews();

        List<MemberInfoModel.DataBean.DiyfieldListBean> diyfield_list = memberInfoModel.getData().getDiyfield_list();
        // Adds one inflated row per custom field, showing the field name and its stored contents;
        // an empty list leaves the section blank.
        for (int i = 0; i < diyfield_list.size(); i++) {
            MemberInfoModel.DataBean.DiyfieldListBean bean = diyfield_list.get(i);
            LinearLayout addView = (LinearLayout) inflater.inflate(R.layout.view_member_info_diy_txt, null);

            TextView id_tv_name = (TextView) addView.findViewById(R.id.id_tv_name);
            id_tv_name.setText(bean.getField_name() + "");

            TextView id_tv_content = (TextView) addView.findViewById(R.id.id_tv_content);
            id_tv_content.setText(bean.getDiyfield_contents() + "");

            idLlayoutDiy.addView(addView);
        }
    }

    /**
     * Rebuilds the title bar each time it is called, so the listeners are replaced rather than
     * stacked. The left image closes the screen.
     */
    private void initHeadView() {
        new TitleBuilder(mAc).setTitleText("会员详情")
                .setLeftImage(R.mipmap.ic_go_back)


                .setRightText("修改")

                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Editing needs either a super user or a true value under key "18" in the app rule
                // map. If neither holds, tapping the button does nothing at all.
                if (appRuleModel.isIs_super()|| (boolean) appRuleModel.getApp_rule().get("18")) {

                    // Even with permission, the member's own is_edit flag must be set; otherwise a
                    // toast explains the refusal and the edit screen is not opened.
                    if (model.is_edit()) {
                        UpdateMemberInfoActivity.actionStart(mAc, model);
                    } else {
                        showToast(R.string.member_updata_tip);
                    }

                }

            }
        });

        // Avatar and sex are passed together, and Utils.MemberHeadImg renders them into the header
        // image view.
        Utils.MemberHeadImg(mAc,model.getMember_avatar(),model.getMember_sex(),idImgHead);
        // The name line combines name, level and card number, for example "Li (Gold: 1001)".
        idTvName.setText(model.getMember_name() + " (" + model.getLevel_name() + ": " + model.getCard_no() + ")");
        // The discount is divided by 10 as a float for display, so a stored 85 shows as 8.5折,
        // followed by points and balance.
        idTvCardInfor.setText("折扣：" + (model.getDiscount() / 10f) + "折   积分：" + model.getMember_points() + "   余额：" + model.getMember_price());
    }

    /**
     * Each thumbnail opens a popup with the album entry at the same index, passing its path, the
     * ic_image_add resource and its remark. The size check makes sure that entry exists, so with 3
     * photos a tap on image 4 does nothing.
     */
    @OnClick({R.id.id_img1, R.id.id_img2, R.id.id_img3, R.id.id_img4, R.id.id_img5, R.id.id_img6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img1:
                if (member_album.size() > 0) {
                    new ImageEnlageAlbumPopup(mAc, member_album.get(0).getPath(),R.mipmap.ic_image_add,  member_album.get(0).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img2:
                if (member_album.size() > 1) {
                    new ImageEnlageAlbumPopup(mAc, member_album.get(1).getPath(),R.mipmap.ic_image_add, member_album.get(1).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img3:
                if (member_album.size() > 2) {
                    new ImageEnlageAlbumPopup(mAc, member_album.get(2).getPath(),R.mipmap.ic_image_add, member_album.get(2).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img4:
                if (member_album.size() > 3) {
                    new ImageEnlageAlbumPopup(mAc, member_album.get(3).getPath(),R.mipmap.ic_image_add, member_album.get(3).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img5:
                if (member_album.size() > 4) {
                    new ImageEnlageAlbumPopup(mAc, member_album.get(4).getPath(),R.mipmap.ic_image_add, member_album.get(4).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img6:
                if (member_album.size() > 5) {
                    new ImageEnlageAlbumPopup(mAc, member_album.get(5).getPath(),R.mipmap.ic_image_add, member_album.get(5).getAlbum_remark()).showPopupWindow();
                }
                break;
        }
    }

}
