/*
 * Lets a list adapter delegate the binding of one shop goods row, given the row's view holder, its
 * goods entry and its position.
 */
package com.quavano.android.interfaces.adapter;

import com.quavano.android.model.shop.SearchShopModel;
import com.zhy.adapter.abslistview.ViewHolder;

public interface ShopItemInterface {
    void ShopConvert(ViewHolder holder, SearchShopModel.DataBean.GoodsListBean goodsListBean, int position);
}
