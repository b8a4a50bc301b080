package com.quavano.android.utils.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.quavano.android.utils.zxing.camera.CameraManager;

import java.util.Map;

/**
 * Decodes preview frames on the looper it was made on (the decode thread) and reports each
 * outcome to the {@link CaptureActivityHandler}.
 */
public final class DecodeHandler extends Handler {

    private final CaptureActivityHandler captureHandler;
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    /**
     * @param hints zxing hints; null lets zxing try every format
     */
    public DecodeHandler(CaptureActivityHandler captureHandler, Map<DecodeHintType, Object> hints) {
        super(Looper.myLooper());
        this.captureHandler = captureHandler;
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == DecodeMessage.DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == DecodeMessage.QUIT) {
            Looper.myLooper().quit();
        }
    }

    /**
     * Decodes one frame whose first width * height bytes are its luminance (as in the camera's
     * NV21 frames), and sends DECODE_SUCCEEDED (the Result, with a grey thumbnail of the frame)
     * or DECODE_FAILED to the capture handler.
     * The frame is tried as the screen shows it first (turned by 90 degrees when the camera
     * preview is), then the other way round, so that a bar code is read across either side.
     */
    public void decode(byte[] data, int width, int height) {
        CameraManager manager = CameraManager.get();
        boolean turnedFirst = manager != null && manager.getDisplayOrientation() == 90;
        PlanarYUVLuminanceSource source = turnedFirst ? turnedSource(data, width, height) : source(data, width, height);
        Result result = decode(source);
        if (result == null) {
            source = turnedFirst ? source(data, width, height) : turnedSource(data, width, height);
            result = decode(source);
        }
        if (result != null) {
            Message message = Message.obtain(captureHandler, DecodeMessage.DECODE_SUCCEEDED, result);
            Bundle bundle = new Bundle();
            bundle.putParcelable(DecodeMessage.BARCODE_BITMAP, thumbnail(source));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(captureHandler, DecodeMessage.DECODE_FAILED).sendToTarget();
        }
    }

    private Result decode(PlanarYUVLuminanceSource source) {
        try {
            return multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            multiFormatReader.reset();
        }
    }

    private static PlanarYUVLuminanceSource source(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }

    /**
     * The frame's luminance turned 90 degrees clockwise, as a portrait screen shows it.
     */
    private static PlanarYUVLuminanceSource turnedSource(byte[] data, int width, int height) {
        byte[] turned = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                turned[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        return source(turned, height, width);
    }

    private static Bitmap thumbnail(PlanarYUVLuminanceSource source) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
    }
}
