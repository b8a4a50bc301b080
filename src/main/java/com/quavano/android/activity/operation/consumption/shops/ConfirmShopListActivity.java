/*
 * Shows the shared selection of retail (Putong) and count-card (Jici) goods for confirmation, lets
 * the user change quantities and commission staff per row, and passes the order on to checkout or
 * to a held order. The selection lives in the application-wide selectedMaps, keyed by SKU.
 * createStr flattens it into goodsStr. initHttp posts that string and replaces both the row list
 * and the selection with what the server returns. The row's plus, minus and staff controls edit
 * the selection and call refreshShopCart to repeat that round trip. Checkout, hold and the total
 * read fields of the last parsed response held in createSelectedGoodsModel.
 */
package com.quavano.android.activity.operation.consumption.shops;

import android.os.Bundle;
import android.util.Log;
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
import com.quavano.android.activity.operation.consumption.ReceivablesActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.PopupShopEmployee;
import com.quavano.android.model.Event;
import com.quavano.android.model.operation.CreateSelectedGoodsModel;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.popup.ShopEmployeePopup;
import com.quavano.android.view.popup.ShopGuadanPopup;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认散卖、次卡商品列表Activity
 */
public class ConfirmShopListActivity extends BaseActivity implements PopupShopEmployee {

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

    private CommonAdapter<CreateSelectedGoodsModel.DataBean.GoodsListBean> adapter;//商品适配器

    /**
     * Value posted as SelectedGoodsStr; createStr rebuilds it from selectedMaps before every
     * request, and it stays empty when nothing is selected.
     */
    private String goodsStr = "";//selectedGoodsStr 商品拼接字符串

    /**
     * Last successfully parsed server response; the total, checkout and hold read their values
     * from it.
     */
    private CreateSelectedGoodsModel createSelectedGoodsModel;//自动生成订单model对象
    /**
     * Backing list of the adapter; initHttp clears and refills this same instance so the adapter
     * keeps seeing it, and the minus button removes rows from it by position.
     */
    private ArrayList<CreateSelectedGoodsModel.DataBean.GoodsListBean> list = new ArrayList<>();

    /**
     * Selection keyed by goods SKU, taken from BaseApplication at construction; initHttp swaps in
     * a filtered map and writes it back to BaseApplication.selectedMaps, so this field and the
     * static one point at the same map.
     */
    private Map<String, ShopSkuInfoModel> selectedMaps = BaseApplication.getSelectedMaps();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below: createStr must fill goodsStr from the shared selection before
        // initHttp sends it, and initAdapter must create the adapter before a response calls
        // notifyDataSetChanged.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_shop_list);
        ButterKnife.bind(this);

        // Loading state stays until initHttp switches to content or to the error view.
        idMultipleStatusView.showLoading();
        // Retry resends the current goodsStr without a progress dialog, because isRefreshShopList
        // is false.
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

        //生成请求String
        createStr();
        //适配器
        initAdapter();
        //请求数据
        initHttp(false);
        //设置点击事件
        initClick();
    }

    private void initClick() {
        //结算
        idTvCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout is refused when the server's selected-goods string is empty; otherwise
                // the server's payment, the string from createrStr2 and the ordinary-order
                // endpoint go to ReceivablesActivity.
                if ("".equals("" + createSelectedGoodsModel.getData().getOrderInfo().getSelectedGoodsStr())) {
                    showToast("未选中商品");
                } else {
                    Log.d("zxh", "您选择的商品:" + createSelectedGoodsModel.toString());
                    ReceivablesActivity.actionStart(mAc, "" + createSelectedGoodsModel.getData().getOrderInfo().getPayment(), createrStr2(), Api.CREATE_PUTONG_ORDER);
                }
            }
        });

        //挂单
        idTvGuadan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holding an order needs at least one row; the popup gets the server's
                // selected-goods string rather than the local goodsStr.
                if (list.size() > 0)
                    new ShopGuadanPopup(mAc, createSelectedGoodsModel.getData().getOrderInfo().getSelectedGoodsStr(), "", "0", "").showPopupWindow();
                else
                    showToast("还未选中商品");
            }
        });
    }

    /**
     * One row per GoodsListBean; each control edits that bean and selectedMaps, then either
     * rebinds (staff) or calls refreshShopCart (quantity), so the server recomputes the rows and
     * the total.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<CreateSelectedGoodsModel.DataBean.GoodsListBean>(mAc, R.layout.item_list_time_shop_consumption, list) {
            @Override
            protected void convert(ViewHolder holder, CreateSelectedGoodsModel.DataBean.GoodsListBean item, int position) {
                ImageView image = holder.getView(R.id.id_img);
                Utils.shopInfoImg(mAc, item.getGoods_image(), image);

                holder.setText(R.id.id_tv_name, "" + item.getGoods_name());
                holder.setText(R.id.id_tv_price, "" + item.getShop_price());
                holder.setText(R.id.id_tv_unit, "/" + item.getUnit());
                ImageView add = holder.getView(R.id.id_img_add);
                ImageView del = holder.getView(R.id.id_img_del);


                TextView add_num = holder.getView(R.id.id_tv_add_num);
                // goods_num is a decimal string. At zero, both the count and the minus button are
                // hidden, so a row at zero can only be increased.
                if (Double.parseDouble(item.getGoods_num()) > 0) {
                    del.setVisibility(View.VISIBLE);
                    add_num.setText("" + item.getGoods_num());
                    add_num.setVisibility(View.VISIBLE);
                } else {
                    del.setVisibility(View.GONE);
                    add_num.setText("0");
                    add_num.setVisibility(View.GONE);
                }

                TextView employee = holder.getView(R.id.id_tv_commission);
                employee.setVisibility(View.VISIBLE);
                employee.setText("提成员工");
                // The label falls back to the placeholder. When a selection entry has the row's
                // SKU and a non-empty employee name, that name becomes the label and its employee
                // string is copied onto the bean, which is where createrStr2 reads it at checkout.
                for (String key : selectedMaps.keySet()) {
                    ShopSkuInfoModel model = selectedMaps.get(key);
                    if (model.getSku().equals(item.getGoods_sku())) {
                        if (StringUtils.isEmpty(model.getEmplyeeName())) {
                            employee.setText("提成员工");
                        } else {
                            //设置员工字符串
                            item.setEmplyeeStr(model.getEmplyeeStr());
                            employee.setText(model.getEmplyeeName());
                        }
                    }
                }

                employee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String emStr = "";
                        // Passes the matching entry's employee string, or an empty one when the
                        // entry has no employee name, so the popup opens with the current choice;
                        // the popup reports back through refresh().
                        for (String key : selectedMaps.keySet()) {
                            ShopSkuInfoModel model = selectedMaps.get(key);
                            if (model.getSku().equals(item.getGoods_sku())) {
                                if (StringUtils.isEmpty(model.getEmplyeeName())) {
                                    emStr = "";
                                } else {
                                    emStr = model.getEmplyeeStr();
                                }
                            }
                        }
                        ShopEmployeePopup employeePopup = new ShopEmployeePopup(mAc, item.getGoods_sku(),
                                item.getGoods_id(), emStr, item.getGoods_type(), item.getGoods_num());
                        employeePopup.setInterface(ConfirmShopListActivity.this);
                        employeePopup.showPopupWindow();
                    }
                });

                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looked up by SKU, the same key every put in this handler uses.
                        ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(item.getGoods_sku());
                        // Only Putong goods are capped by may_use_stock; other types grow without
                        // a limit. Example: stock 3 and goods_num "3.0" gives the stock-full toast
                        // and keeps 3.0, yet the entry is still written and the request is still
                        // sent again.
                        if (item.getGoods_type().equals("Putong")) {
                            if (Double.parseDouble(item.getGoods_num()) < item.getMay_use_stock()) {
                                // Adding 1 to the parsed value turns "1" into "2.0", so counts are
                                // kept as decimal strings after the first change.
                                item.setGoods_num("" + (Double.parseDouble(item.getGoods_num()) + 1));
                            } else {
                                showToast(R.string.shop_stock_full);
                            }
                            // A SKU not yet in the selection gets a new entry built from the row;
                            // otherwise only its buy_num follows the row's count.
                            if (shopSkuInfoModel == null) {
                                ShopSkuInfoModel shopSkuInfoModelNew = createSkuModel(item.getGoods_image(), item.getGoods_num(),
                                        item.getGoods_id(), item.getGoods_sku(), item.getGoods_name(), "" + item.getShop_price(), item.getGoods_category_parent_id(), item.getGoods_type());
                                selectedMaps.put(item.getGoods_sku(), shopSkuInfoModelNew);
                            } else {
                                shopSkuInfoModel.setBuy_num(Double.parseDouble(item.getGoods_num()));
                            }
                        } else {
                            item.setGoods_num("" + (Double.parseDouble(item.getGoods_num()) + 1));
                            if (shopSkuInfoModel == null) {
                                ShopSkuInfoModel shopSkuInfoModelNew = createSkuModel(item.getGoods_image(), item.getGoods_num(),
                                        item.getGoods_id(), item.getGoods_sku(), item.getGoods_name(), "" + item.getShop_price(), item.getGoods_category_parent_id(), item.getGoods_type());
                                selectedMaps.put(item.getGoods_sku(), shopSkuInfoModelNew);
                            } else {
                                shopSkuInfoModel.setBuy_num(Double.parseDouble(item.getGoods_num()));
                            }
                        }
                        refreshShopCart();
                    }
                });

                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(item.getGoods_sku());

                        // The decrement is clamped at zero: "1.0" becomes "0", and "0.5" also
                        // becomes "0".
                        double v1 = Double.parseDouble(item.getGoods_num()) - 1;
                        item.setGoods_num(v1 <= 0 ? "0" : "" + v1);
                        if (shopSkuInfoModel == null) {
                            if (Double.parseDouble(item.getGoods_num()) > 0) {
                                ShopSkuInfoModel shopSkuInfoModelNew = createSkuModel(item.getGoods_image(), item.getGoods_num(),
                                        item.getGoods_id(), item.getGoods_sku(), item.getGoods_name(), "" + item.getShop_price(), item.getGoods_category_parent_id(), item.getGoods_type());
                                selectedMaps.put(item.getGoods_sku(), shopSkuInfoModelNew);
                            }
                        } else {
                            // At zero, the SKU leaves the selection and its row leaves list, so
                            // the next createStr no longer sends it.
                            if (Double.parseDouble(item.getGoods_num()) > 0) {
                                shopSkuInfoModel.setBuy_num(Double.parseDouble(item.getGoods_num()));
                            } else {
                                selectedMaps.remove(shopSkuInfoModel.getSku());
                                // Keeps the application-wide field pointing at the map this screen
                                // edits.
                                BaseApplication.selectedMaps = selectedMaps;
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

    /**
     * 发起网络请求
     */
    private void refreshShopCart() {
        // Shows a progress dialog while the selection is sent again. initHttp(true) dismisses it
        // on every outcome and, on success, posts TypeEvent(8, true) on the default EventBus.
        showProgressDialog("正在修改商品!");
        createStr();
        initHttp(true);
    }

    /**
     * goods_num and shop_price must parse as numbers. Every entry built here gets the row's goods
     * type, an empty spec md5 and stock 9999.
     */
    private ShopSkuInfoModel createSkuModel(String goods_image, String goods_num, String goods_id, String goods_sku, String goods_name, String shop_price, String goods_category_parent_id, String goods_type) {
        ShopSkuInfoModel shopSkuInfoModelNew = new ShopSkuInfoModel();
        shopSkuInfoModelNew.setBuy_num(Double.parseDouble(goods_num));
        // goods_id is stored as sku_id and the image as advUrl; createStr sends sku_id as the
        // first field of each entry.
        shopSkuInfoModelNew.setSku_id(goods_id);
        shopSkuInfoModelNew.setSku(goods_sku);
        shopSkuInfoModelNew.setSku_name(goods_name);
        shopSkuInfoModelNew.setAdvUrl(goods_image);
        shopSkuInfoModelNew.setGoods_type(goods_type);//类型，散卖-Putong 次卡-Jici
        shopSkuInfoModelNew.setShop_price(Float.parseFloat(shop_price));
        shopSkuInfoModelNew.setGoods_category_parent_id(goods_category_parent_id);
        shopSkuInfoModelNew.setSpec_str_md5("");
        shopSkuInfoModelNew.setMay_use_stock(9999);
        return shopSkuInfoModelNew;
    }

    /**
     * 显示总价
     */
    private void initOrderView() {
        // Formats the server-computed payment rather than a local sum, so the shown total changes
        // only after a request returns.
        String money = Utils.ManageMoney(createSelectedGoodsModel.getData().getOrderInfo().getPayment());
        idTvAllPrice.setText(money);
    }

    /**
     * 生成String
     */
    private void createStr() {
        // Each entry is sku_id|buy_num|goods_type, plus |employeeStr when one is set, and each
        // entry ends with a comma that is cut off after the last one. Example: entries A and B
        // give "A,B"; an empty selection leaves goodsStr empty and skips the substring. Entry
        // order follows the map's keySet.
        goodsStr = "";

        for (String key : selectedMaps.keySet()) {
            ShopSkuInfoModel model = selectedMaps.get(key);
            goodsStr += model.getSku_id() + "|" + model.getBuy_num() + "|" + model.getGoods_type();
            if (!StringUtils.isEmpty(model.getEmplyeeStr())) {
                goodsStr += "|" + model.getEmplyeeStr() + ",";
            } else {
                goodsStr += ",";
            }
        }
        if (goodsStr.length() > 0) {
            goodsStr = goodsStr.substring(0, goodsStr.length() - 1);
        }
    }

    /**
     * 生成String
     */
    private String createrStr2() {
        // Builds the checkout string in createStr's format, but from the server's rows, using
        // goods_id, goods_num and the employee string copied onto each row during binding.
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            CreateSelectedGoodsModel.DataBean.GoodsListBean goodsListBean = list.get(i);
            str += goodsListBean.getGoods_id() + "|" + goodsListBean.getGoods_num() + "|" + goodsListBean.getGoods_type();
            if (!StringUtils.isEmpty(goodsListBean.getEmplyeeStr())) {
                str += "|" + goodsListBean.getEmplyeeStr() + ",";
            } else {
                str += ",";
            }
        }

        if (str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * 自动生成订单
     */
    private void initHttp(final boolean isRefreshShopList) {
        // The response replaces createSelectedGoodsModel, refills list and decides which SKUs stay
        // selected.
        HttpRequest.postUrl(Api.CREATE_SELECTED_GOODS).addParams("SelectedGoodsStr", goodsStr).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mAc, response)) {

                    Gson gson = new Gson();
                    createSelectedGoodsModel = gson.fromJson(response, CreateSelectedGoodsModel.class);

                    list.clear();
                    list.addAll(createSelectedGoodsModel.getData().getGoodsList());

                    // Keeps only the selection entries whose SKU appears in the returned goods
                    // list, so SKUs the server left out also leave the shared selection; kept
                    // entries retain their employee data.
                    Map<String, ShopSkuInfoModel> mapTemp = new HashMap<>();
                    for (int i = 0; i < createSelectedGoodsModel.getData().getGoodsList().size(); i++) {
                        CreateSelectedGoodsModel.DataBean.GoodsListBean goodsListBean = createSelectedGoodsModel.getData().getGoodsList().get(i);
                        ShopSkuInfoModel shopSkuInfoModel = selectedMaps.get(goodsListBean.getGoods_sku());
                        if (shopSkuInfoModel != null) {
                            mapTemp.put(goodsListBean.getGoods_sku(), shopSkuInfoModel);
                        }
                    }
                    selectedMaps = mapTemp;
                    BaseApplication.selectedMaps = mapTemp;

                    //总价
                    initOrderView();
                    adapter.notifyDataSetChanged();
                    // Guards against the bound view field being null when the response arrives.
                    if (idMultipleStatusView != null)
                        idMultipleStatusView.showContent();
                    // Only refreshes open the progress dialog, so only they dismiss it and notify
                    // others through EventBus.
                    if (isRefreshShopList) {
                        dismissProgressDialog();
                        EventBus.getDefault().post(new Event.TypeEvent(8, true));
                    }
                } else {
                    if (idMultipleStatusView != null)
                        idMultipleStatusView.showError();
                    if (isRefreshShopList) {
                        dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // A network failure also shows the error state, whose retry resends the same
                // goodsStr.
                if (idMultipleStatusView != null)
                    idMultipleStatusView.showError();
                if (isRefreshShopList) {
                    dismissProgressDialog();
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Called through PopupShopEmployee by the employee popup set up in each row; rebinding
        // lets convert re-read employee names and strings from selectedMaps.
        adapter.notifyDataSetChanged();
    }
}
