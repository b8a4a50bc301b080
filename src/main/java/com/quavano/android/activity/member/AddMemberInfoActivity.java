/*
 * Runs the screen that registers a new member card. It loads server-defined extra fields into a
 * dynamic form and collects card, level, validity, contact, avatar, album, commission staff and
 * referrer, then posts everything in one request. Card and spare-card numbers are checked with the
 * server 800 ms after typing stops, and those results decide whether saving is allowed. Child
 * screens and popups report back through onActivityResult or the three implemented callback
 * interfaces, and each writes into shared fields that initAddMember reads. Saving runs isRight
 * first; a level with a positive activation amount goes through a payment popup whose addMoney
 * callback finishes the submission.
 */
package com.quavano.android.activity.member;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.quavano.android.activity.CaptureActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.PopupAddMemberMoney;
import com.quavano.android.interfaces.PopupEmployeeInterfaces;
import com.quavano.android.interfaces.StringTwoInterface;
import com.quavano.android.model.Event;
import com.quavano.android.model.ImageUploadModel;
import com.quavano.android.model.MemberAlbumModel;
import com.quavano.android.model.member.MemberDiyModel;
import com.quavano.android.net.Glide.GlideUtils;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.PicturePickerHelper;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.member.MemberRecommenderDialog;
import com.quavano.android.view.popup.ImageEnlageAlbumPopup;
import com.quavano.android.view.popup.MemberAddMoneyPopup;
import com.quavano.android.view.popup.ShopEmployeePopup3;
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
 * des:新加会员信息界面
 */
public class AddMemberInfoActivity extends BaseActivity implements PopupEmployeeInterfaces, PopupAddMemberMoney, StringTwoInterface {

    /**
     * Intent extra keys used to read the level screen's result under request code 302.
     * MEMBER_LEVEL_AMOUT is read as a float, MEMBER_LEVEL_VALIDITY as a long, and the rest as
     * strings.
     */
    public static final String MEMBER_LEVEL_NAME = "MEMBER_LEVEL_NAME";
    public static final String MEMBER_LEVEL_AMOUT = "MEMBER_LEVEL_AMOUT";
    public static final String MEMBER_LEVEL_ID = "MEMBER_LEVEL_ID";
    public static final String MEMBER_LEVEL_PASSWORD = "MEMBER_LEVEL_PASSWORD";
    public static final String MEMBER_LEVEL_VALIDITY_TYPE = "MEMBER_LEVEL_VALIDITY_TYPE";
    /**
     * Read with getLongExtra as the number of years, months or days to add, or passed to
     * Utils.getDay for the "appoint" validity type.
     */
    public static final String MEMBER_LEVEL_VALIDITY = "MEMBER_LEVEL_TYPE";

    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult matches it before
     * launching the scanner and hands every other code to super.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    /**
     * ButterKnife fills these views in onCreate's bind call, so nothing that touches them may run
     * before that call.
     */
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    /**
     * Shown in its loading state from onCreate until the extra-field request ends, whether it
     * succeeds or fails.
     */
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_llayout_head)
    LinearLayout idLlayoutHead;
    @BindView(R.id.id_edt_name)
    EditText idEdtName;
    @BindView(R.id.id_edt_card_no)
    EditText idEdtCardNo;
    @BindView(R.id.id_tv_card_level)
    TextView idTvCardLevel;
    @BindView(R.id.id_llayout_level)
    LinearLayout idLlayoutLevel;
    @BindView(R.id.id_llayout_time)
    LinearLayout idLlayoutTime;
    @BindView(R.id.id_tv_time)
    TextView idTvTime;
    @BindView(R.id.id_edt_tel)
    EditText idEdtTel;
    @BindView(R.id.id_llayout_birthday)
    LinearLayout idLlayoutBirthday;
    @BindView(R.id.id_tv_birthday)
    TextView idTvBirthday;
    @BindView(R.id.id_llayout_anniversary_day)
    LinearLayout idLlayoutAnniversaryDay;
    @BindView(R.id.id_tv_anniversary_day)
    TextView idTvAnniversaryDay;
    @BindView(R.id.id_llayout_sex)
    LinearLayout idLlayoutSex;
    @BindView(R.id.id_tv_sex)
    TextView idTvSex;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.id_edt_remark)
    EditText idEdtRemark;
    @BindView(R.id.id_llayout_password)
    LinearLayout idLlayoutPassword;
    @BindView(R.id.id_view_password)
    View idViewPassword;
    @BindView(R.id.id_edt_password)
    EditText idEdtPassword;
    /**
     * Container for the dynamic extra-field rows; initAddView appends one child per server field,
     * and the pickers find a field's row again by its index here.
     */
    @BindView(R.id.id_llayout_diy)
    LinearLayout idLlayoutDiy;
    @BindView(R.id.id_llayout_salesman)
    LinearLayout idLlayoutSalesman;
    @BindView(R.id.id_tv_salesman)
    TextView idTvSalesman;
    /**
     * Tapping it opens the referrer dialog, and getString writes the chosen staff names into it.
     */
    @BindView(R.id.id_edt_recommend_card)
    TextView idEdtRecommendCard;
    @BindView(R.id.content_view)
    ScrollView contentView;
    @BindView(R.id.id_edt_spare_card_no)
    EditText idEdtSpareCardNo;
    @BindView(R.id.id_img_code)
    ImageView idImgCode;
    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_edt_car_no)
    EditText idEdtCarNo;
    @BindView(R.id.id_llayout_album)
    LinearLayout idLlayoutAlbum;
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
    @BindView(R.id.id_llayout_first_img)
    LinearLayout idLlayoutFirstImg;
    /**
     * Server-defined extra fields, kept in the same order as the rows in idLlayoutDiy; initAddView
     * clears and refills it from the response.
     */
    private ArrayList<MemberDiyModel.DataBean.ListBean> diyList = new ArrayList<>();
    /**
     * Main-thread handler used only to delay and cancel the card-number checks through CardNoRun
     * and SpareCardNoRun.
     */
    private Handler handler = new Handler();
    //选择时间判断
    private boolean isChangeTime = true;
    //判断是否有这个卡号
    private String card_no = "";
    /**
     * Set to true only by a passing checkCardNo response, and reset to false on every edit of the
     * card box; isRight refuses to save while it is false.
     */
    private boolean single_card_no = false;
    /**
     * Mirrors the spare-card box, but checkSpareCardNo clears it when the server rejects the
     * number or the request fails, so a rejected number is not sent as sparecard_no.
     */
    private String spare_card_no = "";

    //图片地址
    private String mPicPath = "";
    //上传后的头像地址
    private String member_avatar = "";
    //选择性别
    private String member_sex = "male";
    //选择提成人
    private String commission_id = "";
    //是否有该号码
    private String is_sparecard_no = "0";
    //选择的等级
    private String level_id = "";
    /**
     * Month-day strings from initPickerData2, chosen by the tag on the tapped text view; they stay
     * empty until picked and are sent as they are.
     */
    private String member_birthday = "";
    private String member_anniversary = "";
    /**
     * Extra-field answers keyed as member_otherfield[id], with id taken from the field's diyList
     * entry. Each put replaces the earlier answer for the same field, and initAddMember posts
     * every entry as its own form parameter.
     */
    private Map<String, String> diymap = new HashMap<>();
    /**
     * The level's password flag from code 302: "1" shows the pay-password row, "0" hides it, and
     * any other value leaves the row as it was.
     */
    private String is_password = "";

    /**
     * Activation amount of the chosen level. Above zero, isRight opens the payment popup instead
     * of saving directly, and addMoney sends this amount as the payment parameter.
     */
    private float activate_amount = 0;

    /**
     * Taken in onCreate and used by initAddView to inflate each extra-field row.
     */
    private LayoutInflater inflater;

    /**
     * Working date, with mMonth in 1-12 because initDate adds one to Calendar.MONTH. It seeds
     * every picker and is shifted in place when a level's validity period is applied.
     */
    private int mDay;
    private int mMonth;
    private int mYear;

    /**
     * Album entries returned by the album screen. Never null, because code 305 swaps a null result
     * for an empty list; initAddMember sends the entries as indexed albumList parameters.
     */
    private ArrayList<MemberAlbumModel> albumlist = new ArrayList<>();

    /**
     * Referrer card number sent as recommend_card_no; it stays "0" unless the referrer dialog
     * calls getString.
     */
    private String verification_no = "0";

    /**
     * Binds the views before anything touches them and wires the title bar: back finishes the
     * activity, the right text saves through isRight. It then shows the loading state, starts the
     * extra-field request, installs the delayed card watchers and loads the working date the
     * pickers start from.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        ButterKnife.bind(this);
        new TitleBuilder(this).setTitleText("新加会员").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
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
        idMultipleStatusView.showLoading();
        initHttp();
        initClick();
        initDate();
    }

    /**
     * des:添加会员的判断是否合格
     */
    private void isRight() {
        // Checks run in this order, and the first failure shows its toast and stops: empty card,
        // card equal to spare card, no level, empty validity text, a phone that is filled in but
        // not 11 characters long, and finally the server check flag.
        if (StringUtils.isEmpty(card_no)) {
            showToast("卡号不能为空");
            return;
        }
        if (card_no.equals(spare_card_no)) {
            showToast("卡号与备用卡号不能相同");
            return;
        }
        if (StringUtils.isEmpty(level_id)) {
            showToast("还未选择卡等级");
            return;
        }
        if (StringUtils.isEmpty(idTvTime.getText().toString())) {
            showToast("还未选择有效期");
            return;
        }
        // The phone number is optional. An empty box passes, while a value of 10 or 12 characters
        // is rejected.
        if (!StringUtils.isEmpty(idEdtTel.getText().toString()) && idEdtTel.getText().toString().length() != 11) {
            showToast("请填写正确的手机号");
            return;
        }
        // Every edit resets single_card_no, and the check waits 800 ms plus a network round trip.
        // Saving straight after typing therefore reports the number as already existing.
        if (!single_card_no) {
            showToast("卡号已存在");
            return;
        }
        // The popup reports the chosen payment through addMoney, which shows the progress dialog
        // and calls initAddMember. With a zero or negative amount the member is added with payment
        // and price "0" and an empty payment type.
        if (activate_amount > 0) {
            MemberAddMoneyPopup memberAddMoneyPopup = new MemberAddMoneyPopup(mAc, activate_amount);
            memberAddMoneyPopup.setMemberMoney(AddMemberInfoActivity.this);
            memberAddMoneyPopup.showPopupWindow();
        } else {
            showProgressDialog("请稍等，正在添加会员");
            initAddMember("0", "0", "");
        }
    }

    /**
     * des:初始化添加用户
     */
    private void initAddMember(String payment, String price, String paymentType) {
        // Sends every collected field in one form post, and the same price string fills all four
        // payInfo price fields whatever the payment type. Text boxes are read at this moment;
        // card_no, spare_card_no and the extra-field answers come from fields the watchers and
        // pickers kept up to date. is_alwaysvalid is "1" only when isChangeTime is false, which
        // the permanent option sets.
        PostProcess postProcess = HttpRequest.postUrl(Api.ADD_MEMBER_INFO).addParams("card_no", card_no)
                .addParams("is_sparecard_no", is_sparecard_no)
                .addParams("sparecard_no", spare_card_no)
                .addParams("level_id", level_id)
                .addParams("pay_password", idEdtPassword.getText().toString() + "")
                .addParams("member_name", idEdtName.getText().toString() + "")
                .addParams("member_sex", member_sex)
                .addParams("member_tel", idEdtTel.getText().toString() + "")
                .addParams("member_birthday_type", "gong")
                .addParams("member_birthday", member_birthday)
                .addParams("member_remarks", idEdtRemark.getText().toString())
                .addParams("member_anniversary", member_anniversary)
                .addParams("member_avatar", member_avatar)
                .addParams("is_alwaysvalid", isChangeTime ? "0" : "1")
                .addParams("validtime", idTvTime.getText().toString())
                .addParams("SelectedEmployeeStr", commission_id)
                .addParams("recommend_card_no",verification_no)
                .addParams("payInfo[payment_type]", paymentType)
                .addParams("payInfo[cash_price]", price)
                .addParams("payInfo[bank_price]", price)
                .addParams("payInfo[alipay_price]", price)
                .addParams("payInfo[wechat_price]", price)
                .addParams("plate_number", idEdtCarNo.getText().toString() + "")
                .addParams("payment", payment);
        // Each extra-field answer becomes its own parameter; for example, a field with id 7 is
        // sent as member_otherfield[7].
        for (Map.Entry<String, String> entry : diymap.entrySet()) {
            postProcess.addParams(entry.getKey(), entry.getValue());
        }

        // Album entries are sent under indexed keys, so two entries give albumList[0][...] and
        // albumList[1][...], each with path, id and remark. A null value becomes the text "null"
        // through the string concatenation.
        for (int i = 0; i < albumlist.size(); i++) {
            MemberAlbumModel memberAlbumModel = albumlist.get(i);
            postProcess.addParams("albumList[" + i + "][path]", memberAlbumModel.getPath() + "");
            postProcess.addParams("albumList[" + i + "][id]", memberAlbumModel.getId() + "");
            postProcess.addParams("albumList[" + i + "][album_remark]", memberAlbumModel.getAlbum_remark() + "");
        }
        postProcess.execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // On a passing response, an Event.TypeEvent is posted on the default EventBus and
                // the activity closes. The progress dialog is dismissed in every outcome,
                // including errors.
                if (Utils.checkCode(mAc, response)) {
                    EventBus.getDefault().post(new Event.TypeEvent(6, true));
                    mAc.finish();
                }
                dismissProgressDialog();
                showLog(response);
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * des:初始化日期
     */
    private void initDate() {
        //日历
        Calendar calendar = Calendar.getInstance();
        //东八区
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Reads today's date in the GMT+8 zone set above, and adding one turns the zero-based
        // Calendar.MONTH into 1-12. It runs again on every level pick, so the validity shift
        // starts from today rather than from a date an earlier pick had already shifted.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Both watchers delay their check. Each edit cancels the pending check and, if the text is not
     * empty, schedules a new one 800 ms later, so typing four digits quickly sends a single
     * request for the final number.
     */
    private void initClick() {
        idEdtCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CardNoRun != null) {
                    handler.removeCallbacks(CardNoRun);
                }
                // Clearing the box leaves card_no empty with no check scheduled, and isRight then
                // stops at the empty-card test.
                card_no = s.toString();
                single_card_no = false;
                if (!StringUtils.isEmpty(card_no)) {
                    handler.postDelayed(CardNoRun, 800);
                }
            }
        });
        idEdtSpareCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (SpareCardNoRun != null) {
                    handler.removeCallbacks(SpareCardNoRun);
                }
                // is_sparecard_no follows the box: it is "1" when the box has text and "0" when it
                // is empty.
                spare_card_no = s.toString();
                if (!StringUtils.isEmpty(spare_card_no)) {
                    handler.postDelayed(SpareCardNoRun, 800);
                    is_sparecard_no = "1";
                } else {
                    is_sparecard_no = "0";
                }
            }
        });
    }

    /**
     * des:判断是否有这个卡号
     */
    private Runnable CardNoRun = new Runnable() {
        @Override
        public void run() {
            checkCardNo();
        }
    };

    /**
     * Delayed task for the spare card, scheduled and cancelled by the spare-card watcher and also
     * cancelled in onDestroy.
     */
    private Runnable SpareCardNoRun = new Runnable() {
        @Override
        public void run() {
            checkSpareCardNo();
        }
    };

    /**
     * des:获取自定义属性
     */
    private void initHttp() {
        // Fetches the extra-field definitions once at start. Success builds the rows, and both
        // success and error switch the status view to content, so a failed request leaves a form
        // with no extra fields.
        HttpRequest.postUrl(Api.ADD_MEMBER_CUSTOM_ATTRIBUTES).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {
                    //成功了
                    initAddView(response);
                }
                //关闭状态页
                if (null != idMultipleStatusView) {
                    idMultipleStatusView.showContent();
                }
            }

            @Override
            public void onError(Exception e) {
                //关闭状态页
                if (null != idMultipleStatusView) {
                    idMultipleStatusView.showContent();
                }
            }
        });
    }

    /**
     * Parses the response with Gson into MemberDiyModel and refills diyList. A "text" field gets
     * an edit row; "select_time", "radio" and "checkbox" get a tappable text row; any other type
     * gets an empty LinearLayout. That placeholder keeps child i of idLlayoutDiy paired with
     * diyList entry i, which the pickers rely on when they call getChildAt(position).
     */
    private void initAddView(String response) {
        MemberDiyModel memberDiyModel = new Gson().fromJson(response, MemberDiyModel.class);
        diyList.clear();
        diyList.addAll(memberDiyModel.getData().getList());
        //添加view
        for (int i = 0; i < diyList.size(); i++) {
            MemberDiyModel.DataBean.ListBean listBean = diyList.get(i);
            View view = null;
            //类型
            if (("text").equals(listBean.getField_type())) {
                //edt
                view = inflater.inflate(R.layout.view_member_diy_edt, null);
                diyEdts(i, (LinearLayout) view);
            } else if (("select_time").equals(listBean.getField_type())) {
                //时间
                view = inflater.inflate(R.layout.view_member_diy_txt, null);
                diyTimes(i, (LinearLayout) view);
            } else if (("radio").equals(listBean.getField_type())) {
                //radio
                view = inflater.inflate(R.layout.view_member_diy_txt, null);
                diyRadio(i, (LinearLayout) view);
            } else if (("checkbox").equals(listBean.getField_type())) {
                //checkbox
                view = inflater.inflate(R.layout.view_member_diy_txt, null);
                diyCheck(i, (LinearLayout) view);
            } else {
                view = new LinearLayout(this);
            }
            idLlayoutDiy.addView(view);
        }
    }

    /**
     * des:自定义属性checkbox
     */
    private void diyCheck(final int position, LinearLayout view) {
        // The row index is stored as the content view's tag and read back on click, so the
        // multi-choice dialog knows which diyList entry and which child row to update.
        TextView id_tv_name = (TextView) view.findViewById(R.id.id_tv_name);
        id_tv_name.setText(diyList.get(position).getField_name());
        TextView id_tv_content = (TextView) view.findViewById(R.id.id_tv_content);
        id_tv_content.setTag(position);
        id_tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = (int) v.getTag();
                //多选框选择
                checkboxSelector(diyList.get(i).getField_content(), i);
            }
        });
    }

    /**
     * des:自定义属性radio
     */
    private void diyRadio(final int position, LinearLayout view) {
        // Uses the same tag scheme as diyCheck but opens a single-choice wheel over the field's
        // options; initPickerSingle writes the pick.
        TextView id_tv_name = (TextView) view.findViewById(R.id.id_tv_name);
        id_tv_name.setText(diyList.get(position).getField_name());
        TextView id_tv_content = (TextView) view.findViewById(R.id.id_tv_content);
        id_tv_content.setTag(position);
        id_tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = (int) v.getTag();
                //轮播式选择
                initPickerSingle(diyList.get(i).getField_content(), i);
            }
        });
    }


    /**
     * des:自定义属性时间
     */
    private void diyTimes(final int position, LinearLayout view) {
        // Creates a new date picker on each tap. The picked value goes into the row found again
        // through the tapped view's tag, and into diymap as year-month-day. The wheel listener
        // keeps the title showing the current wheel values, combining the changed wheel's new text
        // with the picker's other selections.
        TextView id_tv_name = (TextView) view.findViewById(R.id.id_tv_name);
        id_tv_name.setText(diyList.get(position).getField_name());
        TextView id_tv_content = (TextView) view.findViewById(R.id.id_tv_content);
        id_tv_content.setTag(position);
        id_tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //日期滚动选择器
                DatePicker picker = new DatePicker(mAc);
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
                        //选择过后设置属性
                        //拿到点击的位置
                        int position_diy = (int) v.getTag();
                        LinearLayout linearLayout = (LinearLayout) idLlayoutDiy.getChildAt(position_diy);
                        TextView id_tv_content_day = (TextView) linearLayout.findViewById(R.id.id_tv_content);
                        id_tv_content_day.setText(year + "-" + month + "-" + day);
                        id_tv_content_day.setTextColor(getResources().getColor(R.color.member_info_color));
                        diymap.put(("member_otherfield[" + diyList.get(position_diy).getId() + "]"), year + "-" + month + "-" + day);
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
     * des:自定义属性EDT
     */
    private void diyEdts(final int position, LinearLayout view) {
        // Text answers go into diymap on every change, so the map always holds the box's latest
        // text, including an empty string after the box is cleared. Unlike the other row kinds,
        // the position is captured directly instead of being read from a tag.
        TextView id_tv_name = (TextView) view.findViewById(R.id.id_tv_name);
        id_tv_name.setText(diyList.get(position).getField_name());
        EditText id_edt_content = (EditText) view.findViewById(R.id.id_edt_content);
        id_edt_content.setTag(position);
        id_edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                diymap.put(("member_otherfield[" + diyList.get(position).getId() + "]"), s.toString() + "");
            }
        });
    }

    /**
     * des:判断是否有这个卡号
     */
    private void checkCardNo() {
        // Uses the value card_no holds when the delayed task fires, which is the latest text,
        // because every edit reschedules the task.
        HttpRequest.postUrl(Api.CHECKED_MEMBER_CARD_NO).addParams("type", "cardno").addParams("value", card_no).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // The card number counts as free only when the response passes Utils.checkCode.
                // Each edit resets the result to false, and a network error leaves it false until
                // a later check passes.
                single_card_no = Utils.checkCode(mAc, response);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    private void checkSpareCardNo() {
        // Same endpoint with type "sparecardno". A rejected number or a failed request clears
        // spare_card_no, which is the value initAddMember sends; the text box keeps what was
        // typed.
        HttpRequest.postUrl(Api.CHECKED_MEMBER_CARD_NO).addParams("type", "sparecardno").addParams("value", spare_card_no).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (!Utils.checkCode(mAc, response)) {
                    spare_card_no = "";
                }
                showLog(response);
            }

            @Override
            public void onError(Exception e) {
                spare_card_no = "";
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when the code is RESULT_OK and data is not null, so a cancelled
        // child screen changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 301:
                    //会员卡扫描
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    String result = bundle.getString("result");
                    // Setting the scanned text into the card box fires its watcher, so a scanned
                    // number gets the same delayed server check as a typed one.
                    idEdtCardNo.setText(result);
                    break;
                case 302:
                    //会员等级
                    initDate();
                    activate_amount = data.getFloatExtra(MEMBER_LEVEL_AMOUT, 0);
                    String MemberLevelName = data.getStringExtra(MEMBER_LEVEL_NAME);
                    String MemberLevelValitityType = data.getStringExtra(MEMBER_LEVEL_VALIDITY_TYPE);
                    long MemberLevelValidityTpye = data.getLongExtra(MEMBER_LEVEL_VALIDITY, 0);
                    //卡等级ID
                    level_id = data.getStringExtra(MEMBER_LEVEL_ID);
                    is_password = data.getStringExtra(MEMBER_LEVEL_PASSWORD);
                    if ("0".equals(is_password)) {
                        showPassword(false);
                    } else if ("1".equals(is_password)) {
                        showPassword(true);
                    }
                    //开卡等级
                    idTvCardLevel.setText(MemberLevelName);
                    idTvCardLevel.setTextColor(getResources().getColor(R.color.member_info_color));
                    //成为会员时间
                    String Time = "";
                    // "permanent" shows the fixed permanent label and clears isChangeTime;
                    // "appoint" formats the extra through Utils.getDay; "year", "month" and "day"
                    // add the count to today. An unknown type leaves Time empty, so the validity
                    // box is blanked and isRight stops until a validity is chosen by hand.
                    switch (MemberLevelValitityType) {
                        case "permanent":
                            Time = "永久有效";
                            isChangeTime = false;
                            break;
                        case "appoint":
                            //指定日期
                            Time = Utils.getDay(MemberLevelValidityTpye);
                            isChangeTime = true;
                            break;
                        case "year":
                            //多少年后
                            mYear = (int) (mYear + MemberLevelValidityTpye);
                            // Clamps the day to the length of the target month as
                            // Utils.MaxDayFromDay_OF_MONTH reports it; if that returns 28, day 29
                            // becomes 28.
                            mDay = Math.min(mDay, Utils.MaxDayFromDay_OF_MONTH(mYear, mMonth));
                            Time = mYear + "-" + mMonth + "-" + mDay;
                            isChangeTime = true;
                            break;
                        // The month count is added directly and then wrapped: mMonth 11 plus 3
                        // gives 14, and the loop turns that into 2 and adds one to mYear. Larger
                        // counts wrap several times, and the day is then clamped as in the year
                        // case.
                        case "month":
                            //多少月后
                            mMonth = (int) (mMonth + MemberLevelValidityTpye);
                            //如果大于12月
                            while (mMonth > 12) {
                                mMonth = mMonth - 12;
                                mYear++;
                            }
                            mDay = Math.min(mDay, Utils.MaxDayFromDay_OF_MONTH(mYear, mMonth));
                            Time = mYear + "-" + mMonth + "-" + mDay;
                            isChangeTime = true;
                            break;
                        case "day":
                            //多少天后
                            mDay = (int) (mDay + MemberLevelValidityTpye);
                            // The first loop carries overflow days into the following months,
                            // subtracting each month's length as Utils.MaxDayFromDay_OF_MONTH
                            // gives it. If that returns 30, day 28 plus 5 is 33, which becomes day
                            // 3 of the next month. The second loop then wraps months past 12 into
                            // years.
                            while (mDay > Utils.MaxDayFromDay_OF_MONTH(mYear, mMonth)) {
                                //超过当月天数则进入下个月
                                mDay = mDay - Utils.MaxDayFromDay_OF_MONTH(mYear, mMonth);
                                mMonth++;
                            }
                            while (mMonth > 12) {
                                mMonth = mMonth - 12;
                                mYear++;
                            }
                            Time = mYear + "-" + mMonth + "-" + mDay;
                            isChangeTime = true;
                            break;
                        default:
                            isChangeTime = true;
                            break;
                    }
                    idTvTime.setText(Time);
                    idTvTime.setTextColor(getResources().getColor(R.color.member_info_color));
                    break;
                case 303:
                    //会员头像
                    List<BaseMedia> medias = Boxing.getResult(data);
                    // Boxing's result list is read at index 0 directly, so it must hold at least
                    // one item; media that is not an image stops here, before the progress dialog
                    // appears.
                    BaseMedia baseMedia = medias.get(0);
                    if (!(baseMedia instanceof ImageMedia)) {
                        return;
                    }
                    showProgressDialog("请稍等，图片上传中...");
                    // EXIF data is removed only when compression succeeds, and the upload then
                    // uses the media's path in either case.
                    final ImageMedia media = (ImageMedia) baseMedia;
                    //压缩照片
                    if (media.compress(new ImageCompressor(this))) {
                        media.removeExif();
                    }
                    mPicPath = media.getPath();
                    uploadFile(mPicPath);
                    break;
                case 304:
                    //提成人
                    String name = data.getStringExtra("PERCENTAGES_STAFF_NAME");
                    // Takes the staff name and id from the extras; the popup path through refresh
                    // sets the same two things.
                    commission_id = data.getStringExtra("PERCENTAGES_STAFF_ID");
                    idTvSalesman.setText("" + name);
                    idTvSalesman.setTextColor(getResources().getColor(R.color.member_info_color));
                    break;
                case 305:
                    //相册返回
                    albumlist = (ArrayList<MemberAlbumModel>) data.getSerializableExtra("ALBUM_LIST");
                    // Replaces the whole album list with the album screen's result, turning a null
                    // result into an empty list before redrawing the thumbnails.
                    if (albumlist == null) {
                        albumlist = new ArrayList<>();
                    }
                    showImageIs(albumlist);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    //新上传图片
                    String picPath = PicturePickerHelper.onPickLogoOrAvatarActivityResult(requestCode, resultCode, data);
                    // The helper turns the picker result into a file path; an empty path shows a
                    // toast instead of uploading.
                    if (!StringUtils.isEmpty(picPath)) {
                        uploadFile(picPath);
                    } else {
                        showToast("未选择照片");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * des:显示对应相册
     */
    private void showImageIs(ArrayList<MemberAlbumModel> titleList) {
        // Row one is shown for 1 or more images and row two for 5 or more. Each case from 1 to 6
        // fills that many slots from the front and hides the rest, so 5 images fill img1 to img5
        // and hide img6. An empty list hides both rows, and a count above 6 leaves all six slots
        // as they were.
        if (titleList.size() > 0) {
            idLlayoutFirstImg.setVisibility(View.VISIBLE);
        } else {
            idLlayoutFirstImg.setVisibility(View.GONE);
        }
        if (titleList.size() > 4) {
            idLlayoutNextImg.setVisibility(View.VISIBLE);
        } else {
            idLlayoutNextImg.setVisibility(View.GONE);
        }
        //1-6张照片显示
        switch (titleList.size()) {
            case 1:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.GONE);
                idImg3.setVisibility(View.GONE);
                idImg4.setVisibility(View.GONE);
                idImg5.setVisibility(View.GONE);
                idImg6.setVisibility(View.GONE);
                break;
            case 2:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.GONE);
                idImg4.setVisibility(View.GONE);
                idImg5.setVisibility(View.GONE);
                idImg6.setVisibility(View.GONE);
                break;
            case 3:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(2).getPath(), idImg3);
                idImg4.setVisibility(View.GONE);
                idImg5.setVisibility(View.GONE);
                idImg6.setVisibility(View.GONE);
                break;
            case 4:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(2).getPath(), idImg3);
                idImg4.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(3).getPath(), idImg4);
                idImg5.setVisibility(View.GONE);
                idImg6.setVisibility(View.GONE);
                break;
            case 5:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(2).getPath(), idImg3);
                idImg4.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(3).getPath(), idImg4);
                idImg5.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(4).getPath(), idImg5);
                idImg6.setVisibility(View.GONE);
                break;
            case 6:
                idImg1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(0).getPath(), idImg1);
                idImg2.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(1).getPath(), idImg2);
                idImg3.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(2).getPath(), idImg3);
                idImg4.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(3).getPath(), idImg4);
                idImg5.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(4).getPath(), idImg5);
                idImg6.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mAc, titleList.get(5).getPath(), idImg6);
                break;
            default:
                break;
        }
    }


    /**
     * Request codes for startActivityForResult. onActivityResult matches them by the literal
     * values 301 to 305, so any change here must also be made there.
     */
    public int MEMBER_CARD_QR_CODE = 301;
    public int MEMBER_LEVEL = 302;
    public int MEMBER_HEAD_IMAGE = 303;
    public int MEMBER_COMMISIONG_PEOPLE = 304;
    public int MEMBER_ALBUM_LIST = 305;

    /**
     * One handler for all the bound clicks, dispatched by view id.
     */
    @OnClick({R.id.id_img_code, R.id.id_llayout_level, R.id.id_llayout_time, R.id.id_llayout_birthday, R.id.id_llayout_anniversary_day
            , R.id.id_llayout_sex, R.id.id_tv_same_number, R.id.id_llayout_head, R.id.id_llayout_salesman, R.id.id_edt_recommend_card
            , R.id.id_llayout_album, R.id.id_img1, R.id.id_img2, R.id.id_img3, R.id.id_img4, R.id.id_img5, R.id.id_img6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_code:
                //扫一扫
                getCameraManifest();
                break;
            case R.id.id_llayout_level:
                //等级
                startActivityForResult(new Intent(mAc, MemberLevelActivity.class), MEMBER_LEVEL);
                break;
            case R.id.id_llayout_time:
                //时间
                ArrayList<String> listTime = new ArrayList<>();
                listTime.add("永久有效");
                listTime.add("选择有效期");
                initTimeOrCard(listTime);
                break;
            case R.id.id_tv_same_number:
                //是否和卡号一致
                if (idEdtCardNo.getText().toString() != null) {
                    // Copies the card number into the phone box as it stands, even when it is
                    // empty.
                    idEdtTel.setText(idEdtCardNo.getText().toString());
                }
                break;
            case R.id.id_llayout_birthday:
                // The tag tells the shared month-day picker which of the two fields should receive
                // the pick.
                idTvBirthday.setTag("birthday");
                initPickerData2(idTvBirthday);
                break;
            case R.id.id_llayout_anniversary_day:
                idTvAnniversaryDay.setTag("anniversary");
                initPickerData2(idTvAnniversaryDay);
                break;
            case R.id.id_llayout_sex:
                //选择性别
                ArrayList<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                pickerSelSex(list);
                break;
            case R.id.id_llayout_head:
                //会员头像
                PicturePickerHelper.pickLogoOrAvatar(this);
                break;
            case R.id.id_llayout_salesman:
                //提成人
                if (StringUtils.isEmpty(level_id)) {
                    showToast("尚未选择会员等级");
                    return;
                }
                // The staff popup is built with level_id, which is why it is refused until a level
                // has been chosen; the popup reports back through refresh.
                ShopEmployeePopup3 shopEmployeePopup3 = new ShopEmployeePopup3(mAc, commission_id, Api.PERECENTAGES_MEMBER_CARD, Api.SELECTSTR_FOR_OPEN_CARD, level_id);
                shopEmployeePopup3.setInterface(this);
                shopEmployeePopup3.showPopupWindow();
                break;
            case R.id.id_llayout_album:
                //相册
                Intent intentMemberAlbum = new Intent(mAc, MemberAlbumActivity.class);
                // The current list is passed in so the album screen starts from it; its result
                // comes back under code 305.
                intentMemberAlbum.putExtra("ALBUM_LIST_GET_LIST", albumlist);
                startActivityForResult(intentMemberAlbum, MEMBER_ALBUM_LIST);
                break;
            case R.id.id_img1:
                // Each thumbnail opens an enlarged view only when the list has an entry at that
                // index, so tapping a slot past the end of the list does nothing.
                if (albumlist.size() > 0) {
                    new ImageEnlageAlbumPopup(mAc, albumlist.get(0).getPath(), R.mipmap.ic_image_add, albumlist.get(0).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img2:
                if (albumlist.size() > 1) {
                    new ImageEnlageAlbumPopup(mAc, albumlist.get(1).getPath(), R.mipmap.ic_image_add, albumlist.get(1).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img3:
                if (albumlist.size() > 2) {
                    new ImageEnlageAlbumPopup(mAc, albumlist.get(2).getPath(), R.mipmap.ic_image_add, albumlist.get(2).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img4:
                if (albumlist.size() > 3) {
                    new ImageEnlageAlbumPopup(mAc, albumlist.get(3).getPath(), R.mipmap.ic_image_add, albumlist.get(3).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img5:
                if (albumlist.size() > 4) {
                    new ImageEnlageAlbumPopup(mAc, albumlist.get(4).getPath(), R.mipmap.ic_image_add, albumlist.get(4).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_img6:
                if (albumlist.size() > 5) {
                    new ImageEnlageAlbumPopup(mAc, albumlist.get(5).getPath(), R.mipmap.ic_image_add, albumlist.get(5).getAlbum_remark()).showPopupWindow();
                }
                break;
            case R.id.id_edt_recommend_card:
                //推荐人
                MemberRecommenderDialog memberRecommenderDialog = new MemberRecommenderDialog(mAc,this);
                // The dialog was given this activity as its callback and answers through
                // getString.
                memberRecommenderDialog.show();
                break;
        }
    }


    private void getCameraManifest() {
        // Opens the scanner at once when camera permission is already held. Otherwise it asks for
        // permission, and onRequestPermissionsResult opens the scanner only if the first result is
        // a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            getCamera();
        }
    }

    private void getCamera() {
        startActivityForResult(new Intent(this, CaptureActivity.class), MEMBER_CARD_QR_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCamera();
            } else {
                showToast("权限未开启");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * des:选择时间
     */
    private void initPickerData(final TextView tvView) {
        //日期滚动选择器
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
                // Full year-month-day picker; in this code it is opened only for the validity box.
                // The "times" tag marks that a concrete date was chosen, which sets isChangeTime
                // so initAddMember sends is_alwaysvalid "0".
                String tag = (String) tvView.getTag();
                if (("times").equals("" + tag)) {
                    isChangeTime = true;
                }
                tvView.setText(year + "-" + month + "-" + day);
                tvView.setTextColor(getResources().getColor(R.color.member_info_color));
                if (("birthday").equals("" + tag)) {
                    member_birthday = year + "-" + month + "-" + day;
                }

                if (("anniversary").equals("" + tag)) {
                    member_anniversary = year + "-" + month + "-" + day;
                }
            }
        });
        // The title follows the wheels: the changed wheel supplies its new text, and the other two
        // values come from the picker's current selection.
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
     * des:周期日历
     */
    private void initPickerData2(final TextView tvView) {
        //只选月日
        DatePicker picker = new DatePicker(mAc, 2);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(1, 1);
        picker.setRangeEnd(12, 31);
        picker.setSelectedItem(mMonth, mDay);
        picker.setWeightEnable(true);
        picker.setOnDatePickListener(new DatePicker.OnMonthDayPickListener() {
            @Override
            public void onDatePicked(String month, String day) {
                // Stores the pick as month-day in member_birthday or member_anniversary, depending
                // on the tag the click handler set, then shows it in the tapped view. No year is
                // recorded.
                String tag = (String) tvView.getTag();
                if (("times").equals("" + tag)) {
                    isChangeTime = true;
                }
                if (("birthday").equals("" + tag)) {
                    member_birthday = month + "-" + day;
                }

                if (("anniversary").equals("" + tag)) {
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
     * des:图片上传
     */
    private void uploadFile(final String picPath) {
        // Posts the image as the multipart part "file", with the app token as a form field. On a
        // passing response, the server path from ImageUploadModel goes into member_avatar, the
        // local file is shown as a circle in the head view and the picker's image cache is
        // cleared. A failing code only closes the dialog, keeping any earlier member_avatar.
        Map<String, String> params = new HashMap<>();
        params.put("token", BaseApplication.getToken());
        ((PostFormBuilder) OkHttpUtils.post().addFile("file", "shop.jpg", new File(picPath))
                .url(Api.IMAGE_UPLOAD)).params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure closes the dialog and shows a toast; the avatar stays
                        // as it was.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                dismissProgressDialog();
                                showToast("上传失败");
                            }
                        });
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        boolean isCode = Utils.checkCode(mAc, response);
                        Gson gson = new Gson();
                        if (!isCode) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    dismissProgressDialog();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    GlideUtils.loadCircleImage(mAc, new File(picPath), idImgHead);
                                    dismissProgressDialog();
                                    ImageUploadModel upLoadModel = gson.fromJson(response, ImageUploadModel.class);
                                    member_avatar = upLoadModel.getData().getPath();
                                    PictureFileUtils.deleteCacheDirFile(AddMemberInfoActivity.this, PictureMimeType.ofImage());
                                }
                            });
                        }
                    }
                });
    }

    /**
     * des:选择性别
     */
    private void pickerSelSex(List<String> provinceList) {
        SinglePicker picker = new SinglePicker<>(this, provinceList);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {

            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                idTvSex.setText(item);
                idTvSex.setTextColor(getResources().getColor(R.color.member_info_color));
                // Indexes 0 and 1 map to the two gender codes sent as member_sex; before any pick,
                // the value is "male".
                if (index == 0) {
                    member_sex = "male";
                } else if (index == 1) {
                    member_sex = "famale";
                }
            }
        });
        picker.show();
    }

    private void initPickerSingle(final List<String> provinceList, final int position) {
        SinglePicker picker = new SinglePicker<>(this, provinceList);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {

            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Finds the row by its position in idLlayoutDiy, shows the picked option there and
                // stores it in diymap for this field.
                LinearLayout linearLayout = (LinearLayout) idLlayoutDiy.getChildAt(position);
                TextView id_tv_content = (TextView) linearLayout.findViewById(R.id.id_tv_content);
                id_tv_content.setText(item);
                id_tv_content.setTextColor(getResources().getColor(R.color.member_info_color));
                diymap.put("member_otherfield[" + diyList.get(position).getId() + "]", item);
            }
        });
        picker.show();
    }

    /**
     * des:多选框
     */

    private void checkboxSelector(final List<String> provinceList, final int position) {
        new MaterialDialog.Builder(this).items(provinceList).itemsCallbackMultiChoice(
                new Integer[]{}, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // Because alwaysCallMultiChoiceCallback is set, this runs on every tick,
                        // and returning false rejects the change. At most seven options can be
                        // checked: with seven checked, an eighth tick gives length 8 and is
                        // refused.
                        return which.length < 8;
                    }
                }).positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Joins the checked options in index order with commas, so picking indexes 0 and 2
                // of A, B, C gives "A,C". With nothing checked the result is an empty string,
                // which is still stored.
                Integer[] selectionStr = dialog.getSelectedIndices();
                String showStr = "";
                for (int i = 0; i < selectionStr.length; i++) {
                    if (i != 0) {
                        showStr = showStr + ",";
                    }
                    showStr = showStr + provinceList.get(selectionStr[i]);
                }
                LinearLayout linearLayout = (LinearLayout) idLlayoutDiy.getChildAt(position);
                TextView id_tv_content = (TextView) linearLayout.findViewById(R.id.id_tv_content);
                id_tv_content.setText(showStr);
                id_tv_content.setTextColor(getResources().getColor(R.color.member_info_color));
                //添加进入
                if (!"".equals(diymap.get("member_otherfield[" + diyList.get(position).getId() + "]"))) {
                    diymap.remove("member_otherfield[" + diyList.get(position).getId() + "]");
                }
                diymap.put("member_otherfield[" + diyList.get(position).getId() + "]", showStr);
            }
        }).neutralText("取消").onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }).alwaysCallMultiChoiceCallback().show();
    }

    /**
     * true shows the pay-password row and its divider, false hides both. initAddMember sends the
     * password box text whether or not the row is visible.
     */
    private void showPassword(boolean isNo) {
        if (isNo) {
            idLlayoutPassword.setVisibility(View.VISIBLE);
            idViewPassword.setVisibility(View.VISIBLE);
        } else {
            idLlayoutPassword.setVisibility(View.GONE);
            idViewPassword.setVisibility(View.GONE);
        }
    }


    /**
     * Callback from the staff popup; keeps commission_id in step with the shown name, as code 304
     * does.
     */
    @Override
    public void refresh(String name, String commission_id) {
        idTvSalesman.setText("" + name);
        idTvSalesman.setTextColor(getResources().getColor(R.color.member_info_color));
        this.commission_id = commission_id;
    }

    /**
     * Payment popup callback. The level's activation amount becomes the payment parameter, and the
     * popup's payment string becomes the price for every payInfo field.
     */
    @Override
    public void addMoney(String payment, String paymentType) {
        showProgressDialog("请稍等，正在添加会员");
        initAddMember("" + activate_amount, payment, paymentType);
    }

    /**
     * Referrer dialog callback. The card number is stored for recommend_card_no and only the names
     * are shown; a null argument becomes the text "null" through the concatenation.
     */
    @Override
    public void getString(String recommendCardNo, String staffNames) {
        verification_no = recommendCardNo+"";
        idEdtRecommendCard.setText(staffNames+"");
        idEdtRecommendCard.setTextColor(getResources().getColor(R.color.wjx_content_txt));
    }

    /**
     * The date option, matched by its text, tags the validity box "times" and opens the full date
     * picker. Any other item, here only the permanent option, is shown as it is and clears
     * isChangeTime, so the member is saved as always valid.
     */
    private void initTimeOrCard(List<String> provinceList) {
        SinglePicker picker = new SinglePicker<>(this, provinceList);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);
        picker.setUnSelectedTextColor(0xFF999999);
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

    @Override
    protected void onDestroy() {
        // Cancels any pending delayed checks so that no card request starts after the activity is
        // destroyed.
        handler.removeCallbacks(CardNoRun);
        handler.removeCallbacks(SpareCardNoRun);
        super.onDestroy();
    }

}
