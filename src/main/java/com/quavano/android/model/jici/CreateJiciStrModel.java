/*
 * Holds the CREATE_SELECTED_JICI answer in two parts taken from the same response: an order block
 * with one selection string, and the goods rows that selection covers. Each row keeps its id, name
 * and count plus the commission employees, both as readable names and as an encoded string. All
 * values are Strings, so nothing here parses counts or the commission encoding.
 */
package com.quavano.android.model.jici;

import java.util.List;

/**
 * Answer of CREATE_SELECTED_JICI: data.OrderInfo.SelectedGoodsStr and data.GoodsList[].
 */
public class CreateJiciStrModel {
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
        /**
         * JSON key "GoodsList".
         */
        private List<GoodsListBean> GoodsList;

        public OrderInfoBean getOrderInfo() {
            return OrderInfo;
        }

        /**
         * Null until set, so a chained getOrderInfo().getSelectedGoodsStr() throws on an unset
         * object.
         */
        public void setOrderInfo(OrderInfoBean orderInfo) {
            OrderInfo = orderInfo;
        }

        public List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            GoodsList = goodsList;
        }

        public static class OrderInfoBean {
            /**
             * Opaque selection string, sent back on the next call.
             */
            private String SelectedGoodsStr;

            public String getSelectedGoodsStr() {
                return SelectedGoodsStr;
            }

            /**
             * Stored as given and never built or checked here; replace it only with the value from
             * a fresh answer.
             */
            public void setSelectedGoodsStr(String selectedGoodsStr) {
                SelectedGoodsStr = selectedGoodsStr;
            }
        }

        public static class GoodsListBean {
            private String goods_id;
            private String goods_name;
            /**
             * A String, so a caller doing arithmetic must parse it; empty or non-numeric text
             * fails there, not here.
             */
            private String goods_num;
            /**
             * Commission employees shown on the row.
             */
            private String employee_name;
            /**
             * Commission string "id/status/scale/price-...".
             */
            private String employee_str;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getEmployee_name() {
                return employee_name;
            }

            public void setEmployee_name(String employee_name) {
                this.employee_name = employee_name;
            }

            public String getEmployee_str() {
                return employee_str;
            }

            /**
             * Stored as given; nothing checks that it matches employee_name on the same row, so
             * change both together when editing commission.
             */
            public void setEmployee_str(String employee_str) {
                this.employee_str = employee_str;
            }
        }
    }
}
