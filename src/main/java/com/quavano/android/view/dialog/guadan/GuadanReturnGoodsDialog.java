/*
 * Submits a return quantity for one goods line. The constructor takes the ids, the returnable
 * quantity nums and the item name. onCreate shows the name and shows nums to two decimals, and
 * initClick checks the entered amount against that shown figure. A valid amount opens a progress
 * dialog, and initHttp posts o_gid, order_goods_id and refund_num to Api.GUADAN_GOOD_RETURN. Both
 * callbacks close the progress dialog; an accepted reply also notifies SimpleInterface and closes
 * this dialog.
 */
package com.quavano.android.view.dialog.guadan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.SimpleInterface;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.MoneyTextWatcher;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;

import java.text.DecimalFormat;

public class GuadanReturnGoodsDialog extends Dialog {

    private SimpleInterface simpleInterface;
    private ImageView idImgClose;
    private TextView idTvRight;
    private EditText idEdtReturnNum;
    private TextView idTvName;
    private TextView idTvReturnNum;
    private String gid;
    private String goods_id;
    private Context context;
    private float nums;
    private String names;
    private MaterialDialog mProgress;
    private String type;

    /**
     * Unlike the other dialogs here, this one takes its theme from the caller. gid and goods_id
     * are sent as o_gid and order_goods_id.
     */
    public GuadanReturnGoodsDialog(Context context, int themeResId, SimpleInterface simpleInterface,
                                   String gid, String goods_id, float nums, String names) {
        super(context, themeResId);
        this.simpleInterface = simpleInterface;
        this.context = context;
        this.gid = gid;
        this.goods_id = goods_id;
        this.nums = nums;
        this.names = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guadan_return_goods);
        initView();
        idTvName.setText(names);
        // The returnable amount is shown with two decimals, so nums 3 becomes 3.00 and 2.5 becomes
        // 2.50. The check on the confirm button reads this text back rather than nums.
        DecimalFormat format = new DecimalFormat("0.00");
        idTvReturnNum.setText(format.format(nums));
        initClick();
    }

    private void initClick() {
        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(idEdtReturnNum.getText().toString())) {
                    MyToast.showShortToast(context, "还未输入数量");
                    return;
                }
                // Entering 5 against a shown 3.00 fails because 3.00 < 5. Entering exactly 3
                // passes, since equal amounts are allowed.
                if (Float.parseFloat(idTvReturnNum.getText().toString()) < Float.parseFloat(idEdtReturnNum.getText().toString())) {
                    MyToast.showShortToast(context, "可退货数量不足");
                    return;
                }

                // The progress dialog is opened before the request and kept in mProgress so either
                // callback can close it.
                mProgress = new MaterialDialog
                        .Builder(context)
                        .content(R.string.progress_content)
                        .progress(true, 0)
                        .show();
                initHttp();
            }
        });
    }

    private void initView() {
        idTvRight = (TextView) findViewById(R.id.id_tv_right);
        idImgClose = (ImageView) findViewById(R.id.id_img_close);
        idTvName = (TextView) findViewById(R.id.id_tv_name);
        idTvReturnNum = (TextView) findViewById(R.id.id_tv_return_num);
        idEdtReturnNum = (EditText) findViewById(R.id.id_edt_return_num);
        // The amount field gets a MoneyTextWatcher, whose filtering decides what text reaches the
        // parse in the confirm check.
        idEdtReturnNum.addTextChangedListener(new MoneyTextWatcher(idEdtReturnNum));
    }

    private void initHttp() {
        HttpRequest.postUrl(Api.GUADAN_GOOD_RETURN)
                .addParams("o_gid", gid)
                .addParams("order_goods_id", goods_id)
                .addParams("refund_num", idEdtReturnNum.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // An accepted reply shows a toast, notifies the caller and dismisses. The
                        // progress dialog closes after either outcome, so a rejected reply also
                        // stops the spinner and leaves this dialog open.
                        if (Utils.checkCode(context, response)) {
                            MyToast.showShortToast(context, "退货成功");
                            simpleInterface.nothing();
                            dismiss();
                        }
                        if (mProgress != null) {
                            mProgress.dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // On error the progress dialog closes and a message shows. The entered
                        // amount stays for a retry.
                        if (mProgress != null) {
                            mProgress.dismiss();
                        }
                        MyToast.showShortToast(context, R.string.http_error);
                    }
                });
    }
}
