/*
 * Amount entry for a quick order. Each grid key goes through input(), which changes the typed sum
 * in process under its entry rules, and refresh() then redraws both the sum and its value from
 * calculate(). calculate() drops a trailing operator or point, splits the text at the operators
 * and works out × before + and -, rounding to two decimals. Delete and clean change process
 * directly and refresh. Checkout hands a positive value, as a plain string, to ReceivablesActivity
 * with the quick-order API, and shows a toast for zero or less.
 */
package com.quavano.android.activity.operation.consumption.quick;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.ReceivablesActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 快速消费: the amount is typed on a keypad (sums like "12+8×2" are allowed) and taken as a quick
 * order without goods.
 */
public class CalculatorActivity extends BaseActivity {

    /**
     * These views are set by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.id_tv_process)
    TextView idTvProcess;
    @BindView(R.id.id_tv_result)
    TextView idTvResult;
    @BindView(R.id.id_gridLayout)
    GridLayout idGridLayout;
    @BindView(R.id.id_btn_clean)
    Button idBtnClean;
    @BindView(R.id.id_btn_out)
    Button idBtnOut;
    @BindView(R.id.id_btn_checkout)
    Button idBtnCheckout;
    @BindView(R.id.id_llayout_bottom)
    LinearLayout idLlayoutBottom;

    /**
     * input and calculate both find operators by looking up characters in this string, so the key
     * texts must be exactly these characters.
     */
    private static final String OPERATORS = "+-×";
    /**
     * What has been typed, e.g. "12.5+3×2". An operator is never first and never follows another.
     */
    private StringBuilder process = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        ButterKnife.bind(this);
        initBackAndTitle("快速消费");
        initClick();
        // On an empty process this shows "" and "0.00", because calculate starts from zero and
        // scales it to two decimals.
        refresh();
    }

    private void initClick() {
        // Every key of the grid types its own text; the delete key is the one exception.
        View.OnClickListener keyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input(((Button) v).getText().toString());
            }
        };
        // Only direct children of the grid that are Buttons get the key listener, and the delete
        // button is left out so that its own listener below is the only one.
        for (int i = 0; i < idGridLayout.getChildCount(); i++) {
            View child = idGridLayout.getChildAt(i);
            if (child instanceof Button && child.getId() != R.id.id_btn_out) {
                child.setOnClickListener(keyListener);
            }
        }
        idBtnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting on empty input does nothing.
                if (process.length() > 0) {
                    process.deleteCharAt(process.length() - 1);
                    refresh();
                }
            }
        });
        idBtnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process.setLength(0);
                refresh();
            }
        });
        idBtnCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigDecimal result = calculate();
                // A sum such as "5-8" comes to -3.00, and an empty one to 0.00, so both stop here
                // with a toast.
                if (result.compareTo(BigDecimal.ZERO) <= 0) {
                    showToast("请输入收款金额");
                    return;
                }
                // A quick order carries no goods, so the goods string is "".
                ReceivablesActivity.actionStart(mAc, result.toPlainString(), "", Api.CREATE_QUICK_ORDER);
            }
        });
    }

    private void input(String key) {
        // The number as it stood before this key is what decides whether the key is taken.
        String number = currentNumber();
        if (OPERATORS.contains(key)) {
            // An operator can't start the sum.
            if (process.length() == 0) {
                return;
            }
            // A second operator replaces the first.
            if (number.isEmpty()) {
                process.deleteCharAt(process.length() - 1);
            } else if (number.endsWith(".")) {
                process.deleteCharAt(process.length() - 1);
            }
            process.append(key);
        } else if (".".equals(key)) {
            // A number holds one point at most, and a point typed on an empty number becomes "0.",
            // so "12+" then "." gives "12+0.".
            if (number.contains(".")) {
                return;
            }
            process.append(number.isEmpty() ? "0." : ".");
        } else {
            // Digits ("0"-"9" and "00"): at most two decimals, no leading zeros, at most 8 digits
            // before the point.
            int dot = number.indexOf('.');
            if (dot >= 0) {
                // room is how many decimals are still free: for "3.5", dot is 1, so room = 2 - (3
                // - 1 - 1) = 1, and "00" is cut to "0", giving "3.50".
                int room = 2 - (number.length() - dot - 1);
                if (room <= 0) {
                    return;
                }
                process.append(key.length() > room ? key.substring(0, room) : key);
            } else if ("0".equals(number)) {
                if (!key.startsWith("0")) {
                    process.setCharAt(process.length() - 1, key.charAt(0));
                }
            } else if (number.isEmpty() && key.startsWith("0")) {
                process.append("0");
            } else {
                // The whole key is refused when it would go past 8 digits, so "1234567" then "00"
                // (9 digits) leaves the number as it is.
                if (number.length() + key.length() > 8) {
                    return;
                }
                process.append(key);
            }
        }
        refresh();
    }

    /**
     * The number being typed: the text after the last operator.
     */
    private String currentNumber() {
        // last stays -1 when there is no operator, so the whole text is returned: "12+3.5" gives
        // "3.5" and "12+" gives "".
        int last = -1;
        for (int i = 0; i < process.length(); i++) {
            if (OPERATORS.indexOf(process.charAt(i)) >= 0) {
                last = i;
            }
        }
        return process.substring(last + 1);
    }

    private void refresh() {
        idTvProcess.setText(process.toString());
        // The result shown is worked out again after every key, so it tracks the sum as it is
        // typed.
        idTvResult.setText(calculate().toPlainString());
    }

    /**
     * Value of the typed sum, × before + and -, rounded to two decimals. A trailing operator or
     * point is ignored.
     */
    private BigDecimal calculate() {
        String text = process.toString();
        // Trailing characters are dropped so that a half-typed sum still has a value: "12+3."
        // becomes "12+3", and "12×" becomes "12".
        while (text.length() > 0 && (OPERATORS.indexOf(text.charAt(text.length() - 1)) >= 0 || text.endsWith("."))) {
            text = text.substring(0, text.length() - 1);
        }
        BigDecimal sum = BigDecimal.ZERO;
        if (text.length() > 0) {
            List<String> numbers = new ArrayList<>();
            List<Character> operators = new ArrayList<>();
            int start = 0;
            for (int i = 0; i < text.length(); i++) {
                if (OPERATORS.indexOf(text.charAt(i)) >= 0) {
                    // There is one more number than there are operators, and the entry rules keep
                    // every piece non-empty.
                    numbers.add(text.substring(start, i));
                    operators.add(text.charAt(i));
                    start = i + 1;
                }
            }
            numbers.add(text.substring(start));

            // term gathers a run of × products, and each + or - settles the finished term into sum
            // using the sign before it. For "12+8×2-3": term 12; at + sum 12 and term 8; at × term
            // 16; at - sum 28 and term 3; at the end sum 25.
            BigDecimal term = new BigDecimal(numbers.get(0));
            char sign = '+';
            for (int i = 0; i < operators.size(); i++) {
                BigDecimal next = new BigDecimal(numbers.get(i + 1));
                if (operators.get(i) == '×') {
                    term = term.multiply(next);
                } else {
                    sum = sign == '+' ? sum.add(term) : sum.subtract(term);
                    sign = operators.get(i);
                    term = next;
                }
            }
            // The last term is never followed by an operator, so it is settled here.
            sum = sign == '+' ? sum.add(term) : sum.subtract(term);
        }
        // HALF_UP rounds a half away from zero, so 1.25×1.5 = 1.875 gives 1.88.
        return sum.setScale(2, RoundingMode.HALF_UP);
    }
}
