package com.quavano.android.utils.print;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Collects the ESC/POS commands of one receipt for a Chinese thermal printer (text in GBK).
 * Subclasses give the paper's line width in characters and its printable width in dots
 * (8 dots per mm).
 */
public abstract class PrinterWriter {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;
    private static final int DOTS_PER_MM = 8;
    private static final Charset GBK = Charset.forName("GBK");

    /** Widest image in mm that {@link #printBitmap(Bitmap)} prints; wider ones are scaled down. */
    private final int imageWidthMm;
    private ByteArrayOutputStream bos = new ByteArrayOutputStream();
    private int fontSize;

    /**
     * Starts the receipt with the printer reset.
     *
     * @param height line spacing in dots until {@link #setLineHeight(int)} changes it
     * @param width  widest image in mm
     */
    public PrinterWriter(int height, int width) {
        this.imageWidthMm = width;
        write(ESC, '@');
        setLineHeight(height);
    }

    /**
     * Characters in one line at font size 0 (a Chinese character takes two).
     */
    protected abstract int getLineWidth();

    /**
     * Printable width in dots.
     */
    protected abstract int getDrawableMaxWidth();

    private void write(int... bytes) {
        for (int b : bytes) {
            bos.write(b);
        }
    }

    private void write(byte[] bytes) {
        bos.write(bytes, 0, bytes.length);
    }

    public void printLineFeed() {
        write(LF);
    }

    /**
     * ESC 3 n: line spacing in dots (0-255).
     */
    public void setLineHeight(int height) {
        write(ESC, '3', Math.max(0, Math.min(255, height)));
    }

    public void setAlignLeft() {
        write(ESC, 'a', 0);
    }

    public void setAlignCenter() {
        write(ESC, 'a', 1);
    }

    public void setAlignRight() {
        write(ESC, 'a', 2);
    }

    /**
     * GS ! n: 0 is normal, 1 double width and height (and so on up to 7).
     */
    public void setFontSize(int size) {
        fontSize = Math.max(0, Math.min(7, size));
        write(GS, '!', fontSize * 0x11);
    }

    public void setEmphasizedOn() {
        write(ESC, 'E', 1);
    }

    public void setEmphasizedOff() {
        write(ESC, 'E', 0);
    }

    /**
     * Prints the text (GBK); a null text prints nothing.
     */
    public void print(String text) {
        if (text != null) {
            write(text.getBytes(GBK));
        }
    }

    /**
     * Width of the text in characters of the printer's font: its GBK length, so a Chinese
     * character counts two.
     */
    private static int textWidth(String text) {
        return text.getBytes(GBK).length;
    }

    private static String spaces(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(' ');
        }
        return builder.toString();
    }

    /**
     * One row of a goods table: name, price, quantity and subtotal in columns across the paper
     * (the subtotal right-aligned). A name too long for its column gets a line of its own and the
     * other columns follow on the next line. The caller ends the row with
     * {@link #printLineFeed()}.
     */
    public void printInOneLine(String name, String price, String num, String subtotal, int textSize) {
        setFontSize(textSize);
        int lineWidth = getLineWidth() / (fontSize + 1);
        int priceWidth = lineWidth * 7 / 32;
        int numWidth = lineWidth * 5 / 32;
        int subtotalWidth = lineWidth / 4;
        int nameWidth = lineWidth - priceWidth - numWidth - subtotalWidth;

        name = name == null ? "" : name;
        price = price == null ? "" : price;
        num = num == null ? "" : num;
        subtotal = subtotal == null ? "" : subtotal;
        if (textWidth(name) >= nameWidth) {
            print(name);
            printLineFeed();
            name = "";
        }
        StringBuilder line = new StringBuilder();
        line.append(name).append(spaces(nameWidth - textWidth(name)));
        line.append(price).append(spaces(Math.max(1, priceWidth - textWidth(price))));
        line.append(num).append(spaces(Math.max(1, numWidth - textWidth(num))));
        line.append(spaces(subtotalWidth - textWidth(subtotal))).append(subtotal);
        print(line.toString());
    }

    /**
     * A divider of '-' across the paper. The caller ends it with {@link #printLineFeed()}.
     */
    public void printLine() {
        StringBuilder line = new StringBuilder();
        int width = getLineWidth() / (fontSize + 1);
        for (int i = 0; i < width; i++) {
            line.append('-');
        }
        print(line.toString());
    }

    /**
     * The bitmap scaled (keeping its proportions) to maxWidth mm, or to the paper's printable
     * width if that is narrower.
     */
    public Bitmap scalingBitmap(Bitmap bitmap, int maxWidth) {
        int targetWidth = Math.min(maxWidth * DOTS_PER_MM, getDrawableMaxWidth());
        int targetHeight = Math.max(1, Math.round((float) bitmap.getHeight() * targetWidth / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
    }

    /**
     * GS v 0: prints the bitmap as a raster image, a dot for every dark opaque pixel. An image
     * wider than the width given to the constructor (or than the paper) is scaled down first.
     */
    public void printBitmap(Bitmap bitmap) {
        int maxWidth = Math.min(imageWidthMm * DOTS_PER_MM, getDrawableMaxWidth());
        if (bitmap.getWidth() > maxWidth) {
            bitmap = scalingBitmap(bitmap, imageWidthMm);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        write(GS, 'v', '0', 0, bytesPerRow & 0xFF, (bytesPerRow >> 8) & 0xFF, height & 0xFF, (height >> 8) & 0xFF);
        byte[] row = new byte[bytesPerRow];
        for (int y = 0; y < height; y++) {
            for (int i = 0; i < bytesPerRow; i++) {
                row[i] = 0;
            }
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int grey = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) >= 128 && grey < 128) {
                    row[x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            write(row);
        }
    }

    /**
     * Feeds a line and cuts the paper, leaving one point uncut (GS V 1).
     */
    public void feedPaperCutPartial() {
        printLineFeed();
        write(GS, 'V', 1);
    }

    /**
     * The receipt's bytes. The writer takes no more commands afterwards.
     */
    public byte[] getDataAndClose() {
        byte[] data = bos.toByteArray();
        bos = null;
        return data;
    }
}
