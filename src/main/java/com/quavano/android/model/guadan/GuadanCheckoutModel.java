/*
 * Holds the GUADAN_CHECKOUT_INFO answer: one string listing the goods of the hanging order.
 */
package com.quavano.android.model.guadan;

/**
 * Answer of GUADAN_CHECKOUT_INFO: data.SelectedGoodsStr of the hanging order.
 */
public class GuadanCheckoutModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * JSON key "SelectedGoodsStr".
         */
        private String SelectedGoodsStr;

        /**
         * Returned unparsed; its format is left to callers.
         */
        public String getSelectedGoodsStr() {
            return SelectedGoodsStr;
        }

        public void setSelectedGoodsStr(String selectedGoodsStr) {
            // The field starts with a capital letter, so it does not clash with the parameter and
            // needs no this.
            SelectedGoodsStr = selectedGoodsStr;
        }
    }
}
