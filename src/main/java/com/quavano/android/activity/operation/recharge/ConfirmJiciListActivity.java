/*
 * Shows the goods a member has picked as a server-priced list, lets the user change each item's
 * quantity and validity, and passes the priced order on to the receivables screen. onCreate reads
 * the member from the intent, createStr turns the shared selectedMaps into goodsStr, and initHttp
 * posts it with the member id. A successful response replaces both list and
 * createSelectedGoodsModel, trims selectedMaps to the SKUs the server returned, and updates the
 * total. The add and remove buttons change the item and selectedMaps, then call refreshShopCart,
 * which rebuilds the string and posts again. selectedMaps is written back to
 * BaseApplication.selectedMaps after each successful response.
 */
package com.quavano.android.activity.operation.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.PopupShopEmployee;
import com.quavano.android.model.Event;
import com.quavano.android.model.member.MemberHeadModel;
import com.quavano.android.model.operation.CreateSelectedGoodsModel;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.popup.JiciValidityPopup;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements PopupShopEmployee so that the activity can be handed to JiciValidityPopup as its
 * listener.
 */
public class ConfirmJiciListActivity extends BaseActivity implements PopupShopEmployee {

    @BindView(R.id.id_listview)
    ListView idListview;
    @BindView(R.id.id_tv_all_price)
    TextView idTvAllPrice;
    @BindView(R.id.id_tv_guadan)
    TextView idTvGuadan;
    @BindView(R.id.id_tv_checkout)
    TextView idTvCheckout;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    private CommonAdapter adapter;
    /**
     * Holds comma-joined "sku_id|buy_num|goods_type|" entries built by createStr and sent as
     * SelectedGoodsStr.
     */
    private String goodsStr = "";
    /**
     * Holds the last successful server response and stays null until the first one arrives.
     */
    private CreateSelectedGoodsModel createSelectedGoodsModel;
    /**
     * Backs the adapter and is cleared and refilled in place on each successful response.
     */
    private ArrayList<CreateSelectedGoodsModel.DataBean.GoodsListBean> list = new ArrayList<>();
    private MemberHeadModel model;
    /**
     * Maps goods SKU to the local selection and is replaced by a trimmed map after each successful
     * response.
     */
    private Map<String, ShopSkuInfoModel> selectedMaps = BaseApplication.getSelectedMaps();
    public static final String JICI_CONFIRM_RECHARGE_MODEL = "JICI_CONFIRM_RECHARGE_MODEL";
    public static final String JICI_CONFIRM_RECHARGE_BUNDLE = "JICI_CONFIRM_RECHARGE_BUNDLE";

    /**
     * Nests the member model inside a Bundle under the MODEL key and puts that Bundle in the
     * intent under the BUNDLE key; onCreate reads it back through the same two keys.
     */
    public static void actionStart(Context context, MemberHeadModel model) {
        Intent intent = new Intent(context, ConfirmJiciListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(JICI_CONFIRM_RECHARGE_MODEL, model);
        intent.putExtra(JICI_CONFIRM_RECHARGE_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_shop_list);
        ButterKnife.bind(this);
        idTvGuadan.setVisibility(View.GONE);
        // The loading view stays up until the first response; a retry posts again with isRefresh
        // false, so no progress dialog is involved.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp(false);
            }
        });
        new TitleBuilder(mAc).setTitleText("确认商品").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run before initHttp, because the request posts model.getId().
        model = (MemberHeadModel) getIntent().getBundleExtra(JICI_CONFIRM_RECHARGE_BUNDLE)
                .getSerializable(JICI_CONFIRM_RECHARGE_MODEL);
        // createStr runs first so that the first request carries the current selection, and
        // initAdapter runs before initHttp so that the response has an adapter to notify.
        createStr();
        initAdapter();
        initHttp(false);
        initClick();
    }

    private void initClick() {
        idTvCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout needs at least one selected SKU and reads createSelectedGoodsModel,
                // which only a successful response sets. It passes the server's payment and
                // discount figures, not locally computed ones, and hands over the same list object
                // through BaseApplication.jiciGoodsList.
                if (selectedMaps.size() > 0) {
                    String selectedGoodsStr = createSelectedGoodsModel.getData().getOrderInfo().getSelectedGoodsStr();
                    String payment = createSelectedGoodsModel.getData().getOrderInfo().getPayment();
                    BaseApplication.jiciGoodsList = list;
                    RechargeReceivablesActivity.actionStart(mAc, payment + "", selectedGoodsStr, model,
                            createSelectedGoodsModel.getData().getOrderInfo().getZ_goods_discount_price());
                } else {
                    showToast("还未选择商品");
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<CreateSelectedGoodsModel.DataBean.GoodsListBean>(mAc, R.layout.item_list_recharge_shop, list) {
            @Override
            protected void convert(ViewHolder holder, final CreateSelectedGoodsModel.DataBean.GoodsListBean item, final int position) {
                ImageView id_img = holder.getView(R.id.id_img);
                Utils.shopInfoImg(mAc, item.getGoods_image(), id_img);
                holder.setText(R.id.id_tv_name, item.getGoods_name() + "");
                TextView id_tv_price2 = holder.getView(R.id.id_tv_price2);
                id_tv_price2.setText(item.getShop_price() + "");
                //如果原价==折后价,则隐藏原价,只显示商品价格
                if (item.getShop_price().equals(item.getDiscount_price())) {
                    id_tv_price2.setVisibility(View.GONE);
                    holder.setText(R.id.id_tv_price, item.getShop_price() + "");
                } else {
                    holder.setText(R.id.id_tv_price, item.getDiscount_price() + "");
                    id_tv_price2.setVisibility(View.VISIBLE);
                    id_tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
                holder.setText(R.id.id_tv_unit, "/" + item.getUnit());
                ImageView id_img_add = holder.getView(R.id.id_img_add);
                final ImageView id_img_del = holder.getView(R.id.id_img_del);
                final TextView id_tv_add_num = holder.getView(R.id.id_tv_add_num);
                // goods_num is a numeric string; at zero or below, the minus button and the count
                // are hidden and the count text is reset to "0".
                if (Double.parseDouble(item.getGoods_num()) > 0) {
                    id_img_del.setVisibility(View.VISIBLE);
                    id_tv_add_num.setText(item.getGoods_num() + "");
                    id_tv_add_num.setVisibility(View.VISIBLE);
                } else {
                    id_img_del.setVisibility(View.GONE);
                    id_tv_add_num.setText("0");
                    id_tv_add_num.setVisibility(View.GONE);
                }
                TextView id_tv_commission = holder.getView(R.id.id_tv_commission);
                id_tv_commission.setVisibility(View.VISIBLE);
                // An empty validityStr shows the set-validity prompt; otherwise the chosen
                // validity text is shown.
                if (StringUtils.isEmpty(item.getValidityStr())) {
                    id_tv_commission.setText("设置有效期");
                } else {
                    id_tv_commission.setText(item.getValidityStr());
                }
                id_tv_commission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup receives the row's item itself, and this activity is its
                        // listener, whose refresh() only redraws the list without a new request.
                        JiciValidityPopup popup = new JiciValidityPopup(mAc, item.getGoods_id(), item.getGoods_type(), item);
                        popup.setInterface(ConfirmJiciListActivity.this);
                        popup.showPopupWindow();
                    }
                });
                id_img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds one to the count, kept as a double string, so "2.0" becomes "3.0".
                        // An unselected SKU gets a new ShopSkuInfoModel with the new count, while
                        // a selected one has its buy_num updated. Then the whole selection is sent
                        // again.
                        ShopSkuInfoModel model = selectedMaps.get(item.getGoods_sku());
                        item.setGoods_num((Double.parseDouble(item.getGoods_num()) + 1) + "");
                        if (model == null) {
                            ShopSkuInfoModel skuModel = createSkuModel(item.getGoods_image(), item.getGoods_num(),
                                    item.getGoods_id(), item.getGoods_sku(), item.getGoods_name(),
                                    item.getShop_price() + "", item.getGoods_category_parent_id());
                            selectedMaps.put(item.getGoods_sku(), skuModel);
                        } else {
                            model.setBuy_num(Double.parseDouble(item.getGoods_num()));
                        }
                        refreshShopCart();
                    }
                });
                id_img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopSkuInfoModel model = selectedMaps.get(item.getGoods_sku());
                        // Takes one from the count, floored at "0", so "1.0" becomes "0". An
                        // unselected SKU that is still positive is added. A selected SKU that
                        // reaches zero is removed from the map and from the row list.
                        double goods_num = Double.parseDouble(item.getGoods_num()) - 1;
                        item.setGoods_num(goods_num <= 0 ? "0" : goods_num + "");
                        if (model == null) {
                            if (Double.parseDouble(item.getGoods_num()) > 0) {
                                ShopSkuInfoModel skuModel = createSkuModel(item.getGoods_image(), item.getGoods_num(),
                                        item.getGoods_id(), item.getGoods_sku(), item.getGoods_name(),
                                        item.getShop_price() + "", item.getGoods_category_parent_id());
                                selectedMaps.put(item.getGoods_sku(), skuModel);
                            }
                        } else {
                            //数量大于0则更新Buy_num,否则移除商品
                            if (Double.parseDouble(item.getGoods_num()) > 0)
                                model.setBuy_num(Double.parseDouble(item.getGoods_num()));
                            else {
                                selectedMaps.remove(model.getSku());
                                BaseApplication.selectedMaps = selectedMaps;
                                // Removes the row at once; the refresh request that follows
                                // replaces the whole list anyway.
                                list.remove(position);
                            }
                        }
                        refreshShopCart();
                    }
                });
            }
        };
        idListview.setAdapter(adapter);
    }

    private void refreshShopCart() {
        // Passing true makes initHttp dismiss this dialog when the request ends and post the
        // change event on success.
        showProgressDialog("正在修改商品!");
        createStr();
        initHttp(true);
    }

    /**
     * 创建商品Model
     */
    private ShopSkuInfoModel createSkuModel(String advUrl, String buy_num, String goodsId, String sku, String goodsName, String shopPrice, String goods_category_parent_id) {
        // Builds a selection entry whose goods_type is fixed to "Jici", which createStr writes as
        // the third field. A non-numeric buy_num or shopPrice throws NumberFormatException.
        ShopSkuInfoModel skuModel = new ShopSkuInfoModel();
        skuModel.setBuy_num(Double.parseDouble(buy_num));
        skuModel.setSku_id(goodsId);
        skuModel.setSku(sku);
        skuModel.setSku_name(goodsName);
        skuModel.setAdvUrl(advUrl);
        skuModel.setGoods_type("Jici");
        skuModel.setShop_price(Float.parseFloat(shopPrice));
        skuModel.setGoods_category_parent_id(goods_category_parent_id);
        skuModel.setSpec_str_md5("");
        skuModel.setMay_use_stock(9999);//设置虚拟库存
        return skuModel;
    }

    /**
     * 初始化订单信息界面
     */
    private void initOrderView() {
        // The total shown is the server's z_discount_price, formatted by Utils.ManageMoney, not a
        // sum computed here.
        String discount_price = Utils.ManageMoney(createSelectedGoodsModel.getData().getOrderInfo().getZ_discount_price());
        idTvAllPrice.setText(discount_price);
    }

    /**
     * For entries with sku_id 11, buy_num 2.0 and sku_id 12, buy_num 1.0, this yields
     * "11|2.0|Jici|,12|1.0|Jici|,", which is trimmed to "11|2.0|Jici|,12|1.0|Jici|". Entry order
     * follows the map's key iteration.
     */
    private void createStr() {//重新生成SelectedGoodsStr
        goodsStr = "";
        for (String sku : selectedMaps.keySet()) {
            ShopSkuInfoModel model = selectedMaps.get(sku);
            goodsStr += (model.getSku_id() + "|" + model.getBuy_num() + "|" + model.getGoods_type() + "|,");
        }
        // An empty map leaves goodsStr as "", so only a non-empty string loses its trailing comma.
        if (goodsStr.length() > 0)
            goodsStr = goodsStr.substring(0, goodsStr.length() - 1);
    }

    private void initHttp(final boolean isRefresh) {
        HttpRequest.postUrl(Api.CREATE_SELECTED_JICI_RECHARGE)
                .addParams("SelectedGoodsStr", goodsStr)
                .addParams("member_id", model.getId())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            Gson gson = new Gson();
                            createSelectedGoodsModel = gson.fromJson(response, CreateSelectedGoodsModel.class);
                            // Refilling the same list object is what lets the adapter, which holds
                            // this reference, show the new rows.
                            list.clear();
                            list.addAll(createSelectedGoodsModel.getData().getGoodsList());
                            //用后台返回的Sku匹配本地的Sku,只保留匹配到的本地Sku
                            Map<String, ShopSkuInfoModel> map = new HashMap<>();
                            for (int i = 0; i < createSelectedGoodsModel.getData().getGoodsList().size(); i++) {
                                CreateSelectedGoodsModel.DataBean.GoodsListBean bean = createSelectedGoodsModel.getData().getGoodsList().get(i);
                                ShopSkuInfoModel skuInfoModel = selectedMaps.get(bean.getGoods_sku());
                                if (skuInfoModel != null) {
                                    map.put(bean.getGoods_sku(), skuInfoModel);
                                }
                            }
                            selectedMaps = map;
                            BaseApplication.selectedMaps = map;
                            initOrderView();
                            adapter.notifyDataSetChanged();
                            // Guarded against a null status view before switching to content.
                            if (idMultipleStatusView != null)
                                idMultipleStatusView.showContent();
                            // The dialog is dismissed and the change event posted only for
                            // quantity changes, not for the first load or a retry.
                            if (isRefresh) {//完成修改
                                dismissProgressDialog();
                                EventBus.getDefault().post(new Event.TypeEvent(8, true));
                            }
                        } else {
                            // A response that fails Utils.checkCode shows the error view, whose
                            // retry click posts again.
                            if (idMultipleStatusView != null)
                                idMultipleStatusView.showError();
                            if (isRefresh) {//完成修改
                                dismissProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (idMultipleStatusView != null)
                            idMultipleStatusView.showError();
                        if (isRefresh) {//完成修改
                            dismissProgressDialog();
                        }
                    }
                });
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
