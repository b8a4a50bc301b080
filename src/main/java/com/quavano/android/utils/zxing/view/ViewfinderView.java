package com.quavano.android.utils.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.quavano.android.utils.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Laid over the camera preview: darkens everything outside a centred square that shows where to
 * hold the code, frames that square, and marks the points zxing found while it looked.
 */
public class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF22AC38;
    private static final int POINT_COLOR = 0xC0FFBD21;
    private static final int MAX_RESULT_POINTS = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The square to hold the code in: 3/5 of the view's shorter side, centred.
     */
    public Rect getFramingRect() {
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Rect frame = getFramingRect();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);

        drawResultPoints(canvas);
    }

    /**
     * The points come in the coordinates of the decoded frame, which is the camera preview as the
     * screen shows it; the preview fills this view.
     */
    private void drawResultPoints(Canvas canvas) {
        CameraManager manager = CameraManager.get();
        Point previewSize = manager == null ? null : manager.getPreviewSize();
        if (previewSize == null) {
            return;
        }
        boolean turned = manager.getDisplayOrientation() == 90;
        float scaleX = (float) getWidth() / (turned ? previewSize.y : previewSize.x);
        float scaleY = (float) getHeight() / (turned ? previewSize.x : previewSize.y);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(POINT_COLOR);
        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints) {
                canvas.drawCircle(point.getX() * scaleX, point.getY() * scaleY, 3 * density, paint);
            }
        }
    }

    /**
     * Shows the frame again without the points of the last scan.
     */
    public void drawViewfinder() {
        synchronized (possibleResultPoints) {
            possibleResultPoints.clear();
        }
        invalidate();
    }

    /**
     * Called from the decode thread; keeps the latest points only.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
            if (possibleResultPoints.size() > MAX_RESULT_POINTS) {
                possibleResultPoints.remove(0);
            }
        }
        postInvalidate();
    }
}
