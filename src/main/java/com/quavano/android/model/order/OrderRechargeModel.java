/*
 * Holds one page of recharge orders: DataBean.list has one ListBean per order with its tid,
 * readable recharge type, member and level names, creation time and s_payment. DataBean.page tells
 * whether another page follows and how many rows there are. Everything is text except page.next,
 * and the class only stores values.
 */
package com.quavano.android.model.order;

import java.util.List;

/**
 * Answer of ORDER_RECHARGE_LIST: data.list[] of recharge orders, data.page.
 */
public class OrderRechargeModel {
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
             * tid identifies the order; the other fields are display text and are not looked up
             * from it here.
             */
            private String tid;
            /**
             * Readable recharge type (JSON key "Strrecharge_type").
             */
            private String Strrecharge_type;
            private String member_name;
            private String level_name;
            private String create_time;
            /**
             * s_payment is text as set; to total several orders, parse each value first. For
             * example, "12.50" and "7.5" give 20.00 with BigDecimal addition.
             */
            private String s_payment;

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getStrrecharge_type() {
                return Strrecharge_type;
            }

            /**
             * The field starts with a capital S to match its JSON key, so the setter assigns it
             * without this.
             */
            public void setStrrecharge_type(String strrecharge_type) {
                Strrecharge_type = strrecharge_type;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getS_payment() {
                return s_payment;
            }

            public void setS_payment(String s_payment) {
                this.s_payment = s_payment;
            }
        }

        /**
         * Its own nested type, not shared with the PageBean classes of the member and stored-value
         * answers. A count such as "35" must be parsed before it can be used as a number.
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
