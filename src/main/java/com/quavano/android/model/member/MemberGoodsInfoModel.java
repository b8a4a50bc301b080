/*
 * Holds what is left on a member's cards in three separate lists, one per kind. The first kind
 * gives a remaining count with a validity text, the second gives remaining minutes, and the third
 * gives a start and end date. Each kind has its own row type, and all values are Strings, so a
 * caller parses counts, minutes or dates itself.
 */
package com.quavano.android.model.member;

import java.util.List;

/**
 * Answer of MEMBER_SURPLUS_GOODS_INFO: what is left on the member's cards, by kind. All three lists
 * are iterated without a null check, so the server sends [] for an empty kind.
 */
public class MemberGoodsInfoModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * JSON key "jiciGoods".
         */
        private List<JiciGoodsBean> jiciGoods;
        /**
         * JSON key "jishiGoods".
         */
        private List<JishiGoodsBean> jishiGoods;
        /**
         * JSON key "baoshiduanGoods".
         */
        private List<BaoshiduanGoodsBean> baoshiduanGoods;

        /**
         * Returns the stored list itself, not a copy, so changes made through it reach this
         * object.
         */
        public List<JiciGoodsBean> getJiciGoods() {
            return jiciGoods;
        }

        public void setJiciGoods(List<JiciGoodsBean> jiciGoods) {
            this.jiciGoods = jiciGoods;
        }

        public List<JishiGoodsBean> getJishiGoods() {
            return jishiGoods;
        }

        public void setJishiGoods(List<JishiGoodsBean> jishiGoods) {
            this.jishiGoods = jishiGoods;
        }

        public List<BaoshiduanGoodsBean> getBaoshiduanGoods() {
            return baoshiduanGoods;
        }

        /**
         * Stored as given; passing null here leaves getBaoshiduanGoods returning null.
         */
        public void setBaoshiduanGoods(List<BaoshiduanGoodsBean> baoshiduanGoods) {
            this.baoshiduanGoods = baoshiduanGoods;
        }

        public static class JiciGoodsBean {
            /**
             * Each row type repeats goods_name rather than sharing a base class, so a change to it
             * has to be made in all three.
             */
            private String goods_name;
            /**
             * Remaining count.
             */
            private String count;
            /**
             * Validity as display text; no date is parsed from it.
             */
            private String validity_content;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            /**
             * Count as text; parse it before comparing with zero, since "0" and "00" differ as
             * strings.
             */
            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getValidity_content() {
                return validity_content;
            }

            public void setValidity_content(String validity_content) {
                this.validity_content = validity_content;
            }
        }

        public static class JishiGoodsBean {
            private String goods_name;
            /**
             * Remaining minutes.
             */
            private String mins;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            /**
             * Minutes as text; for example "90" parses to 90 minutes, and showing hours means
             * dividing by 60 in the caller.
             */
            public String getMins() {
                return mins;
            }

            public void setMins(String mins) {
                this.mins = mins;
            }
        }

        public static class BaoshiduanGoodsBean {
            private String goods_name;
            /**
             * start_date and end_date are text with no order between them checked; comparing them
             * needs parsing first.
             */
            private String start_date;
            private String end_date;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }
        }
    }
}
