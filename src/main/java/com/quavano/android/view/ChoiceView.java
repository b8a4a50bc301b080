package com.quavano.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Row of a single-choice ListView: a text and a radio button. The ListView checks it through
 * Checkable, and the radio button shows the state.
 */
public class ChoiceView extends LinearLayout implements Checkable {

    private final TextView mTextView;
    private final RadioButton mRadioButton;

    public ChoiceView(Context context) {
        this(context, null);
    }

    public ChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(mTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // The row takes the touch, so the ListView sees the item click and sets the check.
        mRadioButton = new RadioButton(context);
        mRadioButton.setClickable(false);
        mRadioButton.setFocusable(false);
        addView(mRadioButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    @Override
    public void setChecked(boolean checked) {
        mRadioButton.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return mRadioButton.isChecked();
    }

    @Override
    public void toggle() {
        mRadioButton.toggle();
    }
}
