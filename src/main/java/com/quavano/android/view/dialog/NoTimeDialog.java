/*
 * A single-button message dialog. The constructor stores the text, onCreate shows it in the
 * dialog_no_time layout, and the right button only dismisses; PayErrorDialog repeats this logic.
 */
package com.quavano.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavano.android.R;

public class NoTimeDialog extends Dialog {

    private String msg;
    private TextView idTvContent;
    private TextView idTvRight;

    public NoTimeDialog(Context context, String msg) {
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
                NoTimeDialog.this.dismiss();
            }
        });

    }
}
