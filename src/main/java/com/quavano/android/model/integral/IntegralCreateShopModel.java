/*
 * Holds the cart as the server computes it. data.GiftList gives one row per gift with its
 * quantity, point price and stock, and data.OrderInfo.SelectedGiftStr is the string the client
 * posts back. The client reads the rows for display and returns SelectedGiftStr unchanged.
 */
package com.quavano.android.model.integral;

import java.util.List;

/**
 * Answer of GIFT_SELECTED_LIST_SHOP: the cart as the server counts it, data.GiftList[] and
 * data.OrderInfo.SelectedGiftStr.
 */
public class IntegralCreateShopModel {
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
         * JSON key "GiftList".
         */
        private List<GiftListBean> GiftList;
        /**
         * JSON key "OrderInfo".
         */
        private OrderInfoBean OrderInfo;

        public List<GiftListBean> getGiftList() {
            return GiftList;
        }

        public void setGiftList(List<GiftListBean> giftList) {
            // The capitalised field name differs from the lowercase parameter, so the assignment
            // needs no this.
            GiftList = giftList;
        }

        public OrderInfoBean getOrderInfo() {
            return OrderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            OrderInfo = orderInfo;
        }

        public static class GiftListBean {
            /**
             * Gift id as text.
             */
            private String gift_id;
            /**
             * Numbers are primitive ints, so a missing key reads 0 instead of null.
             */
            private int gift_num;
            private String gift_name;
            /**
             * Point price per unit of this gift, as counted by the server.
             */
            private int points_price;
            /**
             * SKU text as sent.
             */
            private String gift_sku;
            /**
             * Stock count from the server; an absent key reads 0.
             */
            private int gift_stock;

            public String getGift_id() {
                return gift_id;
            }

            public void setGift_id(String gift_id) {
                this.gift_id = gift_id;
            }

            public int getGift_num() {
                return gift_num;
            }

            public void setGift_num(int gift_num) {
                this.gift_num = gift_num;
            }

            public String getGift_name() {
                return gift_name;
            }

            public void setGift_name(String gift_name) {
                this.gift_name = gift_name;
            }

            public int getPoints_price() {
                return points_price;
            }

            public void setPoints_price(int points_price) {
                this.points_price = points_price;
            }

            public String getGift_sku() {
                return gift_sku;
            }

            public void setGift_sku(String gift_sku) {
                this.gift_sku = gift_sku;
            }

            public int getGift_stock() {
                return gift_stock;
            }

            public void setGift_stock(int gift_stock) {
                this.gift_stock = gift_stock;
            }
        }

        /**
         * Holds the summary string that belongs to the order as a whole.
         */
        public static class OrderInfoBean {
            /**
             * Posted back as orderInfo[SelectedGiftStr].
             */
            private String SelectedGiftStr;

            /**
             * Returned exactly as received, so it can be posted back without change.
             */
            public String getSelectedGiftStr() {
                return SelectedGiftStr;
            }

            public void setSelectedGiftStr(String selectedGiftStr) {
                SelectedGiftStr = selectedGiftStr;
            }
        }
    }
}
