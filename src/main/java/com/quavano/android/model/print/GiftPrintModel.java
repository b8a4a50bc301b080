/*
 * Carries the data a points-gift receipt is printed from: one gift order with its rows, the
 * member's points and the store name. A caller reads data, then order_info, member_info and
 * store_info side by side, and walks gift_list for the rows. Every value, counts and points
 * included, is kept as a String, so any sum or comparison needs parsing first. Each nested object
 * and the list stay null until set.
 */
package com.quavano.android.model.print;

import java.util.List;

/**
 * Answer of GIFT_ORDER_PRINT: the gift order, the member and the store for the points receipt.
 */
public class GiftPrintModel {
    /**
     * Root of the answer. It is null until setData is called, so a reader checks it before going
     * down a level.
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
         * Order header and its list of rows. The header fields and gift_list are both read from
         * here.
         */
        private OrderInfoBean order_info;
        private MemberInfoBean member_info;
        private StoreInfoBean store_info;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        public static class OrderInfoBean {
            /**
             * Order-level value, separate from the gift_num on each GiftListBean row. Nothing here
             * keeps the two in step.
             */
            private String gift_num;
            private String tid;
            private String consume_time;
            private String create_name;
            private String card_no;
            private String member_name;
            private String level_name;
            /**
             * Order-level points figure, held as text. Nothing here sums the rows' totle_points
             * into it or checks one against the other.
             */
            private String payment_gift_points;
            private String remark;
            /**
             * Rows of the gift order. The getter returns the stored list itself, not a copy, so
             * edits made through it change this object's data.
             */
            private List<GiftListBean> gift_list;

            public String getGift_num() {
                return gift_num;
            }

            public void setGift_num(String gift_num) {
                this.gift_num = gift_num;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getConsume_time() {
                return consume_time;
            }

            public void setConsume_time(String consume_time) {
                this.consume_time = consume_time;
            }

            public String getCreate_name() {
                return create_name;
            }

            public void setCreate_name(String create_name) {
                this.create_name = create_name;
            }

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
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

            public String getPayment_gift_points() {
                return payment_gift_points;
            }

            public void setPayment_gift_points(String payment_gift_points) {
                this.payment_gift_points = payment_gift_points;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public List<GiftListBean> getGift_list() {
                return gift_list;
            }

            public void setGift_list(List<GiftListBean> gift_list) {
                this.gift_list = gift_list;
            }

            /**
             * One row of gift_list, with its name, points and count fields, all held as text.
             */
            public static class GiftListBean {
                private String gift_name;
                private String shop_points;
                private String gift_num;
                /**
                 * Kept as text, so a caller that adds rows together must parse each value first.
                 */
                private String totle_points;

                public String getGift_name() {
                    return gift_name;
                }

                public void setGift_name(String gift_name) {
                    this.gift_name = gift_name;
                }

                public String getShop_points() {
                    return shop_points;
                }

                public void setShop_points(String shop_points) {
                    this.shop_points = shop_points;
                }

                public String getGift_num() {
                    return gift_num;
                }

                public void setGift_num(String gift_num) {
                    this.gift_num = gift_num;
                }

                public String getTotle_points() {
                    return totle_points;
                }

                public void setTotle_points(String totle_points) {
                    this.totle_points = totle_points;
                }
            }
        }

        /**
         * Holds just one member value. Any other keys under member_info have no field here.
         */
        public static class MemberInfoBean {
            private String member_points;

            public String getMember_points() {
                return member_points;
            }

            public void setMember_points(String member_points) {
                this.member_points = member_points;
            }
        }

        /**
         * Holds only the store name.
         */
        public static class StoreInfoBean {
            private String store_name;

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }
        }
    }
}
