/*
 * An image view that is always square, sized to the width its parent offers, and that clips its
 * drawing to a rounded rectangle with the same radius on every corner.
 */
package com.quavano.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class OvalImageView extends AppCompatImageView {

    private int x =30;
    /**
     * The eight values are x/y radius pairs for the four corners, and all of them come to 30. x is
     * declared first, so it already holds 30 when this initializer runs.
     */
    private float[] rids = {dp2px(30), dp2px(x), dp2px(x), dp2px(x), dp2px(x), dp2px(x), dp2px(x), dp2px(x)};

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 宽高都取宽度，保持正方形
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so the view stays square even when the parent offers a
        // different height.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 圆角的路径
        Path path = new Path();
        int ww = getWidth();
        int hh =  getHeight();
        // view的区域
        RectF rect = new RectF(0, 0, ww, hh);
        // 给路径添加一个创建圆角的Rect和半径
        path.addRoundRect(rect, rids, Path.Direction.CW);
        // Clipping before super.onDraw confines the image the superclass draws to the rounded
        // path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    // 四舍五入取整
    private int dp2px(float dp) {
        // Adds 0.5 and truncates without using screen density, so 30 stays 30 pixels on any
        // screen.
        return (int) (dp + 0.5f);
    }
}
