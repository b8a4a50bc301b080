/*
 * Lets the user type a new quantity for one ShopSkuInfoModel. On confirm, an empty field shows a
 * toast and leaves the dialog open. Otherwise the text is parsed to a double, stored with
 * setBuy_num, refreshGoods is called on the supplied listener and the dialog closes. Input passes
 * through a MoneyTextWatcher, and the soft keyboard is requested 800 ms after creation.
 */
package com.quavano.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quavano.android.R;
import com.quavano.android.interfaces.UpdateGoodsNumInterfaces;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.utils.MoneyTextWatcher;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;

import java.util.Timer;
import java.util.TimerTask;

public class UpdateGoodsNumDialog extends Dialog {


    private EditText idEdtNum;
    private ShopSkuInfoModel shopSkuInfoModel;
    private UpdateGoodsNumInterfaces updateGoodsNumInterfaces;

    public UpdateGoodsNumDialog(Context context, ShopSkuInfoModel shopSkuInfoModel, UpdateGoodsNumInterfaces updateGoodsNumInterfaces) {
        super(context, R.style.dialog);
        this.shopSkuInfoModel = shopSkuInfoModel;
        this.updateGoodsNumInterfaces = updateGoodsNumInterfaces;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_goods_num);
        idEdtNum = (EditText) findViewById(R.id.id_edt_num);

        findViewById(R.id.id_tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateGoodsNumDialog.this.dismiss();
            }
        });

        findViewById(R.id.id_tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the raw text before parsing; an empty field goes to the toast branch
                // rather than to Double.parseDouble.
                if (Utils.isEmpty(idEdtNum.getText().toString())) {
                    MyToast.showShortToast(getContext(), "还未输入数量");
                } else {
                    // The model is changed in place before refreshGoods, so the listener already
                    // sees the new value; for example "2.5" sets buy_num to 2.5.
                    shopSkuInfoModel.setBuy_num(Double.parseDouble(idEdtNum.getText().toString()));
                    updateGoodsNumInterfaces.refreshGoods();
                    UpdateGoodsNumDialog.this.dismiss();
                }
            }
        });

        idEdtNum.addTextChangedListener(new MoneyTextWatcher(idEdtNum));

        // The task runs once on the Timer's background thread after 800 ms. Calling timer.cancel
        // inside run ends that thread after this single run.
        final Timer timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        InputMethodManager inputManager =
                                (InputMethodManager) idEdtNum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(idEdtNum, 0);
                    }
                },
                800);

    }


}
