/*
 * Holds one page of a member's point changes: each row gives the change, its source, its time and
 * the balance after it, and a page block tells whether more pages follow and how many rows there
 * are in all. All row values are Strings, so sums or signs must be parsed by the caller.
 */
package com.quavano.android.model.member;

import java.util.List;

/**
 * Answer of INTEGRAL_CHANGE_MEMBER: data.list[] of point changes, data.page.
 */
public class IntegralChangeModel {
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
             * Points after the change.
             */
            private String x_points;
            /**
             * Kept as text, so any sign or decimal in it survives until the caller parses it.
             */
            private String points;
            /**
             * Source label as received; no set of allowed values is checked.
             */
            private String source;
            /**
             * Time as text; nothing here sorts rows by it, so they keep the order the list holds.
             */
            private String create_time;

            public String getX_points() {
                return x_points;
            }

            public void setX_points(String x_points) {
                this.x_points = x_points;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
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
             * Reads false while unset, which stops a caller paging further.
             */
            public boolean isNext() {
                return next;
            }

            public void setNext(boolean next) {
                this.next = next;
            }

            /**
             * Count as text; parse it before comparing with the number of rows loaded so far.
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
