/*
 * Holds a nested value tree: the outer object carries two integer codes, a message and a DataBean,
 * and that DataBean pairs one OrderInfoBean with a list of GoodsListBean entries. Every class
 * stores values only through plain getters and setters, with no checks, conversion or derived
 * fields, so a later getter returns exactly what a caller set. Amounts, counts and ids in the two
 * inner beans are Strings, which leaves any parsing to callers; may_use_stock is a double and flag
 * a boolean. Each toString hands off to the level below it, so printing the outer object prints
 * every nested value.
 */
package com.quavano.android.model.operation;

import com.quavano.android.model.jici.JiciValidityModel;

import java.util.List;

//生成已选商品信息model
public class CreateSelectedGoodsModel {

    /**
     * loginCode and code are ints, so an instance whose setters were never called reports 0 for
     * both; callers cannot tell an unset value from an explicit 0.
     */
    private int loginCode;
    private int code;
    private String message;
    /**
     * data stays null until setData is called, so a chain such as getData().getOrderInfo() must
     * check for null first.
     */
    private DataBean data;

    /**
     * String concatenation turns a null message into the text null inside the quotes, giving
     * message='null'. It also calls data's toString, so the result contains the whole nested tree
     * of order and goods values.
     */
    @Override
    public String toString() {
        return "CreateSelectedGoodsModel{" +
                "loginCode=" + loginCode +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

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

    /**
     * Returns the same DataBean reference that was stored, not a copy, so changes made through it
     * are seen by every holder of this model.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, so it can be created without an outer
     * CreateSelectedGoodsModel. It is a different type from the DataBean in IntegralMortgageModel,
     * even though the simple name is the same.
     */
    public static class DataBean {
        /**
         * The fields OrderInfo and GoodsList start with capitals, and each setter parameter reuses
         * the field name and shadows it, which is why the setters must assign through this.
         */
        private OrderInfoBean OrderInfo;
        private List<GoodsListBean> GoodsList;

        /**
         * Returns null until setOrderInfo has been called; nothing here creates an OrderInfoBean.
         */
        public OrderInfoBean getOrderInfo() {
            return OrderInfo;
        }

        public void setOrderInfo(OrderInfoBean OrderInfo) {
            this.OrderInfo = OrderInfo;
        }

        /**
         * Returns the stored list reference itself, so adding or removing entries through it
         * changes what this DataBean holds; the result is null if setGoodsList was never called.
         */
        public List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<GoodsListBean> GoodsList) {
            this.GoodsList = GoodsList;
        }

        /**
         * The goods list is printed through the list's own toString, so the format of that section
         * depends on the List implementation that was set, and a null list prints as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "OrderInfo=" + OrderInfo +
                    ", GoodsList=" + GoodsList +
                    '}';
        }

        /**
         * OrderInfoBean holds only Strings, and none of them is computed from another here, so
         * values such as payment, discount and coupon_price agree with each other only if whoever
         * sets them keeps them so.
         */
        public static class OrderInfoBean {

            /**
             * Every amount in this bean is text, so any arithmetic or comparison first needs
             * parsing, and parsing a null or non-numeric value throws.
             */
            private String discount;//总折扣优惠
            private String consumption_points;
            private String z_goods_price;
            private String can_discount_price;
            private String no_discount_price;
            private String no_special_points_discount_price;
            private String can_special_points_discount_price;
            private String special_points_price;
            private String z_special_points;
            private String z_goods_discount_price;
            private String z_discount_price;
            /**
             * The goods counts are Strings too, and no count is derived from another in this
             * class. Adding them needs parsing first, because "2" + "3" concatenates to "23",
             * while Integer.parseInt on each value gives 2 + 3 = 5.
             */
            private String PutongGoodsNum;
            private String PutongGoodsPackageNum;
            private String JiciGoodsNum;
            private String JiciGoodsPackageNum;
            private String ZGoodsNum;
            private String SelectedGoodsStr;
            private String coupon_error;//优惠券返回error：否为空
            private String payment;//支付总金额
            private String coupon_price;//优惠券优惠金额


            /**
             * Every field is wrapped in single quotes, so an empty string shows as '' and a
             * never-set field as 'null'; a reader of the output can tell the two cases apart.
             */
            @Override
            public String toString() {
                return "OrderInfoBean{" +
                        "discount='" + discount + '\'' +
                        ", consumption_points='" + consumption_points + '\'' +
                        ", z_goods_price='" + z_goods_price + '\'' +
                        ", can_discount_price='" + can_discount_price + '\'' +
                        ", no_discount_price='" + no_discount_price + '\'' +
                        ", no_special_points_discount_price='" + no_special_points_discount_price + '\'' +
                        ", can_special_points_discount_price='" + can_special_points_discount_price + '\'' +
                        ", special_points_price='" + special_points_price + '\'' +
                        ", z_special_points='" + z_special_points + '\'' +
                        ", z_goods_discount_price='" + z_goods_discount_price + '\'' +
                        ", z_discount_price='" + z_discount_price + '\'' +
                        ", PutongGoodsNum='" + PutongGoodsNum + '\'' +
                        ", PutongGoodsPackageNum='" + PutongGoodsPackageNum + '\'' +
                        ", JiciGoodsNum='" + JiciGoodsNum + '\'' +
                        ", JiciGoodsPackageNum='" + JiciGoodsPackageNum + '\'' +
                        ", ZGoodsNum='" + ZGoodsNum + '\'' +
                        ", SelectedGoodsStr='" + SelectedGoodsStr + '\'' +
                        ", coupon_error='" + coupon_error + '\'' +
                        ", payment='" + payment + '\'' +
                        ", coupon_price='" + coupon_price + '\'' +
                        '}';
            }

            /**
             * The getters and setters below come in pairs with no validation, and setting one
             * value never updates another; for example, setCoupon_price("5") leaves payment
             * unchanged.
             */
            public String getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(String coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getConsumption_points() {
                return consumption_points;
            }

            public void setConsumption_points(String consumption_points) {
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

            public String getZ_special_points() {
                return z_special_points;
            }

            public void setZ_special_points(String z_special_points) {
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

            /**
             * The count getters return the text exactly as set, so callers may get null, an empty
             * string or a number in text form and must handle each case.
             */
            public String getPutongGoodsNum() {
                return PutongGoodsNum;
            }

            public void setPutongGoodsNum(String PutongGoodsNum) {
                this.PutongGoodsNum = PutongGoodsNum;
            }

            public String getPutongGoodsPackageNum() {
                return PutongGoodsPackageNum;
            }

            public void setPutongGoodsPackageNum(String PutongGoodsPackageNum) {
                this.PutongGoodsPackageNum = PutongGoodsPackageNum;
            }

            public String getJiciGoodsNum() {
                return JiciGoodsNum;
            }

            public void setJiciGoodsNum(String JiciGoodsNum) {
                this.JiciGoodsNum = JiciGoodsNum;
            }

            public String getJiciGoodsPackageNum() {
                return JiciGoodsPackageNum;
            }

            public void setJiciGoodsPackageNum(String JiciGoodsPackageNum) {
                this.JiciGoodsPackageNum = JiciGoodsPackageNum;
            }

            public String getZGoodsNum() {
                return ZGoodsNum;
            }

            public void setZGoodsNum(String ZGoodsNum) {
                this.ZGoodsNum = ZGoodsNum;
            }

            /**
             * SelectedGoodsStr is stored and returned as a single string; this class neither
             * splits nor parses it.
             */
            public String getSelectedGoodsStr() {
                return SelectedGoodsStr;
            }

            public void setSelectedGoodsStr(String SelectedGoodsStr) {
                this.SelectedGoodsStr = SelectedGoodsStr;
            }

            public String getCoupon_error() {
                return coupon_error;
            }

            public void setCoupon_error(String coupon_error) {
                this.coupon_error = coupon_error;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

        }

        /**
         * Holds one entry of the goods list. Besides its String fields it holds a double, a
         * JiciValidityModel and a boolean, which default to 0.0, null and false when they are
         * never set.
         */
        public static class GoodsListBean {
            private String goods_id;
            private String goods_sku;
            private String goods_name;
            private String unit;
            private String shop_price;
            private String shop_discount_price;
            /**
             * discount_price, shop_price and shop_discount_price are three separate Strings, and
             * none is worked out from the others here.
             */
            private String discount_price;//优惠价
            private String goods_num;//购买数量
            private String goods_type;
            private String goods_category_parent_id;
            private String goods_image;//商品Banner图片
            private String goods_category_child_id;
            /**
             * This is the only numeric field in the bean. As a double it defaults to 0.0 rather
             * than null, so an unset value looks the same as an explicit zero.
             */
            private double may_use_stock;//可用库存
            private String emplyeeStr;//员工工号-商品会电子卡限制
            private String emplyeeName;//员工名称-商品会电子卡限制

            /**
             * The method reads validityStr, jiciValidityModel and flag, which are declared after
             * it; Java allows this because a field's position in the class body does not limit
             * where methods may use it. jiciValidityModel is printed through its own toString, or
             * as null when unset, and may_use_stock prints without quotes, for example 3.0 for a
             * value set as 3.
             */
            @Override
            public String toString() {
                return "GoodsListBean{" +
                        "goods_id='" + goods_id + '\'' +
                        ", goods_sku='" + goods_sku + '\'' +
                        ", goods_name='" + goods_name + '\'' +
                        ", unit='" + unit + '\'' +
                        ", shop_price='" + shop_price + '\'' +
                        ", shop_discount_price='" + shop_discount_price + '\'' +
                        ", discount_price='" + discount_price + '\'' +
                        ", goods_num='" + goods_num + '\'' +
                        ", goods_type='" + goods_type + '\'' +
                        ", goods_category_parent_id='" + goods_category_parent_id + '\'' +
                        ", goods_image='" + goods_image + '\'' +
                        ", goods_category_child_id='" + goods_category_child_id + '\'' +
                        ", may_use_stock=" + may_use_stock +
                        ", emplyeeStr='" + emplyeeStr + '\'' +
                        ", emplyeeName='" + emplyeeName + '\'' +
                        ", validityStr='" + validityStr + '\'' +
                        ", jiciValidityModel=" + jiciValidityModel +
                        ", flag=" + flag +
                        '}';
            }

            /**
             * These three fields sit after toString but are part of the same instance state as the
             * fields above; validityStr and jiciValidityModel are set separately and do not update
             * each other.
             */
            private String validityStr;//效期
            private JiciValidityModel jiciValidityModel;//效期对象
            private boolean flag;//记录是否修改效期

            /**
             * The getter uses the is prefix of the JavaBeans convention for boolean properties, so
             * tools that follow that convention see the property as flag.
             */
            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public String getValidityStr() {
                return validityStr;
            }

            public void setValidityStr(String validityStr) {
                this.validityStr = validityStr;
            }

            /**
             * Returns the stored JiciValidityModel reference, so changes made through it show up
             * in this entry; setting it leaves validityStr as it was.
             */
            public JiciValidityModel getJiciValidityModel() {
                return jiciValidityModel;
            }

            public void setJiciValidityModel(JiciValidityModel jiciValidityModel) {
                this.jiciValidityModel = jiciValidityModel;
            }

            /**
             * emplyeeStr and emplyeeName are two independent Strings, so setting one leaves the
             * other unchanged.
             */
            public String getEmplyeeStr() {
                return emplyeeStr;
            }

            public void setEmplyeeStr(String emplyeeStr) {
                this.emplyeeStr = emplyeeStr;
            }

            public String getEmplyeeName() {
                return emplyeeName;
            }

            public void setEmplyeeName(String emplyeeName) {
                this.emplyeeName = emplyeeName;
            }

            public double getMay_use_stock() {
                return may_use_stock;
            }

            /**
             * Accepts any double, including negative values or NaN, without a check.
             */
            public void setMay_use_stock(double may_use_stock) {
                this.may_use_stock = may_use_stock;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            /**
             * goods_id, goods_sku and the two category ids are Strings, so they must be compared
             * with equals rather than ==, which compares references.
             */
            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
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

            /**
             * goods_num is text; Integer.parseInt("2") gives 2, but a value such as "2.0" or null
             * would make that call throw.
             */
            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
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

            public String getGoods_category_child_id() {
                return goods_category_child_id;
            }

            public void setGoods_category_child_id(String goods_category_child_id) {
                this.goods_category_child_id = goods_category_child_id;
            }

        }
    }
}
