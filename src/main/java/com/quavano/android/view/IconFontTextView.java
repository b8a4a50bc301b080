/*
 * A TextView that applies the typeface from FontHelper.getIconFontTypeFace as soon as it is built;
 * only the (Context, AttributeSet) constructor is defined.
 */
package com.quavano.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quavano.android.utils.FontHelper;

public class IconFontTextView extends TextView {
    public IconFontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initTypeFace();
    }

    private void initTypeFace() {
        setTypeface(FontHelper.getIconFontTypeFace(getContext()));
    }
}
