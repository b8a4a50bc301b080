package com.quavano.android.model.integral;

import java.util.List;

/**
 * Answer of CONSUME_FIGT_SHOP_CATEGORY: data.list[] of gifts.
 */
public class IntegralShopListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<IntegralGoodListModel> list;

        public List<IntegralGoodListModel> getList() {
            return list;
        }

        public void setList(List<IntegralGoodListModel> list) {
            this.list = list;
        }
    }
}
