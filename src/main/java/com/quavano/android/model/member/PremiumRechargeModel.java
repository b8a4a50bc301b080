/*
 * Holds the recharge rules for a member's level: DataBean.list has one ListBean per rule with its
 * text, the price, sending_price and totle_price amounts and a recharge_type. All are strings
 * exactly as set. The class does not parse them or check that the amounts agree.
 */
package com.quavano.android.model.member;

import java.util.List;

/**
 * Answer of PREMIUM_RECHARGE: data.list[] of recharge rules of the member's level.
 */
public class PremiumRechargeModel {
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
            private String id;
            /**
             * rule_content is ready-made display text, separate from the amounts below.
             */
            private String rule_content;
            /**
             * Amounts are text, so compare them as numbers after parsing. new BigDecimal("100.00")
             * matches new BigDecimal("100") only by compareTo, not by equals, because equals also
             * compares scale.
             */
            private String price;
            private String sending_price;
            private String totle_price;
            /**
             * recharge_type is compared as text; a missing key leaves it null.
             */
            private String recharge_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRule_content() {
                return rule_content;
            }

            public void setRule_content(String rule_content) {
                this.rule_content = rule_content;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSending_price() {
                return sending_price;
            }

            public void setSending_price(String sending_price) {
                this.sending_price = sending_price;
            }

            public String getTotle_price() {
                return totle_price;
            }

            public void setTotle_price(String totle_price) {
                this.totle_price = totle_price;
            }

            public String getRecharge_type() {
                return recharge_type;
            }

            public void setRecharge_type(String recharge_type) {
                this.recharge_type = recharge_type;
            }
        }
    }
}
