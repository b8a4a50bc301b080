package com.quavano.android.utils.zxing.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Owns the back camera for the scanner screens: opens it on a preview surface, starts and stops
 * the preview, and hands single preview frames and auto focus rounds to the handlers that ask
 * for them.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Point previewSize;
    private int displayOrientation;
    private boolean autoFocusSupported;
    private boolean previewing;

    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    /**
     * Sends the next preview frame (NV21: the luminance plane comes first) once to the waiting
     * handler, as obj = byte[], arg1 = width, arg2 = height.
     */
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler handler = previewHandler;
            previewHandler = null;
            if (handler != null && data != null) {
                handler.obtainMessage(previewMessage, previewSize.x, previewSize.y, data).sendToTarget();
            }
        }
    };

    /**
     * Reports the end of one focus round to the waiting handler 1.5 s later, so that it can start
     * the next round.
     */
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            Handler handler = autoFocusHandler;
            autoFocusHandler = null;
            if (handler != null) {
                handler.sendMessageDelayed(handler.obtainMessage(autoFocusMessage, success), 1500L);
            }
        }
    };

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the back camera (once) and shows its preview on the given surface.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            previewSize = new Point(size.width, size.height);
            List<String> focusModes = parameters.getSupportedFocusModes();
            autoFocusSupported = focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
            if (autoFocusSupported) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(parameters);
            }
            // Back camera sensors lie in landscape: a portrait screen shows the preview turned by
            // 90 degrees.
            displayOrientation = context.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT ? 90 : 0;
            camera.setDisplayOrientation(displayOrientation);
        }
        camera.setPreviewDisplay(holder);
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
    }

    /**
     * Asks for one preview frame, delivered to handler as message {@code what}.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * Starts one focus round; its end is delivered to handler as message {@code what}.
     */
    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing && autoFocusSupported) {
            autoFocusHandler = handler;
            autoFocusMessage = what;
            camera.autoFocus(autoFocusCallback);
        }
    }

    /**
     * Size of the preview frames in the camera's own (landscape) orientation, or null before the
     * camera is opened.
     */
    public Point getPreviewSize() {
        return previewSize;
    }

    /**
     * 90 when the preview is shown turned for a portrait screen, 0 otherwise.
     */
    public int getDisplayOrientation() {
        return displayOrientation;
    }
}
