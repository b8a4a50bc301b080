/*
 * Shows a confirm dialog for a count deduction, with a question and a "remind to consume again"
 * check box. onCreateView inflates the layout and binds the views. setUiBeforShow then wires the
 * buttons and hands the box to Utils.initConsumeAgainBox; it uses the views bound in onCreateView,
 * so it relies on running after it. Only the confirm button reports to the caller's
 * JiciConsumeDialogInterfaces before closing.
 */
package com.quavano.android.view.dialog.operation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.quavano.android.R;
import com.quavano.android.interfaces.JiciConsumeDialogInterfaces;
import com.quavano.android.utils.Utils;

/**
 * 扣次确认
 */
public class OperationJiciReduceDialog extends BaseDialog<OperationJiciReduceDialog> {

    /**
     * Bound in onCreateView and used by setUiBeforShow; they are null before the view is created.
     */
    private ImageView idImgClose;
    private TextView idTvContent;
    private TextView idTvRight;
    private TextView idTvClose;
    private CheckBox idCheckNext;

    private String content;
    private JiciConsumeDialogInterfaces jiciConsumeDialogInterfaces;

    /**
     * content is the question shown. On confirm the caller gets getJiciCheck(again, day): again is
     * whether "再次消费提醒" is checked, day the picked date as "year-month-day" ("" when not).
     */
    public OperationJiciReduceDialog(Context context, String content, JiciConsumeDialogInterfaces jiciConsumeDialogInterfaces) {
        super(context);
        this.content = content;
        this.jiciConsumeDialogInterfaces = jiciConsumeDialogInterfaces;
    }

    @Override
    public View onCreateView() {
        widthScale(0f);
        View inflate = View.inflate(mContext, R.layout.dialog_jici_reduce, null);
        idImgClose = inflate.findViewById(R.id.id_img_close);
        idTvContent = inflate.findViewById(R.id.id_tv_content);
        idTvRight = inflate.findViewById(R.id.id_tv_right);
        idTvClose = inflate.findViewById(R.id.id_tv_close);
        idCheckNext = inflate.findViewById(R.id.id_check_next);
        // Concatenating with "" turns a null content into the text "null" instead of passing null
        // to setText.
        idTvContent.setText("" + content);

        Utils.initCheckBoxIcons(idCheckNext);

        // The rounded 10dp background is drawn in code rather than taken from the layout.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f8f9fa"), dp2px(10)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While checked, the box text is the picked date, sent on as consume_again_time.
                boolean again = idCheckNext.isChecked();
                // The caller hears from the dialog only here, before dismiss; closing by the text
                // or the image just dismisses, so a cancelled deduction gets no callback at all.
                jiciConsumeDialogInterfaces.getJiciCheck(again, again ? idCheckNext.getText().toString() : "");
                dismiss();
            }
        });
        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The cast needs the dialog to be built with an Activity context; any other context fails
        // here with a ClassCastException.
        Utils.initConsumeAgainBox((Activity) mContext, idCheckNext);
    }
}
