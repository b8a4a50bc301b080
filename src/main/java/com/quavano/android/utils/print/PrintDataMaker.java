/*
 * Contract for builders that turn receipt data into printer byte arrays for a given paper width.
 */
package com.quavano.android.utils.print;

import java.util.List;

public interface PrintDataMaker {

    /**
     * 获取打印数据
     */
    List<byte[]> getPrintData(int width);
}
