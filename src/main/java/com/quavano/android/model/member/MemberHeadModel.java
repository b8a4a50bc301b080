/*
 * Describes one member record as a Serializable bean with fifty fields: forty-five Strings, a
 * float discount, two boolean flags, a nested StatusInfoBean and an album list. Each getter
 * returns its field as stored and each setter replaces it, with no parsing or checks.
 * Numeric-looking values such as member_points, consume_times or member_price therefore stay as
 * text, and unset Strings read as null. MemberJiciListModel embeds this type as its member data.
 */
package com.quavano.android.model.member;

import com.quavano.android.model.MemberAlbumModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping members changes it, and bytes written before such a change will no longer deserialize
 * after it.
 */
public class MemberHeadModel implements Serializable {
    /**
     * Every identifier here, including id, store_id, sub_store_id, level_id and commission_id, is
     * a String. Compare them with equals and expect null when unset.
     */
    private String id;
    private String store_id;
    private String sub_store_id;
    private String card_no;
    private String sparecard_no;
    /**
     * The flag-like fields named is_... (is_sparecard_no, is_password, is_alwaysvalid, is_stored,
     * is_points, is_arrived_points) are Strings, unlike the booleans is_edit and is_click. Callers
     * decide which text counts as set.
     */
    private String is_sparecard_no;
    private String member_code;
    private String member_name;
    private String member_avatar;
    private String member_sex;
    /**
     * Stored independently of member_birthday; nothing in this class ties the type to the date's
     * format.
     */
    private String member_birthday_type;
    private String member_birthday;//普通日期
    private String member_tel;
    private String is_password;
    private String pay_password;
    private String is_alwaysvalid;
    private String is_stored;
    private String validtime;
    private String member_from;
    private String commission_id;
    /**
     * The only float field. It reads 0.0 when never set, and float values are not exact: for
     * example, 0.1f is stored as a nearby binary value.
     */
    private float discount;
    private String status;
    private String level_id;
    private String level_name;
    /**
     * member_price, member_points, consume_times and stored_times are text, so a caller adding
     * them must parse each one and handle null or non-numeric input.
     */
    private String member_price;
    private String member_points;
    private String consume_times;
    private String stored_times;
    private String member_remarks;
    private String member_anniversary;//纪念日
    private String activate_amount;
    private String ml_status;
    /**
     * create_id, create_name and create_time are set separately, and nothing here keeps them
     * consistent with one another.
     */
    private String create_id;
    private String create_name;
    private String create_time;
    private String member_wechat;
    private String sub_store_name;
    private String is_points;
    private String arrived_amount;
    private String is_arrived_points;
    private String recharge_rule_type;

    /**
     * Both booleans default to false. Their readers, is_edit() and is_click(), do not use the
     * get/is prefix form that the other accessors follow.
     */
    private boolean is_edit;
    private boolean is_click;
    /**
     * Null until setStatus_info runs, so check it before calling is_valid() on the returned bean.
     */
    private StatusInfoBean status_info;
    /**
     * Written along with the member during serialization, so each MemberAlbumModel in the list
     * must itself be serializable or writing fails with NotSerializableException. The getter
     * returns this same list, not a copy.
     */
    private ArrayList<MemberAlbumModel> member_album;
    private String plate_number;//车牌号
    private String recommend_card_no;
    private String recommend_name;
    private String commission_name;
    /**
     * A separate text field from member_tel; setting one leaves the other unchanged.
     */
    private String member_tels;

    /**
     * The accessors do not follow the field order. Each pair still reads and writes only the field
     * of the same name.
     */
    public String getIs_stored() {
        return is_stored;
    }

    public void setIs_stored(String is_stored) {
        this.is_stored = is_stored;
    }

    public ArrayList<MemberAlbumModel> getMember_album() {
        return member_album;
    }

    public void setMember_album(ArrayList<MemberAlbumModel> member_album) {
        this.member_album = member_album;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getMember_tels() {
        return member_tels;
    }

    public void setMember_tels(String member_tels) {
        this.member_tels = member_tels;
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

    public String getCommission_name() {
        return commission_name;
    }

    public void setCommission_name(String commission_name) {
        this.commission_name = commission_name;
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

    public String getMember_wechat() {
        return member_wechat;
    }

    public void setMember_wechat(String member_wechat) {
        this.member_wechat = member_wechat;
    }

    public String getSub_store_name() {
        return sub_store_name;
    }

    public void setSub_store_name(String sub_store_name) {
        this.sub_store_name = sub_store_name;
    }

    public String getIs_points() {
        return is_points;
    }

    public void setIs_points(String is_points) {
        this.is_points = is_points;
    }

    /**
     * Returns the flag as stored, false if it was never set.
     */
    public boolean is_click() {
        return is_click;
    }

    public void setIs_click(boolean is_click) {
        this.is_click = is_click;
    }

    public String getArrived_amount() {
        return arrived_amount;
    }

    public void setArrived_amount(String arrived_amount) {
        this.arrived_amount = arrived_amount;
    }

    public String getIs_arrived_points() {
        return is_arrived_points;
    }

    public void setIs_arrived_points(String is_arrived_points) {
        this.is_arrived_points = is_arrived_points;
    }

    public StatusInfoBean getStatus_info() {
        return status_info;
    }

    public void setStatus_info(StatusInfoBean status_info) {
        this.status_info = status_info;
    }

    public String getIs_password() {
        return is_password;
    }

    public void setIs_password(String is_password) {
        this.is_password = is_password;
    }

    /**
     * Same naming form as is_click(); it returns false until setIs_edit(true) is called.
     */
    public boolean is_edit() {
        return is_edit;
    }

    public void setIs_edit(boolean is_edit) {
        this.is_edit = is_edit;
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

    /**
     * Returns the primitive directly, so a missing discount shows as 0.0.
     */
    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getRecharge_rule_type() {
        return recharge_rule_type;
    }

    public void setRecharge_rule_type(String recharge_rule_type) {
        this.recharge_rule_type = recharge_rule_type;
    }

    /**
     * A non-static inner class: each instance holds a hidden reference to the MemberHeadModel that
     * created it. It can only be built through an outer instance (member.new StatusInfoBean()),
     * and serializing it also writes that enclosing member.
     */
    public class StatusInfoBean implements Serializable {
        private boolean is_valid;

        /**
         * Returns the stored flag, false when never set.
         */
        public boolean is_valid() {
            return is_valid;
        }

        public void setIs_valid(boolean is_valid) {
            this.is_valid = is_valid;
        }
    }
}
