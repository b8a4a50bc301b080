/*
 * Collects payment for a member recharge order and submits it to the server. onCreate reads the
 * price, selected-goods string, original total and member from the intent, sets up the views and
 * starts two push-setting requests. Every discount change (activity, coupon, points) goes back
 * through getPayment and getPoint, and the server's answer rewrites the payable fields. The
 * confirm button runs isRight, which opens a confirmation dialog or the QR scanner depending on
 * payment_type. Dialog results come back through passPay or payMoney and create the order in
 * initOrder, and scan results come back through onActivityResult to initOrder2; both read the
 * shared discount fields and the amounts shown in the payable views.
 */
package com.quavano.android.activity.operation.recharge;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.PreferencesUtils;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.CaptureActivity;
import com.quavano.android.activity.operation.JiciReceivableSuccessActivity;
import com.quavano.android.activity.operation.ReceivablesSuccessActivity;
import com.quavano.android.activity.operation.consumption.entity.WxChatSmsEntity;
import com.quavano.android.activity.operation.consumption.entity.WxUrlEntity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.DialogMemberPayInterface;
import com.quavano.android.interfaces.DialogPayInterface;
import com.quavano.android.interfaces.PopupCouponSelector;
import com.quavano.android.interfaces.PopupDiscountSelector;
import com.quavano.android.interfaces.PopupEmployeeInterfaces;
import com.quavano.android.interfaces.PopupIntegralMortgage;
import com.quavano.android.interfaces.UrlDialogInterface;
import com.quavano.android.model.CodeMsgBean;
import com.quavano.android.model.Event;
import com.quavano.android.model.PayTypeModel;
import com.quavano.android.model.SendModel;
import com.quavano.android.model.jici.JiciValidityModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.operation.CreateSelectedGoodsModel;
import com.quavano.android.model.operation.ReceivablesCreatOrderModel;
import com.quavano.android.model.order.IntegralMortgageModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.PayErrorDialog;
import com.quavano.android.view.dialog.UrlDialog;
import com.quavano.android.view.dialog.member.MemberPassDialog;
import com.quavano.android.view.dialog.operation.DialogPayMoney;
import com.quavano.android.view.dialog.operation.OperationPayCashDialog;
import com.quavano.android.view.dialog.operation.OperationPayDialog;
import com.quavano.android.view.popup.IntegralMortgagePopup;
import com.quavano.android.view.popup.MemberCouponPopup;
import com.quavano.android.view.popup.PreferentialActivitiesPopup;
import com.quavano.android.view.popup.ShopEmployeePopup2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值收款页面
 */

public class RechargeReceivablesActivity extends BaseActivity implements PopupDiscountSelector, PopupIntegralMortgage, DialogPayInterface, DialogMemberPayInterface, PopupCouponSelector, PopupEmployeeInterfaces {

    /**
     * Intent extra keys shared by actionStart and onCreate; the member model travels inside a
     * nested Bundle stored under JICI_RECHARGE_RECEIVABLE_BUNDLE.
     */
    public static final String RECEIVABLES_PRICE = "RECEIVABLES_PRICE";
    public static final String SELECTED_GOOD_STR = "SELECTED_GOOD_STR";
    public static final String JICI_RECHARGE_RECEIVABLE_BUNDLE = "JICI_RECHARGE_RECEIVABLE_BUNDLE";
    public static final String JICI_RECHARGE_RECEIVABLE_MODEL = "JICI_RECHARGE_RECEIVABLE_MODEL";
    public static final String JICI_RECHARGE_ALL_PRICE = "JICI_RECHARGE_ALL_PRICE";
    /**
     * Request code checked in onActivityResult; its result carries the chosen commission staff's
     * name and id as PERCENTAGES_STAFF_NAME and PERCENTAGES_STAFF_ID.
     */
    public static final int RECEIVABLES_TICHENG = 502;


    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tvcard_number)
    TextView idTvcardNumber;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    @BindView(R.id.id_tv_integral_info)
    TextView idTvIntegralInfo;
    @BindView(R.id.id_tv_activity_info)
    TextView idTvActivityInfo;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.id_tv_fit_price)
    TextView idTvFitPrice;
    @BindView(R.id.id_tv_member_price)
    TextView idTvMemberPrice;
    @BindView(R.id.id_activity_left)
    TextView idActivityLeft;
    @BindView(R.id.id_llayout_activity)
    LinearLayout idLlayoutActivity;
    @BindView(R.id.content_view)
    ScrollView contentView;
    @BindView(R.id.id_rl_commission_people)
    LinearLayout idRlCommissionPeople;
    @BindView(R.id.id_tv_commission_name)
    TextView idTvCommissionName;
    @BindView(R.id.id_tv_actual)
    TextView idTvActual;
    @BindView(R.id.id_tv_actual_money)
    TextView idTvActualMoney;
    @BindView(R.id.id_tv_remarks)
    EditText idTvRemarks;
    @BindView(R.id.id_tv_confirm)
    TextView idTvConfirm;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.id_tv_coupon_left)
    TextView idTvCouponLeft;
    @BindView(R.id.id_tv_coupon_right)
    TextView idTvCouponRight;
    @BindView(R.id.id_llayout_coupon)
    LinearLayout idLlayoutCoupon;
    @BindView(R.id.id_tv_integer_left)
    TextView idTvIntegerLeft;
    @BindView(R.id.id_tv_get_integral)
    TextView idTvGetIntegral;
    @BindView(R.id.id_llayout_get_integer)
    LinearLayout idLlayoutGetInteger;
    @BindView(R.id.id_view_integral)
    View idViewIntegral;
    @BindView(R.id.id_llayout_integer)
    LinearLayout idLlayoutInteger;
    @BindView(R.id.id_tv_now_money)
    TextView idTvNowMoney;
    @BindView(R.id.id_rb_yue)
    RadioButton idRbYue;
    @BindView(R.id.id_img_now_money)
    ImageView idImgNowMoney;
    @BindView(R.id.id_rb_cash)
    RadioButton idRbCash;
    @BindView(R.id.id_edt_pey_money)
    TextView idEdtPeyMoney;
    @BindView(R.id.id_llayout_cash)
    LinearLayout idLlayoutCash;
    @BindView(R.id.id_rb_bank)
    RadioButton idRbBank;
    @BindView(R.id.id_rb_wx)
    RadioButton idRbWx;
    @BindView(R.id.id_rb_zfb)
    RadioButton idRbZfb;
    @BindView(R.id.id_rdg)
    RadioGroup idRdg;
    @BindView(R.id.id_check_sms)
    CheckBox idCheckSms;
    @BindView(R.id.id_check_vx)
    CheckBox idCheckVx;
    @BindView(R.id.id_check_print)
    CheckBox idCheckPrint;
    @BindView(R.id.id_check_next)
    CheckBox idCheckNext;
    @BindView(R.id.id_tv_tuisong)
    TextView idTvTuisong;
    @BindView(R.id.id_show_view)
    View idShowView;


    private Gson gson = new Gson();
    /**
     * Discount activity id sent to getPayment, getPoint and the order request; it stays "0" until
     * the activity popup calls updateInfo.
     */
    private String discountId = "0";
    /**
     * Commission staff id sent as SelectedEmployeeStr; empty until refresh or the
     * RECEIVABLES_TICHENG result sets it.
     */
    private String commission_id = "";

    /**
     * One of balance, cash, bank, wechat or alipay. initOtherView sets the default and the radio
     * listener updates it; isRight and getPayMoney branch on it.
     */
    private String payment_type = "balance";

    /**
     * Receivable amount from the intent, normalized by Utils.ManageMoney in initView; it is sent
     * to the order as z_goods_discount_price and passed to the activity and coupon popups.
     */
    private String price;
    private String SelectedGoodsStr = "";
    /**
     * Member deserialized from the intent bundle; it supplies the id and the is_stored, is_points
     * and is_password flags used throughout.
     */
    private MemberHeadModel model;
    /**
     * Together with the four fields below it, filled by getPayMoney right before an order is
     * built, so only the chosen payment type carries a non-zero amount.
     */
    private String balance_price = "0";//余额支付
    private String cash_price = "0";//现金
    private String bank_price = "0";//银行卡
    private String wechat_price = "0";//微信支付
    private String alipay_price = "0";//支付宝支付
    /**
     * Selected coupon number; "0" means no coupon. selCoupon sets it, and selCoupon also resets it
     * when the coupon cannot be used.
     */
    private String coupon_no = "0";
    /**
     * Last successful points-calculation response. It is null until getPoint first succeeds, and
     * in that case the order sends an empty points_replace_before_payment.
     */
    private IntegralMortgageModel integralMortgageModel;
    /**
     * Points the member chose to redeem, supplied by the points popup through updateInfo and sent
     * to getPoint.
     */
    private String points_replace_points = "0";
    /**
     * Original total, shown with a strike-through next to the receivable price.
     */
    private String allprice = "";
    /**
     * Server flag for whether WeChat push is set up. It starts at "0", so until startLoadWx
     * answers, checking the WeChat box is treated as not enabled and shows the setup dialog.
     */
    private String wxchat_message = "0";
    /**
     * Setup link shown in UrlDialog; it stays null if startLoadWxURl fails or has not answered
     * yet.
     */
    private String wxchat_message_url;
    /**
     * Set just before initGetTuisong checks the WeChat box from code, so the box's listener skips
     * that one call and neither shows the dialog nor saves the status.
     */
    private boolean isNoFirstDialog = false;
    /**
     * Count-card goods held by BaseApplication; initOrder turns each entry into a ValidityList
     * entry.
     */
    private ArrayList<CreateSelectedGoodsModel.DataBean.GoodsListBean> jiciGoodsList;

    /**
     * Starts this screen. The member model is put into a nested Bundle as a Serializable, which
     * onCreate reads back with getBundleExtra, so this is the entry point the screen expects.
     */
    public static void actionStart(Context context, String receivables_price, String SelectedGoodsStr, MemberHeadModel memberHeadModel, String allprice) {
        Intent intent = new Intent(context, RechargeReceivablesActivity.class);
        intent.putExtra(RECEIVABLES_PRICE, receivables_price);
        intent.putExtra(SELECTED_GOOD_STR, SelectedGoodsStr);
        intent.putExtra(JICI_RECHARGE_ALL_PRICE, allprice);
        Bundle bundle = new Bundle();
        bundle.putSerializable(JICI_RECHARGE_RECEIVABLE_MODEL, memberHeadModel);
        intent.putExtra(JICI_RECHARGE_RECEIVABLE_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound by ButterKnife before initShishou and the other init methods touch
        // them.
        setContentView(R.layout.activity_recharge_receivables);
        ButterKnife.bind(this);
        initShishou();
        // Restores the print choice that the print checkbox listener saves. It is set before
        // initClick attaches that listener, so restoring it does not write the preference back.
        boolean boolean1 = PreferencesUtils.getBoolean(mAc, "RECHARGE_DAYING", false);
        idCheckPrint.setChecked(boolean1);
        allprice = getIntent().getStringExtra(JICI_RECHARGE_ALL_PRICE);
        price = getIntent().getStringExtra(RECEIVABLES_PRICE);
        SelectedGoodsStr = getIntent().getStringExtra(SELECTED_GOOD_STR);
        Bundle bundleExtra = getIntent().getBundleExtra(JICI_RECHARGE_RECEIVABLE_BUNDLE);
        // getBundleExtra is dereferenced directly, so the intent must carry the bundle that
        // actionStart builds.
        model = (MemberHeadModel) bundleExtra.getSerializable(JICI_RECHARGE_RECEIVABLE_MODEL);

        new TitleBuilder(mAc).setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setTitleText("收款");

        // Snapshot of the count-card goods list taken once at creation; initOrder reads this
        // field, not the application copy.
        jiciGoodsList = BaseApplication.getJiciGoodsList();
        idTvRemarks.clearFocus();
        contentView.scrollTo(0, 0);

        // Order matters: initOtherView selects the default radio button before initClick attaches
        // the group listener, so that initial selection does not fire the payment listener.
        // initView then starts the first points calculation with the normalized price.
        initMemberHeader();
        initOtherView();
        initClick();
        initView();

        // Both requests run in parallel. Only startLoadWx chains into initGetTuisong, so the
        // send-status pre-check always sees the push flag that startLoadWx loaded or kept at "0".
        startLoadWx();
        startLoadWxURl();

        Log.d("zxh", "wx推送---44444444");
    }

    /**
     * Opens the shared progress dialog. On the success path it is closed by initGetTuisong's
     * callbacks rather than here, and on error it is closed directly before initGetTuisong still
     * runs.
     */
    private void startLoadWx() {

        showProgressDialog();
        HttpRequest.postUrl(Api.PROMPT_WX).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {

                    WxChatSmsEntity fromJson = gson.fromJson(response, WxChatSmsEntity.class);
                    if (fromJson != null) {
                        // Any value other than "0" later counts as push enabled in initGetTuisong
                        // and in the WeChat checkbox listener.
                        String wechat_message_open = fromJson.getData().getInfo().getWechat_message_open();
                        wxchat_message = wechat_message_open;
                        Log.d("zxh", "wx推送是否开启:" + wxchat_message);
                    }
                }
                // Send status is loaded only after the push flag response arrives, because
                // initGetTuisong reads wxchat_message to decide whether the push box may be
                // pre-checked.
                initGetTuisong();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Log.d("zxh", "wx推送---error:" + e.getMessage());
                initGetTuisong();
            }
        });
    }

    /**
     * Builds the WeChat setup link from the first sendUrl entry. Any parsing failure, such as a
     * missing data object or an empty list, is swallowed and leaves wxchat_message_url unchanged.
     */
    private void startLoadWxURl() {
        HttpRequest.postUrl(Api.PROMPT_WX_URL).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    WxUrlEntity fromJson = gson.fromJson(response, WxUrlEntity.class);
                    String sendUrl = fromJson.getData().getSendUrl().get(0);
                    // Example: a sendUrl of "/index.php/Index/Wx" becomes BASE_URL_NO_END +
                    // "/index.php/Index/Wx?token=" + token, and the replace on the next line turns
                    // it into ".../index.php/App/Wx?token=...".
                    String URL = (Api.BASE_URL_NO_END + sendUrl + "?token=" + BaseApplication.getToken());
                    String url = URL.replace("index.php/Index", "index.php/App");
                    wxchat_message_url = url;
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Exception e) {
                // Closes the shared progress dialog, which startLoadWx opened.
                dismissProgressDialog();
                Log.d("zxh", "wx推送url---error:" + e.getMessage());
            }
        });
    }

    /**
     * 判断是否是可修改的应付,实收页面
     */
    private void initShishou() {
        // The payable amount can be edited only when the user is a super user or the shop's
        // is_edit_payment is "1". Otherwise the payable text stops taking clicks and its edit
        // arrow is hidden, so the DialogPayMoney branch for it cannot open.
        if (!BaseApplication.getAppRuleModel().isIs_super() && !BaseApplication.getPayModel().getData().getInfo().getIs_edit_payment().equals("1")) {
            idTvNowMoney.setClickable(false);
            idImgNowMoney.setVisibility(View.GONE);
        } else {
            idTvNowMoney.setClickable(true);
            idImgNowMoney.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the saved send options for the recharge screen. It only checks boxes; it never
     * unchecks them. Both callbacks close the progress dialog that startLoadWx opened.
     */
    private void initGetTuisong() {
        HttpRequest.postUrl(Api.GET_SEND_STATUS).addParams("send_view", "Recharge").execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                if (Utils.checkCode(mAc, response)) {
                    SendModel fromJson = gson.fromJson(response, SendModel.class);
                    if (fromJson != null) {
                        // setChecked(true) fires the SMS listener attached in initClick, which
                        // saves the SMS status as true again.
                        if ("1".equals(fromJson.getData().getInfo().getSend_sms_status())) {
                            idCheckSms.setChecked(true);
                        }
                        if ("1".equals(fromJson.getData().getInfo().getSend_wechat_status())) {
                            // The WeChat box is pre-checked only when the server saved it as on
                            // and the push flag from startLoadWx is not "0".
                            if (!(wxchat_message.equals("0"))) {
                                isNoFirstDialog = true;
                                idCheckVx.setChecked(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
            }
        });
    }


    /**
     * Payment options come from the shop-wide PayTypeModel: bank, WeChat and Alipay radio buttons
     * are shown only when their flag is exactly "1".
     */
    private void initOtherView() {
        PayTypeModel payModel = BaseApplication.getPayModel();
        if (payModel != null) {

            if ("1".equals(payModel.getData().getInfo().getIs_bank_pay())) {
                idRbBank.setVisibility(View.VISIBLE);
            } else {
                idRbBank.setVisibility(View.GONE);
            }
            if ("1".equals(payModel.getData().getInfo().getIs_wechat_pay())) {
                idRbWx.setVisibility(View.VISIBLE);
            } else {
                idRbWx.setVisibility(View.GONE);
            }
            if ("1".equals(payModel.getData().getInfo().getIs_alipay())) {
                idRbZfb.setVisibility(View.VISIBLE);
            } else {
                idRbZfb.setVisibility(View.GONE);
            }
        }
        // Balance payment is offered and preselected when the shop allows member balance payment
        // or the member has stored value; otherwise cash becomes the default.
        if ("1".equals(payModel.getData().getInfo().getIs_member_balance_pay()) || "1".equals(model.getIs_stored())) {
            idRbYue.setVisibility(View.VISIBLE);
            idRbYue.setChecked(true);
            payment_type = "balance";
        } else {
            idRbYue.setVisibility(View.GONE);
            idRbCash.setChecked(true);
            payment_type = "cash";
        }
    }

    private void initView() {
        // Normalizes the receivable once here, so every later use of price sees the ManageMoney
        // form.
        price = Utils.ManageMoney(price);
        idTvFitPrice.setText("￥" + price);

        // is_input "0" lets the server's payment overwrite the payable, actual and tendered fields
        // when the response arrives.
        getPoint(price, "0");
        idTvMemberPrice.setText("￥" + allprice);
        idTvMemberPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // setCompoundDrawables draws each drawable at its own bounds, so each needs setBounds. A
        // separate instance per checkbox keeps each box's checked state shown on its own.
        Drawable drawable = getResources().getDrawable(R.drawable.selector_checkbox_style);
        drawable.setBounds(0, 0, 40, 40);//第一0是距左右边距离，第二0是距上下边距离，第三40长度,第四宽度
        Drawable drawable1 = getResources().getDrawable(R.drawable.selector_checkbox_style);
        drawable1.setBounds(0, 0, 40, 40);
        Drawable drawable2 = getResources().getDrawable(R.drawable.selector_checkbox_style);
        drawable2.setBounds(0, 0, 40, 40);
        Drawable drawable3 = getResources().getDrawable(R.drawable.selector_checkbox_style);
        drawable3.setBounds(0, 0, 40, 40);
        idCheckSms.setCompoundDrawables(drawable, null, null, null);
        idCheckVx.setCompoundDrawables(drawable1, null, null, null);
        idCheckPrint.setCompoundDrawables(drawable2, null, null, null);
        idCheckNext.setCompoundDrawables(drawable3, null, null, null);
    }

    private void initClick() {
        // Maps the checked radio id to payment_type. Only cash shows the tendered-amount row;
        // every other type hides it.
        idRdg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.id_rb_yue:
                        payment_type = "balance";
                        idLlayoutCash.setVisibility(View.GONE);
                        break;
                    case R.id.id_rb_cash:
                        payment_type = "cash";
                        idLlayoutCash.setVisibility(View.VISIBLE);
                        // Switching to cash copies the current payable into the tendered field, so
                        // an untouched cash payment tenders the exact amount.
                        idEdtPeyMoney.setText("" + idTvNowMoney.getText().toString());

                        break;
                    case R.id.id_rb_bank:
                        payment_type = "bank";
                        idLlayoutCash.setVisibility(View.GONE);
                        break;
                    case R.id.id_rb_wx:
                        payment_type = "wechat";
                        idLlayoutCash.setVisibility(View.GONE);

                        break;
                    case R.id.id_rb_zfb:
                        payment_type = "alipay";
                        idLlayoutCash.setVisibility(View.GONE);

                        break;
                }
            }
        });

        idCheckPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Saves the print choice immediately so onCreate can restore it next time.
                PreferencesUtils.putBoolean(mAc, "RECHARGE_DAYING", b);
            }
        });

        idCheckSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Saves each SMS toggle to the server for the recharge screen.
                Utils.saveSendStatus("Recharge", "send_sms", b, idCheckSms);
            }
        });

        idCheckVx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Consumes the one skip that initGetTuisong arms before checking the box from
                // code.
                if (isNoFirstDialog) {
                    isNoFirstDialog = false;
                    return;
                }
                // When push is not set up, a user check is undone at once. setChecked(false)
                // re-enters this listener with b false, and that call does nothing more. The outer
                // call then shows the setup dialog with wxchat_message_url, and cancelling it
                // saves send_wechat as false.
                if (wxchat_message.equals("0")) {
                    idCheckVx.setChecked(false);

                    if (b) {
                        UrlDialog dialog = new UrlDialog(mAc, new UrlDialogInterface() {
                            @Override
                            public void CancelClick() {

                                Utils.saveSendStatus("Recharge", "send_wechat", false, idCheckVx);
                            }
                        }, wxchat_message_url);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                } else {
                    // Push is set up, so the toggle is saved as it is.
                    Utils.saveSendStatus("Recharge", "send_wechat", b, idCheckVx);
                }
            }
        });

        Utils.initConsumeAgainBox(mAc, idCheckNext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled scan or staff pick changes nothing.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // Request code 101 comes from getCamera. The scanner returns the payment code
                // under "result", and it goes straight to initOrder2 as the auth code; a missing
                // extras bundle returns without paying.
                case 101:
                    Bundle bundle2 = data.getExtras();
                    if (bundle2 == null) {
                        return;
                    }
                    String result = bundle2.getString("result");
                    showProgressDialog("请稍等，正在支付中！");
                    initOrder2(result);
                    break;
                case RECEIVABLES_TICHENG:
                    String PERCENTAGES_STAFF_NAME = data.getStringExtra("PERCENTAGES_STAFF_NAME");
                    commission_id = data.getStringExtra("PERCENTAGES_STAFF_ID");
                    idTvCommissionName.setText("" + PERCENTAGES_STAFF_NAME);

                    break;

            }
        }
    }

    private void initMemberHeader() {
        //初始化个人信息
        Utils.MemberHeadImg(mAc, model.getMember_avatar(),
                model.getMember_sex(), idImgHead);
        // Shows the member's name, level and card number, for example "Name (Gold: 123)".
        idTvName.setText(model.getMember_name() + " (" + model.getLevel_name() + ": " + model.getCard_no() + ")");
        // The discount is divided by 10 for display, so a discount of 85 shows as 8.5.
        idTvCardInfor.setText("折扣：" + (model.getDiscount() / 10f) + "折   积分：" + model.getMember_points() + "   余额：" + model.getMember_price());

    }

    @OnClick({R.id.id_edt_pey_money, R.id.id_llayout_activity, R.id.id_llayout_coupon, R.id.id_llayout_integer, R.id.id_tv_now_money, R.id.id_rl_commission_people, R.id.id_tv_tuisong, R.id.id_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_edt_pey_money:
                // Dialog for the cash tendered amount. The confirmed value is normalized by
                // ManageMoney and written only to the tendered field; the payable stays unchanged.
                // The dialog closes only on confirm.
                DialogPayMoney dialogPayMoney = new DialogPayMoney(mAc, R.style.dialog, new DialogPayMoney.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirmOrCancel, String data) {
                        if (confirmOrCancel) {
                            if (!StringUtils.isEmpty(idTvNowMoney.getText().toString())) {
                                if (!StringUtils.isEmpty("" + data)) {
                                    idEdtPeyMoney.setText(Utils.ManageMoney(data));
                                }
                            }
                            dialog.dismiss();
                        }
                    }
                }, "");
                dialogPayMoney.show();
                break;
            case R.id.id_llayout_activity:
                // The chosen activity comes back through updateInfo(activityInfo, name,
                // discountId), which recalculates through getPayment.
                PreferentialActivitiesPopup preferentialActivitiesPopup = new PreferentialActivitiesPopup(mAc, model != null ? model.getId() : "0", price);
                preferentialActivitiesPopup.setPopupDiscountSelector(this);
                preferentialActivitiesPopup.showPopupWindow();
                break;
            case R.id.id_llayout_coupon:
                // Passes the current discount id, price and redeemed points so the popup can judge
                // the coupon against them; its result comes back through selCoupon.
                MemberCouponPopup memberCouponPopup = new MemberCouponPopup(mAc, model != null ? model.getId() : "0", SelectedGoodsStr, discountId, price, points_replace_points, "0", true);
                memberCouponPopup.setPopupDiscountSelector(this);
                memberCouponPopup.showPopupWindow();
                break;

            case R.id.id_llayout_integer:
                // Points redemption is offered only when the member's is_points is "1". The popup
                // answers through updateInfo(points, info, numOrInfo).
                if ("1".equals(model.getIs_points())) {
                    IntegralMortgagePopup int_popup = new IntegralMortgagePopup(mAc, model);
                    int_popup.setPopupInterfaces(this);
                    int_popup.showPopupWindow();
                } else {
                    showToast("还未开启积分规则!");
                }
                break;

            case R.id.id_tv_confirm:
                isRight();
                break;

            case R.id.id_tv_now_money:
                // A manual payable edit writes the same normalized value to the payable, actual
                // and tendered fields, then calls getPoint with is_input "1" so the response
                // refreshes only the points labels and keeps the typed amount.
                DialogPayMoney dialogPayMoney1 = new DialogPayMoney(mAc, R.style.dialog, new DialogPayMoney.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirmOrCancel, String data) {
                        if (confirmOrCancel) {
                            idTvNowMoney.setText(Utils.ManageMoney(data));
                            idTvActualMoney.setText(Utils.ManageMoney(data));
                            idEdtPeyMoney.setText(Utils.ManageMoney(data));
                            getPoint(data, "1");
                            dialog.dismiss();
                        }
                    }
                }, "" + idTvNowMoney.getText().toString());
                dialogPayMoney1.show();
                break;

            case R.id.id_rl_commission_people:
                // The staff popup gets the current selection and payable amount; the pick comes
                // back through refresh.
                ShopEmployeePopup2 shopEmployeePopup2 = new ShopEmployeePopup2(mAc, commission_id, Api.PERCENTAGES_RECHARGE, Api.SELECTSTR_FOR_RECHARGE, idTvNowMoney.getText().toString());
                shopEmployeePopup2.setInterface(this);
                shopEmployeePopup2.showPopupWindow();
                break;

        }
    }

    /**
     * Routes the confirm button by payment type. Balance uses the password dialog when the member
     * has is_password "1" and a pay password, otherwise the plain confirmation dialog. Cash uses
     * the cash dialog. WeChat and Alipay use the confirmation dialog when their scan type is
     * "MtoS" and the camera scanner otherwise. Bank uses the confirmation dialog. The dialogs
     * finish through passPay or payMoney.
     */
    private void isRight() {
        if (payment_type.equals("balance")) {
            if ("1".equals(model.getIs_password()) && !Utils.isEmpty(model.getPay_password())) {
                MemberPassDialog dialog = new MemberPassDialog(mAc, this);
                dialog.show();
            } else {
                final OperationPayDialog operationPayDialog = new OperationPayDialog(mAc, "￥ " + idTvNowMoney.getText().toString(), this, payment_type);
                operationPayDialog.show();
            }
        } else if (payment_type.equals("cash")) {
            // The tendered field still showing its placeholder text counts as no amount entered,
            // so no dialog opens.
            if ("输入金额".equals(idEdtPeyMoney.getText().toString())) {
                showToast("未填写收款金额");
                return;
            }
            OperationPayCashDialog operationPayCashDialog = new OperationPayCashDialog(mAc, idTvNowMoney.getText().toString(), idEdtPeyMoney.getText().toString(), this);
            operationPayCashDialog.show();
        } else {
            PayTypeModel.DataBean.InfoBean info = BaseApplication.payModel.getData().getInfo();
            if (payment_type.equals("wechat")) {
                if ("MtoS".equals(info.getWechat_scan_pay_type())) {
                    final OperationPayDialog operationPayDialog = new OperationPayDialog(mAc, "￥ " + idTvNowMoney.getText().toString(), this, payment_type);
                    operationPayDialog.show();
                } else {
                    initPermission();
                }
            } else if (payment_type.equals("alipay")) {
                if ("MtoS".equals(info.getAlipay_scan_pay_type())) {
                    final OperationPayDialog operationPayDialog = new OperationPayDialog(mAc, "￥ " + idTvNowMoney.getText().toString(), this, payment_type);
                    operationPayDialog.show();
                } else {
                    initPermission();
                }
            } else {
                final OperationPayDialog operationPayDialog = new OperationPayDialog(mAc, "￥ " + idTvNowMoney.getText().toString(), this, payment_type);
                operationPayDialog.show();
            }
        }
    }

    /**
     * Opens the scanner with request code 101; onActivityResult picks up its result.
     */
    private void getCamera() {
        Intent intent = new Intent(mAc, CaptureActivity.class);
        startActivityForResult(intent, 101);
    }

    /**
     * Permissions needed before scanning; mPermissionlist is rebuilt from them on each
     * initPermission call.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA};
    private final int mRequestCode = 100;//权限请求码
    List<String> mPermissionlist = new ArrayList<>();

    /**
     * Collects the permissions not yet granted. If any are missing it requests the whole array
     * with mRequestCode and scanning waits for onRequestPermissionsResult; otherwise it opens the
     * scanner at once.
     */
    private void initPermission() {
        mPermissionlist.clear();//清空没有通过的权限

        //逐个判断你要（在manifest中）的权限是否已经通过了
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionlist.add(permissions[i]);//添加还未授予的权限
            }
        }

        //申请权限
        if (mPermissionlist.size() > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            getCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores other request codes and empty results, which the system returns when the request
        // is interrupted.
        if (mRequestCode == requestCode && grantResults.length > 0) {
            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int i = 0; i < grantResults.length; i++) {
                // -1 is PackageManager.PERMISSION_DENIED; a single denial blocks scanning and
                // shows a toast.
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                }
            }
            if (hasPermissionDismiss) {//如果有没有被允许的权限
                showToast("相机权限未通过");
            } else {
                getCamera();
            }
        }
    }

    /**
     * Discount-activity callback: it updates the labels, stores the id that getPayment and the
     * order will send, and recalculates.
     */
    @Override
    public void updateInfo(String activityInfo, String name, String discountId) {
        idActivityLeft.setText("优惠活动" + activityInfo);
        idTvActivityInfo.setText("" + name);
        this.discountId = discountId;
        getPayment();
    }

    /**
     * Recalculates the order with the current goods, coupon, discount and member. The returned
     * payment then goes to getPoint with is_input "0", so a discount or coupon change replaces any
     * manually edited payable. Errors are ignored and the fields keep their last values.
     */
    private void getPayment() {
        HttpRequest.postUrl(Api.CREATE_SELECTED_JICI_RECHARGE).addParams("SelectedGoodsStr", SelectedGoodsStr).addParams("coupon_num", coupon_no).addParams("discount_id", discountId).addParams("member_id", model != null ? model.getId() : "0").execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {
                    CreateSelectedGoodsModel createSelectedGoodsModel = gson.fromJson(response, CreateSelectedGoodsModel.class);
                    CreateSelectedGoodsModel.DataBean.OrderInfoBean orderInfo = createSelectedGoodsModel.getData().getOrderInfo();

                    // The coupon check runs only when a coupon title is shown; a coupon price of
                    // "0" from the server shows a toast instead of a coupon amount.
                    if (!StringUtils.isEmpty(idTvCouponRight.getText().toString())) {
                        if ("0".equals(orderInfo.getCoupon_price())) {
                            showToast("优惠卷不存在");
                        } else {
                            idTvCouponLeft.setText("优惠券 " + orderInfo.getCoupon_price());
                        }
                    }
                    getPoint(orderInfo.getPayment(), "0");
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 获取积分那一块的参数
     */
    private void getPoint(String price, String is_input) {
        // Posts the same amount as both points_replace_before_payment and payment, along with the
        // current discount and redeemed points. On success it shows the points deduction only when
        // it is greater than zero, writes the server payment into the payable, actual and tendered
        // fields only for is_input "0", and always shows the points earned. Errors are ignored.
        HttpRequest.postUrl(Api.RECHARGE_GET_POINT)
                .addParams("points_replace_before_payment", price)
                .addParams("payment", price)
                .addParams("is_input", is_input)
                .addParams("member_id", model != null ? model.getId() : "0")
                .addParams("discount_id", discountId)
                .addParams("points_replace_points", points_replace_points)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            integralMortgageModel = gson.fromJson(response, IntegralMortgageModel.class);
                            if (Float.parseFloat(integralMortgageModel.getData().getPoints_replace_price()) > 0) {
                                idTvIntegerLeft.setText("积分抵扣 -" + integralMortgageModel.getData().getPoints_replace_price());
                            } else {
                                idTvIntegerLeft.setText("积分抵扣");
                            }

                            if ("0".equals(is_input)) {
                                idTvNowMoney.setText(Utils.ManageMoney(integralMortgageModel.getData().getPayment()));
                                idTvActualMoney.setText(Utils.ManageMoney(integralMortgageModel.getData().getPayment()));
                                idEdtPeyMoney.setText(Utils.ManageMoney(integralMortgageModel.getData().getPayment()));
                            }

                            idTvGetIntegral.setText("" + integralMortgageModel.getData().getPoints());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    @Override
    public void updateInfo(String points_replace_points, String info, boolean numOrInfo) {
        // Stores the redeemed points. The label gets the number only when numOrInfo is true and is
        // cleared otherwise, and initOrder sends the label text, so a cleared label sends an empty
        // points_replace_points.
        this.points_replace_points = points_replace_points;
        if (numOrInfo) {
            idTvIntegralInfo.setText(points_replace_points);
        } else {
            idTvIntegralInfo.setText("");
        }
        getPayment();
    }

    /**
     * 创建订单的方法
     *
     * @param memberPass
     */
    private void initOrder(String memberPass) {
        // Fills the per-type amounts first so the payInfo values match the current payment type
        // and fields. The EventBus post of TypeEvent(8, true) goes out before the request,
        // whatever the request's outcome.
        getPayMoney();
        EventBus.getDefault().post(new Event.TypeEvent(8, true));
        // Password-dialog and confirm-dialog orders go here. balance_password carries the member's
        // password from passPay, or an empty string from payMoney.
        PostProcess process = HttpRequest.postUrl(Api.CREATE_RECHARGE_JICI_ORDER)
                .addParams("payInfo[payment_type]", payment_type)
                .addParams("orderInfo[OrderInfo][SelectedGoodsStr]", SelectedGoodsStr)
                .addParams("orderInfo[discount_id]", discountId)
                .addParams("orderInfo[coupon_num]", coupon_no)
                .addParams("payment", idTvNowMoney.getText().toString())
                .addParams("orderInfo[OrderInfo][z_goods_discount_price]", price)
                .addParams("points_replace_before_payment", integralMortgageModel != null ? integralMortgageModel.getData().getPoints_replace_before_payment() : "")
                .addParams("remark", idTvRemarks.getText().toString())
                .addParams("member_id", model.getId())
                .addParams("points_replace_points", idTvIntegralInfo.getText().toString())
                .addParams("SelectedEmployeeStr", commission_id)
                .addParams("balance_password", memberPass)
                .addParams("payInfo[balance_price]", balance_price)
                .addParams("payInfo[cash_price]", cash_price)
                .addParams("payInfo[bank_price]", bank_price)
                .addParams("payInfo[wechat_price]", wechat_price)
                .addParams("payInfo[alipay_price]", alipay_price);
        if (idCheckNext.isChecked()) {
            process.addParams("sendConsumeInfo['ConsumeAgain']", "ConsumeAgain");
            process.addParams("sendConsumeInfo['consume_again_time']", idCheckNext.getText().toString());
        }

        // Adds one ValidityList entry per count-card item, indexed by list position. Items without
        // a validity model are sent as permanent with only goods_id and goods_type; the rest carry
        // their type, days and start and end times.
        if (jiciGoodsList != null) {
            for (int i = 0; i < jiciGoodsList.size(); i++) {
                CreateSelectedGoodsModel.DataBean.GoodsListBean goodsListBean = jiciGoodsList.get(i);
                JiciValidityModel jiciValidityModel = goodsListBean.getJiciValidityModel();
                if (jiciValidityModel == null) {
                    process.addParams("ValidityList[" + i + "][goods_id]", "" + goodsListBean.getGoods_id());
                    process.addParams("ValidityList[" + i + "][validity_type]", "permanent");
                    process.addParams("ValidityList[" + i + "][goods_type]", goodsListBean.getGoods_type());
                } else {
                    process.addParams("ValidityList[" + i + "][goods_id]", "" + jiciValidityModel.getGoods_id());
                    process.addParams("ValidityList[" + i + "][validity_type]", "" + jiciValidityModel.getValidity_type());
                    process.addParams("ValidityList[" + i + "][validity_day]", "" + jiciValidityModel.getValidity_day());
                    process.addParams("ValidityList[" + i + "][start_time]", "" + jiciValidityModel.getStart_time());
                    process.addParams("ValidityList[" + i + "][end_time]", "" + jiciValidityModel.getEnd_time());
                    process.addParams("ValidityList[" + i + "][goods_type]", jiciValidityModel.getGoods_type());
                }

            }
        }

        // On success it clears the application's selected-goods map, opens the count-card success
        // screen with the returned tid and finishes. The progress dialog closes whatever the
        // result.
        process.execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {
                    showToast("收款成功");
                    BaseApplication.getSelectedMaps().clear();
                    ReceivablesCreatOrderModel model2 = gson.fromJson(response, ReceivablesCreatOrderModel.class);
                    JiciReceivableSuccessActivity.actionStart(mAc, model2.getData().getTid());
                    finish();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Scanner orders go here. It builds the same order fields as initOrder, without a balance
     * password, and adds the scanned code as a WeChat or Alipay auth code with its flag set to
     * "1". For other payment types no auth code is added.
     */
    private void initOrder2(String auth_code) {
        getPayMoney();
        EventBus.getDefault().post(new Event.TypeEvent(8, true));
        PostProcess process = HttpRequest.postUrl(Api.CREATE_RECHARGE_JICI_ORDER)
                .addParams("payInfo[payment_type]", payment_type)
                .addParams("orderInfo[OrderInfo][SelectedGoodsStr]", SelectedGoodsStr)
                .addParams("orderInfo[discount_id]", discountId)
                .addParams("orderInfo[coupon_num]", coupon_no)
                .addParams("payment", idTvNowMoney.getText().toString())
                .addParams("orderInfo[OrderInfo][z_goods_discount_price]", price)
                .addParams("points_replace_before_payment", integralMortgageModel != null ? integralMortgageModel.getData().getPoints_replace_before_payment() : "")
                .addParams("remark", idTvRemarks.getText().toString())
                .addParams("member_id", model.getId())
                .addParams("points_replace_points", idTvIntegralInfo.getText().toString())
                .addParams("SelectedEmployeeStr", commission_id)
                .addParams("payInfo[balance_price]", balance_price)
                .addParams("payInfo[cash_price]", cash_price)
                .addParams("payInfo[bank_price]", bank_price)
                .addParams("payInfo[wechat_price]", wechat_price)
                .addParams("payInfo[alipay_price]", alipay_price);
        if (idCheckNext.isChecked()) {
            process.addParams("sendConsumeInfo[ConsumeAgain]", "ConsumeAgain");
            process.addParams("sendConsumeInfo[consume_again_time]", idCheckNext.getText().toString());
        }
        if (payment_type.equals("wechat")) {
            process.addParams("payInfo[is_wechat_auth_code]", "1");
            process.addParams("payInfo[wechat_auth_code]", auth_code);
        } else if (payment_type.equals("alipay")) {
            process.addParams("payInfo[is_alipay_auth_code]", "1");
            process.addParams("payInfo[alipay_auth_code]", auth_code);
        }
        process.execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // On success it clears the selected-goods map, posts the event again and opens the
                // general receivables success screen with the tid and goods string.
                if (Utils.checkCode(mAc, response)) {
                    BaseApplication.getSelectedMaps().clear();
                    showToast("收款成功");
                    EventBus.getDefault().post(new Event.TypeEvent(8, true));
                    ReceivablesCreatOrderModel model2 = gson.fromJson(response, ReceivablesCreatOrderModel.class);
                    ReceivablesSuccessActivity.actionStart(mAc, model2.getData().getTid(), SelectedGoodsStr);
                    finish();
                } else {
                    // This exact raw response is not parsed as JSON; it only closes the progress
                    // dialog, with no message.
                    if (response.equals("您使用的私钥格式错误，请检查RSA私钥配置")) {
                        dismissProgressDialog();
                        return;
                    }
                    CodeMsgBean fromJson = gson.fromJson(response, CodeMsgBean.class);
                    // Failure messages containing the payment-error phrase open PayErrorDialog,
                    // which an outside touch cannot dismiss. Other messages are shown as a toast.
                    if (fromJson.getMessage().contains("支付异常")) {
                        PayErrorDialog payErrorDialog = new PayErrorDialog(mAc, "" + fromJson.getMessage());
                        payErrorDialog.setCanceledOnTouchOutside(false);
                        payErrorDialog.show();
                    } else {
                        showToast("" + fromJson.getMessage());
                    }
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                // A transport error after a scan is also shown in the non-dismissable
                // PayErrorDialog rather than a toast.
                dismissProgressDialog();
                PayErrorDialog payErrorDialog = new PayErrorDialog(mAc, "支付异常，请与对方确认。");
                payErrorDialog.setCanceledOnTouchOutside(false);
                payErrorDialog.show();
            }
        });
    }

    /**
     * Called at the start of both order builders, so the amounts are read from the views at submit
     * time rather than when the payment type was picked.
     */
    private void getPayMoney() {
        // Every field is reset to "0", then only the field for the selected type is set. Cash
        // takes the tendered amount, and every other type takes the payable amount.
        balance_price = "0";
        cash_price = "0";
        bank_price = "0";
        wechat_price = "0";
        alipay_price = "0";
        switch (payment_type) {
            case "balance":
                balance_price = idTvNowMoney.getText().toString();
                break;
            case "cash":
                cash_price = idEdtPeyMoney.getText().toString();
                break;
            case "bank":
                bank_price = idTvNowMoney.getText().toString();
                break;
            case "wechat":
                wechat_price = idTvNowMoney.getText().toString();
                break;
            case "alipay":
                alipay_price = idTvNowMoney.getText().toString();
                break;
        }
    }

    /**
     * Password-dialog confirmation; the entered password is sent as balance_password.
     */
    @Override
    public void passPay(String password) {
        showProgressDialog("请稍等，正在创建订单");
        initOrder(password);
    }

    /**
     * Confirmation from the dialogs that take no password; the order is sent with an empty
     * balance_password.
     */
    @Override
    public void payMoney() {
        showProgressDialog("请稍等，正在创建订单");
        initOrder("");
    }


    /**
     * A usable coupon stores its number, updates the labels and recalculates points from the
     * popup's now_price. A coupon that cannot be used resets the number to "0" and clears the
     * title, so getPayment skips its coupon check, then recalculates.
     */
    @Override
    public void selCoupon(boolean coupon_can_use, String coupon_title, String coupon_no, String coupon_money, String now_price) {
        if (coupon_can_use) {
            this.coupon_no = coupon_no;
            idTvCouponRight.setText(coupon_title);
            idTvCouponLeft.setText("优惠券" + coupon_money);
            getPoint(now_price, "0");
        } else {
            this.coupon_no = "0";
            idTvCouponRight.setText("");
            idTvCouponLeft.setText("优惠券");
            getPayment();
        }
    }

    @Override
    public void refresh(String name, String commission_id) {
        idTvCommissionName.setText("" + name);
        this.commission_id = commission_id;
    }
}
