/*
 * Item delegate for a multi-type list of goods. It claims rows whose goods_type contains "Jici"
 * and supplies the timed-goods row layout. All view binding goes to the TimeItemInterface passed
 * in, so the list's owner decides how each row is filled.
 */
package com.quavano.android.adapter.multilayout;

import com.quavano.android.R;
import com.quavano.android.interfaces.adapter.TimeItemInterface;
import com.quavano.android.model.shop.SearchShopModel;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

public class TimeAdapterItem implements ItemViewDelegate<SearchShopModel.DataBean.GoodsListBean> {

    private TimeItemInterface timeItemInterface;

    public TimeAdapterItem(TimeItemInterface timeItemInterface) {
        this.timeItemInterface = timeItemInterface;
    }

    @Override
    public boolean isForViewType(SearchShopModel.DataBean.GoodsListBean item, int position) {
        // This is a substring check, so any type text containing Jici matches, not only an exact
        // value.
        if (item.getGoods_type().contains("Jici")) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, SearchShopModel.DataBean.GoodsListBean item, int position) {
        timeItemInterface.TimeConvert(holder, item, position);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_list_time_shop_consumption;
    }

}
