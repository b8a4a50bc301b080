/*
 * Callback passing a selected goods entry of a jici order model together with a listBean string.
 */
package com.quavano.android.interfaces;

import com.quavano.android.model.jici.CreateJiciStrModel;

public interface PopupJiciEmployee {
    void selectEmplyee(CreateJiciStrModel.DataBean.GoodsListBean goodsListBean, String listBean);
}
