/*
 * Holds the order found for a refund: DataBean wraps an OrderInfoBean whose tid identifies the
 * order. Reaching it takes getData().getOrderInfo().getTid(), and each of those steps returns null
 * until set.
 */
package com.quavano.android.model.operation.refund;

/**
 * Answer of ORDER_SEARCH_INFO: data.OrderInfo.tid of the order found.
 */
public class RefundSelectorModel {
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

        /**
         * Assigns the capitalised field; the parameter has a lower-case name, so no this. is
         * needed.
         */
        public void setOrderInfo(OrderInfoBean orderInfo) {
            OrderInfo = orderInfo;
        }

        public static class OrderInfoBean {
            private String tid;

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }
        }
    }
}
