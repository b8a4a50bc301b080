/*
 * Takes payment for a consumption order: it collects the buyer, activity discount, coupon, points
 * deduction, commission staff and pay type, then creates the order. Any change to buyer, discount,
 * coupon or points calls getPayment, which prices by amount or by goods, then onPayment, then
 * getPoint, and the last step writes the payable amount into the views. That displayed payable
 * amount, not a field, is what the order sends. Confirming goes through isRight to a dialog, a
 * password dialog or a code scan, then initOrder or initOrder2, both built on createOrderProcess,
 * and ends in onOrderCreated. The protected hooks let a subclass change the endpoint, the prices
 * sent and the success step.
 */
package com.quavano.android.activity.operation.consumption;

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
import com.quavano.android.activity.operation.ReceivablesSuccessActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.DialogMemberPayInterface;
import com.quavano.android.interfaces.DialogPayInterface;
import com.quavano.android.interfaces.PopupCouponSelector;
import com.quavano.android.interfaces.PopupDiscountSelector;
import com.quavano.android.interfaces.PopupEmployeeInterfaces;
import com.quavano.android.interfaces.PopupIntegralMortgage;
import com.quavano.android.model.CodeMsgBean;
import com.quavano.android.model.Event;
import com.quavano.android.model.PayTypeModel;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.operation.CreateSelectedGoodsModel;
import com.quavano.android.model.operation.ReceivablesCreatOrderModel;
import com.quavano.android.model.order.IntegralMortgageModel;
import com.quavano.android.model.order.PaymentAmountModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.SendNoticeBoxes;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.PayErrorDialog;
import com.quavano.android.view.dialog.member.MemberPassDialog;
import com.quavano.android.view.dialog.operation.DialogPayMoney;
import com.quavano.android.view.dialog.operation.OperationPayCashDialog;
import com.quavano.android.view.dialog.operation.OperationPayDialog;
import com.quavano.android.view.popup.IntegralMortgagePopup;
import com.quavano.android.view.popup.MemberCouponPopup;
import com.quavano.android.view.popup.PreferentialActivitiesPopup;
import com.quavano.android.view.popup.ShopEmployeePopup2;

import org.greenrobot.eventbus.EventBus;

/**
 * 消费收款页面: goods consumption (CREATE_PUTONG_ORDER, with the goods string) and quick consumption
 * (CREATE_QUICK_ORDER, goods string ""). The buyer is a walk-in (散客) until a member is picked
 * through SearchMemberActivity.
 * GuadanReceivablesActivity pays a hanging order with this screen through the protected hooks
 * below; its ButterKnife binding lives in another package, so the bound fields are public.
 */

public class ReceivablesActivity extends BaseActivity implements PopupDiscountSelector, PopupIntegralMortgage, DialogPayInterface, DialogMemberPayInterface, PopupCouponSelector, PopupEmployeeInterfaces {

    /**
     * The intent extra keys written by actionStart and read in onCreate.
     */
    public static final String RECEIVABLES_PRICE = "RECEIVABLES_PRICE";
    public static final String SELECTED_GOOD_STR = "SELECTED_GOOD_STR";
    public static final String CREATE_ORDER_URL = "CREATE_ORDER_URL";
    /**
     * Request codes: the camera scan of the payer's code, and the member search.
     */
    public static final int RECEIVABLES_SCAN = 101;
    public static final int RECEIVABLES_MEMBER = 102;

    @BindView(R.id.id_rb_fit)
    public RadioButton idRbFit;
    @BindView(R.id.id_rb_member)
    public RadioButton idRbMember;
    @BindView(R.id.id_rgp_selecotr)
    public RadioGroup idRgpSelecotr;
    @BindView(R.id.id_img_head)
    public ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    public TextView idTvName;
    @BindView(R.id.id_tvcard_number)
    public TextView idTvcardNumber;
    @BindView(R.id.id_tv_card_infor)
    public TextView idTvCardInfor;
    @BindView(R.id.id_show_view)
    public View idShowView;
    @BindView(R.id.id_tv_fit_price)
    public TextView idTvFitPrice;
    @BindView(R.id.id_tv_member_price)
    public TextView idTvMemberPrice;
    @BindView(R.id.id_tv_activity_info)
    public TextView idTvActivityInfo;
    @BindView(R.id.id_llayout_activity)
    public LinearLayout idLlayoutActivity;
    @BindView(R.id.id_llayout_coupon)
    public LinearLayout idLlayoutCoupon;
    @BindView(R.id.id_tv_integral_info)
    public TextView idTvIntegralInfo;
    @BindView(R.id.id_llayout_integer)
    public LinearLayout idLlayoutInteger;
    @BindView(R.id.id_tv_now_money)
    public TextView idTvNowMoney;
    @BindView(R.id.id_tv_get_integral)
    public TextView idTvGetIntegral;
    @BindView(R.id.id_rb_cash)
    public RadioButton idRbCash;
    @BindView(R.id.id_rb_bank)
    public RadioButton idRbBank;
    @BindView(R.id.id_rb_zfb)
    public RadioButton idRbZfb;
    @BindView(R.id.id_rb_wx)
    public RadioButton idRbWx;
    @BindView(R.id.id_rb_yue)
    public RadioButton idRbYue;
    @BindView(R.id.id_rdg)
    public RadioGroup idRdg;
    @BindView(R.id.id_edt_pey_money)
    public TextView idEdtPeyMoney;
    @BindView(R.id.id_tv_commission_name)
    public TextView idTvCommissionName;
    @BindView(R.id.id_rl_commission_people)
    public LinearLayout idRlCommissionPeople;
    @BindView(R.id.id_tv_remarks)
    public EditText idTvRemarks;
    @BindView(R.id.content_view)
    public ScrollView contentView;
    @BindView(R.id.id_multipleStatusView)
    public MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_tv_actual)
    public TextView idTvActual;
    @BindView(R.id.id_tv_actual_money)
    public TextView idTvActualMoney;
    @BindView(R.id.id_tv_confirm)
    public TextView idTvConfirm;
    @BindView(R.id.id_member_layout)
    public View idMemberHeaderLayout;
    @BindView(R.id.id_llayout_get_integer)
    public LinearLayout idLlayoutGetInteger;
    @BindView(R.id.id_view_integral)
    public View idViewIntegral;
    @BindView(R.id.id_activity_left)
    public TextView idActivityLeft;
    @BindView(R.id.id_tv_coupon_left)
    public TextView idTvCouponLeft;
    @BindView(R.id.id_tv_coupon_right)
    public TextView idTvCouponRight;
    @BindView(R.id.id_tv_integer_left)
    public TextView idTvIntegerLeft;
    @BindView(R.id.titlebar_iv_left)
    public ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv_left)
    public TextView titlebarTvLeft;
    @BindView(R.id.titlebar_tv)
    public TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right_2)
    public ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_iv_right)
    public ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    public TextView titlebarTvRight;
    @BindView(R.id.id_view_underline)
    public View idViewUnderline;
    @BindView(R.id.rl_titlebar)
    public RelativeLayout rlTitlebar;
    @BindView(R.id.linearLayout)
    public LinearLayout linearLayout;
    @BindView(R.id.id_tv_right_price)
    public TextView idTvRightPrice;
    @BindView(R.id.id_llayout_cash)
    public LinearLayout idLlayoutCash;
    @BindView(R.id.id_llayout_now_money)
    public LinearLayout idLlayoutNowMoney;
    @BindView(R.id.id_tv_tuisong)
    public TextView idTvTuisong;
    @BindView(R.id.id_check_sms)
    public CheckBox idCheckSms;
    @BindView(R.id.id_check_vx)
    public CheckBox idCheckVx;
    @BindView(R.id.id_check_print)
    public CheckBox idCheckPrint;
    @BindView(R.id.id_check_next)
    public CheckBox idCheckNext;
    @BindView(R.id.id_img_now_money)
    public ImageView idImgNowMoney;

    private Gson gson = new Gson();
    /**
     * "0" means no activity; updateInfo maps an empty id to "0".
     */
    private String discountId = "0";
    /**
     * Staff chosen for commission, set by refresh and sent as SelectedEmployeeStr; "" when no one
     * is chosen.
     */
    private String commission_id = "";

    /**
     * One of "balance", "cash", "bank", "wechat" or "alipay". It is kept in step with the pay-type
     * group by its listener, and it starts as cash to match initOtherView.
     */
    private String payment_type = "cash";

    /**
     * The amount handed in: the goods total from the server, or the typed quick amount.
     */
    private String price;
    /**
     * "" marks a quick order; pricesByAmount, defaultCreateOrderUrl and onOrderCreated all branch
     * on it.
     */
    private String SelectedGoodsStr = "";
    private String createOrderUrl;
    /**
     * The picked member; null for a walk-in buyer.
     */
    private MemberHeadModel model;
    /**
     * The five per-type amounts are rewritten by getPayMoney just before each order is built, so
     * only the chosen type's value is non-zero.
     */
    private String balance_price = "0";//余额支付
    private String cash_price = "0";//现金
    private String bank_price = "0";//银行卡
    private String wechat_price = "0";//微信支付
    private String alipay_price = "0";//支付宝支付
    /**
     * "0" means no coupon; selCoupon and onMemberChanged set it.
     */
    private String coupon_no = "0";
    /**
     * The last points response; null until the first one arrives, and createOrderProcess sends ""
     * in that case.
     */
    private IntegralMortgageModel integralMortgageModel;
    /**
     * Points the buyer chose to deduct, from the points popup; "0" means none.
     */
    private String points_replace_points = "0";

    /**
     * price is the amount to take, selectedGoodsStr the goods string ("" for a quick order) and
     * createOrderUrl the endpoint that creates the order (Api.CREATE_PUTONG_ORDER or
     * Api.CREATE_QUICK_ORDER).
     */
    public static void actionStart(Context context, String price, String selectedGoodsStr, String createOrderUrl) {
        Intent intent = new Intent(context, ReceivablesActivity.class);
        intent.putExtra(RECEIVABLES_PRICE, price);
        intent.putExtra(SELECTED_GOOD_STR, selectedGoodsStr);
        intent.putExtra(CREATE_ORDER_URL, createOrderUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivables);
        ButterKnife.bind(this);
        initShishou();
        // Restored before initClick attaches the listener, so this restore does not write the
        // preference back.
        idCheckPrint.setChecked(PreferencesUtils.getBoolean(mAc, printKey(), false));
        price = getIntent().getStringExtra(RECEIVABLES_PRICE);
        SelectedGoodsStr = getIntent().getStringExtra(SELECTED_GOOD_STR);
        // A missing goods string is treated as a quick order.
        if (SelectedGoodsStr == null) {
            SelectedGoodsStr = "";
        }
        createOrderUrl = getIntent().getStringExtra(CREATE_ORDER_URL);
        // An empty endpoint falls back to the subclass's default, which depends on the goods
        // string read just above.
        if (StringUtils.isEmpty(createOrderUrl)) {
            createOrderUrl = defaultCreateOrderUrl();
        }
        // Called after the common extras, so a subclass can use price, the goods string and the
        // endpoint here.
        readExtras();

        initBackAndTitle("收款");

        idTvRemarks.clearFocus();
        contentView.scrollTo(0, 0);

        // The listeners go first, so the pay type checked by initOtherView shows its cash row.
        initClick();
        initOtherView();
        // Runs after initOtherView, so for a member with balance payment the balance choice
        // replaces the cash default; at this point model is null, so the member rows are hidden.
        initMemberHeader();
        initView();

        SendNoticeBoxes.init(this, "Consume", idCheckSms, idCheckVx);
    }

    /**
     * The preference the print choice is kept under: CONSUME_DAYING, which
     * ReceivablesSuccessActivity reads to print on its own.
     */
    protected String printKey() {
        return "CONSUME_DAYING";
    }

    /**
     * The endpoint when none is handed in: CREATE_QUICK_ORDER without goods, CREATE_PUTONG_ORDER
     * with them.
     */
    protected String defaultCreateOrderUrl() {
        return StringUtils.isEmpty(SelectedGoodsStr) ? Api.CREATE_QUICK_ORDER : Api.CREATE_PUTONG_ORDER;
    }

    /**
     * Reads a subclass's own intent extras, after the price, goods string and endpoint; none here.
     */
    protected void readExtras() {
    }

    /**
     * 判断是否是可修改的应付,实收页面
     */
    private void initShishou() {
        // The payable amount can be edited by a super user, or when the shop's is_edit_payment is
        // "1"; everyone else gets a fixed amount and no edit icon.
        if (!BaseApplication.getAppRuleModel().isIs_super() && !"1".equals(BaseApplication.getPayModel().getData().getInfo().getIs_edit_payment())) {
            idTvNowMoney.setClickable(false);
            idImgNowMoney.setVisibility(View.GONE);
        } else {
            idTvNowMoney.setClickable(true);
            idImgNowMoney.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the pay types the shop has switched on. Balance needs a member, so it is handled by
     * initMemberHeader.
     */
    private void initOtherView() {
        PayTypeModel payModel = BaseApplication.getPayModel();
        if (payModel != null) {
            // Each type shows only when its flag is "1"; when the pay model is null, the
            // visibility set in the layout is kept.
            idRbBank.setVisibility("1".equals(payModel.getData().getInfo().getIs_bank_pay()) ? View.VISIBLE : View.GONE);
            idRbWx.setVisibility("1".equals(payModel.getData().getInfo().getIs_wechat_pay()) ? View.VISIBLE : View.GONE);
            idRbZfb.setVisibility("1".equals(payModel.getData().getInfo().getIs_alipay()) ? View.VISIBLE : View.GONE);
        }
        // Checking cash fires the group listener, which sets payment_type and shows the cash row.
        idRbCash.setChecked(true);
    }

    private void initView() {
        // The amount handed in is normalised once here, and this normalised value is what later
        // requests and the success screen get.
        price = Utils.ManageMoney(price);
        idTvFitPrice.setText("￥" + price);
        idTvMemberPrice.setText("");
        // Filled at once from the amount handed in; the points request below then refreshes it.
        setNowMoney(price);
        idEdtPeyMoney.setText(price);
        // Sent with "0", so the payable amount from the server replaces what was just shown.
        getPoint(price, "0");

        Utils.initCheckBoxIcons(idCheckSms, idCheckVx, idCheckPrint, idCheckNext);
    }

    /**
     * The payable amount, shown in the payable row, as the actual amount and in the bottom bar.
     */
    private void setNowMoney(String money) {
        idTvNowMoney.setText(money);
        idTvActualMoney.setText(money);
        idTvRightPrice.setText("应收：￥" + money);
    }

    private void initClick() {
        idRgpSelecotr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.id_rb_fit:
                        // Going back to the walk-in buyer reprices only when a member had been
                        // picked.
                        if (model != null) {
                            model = null;
                            onMemberChanged();
                        }
                        break;
                    case R.id.id_rb_member:
                        // The search opens only while no member is picked; the member radio being
                        // checked by onActivityResult therefore does not open it again.
                        if (model == null) {
                            searchMember();
                        }
                        break;
                }
            }
        });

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
                        // Each time cash is chosen, the tendered amount is reset to the payable
                        // one, which overwrites an amount typed earlier.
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
                // The choice is saved on every toggle, so it survives into the next order.
                PreferencesUtils.putBoolean(mAc, printKey(), b);
            }
        });

        Utils.initConsumeAgainBox(mAc, idCheckNext);
    }

    private void searchMember() {
        startActivityForResult(new Intent(mAc, SearchMemberActivity.class), RECEIVABLES_MEMBER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A member search result is handled for any result code, so a cancelled search also
        // reaches the fallback below.
        if (requestCode == RECEIVABLES_MEMBER) {
            MemberHeadModel memberHeadModel = null;
            if (RESULT_OK == resultCode && data != null && data.getBooleanExtra(SearchMemberActivity.SEARCH_MEMBER_FLAG, false)) {
                Bundle bundle = data.getBundleExtra(SearchMemberActivity.SEARCH_MEMBER_BUNDLE);
                if (bundle != null) {
                    memberHeadModel = (MemberHeadModel) bundle.getSerializable(SearchMemberActivity.SEARCH_MEMBER_MODEL);
                }
            }
            if (memberHeadModel != null) {
                model = memberHeadModel;
                // model is assigned before this call, so the radio listener it fires finds a
                // member and does not search again.
                idRbMember.setChecked(true);
                onMemberChanged();
            } else if (model == null) {
                // Nothing picked: back to the walk-in buyer.
                idRbFit.setChecked(true);
            }
            return;
        }
        if (RESULT_OK == resultCode && requestCode == RECEIVABLES_SCAN) {
            // The "result" extra is the payer's auth code, sent with the order by initOrder2.
            Bundle bundle2 = data == null ? null : data.getExtras();
            if (bundle2 == null) {
                return;
            }
            String result = bundle2.getString("result");
            showProgressDialog("请稍等，正在支付中！");
            initOrder2(result);
        }
    }

    /**
     * The discount, coupon and points belong to the buyer, so a new buyer starts without them and
     * the amount is priced again.
     */
    private void onMemberChanged() {
        discountId = "0";
        coupon_no = "0";
        points_replace_points = "0";
        idActivityLeft.setText("优惠活动");
        idTvActivityInfo.setText("");
        idTvCouponLeft.setText("优惠券");
        idTvCouponRight.setText("");
        idTvIntegerLeft.setText("积分抵扣");
        idTvIntegralInfo.setText("");
        initMemberHeader();
        // Reprices with the three selections cleared to "0".
        getPayment();
    }

    private void initMemberHeader() {
        PayTypeModel payModel = BaseApplication.getPayModel();
        if (model == null) {
            idMemberHeaderLayout.setVisibility(View.GONE);
            idShowView.setVisibility(View.GONE);
            idTvMemberPrice.setText("");
            // Points are a member's: no deduction and no points earned for a walk-in buyer.
            idLlayoutInteger.setVisibility(View.GONE);
            idViewIntegral.setVisibility(View.GONE);
            idLlayoutGetInteger.setVisibility(View.GONE);
            idRbYue.setVisibility(View.GONE);
            if (idRbYue.isChecked()) {
                idRbCash.setChecked(true);
            }
            return;
        }
        //初始化个人信息
        idMemberHeaderLayout.setVisibility(View.VISIBLE);
        idShowView.setVisibility(View.VISIBLE);
        // The header shows avatar, name, level, card number, discount, points and balance.
        Utils.MemberHeadImg(mAc, model.getMember_avatar(), model.getMember_sex(), idImgHead);
        idTvName.setText(model.getMember_name() + " (" + model.getLevel_name() + ": " + model.getCard_no() + ")");
        // discount is shown divided by ten, e.g. 85 shows as 8.5折.
        idTvCardInfor.setText("折扣：" + (model.getDiscount() / 10f) + "折   积分：" + model.getMember_points() + "   余额：" + model.getMember_price());
        idLlayoutInteger.setVisibility(View.VISIBLE);
        idViewIntegral.setVisibility(View.VISIBLE);
        idLlayoutGetInteger.setVisibility(View.VISIBLE);
        // Balance shows when the shop allows balance payment or the member has stored value, and
        // is then the pay type chosen first.
        if ((payModel != null && "1".equals(payModel.getData().getInfo().getIs_member_balance_pay())) || "1".equals(model.getIs_stored())) {
            idRbYue.setVisibility(View.VISIBLE);
            idRbYue.setChecked(true);
        } else {
            idRbYue.setVisibility(View.GONE);
            // The checked button must stay visible: when balance is hidden while checked, cash is
            // checked instead.
            if (idRbYue.isChecked()) {
                idRbCash.setChecked(true);
            }
        }
    }

    private String memberId() {
        // "0" stands for the walk-in buyer in every request that sends member_id.
        return model != null ? model.getId() : "0";
    }

    /**
     * The cash and payable rows are wired by this screen's binding only; the hanging-order binding
     * leaves them out.
     */
    @OnClick({R.id.id_llayout_activity, R.id.id_llayout_coupon, R.id.id_llayout_integer, R.id.id_tv_now_money, R.id.id_edt_pey_money, R.id.id_rl_commission_people, R.id.id_tv_confirm, R.id.id_member_layout, R.id.id_llayout_cash, R.id.id_llayout_now_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_edt_pey_money:
            case R.id.id_llayout_cash:
                DialogPayMoney dialogPayMoney = new DialogPayMoney(mAc, R.style.dialog, new DialogPayMoney.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirmOrCancel, String data) {
                        if (confirmOrCancel) {
                            if (!StringUtils.isEmpty(idTvNowMoney.getText().toString())) {
                                if (!StringUtils.isEmpty("" + data)) {
                                    // Only the tendered amount changes; the payable amount and the
                                    // prices stay as they are.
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
                // The activity list is priced with the amount handed in, not with the current
                // payable amount.
                PreferentialActivitiesPopup preferentialActivitiesPopup = new PreferentialActivitiesPopup(mAc, memberId(), price);
                preferentialActivitiesPopup.setPopupDiscountSelector(this);
                preferentialActivitiesPopup.showPopupWindow();
                break;
            case R.id.id_llayout_coupon:
                MemberCouponPopup memberCouponPopup = new MemberCouponPopup(mAc, memberId(), SelectedGoodsStr, discountId, price, points_replace_points, couponRoomFee(), false);
                memberCouponPopup.setPopupDiscountSelector(this);
                memberCouponPopup.showPopupWindow();
                break;
            case R.id.id_llayout_integer:
                // The points popup needs a picked member whose is_points is "1".
                if (model == null) {
                    showToast("请先选择会员");
                } else if ("1".equals(model.getIs_points())) {
                    IntegralMortgagePopup int_popup = new IntegralMortgagePopup(mAc, model);
                    int_popup.setPopupInterfaces(this);
                    int_popup.showPopupWindow();
                } else {
                    showToast("还未开启积分规则!");
                }
                break;
            case R.id.id_member_layout:
                searchMember();
                break;
            case R.id.id_tv_confirm:
                isRight();
                break;
            case R.id.id_tv_now_money:
            case R.id.id_llayout_now_money:
                // The row follows the rule of initShishou for the amount itself.
                if (checksNowMoneyClickable() && !idTvNowMoney.isClickable()) {
                    break;
                }
                DialogPayMoney dialogPayMoney1 = new DialogPayMoney(mAc, R.style.dialog, new DialogPayMoney.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirmOrCancel, String data) {
                        if (confirmOrCancel) {
                            // A typed payable amount replaces the payable and actual fields and
                            // also the tendered amount.
                            setNowMoney(Utils.ManageMoney(data));
                            idEdtPeyMoney.setText(Utils.ManageMoney(data));
                            // "1": typed by hand, so the points request keeps these amounts.
                            getPoint(data, "1");
                            dialog.dismiss();
                        }
                    }
                }, "" + idTvNowMoney.getText().toString());
                dialogPayMoney1.show();
                break;
            case R.id.id_rl_commission_people:
                // Commissions are worked out on the current payable amount.
                ShopEmployeePopup2 shopEmployeePopup2 = new ShopEmployeePopup2(mAc, commission_id, Api.PERCENTAGES_FOR_CONSUME, Api.SELECTSTR_FOR_QUICK, idTvNowMoney.getText().toString());
                shopEmployeePopup2.setInterface(this);
                shopEmployeePopup2.showPopupWindow();
                break;
        }
    }

    /**
     * The room fee the coupon popup prices with: none for goods or a quick amount.
     */
    protected String couponRoomFee() {
        return "0";
    }

    /**
     * Whether a click on the payable amount (or its row) is dropped while initShishou has made the
     * amount unclickable.
     */
    protected boolean checksNowMoneyClickable() {
        return true;
    }

    private void isRight() {
        if (payment_type.equals("balance")) {
            // A member with is_password "1" and a stored pay password must enter it; the order is
            // then created through passPay, and payMoney serves the other dialog paths.
            if (model != null && "1".equals(model.getIs_password()) && !Utils.isEmpty(model.getPay_password())) {
                MemberPassDialog dialog = new MemberPassDialog(mAc, this);
                dialog.show();
            } else {
                final OperationPayDialog operationPayDialog = new OperationPayDialog(mAc, "￥ " + idTvNowMoney.getText().toString(), this, payment_type);
                operationPayDialog.show();
            }
        } else if (payment_type.equals("cash")) {
            // "输入金额" is treated the same as an empty field.
            if ("输入金额".equals(idEdtPeyMoney.getText().toString()) || StringUtils.isEmpty(idEdtPeyMoney.getText().toString())) {
                showToast("未填写收款金额");
                return;
            }
            OperationPayCashDialog operationPayCashDialog = new OperationPayCashDialog(mAc, idTvNowMoney.getText().toString(), idEdtPeyMoney.getText().toString(), this);
            operationPayCashDialog.show();
        } else {
            // Bank card, and WeChat / Alipay with the scan type "MtoS", confirm in the dialog; any
            // other scan type scans the payer's code, which comes back through onActivityResult to
            // initOrder2.
            PayTypeModel.DataBean.InfoBean info = BaseApplication.payModel.getData().getInfo();
            // Bank has no scan setting, so it keeps "MtoS" and always goes to the dialog.
            String scanType = "MtoS";
            if (payment_type.equals("wechat")) {
                scanType = info.getWechat_scan_pay_type();
            } else if (payment_type.equals("alipay")) {
                scanType = info.getAlipay_scan_pay_type();
            }
            if ("MtoS".equals(scanType)) {
                new OperationPayDialog(mAc, "￥ " + idTvNowMoney.getText().toString(), this, payment_type).show();
            } else {
                scanCode(RECEIVABLES_SCAN);
            }
        }
    }

    @Override
    public void updateInfo(String activityInfo, String name, String discountId) {
        idActivityLeft.setText("优惠活动" + activityInfo);
        idTvActivityInfo.setText("" + name);
        // "Clean" hands back "": no activity.
        this.discountId = StringUtils.isEmpty(discountId) ? "0" : discountId;
        // Any change of activity reprices the order and, through that, the points.
        getPayment();
    }

    /**
     * Prices the order again for the buyer, discount and coupon: the plain amount through
     * PAYMENT_AMOUNT_RECEIVABLES when pricesByAmount(), the goods through repriceGoods()
     * otherwise. The points request then fills the amounts.
     */
    private void getPayment() {
        if (pricesByAmount()) {
            HttpRequest.postUrl(Api.PAYMENT_AMOUNT_RECEIVABLES)
                    .addParams("price", "" + price)
                    .addParams("discount_id", discountId)
                    .addParams("member_id", memberId())
                    .addParams("coupon_num", coupon_no)
                    .execute(new PostProcess.StringCallBack() {
                        @Override
                        public void onResponse(String response) {
                            if (Utils.checkCode(mAc, response)) {
                                PaymentAmountModel paymentAmountModel = gson.fromJson(response, PaymentAmountModel.class);
                                PaymentAmountModel.DataBean.OrderInfoBean orderInfo = paymentAmountModel.getData().getOrderInfo();
                                // On error nothing changes, so the amounts from the last
                                // successful pricing stay.
                                onPayment(orderInfo.getCoupon_price(), orderInfo.getPayment());
                            }
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
        } else {
            repriceGoods();
        }
    }

    /**
     * A quick order ("" goods string) has only its amount to price.
     */
    protected boolean pricesByAmount() {
        return "".equals(SelectedGoodsStr);
    }

    /**
     * Prices the goods through CREATE_SELECTED_GOODS (as MemberCouponPopup does), with the
     * parameters of addRepriceParams.
     */
    private void repriceGoods() {
        PostProcess process = HttpRequest.postUrl(Api.CREATE_SELECTED_GOODS)
                .addParams("SelectedGoodsStr", SelectedGoodsStr)
                .addParams("coupon_num", coupon_no)
                .addParams("discount_id", discountId)
                .addParams("member_id", memberId());
        // Subclass parameters are added before execute, so they go out with this request.
        addRepriceParams(process);
        process.execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {
                    CreateSelectedGoodsModel createSelectedGoodsModel = gson.fromJson(response, CreateSelectedGoodsModel.class);
                    CreateSelectedGoodsModel.DataBean.OrderInfoBean orderInfo = createSelectedGoodsModel.getData().getOrderInfo();
                    onPayment(orderInfo.getCoupon_price(), orderInfo.getPayment());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Parameters the goods repricing sends besides the goods, coupon, discount and buyer; none here.
     */
    protected void addRepriceParams(PostProcess process) {
    }

    private void onPayment(String coupon_price, String payment) {
        // The coupon line changes only when a coupon has been picked; a coupon price of "0" from
        // the server is reported as a missing coupon.
        if (!StringUtils.isEmpty(idTvCouponRight.getText().toString())) {
            if ("0".equals(coupon_price)) {
                showToast("优惠卷不存在");
            } else {
                idTvCouponLeft.setText("优惠券 " + coupon_price);
            }
        }
        // The member price line shows only for a member, e.g. "会员价 ￥90.00".
        if (model != null) {
            idTvMemberPrice.setText("会员价 ￥" + Utils.ManageMoney(payment));
        } else {
            idTvMemberPrice.setText("");
        }
        // Passed on with "0", so the server's payable amount fills the amount fields.
        getPoint(payment, "0");
    }

    /**
     * 获取积分那一块的参数
     */
    private void getPoint(String price, String is_input) {
        HttpRequest.postUrl(Api.CONSUMPTION_GET_POINT)
                .addParams("points_replace_before_payment", price)
                .addParams("payment", price)
                .addParams("is_input", is_input)
                .addParams("member_id", memberId())
                .addParams("discount_id", discountId)
                .addParams("points_replace_points", points_replace_points)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            integralMortgageModel = gson.fromJson(response, IntegralMortgageModel.class);
                            // A positive deduction is shown with a minus sign, e.g. "积分抵扣 -5.00";
                            // zero or less shows only the label.
                            if (Float.parseFloat(integralMortgageModel.getData().getPoints_replace_price()) > 0) {
                                idTvIntegerLeft.setText("积分抵扣 -" + integralMortgageModel.getData().getPoints_replace_price());
                            } else {
                                idTvIntegerLeft.setText("积分抵扣");
                            }
                            // "0": the amount came from the server and fills the amount fields;
                            // "1": the user typed it, and it stays as typed.
                            if ("0".equals(is_input)) {
                                setNowMoney(Utils.ManageMoney(integralMortgageModel.getData().getPayment()));
                                idEdtPeyMoney.setText(Utils.ManageMoney(integralMortgageModel.getData().getPayment()));
                            }
                            // Points the buyer will earn for this order.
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
        this.points_replace_points = points_replace_points;
        // The order reads its points count from this label, not from the field, so false here
        // sends an empty count with the order while repricing keeps the stored one.
        if (numOrInfo) {
            idTvIntegralInfo.setText(points_replace_points);
        } else {
            idTvIntegralInfo.setText("");
        }
        getPayment();
    }

    /**
     * The order parameters both paths send. The payInfo prices are read after getPayMoney.
     */
    private PostProcess createOrderProcess() {
        // Runs first so the payInfo amounts below are built from the current pay type and views.
        getPayMoney();
        PostProcess process = HttpRequest.postUrl(createOrderUrl)
                .addParams("payInfo[payment_type]", payment_type)
                .addParams("orderInfo[OrderInfo][SelectedGoodsStr]", SelectedGoodsStr)
                .addParams("orderInfo[discount_id]", discountId)
                .addParams("orderInfo[coupon_num]", coupon_no)
                .addParams("payment", idTvNowMoney.getText().toString())
                .addParams("orderInfo[OrderInfo][z_goods_discount_price]", price)
                .addParams("points_replace_before_payment", integralMortgageModel != null ? "" + integralMortgageModel.getData().getPoints_replace_before_payment() : "")
                .addParams("remark", idTvRemarks.getText().toString())
                .addParams("member_id", memberId())
                .addParams("points_replace_points", idTvIntegralInfo.getText().toString())
                .addParams("SelectedEmployeeStr", commission_id)
                .addParams("payInfo[balance_price]", balance_price)
                .addParams("payInfo[cash_price]", cash_price)
                .addParams("payInfo[bank_price]", bank_price)
                .addParams("payInfo[wechat_price]", wechat_price)
                .addParams("payInfo[alipay_price]", alipay_price);
        // Subclass parameters go in before the reminder parameters.
        addOrderParams(process);
        // The reminder goes only while the box is checked; its text is then the picked date.
        if (idCheckNext.isChecked()) {
            process.addParams("sendConsumeInfo['ConsumeAgain']", "ConsumeAgain");
            process.addParams("sendConsumeInfo['consume_again_time']", idCheckNext.getText().toString());
        }
        return process;
    }

    /**
     * Parameters the order sends besides those of createOrderProcess; none here.
     */
    protected void addOrderParams(PostProcess process) {
    }

    /**
     * 创建订单的方法
     */
    private void initOrder(String memberPass) {
        PostProcess process = createOrderProcess();
        // An empty password is sent for every path except the member password dialog.
        process.addParams("balance_password", memberPass);
        process.execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {
                    showToast("收款成功");
                    onOrderCreated(response);
                }
                // The progress dialog closes on success and on refusal alike; on success the
                // screen is finished by onOrderCreated.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
            }
        });
    }

    private void initOrder2(String auth_code) {
        PostProcess process = createOrderProcess();
        // Only WeChat and Alipay carry an auth code; bank never reaches this method because its
        // scan type stays "MtoS".
        if (payment_type.equals("wechat")) {
            process.addParams("payInfo[is_wechat_auth_code]", "1");
            process.addParams("payInfo[wechat_auth_code]", "" + auth_code);
        } else if (payment_type.equals("alipay")) {
            process.addParams("payInfo[is_alipay_auth_code]", "1");
            process.addParams("payInfo[alipay_auth_code]", "" + auth_code);
        }
        process.execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {
                    showToast("收款成功");
                    onOrderCreated(response);
                } else {
                    // checkCode has shown the refusal already; a "支付异常" one must also be
                    // acknowledged by the cashier.
                    CodeMsgBean fromJson = gson.fromJson(response, CodeMsgBean.class);
                    // Gson gives null for an empty reply, which is why the result is checked
                    // before the message is read.
                    if (fromJson != null && fromJson.getMessage() != null && fromJson.getMessage().contains("支付异常")) {
                        PayErrorDialog payErrorDialog = new PayErrorDialog(mAc, "" + fromJson.getMessage());
                        payErrorDialog.setCanceledOnTouchOutside(false);
                        payErrorDialog.show();
                    }
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                // The payment state is unknown, so the cashier confirms with the payer.
                dismissProgressDialog();
                PayErrorDialog payErrorDialog = new PayErrorDialog(mAc, "支付异常，请与对方确认。");
                payErrorDialog.setCanceledOnTouchOutside(false);
                payErrorDialog.show();
            }
        });
    }

    /**
     * The cart is emptied (the goods screens redraw on TypeEvent 8) and the success screen opens:
     * with the typed amount for a quick order, which has no goods to total. response is the
     * create-order reply; tidOf reads the order number from it.
     */
    protected void onOrderCreated(String response) {
        // Emptying the shared selection before the event lets the goods screens redraw with an
        // empty cart.
        BaseApplication.getSelectedMaps().clear();
        EventBus.getDefault().post(new Event.TypeEvent(8, true));
        String tid = tidOf(response);
        if (StringUtils.isEmpty(SelectedGoodsStr)) {
            ReceivablesSuccessActivity.actionStart(mAc, tid, SelectedGoodsStr, price);
        } else {
            ReceivablesSuccessActivity.actionStart(mAc, tid, SelectedGoodsStr);
        }
        finish();
    }

    protected String tidOf(String response) {
        // Reads data.tid from the create-order reply.
        ReceivablesCreatOrderModel model2 = gson.fromJson(response, ReceivablesCreatOrderModel.class);
        return model2.getData().getTid();
    }

    private void getPayMoney() {
        // Only the chosen type's field is set: cash takes the tendered amount, the others the
        // payable amount.
        balance_price = cash_price = bank_price = wechat_price = alipay_price = "0";
        // E.g. cash with payable 90 and tendered 100 sends cash_price "100" and "0" for the other
        // four.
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

    @Override
    public void passPay(String password) {
        // The progress dialog shown here is closed in initOrder's callbacks.
        showProgressDialog("请稍等，正在创建订单");
        initOrder(password);
    }

    @Override
    public void payMoney() {
        showProgressDialog("请稍等，正在创建订单");
        initOrder("");
    }

    @Override
    public void selCoupon(boolean coupon_can_use, String coupon_title, String coupon_no, String coupon_money, String now_price) {
        // A usable coupon passes the popup's reduced price straight to the points request, without
        // getPayment; an unusable one clears the coupon and reprices from the start.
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
        // Only the name and id are stored; nothing is repriced, and the id goes out with the next
        // order.
        idTvCommissionName.setText("" + name);
        this.commission_id = commission_id;
    }
}
