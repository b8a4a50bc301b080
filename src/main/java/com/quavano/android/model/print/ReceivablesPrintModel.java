/*
 * Carries the data a consumption receipt is printed from, under data: the order with its goods
 * rows, the buyer's member record and the store name. A caller reads order_info first, then
 * null-checks member_info before touching its fields, then reads store_info. Every amount, count
 * and time is a String, so sums need parsing first. payment_type decides whether the two cash
 * fields come into play. Each object and list stays null until set.
 */
package com.quavano.android.model.print;

import java.util.List;

/**
 * Answer of RECEIVABLES_ORDER_PRINT (api.php/Order/getOrderForPrinter.html): the order, the member
 * and the store for the consumption receipt.
 */
public class ReceivablesPrintModel {
    /**
     * Root of the answer. It is null until setData runs, so a reader checks it before going down a
     * level.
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
         * Order header, amounts, payment details and goods rows.
         */
        private OrderInfoBean order_info;
        /**
         * null for a walk-in buyer.
         */
        private MemberInfoBean member_info;
        /**
         * Holds only the store name.
         */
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
             * order_num and tid are two separate identifiers of the order. Nothing here derives
             * one from the other.
             */
            private String order_num;
            private String tid;
            /**
             * Time text exactly as sent. No parsing or formatting happens here.
             */
            private String consume_time;
            private String create_name;
            /**
             * JSON key "CommissionName", as in MemberRechargePrintModel.
             */
            private String CommissionName;
            /**
             * card_no also appears in MemberInfoBean. The two are independent fields, and nothing
             * here checks that they agree.
             */
            private String card_no;
            private String member_name;
            /**
             * Order-level goods figure, held as text beside coupon_price and discount_price.
             * Nothing here derives payment from these three, so a caller combining them must parse
             * each value first.
             */
            private String z_goods_price;
            /**
             * Numeric text.
             */
            private String coupon_price;
            /**
             * Numeric text.
             */
            private String discount_price;
            /**
             * Stored as sent and never recomputed here from the other amounts.
             */
            private String payment;
            /**
             * "现金实收" adds the tendered and change lines.
             */
            private String payment_type;
            /**
             * Tendered-cash value, held as text. It belongs to the cash lines that the cash
             * payment type adds.
             */
            private String cash_price;
            /**
             * Change value, held as text. It goes with cash_price under the same payment type.
             */
            private String cash_change_price;
            /**
             * Order-level points, held as text. It is a separate field from member_points in
             * MemberInfoBean.
             */
            private String point;
            /**
             * Free text, kept as sent. It is null until set.
             */
            private String remark;
            /**
             * JSON key "GoodsList".
             */
            private List<GoodsListBean> GoodsList;

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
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

            public String getCommissionName() {
                return CommissionName;
            }

            public void setCommissionName(String commissionName) {
                CommissionName = commissionName;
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

            public String getZ_goods_price() {
                return z_goods_price;
            }

            public void setZ_goods_price(String z_goods_price) {
                this.z_goods_price = z_goods_price;
            }

            public String getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(String coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public String getPayment_type() {
                return payment_type;
            }

            public void setPayment_type(String payment_type) {
                this.payment_type = payment_type;
            }

            public String getCash_price() {
                return cash_price;
            }

            public void setCash_price(String cash_price) {
                this.cash_price = cash_price;
            }

            public String getCash_change_price() {
                return cash_change_price;
            }

            public void setCash_change_price(String cash_change_price) {
                this.cash_change_price = cash_change_price;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * Returns the stored list itself, so edits through it change this order. It is null
             * until set.
             */
            public List<GoodsListBean> getGoodsList() {
                return GoodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                GoodsList = goodsList;
            }

            /**
             * One goods row of the order: a name, two price values and a quantity, all held as
             * text.
             */
            public static class GoodsListBean {
                private String goods_name;
                private String shop_price;
                /**
                 * Kept beside shop_price rather than replacing it, so each row carries both
                 * values. Neither is derived from the other here.
                 */
                private String shop_discount_price;
                /**
                 * Held as text, so it passes through in whatever form the answer sends. Parse it
                 * before multiplying it by a price.
                 */
                private String goods_num;

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getShop_price() {
                    return shop_price;
                }

                public void setShop_price(String shop_price) {
                    this.shop_price = shop_price;
                }

                public String getShop_discount_price() {
                    return shop_discount_price;
                }

                public void setShop_discount_price(String shop_discount_price) {
                    this.shop_discount_price = shop_discount_price;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(String goods_num) {
                    this.goods_num = goods_num;
                }
            }
        }

        /**
         * Member values for the receipt. Reach them only after a null check on member_info.
         */
        public static class MemberInfoBean {
            private String card_no;
            /**
             * member_jici, member_points and member_price are all text, so a caller that compares
             * or sums them must parse each one.
             */
            private String member_jici;
            private String member_points;
            private String member_price;

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getMember_jici() {
                return member_jici;
            }

            public void setMember_jici(String member_jici) {
                this.member_jici = member_jici;
            }

            public String getMember_points() {
                return member_points;
            }

            public void setMember_points(String member_points) {
                this.member_points = member_points;
            }

            public String getMember_price() {
                return member_price;
            }

            public void setMember_price(String member_price) {
                this.member_price = member_price;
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
