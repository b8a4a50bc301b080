/*
 * Holds the answer that gives an order's coupon amount and payment: data, then OrderInfo, then two
 * text values. A caller reads getData, then getOrderInfo, then the two getters in turn, and each
 * level stays null until its setter runs. Both amounts are Strings.
 */
package com.quavano.android.model.order;

/**
 * Answer of PAYMENT_AMOUNT_RECEIVABLES: data.OrderInfo.{coupon_price, payment}.
 */
public class PaymentAmountModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * JSON key "OrderInfo".
         */
        private OrderInfoBean OrderInfo;

        public OrderInfoBean getOrderInfo() {
            return OrderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            OrderInfo = orderInfo;
        }

        public static class OrderInfoBean {
            /**
             * "0" when the coupon does not exist.
             */
            private String coupon_price;
            /**
             * Kept as text like coupon_price, so a caller must parse it before doing any
             * arithmetic with it.
             */
            private String payment;

            public String getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(String coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }
        }
    }
}
