/* Stand-in for com.flyco.dialog:FlycoDialog_Lib (not served here): only the members this app calls. */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * A message dialog built in code: an optional title, the content text and a row of one to three
 * buttons. A button calls its OnBtnClickL (set in the order left, right, middle); a button with
 * no listener just closes the dialog.
 */
public class MaterialDialog extends BaseDialog<MaterialDialog> {

    private boolean titleShow = true;
    private String title = "温馨提示";
    private String content = "";
    private int btnNum = 2;
    private final String[] btnTexts = {"取消", "确定", "继续"};
    private final OnBtnClickL[] btnListeners = new OnBtnClickL[3];

    public MaterialDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    public MaterialDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public MaterialDialog btnNum(int btnNum) {
        if (btnNum < 1 || btnNum > 3) {
            throw new IllegalArgumentException("btnNum is [1,3]");
        }
        this.btnNum = btnNum;
        return this;
    }

    public MaterialDialog content(String content) {
        this.content = content;
        return this;
    }

    /** Button texts, in the order left, right, middle. */
    public MaterialDialog btnText(String... texts) {
        for (int i = 0; i < texts.length && i < 3; i++) {
            btnTexts[i] = texts[i];
        }
        return this;
    }

    /** Button listeners, in the order left, right, middle. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        for (int i = 0; i < listeners.length && i < 3; i++) {
            btnListeners[i] = listeners[i];
        }
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(CornerUtils.cornerDrawable(Color.WHITE, dp2px(4)));
        int pad = dp2px(20);

        if (titleShow) {
            TextView titleView = new TextView(mContext);
            titleView.setText(title);
            titleView.setTextColor(Color.parseColor("#DE000000"));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setPadding(pad, pad, pad, 0);
            root.addView(titleView);
        }

        TextView contentView = new TextView(mContext);
        contentView.setText(content);
        contentView.setTextColor(Color.parseColor("#8A000000"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(dp2px(8), 0, dp2px(8), dp2px(8));
        // Slots: 0 left, 1 right, 2 middle; laid out left, middle, right.
        int[] slots = btnNum == 3 ? new int[]{0, 2, 1} : btnNum == 2 ? new int[]{0, 1} : new int[]{0};
        for (final int slot : slots) {
            TextView btn = new TextView(mContext);
            btn.setText(btnTexts[slot]);
            btn.setTextColor(Color.parseColor("#279BAA"));
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btn.setPadding(dp2px(12), dp2px(10), dp2px(12), dp2px(10));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time: the listeners may be set after show().
                    OnBtnClickL listener = btnListeners[slot];
                    if (listener != null) {
                        listener.onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(btn);
        }
        root.addView(buttons);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }
}
