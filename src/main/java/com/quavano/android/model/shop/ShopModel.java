/*
 * Holds one page of plain goods: data carries the rows in list and the paging facts in page. Each
 * row has display and stock values as text, its variants in SkuList and its spec groups in
 * select_specToArray. Each spec group names a spec, lists its child options and keeps the client's
 * chosen index in sPosition. Objects and lists stay null until set, next reads false and sPosition
 * reads 0 until set.
 */
package com.quavano.android.model.shop;

import java.util.List;

/**
 * Answer of SHOP_INFO_LIST (api.php/Goods/GoodsList.html): data.list[] of plain goods, data.page.
 */
public class ShopModel {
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
         * Rows of this page only, returned without copying. The list is null until set.
         */
        private List<ListBean> list;
        /**
         * Paging facts for this page, null until set.
         */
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
            private String id;
            private String goods_image;
            private String goods_name;
            /**
             * show_shop_price and goods_shop_price are two separate price texts. Nothing here
             * derives one from the other.
             */
            private String show_shop_price;
            private String goods_shop_price;
            private String unit;
            private String goods_sku;
            /**
             * Stock as text. Nothing here compares it with any quantity.
             */
            private String may_use_stock;
            private String goods_type;
            private String goods_category_parent_id;
            /**
             * JSON key "SkuList", as in ShopInfoModel.
             */
            private List<ShopSkuInfoModel> SkuList;
            private List<SelectSpecToArrayBean> select_specToArray;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getShow_shop_price() {
                return show_shop_price;
            }

            public void setShow_shop_price(String show_shop_price) {
                this.show_shop_price = show_shop_price;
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

            public String getGoods_sku() {
                return goods_sku;
            }

            public void setGoods_sku(String goods_sku) {
                this.goods_sku = goods_sku;
            }

            public String getMay_use_stock() {
                return may_use_stock;
            }

            public void setMay_use_stock(String may_use_stock) {
                this.may_use_stock = may_use_stock;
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
             * Variant rows typed as ShopSkuInfoModel, returned without copying. The list is null
             * until set.
             */
            public List<ShopSkuInfoModel> getSkuList() {
                return SkuList;
            }

            public void setSkuList(List<ShopSkuInfoModel> skuList) {
                SkuList = skuList;
            }

            public List<SelectSpecToArrayBean> getSelect_specToArray() {
                return select_specToArray;
            }

            public void setSelect_specToArray(List<SelectSpecToArrayBean> select_specToArray) {
                this.select_specToArray = select_specToArray;
            }

            /**
             * One spec group: a name, its child options and the index sPosition of the chosen
             * child.
             */
            public static class SelectSpecToArrayBean {
                private String name;
                /**
                 * Options of this group. sPosition indexes into it, so child.get(sPosition) needs
                 * at least sPosition + 1 entries: for example, sPosition 2 needs 3 options.
                 */
                private List<String> child;
                /**
                 * Index of the chosen child (client state, 0 by default).
                 */
                private int sPosition;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<String> getChild() {
                    return child;
                }

                public void setChild(List<String> child) {
                    this.child = child;
                }

                /**
                 * Reads 0 until set, which points at the first child.
                 */
                public int getsPosition() {
                    return sPosition;
                }

                /**
                 * Stores any int, with no range check against child.size(). The caller keeps it
                 * within 0 to size - 1.
                 */
                public void setsPosition(int sPosition) {
                    this.sPosition = sPosition;
                }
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
             * Reads false until set, since the field is a primitive boolean. An absent value
             * therefore looks like the last page.
             */
            public boolean isNext() {
                return next;
            }

            public void setNext(boolean next) {
                this.next = next;
            }

            /**
             * Row count as text, for example "57". Parse it before comparing it with list.size(),
             * which counts only this page.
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
