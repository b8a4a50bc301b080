/*
 * Lets the user type a count for the item named by id, using the same dialog_update_goods_num
 * layout and flow as UpdateGoodsNumDialog. An empty field shows a toast and keeps the dialog open.
 * Otherwise refreshNum receives the id and the text unparsed, and the dialog closes. Input passes
 * through a MoneyTextWatcher, and the keyboard is requested after 800 ms.
 */
package com.quavano.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quavano.android.R;
import com.quavano.android.interfaces.UpdateJiciInterfaces;
import com.quavano.android.utils.MoneyTextWatcher;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;

import java.util.Timer;
import java.util.TimerTask;

public class UpdateJiciNumDialog extends Dialog {


    private EditText idEdtNum;
    private String id;
    private UpdateJiciInterfaces updateGoodsNumInterfaces;

    public UpdateJiciNumDialog(Context context, String id, UpdateJiciInterfaces updateGoodsNumInterfaces) {
        super(context, R.style.dialog);
        this.id = id;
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
                UpdateJiciNumDialog.this.dismiss();
            }
        });

        findViewById(R.id.id_tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(idEdtNum.getText().toString())) {
                    MyToast.showShortToast(getContext(), "还未输入数量");
                } else {
                    // The text is handed over as typed, so "3.5" arrives as that string and any
                    // parsing is left to the listener.
                    updateGoodsNumInterfaces.refreshNum(id,idEdtNum.getText().toString());
                    UpdateJiciNumDialog.this.dismiss();
                }
            }
        });

        idEdtNum.addTextChangedListener(new MoneyTextWatcher(idEdtNum));

        // The task runs once on the Timer's background thread after 800 ms. cancel inside run
        // stops the timer so its thread does not linger.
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
