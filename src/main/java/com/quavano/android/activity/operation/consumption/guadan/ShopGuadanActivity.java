/*
 * Shows one guadan, chosen by the gid passed in the intent, as a header of time, operator, amount
 * and remark above a list of its goods. Loading runs as two chained requests: initHttp fetches the
 * goods of every group, tags each item with a selection index and fills the adapter, then
 * initGdHttp fetches the header info and only then shows the content. Any failure shows the error
 * state, and its retry restarts the chain. The same chain reruns on a matching EventBus event or
 * when a dialog calls nothing(). Buttons open ordering, checkout, void and remark-editing screens
 * for the same gid.
 */
package com.quavano.android.activity.operation.consumption.guadan;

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
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.DialogMemberPayInterface;
import com.quavano.android.interfaces.SimpleInterface;
import com.quavano.android.model.Event;
import com.quavano.android.model.guadan.GuadanInfoModel;
import com.quavano.android.model.room.GuadanGidInfoModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.guadan.GuadanDelRemarkDialog1;
import com.quavano.android.view.dialog.guadan.GuadanReturnGoodsDialog;
import com.quavano.android.view.popup.ShopGuadanPopup;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopGuadanActivity extends BaseActivity implements DialogMemberPayInterface, SimpleInterface {
    public static final String GUADAN_GID = "GUADAN_GID";
    public static final String GUADAN_GROUP_ID = "GUADAN_GROUP_ID";

    @BindView(R.id.id_tv_time)
    TextView idTvTime;
    @BindView(R.id.id_tv_person)
    TextView idTvPerson;
    @BindView(R.id.id_tv_money)
    TextView idTvMoney;
    @BindView(R.id.id_tv_remarks)
    TextView idTvRemarks;
    @BindView(R.id.id_listview)
    ListView idListview;
    @BindView(R.id.id_btn_order)
    TextView idBtnOrder;
    @BindView(R.id.id_btn_checkout)
    TextView idBtnCheckout;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.id_tv_remarks_update)
    TextView idTvRemarksUpdate;

    private Gson gson = new Gson();
    private String gid;
    private String group_id;
    private GuadanInfoModel guadanInfoModel;
    /**
     * Header data from initGdHttp. It stays null until that request succeeds, and the remark popup
     * and passPay both read it, so they rely on that success.
     */
    private GuadanGidInfoModel roomGuadanInfoModel;
    private CommonAdapter<GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean> adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same instance across reloads.
     */
    private ArrayList<GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean> list = new ArrayList<>();

    /**
     * Puts both ids into the extras that onCreate reads back under the same keys.
     */
    public static void actionSatrt(Context context, String gid, String group_id) {
        Intent intent = new Intent(context, ShopGuadanActivity.class);
        intent.putExtra(GUADAN_GID, gid);
        intent.putExtra(GUADAN_GROUP_ID, group_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_guadan);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        gid = intent.getStringExtra(GUADAN_GID);
        group_id = intent.getStringExtra(GUADAN_GROUP_ID);
        // Loading stays visible until both requests succeed; a retry after an error restarts from
        // initHttp.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initHttp();
            }
        });
        new TitleBuilder(mAc)
                .setLeftImage(R.mipmap.ic_go_back)
                .setTitleText("普通挂单")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightText("作废")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new GuadanDelRemarkDialog1(mAc, gid, "订单作废", group_id).show();
                    }
                });
        initAdapter();
        initHttp();
        initClick();
        // The subscription is sticky, so a sticky TypeEvent posted earlier is delivered as soon as
        // registration runs. That happens after the first initHttp has already started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onShopEvent(Event.TypeEvent typeEvent) {
        if (typeEvent != null) {
            // Only type 9 with flag set causes a reload; any other event is ignored.
            if (typeEvent.type == 9 && typeEvent.flag) {
                idMultipleStatusView.showLoading();
                initHttp();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus release its reference to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 添加点击事件
     */
    private void initClick() {
        idTvRemarksUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the remark from roomGuadanInfoModel, so this tap relies on initGdHttp
                // having succeeded at least once.
                ShopGuadanPopup shopGuadanPopup = new ShopGuadanPopup(mAc, "",
                        roomGuadanInfoModel.getData().getInfo().getRemark(), "1", gid);
                shopGuadanPopup.setmInflater(ShopGuadanActivity.this);
                shopGuadanPopup.showPopupWindow();
            }
        });
        idBtnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.cleanSelectedMaps();
                GuadanShopConsumptionActivity.actionStart(mAc, gid);
            }
        });
        idBtnCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuadanConfirmShopListActivity.actionStart(mAc, gid, "0", "2");
            }
        });
    }

    private void initAdapter() {
        // Each row shows image, name, discounted price, returned count and unit with quantity. The
        // first row of each selection index also gets a header.
        adapter = new CommonAdapter<GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean>(mAc, R.layout.item_list_guadan_shop, list) {
            @Override
            protected void convert(ViewHolder holder, final GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean item, final int position) {
                ImageView id_img = holder.getView(R.id.id_img);
                Utils.shopInfoImg(mAc, item.getGoods_image(), id_img);
                holder.setText(R.id.id_tv_name, item.getGoods_name() + "");
                holder.setText(R.id.id_tv_price, item.getShop_discount_price() + "");
                holder.setText(R.id.id_tv_return_num, "退货数：" + item.getRefund_num());
                TextView id_tv_price2 = holder.getView(R.id.id_tv_price2);
                id_tv_price2.setText(item.getShop_price() + "");
                TextView id_tv_price3 = holder.getView(R.id.id_tv_price3);
                id_tv_price3.setText("/" + item.getUnit() + " X" + item.getGoods_num());
                // When both prices are equal, only one is shown. Otherwise the original price
                // stays visible with a strike-through.
                if (item.getShop_price().equals(item.getShop_discount_price())) {
                    id_tv_price2.setVisibility(View.GONE);
                } else {
                    id_tv_price2.setVisibility(View.VISIBLE);
                    id_tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
                View id_view_top = holder.getView(R.id.id_view_top);
                TextView id_tv_top = holder.getView(R.id.id_tv_top);

                //处理下是否显示分割
                int i = getPosition(item.getSelectionIndex());
                // getPosition returns the first row with this selection index, so i is never above
                // position. For indices [3,3,2], row 0 gets i=0 and shows "第3次挂单", row 1 gets
                // i=0<1 and hides it, and row 2 gets i=2 and shows "第2次挂单". Both visibility
                // branches are set because rows are recycled.
                if (i < position) {
                    id_view_top.setVisibility(View.GONE);
                    id_tv_top.setVisibility(View.GONE);
                } else if (i == position) {
                    id_view_top.setVisibility(View.VISIBLE);
                    id_tv_top.setVisibility(View.VISIBLE);
                    id_tv_top.setText("第" + item.getSelectionIndex() + "次挂单");
                }
                //退货点击事件
                holder.getView(R.id.id_tv_return).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The returnable amount is goods_num minus refund_num, for example 5 - 2 =
                        // 3, which is passed to the dialog. When nothing is left to return, the
                        // click does nothing. A count that is not a number makes parseFloat throw.
                        if (Float.parseFloat(item.getGoods_num()) - Float.parseFloat(item.getRefund_num()) > 0f) {
                            new GuadanReturnGoodsDialog(mAc, R.style.dialog, ShopGuadanActivity.this, item.getO_gid(), item.getId(), Float.parseFloat(item.getGoods_num()) - Float.parseFloat(item.getRefund_num()), item.getGoods_name()).show();
                        }
                    }
                });
            }
        };
        idListview.setAdapter(adapter);
    }

    /**
     * First step of the load chain. On success it rebuilds the flat goods list and then calls
     * initGdHttp. On failure it stops at the error state.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.GUADAN_INFO)
                .addParams("gid", gid)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            // Cleared before refilling, so a reload replaces the rows instead of
                            // appending to them.
                            list.clear();
                            guadanInfoModel = gson.fromJson(response, GuadanInfoModel.class);
                            List<GuadanInfoModel.DataBean.ListBean> list1 = guadanInfoModel.getData().getList();
                            for (int i = 0; i < list1.size(); i++) {

                                GuadanInfoModel.DataBean.ListBean listBean = list1.get(i);
                                for (int j = 0; j < listBean.getGuadanGoodsList().size(); j++) {
                                    GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean guadanGoodsListBean = listBean.getGuadanGoodsList().get(j);
                                    // Groups get descending indices by their order in the
                                    // response: with 3 groups, the items of group 0 get 3, group 1
                                    // gets 2 and group 2 gets 1.
                                    guadanGoodsListBean.setSelectionIndex(list1.size() - i);
                                    list.add(guadanGoodsListBean);
                                }
                            }
                            //排序处理
                            Collections.sort(list, new Comparator<GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean>() {
                                // Sorts by selection index, highest first. Collections.sort is
                                // stable, so items with the same index keep their response order,
                                // which the header logic in convert needs to keep each index's
                                // rows together.
                                @Override
                                public int compare(GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean listBean, GuadanInfoModel.DataBean.ListBean.GuadanGoodsListBean t1) {
                                    Integer i = listBean.getSelectionIndex();
                                    Integer j = t1.getSelectionIndex();
                                    return j.compareTo(i);
                                }
                            });
                            // The list is refreshed before the header request, so rows can be
                            // filled while the loading view still covers them.
                            adapter.notifyDataSetChanged();
                            //解析挂单零时信息
                            initGdHttp();
                        } else {
                            // The view field is checked because the callback can run after the
                            // bindings were cleared.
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
     * 获取挂单信息
     */
    private void initGdHttp() {
        // Second step of the chain, reached only after initHttp succeeds. Content is shown only
        // here, after the header fields are filled.
        HttpRequest.postUrl(Api.GUADAN_ROOM_INFO)
                .addParams("gid", gid)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            roomGuadanInfoModel = gson.fromJson(response, GuadanGidInfoModel.class);
                            initGdView();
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
     * 显示挂单信息
     */
    private void initGdView() {
        // Fills only the four header texts from the info just parsed; the list rows are not
        // touched.
        GuadanGidInfoModel.DataBean.InfoBean info = roomGuadanInfoModel.getData().getInfo();
        idTvTime.setText("挂单时间：" + info.getCreate_time());
        idTvPerson.setText("操作员：" + info.getCreate_name());
        idTvMoney.setText("消费金额：" + info.getPayment());
        idTvRemarks.setText("消费备注：" + info.getRemark());
    }

    /**
     * Linear scan for the first row with the given selection index, or -1 if none matches. It runs
     * once per displayed row.
     */
    private int getPosition(int sindex) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelectionIndex() == sindex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Callback that updates both the shown remark and the cached model, so the next remark popup
     * opens with the new text.
     */
    @Override
    public void passPay(String s) {
        idTvRemarks.setText("消费备注：" + s);
        roomGuadanInfoModel.getData().getInfo().setRemark(s + "");
    }

    /**
     * Callback that reloads the whole screen through the two-request chain, showing the loading
     * state first.
     */
    @Override
    public void nothing() {
        idMultipleStatusView.showLoading();
        initHttp();
    }
}
