/*
 * A single-button error message dialog that shares the dialog_no_time layout with NoTimeDialog.
 * The constructor stores the text, onCreate shows it, and the right button only dismisses.
 */
package com.quavano.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavano.android.R;

public class PayErrorDialog extends Dialog {

    private String msg;
    private TextView idTvContent;
    private TextView idTvRight;

    public PayErrorDialog(Context context, String msg) {
        super(context, R.style.dialog);
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_time);

        idTvContent = (TextView) findViewById(R.id.id_tv_content);
        idTvRight = (TextView) findViewById(R.id.id_tv_right);

        // The message is fixed once the dialog is built, because nothing else writes msg.
        idTvContent.setText(msg);

        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayErrorDialog.this.dismiss();
            }
        });

    }
}
