/*
 * Lets the user search goods by name or barcode and set a purchase count per result before adding
 * them to the order. A search posts the keyword and scan type, replaces searchList with the
 * returned goods and copies any counts already stored in selectedMaps onto those results. The list
 * adapter renders each row through one of two delegates, and TimeConvert or ShopConvert wires plus
 * and minus buttons that change the count on the result bean only. Pressing Confirm runs addShop,
 * which copies those counts into selectedMaps by SKU, posts an event and closes the screen.
 */
package com.quavano.android.activity.operation.consumption.shops;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.adapter.multilayout.ShopAdapterItem;
import com.quavano.android.adapter.multilayout.TimeAdapterItem;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.adapter.ShopItemInterface;
import com.quavano.android.interfaces.adapter.TimeItemInterface;
import com.quavano.android.model.Event;
import com.quavano.android.model.shop.SearchShopModel;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.InputMethodUtils;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 开单：商品列表-搜索
 * 商品和计时共用一个搜索界面
 */
public class ShopOrTimeSearchActivity extends BaseActivity implements TimeItemInterface, ShopItemInterface {


    @BindView(R.id.id_edt_search)
    EditText idEdtSearch;
    @BindView(R.id.id_img_clean)
    ImageView idImgClean;
    @BindView(R.id.id_listView_search)
    ListView idListViewSearch;

    /**
     * This same list object is handed to the adapter, so it is always cleared and refilled in
     * place and then followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<SearchShopModel.DataBean.GoodsListBean> searchList = new ArrayList<>();
    private ShopAdapter shopAdapter;
    /**
     * Intent extra key carrying the scan type, which is sent to the server as ScanGoodsType with
     * every search.
     */
    public static final String QR_SCAN_TYPE2 = "QR_SCAN_TYPE2";
    /**
     * 扫码的类型
     */
    private String type;
    /**
     * Selected goods keyed by goods SKU, fetched from BaseApplication in onCreate. addShop writes
     * to it and each search reads from it to restore counts.
     */
    private Map<String, ShopSkuInfoModel> selectedMaps;

    /**
     * Starts the search screen and passes the scan type under the QR_SCAN_TYPE2 extra key.
     */
    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, ShopOrTimeSearchActivity.class);
        intent.putExtra(QR_SCAN_TYPE2, type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
        ButterKnife.bind(this);
        // Read before any search can run, because initSearch sends this value as a request
        // parameter.
        type = getIntent().getStringExtra(QR_SCAN_TYPE2);
        selectedMaps = BaseApplication.getSelectedMaps();
        // The left icon just closes the screen. The right "确定" text commits the chosen counts
        // through addShop.
        new TitleBuilder(mAc).setTitleText("搜索商品")
                .setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("确定")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addShop();
                    }
                });
        idEdtSearch.setHint("请输入名称/条码");
        initAdapter();
        initClick();
        // Opens the keyboard on the search box as soon as the screen is created.
        Utils.autoShowKeyboard(idEdtSearch);
    }

    /**
     * 添加商品
     */
    private void addShop() {
        // Every current search result is written to the map, including results whose count is 0.
        // Goods that were selected earlier but are not in this result list are left untouched.
        for (int i = 0; i < searchList.size(); i++) {
            SearchShopModel.DataBean.GoodsListBean model = searchList.get(i);
            // A SKU already in the map only has its count overwritten. For example, a stored count
            // of 1 becomes 3 if the user raised it to 3 here, and its other fields keep their old
            // values.
            ShopSkuInfoModel infoModel = selectedMaps.get(model.getGoods_sku());
            if (infoModel == null) {
                //没有的加进去
                infoModel = createSkuModel(model.getStock(),
                        model.getGoods_type(),
                        model.getGoods_image(),
                        model.getBuy_num(), //获取开单中加购的商品数量
                        model.getId(),
                        model.getGoods_sku(),
                        model.getGoods_name(),
                        model.getGoods_shop_price(),
                        model.getGoods_category_parent_id()
                );
                selectedMaps.put(model.getGoods_sku(), infoModel);
            } else {
                //有的更新
                infoModel.setBuy_num(model.getBuy_num());
            }
        }
        // Posts the same TypeEvent the count buttons post, then closes the screen.
        EventBus.getDefault().post(new Event.TypeEvent(8, true));
        finish();

    }

    private void initAdapter() {
        shopAdapter = new ShopAdapter(mAc, searchList);
        idListViewSearch.setAdapter(shopAdapter);
    }

    /**
     * 创建商品sku对象
     *
     * @param stock    库存
     * @param typeSp   商品类型
     * @param advUrl   图片
     * @param number   加购数量
     * @param sku_id   sku_id
     * @param sku      sku
     * @param name     名称
     * @param price    价格
     * @param parentId 商品父级id
     * @return 商品sku对象
     */
    private ShopSkuInfoModel createSkuModel(String stock,
                                            String typeSp,
                                            String advUrl,
                                            double number,
                                            String sku_id,
                                            final String sku,
                                            String name,
                                            String price,
                                            String parentId
    ) {

        ShopSkuInfoModel infoModel = new ShopSkuInfoModel();
        infoModel.setBuy_num(number); //加购数量
        infoModel.setSku_id(sku_id);//商品id
        infoModel.setSku(sku);//商品条码
        infoModel.setSku_name(name);//商品名字
        infoModel.setGoods_type(typeSp);//商品类型
        infoModel.setAdvUrl(advUrl);//商品图片
        // Float.parseFloat throws on a price string that is not a number, and that would abort the
        // whole addShop loop.
        infoModel.setShop_price(Float.parseFloat(price));//商品门店价
        infoModel.setGoods_category_parent_id(parentId);//商品父级id
        infoModel.setSpec_str_md5("");//商品规格，判断相同
        // Only "Putong" stock is parsed, as a number truncated to an int, so a decimal string such
        // as "3.0" is accepted. Other types get a fixed stock of 9999.
        if ("Putong".equals(typeSp)) {
            //只有普通的才有库存
            infoModel.setMay_use_stock((int) Double.parseDouble(stock));//商品库存
        } else {
            infoModel.setMay_use_stock(9999);
        }
        return infoModel;
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        idEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires only for an action id of 0 (unspecified, as with the Enter key) or 3
                // (search), and only when a key event comes with it, so an action delivered
                // without a KeyEvent starts no search.
                if (actionId == 0 || actionId == 3) {
                    if (event != null) {
                        // An empty box sends nothing and leaves the keyboard open.
                        if (idEdtSearch.length() > 0) {
                            initSearch(idEdtSearch.getText().toString());
                            InputMethodUtils.closeSoftKeyboard(mAc);
                        }
                    }
                }
                // Returning false leaves the action for the default handling as well.
                return false;
            }
        });
        idEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box has text.
                if (s != null && s.length() != 0) {
                    idImgClean.setVisibility(View.VISIBLE);
                } else {
                    idImgClean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        idImgClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box also empties the results, so a later Confirm has nothing to
                // copy.
                idImgClean.setVisibility(View.GONE);
                idEdtSearch.setText("");
                searchList.clear();
                shopAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 按关键字搜索商品
     */
    private void initSearch(String text) {
        // Both the keyword and the scan type from the intent are posted, and the reply is handled
        // on the callback below.
        HttpRequest.postUrl(Api.SEARCH_QR_SHOP)
                .addParams("keyword", text)//关键字
                .addParams("ScanGoodsType", type)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String result) {
                        Gson gson = new Gson();
                        // Only a reply that Utils.checkCode accepts is parsed; otherwise the
                        // current list stays as it was.
                        if (Utils.checkCode(mAc, result)) {
                            SearchShopModel model = gson.fromJson(result, SearchShopModel.class);
                            // The new results replace the old ones rather than being appended to
                            // them.
                            searchList.clear();
                            searchList.addAll(model.getData().getGoodsList());
                            //加载选中的商品数量
                            for (int i = 0; i < searchList.size(); i++) {
                                SearchShopModel.DataBean.GoodsListBean goodsBean = searchList.get(i);
                                //查找已选中的sku
                                ShopSkuInfoModel infoModel = selectedMaps.get(goodsBean.getGoods_sku());
                                //判断数量
                                if (infoModel != null) {
                                    goodsBean.setBuy_num(infoModel.getBuy_num());
                                } else {
                                    goodsBean.setBuy_num(0);
                                }
                            }
                            shopAdapter.notifyDataSetChanged();
                            // An empty result list still refreshes the adapter first, so the old
                            // rows disappear before the toast appears.
                            if (searchList.size() == 0) {
                                showToast("暂无此商品");
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        showToast(R.string.http_error);
                    }
                });
    }

    /**
     * Row binding for the time-type delegate. Unlike ShopConvert it shows no stock and puts no
     * upper limit on the count.
     */
    @Override
    public void TimeConvert(ViewHolder holder, final SearchShopModel.DataBean.GoodsListBean item, int position) {
        ImageView img = holder.getView(R.id.id_img);
        Utils.shopInfoImg(mAc, item.getGoods_image(), img);
        holder.setText(R.id.id_tv_name, "" + item.getGoods_name());
        holder.setText(R.id.id_tv_price, "" + item.getGoods_shop_price());
        holder.setText(R.id.id_tv_unit, "/" + item.getUnit());

        ImageView add = holder.getView(R.id.id_img_add);
        ImageView del = holder.getView(R.id.id_img_del);
        TextView addNum = holder.getView(R.id.id_tv_add_num);
        // The minus button and the count appear only when the count is above 0, so a row with
        // nothing chosen shows just the plus button.
        if (item.getBuy_num() > 0) {
            del.setVisibility(View.VISIBLE);
            addNum.setText("" + item.getBuy_num());
            addNum.setVisibility(View.VISIBLE);
        } else {
            del.setVisibility(View.GONE);
            addNum.setText("0");
            addNum.setVisibility(View.GONE);
        }
        // The count changes only on the result bean. selectedMaps is not touched until Confirm
        // runs addShop.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setBuy_num(item.getBuy_num() + 1);
                shopAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new Event.TypeEvent(8, true));
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button is hidden at 0, and the else branch still keeps the count from
                // going below 0.
                if (item.getBuy_num() > 0) {
                    item.setBuy_num(item.getBuy_num() - 1);
                } else {
                    item.setBuy_num(0);
                }

                shopAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new Event.TypeEvent(8, true));
            }
        });
    }

    /**
     * Row binding for the goods-type delegate. It also shows stock and caps the count at that
     * stock.
     */
    @Override
    public void ShopConvert(ViewHolder holder, final SearchShopModel.DataBean.GoodsListBean item, int position) {
        ImageView img = holder.getView(R.id.id_img);
        Utils.shopInfoImg(mAc, item.getGoods_image(), img);
        holder.setText(R.id.id_tv_name, "" + item.getGoods_name());
        holder.setText(R.id.id_tv_price, item.getGoods_shop_price());
        holder.setText(R.id.id_tv_unit, "/" + item.getUnit());
        holder.setText(R.id.id_tv_info, "库存：" + item.getStock());

        ImageView add = holder.getView(R.id.id_img_add);
        ImageView del = holder.getView(R.id.id_img_del);
        TextView addNum = holder.getView(R.id.id_tv_add_num);

        if (item.getBuy_num() > 0) {
            del.setVisibility(View.VISIBLE);
            addNum.setText("" + item.getBuy_num());
            addNum.setVisibility(View.VISIBLE);
        } else {
            del.setVisibility(View.GONE);
            addNum.setText("0");
            addNum.setVisibility(View.GONE);
        }
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock is parsed as a float on each click. With a stock of "3" and a count of 3,
                // the check is 4 > 3, so a toast is shown and the count stays at 3.
                if (item.getBuy_num() + 1 > Float.parseFloat(item.getStock())) {
                    showToast("库存不足");
                } else {
                    item.setBuy_num(item.getBuy_num() + 1);
                }
                // The refresh and the event are still sent when the stock check refuses the
                // increase.
                shopAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new Event.TypeEvent(8, true));
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same clamp at 0 as in the time row.
                if (item.getBuy_num() > 0) {
                    item.setBuy_num(item.getBuy_num() - 1);
                } else {
                    item.setBuy_num(0);
                }

                shopAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new Event.TypeEvent(8, true));
            }
        });
    }

    /**
     * Both delegates receive this activity as their item interface. Which delegate renders a given
     * row is decided by the delegates' own type checks.
     */
    class ShopAdapter extends MultiItemTypeAdapter<SearchShopModel.DataBean.GoodsListBean> {

        public ShopAdapter(Context context, List<SearchShopModel.DataBean.GoodsListBean> datas) {
            super(context, datas);
            addItemViewDelegate(new TimeAdapterItem(ShopOrTimeSearchActivity.this));
            addItemViewDelegate(new ShopAdapterItem(ShopOrTimeSearchActivity.this));
        }
    }

}
