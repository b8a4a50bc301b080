/*
 * Holds one page of the GUADAN_LIST answer. data.list has the order rows, each with string fields
 * as sent, and data.page says whether more pages follow and how many rows there are in all. A
 * pager reads next to decide whether to ask for the following page.
 */
package com.quavano.android.model.guadan;

import java.util.List;

/**
 * Answer of GUADAN_LIST: data.list[] of hanging orders, data.page.
 */
public class GuadanListModel {
    /**
     * Null when the answer carries no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Rows of the current page; null if the key is missing.
         */
        private List<ListBean> list;
        /**
         * Paging info for the whole result, not only this page.
         */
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
             * Id of the hanging order, the same kind of gid that SimpleModel returns when an order
             * is created.
             */
            private String gid;
            private String group_id;
            /**
             * Time as sent text; this class does no parsing.
             */
            private String create_time;
            /**
             * Amount as text; it is not converted here.
             */
            private String payment;
            /**
             * Free remark text as sent.
             */
            private String remark;
            /**
             * "0" void, "1" open, "2" settled.
             */
            private String status;

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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
             * A primitive boolean, so a missing key reads false and paging stops.
             */
            public boolean isNext() {
                return next;
            }

            public void setNext(boolean next) {
                this.next = next;
            }

            /**
             * Text as sent, not parsed as a number.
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
