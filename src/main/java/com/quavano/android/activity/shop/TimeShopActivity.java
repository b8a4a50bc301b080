/*
 * Shows the details of one product whose id arrives as an intent extra, loads them from the server
 * and fills them into the detail layout. onCreate binds the views, reads the current user's rules,
 * registers for events and starts initHttp. A successful response is parsed into shopInfoModel and
 * rendered by initView and initOhterView; a failure switches the status view to its error state,
 * whose retry button calls initHttp again. A sticky type-3 event reloads the data. Edit and delete
 * taps are gated by the rules, and the delete dialog closes the activity through the
 * SimpleInterface callback nothing().
 */
package com.quavano.android.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.SimpleInterface;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.Event;
import com.quavano.android.model.shop.ShopInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.shop.ShopJiciDelDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeShopActivity extends BaseActivity implements SimpleInterface {

    /**
     * Intent extra key under which actionStart stores the product id and onCreate reads it back.
     */
    public static final String SHOP_ID = "SHOP_ID";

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
    @BindView(R.id.id_shop_img)
    ImageView idShopImg;
    @BindView(R.id.id_tv_shop_name)
    TextView idTvShopName;
    @BindView(R.id.id_tv_shop_type)
    TextView idTvShopType;
    @BindView(R.id.id_tv_shop_num)
    TextView idTvShopNum;
    @BindView(R.id.id_tv_abbreviation_left)
    TextView idTvAbbreviationLeft;
    @BindView(R.id.id_tv_abbreviation)
    TextView idTvAbbreviation;
    @BindView(R.id.id_tv_company_left)
    TextView idTvCompanyLeft;
    @BindView(R.id.id_tv_company)
    TextView idTvCompany;
    @BindView(R.id.id_llayout_diy)
    LinearLayout idLlayoutDiy;
    @BindView(R.id.id_tv_sell_price)
    TextView idTvSellPrice;
    @BindView(R.id.id_tv_purchase_price)
    TextView idTvPurchasePrice;
    @BindView(R.id.id_llayout_purchase)
    LinearLayout idLlayoutPurchase;
    @BindView(R.id.id_view_purchase)
    View idViewPurchase;
    @BindView(R.id.id_tv_kucun)
    TextView idTvKucun;
    @BindView(R.id.id_llayout_stock)
    LinearLayout idLlayoutStock;
    @BindView(R.id.id_view_kucun)
    View idViewKucun;
    @BindView(R.id.id_tv_warning)
    TextView idTvWarning;
    @BindView(R.id.id_llayout_warning)
    LinearLayout idLlayoutWarning;
    @BindView(R.id.id_view_warning)
    View idViewWarning;
    @BindView(R.id.id_tv_commission)
    TextView idTvCommission;
    @BindView(R.id.id_llayout_commission)
    LinearLayout idLlayoutCommission;
    @BindView(R.id.id_tv_remarks)
    TextView idTvRemarks;
    @BindView(R.id.id_llayout_remark)
    LinearLayout idLlayoutRemark;
    @BindView(R.id.id_view_remark)
    View idViewRemark;
    @BindView(R.id.content_view)
    ScrollView contentView;
    @BindView(R.id.id_llayout_del)
    LinearLayout idLlayoutDel;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;

    /**
     * Product id from the intent; sent as the id parameter of each detail request and passed on to
     * the edit screen and the delete dialog.
     */
    private String shop_id;
    /**
     * Last parsed server response; null until the first successful request, and read again by the
     * image click handler.
     */
    private ShopInfoModel shopInfoModel;
    /**
     * Permission info of the current user, taken from the application once in onCreate and checked
     * before edit and delete.
     */
    private AppRuleModel.DataBean.InfoBean appRuleModel;

    /**
     * Starts this screen for the given product id; going through this method ensures the SHOP_ID
     * extra is set.
     */
    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, TimeShopActivity.class);
        intent.putExtra(SHOP_ID, id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each bound view in it and
        // fails if a required one is missing.
        setContentView(R.layout.activity_pt_shop2);
        ButterKnife.bind(this);
        appRuleModel = BaseApplication.getAppRuleModel();
        // The guard avoids a second registration, which EventBus rejects with an exception;
        // because refreshInfo is sticky, a matching event posted earlier is delivered during this
        // call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        shop_id = getIntent().getStringExtra(SHOP_ID);
        new TitleBuilder(this)
                .setLeftImage(R.mipmap.ic_go_back)
                .setTitleText("计次详细")
                .setRightText("修改");
        // Loading is shown here only for the first request; the retry listener calls initHttp
        // without switching back to the loading state.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        initHttp();
    }


    /**
     * Runs on the main thread, so it may touch views directly; only an event of type 3 with flag
     * set triggers a reload, while any other event or null is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshInfo(Event.TypeEvent typeEvent) {
        if (typeEvent != null) {
            if (typeEvent.type == 3&&typeEvent.flag) {
                idMultipleStatusView.showLoading();
                initHttp();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops EventBus from keeping this activity as a subscriber and
        // calling refreshInfo on a finished screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



    /**
     * Posts the product id to the detail endpoint; both callbacks move the status view out of its
     * loading state, either to content or to error.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.TIME_SHOP_INFP)
                .addParams("id", shop_id)
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        // Utils.checkCode judges the raw response first; only when it passes is
                        // the JSON parsed into shopInfoModel and the views filled, otherwise the
                        // error view with its retry button is shown.
                        if (Utils.checkCode(TimeShopActivity.this, response)) {
                            shopInfoModel = gson.fromJson(response, ShopInfoModel.class);
                            idMultipleStatusView.showContent();
                            initView();
                        } else {
                            idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        idMultipleStatusView.showError();
                    }
                });
    }

    /**
     * 界面赋值
     */
    private void initView() {
        // Expects getData() and getInfo() to be present in a response that passed checkCode.
        ShopInfoModel.DataBean.InfoBean data = shopInfoModel.getData().getInfo();
        Utils.shopInfoImg(mAc, data.getGoods_image(), idShopImg);
        idTvShopName.setText("" + data.getGoods_name());
        idTvShopType.setText("类别：" + data.getGoods_category_name() + "    条码：" + data.getGoods_sku());
        idTvShopNum.setText("已销售：" + data.getSuccess_num());
        idTvAbbreviation.setText("" + data.getGoods_code());
        idTvCompany.setText("" + data.getUnit());
        idTvSellPrice.setText("" + data.getGoods_shop_price());
        idTvRemarks.setText(data.getRemark());
        // Commission is formatted by Utils.ManageMoney rather than shown raw like the sell price
        // above.
        idTvCommission.setText(Utils.ManageMoney(data.getGoods_reward()));
        // Runs after the values are set; it only relabels, hides and shows rows, so it does not
        // depend on the response content.
        initOhterView();
    }

    /**
     * Adapts the detail layout to this product kind: the two left labels get their captions, the
     * purchase price, stock and warning rows are hidden together with their divider views, and the
     * remark row and its divider are made visible.
     */
    private void initOhterView() {
        //计次简称
        idTvAbbreviationLeft.setText("计次简称");
        //计次单位
        idTvCompanyLeft.setText("计次单位");
        //进价
        idLlayoutPurchase.setVisibility(View.GONE);
        idViewPurchase.setVisibility(View.GONE);
        //库存与预警
        idLlayoutStock.setVisibility(View.GONE);
        idViewKucun.setVisibility(View.GONE);
        idLlayoutWarning.setVisibility(View.GONE);
        idViewWarning.setVisibility(View.GONE);
        //备注
        idLlayoutRemark.setVisibility(View.VISIBLE);
        idViewRemark.setVisibility(View.VISIBLE);
    }




    /**
     * The generated binding wires all four click targets to this one handler, which dispatches on
     * the view id.
     */
    @OnClick({R.id.titlebar_iv_left,  R.id.titlebar_tv_right, R.id.id_shop_img, R.id.id_llayout_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                finish();
                break;
                case R.id.titlebar_tv_right:
                    // Editing is allowed for a super user or when the app rule map holds true
                    // under key "21"; otherwise the tap does nothing.
                    if (appRuleModel.isIs_super() || (boolean) appRuleModel.getApp_rule().get("21")) {
                        UpdateTimeShopActivity2.actionStart(this, shop_id);
                    }
                    break;

            case R.id.id_shop_img:
                // Opens the enlarged product image from the loaded data, so shopInfoModel must
                // already be set.
                Utils.ImageEnlage(mAc, "2", shopInfoModel.getData().getInfo().getGoods_image(), "");
                break;
            case R.id.id_llayout_del:
                //删除计次商品
                if (appRuleModel.isIs_super() || (boolean) appRuleModel.getApp_rule().get("21")) {
                    new ShopJiciDelDialog(mAc, shop_id, this).show();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void nothing() {
        finish();
    }
}
