/*
 * Wraps the gift-category list as data, then list. Each row carries the server's category id and
 * name, plus a check flag the client sets to mark the category it shows.
 */
package com.quavano.android.model.integral;

import java.util.List;

/**
 * Answer of CONSUME_GIFT_CATEGORY: data.list[] of gift categories.
 */
public class IntegralTypeListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * A String like category_id on each gift row, so the two compare with equals, not ==.
             */
            private String gift_category_id;
            private String gift_category_name;
            /**
             * Client state: the chosen category.
             */
            private boolean check;

            public String getGift_category_id() {
                return gift_category_id;
            }

            public void setGift_category_id(String gift_category_id) {
                this.gift_category_id = gift_category_id;
            }

            public String getGift_category_name() {
                return gift_category_name;
            }

            public void setGift_category_name(String gift_category_name) {
                this.gift_category_name = gift_category_name;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * Touches only this row, so keeping just one row checked means clearing the others
             * around this call.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
