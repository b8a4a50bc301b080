/*
 * Groups two int codes, a message and one nested DataDTO, which in turn holds one InfoDTO with 41
 * store-related fields. Every field is public and has a plain getter and setter that neither check
 * nor convert values, so reading or writing a field directly has the same effect as calling its
 * accessor. Each level's toString uses string concatenation to call the next level's toString, so
 * printing the outer object prints the whole tree as nested braces.
 */
package com.quavano.android.activity.operation.consumption.entity;

/**
 * No constructor is declared, so the default one leaves loginCode and code at 0 and message and
 * data at null until a caller sets them. Nothing here tells an unset code apart from a real 0.
 */
public class WxChatSmsEntity {

    /**
     * Both int codes sit side by side with no rule linking them in this class.
     */
    public int loginCode;
    /**
     * Kept separate from loginCode; neither setter looks at the other field.
     */
    public int code;
    /**
     * toString wraps this in single quotes, so a null message appears as message='null', the same
     * text as the literal string "null".
     */
    public String message;
    /**
     * This is the only link to the nested data. When it is null, getData returns null and toString
     * prints data=null rather than failing.
     */
    public DataDTO data;

    /**
     * Accessors return and store the field as is; the int setters accept any value, including
     * negatives, with no range check.
     */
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

    public DataDTO getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it, replacing any earlier DataDTO, so later
     * changes to that DataDTO are seen through this object too.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Concatenation turns each part into text: ints print as digits, message goes inside
        // quotes, and data prints through DataDTO.toString. For example, loginCode 1, code 200,
        // message "ok" and no data give WxChatSmsEntity{loginCode=1, code=200, message='ok',
        // data=null}.
        return "WxChatSmsEntity{" +
                "loginCode=" + loginCode +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A static nested class, so it can be created on its own without an outer WxChatSmsEntity. It
     * only wraps a single InfoDTO and adds no fields of its own.
     */
    public static class DataDTO {

        /**
         * Starts as null; because the field is public, setInfo is not the only way it changes.
         */
        public InfoDTO info;

        public InfoDTO getInfo() {
            return info;
        }

        /**
         * Replaces the held reference; passing null clears it, after which getInfo returns null.
         */
        public void setInfo(InfoDTO info) {
            this.info = info;
        }

        @Override
        public String toString() {
            // Delegates the nested part to InfoDTO.toString, so an empty DataDTO prints
            // DataDTO{info=null}.
            return "DataDTO{" +
                    "info=" + info +
                    '}';
        }

        /**
         * Static and nested inside DataDTO, reachable as WxChatSmsEntity.DataDTO.InfoDTO. All of
         * its String and Object fields start as null and is_edit starts as false.
         */
        public static class InfoDTO {

            /**
             * Field names keep their underscores, and each accessor pair repeats the field name
             * after get or set, as in getSub_store_id and setSub_store_id. Renaming a field
             * without renaming its accessors, or the reverse, breaks that pairing.
             */
            public String sub_store_id;
            public String store_name;
            public String sub_store_name;
            public String sub_remark;
            public String store_phone;
            /**
             * Typed as Object rather than String, so any kind of value fits. A caller must check
             * the runtime type before treating it as text, and toString prints it through its own
             * toString without quotes.
             */
            public Object store_contacts_name;
            public Object store_contacts_phone;
            public String province_id;
            public String city_id;
            public String county_id;
            public String area_name;
            public String store_address;
            public String open_time;
            public String store_introduction;
            /**
             * Another Object-typed field. Like the two contact fields above, it prints bare, so a
             * null shows as desc_c=null, while a null String field shows as 'null' in quotes.
             */
            public Object desc_c;
            /**
             * Flags such as this one, is_sub_store, is_update, is_init, is_open and is_permanent
             * are Strings, not booleans. No code here parses them, so callers compare against
             * whatever text was stored.
             */
            public String is_first;
            public String store_num;
            public String store_id;
            public String username;
            public String enter_time;
            public String industry_name;
            public String industry_code;
            public String s_remark;
            public String is_sub_store;
            /**
             * The four s_ fields starting here are Object-typed, unlike the String fields
             * province_id, city_id, county_id and store_address earlier in the class.
             */
            public Object s_city_id;
            public Object s_county_id;
            public Object s_province_id;
            public Object s_store_address;
            public String regist_phone;
            public String deadline_time;
            public String store_logo;
            public String is_update;
            public String is_init;
            /**
             * init_time and init_store_id are Object-typed as well, so a setter call can store a
             * number, a string or null alike.
             */
            public Object init_time;
            public Object init_store_id;
            public String is_default_int;
            public String is_open;
            public String is_permanent;
            public String wechat_message_open;
            public String store_type_name;
            /**
             * The only primitive field in InfoDTO; it cannot hold null and reads as false until
             * set.
             */
            public boolean is_edit;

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

            /**
             * The getter and setter of an Object field pass the reference through unchanged; the
             * caller has to know what type was stored.
             */
            public Object getStore_contacts_name() {
                return store_contacts_name;
            }

            public void setStore_contacts_name(Object store_contacts_name) {
                this.store_contacts_name = store_contacts_name;
            }

            public Object getStore_contacts_phone() {
                return store_contacts_phone;
            }

            public void setStore_contacts_phone(Object store_contacts_phone) {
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

            public Object getDesc_c() {
                return desc_c;
            }

            public void setDesc_c(Object desc_c) {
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

            /**
             * store_id and sub_store_id are both Strings, kept side by side with no rule tying
             * them together here.
             */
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

            public Object getS_city_id() {
                return s_city_id;
            }

            public void setS_city_id(Object s_city_id) {
                this.s_city_id = s_city_id;
            }

            public Object getS_county_id() {
                return s_county_id;
            }

            public void setS_county_id(Object s_county_id) {
                this.s_county_id = s_county_id;
            }

            public Object getS_province_id() {
                return s_province_id;
            }

            public void setS_province_id(Object s_province_id) {
                this.s_province_id = s_province_id;
            }

            public Object getS_store_address() {
                return s_store_address;
            }

            public void setS_store_address(Object s_store_address) {
                this.s_store_address = s_store_address;
            }

            public String getRegist_phone() {
                return regist_phone;
            }

            public void setRegist_phone(String regist_phone) {
                this.regist_phone = regist_phone;
            }

            /**
             * deadline_time is kept as plain text; this class does no date parsing or comparison.
             */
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

            public Object getInit_time() {
                return init_time;
            }

            public void setInit_time(Object init_time) {
                this.init_time = init_time;
            }

            public Object getInit_store_id() {
                return init_store_id;
            }

            public void setInit_store_id(Object init_store_id) {
                this.init_store_id = init_store_id;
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

            /**
             * is_permanent and deadline_time are independent fields; nothing here keeps them
             * consistent with each other.
             */
            public String getIs_permanent() {
                return is_permanent;
            }

            public void setIs_permanent(String is_permanent) {
                this.is_permanent = is_permanent;
            }

            public String getWechat_message_open() {
                return wechat_message_open;
            }

            public void setWechat_message_open(String wechat_message_open) {
                this.wechat_message_open = wechat_message_open;
            }

            public String getStore_type_name() {
                return store_type_name;
            }

            public void setStore_type_name(String store_type_name) {
                this.store_type_name = store_type_name;
            }

            /**
             * Named isIs_edit because the JavaBeans boolean getter convention puts "is" before the
             * capitalised field name is_edit. Bean-style tools look for this exact name.
             */
            public boolean isIs_edit() {
                return is_edit;
            }

            public void setIs_edit(boolean is_edit) {
                this.is_edit = is_edit;
            }

            @Override
            public String toString() {
                // Builds one line listing all 41 fields in declaration order. String fields are
                // quoted and Object and boolean fields are not, so a fresh InfoDTO prints
                // sub_store_id='null' but store_contacts_name=null and is_edit=false.
                return "InfoDTO{" +
                        "sub_store_id='" + sub_store_id + '\'' +
                        ", store_name='" + store_name + '\'' +
                        ", sub_store_name='" + sub_store_name + '\'' +
                        ", sub_remark='" + sub_remark + '\'' +
                        ", store_phone='" + store_phone + '\'' +
                        ", store_contacts_name=" + store_contacts_name +
                        ", store_contacts_phone=" + store_contacts_phone +
                        ", province_id='" + province_id + '\'' +
                        ", city_id='" + city_id + '\'' +
                        ", county_id='" + county_id + '\'' +
                        ", area_name='" + area_name + '\'' +
                        ", store_address='" + store_address + '\'' +
                        ", open_time='" + open_time + '\'' +
                        ", store_introduction='" + store_introduction + '\'' +
                        ", desc_c=" + desc_c +
                        ", is_first='" + is_first + '\'' +
                        ", store_num='" + store_num + '\'' +
                        ", store_id='" + store_id + '\'' +
                        ", username='" + username + '\'' +
                        ", enter_time='" + enter_time + '\'' +
                        ", industry_name='" + industry_name + '\'' +
                        ", industry_code='" + industry_code + '\'' +
                        ", s_remark='" + s_remark + '\'' +
                        ", is_sub_store='" + is_sub_store + '\'' +
                        ", s_city_id=" + s_city_id +
                        ", s_county_id=" + s_county_id +
                        ", s_province_id=" + s_province_id +
                        ", s_store_address=" + s_store_address +
                        ", regist_phone='" + regist_phone + '\'' +
                        ", deadline_time='" + deadline_time + '\'' +
                        ", store_logo='" + store_logo + '\'' +
                        ", is_update='" + is_update + '\'' +
                        ", is_init='" + is_init + '\'' +
                        ", init_time=" + init_time +
                        ", init_store_id=" + init_store_id +
                        ", is_default_int='" + is_default_int + '\'' +
                        ", is_open='" + is_open + '\'' +
                        ", is_permanent='" + is_permanent + '\'' +
                        ", wechat_message_open='" + wechat_message_open + '\'' +
                        ", store_type_name='" + store_type_name + '\'' +
                        ", is_edit=" + is_edit +
                        '}';
            }
        }
    }
}
