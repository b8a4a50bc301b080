/*
 * Lets a user replace a member's card number, and optionally set a backup card number, then
 * submits the change to the server. The member model arrives serialized in the launching intent.
 * Two text watchers wait 800 ms after typing stops, then ask the server whether the entered number
 * is free, and store the answers in single_card_no and spare_card_no_flag. The title bar's save
 * action runs isRight, which checks those flags and local rules, then either sends the request at
 * once or opens a payment popup that calls back into addMoney. A code scanned on the capture
 * screen can fill the new card field once camera permission is granted.
 */
package com.quavano.android.activity.member;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.activity.CaptureActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.PopupAddMemberMoney;
import com.quavano.android.model.Event;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.popup.MemberAddMoneyPopup;

import org.greenrobot.eventbus.EventBus;

public class MemberChangeCardActivity
        extends BaseActivity implements PopupAddMemberMoney {
    /**
     * Bundle keys shared by actionStart and onCreate; both must use the same pair or the model is
     * not found.
     */
    public static final String MEMBER_CHANGE_BUNDLE = "Recharge_MEMBER_BUNDLE";
    public static final String MEMBER_CHANGE_MODEL = "Recharge_MEMBER_MODEL";
    /**
     * Request code that onRequestPermissionsResult matches to recognise the camera permission
     * answer.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tvcard_number)
    TextView idTvcardNumber;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    @BindView(R.id.id_tv_now_card)
    TextView idTvNowCard;
    @BindView(R.id.id_edt_new_card)
    EditText idEdtNewCard;
    @BindView(R.id.id_edt_new_space_card)
    EditText idEdtNewSpaceCard;
    @BindView(R.id.id_tv_now_spare_card)
    TextView idTvNowSpareCard;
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
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.id_img_code)
    ImageView idImgCode;
    private MemberHeadModel model;
    /**
     * Latest text of the new card field, read later by checkCardNo when the delayed check runs.
     */
    private String card_no = "" ; //卡号
    /**
     * Result of the last server check for card_no; it starts true, so saving is allowed when no
     * check has run.
     */
    private boolean single_card_no = true ; //卡号不相同
    private boolean spare_card_no_flag = true ; //备用卡号不相同
    private String spare_card_no = "" ; //备用卡号
    /**
     * Sent as the string flag is_sparecard_no; only the backup-card watcher switches it between
     * "0" and "1".
     */
    private String is_sparecard_no = "0" ; //是否有备用卡号

    /**
     * The only launcher shown that packs the model under the keys onCreate reads back.
     */
    public static void actionStart(Context mAc, MemberHeadModel model){
        Intent intent = new Intent(mAc, MemberChangeCardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MEMBER_CHANGE_MODEL, model);
        intent.putExtra(MEMBER_CHANGE_BUNDLE, bundle);
        mAc.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_change_card);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra(MEMBER_CHANGE_BUNDLE);
        // Expects the bundle that actionStart adds; every later step reads this model.
        model = (MemberHeadModel)bundle.getSerializable(MEMBER_CHANGE_MODEL);
        idTvNowCard.setText( model.getCard_no() );
        idTvNowSpareCard.setText( model.getSparecard_no() );
        initHeadView();
        initClick();
    }
    private void initClick(){
        idEdtNewCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // Cancelling the pending check on each edit debounces it: typing "12" and then
                // "123" within 800 ms checks only "123".
                if (CardNoRun != null){
                    handler.removeCallbacks( CardNoRun );
                }
                card_no = editable.toString() ;
                // If the text equals the current card number, no check is scheduled and
                // single_card_no keeps its previous value.
                if (!model.getCard_no().equals( "" + card_no )){
                    if (!StringUtils.isEmpty( card_no )){
                        handler.postDelayed( CardNoRun ,800 );
                    }
                }
            }
        });

        idEdtNewSpaceCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if (SpareCardNoRun != null){
                    handler.removeCallbacks( SpareCardNoRun );
                }
                spare_card_no = editable.toString() ;
                // Three cases: a new non-empty backup number schedules a check and sets the flag
                // to "1"; clearing the field sets "0" and marks it free; typing the current backup
                // number marks it free and leaves is_sparecard_no unchanged.
                if (!model.getSparecard_no().equals( "" + spare_card_no )){
                    if (!StringUtils.isEmpty( spare_card_no )){
                        handler.postDelayed( SpareCardNoRun ,800 );
                        is_sparecard_no = "1" ;
                    }else {
                        is_sparecard_no = "0" ;
                        spare_card_no_flag = true ;
                    }
                }else {
                    spare_card_no_flag = true ;
                }
            }
        });
        idImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.ImageEnlage( mAc , "1" , model.getMember_avatar() , model.getMember_sex() );
            }
        });
        idImgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner opens only after the permission check; otherwise the flow resumes in
                // onRequestPermissionsResult.
                getCameraManifest();
            }
        });
    }

    /**
     * The right-hand title action is the only path to saving the change.
     */
    private void initHeadView() {
        new TitleBuilder(mAc).setTitleText("换卡")
                .setLeftImage(R.mipmap.ic_go_back)
                .setRightText("保存")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRight();
            }
        });
        Utils.MemberHeadImg( mAc , model.getMember_avatar() , model.getMember_sex() , idImgHead );
        idTvName.setText(model.getMember_name() + " (" + model.getLevel_name() + ": " + model.getCard_no() + ")");
        // The discount is stored in tenths, so a stored 85 is shown as 8.5.
        idTvCardInfor.setText( "折扣：" + model.getDiscount()/(float)10 +
                "折   积分：" + model.getMember_points() + "   余额：" + model.getMember_price() );
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns: empty card,
     * same as the current card, card taken, backup taken, card equal to backup. The flags reflect
     * the last finished server check, so a check still pending after the 800 ms delay is not
     * awaited.
     */
    private void isRight() {
        if (StringUtils.isEmpty( idEdtNewCard.getText().toString() )){
            showToast( "卡号不能为空" );
            return;
        }
        //新卡号不能与原卡号相同
        if (idTvNowCard.getText().toString().equals( idEdtNewCard.getText().toString())){
            showToast( "新卡号不能与原卡号相同" );
            return;
        }
        if (!single_card_no){
            showToast( "卡号已存在" );
            return;
        }
        if (!spare_card_no_flag){
            showToast( "备用卡号已被存在" );
            return;
        }
        if (idEdtNewCard.getText().toString().equals( idEdtNewSpaceCard.getText().toString() )){
            showToast( "卡号与备用卡号不能相同" );
            return;
        }
        String price = model.getActivate_amount();
        // A positive activation amount needs payment first, so the popup collects it and continues
        // through addMoney; otherwise the change is sent with zero amounts and no payment type.
        if (!StringUtils.isEmpty( price ) && Float.parseFloat( price ) > 0){
            MemberAddMoneyPopup pup = new MemberAddMoneyPopup( mAc , Float.parseFloat( price ) );
            pup.setMemberMoney( this );
            pup.showPopupWindow();
        }else{
            showProgressDialog( "请稍等，正在换卡..." );
            initHttp( "0" , "0" , "" );
        }
    }
    /**
     * The same price string goes into all four payInfo amount fields, and paymentType tells the
     * server which one applies.
     */
    private void initHttp(final String payment , final String price , final String paymentType){
        HttpRequest.postUrl( Api.UPDATE_CARD_NO )
                .addParams( "other" , "CardNo" )
                .addParams( "id" , model.getId() )
                .addParams( "change_cardno" , idEdtNewCard.getText().toString() )
                .addParams( "change_sparecardno" , idEdtNewSpaceCard.getText().toString() )
                .addParams( "is_sparecard_no" , is_sparecard_no )//是否备用卡号
                .addParams( "payInfo[payment_type]" , paymentType )
                .addParams( "payInfo[cash_price]" , price ) //现金
                .addParams( "payInfo[bank_price]" , price ) //银行卡
                .addParams( "payInfo[alipay_price]" , price ) //支付宝
                .addParams( "payInfo[wechat_price]" , price ) //微信
                .addParams( "payment" , payment )
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The model and the events change only when the response passes checkCode;
                        // otherwise the screen stays open.
                        if (Utils.checkCode( mAc , response )){
                            showToast( "修改成功" );
                            model.setCard_no( idEdtNewCard.getText().toString() );
                            // An empty backup field leaves the model's old backup number in place.
                            if (!StringUtils.isEmpty(idEdtNewSpaceCard.getText().toString())){
                                model.setSparecard_no(idEdtNewSpaceCard.getText().toString()) ;
                            }
                            // Listeners elsewhere receive the success flag and, in the second
                            // event, the updated model.
                            EventBus.getDefault().post( new Event.TypeEvent( 6 , true ) );
                            EventBus.getDefault().post( new Event.OtherTypeEvent( 7 , true , model ) );
                            finish();
                        }
                        // The progress dialog is closed on both the success path and the failure
                        // path.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Exception e) {
                        showToast( "系统错误" );
                        dismissProgressDialog();
                    }
                });
    }
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity.
     */
    private Handler handler = new Handler() ;
    private Runnable CardNoRun = new Runnable() {
        @Override
        public void run() {
            checkCardNo();
        }
    };
    private Runnable SpareCardNoRun = new Runnable() {
        @Override
        public void run() {
            checkSpareCardNo();
        }
    };
    private void checkCardNo(){
        HttpRequest.postUrl( Api.CHECKED_MEMBER_CARD_NO )
                .addParams( "type" , "cardno" )
                .addParams( "value" , card_no )
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // Overwrites the flag with whether checkCode accepts the response; isRight
                        // reads it later.
                        single_card_no = Utils.checkCode( mAc , response );
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }
    private void checkSpareCardNo(){
        HttpRequest.postUrl( Api.CHECKED_MEMBER_CARD_NO )
                .addParams( "type" , "sparecardno" )
                .addParams( "value" , spare_card_no )
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        spare_card_no_flag = Utils.checkCode( mAc , response );
                    }

                    @Override
                    public void onError(Exception e) {
                        // On a network error only the stored backup text is cleared;
                        // spare_card_no_flag keeps its previous value.
                        spare_card_no = "" ;
                    }
                });
    }
    @Override
    protected void onDestroy() {
        // Drops any pending delayed check so no request starts after the activity is destroyed.
        handler.removeCallbacksAndMessages( null );
        super.onDestroy();
    }

    @Override
    public void addMoney(String addPrice , String paymentType) {
        showProgressDialog( "请稍等，正在换卡..." );
        initHttp( model.getActivate_amount() , addPrice , paymentType );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 444 must match the one getCamera passes to startActivityForResult.
        if (resultCode == RESULT_OK && data != null && requestCode == 444) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String resultString = bundle.getString("result");
            // A scanned code equal to the current card is rejected; any other value fills the
            // field, which triggers its text watcher and the availability check.
            if (model.getCard_no().equals( resultString )){
                showToast( "新卡号与原卡号不能相同" );
            }else{
                idEdtNewCard.setText( resultString );
            }
        }
    }

    /*
     * 判断权限
     * */
    private void getCameraManifest() {
        //判断是否开启摄像头权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            getCamera();
        }
    }
    /*
     * 跳转扫码界面
     * */
    private void getCamera() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 444);
    }

    /*
     * 摄像头权限申请结果
     * */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA:
                // An empty result array counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getCamera();
                } else {
                    showToast("权限未开启");
                }
                return;
        }
        // Only request codes other than the camera one reach the superclass, because the camera
        // case returns first.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
