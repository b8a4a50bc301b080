/*
 * Holds a member-info result as plain mutable data: an outer object with two int codes, a message
 * and a nested DataBean, which carries a MemberHeadModel, a boolean flag and a list of
 * DiyfieldListBean entries. Nothing here computes or checks anything, because each getter returns
 * the stored value or reference and each setter overwrites it. Objects and lists handed out are
 * therefore shared with whoever holds them. Unset fields keep Java defaults: 0 for the ints, false
 * for the boolean and null for every reference, so readers must null-check data, list and
 * diyfield_list before walking into them.
 */
package com.quavano.android.model.member;

import java.util.List;

/**
 * No constructor is declared, so instances come from the implicit no-argument one and start empty;
 * every value arrives later through the setters.
 */
public class MemberInfoModel {

    /**
     * loginCode is an int kept apart from code, and nothing in this class ties one to the other or
     * reads either value.
     */
    private int loginCode;
    public int getLoginCode() {
        return loginCode;
    }

    /**
     * Any int is accepted, negatives included; no range is checked, so the meaning of each value
     * is left entirely to callers.
     */
    public void setLoginCode(int loginCode) {
        this.loginCode = loginCode;
    }
    /**
     * code starts at 0, so a model whose setter never ran cannot be told apart from one explicitly
     * set to 0.
     */
    private int code;
    /**
     * message stays null until set; a null here reads the same whether it was never populated or
     * set to null on purpose.
     */
    private String message;
    /**
     * data is the only link to the nested payload; when it is null the whole DataBean branch,
     * including the flag and both lists, is absent.
     */
    private DataBean data;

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
     * Returns the held DataBean itself rather than a copy, so changes made through the returned
     * object show up in every later call.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference; passing null detaches the nested data, and the earlier
     * DataBean is no longer reachable through this model.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it needs no outer MemberInfoModel instance and can be created and
     * filled on its own before being passed to setData.
     */
    public static class DataBean {

        /**
         * The field named list holds one MemberHeadModel object, not a collection; its getter and
         * setter pass that single object through unchanged.
         */
        private MemberHeadModel list;
        /**
         * infoRs defaults to false, so an unset flag reads exactly like an explicit false.
         */
        private boolean infoRs;
        /**
         * diyfield_list is null until set; an empty list and a null list are different states, and
         * a caller looping over it must handle both.
         */
        private List<DiyfieldListBean> diyfield_list;

        /**
         * Uses the is-prefix form for a boolean property, so the property reads as infoRs and
         * there is no getInfoRs accessor.
         */
        public boolean isInfoRs() {
            return infoRs;
        }

        public void setInfoRs(boolean infoRs) {
            this.infoRs = infoRs;
        }

        public MemberHeadModel getList() {
            return list;
        }

        public void setList(MemberHeadModel list) {
            this.list = list;
        }

        /**
         * Returns the live list reference; adding or removing elements through it changes this
         * DataBean's contents directly.
         */
        public List<DiyfieldListBean> getDiyfield_list() {
            return diyfield_list;
        }

        /**
         * Stores the caller's list object as is, so later changes the caller makes to that same
         * list are seen here as well.
         */
        public void setDiyfield_list(List<DiyfieldListBean> diyfield_list) {
            this.diyfield_list = diyfield_list;
        }

        /**
         * Every field of ListBean is a String with a plain getter and setter; nothing is parsed,
         * validated or derived. A field such as member_points or consume_times therefore holds
         * whatever text was stored and must be converted by the caller, and any field never set
         * stays null.
         */
        public static class ListBean {

            private String id;
            private String store_id;
            private String sub_store_id;
            private String card_no;
            /**
             * sparecard_no and is_sparecard_no are stored independently; this class never checks
             * one against the other.
             */
            private String sparecard_no;
            private String is_sparecard_no;
            private String member_name;
            private String member_code;
            private String member_sex;
            private String member_tel;
            /**
             * member_tels is a separate field from member_tel; the two are set and read
             * independently and nothing keeps them consistent.
             */
            private String member_tels;
            private String member_birthday_type;
            private String member_birthday;
            private String member_remarks;
            private String member_anniversary;
            private String member_avatar;
            private String member_wechat;
            /**
             * is_alwaysvalid and validtime are independent strings; nothing here derives one from
             * the other or enforces a date format on validtime.
             */
            private String is_alwaysvalid;
            private String validtime;
            private String member_from;
            private String pay_password;
            private String consume_times;
            private String stored_times;
            /**
             * status, l_status and ml_status are three separate strings, each set and returned on
             * its own with no shared logic.
             */
            private String status;
            private String l_status;
            private String member_points;
            private String member_price;
            /**
             * level_id and level_name are both stored as given; no lookup links the id to the
             * name, so they can disagree if set separately.
             */
            private String level_id;
            private String ml_status;
            private String level_name;
            private String activate_amount;
            private String validity_type;
            private String validity;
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
             * multiple, discount and is_discount are plain text; any arithmetic on them needs
             * parsing first, for example Double.parseDouble on "0.85" gives 0.85, while null
             * throws NullPointerException.
             */
            private String multiple;
            private String discount;
            private String is_discount;
            private String is_stored;
            /**
             * recharge_rule_type and is_recharge_limit are kept as strings, so comparing them
             * needs equals rather than ==, and a null value must be checked first.
             */
            private String recharge_rule_type;
            private String is_recharge_limit;
            private String sub_store_name;
            /**
             * commission_id and commission_name sit next to each other but are assigned
             * separately; nothing ensures one is set when the other is.
             */
            private String commission_id;
            private String commission_name;
            private String create_id;
            private String create_name;
            private String create_time;
            /**
             * The three recommend_ fields are independent strings; a record may carry a
             * recommend_id with a null recommend_name or card number.
             */
            private String recommend_id;
            private String recommend_name;
            private String recommend_card_no;

            /**
             * Accessors appear in a different order from the field declarations; order has no
             * effect, each pair touches only its own field.
             */
            public String getMember_tels() {
                return member_tels;
            }

            public void setMember_tels(String member_tels) {
                this.member_tels = member_tels;
            }

            public String getCommission_name() {
                return commission_name;
            }

            public void setCommission_name(String commission_name) {
                this.commission_name = commission_name;
            }

            public String getRecommend_id() {
                return recommend_id;
            }

            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }

            public String getRecommend_name() {
                return recommend_name;
            }

            public void setRecommend_name(String recommend_name) {
                this.recommend_name = recommend_name;
            }

            public String getRecommend_card_no() {
                return recommend_card_no;
            }

            public void setRecommend_card_no(String recommend_card_no) {
                this.recommend_card_no = recommend_card_no;
            }

            public String getSub_store_name() {
                return sub_store_name;
            }

            public void setSub_store_name(String sub_store_name) {
                this.sub_store_name = sub_store_name;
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

            public String getSparecard_no() {
                return sparecard_no;
            }

            public void setSparecard_no(String sparecard_no) {
                this.sparecard_no = sparecard_no;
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

            public String getMember_remarks() {
                return member_remarks;
            }

            public void setMember_remarks(String member_remarks) {
                this.member_remarks = member_remarks;
            }

            public String getMember_anniversary() {
                return member_anniversary;
            }

            public void setMember_anniversary(String member_anniversary) {
                this.member_anniversary = member_anniversary;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public String getMember_wechat() {
                return member_wechat;
            }

            public void setMember_wechat(String member_wechat) {
                this.member_wechat = member_wechat;
            }

            public String getIs_alwaysvalid() {
                return is_alwaysvalid;
            }

            public void setIs_alwaysvalid(String is_alwaysvalid) {
                this.is_alwaysvalid = is_alwaysvalid;
            }

            public String getValidtime() {
                return validtime;
            }

            public void setValidtime(String validtime) {
                this.validtime = validtime;
            }

            public String getMember_from() {
                return member_from;
            }

            public void setMember_from(String member_from) {
                this.member_from = member_from;
            }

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

            /**
             * Returns the points as text; Integer.parseInt("120") gives 120, but "12.5" or null
             * throws NumberFormatException, so callers parsing this need a guard.
             */
            public String getMember_points() {
                return member_points;
            }

            public void setMember_points(String member_points) {
                this.member_points = member_points;
            }

            /**
             * Returns the price as text; Double.parseDouble("9.90") gives 9.9, while a null value
             * throws NullPointerException.
             */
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

            public String getL_status() {
                return l_status;
            }

            public void setL_status(String l_status) {
                this.l_status = l_status;
            }
        }

        /**
         * DiyfieldListBean is one element of diyfield_list and holds ten String fields.
         * diyfield_contents is kept as text whatever field_type holds, so interpreting the
         * contents by type is left to the caller.
         */
        public static class DiyfieldListBean {

            private String id;
            /**
             * mdfl_status and status are separate strings; setting one never changes the other.
             */
            private String mdfl_status;
            private String diyfield_id;
            /**
             * member_id is stored per entry, and nothing checks that it matches any member carried
             * elsewhere in the enclosing DataBean.
             */
            private String member_id;
            private String diyfield_contents;
            private String field_type;
            private String field_name;
            private String create_id;
            private String create_time;
            private String status;

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getDiyfield_id() {
                return diyfield_id;
            }

            public void setDiyfield_id(String diyfield_id) {
                this.diyfield_id = diyfield_id;
            }

            public String getMdfl_status() {
                return mdfl_status;
            }

            public void setMdfl_status(String mdfl_status) {
                this.mdfl_status = mdfl_status;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getField_type() {
                return field_type;
            }

            public void setField_type(String field_type) {
                this.field_type = field_type;
            }

            public String getField_name() {
                return field_name;
            }

            public void setField_name(String field_name) {
                this.field_name = field_name;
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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Returns the stored contents unchanged; a null or empty string passes straight
             * through.
             */
            public String getDiyfield_contents() {
                return diyfield_contents;
            }

            public void setDiyfield_contents(String diyfield_contents) {
                this.diyfield_contents = diyfield_contents;
            }
        }
    }
}
