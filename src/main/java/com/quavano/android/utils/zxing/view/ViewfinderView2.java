package com.quavano.android.utils.zxing.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The viewfinder of {@code CaptureActivity}: the same mask, frame and result points as
 * {@link ViewfinderView}; {@link ViewfinderResultPointCallback2} feeds it the points.
 */
public class ViewfinderView2 extends ViewfinderView {

    public ViewfinderView2(Context context) {
        super(context);
    }

    public ViewfinderView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
