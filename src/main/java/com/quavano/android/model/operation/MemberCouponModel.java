/*
 * Holds a member's coupons: DataBean.list has one ListBean per coupon with id, number, title,
 * content text and a validity start and end. Every field is text kept as set, so the class neither
 * parses the dates nor checks that start comes before end.
 */
package com.quavano.android.model.operation;

import java.util.List;

/**
 * Answer of MEMBER_COUPON_SEARCH: data.list[] of the member's coupons.
 */
public class MemberCouponModel {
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
             * id and coupon_no are separate fields and are set independently; the class does not
             * derive one from the other.
             */
            private String id;
            private String coupon_no;
            private String coupon_title;
            private String coupon_content;
            /**
             * Validity bounds are strings, so testing whether a coupon is current means parsing
             * them in whatever format the answer uses; a bound that is never set stays null.
             */
            private String validity_start;
            private String validity_end;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCoupon_no() {
                return coupon_no;
            }

            public void setCoupon_no(String coupon_no) {
                this.coupon_no = coupon_no;
            }

            public String getCoupon_title() {
                return coupon_title;
            }

            public void setCoupon_title(String coupon_title) {
                this.coupon_title = coupon_title;
            }

            public String getCoupon_content() {
                return coupon_content;
            }

            public void setCoupon_content(String coupon_content) {
                this.coupon_content = coupon_content;
            }

            public String getValidity_start() {
                return validity_start;
            }

            public void setValidity_start(String validity_start) {
                this.validity_start = validity_start;
            }

            public String getValidity_end() {
                return validity_end;
            }

            public void setValidity_end(String validity_end) {
                this.validity_end = validity_end;
            }
        }
    }
}
