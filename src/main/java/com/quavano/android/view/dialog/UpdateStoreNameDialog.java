/*
 * Shows a dialog where the user types a new store name and saves it to the server. onCreate binds
 * the views, wires the save button and schedules the keyboard to open after a short delay. Tapping
 * the button hides the keyboard and calls initSave, which posts the text and closes the dialog
 * only when the reply passes Utils.checkCode.
 */
package com.quavano.android.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quavano.android.R;
import com.quavano.android.constants.Api;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.InputMethodUtils;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;

import java.util.Timer;
import java.util.TimerTask;

public class UpdateStoreNameDialog extends Dialog {
    private TextView idTvRight;
    private EditText idEdtTypeName;

    /**
     * Uses the dialog theme style, and the Activity becomes the dialog's context for the toasts
     * and the input method service.
     */
    public UpdateStoreNameDialog(Activity context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_store_name);
        idTvRight = (TextView) findViewById(R.id.id_tv_right);
        idEdtTypeName = (EditText) findViewById(R.id.id_edt_type_name);
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.closeKey(getContext(), idEdtTypeName);
                initSave();
            }
        });
        // After 800 ms the one-shot task cancels its own Timer, so the timer thread ends after
        // this single run, and then asks the input method manager to show the keyboard for the
        // name field.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) idEdtTypeName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(idEdtTypeName, 0);
            }
        }, 800);
    }

    /**
     * Sends the field text as sub_store_name. If checkCode rejects the reply, the dialog stays
     * open and this code shows no toast; a network error shows a failure toast and also leaves the
     * dialog open for another try.
     */
    private void initSave() {
        HttpRequest.postUrl(Api.UPDATE_STORE_NAME)
                .addParams("sub_store_name", "" + idEdtTypeName.getText().toString())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(getContext(), response)) {
                            MyToast.showShortToast(getContext(), "保存成功！");
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        MyToast.showShortToast(getContext(), "保存失败！");
                    }
                });
    }
}
