/*
 * Holds the answer of the SelectedEmployeeList endpoints. Only commission_price of each list row
 * is mapped, and readers take the first row.
 */
package com.quavano.android.model;

import java.util.List;

/**
 * Answer of the SelectedEmployeeList* endpoints: data.list[0].commission_price.
 */
public class ShopEmployeeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the key is missing and empty when there are no rows, so list.get(0) needs both
         * checked.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Commission of the employee at a scale of 100.
             */
            private String commission_price;

            /**
             * Returned as text; parsing it and applying the 100 scale is left to callers.
             */
            public String getCommission_price() {
                return commission_price;
            }

            public void setCommission_price(String commission_price) {
                this.commission_price = commission_price;
            }
        }
    }
}
