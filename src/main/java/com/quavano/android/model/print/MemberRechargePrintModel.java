/*
 * Holds a response made of a status part (loginCode, code, message) and a data tree, as mutable
 * objects with getters and setters and no other logic. The tree runs from DataBean to three nested
 * beans for store, member and order values, and the order bean holds a list of GoodsListBean
 * items. No state is shared between instances and no call order is enforced. Every object
 * reference starts as null, so a reader walking getData().getOrder_info().getGoodsList() must
 * check each step. Nearly every value, amounts and counts included, is a String, so any arithmetic
 * needs parsing by the caller.
 */
package com.quavano.android.model.print;

import java.util.List;

/**
 * 会员充值
 */

public class MemberRechargePrintModel {

    /**
     * loginCode and code are primitive ints, so an instance that was never filled reports 0 for
     * both. An explicit 0 cannot be told apart from an unset value, and nothing in this class
     * interprets either number.
     */
    private int loginCode;
    private int code;
    /**
     * Stays null until setMessage is called; nothing here substitutes an empty string.
     */
    private String message;
    /**
     * Root of the nested tree and null until set. Code that reads store, member or order values
     * must test this reference before going deeper, or it gets a NullPointerException on the first
     * chained call.
     */
    private DataBean data;

    /**
     * Every getter in this file returns its field as stored, with no defaulting, trimming or
     * copying.
     */
    public int getLoginCode() {
        return loginCode;
    }

    /**
     * Every setter in this file assigns its argument directly. Out-of-range numbers, nulls and
     * empty strings are all accepted without checks.
     */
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
     * Returns the same DataBean instance that was stored. Changes made through the returned object
     * are seen by everyone holding this model, because no copy is taken.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replacing the DataBean swaps the whole tree at once. Earlier references obtained through
     * getData keep pointing at the old tree.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, so it can be created without an enclosing
     * MemberRechargePrintModel. Its three references are independent: replacing one through its
     * setter leaves the other two untouched, and any of them may be null.
     */
    public static class DataBean {

        /**
         * The three bean references are declared in store, member, order order, while the
         * accessors list order first. Java does not tie field order to method order, so either can
         * be rearranged freely.
         */
        private StoreInfoBean store_info;
        private MemberInfoBean member_info;
        private OrderInfoBean order_info;


        /**
         * Returns the order bean or null; callers reading prices or the goods list need a null
         * check here first.
         */
        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        /**
         * Accepts null, which removes the whole order part from this tree.
         */
        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        /**
         * Returns the store bean or null when it was never set.
         */
        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        /**
         * Returns the member bean or null. This object is distinct from the member_info String
         * inside OrderInfoBean, which has a different type and is not kept in step with it.
         */
        public MemberInfoBean getMember_info() {
            return member_info;
        }

        /**
         * Setting the member bean does not update the member_name, card_no or level fields inside
         * OrderInfoBean. The two beans are filled and read separately.
         */
        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }


        /**
         * Every field here is a String except plate_number, which is an Object. Fields that share
         * a name with fields in OrderInfoBean or StoreInfoBean, such as store_id, card_no,
         * discount, level_id or create_time, are separate storage. Writing one never changes the
         * other.
         */
        public static class MemberInfoBean {

            /**
             * The identifiers below are Strings, so comparisons must use equals rather than ==.
             * Two equal ids read from different sources are usually different String objects.
             */
            private String id;
            private String store_id;
            private String sub_store_id;
            /**
             * card_no is also present on OrderInfoBean. The two values are filled independently
             * and may differ or be null on either side.
             */
            private String card_no;
            private String is_sparecard_no;
            private String member_name;
            private String member_code;
            private String member_sex;
            private String member_tel;
            private String member_birthday_type;
            private String member_birthday;
            private String member_avatar;
            private String is_alwaysvalid;
            private String member_from;
            private String pay_password;
            /**
             * The counts and amounts in this bean are Strings. To use one, the caller must parse
             * it: Integer.parseInt("3") gives 3, but Integer.parseInt("") throws
             * NumberFormatException and Integer.parseInt(null) throws as well.
             */
            private String consume_times;
            private String stored_times;
            /**
             * status, ml_status and l_status are three unrelated fields with no code linking them.
             * Setting one leaves the others at whatever they held.
             */
            private String status;
            private String commission_id;
            private String create_id;
            private String create_time;
            /**
             * Declared as Object rather than String, so it holds whatever value was assigned,
             * including a String, a number or null. Readers must test with instanceof before
             * casting.
             */
            private Object plate_number;
            /**
             * member_points and member_price are Strings. Adding them numerically needs parsing,
             * because "10" + "5" in Java concatenates to "105" rather than giving 15.
             */
            private String member_points;
            private String member_price;
            private String level_id;
            private String ml_status;
            private String level_name;
            /**
             * Like the other amount fields, activate_amount and arrived_amount keep the exact text
             * assigned. Trailing zeros in "50.00" survive here but are lost after
             * Double.parseDouble, which yields 50.0.
             */
            private String activate_amount;
            private String validity_type;
            private String validity;
            /**
             * The is_ fields are Strings, not booleans, so truth tests are comparisons. Writing
             * the literal first, as in literal.equals(getIs_first()), yields false for a null
             * field instead of throwing.
             */
            private String is_first;
            private String is_password;
            private String is_points;
            private String open_points;
            private String consumption_points;
            private String is_recharge_points;
            private String is_arrived_points;
            private String arrived_amount;
            private String is_birthday_points;
            /**
             * multiple and discount are Strings. A caller that multiplies must parse first; for
             * example, parsing "2" and "0.5" gives 2 * 0.5 = 1.0.
             */
            private String multiple;
            private String is_discount;
            /**
             * This discount is separate from OrderInfoBean.discount. Reading one never reflects a
             * value set on the other.
             */
            private String discount;
            private String is_stored;
            private String recharge_rule_type;
            private String is_recharge_limit;
            private String l_status;

            /**
             * Declared apart from the other fields and with its accessors placed first. Placement
             * has no effect in Java, so moving it into the list above changes nothing.
             */
            private String member_jici;


            /**
             * Returns member_jici as stored, possibly null.
             */
            public String getMember_jici() {
                return member_jici;
            }

            public void setMember_jici(String member_jici) {
                this.member_jici = member_jici;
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

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getIs_sparecard_no() {
                return is_sparecard_no;
            }

            public void setIs_sparecard_no(String is_sparecard_no) {
                this.is_sparecard_no = is_sparecard_no;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getMember_code() {
                return member_code;
            }

            public void setMember_code(String member_code) {
                this.member_code = member_code;
            }

            public String getMember_sex() {
                return member_sex;
            }

            public void setMember_sex(String member_sex) {
                this.member_sex = member_sex;
            }

            public String getMember_tel() {
                return member_tel;
            }

            public void setMember_tel(String member_tel) {
                this.member_tel = member_tel;
            }

            public String getMember_birthday_type() {
                return member_birthday_type;
            }

            public void setMember_birthday_type(String member_birthday_type) {
                this.member_birthday_type = member_birthday_type;
            }

            public String getMember_birthday() {
                return member_birthday;
            }

            public void setMember_birthday(String member_birthday) {
                this.member_birthday = member_birthday;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public String getIs_alwaysvalid() {
                return is_alwaysvalid;
            }

            public void setIs_alwaysvalid(String is_alwaysvalid) {
                this.is_alwaysvalid = is_alwaysvalid;
            }

            public String getMember_from() {
                return member_from;
            }

            public void setMember_from(String member_from) {
                this.member_from = member_from;
            }

            /**
             * Returns the stored text unchanged; this bean applies no masking or transformation to
             * any field.
             */
            public String getPay_password() {
                return pay_password;
            }

            public void setPay_password(String pay_password) {
                this.pay_password = pay_password;
            }

            public String getConsume_times() {
                return consume_times;
            }

            public void setConsume_times(String consume_times) {
                this.consume_times = consume_times;
            }

            public String getStored_times() {
                return stored_times;
            }

            public void setStored_times(String stored_times) {
                this.stored_times = stored_times;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCommission_id() {
                return commission_id;
            }

            public void setCommission_id(String commission_id) {
                this.commission_id = commission_id;
            }

            public String getCreate_id() {
                return create_id;
            }

            public void setCreate_id(String create_id) {
                this.create_id = create_id;
            }

            /**
             * create_time is kept as raw text. Any date handling needs the caller to know and
             * parse the format, because this class never converts it.
             */
            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            /**
             * Returns Object, so callers get no compile-time type; a cast to the wrong type fails
             * with ClassCastException at run time.
             */
            public Object getPlate_number() {
                return plate_number;
            }

            /**
             * Accepts any object, including null, with no type check.
             */
            public void setPlate_number(Object plate_number) {
                this.plate_number = plate_number;
            }

            /**
             * Returns the points value as a String; callers parse it before comparing sizes,
             * because "9".compareTo("10") is positive as text even though 9 is less than 10.
             */
            public String getMember_points() {
                return member_points;
            }

            public void setMember_points(String member_points) {
                this.member_points = member_points;
            }

            public String getMember_price() {
                return member_price;
            }

            public void setMember_price(String member_price) {
                this.member_price = member_price;
            }

            public String getLevel_id() {
                return level_id;
            }

            public void setLevel_id(String level_id) {
                this.level_id = level_id;
            }

            public String getMl_status() {
                return ml_status;
            }

            public void setMl_status(String ml_status) {
                this.ml_status = ml_status;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getActivate_amount() {
                return activate_amount;
            }

            public void setActivate_amount(String activate_amount) {
                this.activate_amount = activate_amount;
            }

            public String getValidity_type() {
                return validity_type;
            }

            public void setValidity_type(String validity_type) {
                this.validity_type = validity_type;
            }

            public String getValidity() {
                return validity;
            }

            public void setValidity(String validity) {
                this.validity = validity;
            }

            public String getIs_first() {
                return is_first;
            }

            public void setIs_first(String is_first) {
                this.is_first = is_first;
            }

            public String getIs_password() {
                return is_password;
            }

            public void setIs_password(String is_password) {
                this.is_password = is_password;
            }

            public String getIs_points() {
                return is_points;
            }

            public void setIs_points(String is_points) {
                this.is_points = is_points;
            }

            public String getOpen_points() {
                return open_points;
            }

            public void setOpen_points(String open_points) {
                this.open_points = open_points;
            }

            public String getConsumption_points() {
                return consumption_points;
            }

            public void setConsumption_points(String consumption_points) {
                this.consumption_points = consumption_points;
            }

            public String getIs_recharge_points() {
                return is_recharge_points;
            }

            public void setIs_recharge_points(String is_recharge_points) {
                this.is_recharge_points = is_recharge_points;
            }

            public String getIs_arrived_points() {
                return is_arrived_points;
            }

            public void setIs_arrived_points(String is_arrived_points) {
                this.is_arrived_points = is_arrived_points;
            }

            public String getArrived_amount() {
                return arrived_amount;
            }

            public void setArrived_amount(String arrived_amount) {
                this.arrived_amount = arrived_amount;
            }

            public String getIs_birthday_points() {
                return is_birthday_points;
            }

            public void setIs_birthday_points(String is_birthday_points) {
                this.is_birthday_points = is_birthday_points;
            }

            public String getMultiple() {
                return multiple;
            }

            public void setMultiple(String multiple) {
                this.multiple = multiple;
            }

            public String getIs_discount() {
                return is_discount;
            }

            public void setIs_discount(String is_discount) {
                this.is_discount = is_discount;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getIs_stored() {
                return is_stored;
            }

            public void setIs_stored(String is_stored) {
                this.is_stored = is_stored;
            }

            public String getRecharge_rule_type() {
                return recharge_rule_type;
            }

            public void setRecharge_rule_type(String recharge_rule_type) {
                this.recharge_rule_type = recharge_rule_type;
            }

            public String getIs_recharge_limit() {
                return is_recharge_limit;
            }

            public void setIs_recharge_limit(String is_recharge_limit) {
                this.is_recharge_limit = is_recharge_limit;
            }

            /**
             * Returns l_status as stored; it is independent of getStatus and getMl_status.
             */
            public String getL_status() {
                return l_status;
            }

            public void setL_status(String l_status) {
                this.l_status = l_status;
            }
        }

        /**
         * All twenty fields here are Strings, with no object references, so an instance of this
         * class can never cause a NullPointerException on a nested lookup. Individual fields may
         * still be null.
         */
        public static class StoreInfoBean {

            /**
             * store_id appears in this bean, MemberInfoBean, OrderInfoBean and GoodsListBean. Each
             * copy is a separate field, and nothing here checks that they match.
             */
            private String store_id;
            private String username;
            private String store_name;
            private String enter_time;
            private String industry_name;
            private String remark;
            private String is_sub_store;
            /**
             * city_id, county_id and province_id are three separate Strings; this class does not
             * combine them with area_info or store_address into one address.
             */
            private String city_id;
            private String county_id;
            private String province_id;
            private String area_info;
            private String store_address;
            /**
             * Raw text like the other time fields; enter_time, create_time and deadline_time are
             * never parsed or compared here.
             */
            private String create_time;
            private String regist_phone;
            private String store_logo;
            private String is_agreement;
            private String industry_code;
            private String deadline_time;
            /**
             * is_update and is_init are Strings, so tests against them are string comparisons
             * rather than boolean checks.
             */
            private String is_update;
            private String is_init;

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

            /**
             * Returns the stored store name, or null when it was never set.
             */
            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIs_sub_store() {
                return is_sub_store;
            }

            public void setIs_sub_store(String is_sub_store) {
                this.is_sub_store = is_sub_store;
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

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getArea_info() {
                return area_info;
            }

            public void setArea_info(String area_info) {
                this.area_info = area_info;
            }

            /**
             * Returns only store_address; area_info is a separate field and is not prepended.
             */
            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getRegist_phone() {
                return regist_phone;
            }

            public void setRegist_phone(String regist_phone) {
                this.regist_phone = regist_phone;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public void setStore_logo(String store_logo) {
                this.store_logo = store_logo;
            }

            public String getIs_agreement() {
                return is_agreement;
            }

            public void setIs_agreement(String is_agreement) {
                this.is_agreement = is_agreement;
            }

            public String getIndustry_code() {
                return industry_code;
            }

            public void setIndustry_code(String industry_code) {
                this.industry_code = industry_code;
            }

            public String getDeadline_time() {
                return deadline_time;
            }

            public void setDeadline_time(String deadline_time) {
                this.deadline_time = deadline_time;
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
        }

        /**
         * Most fields are Strings. The exceptions are coupon_content (Object), IsRefund,
         * OrderRefund and isShowGoodsList (boolean), z_goods_num (int) and GoodsList (a List).
         * Fields are declared in three places in the class body: the block below, consume_time
         * after its accessors, and isShowGoodsList near the end. All are ordinary instance fields
         * regardless of position.
         */
        public static class OrderInfoBean {

            /**
             * id and tid are separate Strings; GoodsListBean also has its own tid, which is not
             * synchronised with this one.
             */
            private String id;
            private String store_id;
            private String sub_store_id;
            private String tid;
            private String order_num;
            private String selected_goods_str;
            private String discount;
            /**
             * The price fields are Strings, so totals must be parsed first. "10.00" + "5.50"
             * concatenates to "10.005.50", while Double.parseDouble gives 10.0 + 5.5 = 15.5. No
             * field here is computed from the others.
             */
            private String z_goods_price;
            private String can_discount_price;
            private String no_discount_price;
            private String can_special_points_discount_price;
            private String no_special_points_discount_price;
            private String special_points_price;
            /**
             * consumption_points here is independent of the same-named field on MemberInfoBean.
             */
            private String consumption_points;
            private String z_special_points;
            private String discount_price;
            private String z_goods_discount_price;
            private String z_discount_price;
            /**
             * The four goods counts below are Strings, while z_goods_num is an int. Summing them
             * to compare with z_goods_num needs parsing, and this class never relates them.
             */
            private String putong_goods_num;
            private String putong_goods_package_num;
            private String jici_goods_num;
            private String jici_goods_package_num;
            private String points_replace_before_payment;
            /**
             * payment and s_payment are separate texts; neither is derived from the other or from
             * the per-channel amounts below.
             */
            private String payment;
            private String s_payment;
            /**
             * Each payment amount below is stored on its own. Nothing adds balance, cash, bank,
             * wechat and alipay amounts or checks that they equal payment, so a caller that needs
             * the sum parses and adds each one.
             */
            private String balance_price;
            private String cash_price;
            private String cash_change_price;
            private String bank_price;
            private String wechat_price;
            private String alipay_price;
            private String price_points;
            private String special_points;
            private String point;
            private String remark;
            private String create_id;
            private String create_name;
            private String create_time;
            private String status;
            private String member_id;
            private String member_name;
            private String member_phone;
            /**
             * member_info here is a String, unlike DataBean.member_info, which is a MemberInfoBean
             * object. The two are not converted into each other.
             */
            private String member_info;
            private String level_id;
            private String level_name;
            private String level_info;
            private String is_pay;
            private String pay_time;
            private String pay_id;
            private String recharge_type;
            private String is_member_consume;
            private String is_use_coupon;
            private String coupon_id;
            /**
             * Typed as Object, so it holds whatever was assigned. Readers must inspect its runtime
             * type before casting.
             */
            private Object coupon_content;
            private String is_use_discount;
            private String discount_id;
            private String is_use_points_replace;
            private String points_replace_points;
            private String points_replace_price;
            /**
             * is_refund (String), IsRefund (boolean) and OrderRefund (boolean) are three
             * independent fields. Setting any one leaves the other two unchanged, with the
             * booleans defaulting to false.
             */
            private String is_refund;
            private String card_no;
            private String is_alipay_auth_code;
            private String alipay_auth_code;
            private String is_wechat_auth_code;
            private String wechat_auth_code;
            private String is_third_pay;
            /**
             * Strrecharge_type and recharge_type are unrelated fields. Setting one does not fill
             * the other.
             */
            private String Strrecharge_type;
            private String coupon_price;
            private String hand_tid;
            private String give_price;
            /**
             * These fields start with a capital letter, so their setters assign without "this.":
             * the parameter names differ in case and do not shadow the fields.
             */
            private boolean IsRefund;
            private boolean OrderRefund;
            private String CommissionName;
            /**
             * Null until setGoodsList is called; it is not initialised to an empty list.
             */
            private List<GoodsListBean> GoodsList;

            private String payment_type;
            /**
             * Primitive int, defaulting to 0, unlike the String counts above. A missing value and
             * a real zero look the same here.
             */
            private int z_goods_num;
            /**
             * StrGoodsList is a String, independent of the GoodsList list. Setting one never
             * rebuilds or clears the other.
             */
            private String StrGoodsList;

            /**
             * Returns order_num as stored; it has no link to id or tid.
             */
            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            /**
             * Returns give_price as text; callers parse it before adding it to any other amount.
             */
            public String getGive_price() {
                return give_price;
            }

            public void setGive_price(String give_price) {
                this.give_price = give_price;
            }


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            /**
             * Reads consume_time, which is declared below this method. Java allows methods to use
             * fields declared later in the class body.
             */
            public String getConsume_time() {
                return consume_time;
            }

            public void setConsume_time(String consume_time) {
                this.consume_time = consume_time;
            }

            /**
             * consume_time sits between methods but is an ordinary instance field, null until set
             * like the others.
             */
            private String consume_time;


            public String getSelected_goods_str() {
                return selected_goods_str;
            }

            public void setSelected_goods_str(String selected_goods_str) {
                this.selected_goods_str = selected_goods_str;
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

            public String getPutong_goods_num() {
                return putong_goods_num;
            }

            public void setPutong_goods_num(String putong_goods_num) {
                this.putong_goods_num = putong_goods_num;
            }

            public String getPutong_goods_package_num() {
                return putong_goods_package_num;
            }

            public void setPutong_goods_package_num(String putong_goods_package_num) {
                this.putong_goods_package_num = putong_goods_package_num;
            }

            public String getJici_goods_num() {
                return jici_goods_num;
            }

            public void setJici_goods_num(String jici_goods_num) {
                this.jici_goods_num = jici_goods_num;
            }

            public String getJici_goods_package_num() {
                return jici_goods_package_num;
            }

            public void setJici_goods_package_num(String jici_goods_package_num) {
                this.jici_goods_package_num = jici_goods_package_num;
            }

            public String getPoints_replace_before_payment() {
                return points_replace_before_payment;
            }

            public void setPoints_replace_before_payment(String points_replace_before_payment) {
                this.points_replace_before_payment = points_replace_before_payment;
            }

            /**
             * Returns payment text as stored. An empty string or null must be handled by the
             * caller before parsing.
             */
            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public String getPrice_points() {
                return price_points;
            }

            public void setPrice_points(String price_points) {
                this.price_points = price_points;
            }

            public String getSpecial_points() {
                return special_points;
            }

            public void setSpecial_points(String special_points) {
                this.special_points = special_points;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }


            public String getS_payment() {
                return s_payment;
            }

            public void setS_payment(String s_payment) {
                this.s_payment = s_payment;
            }

            /**
             * payment_type is declared after the main field block but behaves like any other
             * String field.
             */
            public String getPayment_type() {
                return payment_type;
            }

            public void setPayment_type(String payment_type) {
                this.payment_type = payment_type;
            }

            public String getBalance_price() {
                return balance_price;
            }

            public void setBalance_price(String balance_price) {
                this.balance_price = balance_price;
            }

            public String getCash_price() {
                return cash_price;
            }

            public void setCash_price(String cash_price) {
                this.cash_price = cash_price;
            }

            public String getCash_change_price() {
                return cash_change_price;
            }

            public void setCash_change_price(String cash_change_price) {
                this.cash_change_price = cash_change_price;
            }

            public String getBank_price() {
                return bank_price;
            }

            public void setBank_price(String bank_price) {
                this.bank_price = bank_price;
            }

            public String getWechat_price() {
                return wechat_price;
            }

            public void setWechat_price(String wechat_price) {
                this.wechat_price = wechat_price;
            }

            public String getAlipay_price() {
                return alipay_price;
            }

            public void setAlipay_price(String alipay_price) {
                this.alipay_price = alipay_price;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreate_id() {
                return create_id;
            }

            public void setCreate_id(String create_id) {
                this.create_id = create_id;
            }

            public String getCreate_name() {
                return create_name;
            }

            public void setCreate_name(String create_name) {
                this.create_name = create_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getMember_phone() {
                return member_phone;
            }

            public void setMember_phone(String member_phone) {
                this.member_phone = member_phone;
            }

            /**
             * Returns the String member_info, not the MemberInfoBean held on DataBean.
             */
            public String getMember_info() {
                return member_info;
            }

            public void setMember_info(String member_info) {
                this.member_info = member_info;
            }

            public String getLevel_id() {
                return level_id;
            }

            public void setLevel_id(String level_id) {
                this.level_id = level_id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getLevel_info() {
                return level_info;
            }

            public void setLevel_info(String level_info) {
                this.level_info = level_info;
            }

            public String getIs_pay() {
                return is_pay;
            }

            public void setIs_pay(String is_pay) {
                this.is_pay = is_pay;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getPay_id() {
                return pay_id;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }

            public String getRecharge_type() {
                return recharge_type;
            }

            public void setRecharge_type(String recharge_type) {
                this.recharge_type = recharge_type;
            }

            public String getIs_member_consume() {
                return is_member_consume;
            }

            public void setIs_member_consume(String is_member_consume) {
                this.is_member_consume = is_member_consume;
            }

            public String getIs_use_coupon() {
                return is_use_coupon;
            }

            public void setIs_use_coupon(String is_use_coupon) {
                this.is_use_coupon = is_use_coupon;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            /**
             * Returns Object; a cast to the wrong type throws ClassCastException at run time.
             */
            public Object getCoupon_content() {
                return coupon_content;
            }

            public void setCoupon_content(Object coupon_content) {
                this.coupon_content = coupon_content;
            }

            public String getIs_use_discount() {
                return is_use_discount;
            }

            public void setIs_use_discount(String is_use_discount) {
                this.is_use_discount = is_use_discount;
            }

            public String getDiscount_id() {
                return discount_id;
            }

            public void setDiscount_id(String discount_id) {
                this.discount_id = discount_id;
            }

            public String getIs_use_points_replace() {
                return is_use_points_replace;
            }

            public void setIs_use_points_replace(String is_use_points_replace) {
                this.is_use_points_replace = is_use_points_replace;
            }

            public String getPoints_replace_points() {
                return points_replace_points;
            }

            public void setPoints_replace_points(String points_replace_points) {
                this.points_replace_points = points_replace_points;
            }

            public String getPoints_replace_price() {
                return points_replace_price;
            }

            public void setPoints_replace_price(String points_replace_price) {
                this.points_replace_price = points_replace_price;
            }

            /**
             * Returns the String is_refund, which can disagree with isIsRefund and isOrderRefund
             * because all three are stored separately.
             */
            public String getIs_refund() {
                return is_refund;
            }

            public void setIs_refund(String is_refund) {
                this.is_refund = is_refund;
            }

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getIs_alipay_auth_code() {
                return is_alipay_auth_code;
            }

            public void setIs_alipay_auth_code(String is_alipay_auth_code) {
                this.is_alipay_auth_code = is_alipay_auth_code;
            }

            public String getAlipay_auth_code() {
                return alipay_auth_code;
            }

            public void setAlipay_auth_code(String alipay_auth_code) {
                this.alipay_auth_code = alipay_auth_code;
            }

            public String getIs_wechat_auth_code() {
                return is_wechat_auth_code;
            }

            public void setIs_wechat_auth_code(String is_wechat_auth_code) {
                this.is_wechat_auth_code = is_wechat_auth_code;
            }

            public String getWechat_auth_code() {
                return wechat_auth_code;
            }

            public void setWechat_auth_code(String wechat_auth_code) {
                this.wechat_auth_code = wechat_auth_code;
            }

            public String getIs_third_pay() {
                return is_third_pay;
            }

            public void setIs_third_pay(String is_third_pay) {
                this.is_third_pay = is_third_pay;
            }

            public String getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(String coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getHand_tid() {
                return hand_tid;
            }

            public void setHand_tid(String hand_tid) {
                this.hand_tid = hand_tid;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            /**
             * Reads isShowGoodsList, declared further down at field scope. The value is false
             * until setIsShowGoodsList(true) is called.
             */
            public boolean isIsShowGoodsList() {
                return isShowGoodsList;
            }

            public void setIsShowGoodsList(boolean isShowGoodsList) {
                this.isShowGoodsList = isShowGoodsList;
            }

            public String getStrrecharge_type() {
                return Strrecharge_type;
            }

            /**
             * Assigns the capitalised field directly; the lower-case parameter does not shadow it,
             * so "this." is not needed.
             */
            public void setStrrecharge_type(String strrecharge_type) {
                Strrecharge_type = strrecharge_type;
            }

            public String getStrGoodsList() {
                return StrGoodsList;
            }

            /**
             * Stores the text as given and leaves GoodsList untouched. The list and this string
             * can therefore describe different goods.
             */
            public void setStrGoodsList(String strGoodsList) {
                StrGoodsList = strGoodsList;
            }

            /**
             * Returns the int count, 0 when never set.
             */
            public int getZ_goods_num() {
                return z_goods_num;
            }

            public void setZ_goods_num(int z_goods_num) {
                this.z_goods_num = z_goods_num;
            }

            /**
             * A primitive boolean, so it is false rather than null when never assigned.
             */
            private boolean isShowGoodsList;

            /**
             * The getter is named isIsRefund because the field itself is IsRefund; any code that
             * locates this property by accessor name depends on that exact spelling.
             */
            public boolean isIsRefund() {
                return IsRefund;
            }

            public void setIsRefund(boolean isRefund) {
                IsRefund = isRefund;
            }

            /**
             * Returns OrderRefund, false unless setOrderRefund(true) was called.
             */
            public boolean isOrderRefund() {
                return OrderRefund;
            }

            public void setOrderRefund(boolean orderRefund) {
                OrderRefund = orderRefund;
            }

            /**
             * Returns CommissionName as stored, possibly null.
             */
            public String getCommissionName() {
                return CommissionName;
            }

            public void setCommissionName(String commissionName) {
                CommissionName = commissionName;
            }

            /**
             * Returns the list object itself, not a copy. Adding or removing items through it
             * changes this order, and the result is null when no list was set, so loops need a
             * null check first.
             */
            public List<GoodsListBean> getGoodsList() {
                return GoodsList;
            }

            /**
             * Keeps the caller's list reference. Later changes the caller makes to that list show
             * up here, and passing null clears it.
             */
            public void setGoodsList(List<GoodsListBean> goodsList) {
                GoodsList = goodsList;
            }


            /**
             * GoodsListBean is nested inside OrderInfoBean but is static, so it can be built on
             * its own. All fields are Strings except baoshiduan_info, which is a boolean
             * defaulting to false.
             */
            public static class GoodsListBean {

                private String id;
                /**
                 * order_id is plain text, and this class never checks that it matches the id of
                 * the OrderInfoBean holding the list.
                 */
                private String order_id;
                private String goods_category_id;
                private String goods_id;
                private String goods_sku;
                private String goods_name;
                private String unit;
                /**
                 * shop_price, discount_price and shop_discount_price are stored separately; none
                 * is computed from the others.
                 */
                private String shop_price;
                private String discount_price;
                /**
                 * goods_num is a String, so a line total needs parsing: "2" and "3.50" give 2 *
                 * 3.5 = 7.0. This class never computes such totals.
                 */
                private String goods_num;
                private String goods_type;
                private String goods_from_type;
                private String mins;
                private String create_id;
                private String create_time;
                private String store_id;
                private String sub_store_id;
                /**
                 * A primitive boolean, false when never set; it cannot hold null like the String
                 * fields.
                 */
                private boolean baoshiduan_info;
                private String print_price_type;
                private String shop_discount_price;

                /**
                 * Reads tid, declared just below; the field is separate from OrderInfoBean's tid.
                 */
                public String getTid() {
                    return tid;
                }

                public void setTid(String tid) {
                    this.tid = tid;
                }

                /**
                 * Declared between accessors but is an ordinary instance field, null until setTid
                 * is called.
                 */
                private String tid;

                public String getShop_discount_price() {
                    return shop_discount_price;
                }

                public void setShop_discount_price(String shop_discount_price) {
                    this.shop_discount_price = shop_discount_price;
                }

                /**
                 * print_price_type is returned as stored text; nothing in this class selects a
                 * price field based on it.
                 */
                public String getPrint_price_type() {
                    return print_price_type;
                }

                public void setPrint_price_type(String print_price_type) {
                    this.print_price_type = print_price_type;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public String getGoods_category_id() {
                    return goods_category_id;
                }

                public void setGoods_category_id(String goods_category_id) {
                    this.goods_category_id = goods_category_id;
                }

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

                public String getDiscount_price() {
                    return discount_price;
                }

                public void setDiscount_price(String discount_price) {
                    this.discount_price = discount_price;
                }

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

                public String getGoods_from_type() {
                    return goods_from_type;
                }

                public void setGoods_from_type(String goods_from_type) {
                    this.goods_from_type = goods_from_type;
                }

                /**
                 * mins is a String; using it as a number requires parsing first.
                 */
                public String getMins() {
                    return mins;
                }

                public void setMins(String mins) {
                    this.mins = mins;
                }

                public String getCreate_id() {
                    return create_id;
                }

                public void setCreate_id(String create_id) {
                    this.create_id = create_id;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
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

                /**
                 * The getter uses the is prefix because the field is a primitive boolean; it
                 * returns false for any item where it was never set.
                 */
                public boolean isBaoshiduan_info() {
                    return baoshiduan_info;
                }

                /**
                 * Stores the flag directly; it does not affect any other field of the item.
                 */
                public void setBaoshiduan_info(boolean baoshiduan_info) {
                    this.baoshiduan_info = baoshiduan_info;
                }
            }
        }
    }
}
