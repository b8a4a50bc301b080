/*
 * Sizes PrinterWriter's receipts for 80 mm paper.
 */
package com.quavano.android.utils.print;

/**
 * 80 mm paper: 48 characters or 576 dots a line.
 */
public class PrinterWriter80mm extends PrinterWriter {

    public PrinterWriter80mm(int height, int width) {
        super(height, width);
    }

    @Override
    protected int getLineWidth() {
        // At font size 0, printInOneLine splits these into name 19, price 10, quantity 7 and
        // subtotal 12.
        return 48;
    }

    @Override
    protected int getDrawableMaxWidth() {
        return 576;
    }
}
