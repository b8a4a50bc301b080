/*
 * A two-button confirmation dialog whose title and body are HTML strings rendered with
 * Html.fromHtml into the dialog_points_change layout. The constructor only stores the strings and
 * the listener, and onCreate applies them. The right button calls RightClick and the close button
 * calls CancelClick on the supplied MyDialogInterface, each then dismissing the dialog.
 */
package com.quavano.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quavano.android.R;
import com.quavano.android.interfaces.MyDialogInterface;

public class MyDialog extends Dialog {
    private String title;
    private String content;
    private MyDialogInterface mMyDialogInterface;
    private TextView id_tv_max_type;
    private TextView idTvRight;
    private TextView idTvClose;
    private TextView idTvContent;

    public MyDialog(Context context,MyDialogInterface mMyDialogInterface, String title, String content) {
        super(context, R.style.dialog);
        this.title = title;
        this.content = content;
        this.mMyDialogInterface = mMyDialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_points_change);
        id_tv_max_type = (TextView) findViewById(R.id.id_tv_max_type);
        // Tags in the title and content are interpreted as markup rather than shown as text.
        id_tv_max_type.setText(Html.fromHtml(title));
        idTvContent= (TextView) findViewById(R.id.id_tv_content);
        idTvContent.setText(Html.fromHtml(content));

        idTvRight = (TextView) findViewById(R.id.id_tv_right);
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the listener acts while the dialog is still
                // showing.
                mMyDialogInterface.RightClick();
                MyDialog.this.dismiss();
            }
        });

        idTvClose = (TextView) findViewById(R.id.id_tv_close);
        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialogInterface.CancelClick();
                MyDialog.this.dismiss();
            }
        });

    }

}
