/*
 * The member arrives through actionStart, and the form stays hidden until INIT_RECHARGE_ORDER
 * returns an order number. Choosing a mode in setRechargeType fills the amount fields and asks for
 * the points it earns. isRight checks that a mode and an order number exist, then branches on
 * payment_type. It opens either the cash dialog, the pay dialog, or a scan. Those paths end in
 * initOrder: through payMoney with an empty code, or through onActivityResult with the scanned
 * code. initOrder sends the fields that setRechargeType, getPayMoney, refresh and the form left
 * behind. On success it posts update events and opens RechargeSuccessActivity.
 */
package com.quavano.android.activity.member;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.PreferencesUtils;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.CaptureActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.DialogPayInterface;
import com.quavano.android.interfaces.PopupEmployeeInterfaces;
import com.quavano.android.model.CodeMsgBean;
import com.quavano.android.model.Event;
import com.quavano.android.model.PayTypeModel;
import com.quavano.android.model.member.InitOrderModel;
import com.quavano.android.model.member.IntegralPriceModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.operation.ReceivablesCreatOrderModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.SendNoticeBoxes;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.PayErrorDialog;
import com.quavano.android.view.dialog.operation.DialogPayMoney;
import com.quavano.android.view.dialog.operation.OperationPayCashDialog;
import com.quavano.android.view.dialog.operation.OperationPayDialog;
import com.quavano.android.view.popup.ShopEmployeePopup2;

import org.greenrobot.eventbus.EventBus;

/**
 * 余额充值: the recharge mode (free amount, discount activity or premium rule, picked in
 * RechargeModeActivity) fixes the recharge and gift amounts; the money is taken in cash, by bank
 * card, or by WeChat / Alipay (shown code, or the customer's code scanned with CaptureActivity).
 * The order number is reserved with INIT_RECHARGE_ORDER when the screen opens and the order is
 * made with CREATE_ORDER; RechargeSuccessActivity then shows and prints it.
 */
public class MemberRechargeActivity extends BaseActivity implements DialogPayInterface, PopupEmployeeInterfaces {

    /**
     * actionStart writes these two keys and onCreate reads them, so both must use the same names.
     * onCreate cannot run without this extra.
     */
    public static final String MEMBER_RECHARGE_BUNDLE = "MEMBER_RECHARGE_BUNDLE";
    public static final String MEMBER_RECHARGE_MODEL = "MEMBER_RECHARGE_MODEL";
    /**
     * Request codes that onActivityResult uses to tell the recharge-mode answer from the scan
     * answer.
     */
    public static final int RECHARGE_MODE = 501;
    public static final int RECHARGE_QR_CODE = 101;

    /**
     * ButterKnife fills these view fields in onCreate's bind call, and they are null before it.
     */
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
    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tvcard_number)
    TextView idTvcardNumber;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.id_tv_recharge_type)
    TextView idTvRechargeType;
    @BindView(R.id.id_rl_recharge_type)
    LinearLayout idRlRechargeType;
    @BindView(R.id.id_tv_recharge_money)
    TextView idTvRechargeMoney;
    @BindView(R.id.id_tv_give_money)
    TextView idTvGiveMoney;
    @BindView(R.id.id_tv_all_money)
    TextView idTvAllMoney;
    @BindView(R.id.id_tv_get_integral)
    TextView idTvGetIntegral;
    @BindView(R.id.id_rb_cash)
    RadioButton idRbCash;
    @BindView(R.id.id_rb_bank)
    RadioButton idRbBank;
    @BindView(R.id.id_rb_zfb)
    RadioButton idRbZfb;
    @BindView(R.id.id_rb_wx)
    RadioButton idRbWx;
    @BindView(R.id.id_rdg)
    RadioGroup idRdg;
    @BindView(R.id.id_tv_pey_type)
    TextView idTvPeyType;
    /**
     * Shows the cash tendered. A click opens DialogPayMoney, and isRight treats the text 输入金额 here
     * as no amount entered.
     */
    @BindView(R.id.id_edt_pey_money)
    TextView idEdtPeyMoney;
    @BindView(R.id.id_llayout_cash)
    LinearLayout idLlayoutCash;
    @BindView(R.id.id_tv_commission_name)
    TextView idTvCommissionName;
    @BindView(R.id.id_rl_commission_people)
    LinearLayout idRlCommissionPeople;
    @BindView(R.id.id_tv_remarks)
    EditText idTvRemarks;
    @BindView(R.id.content_view)
    ScrollView contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_tv_actual)
    TextView idTvActual;
    @BindView(R.id.id_tv_actual_money)
    TextView idTvActualMoney;
    @BindView(R.id.id_tv_confirm)
    TextView idTvConfirm;
    @BindView(R.id.id_tv_tuisong)
    TextView idTvTuisong;
    @BindView(R.id.id_check_sms)
    CheckBox idCheckSms;
    @BindView(R.id.id_check_vx)
    CheckBox idCheckVx;
    @BindView(R.id.id_check_print)
    CheckBox idCheckPrint;
    @BindView(R.id.id_check_next)
    CheckBox idCheckNext;

    /**
     * One parser shared by every callback to turn server answers into their model classes.
     */
    private Gson gson = new Gson();
    /**
     * The member read from the launching Intent. Its id goes with every request and its details
     * fill the header.
     */
    private MemberHeadModel model;
    /**
     * Reserved by INIT_RECHARGE_ORDER; empty until that answer arrives.
     */
    private String orderno = "";
    /**
     * Always one of cash, bank, wechat or alipay. The radio group and initOrtherView set it, and
     * isRight, getPayMoney and initOrder read it.
     */
    private String payment_type = "cash";
    /**
     * The per-type amounts sent under payInfo. getPayMoney resets all four before each order, so
     * no value carries over from an earlier type.
     */
    private String cash_price = "0";//现金
    private String bank_price = "0";//银行卡
    private String wechat_price = "0";//微信支付
    private String alipay_price = "0";//支付宝支付
    /**
     * The selected-employees string set through refresh and sent as SelectedEmployeeStr.
     * setRechargeType clears it whenever the mode changes.
     */
    private String commission_id = "";

    /**
     * The recharge mode handed back by RechargeModeActivity: PAY_TYPE_IS_TRUE, PAY_TYPE_ID ("0"
     * for a free amount), PAY_TYPE_RULE ("" free amount, "discount" activity, or the premium
     * rule's recharge_type), and the amounts, normalised with ManageMoney.
     */
    private boolean isRechargeType = false;
    private String recharge_id = "";
    private String recharge_type = "";
    /**
     * recharge_money is the amount the member pays, sent as payment. give_money is the gift, sent
     * as give_price. Both are sent to GET_BALANCE_POINT and to CREATE_ORDER.
     */
    private String recharge_money = "";
    private String give_money = "";

    /**
     * The model goes into a Bundle under MEMBER_RECHARGE_MODEL, and that Bundle into the Intent
     * under MEMBER_RECHARGE_BUNDLE; onCreate reads it back the same way.
     */
    public static void actionStart(Context context, MemberHeadModel memberHeadModel) {
        Intent intent = new Intent(context, MemberRechargeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MEMBER_RECHARGE_MODEL, memberHeadModel);
        intent.putExtra(MEMBER_RECHARGE_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_recharge);
        // Binding must come before any view field below is touched.
        ButterKnife.bind(this);
        // The print choice is saved under RECHARGE_DAYING, which RechargeSuccessActivity reads to
        // print on its own.
        idCheckPrint.setChecked(PreferencesUtils.getBoolean(mAc, "RECHARGE_DAYING", false));
        // Requires the Bundle put in by actionStart. Without it bundleExtra is null and the next
        // line throws.
        Bundle bundleExtra = getIntent().getBundleExtra(MEMBER_RECHARGE_BUNDLE);
        model = (MemberHeadModel) bundleExtra.getSerializable(MEMBER_RECHARGE_MODEL);

        initBackAndTitle("余额充值");

        // Clears focus from the remarks field and scrolls to the top, so the form opens at the
        // member header.
        idTvRemarks.clearFocus();
        contentView.scrollTo(0, 0);

        initMemberHeader();
        // initOtherView checks the cash button before initClick installs the radio-group listener,
        // so that first check fires no callback. This is why initOtherView sets payment_type and
        // the cash row itself.
        initOtherView();
        initClick();
        Utils.initCheckBoxIcons(idCheckSms, idCheckVx, idCheckPrint, idCheckNext);

        // Retry on the error view asks for the order number again.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initOrderNo();
            }
        });
        // The form stays behind the loading view until the order number arrives.
        initOrderNo();

        SendNoticeBoxes.init(this, "Recharge", idCheckSms, idCheckVx);
    }

    /**
     * 初始化充值订单: reserves the order number; the form shows once it has arrived.
     */
    private void initOrderNo() {
        // Covers the form while the request runs. showContent or showError then replaces the
        // loading view.
        idMultipleStatusView.showLoading();
        HttpRequest.postUrl(Api.INIT_RECHARGE_ORDER)
                .addParams("member_id", model.getId())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (idMultipleStatusView == null) {
                            return;
                        }
                        if (Utils.checkCode(mAc, response)) {
                            InitOrderModel initOrderModel = gson.fromJson(response, InitOrderModel.class);
                            // Prefixing "" turns the value into a String whatever its type.
                            // isRight treats an empty orderno as not yet reserved and asks again.
                            orderno = "" + initOrderModel.getData().getOrderno();
                            idMultipleStatusView.showContent();
                        } else {
                            // A refused answer and a network error both end on the error view,
                            // whose retry calls initOrderNo again.
                            idMultipleStatusView.showError();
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
     * Bank card, WeChat and Alipay show as the store's pay settings allow; cash is always there
     * and is the type picked first.
     */
    private void initOtherView() {
        // When the pay settings are null, the three buttons keep the visibility the layout gives
        // them.
        PayTypeModel payModel = BaseApplication.getPayModel();
        if (payModel != null) {
            // Only the exact string "1" shows a button. Any other value, including null, hides it,
            // because equals is called on the literal.
            idRbBank.setVisibility("1".equals(payModel.getData().getInfo().getIs_bank_pay()) ? View.VISIBLE : View.GONE);
            idRbWx.setVisibility("1".equals(payModel.getData().getInfo().getIs_wechat_pay()) ? View.VISIBLE : View.GONE);
            idRbZfb.setVisibility("1".equals(payModel.getData().getInfo().getIs_alipay()) ? View.VISIBLE : View.GONE);
        }
        idRbCash.setChecked(true);
        payment_type = "cash";
        idLlayoutCash.setVisibility(View.VISIBLE);
    }

    private void initClick() {
        idRdg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Each case keeps payment_type in step with the checked button. Only cash shows
                // the tendered-amount row.
                switch (id) {
                    case R.id.id_rb_cash:
                        payment_type = "cash";
                        idLlayoutCash.setVisibility(View.VISIBLE);
                        // The amount to pay is the starting value of the cash tendered.
                        if (!StringUtils.isEmpty(recharge_money)) {
                            idEdtPeyMoney.setText(recharge_money);
                        }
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
                // The choice is saved at once on every toggle, so it outlives this screen and is
                // restored by onCreate next time.
                PreferencesUtils.putBoolean(mAc, "RECHARGE_DAYING", b);
            }
        });

        Utils.initConsumeAgainBox(mAc, idCheckNext);
    }

    private void initMemberHeader() {
        //初始化个人信息
        Utils.MemberHeadImg(mAc, model.getMember_avatar(), model.getMember_sex(), idImgHead);
        idTvName.setText(model.getMember_name() + " (" + model.getLevel_name() + ": " + model.getCard_no() + ")");
        // The discount is divided by 10 for display. For example, 85 shows as 8.5.
        idTvCardInfor.setText("折扣：" + (model.getDiscount() / 10f) + "折   积分：" + model.getMember_points() + "   余额：" + model.getMember_price());
    }

    @OnClick({R.id.id_rl_recharge_type, R.id.id_edt_pey_money, R.id.id_rl_commission_people, R.id.id_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_recharge_type:
                // The member goes in the same Bundle-inside-Intent shape that actionStart uses.
                // The answer comes back to onActivityResult under RECHARGE_MODE.
                Intent intent = new Intent(mAc, RechargeModeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(RechargeModeActivity.Recharge_Mode_MEMBER_MODEL, model);
                intent.putExtra(RechargeModeActivity.Recharge_Mode_MEMBER_BUNDLE, bundle);
                startActivityForResult(intent, RECHARGE_MODE);
                break;
            case R.id.id_edt_pey_money:
                DialogPayMoney dialogPayMoney = new DialogPayMoney(mAc, R.style.dialog, new DialogPayMoney.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirmOrCancel, String data) {
                        if (confirmOrCancel) {
                            // The tendered amount is taken only once there is an amount to pay.
                            if (!StringUtils.isEmpty(recharge_money) && !StringUtils.isEmpty("" + data)) {
                                // The confirmed amount goes through ManageMoney before it is
                                // shown. getPayMoney later sends this text as cash_price.
                                idEdtPeyMoney.setText(Utils.ManageMoney(data));
                            }
                            dialog.dismiss();
                        }
                    }
                }, "");
                dialogPayMoney.show();
                break;
            case R.id.id_rl_commission_people:
                // The commission is worked out on the recharge amount, so that comes first.
                if (!isRechargeType) {
                    showToast("请先选择充值方式");
                    return;
                }
                // The current commission_id and the recharge amount go in. Because this screen is
                // set as the popup's interface, the choice comes back through refresh.
                ShopEmployeePopup2 shopEmployeePopup2 = new ShopEmployeePopup2(mAc, commission_id, Api.PERCENTAGES_RECHARGE, Api.SELECTSTR_FOR_RECHARGE, recharge_money);
                shopEmployeePopup2.setInterface(this);
                shopEmployeePopup2.showPopupWindow();
                break;
            case R.id.id_tv_confirm:
                isRight();
                break;
        }
    }

    /**
     * Checks run in order: a recharge mode must be chosen, then an order number must exist, and
     * only then is the payment type dispatched to a dialog or a scan that leads to initOrder.
     */
    private void isRight() {
        if (!isRechargeType) {
            showToast("请选择充值方式");
            return;
        }
        if (StringUtils.isEmpty(orderno)) {
            // Starts a new reservation and stops here, so the user has to confirm again once the
            // number has arrived.
            initOrderNo();
            return;
        }
        if (payment_type.equals("cash")) {
            // The tendered field still showing its prompt text means no amount was entered.
            if ("输入金额".equals(idEdtPeyMoney.getText().toString())) {
                showToast("未填写收款金额");
                return;
            }
            // Takes the amount due and the tendered amount. This screen is passed as the
            // DialogPayInterface whose payMoney creates the order.
            OperationPayCashDialog operationPayCashDialog = new OperationPayCashDialog(mAc, recharge_money, idEdtPeyMoney.getText().toString(), this);
            operationPayCashDialog.show();
        } else if (payment_type.equals("wechat") || payment_type.equals("alipay")) {
            // "MtoS": the customer scans the store's code, shown in the confirm dialog. Otherwise
            // the customer's code is scanned here and goes with the order.
            PayTypeModel payModel = BaseApplication.getPayModel();
            // Stays null when there are no pay settings. That sends the wechat and alipay flow to
            // scanning.
            String scanType = null;
            if (payModel != null) {
                PayTypeModel.DataBean.InfoBean info = payModel.getData().getInfo();
                scanType = payment_type.equals("wechat") ? info.getWechat_scan_pay_type() : info.getAlipay_scan_pay_type();
            }
            if ("MtoS".equals(scanType)) {
                new OperationPayDialog(mAc, "￥ " + recharge_money, this, payment_type).show();
            } else {
                // The scanned text comes back to onActivityResult under RECHARGE_QR_CODE.
                scanCode(RECHARGE_QR_CODE);
            }
        } else {
            // Bank card has no code to scan, so the same confirm dialog is used as for a shown
            // code.
            new OperationPayDialog(mAc, "￥ " + recharge_money, this, payment_type).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or mode pick changes nothing, and any mode chosen earlier is kept.
        if (RESULT_OK != resultCode || data == null) {
            return;
        }
        switch (requestCode) {
            case RECHARGE_MODE:
                setRechargeType(data);
                break;
            case RECHARGE_QR_CODE:
                // The scanned text is the customer's payment code; it goes with the order.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String result = bundle.getString(CaptureActivity.RESULT);
                // The progress dialog stays up until initOrder's answer or error dismisses it.
                showProgressDialog("请稍等，正在支付中！");
                // If the extra is missing, result is null. StringUtils.isEmpty(null) is true, so
                // initOrder then treats the order as not scanned and sends no auth code.
                initOrder(result);
                break;
        }
    }

    /**
     * Takes the recharge mode from RechargeModeActivity's answer and fills the amounts.
     */
    private void setRechargeType(Intent data) {
        // A false PAY_TYPE_IS_TRUE leaves the screen without a mode, so isRight and the commission
        // button keep refusing.
        isRechargeType = data.getBooleanExtra("PAY_TYPE_IS_TRUE", false);
        recharge_id = "" + data.getStringExtra("PAY_TYPE_ID");
        // A missing rule becomes "", the free-amount case, so the request parameter is never null.
        recharge_type = data.getStringExtra("PAY_TYPE_RULE") == null ? "" : data.getStringExtra("PAY_TYPE_RULE");
        recharge_money = Utils.ManageMoney("" + data.getStringExtra("PAY_TYPE_MONEY"));
        give_money = Utils.ManageMoney("" + data.getStringExtra("PAY_TYPE_GIVE_MONEY"));
        idTvRechargeType.setText("" + data.getStringExtra("PAY_TYPE_NAME"));
        idTvRechargeMoney.setText(recharge_money);
        idTvGiveMoney.setText(give_money);
        idTvAllMoney.setText(Utils.ManageMoney("" + data.getStringExtra("PAY_TYPE_ALL_MONEY")));
        // The amount charged equals the recharge amount, and the gift is not paid for. For
        // example, with 100 recharged and 20 given, this shows 100 while the gift field shows 20.
        idTvActualMoney.setText(recharge_money);
        // Only cash resets the tendered field to the new amount. The other types fill it when cash
        // is picked later.
        if (payment_type.equals("cash")) {
            idEdtPeyMoney.setText(recharge_money);
        }
        // Commission amounts were worked out on the previous amount.
        commission_id = "";
        idTvCommissionName.setText("");
        // Points depend on the amount, gift and rule, so they are fetched again for each new mode.
        getPoint();
    }

    /**
     * 本次充值获得积分
     */
    private void getPoint() {
        // A refused answer or an error leaves the last shown points as they were.
        HttpRequest.postUrl(Api.GET_BALANCE_POINT)
                .addParams("member_id", model.getId())
                .addParams("payment", recharge_money)
                .addParams("give_price", give_money)
                .addParams("recharge_id", recharge_id)
                .addParams("recharge_type", recharge_type)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            IntegralPriceModel integralPriceModel = gson.fromJson(response, IntegralPriceModel.class);
                            idTvGetIntegral.setText("" + integralPriceModel.getData().getPoints());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    /**
     * For example, bank with recharge_money 100 sends cash 0, bank 100, wechat 0 and alipay 0.
     * Cash with 150 tendered for 100 sends cash_price 150 and the other three as 0.
     */
    private void getPayMoney() {
        // Only the field of the chosen type is set: cash takes the tendered amount, every other
        // type the amount to pay.
        cash_price = "0";
        bank_price = "0";
        wechat_price = "0";
        alipay_price = "0";
        switch (payment_type) {
            case "cash":
                cash_price = idEdtPeyMoney.getText().toString();
                break;
            case "bank":
                bank_price = recharge_money;
                break;
            case "wechat":
                wechat_price = recharge_money;
                break;
            case "alipay":
                alipay_price = recharge_money;
                break;
        }
    }

    /**
     * 创建充值订单
     *
     * @param auth_code the customer's scanned payment code, or "" when none was scanned
     */
    private void initOrder(final String auth_code) {
        // Must run first so the four payInfo amounts match the current payment_type.
        getPayMoney();
        // orderno, recharge_id, recharge_type and both amounts must be the values from the
        // reservation and from setRechargeType that the points were worked out on.
        PostProcess process = HttpRequest.postUrl(Api.CREATE_ORDER)
                .addParams("orderno", orderno)
                .addParams("member_id", model.getId())
                .addParams("recharge_id", recharge_id)
                .addParams("recharge_type", recharge_type)
                .addParams("payment", recharge_money)
                .addParams("give_price", give_money)
                .addParams("payInfo[payment_type]", payment_type)
                .addParams("payInfo[cash_price]", cash_price)
                .addParams("payInfo[bank_price]", bank_price)
                .addParams("payInfo[wechat_price]", wechat_price)
                .addParams("payInfo[alipay_price]", alipay_price)
                .addParams("remark", idTvRemarks.getText().toString())
                .addParams("SelectedEmployeeStr", commission_id);
        // The reminder is sent only while the box is checked, and then its text is the date.
        if (idCheckNext.isChecked()) {
            process.addParams("sendConsumeInfo['ConsumeAgain']", "ConsumeAgain");
            process.addParams("sendConsumeInfo['consume_again_time']", idCheckNext.getText().toString());
        }
        // An empty or null code means the order came through payMoney, not a scan. That decides
        // both the extra code parameters and how failures are reported below.
        final boolean scanned = !StringUtils.isEmpty(auth_code);
        if (scanned) {
            if (payment_type.equals("wechat")) {
                process.addParams("payInfo[is_wechat_auth_code]", "1");
                process.addParams("payInfo[wechat_auth_code]", auth_code);
            } else if (payment_type.equals("alipay")) {
                process.addParams("payInfo[is_alipay_auth_code]", "1");
                process.addParams("payInfo[alipay_auth_code]", auth_code);
            }
        }
        process.execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // Dismissed first on every answer, because both payMoney and the scan path opened
                // it.
                dismissProgressDialog();
                if (Utils.checkCode(mAc, response)) {
                    showToast("充值成功");
                    // The member lists and the member's detail screen show the new balance.
                    EventBus.getDefault().post(new Event.TypeEvent(6, true));
                    EventBus.getDefault().post(new Event.OtherTypeEvent(7, true, model));
                    ReceivablesCreatOrderModel orderModel = gson.fromJson(response, ReceivablesCreatOrderModel.class);
                    // RechargeSuccessActivity gets the server's tid when the answer has one, and
                    // the reserved order number otherwise.
                    String tid = orderno;
                    if (orderModel != null && orderModel.getData() != null && !StringUtils.isEmpty(orderModel.getData().getTid())) {
                        tid = orderModel.getData().getTid();
                    }
                    RechargeSuccessActivity.actionStart(mAc, tid);
                    finish();
                } else if (scanned) {
                    // A failed code payment has to be confirmed with the payer.
                    CodeMsgBean fromJson = gson.fromJson(response, CodeMsgBean.class);
                    // Only a message containing 支付异常 opens the dialog. Other refusals of a scanned
                    // payment show nothing more here.
                    if (fromJson != null && fromJson.getMessage() != null && fromJson.getMessage().contains("支付异常")) {
                        PayErrorDialog payErrorDialog = new PayErrorDialog(mAc, "" + fromJson.getMessage());
                        payErrorDialog.setCanceledOnTouchOutside(false);
                        payErrorDialog.show();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                if (scanned) {
                    // The payment state is unknown, so the cashier has to confirm with the payer.
                    PayErrorDialog payErrorDialog = new PayErrorDialog(mAc, "支付异常，请与对方确认。");
                    payErrorDialog.setCanceledOnTouchOutside(false);
                    payErrorDialog.show();
                } else {
                    // Orders that were not scanned get the plain network-error toast.
                    showToast(R.string.http_error);
                }
            }
        });
    }

    @Override
    public void payMoney() {
        // Reached through DialogPayInterface when a confirm dialog is accepted. The empty code
        // marks the order as not scanned.
        showProgressDialog("请稍等，正在创建订单");
        initOrder("");
    }

    @Override
    public void refresh(String name, String commission_id) {
        idTvCommissionName.setText("" + name);
        this.commission_id = commission_id;
    }
}
