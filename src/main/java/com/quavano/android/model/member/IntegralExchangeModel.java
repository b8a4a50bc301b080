/*
 * Holds one page of a member's gift exchanges: each row gives the order id, the points paid, the
 * time and the gifts as one text line, and a page block tells whether more pages follow and the
 * total row count. The shape matches the point-change answer, but each type has its own nested
 * classes, so a change to one does not reach the other.
 */
package com.quavano.android.model.member;

import java.util.List;

/**
 * Answer of INTEGRAL_EXCHANGE_MEMBER: data.list[] of gift exchanges, data.page.
 */
public class IntegralExchangeModel {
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
             * Order id as text; compare with equals.
             */
            private String tid;
            /**
             * Points paid as text, parsed by the caller before any sum.
             */
            private String payment_gift_points;
            private String consume_time;
            /**
             * Gifts as one line of text.
             */
            private String gift_list;

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getPayment_gift_points() {
                return payment_gift_points;
            }

            public void setPayment_gift_points(String payment_gift_points) {
                this.payment_gift_points = payment_gift_points;
            }

            public String getConsume_time() {
                return consume_time;
            }

            public void setConsume_time(String consume_time) {
                this.consume_time = consume_time;
            }

            public String getGift_list() {
                return gift_list;
            }

            /**
             * Stored as one string, so there is no per-gift count or id here; splitting it is left
             * to the caller.
             */
            public void setGift_list(String gift_list) {
                this.gift_list = gift_list;
            }
        }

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
             * Reads false while unset, ending paging.
             */
            public boolean isNext() {
                return next;
            }

            public void setNext(boolean next) {
                this.next = next;
            }

            /**
             * Count as text; parse it before comparing with rows loaded.
             */
            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
