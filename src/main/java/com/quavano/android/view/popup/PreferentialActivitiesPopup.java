/*
 * Shows a bottom popup listing discount activities for a member and reports the chosen one through
 * PopupDiscountSelector. Construction builds the adapter, starts the request, and wires the list
 * and the clear button. The network callback fills the list shared with the adapter and marks each
 * activity usable when its full-price threshold is at most the given price. Picking a usable row
 * or the clear button calls updateInfo and dismisses, so the selector must be set before the user
 * taps.
 */
package com.quavano.android.view.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.PopupDiscountSelector;
import com.quavano.android.model.member.PreferentiaActivitiesModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class PreferentialActivitiesPopup extends BasePopupWindow {
    private View popupView;
    private Activity mContext;
    private TextView idTvClean;
    private ListView idListView;
    private String id;
    private String price;
    /**
     * Must be set through setPopupDiscountSelector before any row or the clear button is tapped,
     * since both handlers call it directly.
     */
    private PopupDiscountSelector popupDiscountSelector;
    private CommonAdapter<PreferentiaActivitiesModel.DataBean.ListBean> adapter;
    /**
     * Backing list shared by the adapter and the request callback; the callback replaces its
     * contents in place, so the adapter keeps the same reference.
     */
    private ArrayList<PreferentiaActivitiesModel.DataBean.ListBean> list = new ArrayList<>();

    public PreferentialActivitiesPopup(Activity context, String id, String price) {
        super(context);
        this.id = id;
        mContext = context;
        this.price = price;
        // Runs after super(context) and relies on onCreatePopupView having filled popupView; if
        // popupView is still null, only the adapter and the request are set up and no view is
        // wired.
        bindEvent();
    }

    public void setPopupDiscountSelector(PopupDiscountSelector popupDiscountSelector) {
        this.popupDiscountSelector = popupDiscountSelector;
    }


    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.id_img_close);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(this.getContext()).inflate(R.layout.popup_preferential_activities, null);
        return popupView;
    }

    @Override
    protected Animation initShowAnimation() {
        // Show animation with 500 and 0 as start and end offsets and 300 as duration, applied to
        // the view returned by initAnimaView.
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.id_rlayout_bottom);
    }

    private void bindEvent() {
        // The adapter must exist before the request starts, because the response callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        initHttp();
        if (popupView != null) {
            idTvClean = (TextView) popupView.findViewById(R.id.id_tv_clean);
            idListView = (ListView) popupView.findViewById(R.id.id_listview);
            idListView.setAdapter(adapter);
            idListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // is_click was set by initHttp from the price comparison. The first argument
                    // is the free amount prefixed with " -", so free_price "20" becomes " -20".
                    if (list.get(position).is_click()) {
                        popupDiscountSelector.updateInfo(" -" + list.get(position).getDiscount_content().getFree_price(), list.get(position).getTitle(), list.get(position).getId());
                        dismiss();
                    } else {
                        MyToast.showShortToast(mContext, "无法参加该活动");
                    }
                }
            });
            idTvClean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty strings tell the selector that no activity is applied.
                    popupDiscountSelector.updateInfo("", "", "");
                    dismiss();
                }
            });
        }
    }

    private void initHttp() {
        HttpRequest.postUrl(Api.OPERATION_DISCOUNT_ACTIVITY)
                .addParams("member_id", id)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // checkCode gates parsing; when it fails, the list and the adapter are
                        // left as they were.
                        if (Utils.checkCode(mContext,response)) {
                            PreferentiaActivitiesModel model = new Gson().fromJson(response, PreferentiaActivitiesModel.class);
                            list.clear();
                            list.addAll(model.getData().getList());
                            // Marks each activity usable when its full_price threshold is no more
                            // than this order's price. With price "120", full_price "100" gives
                            // true and "150" gives false. Both strings must parse as floats.
                            for (int i = 0; i < list.size(); i++) {
                                float l = Float.parseFloat(list.get(i).getDiscount_content().getFull_price());
                                if (l <= Float.parseFloat(price)) {
                                    list.get(i).setIs_click(true);
                                } else {
                                    list.get(i).setIs_click(false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Failures show a toast, and the list stays as it was, which is empty on first
                    // load.
                    @Override
                    public void onError(Exception e) {
                        MyToast.showShortToast(mContext, R.string.http_error);
                    }
                });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<PreferentiaActivitiesModel.DataBean.ListBean>(mContext, R.layout.item_list_popup_discount, list) {
            @Override
            protected void convert(ViewHolder holder, PreferentiaActivitiesModel.DataBean.ListBean model, int i) {
                TextView view = holder.getView(R.id.id_tv_type_name);
                holder.setText(R.id.id_tv_type_name, model.getTitle() + " (" + model.getDiscount_contents() + ")");
                holder.setText(R.id.id_tv_time, "活动时间：" + model.getDate_type_contents());
                // Usable and unusable activities get different text colours. The row takes clicks
                // either way, and the click handler shows the toast for unusable ones.
                if (model.is_click()) {
                    view.setTextColor(mContext.getResources().getColor(R.color.wjx_content_txt));
                } else {
                    view.setTextColor(mContext.getResources().getColor(R.color.wjx_shop_info_right));
                }
            }
        };
    }
}
