package com.quavano.android.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount typed into the EditText to two decimals: a leading "." becomes "0.", a
 * second "." and a third decimal are dropped.
 */
public class MoneyTextWatcher implements TextWatcher {

    /**
     * @param editText the amount box this watcher is added to
     */
    public MoneyTextWatcher(EditText editText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        if (dot < 0) {
            return;
        }
        int secondDot = text.indexOf('.', dot + 1);
        if (secondDot >= 0) {
            s.delete(secondDot, secondDot + 1);
            return;
        }
        if (text.length() - dot - 1 > 2) {
            s.delete(dot + 3, text.length());
        }
    }
}
