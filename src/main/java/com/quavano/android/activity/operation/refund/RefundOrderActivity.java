/*
 * Lets the user type an order keyword, posts it to the order-search endpoint, and on a successful
 * reply opens a web page for refunding the matched order. onCreate inflates the layout, binds the
 * views, sets up the title bar, then calls initClick to attach listeners to the search box and its
 * clear icon before the keyboard is shown. A search action in the box calls initHttp. Its callback
 * parses the reply into refundSelectorModel and builds the web address from the order's tid and
 * the app token. If the reply fails the code check, it shows a not-found dialog instead.
 */
package com.quavano.android.activity.operation.refund;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.activity.web.WebActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.constants.Web;
import com.quavano.android.model.operation.refund.RefundSelectorModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.InputMethodUtils;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.shop.ShopCodeSingleDialog;

/**
 * 退款操作
 */
public class RefundOrderActivity extends BaseActivity {

    /**
     * One parser is kept for the activity and reused for every search reply.
     */
    private Gson gson =new Gson();

    /**
     * Holds the most recent parsed search reply; it is written only in initHttp's success callback
     * and stays null until a search succeeds.
     */
    private RefundSelectorModel refundSelectorModel;

    @BindView(R.id.id_edt_search)
    EditText idEdtSearch;
    @BindView(R.id.id_img_clean)
    ImageView idImgClean;
    @BindView(R.id.id_tv_name)
    TextView idTvName;
    @BindView(R.id.id_tv_time)
    TextView idTvTime;
    @BindView(R.id.id_tv_order_no)
    TextView idTvOrderNo;
    @BindView(R.id.id_tv_price)
    TextView idTvPrice;
    @BindView(R.id.id_llayout_all)
    LinearLayout idLlayoutAll;
    @BindView(R.id.id_llayout_item)
    LinearLayout idLlayoutItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_order);
        // Binding must follow setContentView so the annotated views exist, and precede initClick,
        // which dereferences them.
        ButterKnife.bind(this);
        // The back arrow hides the keyboard, starts MainActivity and then finishes this screen,
        // instead of only popping back.
        new TitleBuilder(mAc).setTitleText("退款操作").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.closeSoftKeyboard(mAc);
                intent2Activity(MainActivity.class);
                finish();
            }
        });
        initClick();
        Utils.autoShowKeyboard(idEdtSearch);
    }

    private void initClick() {
        idEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs only when three things hold: the action is unspecified or search,
                // a key event comes with it, and the box holds at least one character. With an
                // empty box nothing is sent and the keyboard stays open.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        if (idEdtSearch.length() > 0) {
                            initHttp();
                            InputMethodUtils.closeSoftKeyboard(mAc);
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor still applies its
                // own default handling.
                return false;
            }
        });

        idEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly when the box has text: typing "1" shows it,
                // and deleting back to an empty box hides it.
                if (s == null || s.length() == 0) {
                    idImgClean.setVisibility(View.GONE);
                }else {
                    idImgClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        idImgClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idImgClean.setVisibility(View.GONE);
                // Setting empty text also fires onTextChanged with length 0, which hides the icon
                // again through the watcher.
                idEdtSearch.setText("");
            }
        });
    }


    /**
     * Sends the current box text as the "keyword" parameter and checks the reply with
     * Utils.checkCode before parsing anything.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.ORDER_SEARCH_INFO)
                .addParams("keyword",idEdtSearch.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(response)){
                            refundSelectorModel = gson.fromJson(response,RefundSelectorModel.class);
                            // Builds the address as ORDER_REFUND + "?tid=" + tid + "&token=" +
                            // token from the parsed order info, then opens it in WebActivity.
                            WebActivity.actionStart(mAc,Web.ORDER_REFUND+"?tid="+refundSelectorModel.getData().getOrderInfo().getTid()+"&token="+BaseApplication.getToken());
                        }else {
                            // Any reply that fails checkCode shows the same order-not-found
                            // dialog, whatever the reason.
                            new ShopCodeSingleDialog(mAc,"没有查到订单,请核对！").show();
                        }
                    }

                    // A failed request leaves the screen as it was, with no message shown.
                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

}
