/*
 * Lets a list adapter delegate the binding of one goods row on the timing screen, given the view
 * holder, its goods entry and its position.
 */
package com.quavano.android.interfaces.adapter;

import com.quavano.android.model.shop.SearchShopModel;
import com.zhy.adapter.abslistview.ViewHolder;

/**
 * 计时界面
 */
public interface TimeItemInterface {
    void TimeConvert(ViewHolder holder, SearchShopModel.DataBean.GoodsListBean goodsListBean, int position);
}
