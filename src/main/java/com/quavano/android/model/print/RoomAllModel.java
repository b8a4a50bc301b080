/*
 * Models a nested record made only of plain mutable fields: two int codes and a message at the top
 * level, and a DataBean that carries one OrderInfoBean and a list of GoodsListBean entries. Every
 * method is a getter or setter that reads or writes one field directly, with no validation,
 * conversion or copying. Readers reach the order figures through getData().getOrderInfo() and the
 * line items through getData().getGoodsList(). Each of those steps can return null if nothing was
 * stored there. Unset int fields read as 0, so a missing number cannot be told apart from an
 * explicit zero.
 */
package com.quavano.android.model.print;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with both codes at 0 and
 * message and data null until the setters fill them.
 */
public class RoomAllModel {

    /**
     * No code here checks or interprets the values of loginCode or code; callers decide what any
     * particular value means.
     */
    private int loginCode;
    private int code;
    /**
     * Stored as given; null and the empty string stay distinct, and nothing trims or checks it.
     */
    private String message;
    /**
     * Null until setData stores a value, so calling getData().getOrderInfo() on a fresh instance
     * throws NullPointerException.
     */
    private DataBean data;

    public int getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(int loginCode) {
        this.loginCode = loginCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an enclosing RoomAllModel and keeps no
     * reference to one.
     */
    public static class DataBean {

        /**
         * Unlike most fields in this model, these two field names start with a capital letter,
         * while their accessors follow the usual getX/setX form. Renaming a field changes the name
         * that any field-based mapping sees, even though the accessor names stay the same.
         */
        private OrderInfoBean OrderInfo;
        private List<GoodsListBean> GoodsList;

        public OrderInfoBean getOrderInfo() {
            return OrderInfo;
        }

        public void setOrderInfo(OrderInfoBean OrderInfo) {
            this.OrderInfo = OrderInfo;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this model; returns null if no list was set.
         */
        public List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here. Null and empty are both accepted and stay distinct: null means no list is
         * stored, and an empty list means a list with no items.
         */
        public void setGoodsList(List<GoodsListBean> GoodsList) {
            this.GoodsList = GoodsList;
        }

        /**
         * Holds the per-order figures. Fields named as prices are mostly Strings, such as
         * z_goods_price and can_discount_price, but discount_price and coupon_price are ints. The
         * String fields must be parsed before any arithmetic and may be null, while the int fields
         * default to 0.
         */
        public static class OrderInfoBean {

            private String fangfei;
            private int discount;
            /**
             * consumption_points and z_special_points are ints, while special_points_price is a
             * String. Nothing here relates a points count to its price field.
             */
            private int consumption_points;
            private String z_goods_price;
            private String can_discount_price;
            private String no_discount_price;
            private String no_special_points_discount_price;
            private String can_special_points_discount_price;
            private String special_points_price;
            private int z_special_points;
            private String z_goods_discount_price;
            private String z_discount_price;
            /**
             * The four count fields and ZGoodsNum are independent ints. Nothing here keeps
             * ZGoodsNum equal to any sum of the others or to the size of GoodsList, so any such
             * rule must be enforced by the code that fills them.
             */
            private int PutongGoodsNum;
            private int PutongGoodsPackageNum;
            private int JiciGoodsNum;
            private int JiciGoodsPackageNum;
            private int ZGoodsNum;
            /**
             * Held as one opaque String; nothing here splits it or links it to the GoodsList
             * entries.
             */
            private String SelectedGoodsStr;
            /**
             * Shares its name with GoodsListBean.discount_price but is typed int here and String
             * there, so values cannot be copied between the two without conversion.
             */
            private int discount_price;
            private int coupon_price;
            /**
             * Stored as a String with no parsing or format check when it is set.
             */
            private String payment;

            public String getFangfei() {
                return fangfei;
            }

            public void setFangfei(String fangfei) {
                this.fangfei = fangfei;
            }

            public int getDiscount() {
                return discount;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public int getConsumption_points() {
                return consumption_points;
            }

            public void setConsumption_points(int consumption_points) {
                this.consumption_points = consumption_points;
            }

            public String getZ_goods_price() {
                return z_goods_price;
            }

            public void setZ_goods_price(String z_goods_price) {
                this.z_goods_price = z_goods_price;
            }

            public String getCan_discount_price() {
                return can_discount_price;
            }

            public void setCan_discount_price(String can_discount_price) {
                this.can_discount_price = can_discount_price;
            }

            public String getNo_discount_price() {
                return no_discount_price;
            }

            public void setNo_discount_price(String no_discount_price) {
                this.no_discount_price = no_discount_price;
            }

            public String getNo_special_points_discount_price() {
                return no_special_points_discount_price;
            }

            public void setNo_special_points_discount_price(String no_special_points_discount_price) {
                this.no_special_points_discount_price = no_special_points_discount_price;
            }

            public String getCan_special_points_discount_price() {
                return can_special_points_discount_price;
            }

            public void setCan_special_points_discount_price(String can_special_points_discount_price) {
                this.can_special_points_discount_price = can_special_points_discount_price;
            }

            public String getSpecial_points_price() {
                return special_points_price;
            }

            public void setSpecial_points_price(String special_points_price) {
                this.special_points_price = special_points_price;
            }

            public int getZ_special_points() {
                return z_special_points;
            }

            public void setZ_special_points(int z_special_points) {
                this.z_special_points = z_special_points;
            }

            public String getZ_goods_discount_price() {
                return z_goods_discount_price;
            }

            public void setZ_goods_discount_price(String z_goods_discount_price) {
                this.z_goods_discount_price = z_goods_discount_price;
            }

            public String getZ_discount_price() {
                return z_discount_price;
            }

            public void setZ_discount_price(String z_discount_price) {
                this.z_discount_price = z_discount_price;
            }

            public int getPutongGoodsNum() {
                return PutongGoodsNum;
            }

            public void setPutongGoodsNum(int PutongGoodsNum) {
                this.PutongGoodsNum = PutongGoodsNum;
            }

            public int getPutongGoodsPackageNum() {
                return PutongGoodsPackageNum;
            }

            public void setPutongGoodsPackageNum(int PutongGoodsPackageNum) {
                this.PutongGoodsPackageNum = PutongGoodsPackageNum;
            }

            public int getJiciGoodsNum() {
                return JiciGoodsNum;
            }

            public void setJiciGoodsNum(int JiciGoodsNum) {
                this.JiciGoodsNum = JiciGoodsNum;
            }

            public int getJiciGoodsPackageNum() {
                return JiciGoodsPackageNum;
            }

            public void setJiciGoodsPackageNum(int JiciGoodsPackageNum) {
                this.JiciGoodsPackageNum = JiciGoodsPackageNum;
            }

            public int getZGoodsNum() {
                return ZGoodsNum;
            }

            public void setZGoodsNum(int ZGoodsNum) {
                this.ZGoodsNum = ZGoodsNum;
            }

            public String getSelectedGoodsStr() {
                return SelectedGoodsStr;
            }

            public void setSelectedGoodsStr(String SelectedGoodsStr) {
                this.SelectedGoodsStr = SelectedGoodsStr;
            }

            public int getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(int discount_price) {
                this.discount_price = discount_price;
            }

            public int getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(int coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }
        }

        /**
         * Describes one line item. Identifiers such as goods_id, data_goods_id and goods_sku are
         * Strings, so comparisons need equals rather than ==, and ordering ids by number requires
         * parsing them first.
         */
        public static class GoodsListBean {

            private String goods_image;
            private String goods_id;
            private String data_goods_id;
            private String goods_sku;
            private String CGoodsName;
            private String SpecName;
            private String goods_name;
            private String unit;
            /**
             * shop_price, shop_discount_price and discount_price are separate Strings with no rule
             * linking them. For example, nothing stops the discount price from being larger than
             * shop_price.
             */
            private String shop_price;
            private String shop_discount_price;
            private String discount_price;
            /**
             * goods_num and may_use_stock are separate ints. Nothing here stops goods_num from
             * going negative or from exceeding may_use_stock.
             */
            private int goods_num;
            private String goods_type;
            private int may_use_stock;
            /**
             * The is_ fields are plain ints rather than booleans, so any value, including ones
             * other than 0 and 1, is stored unchanged. Callers choose whether to test for == 1 or
             * != 0, and the two tests give different results for a value such as 2.
             */
            private int is_special;
            private int is_special_discount;
            /**
             * special_discount and special_amount are ints stored without range checks, so a
             * negative value or one above any expected limit is kept as given.
             */
            private int special_discount;
            private int special_amount;
            private int is_discount_to_discount;
            private int is_special_points;
            private int special_points;
            /**
             * goods_purchase_price is a String like the other price fields, so it also needs
             * parsing and may be null.
             */
            private String goods_purchase_price;
            /**
             * Declared as Object, so it keeps whatever type was stored. Callers must check the
             * type with instanceof before casting, or the cast throws ClassCastException.
             */
            private Object special_discount_type;
            private String goods_info;
            private String goods_category_parent_id;
            /**
             * employee_str and employee_list are set independently; nothing keeps the string
             * consistent with the list's contents.
             */
            private String employee_str;
            /**
             * Uses a wildcard element type, so reading an element yields Object and the setter
             * accepts a list of any element type.
             */
            private List<?> employee_list;

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getData_goods_id() {
                return data_goods_id;
            }

            public void setData_goods_id(String data_goods_id) {
                this.data_goods_id = data_goods_id;
            }

            public String getGoods_sku() {
                return goods_sku;
            }

            public void setGoods_sku(String goods_sku) {
                this.goods_sku = goods_sku;
            }

            public String getCGoodsName() {
                return CGoodsName;
            }

            public void setCGoodsName(String CGoodsName) {
                this.CGoodsName = CGoodsName;
            }

            public String getSpecName() {
                return SpecName;
            }

            public void setSpecName(String SpecName) {
                this.SpecName = SpecName;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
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

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public int getMay_use_stock() {
                return may_use_stock;
            }

            public void setMay_use_stock(int may_use_stock) {
                this.may_use_stock = may_use_stock;
            }

            public int getIs_special() {
                return is_special;
            }

            public void setIs_special(int is_special) {
                this.is_special = is_special;
            }

            public int getIs_special_discount() {
                return is_special_discount;
            }

            public void setIs_special_discount(int is_special_discount) {
                this.is_special_discount = is_special_discount;
            }

            public int getSpecial_discount() {
                return special_discount;
            }

            public void setSpecial_discount(int special_discount) {
                this.special_discount = special_discount;
            }

            public int getSpecial_amount() {
                return special_amount;
            }

            public void setSpecial_amount(int special_amount) {
                this.special_amount = special_amount;
            }

            public int getIs_discount_to_discount() {
                return is_discount_to_discount;
            }

            public void setIs_discount_to_discount(int is_discount_to_discount) {
                this.is_discount_to_discount = is_discount_to_discount;
            }

            public int getIs_special_points() {
                return is_special_points;
            }

            public void setIs_special_points(int is_special_points) {
                this.is_special_points = is_special_points;
            }

            public int getSpecial_points() {
                return special_points;
            }

            public void setSpecial_points(int special_points) {
                this.special_points = special_points;
            }

            public String getGoods_purchase_price() {
                return goods_purchase_price;
            }

            public void setGoods_purchase_price(String goods_purchase_price) {
                this.goods_purchase_price = goods_purchase_price;
            }

            /**
             * Returns the stored object as is; with no type recorded here, a null result and a
             * value of an unexpected type both need handling.
             */
            public Object getSpecial_discount_type() {
                return special_discount_type;
            }

            public void setSpecial_discount_type(Object special_discount_type) {
                this.special_discount_type = special_discount_type;
            }

            public String getGoods_info() {
                return goods_info;
            }

            public void setGoods_info(String goods_info) {
                this.goods_info = goods_info;
            }

            public String getGoods_category_parent_id() {
                return goods_category_parent_id;
            }

            public void setGoods_category_parent_id(String goods_category_parent_id) {
                this.goods_category_parent_id = goods_category_parent_id;
            }

            public String getEmployee_str() {
                return employee_str;
            }

            public void setEmployee_str(String employee_str) {
                this.employee_str = employee_str;
            }

            /**
             * Returns the same list reference that was set, so changes made through it affect this
             * item. Through this List<?> reference, only null can be added; other elements need a
             * typed reference to the list.
             */
            public List<?> getEmployee_list() {
                return employee_list;
            }

            /**
             * Stores the reference without copying, and an empty list and null remain different
             * states.
             */
            public void setEmployee_list(List<?> employee_list) {
                this.employee_list = employee_list;
            }
        }
    }
}
