/*
 * Loads one member's record into an edit form and posts the edited record back to the server.
 * onCreate takes the member from the intent and fetches the shop's custom field definitions first.
 * Only after that fetch finishes does it fetch the member's details, so the custom field rows
 * already exist when their saved values are filled in. Pickers, a dialog and child screens write
 * their results into the activity's string fields and into diymap. The Save action in the title
 * bar validates the form, then sends those fields, the custom fields and the album in a single
 * form post. On success it posts two EventBus events and closes the screen.
 */
package com.quavano.android.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.ImageCompressor;
import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.StringTwoInterface;
import com.quavano.android.model.Event;
import com.quavano.android.model.ImageUploadModel;
import com.quavano.android.model.MemberAlbumModel;
import com.quavano.android.model.member.MemberDiyModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.member.MemberInfoModel;
import com.quavano.android.net.Glide.GlideUtils;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.PicturePickerHelper;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.member.MemberRecommenderDialog;
import com.quavano.android.view.popup.ImageEnlageAlbumPopup;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The StringTwoInterface callback is what MemberRecommenderDialog reports back through; it is
 * passed `this` in onViewClicked and answers in getString. mAc, showToast, showProgressDialog and
 * dismissProgressDialog come from BaseActivity.
 */
public class UpdateMemberInfoActivity extends BaseActivity implements StringTwoInterface {
    public static final String UPDATE_MEMBER_INFO_MODEL = "UPDATE_MEMBER_INFO_MODEL";
    public static final String UPDATE_MEMBER_INFO_BUNDLE = "UPDATE_MEMBER_INFO_BUNDLE";
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.id_edt_card_no)
    TextView idEdtCardNo;
    @BindView(R.id.id_edt_car_no)
    EditText idEdtCarNo;
    @BindView(R.id.id_edt_spare_card_no)
    TextView idEdtSpareCardNo;
    @BindView(R.id.id_tv_card_level)
    TextView idTvCardLevel;
    @BindView(R.id.id_llayout_level)
    LinearLayout idLlayoutLevel;
    @BindView(R.id.id_tv_time)
    TextView idTvTime;
    @BindView(R.id.id_llayout_time)
    LinearLayout idLlayoutTime;
    @BindView(R.id.id_llayout_head)
    LinearLayout idLlayoutHead;
    @BindView(R.id.id_tv_sex)
    TextView idTvSex;
    @BindView(R.id.id_llayout_sex)
    LinearLayout idLlayoutSex;
    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_edt_name)
    EditText idEdtName;
    @BindView(R.id.id_edt_tel)
    EditText idEdtTel;
    @BindView(R.id.id_tv_birthday)
    TextView idTvBirthday;
    @BindView(R.id.id_llayout_birthday)
    LinearLayout idLlayoutBirthday;
    @BindView(R.id.id_tv_anniversary_day)
    TextView idTvAnniversaryDay;
    @BindView(R.id.id_llayout_anniversary_day)
    LinearLayout idLlayoutAnniversaryDay;
    @BindView(R.id.id_edt_recommend_card)
    TextView idEdtRecommendCard;
    @BindView(R.id.id_tv_salesman)
    TextView idTvSalesman;
    @BindView(R.id.id_llayout_salesman)
    LinearLayout idLlayoutSalesman;
    @BindView(R.id.id_edt_remark)
    EditText idEdtRemark;
    @BindView(R.id.content_view)
    ScrollView contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.id_llayout_diy)
    LinearLayout idLlayoutDiy;
    /**
     * Holds the custom field definitions in server order. Child i of idLlayoutDiy is the row built
     * for entry i, and every lookup by position relies on that match.
     */
    private ArrayList<MemberDiyModel.DataBean.ListBean> diyList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Set from the outcome of the custom field request. Only an error callback or a failed code
     * check sets it to false.
     */
    private boolean diyisShow = false;
    /**
     * True when validity is a concrete date and false when it is permanent. initAddMember posts it
     * inverted as is_alwaysvalid, "0" for true and "1" for false.
     */
    private boolean isChangeTime = true;
    private String mPicPath = "";
    /**
     * Starts as today's date, with a 1-based month, from initDate. After a level with a year,
     * month or day duration is picked, these fields hold the computed expiry date instead. Later
     * date pickers then open on that date rather than today.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Holds the server-side path that gets posted. The form first loads it from the member record;
     * a successful uploadFile later replaces it with the path the upload response returns.
     */
    private String member_avatar = "";
    /**
     * Only the values "male" and "famale" are ever assigned. The form loads it from the record or
     * sets it from the sex picker.
     */
    private String member_sex = "male";
    private String is_sparecard_no = "0";
    private String level_id = "";
    private String member_birthday = "";
    private String member_anniversary = "";
    /**
     * Extra post parameters keyed "member_otherfield[<field id>]". A later edit of the same field
     * replaces the earlier value. initAddMember copies every entry into the request.
     */
    private Map<String, String> diymap = new HashMap<>();
    /**
     * The member passed to actionStart. It supplies the id for both requests, and on a successful
     * save it is updated and sent in the type 7 event.
     */
    private MemberHeadModel model;
    private MemberInfoModel memberInfoModel;
    private String verification_no = "";//推荐人卡号
    private String commission_id = "";//提成员工id
    private ArrayList<MemberAlbumModel> member_album = new ArrayList<>();
    /**
     * These request codes are matched as bare literals 302 to 305 in onActivityResult. A changed
     * value here must be changed there too.
     */
    public int MEMBER_LEVEL = 302;//会员卡等级
    public int MEMBER_HEAD_IMAGE = 303;//会员头像
    public int MEMBER_COMMISIONG_PEOPLE = 304;//提成人
    public int MEMBER_ALBUM_LIST = 305;//相册
    @BindView(R.id.id_llayout_first_img)
    LinearLayout idLlayoutFirstImg;
    @BindView(R.id.id_img1)
    ImageView idImg1;
    @BindView(R.id.id_img2)
    ImageView idImg2;
    @BindView(R.id.id_img3)
    ImageView idImg3;
    @BindView(R.id.id_llayout_next_img)
    LinearLayout idLlayoutNextImg;
    @BindView(R.id.id_img4)
    ImageView idImg4;
    @BindView(R.id.id_img5)
    ImageView idImg5;
    @BindView(R.id.id_img6)
    ImageView idImg6;
    @BindView(R.id.id_llayout_album)
    LinearLayout idLlayoutAlbum;

    /**
     * Wraps the member in a Bundle under UPDATE_MEMBER_INFO_BUNDLE. onCreate reads exactly that
     * bundle and key, so this is the way to open the screen.
     */
    public static void actionStart(Context ac, MemberHeadModel model) {
        Intent newIntent = new Intent(ac, UpdateMemberInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(UPDATE_MEMBER_INFO_MODEL, model);
        newIntent.putExtra(UPDATE_MEMBER_INFO_BUNDLE, bundle);
        ac.startActivity(newIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_member_info);
        ButterKnife.bind(this);
        // getBundleExtra returns null when the activity is started without the bundle from
        // actionStart, and the chained getSerializable call then throws.
        model = (MemberHeadModel) getIntent().getBundleExtra(UPDATE_MEMBER_INFO_BUNDLE).getSerializable(UPDATE_MEMBER_INFO_MODEL);
        new TitleBuilder(this).setTitleText("修改会员").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightText("保存").setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRight();
            }
        });
        inflater = getLayoutInflater();
        // The loading view stays up until initMemberHttp shows content or an error. initDate must
        // run before the user can open any date picker, because the pickers preselect mYear,
        // mMonth and mDay.
        idMultipleStatusView.showLoading();
        initDiyHttp();
        initDate();
    }


    /**
     * Fetches the member's basic record by id and parses it into memberInfoModel. It fills the
     * form on success and switches the status view to error when the code check fails or the
     * request errors.
     */
    private void initMemberHttp() {
        HttpRequest.postUrl(Api.MEMBER_INFO_BASIC)
                .addParams("member_id", model.getId())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            Gson gson = new Gson();
                            memberInfoModel = gson.fromJson(response, MemberInfoModel.class);
                            initView();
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
     * Copies the fetched record into the form and into the fields that initAddMember posts.
     * commission_id, level_id, verification_no and the date strings are kept as values, so an
     * untouched form posts what it loaded.
     */
    private void initView() {
        MemberHeadModel data = memberInfoModel.getData().getList();
        commission_id = data.getCommission_id();
        // A null value is kept as an empty string, so the text "null" is not what gets posted
        // later.
        member_birthday = data.getMember_birthday() == null ? "" : "" + data.getMember_birthday();
        member_anniversary = data.getMember_anniversary() == null ? "" : "" + data.getMember_anniversary();
        member_avatar = data.getMember_avatar() == null ? "" : "" + data.getMember_avatar();
        level_id = data.getLevel_id();
        idEdtCardNo.setText("" + data.getCard_no());
        idEdtCarNo.setText(data.getPlate_number() == null ? "" : "" + data.getPlate_number());
        if (!StringUtils.isEmpty(data.getSparecard_no())) {
            idEdtSpareCardNo.setText(data.getSparecard_no());
        } else {
            idEdtSpareCardNo.setText("");
        }
        idTvCardLevel.setText("" + data.getLevel_name());
        // An is_alwaysvalid of "1" shows the permanent label and clears isChangeTime. Any other
        // value shows validtime as the validity date.
        if ("1".equals(data.getIs_alwaysvalid())) {
            idTvTime.setText("永久有效");
            isChangeTime = false;
        } else {
            isChangeTime = true;
            idTvTime.setText("" + data.getValidtime());
        }
        // For a sex value other than these two, the label reads unknown while member_sex keeps its
        // current value. Initially that value is "male", and that is what a save would post.
        if ("famale".equals(data.getMember_sex())) {
            idTvSex.setText("女");
            member_sex = "famale";
        } else if ("male".equals(data.getMember_sex())) {
            idTvSex.setText("男");
            member_sex = "male";
        } else {
            idTvSex.setText("未知");
        }
        Utils.MemberHeadImg(mAc, data.getMember_avatar(), data.getMember_sex(), idImgHead);
        idEdtName.setText(data.getMember_name());
        idEdtTel.setText(data.getMember_tels() == null ? "" : "" + data.getMember_tels());
        idTvBirthday.setText("" + data.getMember_birthday());
        idTvAnniversaryDay.setText("" + data.getMember_anniversary());
        idEdtRecommendCard.setText("" + data.getRecommend_name());//推荐人名字
        verification_no = data.getRecommend_card_no();//推荐人卡号
        idTvSalesman.setText("" + data.getCommission_name());//提成员工姓名
        idEdtRemark.setText(data.getMember_remarks() == null ? "" : "" + data.getMember_remarks());
        // setDiyView looks up rows by child index. It needs initAddView to have built the rows
        // already, and initDiyHttp ensures this by calling initMemberHttp only after its own
        // response.
        setDiyView();
        member_album = memberInfoModel.getData().getList().getMember_album();
        initAlbumView(member_album);
    }

    /**
     * Shows up to six album thumbnails across two rows of three. The first row appears for any
     * entry, and the second only for five or six entries. An empty list hides the first row and
     * matches no case. Lists longer than six show both rows and also match no case, so the six
     * image views keep whatever they showed before.
     */
    private void initAlbumView(ArrayList<MemberAlbumModel> list) {
        if (list.size() > 0) {
            idLlayoutFirstImg.setVisibility(View.VISIBLE);
        } else {
            idLlayoutFirstImg.setVisibility(View.GONE);
        }
        if (list.size() > 4) {
            idLlayoutNextImg.setVisibility(View.VISIBLE);
        } else {
            idLlayoutNextImg.setVisibility(View.GONE);
        }
        // Each case shows image views 1 to n with list entries 0 to n-1 and hides the rest. For
        // five entries, both rows are visible, idImg1 to idImg5 load paths 0 to 4, and idImg6 is
        // gone.
        switch (list.size()) {
            case 1:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.GONE);
                idImg3.setVisibility(View.GONE);
                idImg4.setVisibility(View.GONE);
                idImg5.setVisibility(View.GONE);
                idImg6.setVisibility(View.GONE);
                break;
            case 2:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.GONE);
                idImg4.setVisibility(View.GONE);
                idImg5.setVisibility(View.GONE);
                idImg6.setVisibility(View.GONE);
                break;
            case 3:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(2).getPath(), idImg3);
                idImg4.setVisibility(View.GONE);
                idImg5.setVisibility(View.GONE);
                idImg6.setVisibility(View.GONE);
                break;
            case 4:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(2).getPath(), idImg3);
                idImg4.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(3).getPath(), idImg4);
                idImg5.setVisibility(View.GONE);
                idImg6.setVisibility(View.GONE);
                break;
            case 5:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(2).getPath(), idImg3);
                idImg4.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(3).getPath(), idImg4);
                idImg5.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(4).getPath(), idImg5);
                idImg6.setVisibility(View.GONE);
                break;
            case 6:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(2).getPath(), idImg3);
                idImg4.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(3).getPath(), idImg4);
                idImg5.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(4).getPath(), idImg5);
                idImg6.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, list.get(5).getPath(), idImg6);
                break;
        }
    }

    /**
     * Matches each saved custom value to a definition by id. It fills row b, where b is the
     * definition's index in diyList. Values with no matching definition are skipped, and when the
     * definitions request failed, diyList is empty and nothing is filled.
     */
    private void setDiyView() {
        List<MemberInfoModel.DataBean.DiyfieldListBean> diyfield_list = memberInfoModel.getData().getDiyfield_list();
        for (int a = 0; a < diyfield_list.size(); a++) {
            MemberInfoModel.DataBean.DiyfieldListBean bean = diyfield_list.get(a);
            for (int b = 0; b < diyList.size(); b++) {
                if (diyList.get(b).getId().equals(bean.getId())) {
                    View view = idLlayoutDiy.getChildAt(b);
                    TextView idTvName = view.findViewById(R.id.id_tv_name);
                    idTvName.setText(bean.getField_name());
                    // Setting the EditText fires the TextWatcher added in diyEdts, so loaded text
                    // values also land in diymap. For the other types only the TextView is set,
                    // and diymap gets their entry only once the user picks.
                    if ("text".equals(bean.getField_type())) {
                        EditText idEdtContent = view.findViewById(R.id.id_edt_content);
                        idEdtContent.setText(bean.getDiyfield_contents());
                    } else {
                        TextView idTvContent = view.findViewById(R.id.id_tv_content);
                        idTvContent.setText(bean.getDiyfield_contents());
                        idTvContent.setTextColor(getResources().getColor(R.color.member_info_color));
                    }
                }
            }
        }
    }

    /**
     * Runs when Save is tapped. It checks that a level id is set and the validity text is not
     * empty, and that any phone number given is 11 characters long. Only then does it show the
     * progress dialog and post.
     */
    private void isRight() {
        if (StringUtils.isEmpty(level_id)) {
            showToast("还未选择卡等级");
            return;

        }
        if (StringUtils.isEmpty(idTvTime.getText().toString())) {
            showToast("还未选择有效期");
            return;
        }
        // The phone may stay empty; one that is given must have 11 digits.
        if (StringUtils.isEmpty(idEdtTel.getText().toString())) {

        } else if (idEdtTel.getText().toString().length() != 11) {
            showToast("请填写正确的手机号");
            return;
        }
        showProgressDialog("请稍等，正在保存信息");
        initAddMember();
    }


    /**
     * Builds the update post with edit_type "Edit" and the member's id. It sends the text
     * currently in the views together with the values held in the string fields, so each field
     * picked through a picker or a child screen must have been stored there first.
     */
    private void initAddMember() {
        PostProcess postProcess = HttpRequest.postUrl(Api.ADD_MEMBER_INFO)
                .addParams("id", model.getId())
                .addParams("card_no", idEdtCardNo.getText().toString())
                .addParams("is_sparecard_no", is_sparecard_no)
                .addParams("sparecard_no", idEdtSpareCardNo.getText().toString())
                .addParams("level_id", level_id)
                .addParams("member_name", "" + idEdtName.getText().toString())
                .addParams("member_sex", member_sex)
                .addParams("member_tel", "" + idEdtTel.getText().toString())
                .addParams("member_birthday_type", "gong")
                .addParams("member_birthday", member_birthday)
                .addParams("member_remarks", idEdtRemark.getText().toString())
                .addParams("member_anniversary", member_anniversary)
                .addParams("member_avatar", member_avatar)
                .addParams("is_alwaysvalid", isChangeTime ? "0" : "1")
                .addParams("validtime", idTvTime.getText().toString())
                .addParams("edit_type", "Edit")
                .addParams("recommend_card_no", verification_no)
                .addParams("commission_id", commission_id)
                .addParams("plate_number", "" + idEdtCarNo.getText().toString());
        // Every custom field the user touched, plus every loaded text field, is added as its own
        // "member_otherfield[id]" parameter.
        for (Map.Entry<String, String> entry : diymap.entrySet()) {
            postProcess.addParams(entry.getKey(), entry.getValue());
        }
        // The album is sent as indexed form keys. Two entries yield albumList[0][path],
        // albumList[0][id], albumList[0][album_remark], then the same three keys with index 1. The
        // local `model` hides the activity field only inside this loop; the callback below uses
        // the field.
        for (int a = 0; a < member_album.size(); a++) {
            MemberAlbumModel model = member_album.get(a);
            postProcess.addParams("albumList[" + a + "][path]", "" + model.getPath());
            postProcess.addParams("albumList[" + a + "][id]", "" + model.getId());
            postProcess.addParams("albumList[" + a + "][album_remark]", "" + model.getAlbum_remark());
        }
        postProcess.execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // On success, the activity updates the passed-in member with the saved card
                // number, avatar, name and level name. It posts a type 6 event and a type 7 event
                // carrying that member, then finishes. On a failed code check it stays open with
                // the form unchanged. The progress dialog is dismissed on both paths.
                if (Utils.checkCode(mAc, response)) {
                    model.setCard_no(""+idEdtCardNo.getText().toString());
                    model.setMember_avatar(member_avatar);
                    model.setMember_name(idEdtName.getText().toString());
                    model.setLevel_name(idTvCardLevel.getText().toString());
                    EventBus.getDefault().post(new Event.TypeEvent(6, true));
                    EventBus.getDefault().post(new Event.OtherTypeEvent(7, true,model));
                    mAc.finish();
                }
                dismissProgressDialog();
                showLog(response);
            }

            @Override
            public void onError(Exception e) {
                showToast("系统错误");
                dismissProgressDialog();
            }
        });
    }

    /**
     * Reads today's date in the GMT+8 zone and converts Calendar's 0-based month to 1-based. The
     * level result calls this again before adding a duration, so picking a level twice does not
     * stack the two durations.
     */
    private void initDate() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = c.get(Calendar.YEAR); // 获取当前年份
        mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
    }

    /**
     * Fetches the custom field definitions and builds their rows if the response passes the code
     * check. Either way it then requests the member record, so the form still loads when the
     * definitions cannot be fetched.
     */
    private void initDiyHttp() {
        HttpRequest.postUrl(Api.ADD_MEMBER_CUSTOM_ATTRIBUTES)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        diyisShow = Utils.checkCode(mAc, response);
                        if (diyisShow) {
                            initAddView(response);
                        }
                        initMemberHttp();
                    }

                    @Override
                    public void onError(Exception e) {
                        diyisShow = false;
                        initMemberHttp();
                    }
                });
    }

    /**
     * Parses the definitions into diyList and appends one row per entry in the same order. Each
     * row's child index is its diyList index. Text fields get an editable row, and select_time,
     * radio and checkbox get a tappable text row with the matching picker.
     */
    private void initAddView(String response) {
        Gson gson = new Gson();
        MemberDiyModel diyModel = gson.fromJson(response, MemberDiyModel.class);
        diyList.clear();
        diyList.addAll(diyModel.getData().getList());
        for (int a = 0; a < diyList.size(); a++) {
            MemberDiyModel.DataBean.ListBean listBean = diyList.get(a);
            LinearLayout linearLayout = null;
            if ("text".equals(listBean.getField_type())) {
                linearLayout = (LinearLayout) inflater.inflate(R.layout.view_member_diy_edt, null);
                diyEdts(a, linearLayout);
            } else if ("select_time".equals(listBean.getField_type())) {
                linearLayout = (LinearLayout) inflater.inflate(R.layout.view_member_diy_txt, null);
                diyTimes(a, linearLayout);
            } else if ("radio".equals(listBean.getField_type())) {
                linearLayout = (LinearLayout) inflater.inflate(R.layout.view_member_diy_txt, null);
                diyRadio(a, linearLayout);
            } else if ("checkbox".equals(listBean.getField_type())) {
                linearLayout = (LinearLayout) inflater.inflate(R.layout.view_member_diy_txt, null);
                diyCheck(a, linearLayout);
            } else {
                linearLayout = (LinearLayout) inflater.inflate(R.layout.view_member_diy_txt, null);
            }
            // The row is added even for unknown types, which keeps child indices in line with
            // diyList.
            idLlayoutDiy.addView(linearLayout);
        }
    }

    /**
     * Stores the row index as the content view's tag. The click handler reads it back to open a
     * multi-select over that field's options.
     */
    private void diyCheck(int a, LinearLayout linearLayout) {
        TextView idTvName = linearLayout.findViewById(R.id.id_tv_name);
        idTvName.setText(diyList.get(a).getField_name());
        TextView idTvContent = linearLayout.findViewById(R.id.id_tv_content);
        idTvContent.setTag(a);
        idTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int positionSingle = (Integer) v.getTag();
                checkboxSelector(diyList.get(positionSingle).getField_content(), positionSingle);
            }
        });
    }

    /**
     * Same as diyCheck, except a tap opens a single-choice wheel over the field's options.
     */
    private void diyRadio(int a, LinearLayout linearLayout) {
        TextView idTvName = linearLayout.findViewById(R.id.id_tv_name);
        idTvName.setText(diyList.get(a).getField_name());
        TextView idTvContent = linearLayout.findViewById(R.id.id_tv_content);
        idTvContent.setTag(a);
        idTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int positionSingle = (Integer) v.getTag();
                initPickerSingle(diyList.get(positionSingle).getField_content(), positionSingle);
            }
        });
    }

    /**
     * On tap, opens a full-date wheel for this row. The picked date is shown in the row and stored
     * in diymap under the field's id. For a field with id 7, the key is "member_otherfield[7]" and
     * the value is year-month-day as the picker supplies them.
     */
    private void diyTimes(int a, LinearLayout linearLayout) {
        TextView idTvName = linearLayout.findViewById(R.id.id_tv_name);
        idTvName.setText(diyList.get(a).getField_name());
        TextView idTvContent = linearLayout.findViewById(R.id.id_tv_content);
        idTvContent.setTag(a);
        idTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePicker picker = new DatePicker(mAc);
                picker.setCanLoop(false);
                picker.setWheelModeEnable(true);
                picker.setTopPadding(15);
                // The range runs from the start of 1930 to month 11, day 11 of the year mYear +
                // 100. The wheel starts on mYear, mMonth and mDay.
                picker.setRangeStart(1930, 1, 1);
                picker.setRangeEnd(mYear + 100, 11, 11);
                picker.setSelectedItem(mYear, mMonth, mDay);
                picker.setWeightEnable(true);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        int positionTime = (Integer) view.getTag();
                        // The row is looked up again through the tag index instead of using the
                        // clicked view, so it depends on the child order built in initAddView.
                        LinearLayout llYears = (LinearLayout) idLlayoutDiy.getChildAt(positionTime);
                        TextView tvYear = llYears.findViewById(R.id.id_tv_content);
                        tvYear.setText(year + "-" + month + "-" + day);
                        tvYear.setTextColor(getResources().getColor(R.color.member_info_color));
                        diymap.put("member_otherfield[" + diyList.get(positionTime).getId() + "]", year + "-" + month + "-" + day);
                    }
                });
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                    }
                });
                picker.show();
            }
        });
    }

    /**
     * Binds a text row. Every change stores the whole current text in diymap under the field's id,
     * which the loop in initAddMember then posts.
     */
    private void diyEdts(int a, LinearLayout linearLayout) {
        TextView idTvName = linearLayout.findViewById(R.id.id_tv_name);
        idTvName.setText(diyList.get(a).getField_name());
        EditText idEdtContent = linearLayout.findViewById(R.id.id_edt_content);
        idEdtContent.setTag(a);
        idEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The captured index `a` is used here; the tag set above is not read.
                diymap.put("member_otherfield[" + diyList.get(a).getId() + "]", "" + s.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results change nothing, so every case below can assume data is not
        // null.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String select_time = "";
        switch (requestCode) {
            // Avatar picked through PicturePickerHelper. A non-empty path is uploaded, and
            // uploadFile sets member_avatar once the server replies.
            case PictureConfig.CHOOSE_REQUEST://选择头像
                String photo = PicturePickerHelper.onPickLogoOrAvatarActivityResult(requestCode, resultCode, data);
                if (!StringUtils.isEmpty(photo)) {
                    uploadFile(photo);
                } else {
                    showToast("未选择照片");
                }
                break;
            default:
                // These literals match the request codes held in MEMBER_LEVEL, MEMBER_HEAD_IMAGE,
                // MEMBER_COMMISIONG_PEOPLE and MEMBER_ALBUM_LIST.
                switch (requestCode) {
                    case 302://会员卡等级
                        initDate();
                        String level = data.getStringExtra("MEMBER_LEVEL_NAME");
                        String member_level_validity_type = data.getStringExtra("MEMBER_LEVEL_VALIDITY_TYPE");
                        long member_level_type = data.getLongExtra("MEMBER_LEVEL_TYPE", 0);
                        level_id = data.getStringExtra("MEMBER_LEVEL_ID");
                        idTvCardLevel.setText(level);
                        // The validity type extra must be present, since a switch on a null String
                        // throws NullPointerException. The duration comes from MEMBER_LEVEL_TYPE
                        // and defaults to 0 when absent.
                        switch (member_level_validity_type) {
                            case "appoint"://自定义
                                select_time = Utils.getDay(member_level_type);
                                isChangeTime = true;
                                break;
                            case "permanent"://永久有效
                                select_time = "永久有效";
                                isChangeTime = false;
                                break;
                            case "year"://年
                                // Compound assignment narrows the long back to int, so this
                                // compiles without a cast. For example, year 2030 with a duration
                                // of 2 gives 2032, with the month unchanged and the day cut to
                                // that month's length.
                                mYear += member_level_type;
                                mDay = Math.min(mDay, Utils.MaxDayFromDay_OF_MONTH(mYear, mMonth));
                                select_time = mYear + "-" + mMonth + "-" + mDay;
                                isChangeTime = true;
                                break;
                            // Month 11 plus a duration of 3 gives 14. The loop wraps it to 2 and
                            // advances the year by one, and the day is then capped by
                            // MaxDayFromDay_OF_MONTH for the new year and month.
                            case "month"://月
                                mMonth += member_level_type;
                                while (mMonth > 12) {
                                    mMonth -= 12;
                                    mYear += 1;
                                }
                                mDay = Math.min(mDay, Utils.MaxDayFromDay_OF_MONTH(mYear, mMonth));
                                select_time = mYear + "-" + mMonth + "-" + mDay;
                                isChangeTime = true;
                                break;
                            // Day 25 plus a duration of 10 gives 35. If MaxDayFromDay_OF_MONTH
                            // reports 30 for the current month, the loop leaves day 5 of the next
                            // month. The year wraps afterwards if the month passed 12.
                            case "day"://日
                                mDay += member_level_type;
                                while (mDay > Utils.MaxDayFromDay_OF_MONTH(mYear, mMonth)) {
                                    mDay -= Utils.MaxDayFromDay_OF_MONTH(mYear, mMonth);
                                    mMonth += 1;
                                }
                                while (mMonth > 12) {
                                    mMonth -= 12;
                                    mYear += 1;
                                }
                                select_time = mYear + "-" + mMonth + "-" + mDay;
                                isChangeTime = true;
                                break;
                            // An unknown validity type leaves select_time empty, so the validity
                            // text is cleared and isRight will block saving until a validity is
                            // picked.
                            default:
                                isChangeTime = true;
                                break;
                        }
                        idTvTime.setText(select_time);
                        break;
                    case 303://会员头像
                        // Only the first Boxing result is used. A non-image result returns before
                        // the progress dialog appears. The image is compressed and, when compress
                        // returns true, stripped of Exif data before upload.
                        BaseMedia baseMedia2 = Boxing.getResult(data).get(0);
                        if (!(baseMedia2 instanceof ImageMedia)) {
                            return;
                        }
                        showProgressDialog("请稍等，图片上传中...");
                        ImageMedia imageMedia2 = (ImageMedia) baseMedia2;
                        boolean rawPhoto2 = imageMedia2.compress(new ImageCompressor(this));
                        if (rawPhoto2) {
                            imageMedia2.removeExif();
                        }
                        mPicPath = imageMedia2.getPath();
                        uploadFile(mPicPath);
                        break;
                    case 304://提成人
                        String staff_name = data.getStringExtra("PERCENTAGES_STAFF_NAME");
                        commission_id = data.getStringExtra("PERCENTAGES_STAFF_ID");
                        idTvSalesman.setText("" + staff_name);
                        break;
                    case 305://相册
                        // A missing album extra becomes an empty list, so the size checks in
                        // initAlbumView, onViewClicked and initAddMember can run on it.
                        member_album = (ArrayList<MemberAlbumModel>) data.getSerializableExtra("ALBUM_LIST");
                        if (member_album == null){
                            member_album = new ArrayList<>();
                        }
                        initAlbumView(member_album);
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.id_edt_recommend_card, R.id.id_llayout_album, R.id.id_llayout_anniversary_day, R.id.id_llayout_birthday, R.id.id_llayout_head, R.id.id_llayout_level, R.id.id_llayout_salesman, R.id.id_llayout_sex, R.id.id_llayout_time, R.id.id_img1, R.id.id_img2, R.id.id_img3, R.id.id_img4, R.id.id_img5, R.id.id_img6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The dialog reports the chosen recommender back through getString, because this
            // activity is passed as its StringTwoInterface.
            case R.id.id_edt_recommend_card://推荐人
                new MemberRecommenderDialog(mAc, this).show();
                break;
            case R.id.id_llayout_album:
                Intent intent = new Intent(mAc, MemberAlbumActivity.class);
                // The current album is handed to the album screen, which returns the full edited
                // list under ALBUM_LIST with request code 305.
                intent.putExtra("ALBUM_LIST_GET_LIST",member_album);
                startActivityForResult(intent,MEMBER_ALBUM_LIST);
                break;
            case R.id.id_llayout_anniversary_day://纪念日
                // The tag tells the picker's callback whether to update member_birthday or
                // member_anniversary.
                idTvAnniversaryDay.setTag("anniversary");
                initPickerData2(idTvAnniversaryDay);
                break;
            case R.id.id_llayout_birthday://生日
                idTvBirthday.setTag("birthday");
                initPickerData2(idTvBirthday);
                break;
            case R.id.id_llayout_head://选择头像
                PicturePickerHelper.pickLogoOrAvatar(this);
                break;
            case R.id.id_llayout_level://会员等级
                Intent mIntent = new Intent(mAc, MemberLevelActivity.class);
                startActivityForResult(mIntent, MEMBER_LEVEL);
                break;
            case R.id.id_llayout_salesman://提成人
                Intent intent1 = new Intent(mAc, PercentagesStaffActivity.class);
                intent1.putExtra("PERCENTAGES_HTTP_URL", Api.PERECENTAGES_MEMBER_CARD);
                startActivityForResult(intent1, MEMBER_COMMISIONG_PEOPLE);
                break;
            case R.id.id_llayout_sex://选择性别
                List<String> listSex = new ArrayList<>();
                listSex.add("男");
                listSex.add("女");
                pickerSelSex(listSex);
                break;
            case R.id.id_llayout_time://选择有效期
                List<String> listTime = new ArrayList<>();
                listTime.add("永久有效");
                listTime.add("选择有效期");
                initTimeOrCard(listTime);
                break;
            // Each thumbnail opens an enlarged view only when the album has an entry at that
            // position. This guards taps on a view that the list no longer fills.
            case R.id.id_img1:
                if (member_album.size() > 0) {
                    new ImageEnlageAlbumPopup(mAc, member_album.get(0).getPath(), R.mipmap.ic_image_add, member_album.get(0).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img2:
                if (member_album.size() > 1) {
                    new ImageEnlageAlbumPopup(mAc, member_album.get(1).getPath(), R.mipmap.ic_image_add, member_album.get(1).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img3:
                if (member_album.size() > 2) {
                    new ImageEnlageAlbumPopup(mAc, member_album.get(2).getPath(), R.mipmap.ic_image_add, member_album.get(2).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img4:
                if (member_album.size() > 3) {
                    new ImageEnlageAlbumPopup(mAc, member_album.get(3).getPath(), R.mipmap.ic_image_add, member_album.get(3).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img5:
                if (member_album.size() > 4) {
                    new ImageEnlageAlbumPopup(mAc, member_album.get(4).getPath(), R.mipmap.ic_image_add, member_album.get(4).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img6:
                if (member_album.size() > 5) {
                    new ImageEnlageAlbumPopup(mAc, member_album.get(5).getPath(), R.mipmap.ic_image_add, member_album.get(5).getAlbum_remark()).showPopupWindow();
                }
                break;
        }
    }

    /**
     * Full-date picker used for the validity date. The tag on the target view chooses what it
     * updates: "times" sets isChangeTime, and "birthday" or "anniversary" set the matching field.
     * The picked date is always written to the view as year-month-day.
     */
    private void initPickerData(TextView tvView) {
        DatePicker picker = new DatePicker(this);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(1930, 1, 1);
        picker.setRangeEnd(mYear + 100, 11, 11);
        picker.setSelectedItem(mYear, mMonth, mDay);
        picker.setWeightEnable(true);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String timeOrBirth = (String) tvView.getTag();
                if ("times".equals("" + timeOrBirth)) isChangeTime = true;
                if ("birthday".equals("" + timeOrBirth)) {//生日
                    member_birthday = year + "-" + month + "-" + day;
                }
                if ("anniversary".equals("" + timeOrBirth)) {//纪念日
                    member_anniversary = year + "-" + month + "-" + day;
                }
                tvView.setText(year + "-" + month + "-" + day);

            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * Month-day picker for birthday and anniversary. It spans month 1, day 1 to month 12, day 31
     * and starts on mMonth and mDay. The stored value has no year, for example month 3 and day 8
     * give "3-8" if the picker supplies unpadded numbers.
     */
    private void initPickerData2(TextView tvView) {
        DatePicker picker = new DatePicker(mAc, 2);//月日模式
        picker.setCanLoop(false);//禁用循环
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(1, 1);//起始日期
        picker.setRangeEnd(12, 31);//终止日期
        picker.setSelectedItem(mMonth, mDay);//当前日期
        picker.setWeightEnable(true);
        picker.setOnDatePickListener(new DatePicker.OnMonthDayPickListener() {
            @Override
            public void onDatePicked(String month, String day) {
                String timeOrBirth = (String) tvView.getTag();
                if ("times".equals("" + timeOrBirth)) isChangeTime = true;
                if ("birthday".equals("" + timeOrBirth)) {//生日
                    // The stored value replaces whatever the record loaded, and initAddMember
                    // posts it unchanged.
                    member_birthday = month + "-" + day;
                }
                if ("anniversary".equals("" + timeOrBirth)) {//纪念日
                    member_anniversary = month + "-" + day;
                }
                tvView.setText(month + "-" + day);
                tvView.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }


    /**
     * Uploads the image at `path` as a multipart form with the app token, always naming the part
     * "shop.jpg". The progress dialog is closed on every outcome.
     */
    private void uploadFile(String path) {
        Map<String, String> params = new HashMap<>();
        params.put("token", BaseApplication.getToken());
        PostFormBuilder formBuilder = OkHttpUtils.post();
        formBuilder.addFile("file", "shop.jpg", new File(path)).url(Api.IMAGE_UPLOAD)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every UI change from these callbacks goes through runOnUiThread, so the
                        // dialog and views are only touched on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                showToast("上传失败");
                            }
                        });
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        boolean isTrue = Utils.checkCode(mAc, response);
                        Gson gson = new Gson();
                        if (!isTrue) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The preview comes from the local file, while member_avatar
                                    // takes the server path from the response, because that path
                                    // is what the save posts.
                                    GlideUtils.loadCircleImage(mAc, new File(path), idImgHead);
                                    dismissProgressDialog();
                                    ImageUploadModel model = gson.fromJson(response, ImageUploadModel.class);
                                    member_avatar = model.getData().getPath();
                                    // Clears the picture library's image cache once the upload
                                    // succeeds.
                                    PictureFileUtils.deleteCacheDirFile(UpdateMemberInfoActivity.this, PictureMimeType.ofImage());
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Wheel with the two sex labels, starting on the first. Index 0 maps to "male" and index 1 to
     * "famale", so the list order in onViewClicked must stay male then female.
     */
    private void pickerSelSex(List<String> listSex) {
        SinglePicker picker = new SinglePicker<>(this, listSex);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);//显示上下两条线
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);//前景色
        picker.setUnSelectedTextColor(0xFF999999);//前景色
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                idTvSex.setText(item);
                if (index == 0) {
                    member_sex = "male";
                } else if (index == 1) {
                    member_sex = "famale";
                }
            }
        });
        picker.show();
    }

    /**
     * Single-choice wheel for a radio custom field at row `position`. The picked text is shown in
     * that row and stored in diymap under the field's id.
     */
    private void initPickerSingle(List<String> list, final int position) {
        SinglePicker picker = new SinglePicker<>(this, list);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);//显示上下两条线
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);//前景色
        picker.setUnSelectedTextColor(0xFF999999);//前景色
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                LinearLayout llYears = (LinearLayout) idLlayoutDiy.getChildAt(position);
                TextView tvYear = llYears.findViewById(R.id.id_tv_content);
                tvYear.setText(item);
                tvYear.setTextColor(getResources().getColor(R.color.member_info_color));
                diymap.put("member_otherfield[" + diyList.get(position).getId() + "]", item);
            }
        });
        picker.show();
    }

    /**
     * 多选
     */
    private void checkboxSelector(final ArrayList<String> list, final int position) {
        // Multi-select dialog for a checkbox custom field at row `position`. Nothing is
        // preselected, and the selection callback returning true accepts every change.
        new MaterialDialog.Builder(this)
                .items(list)
                .itemsCallbackMultiChoice(new Integer[]{}, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        return true;
                    }
                })
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Integer[] indics = dialog.getSelectedIndices();//获取已选择项的所有索引
                        String s = "";
                        // Selected items are joined with commas in index order. For options A, B
                        // and C with indices 0 and 2 chosen, the row and diymap get "A,C", and
                        // with nothing chosen they get an empty string.
                        for (int a = 0; a < indics.length; a++) {
                            if (a != 0) {
                                s += ",";
                            }
                            s += list.get(indics[a]);
                        }
                        LinearLayout llYears = (LinearLayout) idLlayoutDiy.getChildAt(position);
                        TextView tvYear = llYears.findViewById(R.id.id_tv_content);
                        tvYear.setText(s);
                        tvYear.setTextColor(getResources().getColor(R.color.member_info_color));
                        if (!"".equals(diymap.get("member_otherfield[" + diyList.get(position).getId() + "]"))) {
                            diymap.remove("member_otherfield[" + diyList.get(position).getId() + "]");
                        }
                        diymap.put("member_otherfield[" + diyList.get(position).getId() + "]", s);
                    }
                })
                .neutralText("取消")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .alwaysCallMultiChoiceCallback() // the callback will always be called, to check if selection is still allowed
                .show();
    }

    /**
     * Called by MemberRecommenderDialog. The first value is the recommender's card number, later
     * posted as recommend_card_no; the second is the name shown in the form.
     */
    @Override
    public void getString(String s, String s2) {
        verification_no = "" + s;
        idEdtRecommendCard.setText("" + s2);
        idEdtRecommendCard.setTextColor(getResources().getColor(R.color.wjx_content_txt));
    }

    /**
     * Two-item wheel for validity. Choosing the date item opens the full-date picker tagged
     * "times", which sets isChangeTime. Choosing the permanent item writes that label directly and
     * clears isChangeTime.
     */
    private void initTimeOrCard(List<String> listTime) {
        SinglePicker picker = new SinglePicker<>(this, listTime);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);//显示上下两条线
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);//前景色
        picker.setUnSelectedTextColor(0xFF999999);//前景色
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                if ("选择有效期".equals(item)) {
                    idTvTime.setTag("times");
                    initPickerData(idTvTime);
                } else {
                    idTvTime.setText("" + item);
                    isChangeTime = false;
                }
            }
        });
        picker.show();
    }
}
