/*
 * Shows one product's details with actions to edit, take stock in or out, change stock, delete,
 * and enlarge the image. Loading is chained: initDiyHttp fetches the custom-field definitions, and
 * whichever way that call ends it calls initHttp to fetch the product. initView then fills the
 * fixed fields, and setDiyView writes the product's custom values into the rows that initAddView
 * built. diyisShow, diyList and the children of idLlayoutDiy are shared between these steps, so
 * the definitions must load before the product. A sticky TypeEvent of type 3 with flag set reruns
 * the whole chain. ShopDelDialog closes the screen through nothing().
 */
package com.quavano.android.activity.shop;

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
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.SimpleInterface;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.Event;
import com.quavano.android.model.login.UserInfoModel;
import com.quavano.android.model.shop.ShopInfoDiyModel;
import com.quavano.android.model.shop.ShopInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.shop.ShopDelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PtShopActivity extends BaseActivity implements SimpleInterface {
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
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.content_view)
    ScrollView contentView;
    @BindView(R.id.id_line_out)
    LinearLayout lineOut;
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
    @BindView(R.id.id_tv_sell_price)
    TextView idTvSellPrice;
    @BindView(R.id.id_tv_purchase_price)
    TextView idTvPurchasePrice;
    @BindView(R.id.id_tv_warning)
    TextView idTvWarning;
    @BindView(R.id.id_tv_commission)
    TextView idTvCommission;
    @BindView(R.id.id_view_warning)
    View idViewWarning;
    @BindView(R.id.id_llayout_warning)
    LinearLayout idLlayoutWarning;
    @BindView(R.id.id_view_purchase)
    View idViewPurchase;
    @BindView(R.id.id_llayout_purchase)
    LinearLayout idLlayoutPurchase;
    @BindView(R.id.id_view_remark)
    View idViewRemark;
    @BindView(R.id.id_llayout_remark)
    LinearLayout idLlayoutRemark;
    @BindView(R.id.id_tv_remarks)
    TextView idTvRemarks;
    @BindView(R.id.id_view_kucun)
    View idViewKucun;
    @BindView(R.id.id_llayout_stock)
    LinearLayout idLlayoutStock;
    @BindView(R.id.id_tv_kucun)
    TextView idTvKucun;
    @BindView(R.id.id_llayout_commission)
    LinearLayout idLlayoutCommission;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.id_llayout_diy)
    LinearLayout idLlayoutDiy;
    @BindView(R.id.id_llayout_del)
    TextView idLlayoutDel;
    /**
     * Read from the SHOP_ID extra and sent as the "id" parameter of the detail request.
     */
    private String shop_id;
    private UserInfoModel.DataBean.StoreEmployeeInfoBean userInfo;
    private AppRuleModel.DataBean.InfoBean appRuleModel;
    private ShopInfoModel shopInfoModel;
    public static final String SHOP_ID = "SHOP_ID";
    /**
     * True only when the latest custom-field request passed Utils.checkCode; when it is false,
     * setDiyView writes no values.
     */
    private boolean diyisShow = false;
    private Gson gson = new Gson();
    /**
     * Custom-field definitions, in the same order as the rows added to idLlayoutDiy, so index k
     * here is also child index k there.
     */
    private ArrayList<ShopInfoDiyModel.DataBean.InfoBean> diyList = new ArrayList<>();
    private Map<String, String> diymap = new HashMap<>();
    private LayoutInflater inflater;

    /**
     * Opens the screen for one product. The id is the only input; everything else is fetched over
     * the network.
     */
    public static void actionStart(Context context, String shop_id) {
        Intent intent = new Intent(context, PtShopActivity.class);
        intent.putExtra(SHOP_ID, shop_id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_shop);
        ButterKnife.bind(this);
        // Kept for inflating one row per custom field in initAddView.
        inflater = getLayoutInflater();
        // The permission checks use this model: isIs_super, or a true value under key "21" in the
        // app rule map, unlocks the edit, stock, delete and lineOut actions.
        appRuleModel = BaseApplication.getAppRuleModel();
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        shop_id = getIntent().getStringExtra(SHOP_ID);
        userInfo = BaseApplication.getUserInfo();
        // The user's is_first flag decides whether the delete entry and the right-hand title text
        // appear; otherwise the title bar gets only the back arrow and the title.
        if (userInfo.isIs_first()) {
            idLlayoutDel.setVisibility(View.VISIBLE);
            new TitleBuilder(this).setLeftImage(R.mipmap.ic_go_back).setTitleText("商品详细").setRightText("修改");
        } else {
            idLlayoutDel.setVisibility(View.GONE);
            new TitleBuilder(this).setLeftImage(R.mipmap.ic_go_back).setTitleText("商品详细");
        }
        // Retry restarts from the custom-field request, so the field rows are rebuilt before any
        // values are written into them.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDiyHttp();
            }
        });
        initDiyHttp();
    }

    /**
     * Both outcomes continue into initHttp. A failed field list therefore still shows the product,
     * just with no custom values filled in.
     */
    private void initDiyHttp() {
        HttpRequest.postUrl(Api.SHOP_DIY_LIST).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                diyisShow = Utils.checkCode(mAc, response);
                if (diyisShow) {
                    ShopInfoDiyModel checkMemberInfoModel = gson.fromJson(response, ShopInfoDiyModel.class);
                    initAddView(checkMemberInfoModel);
                }
                initHttp();
            }

            @Override
            public void onError(Exception e) {
                diyisShow = false;
                initHttp();
            }
        });

    }


    /**
     * Rebuilds the custom-field rows from scratch. Old rows and definitions are cleared first so a
     * reload does not stack duplicates. Each row gets the field name and an empty content text for
     * setDiyView to fill later. With no definitions, the container is hidden.
     */
    private void initAddView(ShopInfoDiyModel checkMemberInfoModel) {
        idLlayoutDiy.removeAllViews();
        diyList.clear();
        diyList.addAll(checkMemberInfoModel.getData().getInfo());
        for (int i = 0; i < diyList.size(); i++) {
            LinearLayout infoText = (LinearLayout) inflater.inflate(R.layout.view_member_info_diy_txt, null);
            TextView idTvName = (TextView) infoText.findViewById(R.id.id_tv_name);
            TextView idTvContent = (TextView) infoText.findViewById(R.id.id_tv_content);
            idTvContent.setText("");
            idTvName.setText(diyList.get(i).getField_name());
            idLlayoutDiy.addView(infoText);
        }
        if (diyList.size() == 0) {
            idLlayoutDiy.setVisibility(View.GONE);
        } else {
            idLlayoutDiy.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, an event posted before this screen registered in
     * onCreate is still delivered. Type 3 with flag true reloads both requests; any other event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshInfo(Event.TypeEvent event){
        if (event!=null){
            if (event.type == 3&&event.flag){
                idMultipleStatusView.showLoading();
                // Hidden during the reload, so the action row reappears only after initHttp checks
                // permission again.
                lineOut.setVisibility(View.GONE);
                initDiyHttp();
            }
        }
    }

    /**
     * Requests the details for shop_id. On success it parses them into shopInfoModel, fills the
     * views, shows the content, and shows lineOut only with permission. A rejected response or a
     * network error shows the error state.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.PT_SHOP_INFO).addParams("id", shop_id).log(TAG).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(PtShopActivity.this, response)) {
                    shopInfoModel = gson.fromJson(response, ShopInfoModel.class);
                    initView();
                    if (idMultipleStatusView != null) {
                        idMultipleStatusView.showContent();
                    }
                    if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("21")) {
                        lineOut.setVisibility(View.VISIBLE);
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


    private void initView() {
        // Values are joined with "" to turn them into strings for setText; a null value shows as
        // the text null.
        ShopInfoModel.DataBean.InfoBean info = shopInfoModel.getData().getInfo();
        showLog("" + info.getGoods_image());
        Utils.shopInfoImg(mAc, info.getGoods_image(), idShopImg);
        idTvShopName.setText(info.getGoods_name() + "");///商品名字
        idTvShopType.setText("类别：" + info.getGoods_category_name() + "    条码：" + info.getGoods_sku()); //商品类别
        idTvShopNum.setText("库存：" + info.getMay_use_stock() + "  已销售：" + info.getSuccess_num());
        idTvAbbreviation.setText(info.getGoods_code() + ""); ///简称
        idTvCompany.setText(info.getUnit() + ""); ///单位
        idTvSellPrice.setText(info.getGoods_shop_price() + "");
        idTvPurchasePrice.setText(info.getGoods_purchase_price() );
        idTvWarning.setText(info.getGoods_warning() + "");//预警值
        idTvKucun.setText(info.getMay_use_stock());
        idTvCommission.setText(Utils.ManageMoney(info.getGoods_reward()));
        setDiyView();
    }

    /**
     * Matches each of the product's custom values to a definition by id and writes it into the row
     * at that definition's index. For example, if diyList holds ids A, B and C and the product has
     * a value for B, the value lands in the second row. Values that match no definition are
     * skipped, and unmatched rows keep their empty text.
     */
    private void setDiyView() {
        if (diyisShow) {
            ArrayList<ShopInfoModel.DataBean.InfoBean.AppDIYFieldModel> appDIYField = shopInfoModel.getData().getInfo().getAppDIYField();
            for (int i = 0; i < appDIYField.size(); i++) {
                ShopInfoModel.DataBean.InfoBean.AppDIYFieldModel fieldModel = appDIYField.get(i);
               for (int k = 0; k < diyList.size(); k++){
                    if (diyList.get(k).getId().equals(fieldModel.getDiy_field_id())) {
                        View childAt = idLlayoutDiy.getChildAt(k);
                        TextView idTvContent = (TextView)childAt.findViewById(R.id.id_tv_content);
                        idTvContent.setText(fieldModel.getDiy_field_value());
                        // Filled rows are recolored with member_info_color.
                        idTvContent.setTextColor(getResources().getColor(R.color.member_info_color));
                    }
                }
            }
        }

    }


    @OnClick({R.id.titlebar_iv_left, R.id.titlebar_tv_right, R.id.id_btn_put, R.id.id_btn_out,
            R.id.id_btn_change, R.id.id_llayout_del, R.id.id_shop_img})
    public void onViewClicked(View view) {
        // One handler serves every clickable view and dispatches on the view id.
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                finish();
                break;
            case R.id.titlebar_tv_right:
                // Edit does nothing until the details have loaded.
                if (shopInfoModel == null) {
                    break;
                }
                // A product with any entries in select_specToArray gets a toast and no navigation;
                // the same check guards the three stock buttons.
                if (shopInfoModel.getData().getInfo().getSelect_specToArray().size() > 0) {
                    showToast("多规格商品请到PC端修改！");
                    return;
                }
                // Without permission, the tap does nothing.
                if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("21")) {
                    UpdatePtShopActivity2.actionStart(this, shop_id);
                }
                break;
            case R.id.id_btn_put:
                if (shopInfoModel.getData().getInfo().getSelect_specToArray().size() > 0) {
                    showToast("多规格商品请到PC端修改！");
                    return;
                }
                if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("21")) {
                    // The three stock buttons open PtShopPandianActivity with the loaded model and
                    // TYPE_ADD, TYPE_OUT or TYPE_CHANGE respectively.
                    PtShopPandianActivity.actionStart(this, shopInfoModel, PtShopPandianActivity.TYPE_ADD);
                }
                break;
            case R.id.id_btn_out:
                if (shopInfoModel.getData().getInfo().getSelect_specToArray().size() > 0) {
                    showToast("多规格商品请到PC端修改！");
                    return;
                }
                if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("21")) {
                    PtShopPandianActivity.actionStart(this, shopInfoModel, PtShopPandianActivity.TYPE_OUT);
                }
                break;
            case R.id.id_btn_change:
                if (shopInfoModel.getData().getInfo().getSelect_specToArray().size() > 0) {
                    showToast("多规格商品请到PC端修改！");
                    return;
                }
                if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("21")) {
                    PtShopPandianActivity.actionStart(this, shopInfoModel, PtShopPandianActivity.TYPE_CHANGE);
                }
                break;
            case R.id.id_llayout_del:
                // Without permission, a toast is shown instead. ShopDelDialog receives this
                // activity as its SimpleInterface.
                if (appRuleModel.isIs_super() || appRuleModel.getApp_rule().get("21")) {
                    new ShopDelDialog(mAc, shop_id, this).show();
                } else {
                    showToast("没有删除权限");
                }
                break;
            case R.id.id_shop_img:
                // Opens an enlarged view of the product image, passing "2" and the model's image
                // value.
                Utils.ImageEnlage(mAc, "2", shopInfoModel.getData().getInfo().getGoods_image(),"");
                break;
        }
    }

    /**
     * Called by ShopDelDialog through SimpleInterface; it closes this screen.
     */
    @Override
    public void nothing() {
        finish();
    }
}
