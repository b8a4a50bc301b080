/*
 * Wraps the scanned-gift answer as data, then GoodsList, which holds the same
 * IntegralGoodListModel rows as the category list.
 */
package com.quavano.android.model.integral;

import java.util.List;

/**
 * Answer of CONSUME_SCAN_GIFT: data.GoodsList[] of gifts.
 */
public class IntegralSearchModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * JSON key "GoodsList".
         */
        private List<IntegralGoodListModel> GoodsList;

        /**
         * Returns the list as set, and null until it is set.
         */
        public List<IntegralGoodListModel> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<IntegralGoodListModel> goodsList) {
            GoodsList = goodsList;
        }
    }
}
