package com.quavano.android.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The home list: the header views (banner, shop figures, channel grid, divider) and the recent
 * orders below them.
 */
public class SmoothListView extends ListView {

    public SmoothListView(Context context) {
        super(context);
    }

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
