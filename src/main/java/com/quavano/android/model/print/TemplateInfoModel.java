/*
 * Holds a print template setting as a nested result: an outer object with two int codes, a message
 * and a DataBean, whose one InfosBean carries the template's options as strings. The types only
 * store and return values. Nothing here reads, checks or renders them, so values go in through the
 * setters and come back out through the getters. Fourteen of InfosBean's flag fields start as "1"
 * through their initializers, and the rest start null. There is no shared state between instances,
 * and the setters may be called in any order.
 */
package com.quavano.android.model.print;

/**
 * The two int fields are primitives, so they read 0 until set. A 0 from getCode or getLoginCode
 * therefore cannot be told apart from a value that was never filled in.
 */
public class TemplateInfoModel {

    private int loginCode;
    private int code;
    private String message;
    /**
     * Starts null and nothing here creates it. A caller walking getData().getInfos() must check
     * both levels for null before reading any setting.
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
     * Static nested, so it can be built without an enclosing TemplateInfoModel. It wraps a single
     * InfosBean and holds nothing else.
     */
    public static class DataBean {

        /**
         * Reached only through getInfos and setInfos. Despite the plural in those accessor names,
         * they read and write this one field, and no getInfo method exists.
         */
        private InfosBean info;

        public InfosBean getInfos() {
            return info;
        }

        public void setInfos(InfosBean info) {
            this.info = info;
        }

        /**
         * Flat set of template options, all stored as String except printer_id and printer_name.
         * Flag values such as "1" are text, so checks must compare strings with equals:
         * "1".equals(getIs_tid()) is true by default, while a numeric comparison would not
         * compile.
         */
        public static class InfosBean {

            private String id;
            private String store_id;
            private String sub_store_id;
            private String template_type;
            /**
             * Field initializers like this one run before the constructor body, so every new
             * InfosBean starts with "1" here. The same holds for is_create_time, is_tid,
             * is_card_no, is_member_name, is_member_tel, is_goods_list, is_discount_price,
             * is_payment, is_pay_info, is_remarks, is_member_level, is_member_balance and
             * is_goods_prcie; every other field starts null.
             */
            private String is_store_name = "1";
            private String store_name;
            private String is_receipt_name;
            private String receipt_name;
            private String is_create_time = "1";
            private String is_tid = "1";
            /**
             * Starts null, unlike the "1" flags around it. Code that treats null and "1"
             * differently will see is_employee, is_create_name, is_points, is_balance and similar
             * flags as off until they are set.
             */
            private String is_employee;
            private String is_create_name;
            private String is_card_no = "1";
            private String is_member_name = "1";
            private String is_member_tel = "1";
            private String is_goods_list = "1";
            /**
             * A type value held as text and null until set. Nothing in the class limits which
             * strings it may hold.
             */
            private String print_price_type;
            private String is_discount_price = "1";
            private String is_payment = "1";
            private String is_pay_info = "1";
            private String is_points;
            private String is_balance;
            private String is_member_points;
            private String is_remarks = "1";
            /**
             * Each footnote comes as a flag plus its text, and the two are stored separately.
             * Nothing here keeps them in step, so footnote_one can hold text while is_footnote_one
             * stays null, or the reverse.
             */
            private String is_footnote_one;
            private String footnote_one;
            private String is_footnote_two;
            private String footnote_two;
            private String is_store_tel;
            /**
             * receipt_image and is_receipt_image are independent fields. Setting the image string
             * does not change the flag, and the flag starts null.
             */
            private String receipt_image;
            private String is_store_address;
            private String is_receipt_image;
            private String create_time;
            private String create_id;
            /**
             * Typed Object, as is printer_name, so either can hold a value of any type or null. A
             * reader must check the runtime type with instanceof before casting, or the cast
             * throws ClassCastException.
             */
            private Object printer_id;
            private String employee_id;
            private String status;
            private Object printer_name;
            /**
             * printer_size and printer_count are text. Numeric use needs parsing:
             * Integer.parseInt("2") gives 2, while null or "" throws NumberFormatException.
             */
            private String printer_size;
            private String printer_count;
            private String is_use_points;
            private String receipt_phone;
            private String is_member_level = "1";
            private String receipt_address;
            private String is_recharge_free_price;
            private String is_member_balance = "1";
            private String is_recharge_price;
            /**
             * Starts as "1" like the other defaulted flags. It is accessed through
             * getIs_goods_prcie and setIs_goods_prcie with the same spelling, so all three names
             * have to change together.
             */
            private String is_goods_prcie = "1";
            private String is_num;
            /**
             * is_num and is_member_goods_list start null. Their accessors come before the
             * constructor, but their position in the class has no effect on behaviour.
             */
            private String is_member_goods_list;

            public String getIs_num() {
                return is_num;
            }

            public void setIs_num(String is_num) {
                this.is_num = is_num;
            }

            public String getIs_member_goods_list() {
                return is_member_goods_list;
            }

            public void setIs_member_goods_list(String is_member_goods_list) {
                this.is_member_goods_list = is_member_goods_list;
            }

            /**
             * The only constructor, so the compiler supplies no no-argument one and every caller
             * must pass a boolean, as in new InfosBean(true). The argument is ignored, so true and
             * false give identical objects, set only by the field initializers.
             */
            public InfosBean(boolean is) {
            }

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

            public String getTemplate_type() {
                return template_type;
            }

            public void setTemplate_type(String template_type) {
                this.template_type = template_type;
            }

            public String getIs_store_name() {
                return is_store_name;
            }

            /**
             * Stores whatever it is given with no check. Passing null replaces the "1" default
             * with null, and passing "0" or any other string is kept as it is.
             */
            public void setIs_store_name(String is_store_name) {
                this.is_store_name = is_store_name;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getIs_receipt_name() {
                return is_receipt_name;
            }

            public void setIs_receipt_name(String is_receipt_name) {
                this.is_receipt_name = is_receipt_name;
            }

            public String getReceipt_name() {
                return receipt_name;
            }

            public void setReceipt_name(String receipt_name) {
                this.receipt_name = receipt_name;
            }

            public String getIs_create_time() {
                return is_create_time;
            }

            public void setIs_create_time(String is_create_time) {
                this.is_create_time = is_create_time;
            }

            public String getIs_tid() {
                return is_tid;
            }

            public void setIs_tid(String is_tid) {
                this.is_tid = is_tid;
            }

            public String getIs_employee() {
                return is_employee;
            }

            public void setIs_employee(String is_employee) {
                this.is_employee = is_employee;
            }

            public String getIs_create_name() {
                return is_create_name;
            }

            public void setIs_create_name(String is_create_name) {
                this.is_create_name = is_create_name;
            }

            public String getIs_card_no() {
                return is_card_no;
            }

            public void setIs_card_no(String is_card_no) {
                this.is_card_no = is_card_no;
            }

            public String getIs_member_name() {
                return is_member_name;
            }

            public void setIs_member_name(String is_member_name) {
                this.is_member_name = is_member_name;
            }

            public String getIs_goods_list() {
                return is_goods_list;
            }

            public void setIs_goods_list(String is_goods_list) {
                this.is_goods_list = is_goods_list;
            }

            public String getPrint_price_type() {
                return print_price_type;
            }

            public void setPrint_price_type(String print_price_type) {
                this.print_price_type = print_price_type;
            }

            public String getIs_goods_prcie() {
                return is_goods_prcie;
            }

            public void setIs_goods_prcie(String is_goods_prcie) {
                this.is_goods_prcie = is_goods_prcie;
            }

            public String getIs_discount_price() {
                return is_discount_price;
            }

            public void setIs_discount_price(String is_discount_price) {
                this.is_discount_price = is_discount_price;
            }

            public String getIs_payment() {
                return is_payment;
            }

            public void setIs_payment(String is_payment) {
                this.is_payment = is_payment;
            }

            public String getIs_pay_info() {
                return is_pay_info;
            }

            public void setIs_pay_info(String is_pay_info) {
                this.is_pay_info = is_pay_info;
            }

            public String getIs_points() {
                return is_points;
            }

            public void setIs_points(String is_points) {
                this.is_points = is_points;
            }

            public String getIs_balance() {
                return is_balance;
            }

            public void setIs_balance(String is_balance) {
                this.is_balance = is_balance;
            }

            public String getIs_member_points() {
                return is_member_points;
            }

            public void setIs_member_points(String is_member_points) {
                this.is_member_points = is_member_points;
            }

            public String getIs_remarks() {
                return is_remarks;
            }

            public void setIs_remarks(String is_remarks) {
                this.is_remarks = is_remarks;
            }

            public String getIs_footnote_one() {
                return is_footnote_one;
            }

            public void setIs_footnote_one(String is_footnote_one) {
                this.is_footnote_one = is_footnote_one;
            }

            public String getFootnote_one() {
                return footnote_one;
            }

            public void setFootnote_one(String footnote_one) {
                this.footnote_one = footnote_one;
            }

            public String getIs_footnote_two() {
                return is_footnote_two;
            }

            public void setIs_footnote_two(String is_footnote_two) {
                this.is_footnote_two = is_footnote_two;
            }

            public String getFootnote_two() {
                return footnote_two;
            }

            public void setFootnote_two(String footnote_two) {
                this.footnote_two = footnote_two;
            }

            public String getIs_store_tel() {
                return is_store_tel;
            }

            public void setIs_store_tel(String is_store_tel) {
                this.is_store_tel = is_store_tel;
            }

            public String getReceipt_image() {
                return receipt_image;
            }

            public void setReceipt_image(String receipt_image) {
                this.receipt_image = receipt_image;
            }

            public String getIs_store_address() {
                return is_store_address;
            }

            public void setIs_store_address(String is_store_address) {
                this.is_store_address = is_store_address;
            }

            public String getIs_receipt_image() {
                return is_receipt_image;
            }

            public void setIs_receipt_image(String is_receipt_image) {
                this.is_receipt_image = is_receipt_image;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCreate_id() {
                return create_id;
            }

            public void setCreate_id(String create_id) {
                this.create_id = create_id;
            }

            /**
             * Hands back the stored reference typed as Object, so the caller gets no type
             * information and must inspect the value before using it.
             */
            public Object getPrinter_id() {
                return printer_id;
            }

            public void setPrinter_id(Object printer_id) {
                this.printer_id = printer_id;
            }

            public String getEmployee_id() {
                return employee_id;
            }

            public void setEmployee_id(String employee_id) {
                this.employee_id = employee_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Same as getPrinter_id: the value comes back typed Object and may be null.
             */
            public Object getPrinter_name() {
                return printer_name;
            }

            public void setPrinter_name(Object printer_name) {
                this.printer_name = printer_name;
            }

            public String getPrinter_size() {
                return printer_size;
            }

            public void setPrinter_size(String printer_size) {
                this.printer_size = printer_size;
            }

            public String getPrinter_count() {
                return printer_count;
            }

            public void setPrinter_count(String printer_count) {
                this.printer_count = printer_count;
            }

            public String getIs_use_points() {
                return is_use_points;
            }

            public void setIs_use_points(String is_use_points) {
                this.is_use_points = is_use_points;
            }

            public String getReceipt_phone() {
                return receipt_phone;
            }

            public void setReceipt_phone(String receipt_phone) {
                this.receipt_phone = receipt_phone;
            }

            /**
             * Starts as "1". A setter call with another value is the only way shown here to turn
             * it off.
             */
            public String getIs_member_level() {
                return is_member_level;
            }

            public void setIs_member_level(String is_member_level) {
                this.is_member_level = is_member_level;
            }

            public String getReceipt_address() {
                return receipt_address;
            }

            public void setReceipt_address(String receipt_address) {
                this.receipt_address = receipt_address;
            }

            public String getIs_member_tel() {
                return is_member_tel;
            }

            public void setIs_member_tel(String is_member_tel) {
                this.is_member_tel = is_member_tel;
            }

            public String getIs_recharge_free_price() {
                return is_recharge_free_price;
            }

            public void setIs_recharge_free_price(String is_recharge_free_price) {
                this.is_recharge_free_price = is_recharge_free_price;
            }

            public String getIs_member_balance() {
                return is_member_balance;
            }

            public void setIs_member_balance(String is_member_balance) {
                this.is_member_balance = is_member_balance;
            }

            public String getIs_recharge_price() {
                return is_recharge_price;
            }

            public void setIs_recharge_price(String is_recharge_price) {
                this.is_recharge_price = is_recharge_price;
            }
        }
    }
}
