/*
 * Item delegate for a multi-type list of goods. It claims rows whose goods_type contains "Putong"
 * and supplies the row layout. All view binding goes to the ShopItemInterface passed in, so the
 * list's owner decides how each row is filled.
 */
package com.quavano.android.adapter.multilayout;

import com.quavano.android.R;
import com.quavano.android.interfaces.adapter.ShopItemInterface;
import com.quavano.android.model.shop.SearchShopModel;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

public class ShopAdapterItem implements ItemViewDelegate<SearchShopModel.DataBean.GoodsListBean> {

    private ShopItemInterface shopItemInterface;

    public ShopAdapterItem(ShopItemInterface shopItemInterface) {
        this.shopItemInterface = shopItemInterface;
    }

    @Override
    public boolean isForViewType(SearchShopModel.DataBean.GoodsListBean item, int position) {
        // This is a substring check, so any type text containing Putong matches, not only an exact
        // value.
        if (item.getGoods_type().contains("Putong")) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, SearchShopModel.DataBean.GoodsListBean item, int position) {
        shopItemInterface.ShopConvert(holder, item, position);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_list_shop_consumption;
    }

}
