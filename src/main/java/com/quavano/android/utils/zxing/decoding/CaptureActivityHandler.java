package com.quavano.android.utils.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.quavano.android.activity.operation.consumption.shops.ShopOrTimeQrConsumptionActivity;
import com.quavano.android.utils.zxing.camera.CameraManager;

import java.util.Vector;

/**
 * Runs a scan on the UI thread: starts the preview, feeds frames to the decode thread until one
 * holds a code, hands the result to the screen, and waits for {@link #restartPreviewAndDecode()}
 * before it scans again.
 * The camera must be open ({@link CameraManager#openDriver}) before this handler is made.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * What a scanner screen does with the handler's news.
     */
    public interface Host {
        void handleDecode(Result result, Bitmap barcode);

        void drawViewfinder();
    }

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final Host host;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureActivityHandler(final ShopOrTimeQrConsumptionActivity activity,
                                  Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this(new Host() {
            @Override
            public void handleDecode(Result result, Bitmap barcode) {
                activity.handleDecode(result, barcode);
            }

            @Override
            public void drawViewfinder() {
                activity.drawViewfinder();
            }
        }, decodeFormats, characterSet, new ResultPointCallback() {
            @Override
            public void foundPossibleResultPoint(ResultPoint point) {
                activity.getViewfinderView().addPossibleResultPoint(point);
            }
        });
    }

    /**
     * @param resultPointCallback told of the points zxing finds while it looks (on the decode
     *                            thread); may be null
     */
    public CaptureActivityHandler(Host host, Vector<BarcodeFormat> decodeFormats, String characterSet,
                                  ResultPointCallback resultPointCallback) {
        super(Looper.getMainLooper());
        this.host = host;
        decodeThread = new DecodeThread(this, decodeFormats, characterSet, resultPointCallback);
        decodeThread.start();
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case DecodeMessage.AUTO_FOCUS:
                // Focus again and again while scanning.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, DecodeMessage.AUTO_FOCUS);
                }
                break;
            case DecodeMessage.DECODE_SUCCEEDED:
                // No more frames until the screen calls restartPreviewAndDecode().
                state = State.SUCCESS;
                Bitmap barcode = message.getData().getParcelable(DecodeMessage.BARCODE_BITMAP);
                host.handleDecode((Result) message.obj, barcode);
                break;
            case DecodeMessage.DECODE_FAILED:
                if (state == State.PREVIEW) {
                    CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DecodeMessage.DECODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops the preview and the decode thread; drops any result still on its way.
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), DecodeMessage.QUIT).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DecodeMessage.DECODE_SUCCEEDED);
        removeMessages(DecodeMessage.DECODE_FAILED);
        removeMessages(DecodeMessage.AUTO_FOCUS);
    }

    /**
     * Scans again after a result has been handled; does nothing while a scan is running.
     */
    public void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DecodeMessage.DECODE);
            CameraManager.get().requestAutoFocus(this, DecodeMessage.AUTO_FOCUS);
            host.drawViewfinder();
        }
    }
}
