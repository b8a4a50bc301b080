/* Stand-in for cn.addapp:AndroidPicker (not served here): only the members this app calls. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;

import java.util.Arrays;
import java.util.List;

/**
 * One wheel over a list of items (shown by their toString()); 确定 hands the selected index and
 * item to the OnItemPickListener.
 */
public class SinglePicker<T> extends WheelPicker {

    private final List<T> items;
    private int selectedIndex = 0;
    private boolean lineVisible = true;
    private boolean shadowVisible = true;
    private int textSize = 0;
    private int selectedTextColor = 0;
    private float weightWidth = 1f;
    private OnItemPickListener<T> onItemPickListener;
    private OnSingleWheelListener onSingleWheelListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /** Shows or hides the two lines around the selected row. */
    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    /** Fades the rows towards the top and bottom edges. */
    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    /** Text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** The wheel's share of the width when weights are enabled. */
    public void setWeightWidth(float weightWidth) {
        this.weightWidth = weightWidth;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    /** NumberPicker draws every row in one colour, the selected one; kept for the callers. */
    public void setUnSelectedTextColor(int unSelectedTextColor) {
    }

    public void setOnItemPickListener(OnItemPickListener<T> onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    public void setOnSingleWheelListener(OnSingleWheelListener onSingleWheelListener) {
        this.onSingleWheelListener = onSingleWheelListener;
    }

    @Override
    protected View makeWheels() {
        final String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        NumberPicker wheel = newWheel();
        if (textSize > 0) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        if (selectedTextColor != 0) {
            wheel.setTextColor(selectedTextColor);
        }
        if (!lineVisible) {
            wheel.setSelectionDividerHeight(0);
        }
        wheel.setVerticalFadingEdgeEnabled(shadowVisible);
        if (selectedIndex < 0 || selectedIndex >= texts.length) {
            selectedIndex = 0;
        }
        fill(wheel, texts, selectedIndex);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedIndex = newVal;
                if (onSingleWheelListener != null) {
                    onSingleWheelListener.onWheeled(newVal, texts[newVal]);
                }
            }
        });
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        row.addView(wheel, wheelParams(weightWidth));
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onItemPickListener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}
