/*
 * Shows the goods already recorded for the order identified by gid, lets the user pick commission
 * employees for each row, and hands the result to GuadanReceivablesActivity. onCreate reads gid,
 * room price and type from the intent and builds the adapter over the shared list, then starts a
 * two-step load. initHttp fetches the selected-goods string for gid, and on success initGoodList
 * sends it with the room price to get the priced goods list and total. That second response
 * refills the list, the employee popup works on its rows, and createrStr2 reads the rows again
 * when checkout is pressed.
 */
package com.quavano.android.activity.operation.consumption.guadan;

import android.content.Context;
import android.content.Intent;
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
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.PopupShopEmployee;
import com.quavano.android.model.guadan.GuadanCheckoutModel;
import com.quavano.android.model.operation.CreateSelectedGoodsModel;
import com.quavano.android.net.Glide.GlideUtils;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.popup.GuadanShopEmployeePopup;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 确认消费  挂单
 */
public class GuadanConfirmShopListActivity extends BaseActivity implements PopupShopEmployee {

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

    /**
     * Intent keys written by actionStart and read in onCreate; all three values travel as Strings,
     * including the room price.
     */
    public static final String GUADAN_CONFIRM_GID = "GUADAN_CONFIRM_GID";
    public static final String GUADAN_ROOM_PRICE = "GUADAN_ROOM_PRICE";
    public static final String GUADAN_TURN_TYPE = "GUADAN_TURN_TYPE";

    /**
     * Set only in onCreate, by parsing the intent text. A value above 0 adds a room-fee row, and
     * the value is sent as FangFei in the goods request and passed on at checkout.
     */
    private float room_price = 0;   //房费

    private CommonAdapter<CreateSelectedGoodsModel.DataBean.GoodsListBean> adapter;
    private String gid, type;
    private Gson gson = new Gson();
    private GuadanCheckoutModel checkoutModel;
    private CreateSelectedGoodsModel createSelectedGoodsModel;     //已消费商品列表

    /**
     * The one list behind the adapter: initGoodList refills it, the popup is handed its items, and
     * the checkout check and createrStr2 read it.
     */
    private ArrayList<CreateSelectedGoodsModel.DataBean.GoodsListBean> list = new ArrayList<>();

    /**
     * Opens this screen with the extras onCreate expects. room_price must be text that
     * Float.parseFloat accepts, such as "30" or "30.5".
     */
    public static void actionStart(Context mContext, String gid, String room_price, String type) {
        Intent intent = new Intent(mContext, GuadanConfirmShopListActivity.class);
        intent.putExtra(GUADAN_CONFIRM_GID, gid);
        intent.putExtra(GUADAN_ROOM_PRICE, room_price);
        intent.putExtra(GUADAN_TURN_TYPE, type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_shop_list);
        ButterKnife.bind(this);
        this.type = getIntent().getStringExtra(GUADAN_TURN_TYPE);
        this.gid = getIntent().getStringExtra(GUADAN_CONFIRM_GID);
        // Float.parseFloat throws NullPointerException for a missing extra and
        // NumberFormatException for text such as "" or "abc", so the screen cannot start without a
        // valid price. "30" becomes 30.0f, which later prints as "30.0".
        this.room_price = Float.parseFloat(getIntent().getStringExtra(GUADAN_ROOM_PRICE));
        idMultipleStatusView.showLoading();
        // Retry starts over from the first request, because the goods query needs the
        // checkoutModel that initHttp fills.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initHttp();
            }
        });
        new TitleBuilder(mAc)
                .setTitleText("设置提成人")
                .setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        idTvGuadan.setVisibility(View.GONE);
        // The adapter must exist before initHttp runs, because the second response calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        initHttp();
        initClick();
    }

    private void initClick() {
        idTvCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room-fee row counts toward this size, so a list holding only that row passes
                // the check and sends an empty goods string.
                if (list.size() > 0) {
                    // Passes the displayed total text, the encoded goods rows, the order-creation
                    // endpoint, gid, type and the room price as text, for example 30.0f sent as
                    // "30.0".
                    GuadanReceivablesActivity.actionStart(
                            mAc,
                            idTvAllPrice.getText().toString() + "",
                            createrStr2(),
                            Api.CREATE_GUADAN_ORDER,
                            gid,
                            type,
                            room_price + "");
                } else {
                    showToast("还未选择商品");
                }
            }
        });
    }

    /**
     * Encodes each row as id|num|type, adding |employees when set, and joins rows with commas. For
     * example, goods 5 (num 2, type 1, employees "3") and goods 7 (num 1, type 2, none) give
     * "5|2|1|3,7|1|2". The room-fee row is no goods and is left out (the fee goes as FangFei).
     */
    private String createrStr2() {
        String goodStr = "";
        for (int i = 0; i < list.size(); i++) {
            CreateSelectedGoodsModel.DataBean.GoodsListBean bean = list.get(i);
            if (bean.isFlag()) {
                continue;
            }
            goodStr += bean.getGoods_id() + "|" + bean.getGoods_num() + "|" + bean.getGoods_type();
            // When no employee string is set, the row ends after its type, as in 7|1|2. A comma is
            // still appended, so the trailing-comma trim below works the same way in both cases.
            if (!StringUtils.isEmpty(bean.getEmplyeeStr())) {
                goodStr += "|" + bean.getEmplyeeStr() + ",";
            } else {
                goodStr += ",";
            }
        }
        //去除最后一个逗号
        if (goodStr.length() > 0) {
            goodStr = goodStr.substring(0, goodStr.length() - 1);
        }
        return goodStr;
    }

    private void initHttp() {
        // The first request sends only gid. Utils.checkCode decides success from the response
        // text, and either a failed check or a network error switches the status view to its error
        // state, from which retry starts over.
        HttpRequest.postUrl(Api.GUADAN_CHECKOUT_INFO)
                .addParams("gid", gid)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            //获取挂单对应的商品信息
                            checkoutModel = gson.fromJson(response, GuadanCheckoutModel.class);
                            // The second request starts only after checkoutModel is parsed, since
                            // it reads getSelectedGoodsStr from it.
                            initGoodList();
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

    private void initGoodList() {
        HttpRequest.postUrl(Api.CREATE_SELECTED_GOODS)
                .addParams("SelectedGoodsStr", checkoutModel.getData().getSelectedGoodsStr())
                .addParams("FangFei", room_price + "")
                .addParams("gid", gid)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            Gson gson = new Gson();
                            createSelectedGoodsModel = gson.fromJson(response, CreateSelectedGoodsModel.class);
                            list.clear();
                            //房费
                            if (room_price > 0) {
                                // The room-fee row gets only a name, an empty image, a formatted
                                // price and flag true; its goods id, count and type stay unset.
                                // The adapter and createrStr2 both use the flag to handle this row
                                // separately.
                                CreateSelectedGoodsModel.DataBean.GoodsListBean room_goods = new CreateSelectedGoodsModel.DataBean.GoodsListBean();
                                room_goods.setGoods_image("");
                                room_goods.setGoods_name("开台费");
                                room_goods.setShop_discount_price(Utils.ManageMoney(room_price + ""));
                                room_goods.setFlag(true);
                                list.add(room_goods);
                            }
                            // Server goods follow the room-fee row, so when room_price > 0 that
                            // row is at position 0.
                            list.addAll(createSelectedGoodsModel.getData().getGoodsList());
                            adapter.notifyDataSetChanged();
                            //设置总价格
                            idTvAllPrice.setText(createSelectedGoodsModel.getData().getOrderInfo().getPayment() + "");
                            if (idMultipleStatusView != null) {
                                idMultipleStatusView.showContent();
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

    /**
     * 商品列表适配器，开台费项单独显示
     */
    private void initAdapter() {
        // convert draws each row, and isFlag chooses between two layouts. The room-fee row shows
        // only its price, with the commission button hidden. A goods row shows price/unit Xnum
        // with the button visible.
        adapter = new CommonAdapter<CreateSelectedGoodsModel.DataBean.GoodsListBean>(mAc,
                R.layout.item_list_guadan_shop_consumption, list) {
            @Override
            protected void convert(final ViewHolder viewHolder, final CreateSelectedGoodsModel.DataBean.GoodsListBean item, int position) {
                ImageView img = viewHolder.getView(R.id.id_img);
                viewHolder.setText(R.id.id_tv_name, item.getGoods_name() + "");
                TextView tv_commission = viewHolder.getView(R.id.id_tv_commission);
                if (item.isFlag()) {
                    viewHolder.setText(R.id.id_tv_info, Utils.ManageMoney(item.getShop_discount_price()) + "");
                    tv_commission.setVisibility(View.GONE);
                    GlideUtils.loadImage(mAc, R.mipmap.ic_fangtaifei, img);
                } else {
                    viewHolder.setText(R.id.id_tv_info, Utils.ManageMoney(item.getShop_discount_price()) + "/" + item.getUnit() + " X" + item.getGoods_num());
                    tv_commission.setVisibility(View.VISIBLE);
                    Utils.shopInfoImg(mAc, item.getGoods_image(), img);
                }
                // The placeholder text shows whenever no employee name is set, including on the
                // room-fee row, where the button is hidden.
                if (StringUtils.isEmpty(item.getEmplyeeName())) {
                    tv_commission.setText("提成员工");
                } else {
                    tv_commission.setText(item.getEmplyeeName());
                }

                tv_commission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup receives the row's current employee ids (an empty string when
                        // none), the goods id and type, the row object itself, and this activity
                        // as its callback.
                        String selectIds = "";
                        if (!StringUtils.isEmpty(item.getEmplyeeStr())) {
                            selectIds = item.getEmplyeeStr();
                        }
                        GuadanShopEmployeePopup employeePopup = new GuadanShopEmployeePopup(mAc, item.getGoods_id(), selectIds, item.getGoods_type(), item);
                        employeePopup.setInterface(GuadanConfirmShopListActivity.this);
                        employeePopup.showPopupWindow();
                    }
                });
            }
        };
        idListview.setAdapter(adapter);
    }

    @Override
    public void refresh() {
        for (int i = 0; i < list.size(); i++) {
            CreateSelectedGoodsModel.DataBean.GoodsListBean bean = list.get(i);
            showLog(bean.getEmplyeeName() + ":" + bean.getEmplyeeStr());
        }
        adapter.notifyDataSetChanged();
    }
}
