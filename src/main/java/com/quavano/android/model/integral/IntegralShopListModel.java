/*
 * Wraps one page of gifts in a category: data holds the gift rows, reusing IntegralGoodListModel,
 * and a page block whose flag tells the caller whether to ask for more.
 */
package com.quavano.android.model.integral;

import java.util.List;

/**
 * Answer of CONSUME_FIGT_SHOP_CATEGORY: data.list[] of gifts, data.page.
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
        /**
         * Holds only the more-pages flag, with no page number or count, so the caller tracks which
         * page it asked for.
         */
        private PageBean page;

        public List<IntegralGoodListModel> getList() {
            return list;
        }

        public void setList(List<IntegralGoodListModel> list) {
            this.list = list;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class PageBean {
            /**
             * true while another page follows.
             */
            private boolean next;

            /**
             * Reads false while unset, which ends paging.
             */
            public boolean isNext() {
                return next;
            }

            public void setNext(boolean next) {
                this.next = next;
            }
        }
    }
}
