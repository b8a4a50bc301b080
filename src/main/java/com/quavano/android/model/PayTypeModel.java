/*
 * Data holder for a response carrying a login code, a status code, a message and a nested payload
 * whose info object lists store identifiers and a set of payment and editing switches. Every field
 * is private with a plain getter and setter, and no accessor validates, converts or copies its
 * value. The field names are snake_case and carry no annotations, so any mapper that matches keys
 * by field name depends on them staying unchanged.
 */
package com.quavano.android.model;

public class PayTypeModel {

    /**
     * loginCode is kept separately from code, and both ints read 0 when never set.
     */
    private int loginCode;
    private int code;
    private String message;
    /**
     * Stays null until it is set or filled in, so chains such as getData().getInfo() can fail on a
     * response without a payload.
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
     * Wrapper whose only content is the info object.
     */
    public static class DataBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Flat record of one store's payment settings. Every field is a String, including the is_
         * switches, so their values must be compared as text, not tested as booleans.
         */
        public static class InfoBean {

            /**
             * id, store_id and sub_store_id identify the record, its store and its sub-store, all
             * held as strings.
             */
            private String id;
            private String store_id;
            private String sub_store_id;
            private String is_save_login;
            private String is_edit_payment;
            private String is_edit_points;
            private String is_edit_free_price;
            /**
             * Scan pay types for the two providers, stored as raw strings that this class never
             * checks.
             */
            private String alipay_scan_pay_type;
            private String wechat_scan_pay_type;
            /**
             * QR values for the two providers, held as plain strings.
             */
            private String alipay_qr;
            private String wechat_qr;
            /**
             * These is_ switches, like the others, are strings whose allowed values are not
             * enforced here.
             */
            private String is_member_balance_pay;
            private String is_bank_pay;
            private String is_wechat_pay;
            private String is_alipay;
            /**
             * These three fields are declared apart from the rest, and their accessors come first.
             */
            private String is_guadan_label;
            private String is_int_commission;
            private String int_commission_type;

            public String getIs_int_commission() {
                return is_int_commission;
            }

            public void setIs_int_commission(String is_int_commission) {
                this.is_int_commission = is_int_commission;
            }

            public String getInt_commission_type() {
                return int_commission_type;
            }

            public void setInt_commission_type(String int_commission_type) {
                this.int_commission_type = int_commission_type;
            }

            public String getIs_guadan_label() {
                return is_guadan_label;
            }

            public void setIs_guadan_label(String is_guadan_label) {
                this.is_guadan_label = is_guadan_label;
            }
            /**
             * create_name and create_id are declared after the first accessors; field order in the
             * source has no effect on behaviour.
             */
            private String create_name;
            private String create_id;

            /**
             * The remaining accessors follow the field order above, each a direct read or write
             * with no trimming or null handling.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getSub_store_id() {
                return sub_store_id;
            }

            public void setSub_store_id(String sub_store_id) {
                this.sub_store_id = sub_store_id;
            }

            public String getIs_save_login() {
                return is_save_login;
            }

            public void setIs_save_login(String is_save_login) {
                this.is_save_login = is_save_login;
            }

            public String getIs_edit_payment() {
                return is_edit_payment;
            }

            public void setIs_edit_payment(String is_edit_payment) {
                this.is_edit_payment = is_edit_payment;
            }

            public String getIs_edit_points() {
                return is_edit_points;
            }

            public void setIs_edit_points(String is_edit_points) {
                this.is_edit_points = is_edit_points;
            }

            public String getIs_edit_free_price() {
                return is_edit_free_price;
            }

            public void setIs_edit_free_price(String is_edit_free_price) {
                this.is_edit_free_price = is_edit_free_price;
            }

            public String getAlipay_scan_pay_type() {
                return alipay_scan_pay_type;
            }

            public void setAlipay_scan_pay_type(String alipay_scan_pay_type) {
                this.alipay_scan_pay_type = alipay_scan_pay_type;
            }

            public String getWechat_scan_pay_type() {
                return wechat_scan_pay_type;
            }

            public void setWechat_scan_pay_type(String wechat_scan_pay_type) {
                this.wechat_scan_pay_type = wechat_scan_pay_type;
            }

            public String getAlipay_qr() {
                return alipay_qr;
            }

            public void setAlipay_qr(String alipay_qr) {
                this.alipay_qr = alipay_qr;
            }

            public String getWechat_qr() {
                return wechat_qr;
            }

            public void setWechat_qr(String wechat_qr) {
                this.wechat_qr = wechat_qr;
            }

            public String getIs_member_balance_pay() {
                return is_member_balance_pay;
            }

            public void setIs_member_balance_pay(String is_member_balance_pay) {
                this.is_member_balance_pay = is_member_balance_pay;
            }

            public String getIs_bank_pay() {
                return is_bank_pay;
            }

            public void setIs_bank_pay(String is_bank_pay) {
                this.is_bank_pay = is_bank_pay;
            }

            public String getIs_wechat_pay() {
                return is_wechat_pay;
            }

            public void setIs_wechat_pay(String is_wechat_pay) {
                this.is_wechat_pay = is_wechat_pay;
            }

            public String getIs_alipay() {
                return is_alipay;
            }

            public void setIs_alipay(String is_alipay) {
                this.is_alipay = is_alipay;
            }

            public String getCreate_name() {
                return create_name;
            }

            public void setCreate_name(String create_name) {
                this.create_name = create_name;
            }

            public String getCreate_id() {
                return create_id;
            }

            public void setCreate_id(String create_id) {
                this.create_id = create_id;
            }
        }
    }
}
