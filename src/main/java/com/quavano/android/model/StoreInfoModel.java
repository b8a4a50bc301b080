/*
 * Holds one store-information reply as a three-level tree of plain mutable objects: the outer
 * object carries the status fields code, message and loginCode, its DataBean wraps a single
 * InfoBean, and the InfoBean carries the store's profile values. A reader walks getData(), then
 * getInfo(), then the wanted getter, and any level can be null if it was never set. No method
 * computes, validates or copies anything. Each setter overwrites its field and each getter returns
 * what was last stored, so the only ordering rule is to set a value before reading it.
 */
package com.quavano.android.model;

public class StoreInfoModel {

    /**
     * Primitive int, so it reads 0 when never set, and a missing value looks the same to callers
     * as an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Starts null on a new instance, so getData() needs a null check before getInfo() is called on
     * its result.
     */
    private DataBean data;
    /**
     * Kept apart from code with its own accessors, and nothing here ties the two, so checking one
     * says nothing about the other; like code, it defaults to 0.
     */
    private int loginCode;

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
     * A static nested class can be created on its own, without an enclosing StoreInfoModel
     * instance, which a non-static inner class would require.
     */
    public static class DataBean {

        /**
         * The only value at this level; it stays null until setInfo is called, so
         * getData().getInfo() is a two-step chain where either step may yield null.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Every field here is a String except member_count and sms_count. Numeric-looking values
         * such as store_num or the ids must therefore be parsed by callers, and parsing a null or
         * non-numeric string throws.
         */
        public static class InfoBean {

            /**
             * sub_store_id and store_id are separate strings with separate setters; nothing here
             * derives one from the other or checks that they agree.
             */
            private String sub_store_id;
            private String store_id;
            private String sub_store_name;
            private String store_name;
            private String desc_c;
            /**
             * s_remark and sub_remark are two independent strings, and neither getter falls back
             * to the other when its own field is null.
             */
            private String s_remark;
            private String sub_remark;
            private String store_phone;
            private String store_contacts_name;
            private String store_contacts_phone;
            /**
             * Two parallel location sets are stored: province_id, city_id and county_id, and
             * separately s_province_id, s_city_id and s_county_id. Setting one set never changes
             * the other.
             */
            private String province_id;
            /**
             * The is_ flags are Strings rather than booleans, so a test must compare text with
             * equals, and an unset flag reads null rather than false.
             */
            private String is_sub_store;
            private String is_first;
            private String is_default_int;
            private String store_num;
            /**
             * store_address is independent of s_store_address, which is declared further down;
             * setting either one leaves the other untouched.
             */
            private String store_address;
            private String username;
            /**
             * enter_time, deadline_time and open_time are kept as raw strings; this class does no
             * date parsing, comparison or ordering on them.
             */
            private String enter_time;
            private String regist_phone;
            private String store_logo;
            private String s_city_id;
            private String s_county_id;
            private String city_id;
            private String s_province_id;
            private String county_id;
            private String deadline_time;
            private String area_name;
            private String is_update;
            private String open_time;
            private String is_open;
            private String industry_name;
            private String industry_code;
            private String is_init;
            private String is_permanent;
            private String bind_uid;
            /**
             * member_count and sms_count are the only primitives in InfoBean, so they read 0 when
             * absent, while every String field reads null.
             */
            private int member_count;
            private int sms_count;
            private String store_introduction;

            public String getSub_store_id() {
                return sub_store_id;
            }

            public void setSub_store_id(String sub_store_id) {
                this.sub_store_id = sub_store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getSub_store_name() {
                return sub_store_name;
            }

            public void setSub_store_name(String sub_store_name) {
                this.sub_store_name = sub_store_name;
            }

            public String getSub_remark() {
                return sub_remark;
            }

            public void setSub_remark(String sub_remark) {
                this.sub_remark = sub_remark;
            }

            public String getStore_phone() {
                return store_phone;
            }

            public void setStore_phone(String store_phone) {
                this.store_phone = store_phone;
            }

            public String getStore_contacts_name() {
                return store_contacts_name;
            }

            public void setStore_contacts_name(String store_contacts_name) {
                this.store_contacts_name = store_contacts_name;
            }

            public String getStore_contacts_phone() {
                return store_contacts_phone;
            }

            public void setStore_contacts_phone(String store_contacts_phone) {
                this.store_contacts_phone = store_contacts_phone;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getCounty_id() {
                return county_id;
            }

            public void setCounty_id(String county_id) {
                this.county_id = county_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public String getOpen_time() {
                return open_time;
            }

            public void setOpen_time(String open_time) {
                this.open_time = open_time;
            }

            public String getStore_introduction() {
                return store_introduction;
            }

            public void setStore_introduction(String store_introduction) {
                this.store_introduction = store_introduction;
            }

            public String getDesc_c() {
                return desc_c;
            }

            public void setDesc_c(String desc_c) {
                this.desc_c = desc_c;
            }

            public String getIs_first() {
                return is_first;
            }

            public void setIs_first(String is_first) {
                this.is_first = is_first;
            }

            public String getStore_num() {
                return store_num;
            }

            public void setStore_num(String store_num) {
                this.store_num = store_num;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getEnter_time() {
                return enter_time;
            }

            public void setEnter_time(String enter_time) {
                this.enter_time = enter_time;
            }

            public String getIndustry_name() {
                return industry_name;
            }

            public void setIndustry_name(String industry_name) {
                this.industry_name = industry_name;
            }

            public String getIndustry_code() {
                return industry_code;
            }

            public void setIndustry_code(String industry_code) {
                this.industry_code = industry_code;
            }

            public String getS_remark() {
                return s_remark;
            }

            public void setS_remark(String s_remark) {
                this.s_remark = s_remark;
            }

            public String getIs_sub_store() {
                return is_sub_store;
            }

            public void setIs_sub_store(String is_sub_store) {
                this.is_sub_store = is_sub_store;
            }

            public String getS_city_id() {
                return s_city_id;
            }

            public void setS_city_id(String s_city_id) {
                this.s_city_id = s_city_id;
            }

            public String getS_county_id() {
                return s_county_id;
            }

            public void setS_county_id(String s_county_id) {
                this.s_county_id = s_county_id;
            }

            public String getS_province_id() {
                return s_province_id;
            }

            public void setS_province_id(String s_province_id) {
                this.s_province_id = s_province_id;
            }

            /**
             * Reads s_store_address, whose declaration sits further down among the methods. Java
             * resolves fields wherever they are declared in the class body, so this getter behaves
             * like the others.
             */
            public String getS_store_address() {
                return s_store_address;
            }

            public void setS_store_address(String s_store_address) {
                this.s_store_address = s_store_address;
            }

            public String getRegist_phone() {
                return regist_phone;
            }

            public void setRegist_phone(String regist_phone) {
                this.regist_phone = regist_phone;
            }

            public String getDeadline_time() {
                return deadline_time;
            }

            public void setDeadline_time(String deadline_time) {
                this.deadline_time = deadline_time;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public void setStore_logo(String store_logo) {
                this.store_logo = store_logo;
            }

            public String getIs_update() {
                return is_update;
            }

            public void setIs_update(String is_update) {
                this.is_update = is_update;
            }

            public String getIs_init() {
                return is_init;
            }

            public void setIs_init(String is_init) {
                this.is_init = is_init;
            }

            public String getIs_default_int() {
                return is_default_int;
            }

            public void setIs_default_int(String is_default_int) {
                this.is_default_int = is_default_int;
            }

            public String getIs_open() {
                return is_open;
            }

            public void setIs_open(String is_open) {
                this.is_open = is_open;
            }

            public String getIs_permanent() {
                return is_permanent;
            }

            public void setIs_permanent(String is_permanent) {
                this.is_permanent = is_permanent;
            }

            /**
             * An ordinary instance field despite its position after most accessors; it starts null
             * like the other String fields.
             */
            private String s_store_address;
            public String getBind_uid() {
                return bind_uid;
            }

            public void setBind_uid(String bind_uid) {
                this.bind_uid = bind_uid;
            }


            public int getMember_count() {
                return member_count;
            }

            /**
             * Stores any int as given, including negative values; there is no range check.
             */
            public void setMember_count(int member_count) {
                this.member_count = member_count;
            }

            public int getSms_count() {
                return sms_count;
            }

            public void setSms_count(int sms_count) {
                this.sms_count = sms_count;
            }
        }
    }
}
