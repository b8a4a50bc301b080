package com.quavano.android.view.dialog.operation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.utils.MoneyTextWatcher;
import com.quavano.android.view.MyToast;

/**
 * 输入金额 (收款金额 / 应收金额)
 */
public class DialogPayMoney extends Dialog {

    /**
     * confirmOrCancel is true on confirm, with the typed amount in data; the caller dismisses the
     * dialog itself then. On cancel it is false, data is "", and the dialog closes on its own.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirmOrCancel, String data);
    }

    private Context context;
    private OnCloseListener listener;
    private String money;

    private ImageView idImgClose;
    private EditText idEdtMoney;
    private TextView idTvRight;
    private TextView idTvClose;

    /**
     * money pre-fills the field; "" leaves it empty. themeResId goes straight to Dialog.
     */
    public DialogPayMoney(Context context, int themeResId, OnCloseListener listener, String money) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_money);
        initView();
        if (!StringUtils.isEmpty(money)) {
            idEdtMoney.setText(money);
            idEdtMoney.setSelection(idEdtMoney.getText().length());
        }
        // Opens with the keyboard up, since typing the amount is all this dialog is for.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        initClick();
    }

    private void initView() {
        idImgClose = (ImageView) findViewById(R.id.id_img_close);
        idEdtMoney = (EditText) findViewById(R.id.id_edt_money);
        idTvRight = (TextView) findViewById(R.id.id_tv_right);
        idTvClose = (TextView) findViewById(R.id.id_tv_close);
        idEdtMoney.addTextChangedListener(new MoneyTextWatcher(idEdtMoney));
    }

    private void initClick() {
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callers parse the amount with Float.parseFloat, so only a number is handed
                // on ("12." is completed to "12").
                String data = idEdtMoney.getText().toString().trim();
                if (data.endsWith(".")) {
                    data = data.substring(0, data.length() - 1);
                }
                if (StringUtils.isEmpty(data)) {
                    MyToast.showShortToast(context, "还未输入金额");
                    return;
                }
                if (listener != null) {
                    listener.onClick(DialogPayMoney.this, true, data);
                }
            }
        });
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(DialogPayMoney.this, false, "");
                }
                dismiss();
            }
        };
        idTvClose.setOnClickListener(cancel);
        idImgClose.setOnClickListener(cancel);
    }
}
