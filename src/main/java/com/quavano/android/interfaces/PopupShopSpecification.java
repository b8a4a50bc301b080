/*
 * Callback that hands a chosen SKU model and its price string back to the caller.
 */
package com.quavano.android.interfaces;

import com.quavano.android.model.shop.ShopSkuInfoModel;

public interface PopupShopSpecification {
    public void addSku(ShopSkuInfoModel goodsBean, String price);
}
