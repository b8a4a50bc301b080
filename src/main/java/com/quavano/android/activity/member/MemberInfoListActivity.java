/*
 * Shows one member's detail screen: a header with avatar, name, level, card number, discount,
 * points and balance, plus action buttons and rows that open further member screens. The member
 * arrives through actionStart as a serialized bundle. onCreate fills the header, sets the card
 * state with status_member, then applies operator permissions in initView, which can replace
 * colours and clickability set earlier. onViewClicked checks permission, the member_status flag
 * and the member's edit flag before it opens a screen or dialog. A sticky EventBus event of type 7
 * fetches the member again from the server and redraws the header.
 */
package com.quavano.android.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.Event;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.member.MemberInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.member.MemberDelDialog;
import com.quavano.android.view.dialog.member.MemberStatusDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberInfoListActivity extends BaseActivity {

    @BindView(R.id.id_img_head)
    ImageView idImgHead;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tv_card_infor)
    TextView idTvCardInfor;
    @BindView(R.id.id_rl_info)
    RelativeLayout idRlInfo;
    @BindView(R.id.id_rl_stored_value)
    RelativeLayout idRlStoredValue;
    @BindView(R.id.id_rl_integral)
    RelativeLayout idRlIntegral;
    @BindView(R.id.id_rl_integral_exchange)
    RelativeLayout idRlIntegralExchange;
    @BindView(R.id.id_rl_consume)
    RelativeLayout idRlConsume;
    @BindView(R.id.id_rl_residual_count)
    RelativeLayout idRlResidualCount;
    @BindView(R.id.id_rl_residual_more_time)
    RelativeLayout idRlResidualMoreTime;
    @BindView(R.id.id_rl_residual_time)
    RelativeLayout idRlResidualTime;
    @BindView(R.id.id_tv_del)
    TextView idTvDel;
    @BindView(R.id.id_tv_lock)
    TextView idTvLock;
    @BindView(R.id.id_tv_report)
    TextView idTvReport;
    @BindView(R.id.id_tv_update)
    TextView idTvUpdate;
    @BindView(R.id.id_tv_recharge)
    TextView idTvRecharge;
    @BindView(R.id.id_tv_changing_card)
    TextView idTvChangingCard;
    @BindView(R.id.id_tv_update_password)
    TextView idTvUpdatePassword;
    /**
     * Key of the member model inside the bundle; actionStart writes it and onCreate reads it back,
     * so both sides must use this same constant.
     */
    public static final String MEMBER_MODEL = "MEMBER_MODEL";

    /**
     * Member currently shown and passed to each screen opened from here; getMemberHead replaces it
     * with the server's copy, so later taps pass the refreshed data.
     */
    private MemberHeadModel model;
    /**
     * Key of the bundle inside the intent extras, paired with MEMBER_MODEL in the same two-step
     * way.
     */
    public static final String MEMBER_BUNDLE = "MEMBER_BUNDLE";
    /**
     * Operator permissions read from the application in onCreate. isIs_super allows every action;
     * otherwise app rule "18" gates update, delete, lock, report, card change and password, and
     * rule "9" gates recharge. Each rule value is cast to boolean and unboxed, so its key must be
     * present and hold a Boolean.
     */
    private AppRuleModel.DataBean.InfoBean appRuleModel;
    //会员卡状态    false：锁定、挂失、失效   true：正常

    private boolean member_status = true;

    /**
     * Wraps the model in its own Bundle under MEMBER_MODEL and puts that bundle in the intent
     * under MEMBER_BUNDLE, which is the lookup onCreate performs; the model therefore has to be
     * Serializable.
     */
    public static void actionStart(Context context, MemberHeadModel model) {
        Intent intent = new Intent(context, MemberInfoListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MEMBER_MODEL, model);
        intent.putExtra(MEMBER_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info_list);
        // The bundle is read without a null check, so the screen must be started through
        // actionStart or an intent built the same way.
        Bundle bundle = getIntent().getBundleExtra(MEMBER_BUNDLE);
        model = (MemberHeadModel) bundle.getSerializable(MEMBER_MODEL);
        appRuleModel = BaseApplication.getAppRuleModel();
        ButterKnife.bind(this);
        // Registration comes after the model and views are set because the subscriber is sticky: a
        // sticky OtherTypeEvent posted earlier is delivered during register, and its handler needs
        // model.getId(). The isRegistered check keeps a second register call from being made,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //初始化头部
        initHeadView();
        //密码   0无、1有
        if ("0".equals(model.getIs_password()))
            idTvUpdatePassword.setVisibility(View.GONE);
        else if ("1".equals(model.getIs_password()))
            idTvUpdatePassword.setVisibility(View.VISIBLE);
        //会员状态   1正常2锁定3挂失
        if ("1".equals(model.getMl_status()))
            status_member(true, 0);
        else if ("2".equals(model.getMl_status()))
            status_member(false, 2);
        else if ("3".equals(model.getMl_status()))
            status_member(false, 3);
        //无效卡
        if (model.getStatus_info().is_valid())
            status_member(false, 1);
        // initView runs after the status_member calls, so for recharge, card change and password
        // its permission-based colours and clickability replace the ones status_member set;
        // member_status itself is left as is and still blocks those taps in onViewClicked. Card
        // states: ml_status "1" gives (true, 0), "2" gives (false, 2), "3" gives (false, 3), and
        // when is_valid() returns true the later call (false, 1) sets the flag to false while
        // leaving lock and report as they were.
        initView();
    }

    /**
     * Enabled buttons get wjx_content_txt and clickable true; disabled ones get
     * wjx_shop_info_right and clickable false. A super operator gets every button enabled, while
     * any other operator gets the six edit buttons from rule "18" and recharge from rule "9".
     * onViewClicked repeats the same rule checks, so a tap is gated even where clickability is set
     * elsewhere.
     */
    private void initView() {
        //管理员和员工
        if (appRuleModel.isIs_super()) {
            idTvUpdate.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idTvDel.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idTvLock.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idTvReport.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idTvChangingCard.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idTvUpdatePassword.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idTvUpdate.setClickable(true);
            idTvDel.setClickable(true);
            idTvLock.setClickable(true);
            idTvReport.setClickable(true);
            idTvChangingCard.setClickable(true);
            idTvUpdatePassword.setClickable(true);
            idTvRecharge.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idTvRecharge.setClickable(true);

        } else {
            //是否开启编辑
            if ((boolean) appRuleModel.getApp_rule().get("18")) {
                idTvUpdate.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                idTvDel.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                idTvLock.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                idTvReport.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                idTvChangingCard.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                idTvUpdatePassword.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                idTvUpdate.setClickable(true);
                idTvDel.setClickable(true);
                idTvLock.setClickable(true);
                idTvReport.setClickable(true);
                idTvChangingCard.setClickable(true);
                idTvUpdatePassword.setClickable(true);
            } else {
                idTvChangingCard.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
                idTvUpdatePassword.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
                idTvUpdate.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
                idTvDel.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
                idTvLock.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
                idTvReport.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
                idTvUpdate.setClickable(false);
                idTvDel.setClickable(false);
                idTvLock.setClickable(false);
                idTvReport.setClickable(false);
                idTvChangingCard.setClickable(false);
                idTvUpdatePassword.setClickable(false);
            }
            //是否开启充值
            if (appRuleModel.isIs_super() || (boolean) appRuleModel.getApp_rule().get("9")) {
                idTvRecharge.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                idTvRecharge.setClickable(true);
            } else {
                idTvRecharge.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
                idTvRecharge.setClickable(false);
            }
        }
    }

    /**
     * Runs on the main thread. Only an event with type 7 and flag true triggers a reload, and
     * every other OtherTypeEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onShopEvent(Event.OtherTypeEvent event) {
        if (event != null && event.type == 7 && event.flag) {
            getMemberHead();
        }
    }

    /**
     * 功能：获取会员信息头部数据
     */
    private void getMemberHead() {
        // Posts member_id to MEMBER_INFO_BASIC; when Utils.checkCode accepts the response, the
        // parsed data list becomes the new model and the header is redrawn. Only the header
        // changes: member_status and the button states from onCreate stay as they were.
        HttpRequest.postUrl(Api.MEMBER_INFO_BASIC)
                .addParams("member_id", model.getId()).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {
                    MemberInfoModel model = new Gson().fromJson(response, MemberInfoModel.class);
                    // The local MemberInfoModel shadows the field, so the outer instance is named
                    // explicitly to replace the displayed member.
                    MemberInfoListActivity.this.model = model.getData().getList();
                    updateHead(MemberInfoListActivity.this.model);
                }
            }

            // Failures are dropped, leaving the previous header and model in place.
            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so EventBus stops holding and notifying this
        // activity once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 功能：更新头部
     */
    private void updateHead(MemberHeadModel model) {
        // The discount is divided by 10.0F, so a stored discount of 85 shows as 8.5折. The avatar
        // is not reloaded here.
        idTvName.setText(model.getMember_name() + "(" + model.getLevel_name() + ": " + model.getCard_no() + ")");
        idTvCardInfor.setText("折扣：" + model.getDiscount() / 10.0F + "折   积分：" + model.getMember_points() + "   余额：" + model.getMember_price());
        if ("2".equals(model.getMl_status())) {
            idTvLock.setText("已锁定");
            idTvLock.setTextColor(getResources().getColor(R.color.wjx_shop_buy_price));
        } else if ("3".equals(model.getMl_status())) {
            idTvReport.setText("已挂失");
            idTvReport.setTextColor(getResources().getColor(R.color.wjx_shop_buy_price));
        }
    }

    /**
     * 功能：初始化头部
     */
    private void initHeadView() {
        new TitleBuilder(mAc).setTitleText("会员详情").setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        //头像
        Utils.MemberHeadImg(mAc, model.getMember_avatar(), model.getMember_sex(), idImgHead);
        // Name first, then level and card number in parentheses, for example "Name (Gold: 1001)".
        idTvName.setText(model.getMember_name() + " (" + model.getLevel_name() + ": " + model.getCard_no() + ")");
        idTvCardInfor.setText("折扣：" + model.getDiscount() / 10.0F + "折   积分：" + model.getMember_points() + "   余额：" + model.getMember_price());

        // Locked (2) relabels the lock button and lost (3) relabels the report button, both in
        // wjx_shop_buy_price; any other status keeps the layout's labels.
        if ("2".equals(model.getMl_status())) {
            idTvLock.setText("已锁定");
            idTvLock.setTextColor(getResources().getColor(R.color.wjx_shop_buy_price));
        } else if ("3".equals(model.getMl_status())) {
            idTvReport.setText("已挂失");
            idTvReport.setTextColor(getResources().getColor(R.color.wjx_shop_buy_price));
        }
    }


    /**
     * Each listed view id routes to this handler, so a new clickable row needs both an id here and
     * a case below. Permission-gated cases do nothing when the operator lacks the rule, while the
     * history and detail rows open for anyone.
     */
    @OnClick({R.id.id_tv_update_password, R.id.id_tv_changing_card, R.id.id_tv_lock,
            R.id.id_tv_report, R.id.id_tv_del, R.id.id_tv_update, R.id.id_tv_recharge, R.id.id_img_head, R.id.id_rl_info, R.id.id_rl_stored_value, R.id.id_rl_integral,
            R.id.id_rl_integral_exchange, R.id.id_rl_consume, R.id.id_rl_residual_time, R.id.id_rl_residual_more_time, R.id.id_rl_residual_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //密码
            case R.id.id_tv_update_password:
                //管理员和员工
                if (appRuleModel.isIs_super() || (boolean) appRuleModel.getApp_rule().get("18")) {
                    if (member_status) {
                        if (model.is_edit()) {
                            UpdatePayPasswordActivity.actionStart(mAc, model);
                        } else {
                            showToast(R.string.member_updata_tip);
                        }
                    } else {
                        showToast("该卡暂时无法使用");
                    }
                }
                break;
            //变更卡
            case R.id.id_tv_changing_card:
                //管理员和员工
                if (appRuleModel.isIs_super() || (boolean) appRuleModel.getApp_rule().get("18")) {
                    if (member_status) {
                        if (model.is_edit()) {
                            MemberChangeCardActivity.actionStart(mAc, model);
                        } else {
                            showToast(R.string.member_updata_tip);
                        }
                    } else {
                        showToast("该卡暂时无法使用");
                    }

                }
                break;
            // Recharge uses rule "9" instead of "18", and it opens only when is_stored is "1"; any
            // other value ends the tap without a message.
            case R.id.id_tv_recharge:
                //管理员和员工
                if (appRuleModel.isIs_super() || (boolean) appRuleModel.getApp_rule().get("9")) {
                    if (member_status) {
                        if ("1".equals(model.getIs_stored())) {
                            MemberRechargeActivity.actionStart(MemberInfoListActivity.this, model);
                        }
                    } else {
                        showToast("该卡暂时无法使用");
                    }
                }
                break;
            //锁定
            case R.id.id_tv_lock:
                //管理员和员工
                if (appRuleModel.isIs_super() || (boolean) appRuleModel.getApp_rule().get("18")) {
                    // Lock toggles by ml_status: "1" asks to lock, "2" asks to unlock, and any
                    // other status, including reported "3", leaves dialog null so nothing opens.
                    // member_status is not checked, so a locked card can still be unlocked; the
                    // dialog gets this button first and the report button second.
                    if (model.is_edit()) {
                        MemberStatusDialog dialog = null;
                        if ("1".equals(model.getMl_status())) {
                            dialog = new MemberStatusDialog(mAc, model, "lock", "确认锁定会员?", idTvLock, idTvReport);
                        } else if ("2".equals(model.getMl_status())) {
                            dialog = new MemberStatusDialog(mAc, model, "lock", "确认解除锁定会员?", idTvLock, idTvReport);
                        }
                        if (dialog != null)
                            dialog.show();
                    } else {
                        showToast(R.string.member_updata_tip);
                    }
                }
                break;
            //挂失
            case R.id.id_tv_report:
                //管理员和员工
                if (appRuleModel.isIs_super() || (boolean) appRuleModel.getApp_rule().get("18")) {
                    // Mirrors the lock case with mode "lost": "1" asks to report, "3" asks to
                    // cancel it, and a locked card ("2") opens nothing. The view order is swapped,
                    // so the report button comes first.
                    if (model.is_edit()) {
                        MemberStatusDialog dialog = null;
                        if ("1".equals(model.getMl_status())) {
                            dialog = new MemberStatusDialog(mAc, model, "lost", "确认挂失会员?", idTvReport, idTvLock);
                        } else if ("3".equals(model.getMl_status())) {
                            dialog = new MemberStatusDialog(mAc, model, "lost", "确认解除挂失会员?", idTvReport, idTvLock);
                        }
                        if (dialog != null)
                            dialog.show();
                    } else {
                        showToast(R.string.member_updata_tip);
                    }
                }
                break;
            //修改
            case R.id.id_tv_update:
                //管理员和员工
                if (appRuleModel.isIs_super() || (boolean) appRuleModel.getApp_rule().get("18")) {
                    if (model.is_edit()) {
                        UpdateMemberInfoActivity.actionStart(mAc, model);
                    } else {
                        showToast(R.string.member_updata_tip);
                    }
                }
                break;
            //删除
            case R.id.id_tv_del:
                //管理员和员工
                if (appRuleModel.isIs_super() || (boolean) appRuleModel.getApp_rule().get("18")) {
                    if (model.is_edit()) {
                        new MemberDelDialog(mAc, model.getId()).show();
                    } else {
                        showToast(R.string.member_updata_tip);
                    }
                }
                break;
            // The three remaining-balance rows open one screen and differ only in the type string;
            // these rows and the ones below open whatever the card status or operator rules.
            case R.id.id_rl_residual_count:
                RemainingTimesActivity.actionStart(MemberInfoListActivity.this, "COUNT_TYPE", model);
                break;
            case R.id.id_rl_residual_more_time:
                RemainingTimesActivity.actionStart(MemberInfoListActivity.this, "MORE_TIME_TYPE", model);
                break;
            case R.id.id_rl_residual_time:
                RemainingTimesActivity.actionStart(MemberInfoListActivity.this, "TIME_TYPE", model);
                break;
            case R.id.id_rl_consume:
                ConsumeRecordActivity.actionStart(mAc, model);
                break;
            case R.id.id_rl_integral_exchange:
                IntegralExchangeRecordActivity.actionStart(MemberInfoListActivity.this, model);
                break;
            case R.id.id_rl_integral:
                IntegralChangeActivity.actionStart(MemberInfoListActivity.this, model);
                break;
            case R.id.id_rl_stored_value:
                StoredValueActivity.actionStart(MemberInfoListActivity.this, model);
                break;
            case R.id.id_rl_info:
                MemberInfoActivity.actionStart(mAc, model);
                break;
            case R.id.id_img_head:
                Utils.ImageEnlage(mAc, "1", model.getMember_avatar(), model.getMember_sex());
                break;
        }
    }

    /**
     * 功能：会员卡状态控制
     * 参数：type 0正常1无效2锁定3挂失
     */
    public void status_member(boolean status, int type) {
        // Stores whether the card is usable and greys or enables recharge, card change and
        // password. type then sets lock and report: 0 enables both, 2 greys and disables report
        // but keeps lock clickable so the card can be unlocked, 3 does the reverse, and 1 or any
        // other value leaves both untouched. Example: (false, 2) greys recharge, card change,
        // password and report and leaves lock usable.
        member_status = status;
        if (status) {
            //非锁定和挂失
            idTvRecharge.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idTvChangingCard.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idTvUpdatePassword.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idTvRecharge.setClickable(true);
            idTvChangingCard.setClickable(true);
            idTvUpdatePassword.setClickable(true);
        } else {
            //锁定和挂失
            idTvRecharge.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
            idTvChangingCard.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
            idTvUpdatePassword.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
            idTvRecharge.setClickable(false);
            idTvChangingCard.setClickable(false);
            idTvUpdatePassword.setClickable(false);
        }

        if (type == 0) {
            idTvLock.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idTvReport.setTextColor(getResources().getColor(R.color.wjx_content_txt));
            idTvLock.setClickable(true);
            idTvReport.setClickable(true);
        } else if (type == 2) {
            idTvReport.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
            idTvReport.setClickable(false);
            idTvLock.setClickable(true);
        } else if (type == 3) {
            idTvLock.setTextColor(getResources().getColor(R.color.wjx_shop_info_right));
            idTvLock.setClickable(false);
            idTvReport.setClickable(true);
        }
    }

}
