/*
 * Bottom popup for choosing a coupon for a member's order, either from the member's coupon list
 * fetched from the server or by typing a coupon code. A radio group switches between the two modes
 * and records the choice in isflag. Choosing a coupon sends it to one of two pricing endpoints,
 * picked by whether selectorStr is empty, together with the order values the constructor stored.
 * When the server reports a coupon price other than "0", the result goes to the
 * PopupCouponSelector and the popup closes. The no-coupon entry and the clear button report a
 * cleared selection instead.
 */
package com.quavano.android.view.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.PopupCouponSelector;
import com.quavano.android.model.operation.CreateSelectedGoodsModel;
import com.quavano.android.model.operation.MemberCouponModel;
import com.quavano.android.model.order.PaymentAmountModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class MemberCouponPopup extends BasePopupWindow {
    private CommonAdapter<MemberCouponModel.DataBean.ListBean> adapter;
    /**
     * Backs the adapter and is indexed by item-click position; initHttp replaces its contents on
     * each successful fetch.
     */
    private ArrayList<MemberCouponModel.DataBean.ListBean> list = new ArrayList<>();
    private Gson                    gson = new Gson();
    private String                  id;
    private View             popupView;
    private Activity         mContext;
    private PopupCouponSelector popupCouponSelector;
    private ListView               idListView;
    private MultipleStatusView     idMultipLe;
    private RadioGroup             idRgpSelector;
    private RelativeLayout         idRlayoutShuru;
    private TextView               idTvRight;
    private EditText               idEdtCoupon;
    private TextView               idTvClean;
    private String                 selectorStr;
    private String                 discountId;
    private String                 points_replace;
    private String                 fangfei;
    private String                 price;
    private boolean                isRecharge;

    /**
     * id is the member id sent with every request; discountId, price, points_replace, fangfei and
     * selectorStr are only forwarded as request parameters, and isRecharge picks the endpoint for
     * goods-based pricing.
     */
    public MemberCouponPopup(Activity mContext, String id, String selectorStr, String discountId, String price, String points_replace, String fangfei, boolean isRecharge) {
        super(mContext);
        this.id = id;
        this.mContext = mContext;
        this.discountId = discountId;
        this.selectorStr = selectorStr;
        this.points_replace = points_replace;
        this.fangfei = fangfei;
        this.price = price;
        this.isRecharge = isRecharge;

        // When popupView is already set, bindEvent starts the first coupon fetch from here, during
        // construction.
        bindEvent();
    }

    /**
     * Must be set before any selection, since the click and response handlers call it directly.
     */
    public void setPopupDiscountSelector(PopupCouponSelector popupCouponSelector) {
        this.popupCouponSelector = popupCouponSelector;
    }

    @Override
    protected Animation initShowAnimation() {

        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.id_img_close);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_member_coupon, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.id_rlayout_bottom);
    }

    private void bindEvent() {
        initAdapter();
        // Views are wired and the fetch started only when onCreatePopupView has already set
        // popupView.
        if (popupView != null) {
            initView();
            // Loading stays visible until initHttp's callback switches to content or empty.
            idMultipLe.showLoading();
            // Retry from the empty state simply repeats the fetch.
            idMultipLe.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initHttp();
                }
            });
            idListView.setAdapter(adapter);
            initClick();
            initHttp();
        }
    }

    private void initClick() {
        idListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {   //position从0开始,也是list的检索标记
                // An entry with an empty id is treated as the no-coupon row: it reports a cleared
                // selection with payment "0" without asking the server.
                if (StringUtils.isEmpty(list.get(position).getId())) {
                    popupCouponSelector.selCoupon(false, "", "", "", "0");
                    dismiss();
                } else {
                    // Other rows are priced by their coupon number, not their id.
                    getPayment(list.get(position).getCoupon_no());
                }
            }
        });
        idRgpSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // Returning to list mode refetches the coupons and hides the typed-code panel.
                    case R.id.id_rb_fit:
                        idMultipLe.showLoading();
                        initHttp();
                        isflag = false;
                        idListView.setVisibility(View.VISIBLE);
                        idRlayoutShuru.setVisibility(View.GONE);
                        break;
                    // Manual mode hides the list and shows the input panel; showContent clears any
                    // loading or empty state that would otherwise cover the panel.
                    case R.id.id_rb_member:
                        isflag = true;
                        idListView.setVisibility(View.GONE);
                        idRlayoutShuru.setVisibility(View.VISIBLE);
                        idMultipLe.showContent();
                        break;
                    default:
                        break;
                }
            }
        });
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed code goes through the same pricing path as a list row.
                if (!StringUtils.isEmpty(idEdtCoupon.getText().toString())) {
                    getPayment(idEdtCoupon.getText().toString());
                } else {
                    MyToast.showShortToast(mContext, "还未输入优惠券码!");
                }
            }
        });
        idTvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives the same cleared result as the no-coupon row.
                popupCouponSelector.selCoupon(false, "", "", "", "0");
                dismiss();
            }
        });
    }

    private void initView() {

        TextView textView = popupView.findViewById(R.id.id_tv_type);
        textView.setText("优惠券");
        idListView = popupView.findViewById(R.id.id_listview);
        idMultipLe = popupView.findViewById(R.id.id_multipleStatusView);
        idRlayoutShuru = popupView.findViewById(R.id.id_rlayout_diacount_shuru);
        idRgpSelector = popupView.findViewById(R.id.id_rgp_selecotr);
        idTvRight = popupView.findViewById(R.id.id_tv_right);
        idEdtCoupon = popupView.findViewById(R.id.id_edt_coupon_no);
        idTvClean = popupView.findViewById(R.id.id_tv_clean);
    }


    private void initHttp() {
        // Fetches the member's coupons; every callback checks idMultipLe for null before touching
        // it.
        HttpRequest.postUrl(Api.MEMBER_COUPON_SEARCH)
                .addParams("member_id", id)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onError(Exception e) {
                        if (idMultipLe != null) {
                            idMultipLe.showEmpty();
                        }
                    }

                    @Override
                    public void onResponse(String response) {


                        // A response failing Utils.checkCode leaves the previous list untouched
                        // and shows the empty state.
                        if (Utils.checkCode(mContext, response)) {
                            MemberCouponModel memberCouponModel = new Gson().fromJson(response, MemberCouponModel.class);
                            // Clearing then calling addAll keeps the adapter's list reference, so
                            // notifyDataSetChanged is enough to redraw.
                            list.clear();
                            list.addAll(memberCouponModel.getData().getList());
                            adapter.notifyDataSetChanged();
                            // An empty coupon list shows the empty state, from which retry
                            // refetches.
                            if (list.size() > 0) {
                                if (idMultipLe != null) {
                                    idMultipLe.showContent();
                                }
                            } else {
                                if (idMultipLe != null) {
                                    idMultipLe.showEmpty();
                                }
                            }
                        } else {
                            if (idMultipLe != null) {
                                idMultipLe.showEmpty();
                            }
                        }

                    }
                });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<MemberCouponModel.DataBean.ListBean>(mContext, R.layout.item_list_popup_discount, list) {
            @Override
            protected void convert(ViewHolder viewHolder, MemberCouponModel.DataBean.ListBean goodBean, int position) {
                // The row title is the coupon title followed by its content in parentheses, e.g. a
                // title "Spring" with content "10 off" gives "Spring (10 off)".
                viewHolder.setText(R.id.id_tv_type_name, goodBean.getCoupon_title() + " (" + goodBean.getCoupon_content() + ")");
                viewHolder.setText(R.id.id_tv_time, "有效期：" + goodBean.getValidity_start() + "至" + goodBean.getValidity_end());
            }
        };
    }

    /**
     * False for list mode and true while the typed-code panel is shown; set by the radio group
     * listener and read when a pricing response arrives.
     */
    private boolean isflag = false;

    /**
     * The argument is a coupon number, posted as coupon_num; the constructor's discountId is a
     * separate value posted as discount_id. An empty selectorStr means pricing by a plain amount,
     * otherwise by the selected goods string.
     */
    private void getPayment(String discount_id) {
        if ("".equals(selectorStr)) {
            // Price-based request: the amount, discount, member and points values are sent
            // together with the coupon number.
            HttpRequest.postUrl(Api.PAYMENT_AMOUNT_RECEIVABLES)
                    .addParams("price", "" + price)
                    .addParams("discount_id", discountId)
                    .addParams("member_id", id)
                    .addParams("points_replace", points_replace)
                    .addParams("coupon_num", discount_id)
                    .execute(new PostProcess.StringCallBack() {
                        @Override
                        public void onError(Exception e) {
                            MyToast.showShortToast(mContext, "网络异常，请重试");
                        }

                        @Override
                        public void onResponse(String response) {

                            if (Utils.checkCode(mContext, response)) {
                                PaymentAmountModel paymentAmountModel = gson.fromJson(response, PaymentAmountModel.class);
                                PaymentAmountModel.DataBean.OrderInfoBean orderInfo = paymentAmountModel.getData().getOrderInfo();
                                // Only the exact string "0" is taken as an unusable coupon; the
                                // popup then stays open so another coupon can be tried.
                                if ("0".equals(orderInfo.getCoupon_price())) {
                                    MyToast.showShortToast(mContext, "优惠卷不存在或不可用");
                                } else {
                                    if (isflag) {
                                        // In manual mode the code that was priced is reported, as
                                        // read from idEdtCoupon when the request was sent.
                                        popupCouponSelector.selCoupon(true, discount_id, discount_id, " " + orderInfo.getCoupon_price(), orderInfo.getPayment());
                                    } else {
                                        // The listener receives the coupon number as both of its
                                        // first two strings, the coupon price with a leading
                                        // space, and the payment total returned by the server.
                                        popupCouponSelector.selCoupon(true, discount_id, discount_id, " " + orderInfo.getCoupon_price(), orderInfo.getPayment());
                                    }
                                    // Dismissed only after a usable coupon is reported; network
                                    // errors and failed code checks leave the popup open.
                                    dismiss();
                                }

                            }
                        }
                    });
        } else {
            // Goods-based request: isRecharge routes to the recharge endpoint, otherwise to the
            // selected-goods endpoint, sending the goods string and the FangFei value in place of
            // price and points.
            HttpRequest.postUrl(isRecharge ? Api.CREATE_SELECTED_JICI_RECHARGE : Api.CREATE_SELECTED_GOODS)
                    .addParams("SelectedGoodsStr", selectorStr)
                    .addParams("coupon_num", discount_id)
                    .addParams("discount_id", discountId)
                    .addParams("member_id", id)
                    .addParams("FangFei", fangfei)
                    .execute(new PostProcess.StringCallBack() {
                        @Override
                        public void onError(Exception e) {
                            MyToast.showShortToast(mContext, "网络异常，请重试");
                        }

                        @Override
                        public void onResponse(String response) {
                            if (Utils.checkCode(mContext, response)) {
                                CreateSelectedGoodsModel createSelectedGoodsModel = gson.fromJson(response, CreateSelectedGoodsModel.class);
                                CreateSelectedGoodsModel.DataBean.OrderInfoBean orderInfo = createSelectedGoodsModel.getData().getOrderInfo();
                                // Same rule as the price-based branch: a coupon price of "0" keeps
                                // the popup open with a toast.
                                if ("0".equals(orderInfo.getCoupon_price())) {
                                    MyToast.showShortToast(mContext, "优惠卷不存在或不可用");
                                } else {
                                    if (isflag) {
                                        popupCouponSelector.selCoupon(true, discount_id, discount_id, " " + orderInfo.getCoupon_price(), orderInfo.getPayment());
                                    } else {
                                        popupCouponSelector.selCoupon(true, discount_id, discount_id, " " + orderInfo.getCoupon_price(), orderInfo.getPayment());
                                    }
                                    // Closing happens only on the success path, after the listener
                                    // has the new totals.
                                    dismiss();
                                }

                            }
                        }
                    });
        }

    }
}
