/*
 * Holds one page of a member's stored-value changes. DataBean.list gives each change's amount,
 * source, the balance after it and its time, and DataBean.page tells whether more pages follow.
 * Values stay text as set; nothing here sums the changes or checks that the balances follow from
 * the amounts.
 */
package com.quavano.android.model.member;

import java.util.List;

/**
 * Answer of STORED_VALUE_CHANGE_MEMBER: data.list[] of balance changes, data.page.
 */
public class StoredValueModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private PageBean page;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class ListBean {
            /**
             * prices is the amount of the change, kept apart from the balance in x_prices; the
             * list keeps whatever order it was given.
             */
            private String prices;
            private String source;
            /**
             * Balance after the change.
             */
            private String x_prices;
            /**
             * create_time is text as received; sorting it as text matches time order only when
             * every value has the same format.
             */
            private String create_time;

            public String getPrices() {
                return prices;
            }

            public void setPrices(String prices) {
                this.prices = prices;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getX_prices() {
                return x_prices;
            }

            public void setX_prices(String x_prices) {
                this.x_prices = x_prices;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * A separate nested class from the PageBean of the member list, with the same two fields;
         * the two types can't be assigned to each other.
         */
        public static class PageBean {
            /**
             * true while another page follows (JSON true/false).
             */
            private boolean next;
            /**
             * Total number of rows, shown as text.
             */
            private String count;

            /**
             * False also when no next key was set, since the boolean field starts false.
             */
            public boolean isNext() {
                return next;
            }

            public void setNext(boolean next) {
                this.next = next;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
