package com.quavano.android.utils.zxing.decoding;

/**
 * Message ids ({@code what}) passed between the camera, the decode thread and
 * {@link CaptureActivityHandler}. Plain ints, so no resource ids are needed.
 */
public final class DecodeMessage {
    /** Decode thread: decode the frame in obj (byte[]), arg1 = width, arg2 = height. */
    public static final int DECODE = 1;
    /** Decode thread: quit its looper. */
    public static final int QUIT = 2;
    /** Capture handler: obj is the {@link com.google.zxing.Result}, data holds the thumbnail. */
    public static final int DECODE_SUCCEEDED = 3;
    /** Capture handler: nothing found in the frame, ask for the next one. */
    public static final int DECODE_FAILED = 4;
    /** Capture handler: one auto focus round ended, start the next one. */
    public static final int AUTO_FOCUS = 5;

    /** Bundle key of the decoded frame's grey thumbnail in a DECODE_SUCCEEDED message. */
    public static final String BARCODE_BITMAP = "barcode_bitmap";

    private DecodeMessage() {
    }
}
