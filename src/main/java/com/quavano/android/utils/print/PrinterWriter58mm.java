/*
 * Sizes PrinterWriter's receipts for 58 mm paper.
 */
package com.quavano.android.utils.print;

/**
 * 58 mm paper: 32 characters or 384 dots a line.
 */
public class PrinterWriter58mm extends PrinterWriter {

    public PrinterWriter58mm(int height, int width) {
        super(height, width);
    }

    @Override
    protected int getLineWidth() {
        // At font size 1, printLine and printInOneLine get 32 / 2 = 16 columns.
        return 32;
    }

    @Override
    protected int getDrawableMaxWidth() {
        return 384;
    }
}
