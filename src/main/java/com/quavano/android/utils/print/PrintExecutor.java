package com.quavano.android.utils.print;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Sends receipts to a Bluetooth printer over the serial port profile. Requests run one after
 * another on a background thread; each one connects, writes the receipt and closes again, and its
 * result code comes back on the main thread.
 */
public class PrintExecutor {

    public static final int RESULT_SUCCESS = 0;
    /** No printer chosen. */
    public static final int ERROR_NO_DEVICE = -1;
    /** The receipt could not be built (the maker gave no data or failed). */
    public static final int ERROR_NO_DATA = -2;
    /** The printer could not be connected. */
    public static final int ERROR_CONNECT = -3;
    /** The connection broke while the receipt was sent. */
    public static final int ERROR_WRITE = -4;

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final int paperWidth;
    private volatile BluetoothDevice device;
    private volatile OnPrintResultListener onPrintResultListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor worker =
            new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public interface OnPrintResultListener {
        /**
         * @param errorCode {@link #RESULT_SUCCESS} or one of the ERROR_ codes
         */
        void onResult(int errorCode);
    }

    /**
     * @param paperWidth 58 or 80 (mm), passed to {@link PrintDataMaker#getPrintData(int)}
     */
    public PrintExecutor(BluetoothDevice device, int paperWidth) {
        this.device = device;
        this.paperWidth = paperWidth;
        worker.allowCoreThreadTimeOut(true);
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setOnPrintResultListener(OnPrintResultListener onPrintResultListener) {
        this.onPrintResultListener = onPrintResultListener;
    }

    /**
     * Builds the maker's receipt for this paper width and prints it, in the background.
     */
    public void doPrinterRequestAsync(final PrintDataMaker maker) {
        final BluetoothDevice target = device;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                final int result = print(target, maker);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OnPrintResultListener listener = onPrintResultListener;
                        if (listener != null) {
                            listener.onResult(result);
                        }
                    }
                });
            }
        });
    }

    private int print(BluetoothDevice target, PrintDataMaker maker) {
        if (target == null) {
            return ERROR_NO_DEVICE;
        }
        List<byte[]> data;
        try {
            data = maker.getPrintData(paperWidth);
        } catch (RuntimeException e) {
            return ERROR_NO_DATA;
        }
        if (data == null || data.isEmpty()) {
            return ERROR_NO_DATA;
        }

        BluetoothSocket socket = null;
        try {
            socket = target.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
        } catch (IOException | SecurityException e) {
            close(socket);
            return ERROR_CONNECT;
        }
        try {
            OutputStream out = socket.getOutputStream();
            for (byte[] bytes : data) {
                out.write(bytes);
            }
            out.flush();
            out.close();
            return RESULT_SUCCESS;
        } catch (IOException e) {
            return ERROR_WRITE;
        } finally {
            close(socket);
        }
    }

    private static void close(BluetoothSocket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // The socket is given up either way.
            }
        }
    }
}
