/*
 * Holds a points-and-price reply: the shared int status fields and message, plus a DataBean whose
 * six fields mix Strings and ints. Getters return fields unchanged and setters overwrite them
 * without checks.
 */
package com.quavano.android.model.member;

public class IntegralPriceModel {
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * points and payment are Strings while special_points and price_points are ints. The first
         * two may be null and need parsing before arithmetic. The int pair reads 0 when absent,
         * which looks the same as a real 0.
         */
        private String points;
        private String payment;
        private int special_points;
        private int price_points;
        /**
         * recharge_type and recharge_id stay text even when they hold digits, so comparisons must
         * use equals rather than ==.
         */
        private String recharge_type;
        private String recharge_id;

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

        public int getSpecial_points() {
            return special_points;
        }

        public void setSpecial_points(int special_points) {
            this.special_points = special_points;
        }

        public int getPrice_points() {
            return price_points;
        }

        public void setPrice_points(int price_points) {
            this.price_points = price_points;
        }

        public String getRecharge_type() {
            return recharge_type;
        }

        public void setRecharge_type(String recharge_type) {
            this.recharge_type = recharge_type;
        }

        public String getRecharge_id() {
            return recharge_id;
        }

        public void setRecharge_id(String recharge_id) {
            this.recharge_id = recharge_id;
        }
    }
}
