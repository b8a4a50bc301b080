package com.quavano.android.interfaces;

/**
 * All three values arrive as strings, including listBeans.
 */
public interface PopupDiscountSelector {
    /**
     * 更新数据
     * @param MODE 模型
     * @param Value 值
     * @param listBeans 数据
     */
    void updateInfo(String MODE,String Value,String listBeans);
}
