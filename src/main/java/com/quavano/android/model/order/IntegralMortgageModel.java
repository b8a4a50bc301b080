/*
 * Holds two integer codes, a message and one DataBean of nine String values, all reached through
 * plain getters and setters with no checks or derived values. Neither class declares toString, so
 * printing an instance gives Object's default class name and hash code rather than the field
 * values.
 */
package com.quavano.android.model.order;

//创建积分抵押信息model
public class IntegralMortgageModel {

    /**
     * loginCode and code default to 0 and data to null until their setters run, so a never-set
     * code cannot be told from an explicit 0.
     */
    private int loginCode;
    private int code;
    private String message;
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

    /**
     * Returns the stored DataBean reference itself, so changes made through it are seen by every
     * holder of this model.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each value here is a String set on its own, and none is recomputed when another changes, so
     * payment and the points values agree only if the caller keeps them so. Any numeric use needs
     * parsing, and a null or non-numeric value makes the parse throw.
     */
    public static class DataBean {

        private String points;//店铺积分
        private String payment;//支付
        private String special_points;//积分使用上限
        private String price_points;//抵扣所有金额所需的积分
        /**
         * The three points_replace_ fields are stored as given and returned unchanged; this class
         * applies no logic to them.
         */
        private String points_replace_before_payment;
        private String points_replace_price;
        private String points_replace_points;
        private String consumption_points;//消费是否使用积分
        private String coupon_error;//优惠券返回error:为空否

        public String getCoupon_error() {
            return coupon_error;
        }

        public void setCoupon_error(String coupon_error) {
            this.coupon_error = coupon_error;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getSpecial_points() {
            return special_points;
        }

        public void setSpecial_points(String special_points) {
            this.special_points = special_points;
        }

        public String getPrice_points() {
            return price_points;
        }

        public void setPrice_points(String price_points) {
            this.price_points = price_points;
        }

        public String getPoints_replace_before_payment() {
            return points_replace_before_payment;
        }

        public void setPoints_replace_before_payment(String points_replace_before_payment) {
            this.points_replace_before_payment = points_replace_before_payment;
        }

        public String getPoints_replace_price() {
            return points_replace_price;
        }

        public void setPoints_replace_price(String points_replace_price) {
            this.points_replace_price = points_replace_price;
        }

        public String getPoints_replace_points() {
            return points_replace_points;
        }

        public void setPoints_replace_points(String points_replace_points) {
            this.points_replace_points = points_replace_points;
        }

        public String getConsumption_points() {
            return consumption_points;
        }

        public void setConsumption_points(String consumption_points) {
            this.consumption_points = consumption_points;
        }

    }
}
