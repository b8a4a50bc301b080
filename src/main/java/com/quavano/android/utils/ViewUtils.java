package com.quavano.android.utils;

import android.text.Editable;
import android.widget.EditText;

/**
 * View helpers.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Puts the cursor after the last character.
     */
    public static void setEditTextSelectionToEnd(EditText editText) {
        Editable text = editText.getText();
        editText.setSelection(text == null ? 0 : text.length());
    }
}
