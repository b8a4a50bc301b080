/*
 * Holds the goods found for a scanned code, under data as GoodsList. Each entry also serves as a
 * cart row: it carries the server's goods values plus a buy_num quantity that the client keeps.
 * The server's values are text, while buy_num is a double that starts at 0.0 until set. Parsing is
 * needed wherever the two meet, such as costing a row.
 */
package com.quavano.android.model.shop;

import java.util.List;

/**
 * Answer of SEARCH_QR_SHOP (api.php/ConsumeMember/ScanGoods.html): data.GoodsList[].
 */
public class SearchShopModel {
    /**
     * Root of the answer. It is null until setData runs.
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
         * JSON key "GoodsList".
         */
        private List<GoodsListBean> GoodsList;

        /**
         * Returns the stored list itself, so changes to buy_num on its entries change this
         * object's data.
         */
        public List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            GoodsList = goodsList;
        }

        public static class GoodsListBean {
            /**
             * Goods id as text, a separate field from goods_sku.
             */
            private String id;
            private String goods_sku;
            private String goods_name;
            private String goods_image;
            /**
             * Price as text. To cost a row, parse it and multiply it by buy_num: for example,
             * "12.50" times 2.0 gives 25.0.
             */
            private String goods_shop_price;
            private String unit;
            /**
             * Stock as text. Nothing here caps buy_num by it, so a caller that limits quantity
             * must parse it and compare.
             */
            private String stock;
            /**
             * Contains "Putong" or "Jici"; picks the row layout.
             */
            private String goods_type;
            private String goods_category_parent_id;
            /**
             * Quantity in the cart (client state).
             */
            private double buy_num;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_sku() {
                return goods_sku;
            }

            public void setGoods_sku(String goods_sku) {
                this.goods_sku = goods_sku;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_shop_price() {
                return goods_shop_price;
            }

            public void setGoods_shop_price(String goods_shop_price) {
                this.goods_shop_price = goods_shop_price;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getGoods_category_parent_id() {
                return goods_category_parent_id;
            }

            public void setGoods_category_parent_id(String goods_category_parent_id) {
                this.goods_category_parent_id = goods_category_parent_id;
            }

            /**
             * Reads 0.0 until set, since the field is a primitive double. A double also holds
             * fractional amounts such as 0.5.
             */
            public double getBuy_num() {
                return buy_num;
            }

            /**
             * Stores the value exactly as given. Any range limits are up to the caller.
             */
            public void setBuy_num(double buy_num) {
                this.buy_num = buy_num;
            }
        }
    }
}
