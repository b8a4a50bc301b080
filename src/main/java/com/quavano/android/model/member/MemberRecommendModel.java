/*
 * Holds a single-member result: an outer object with loginCode, code, message and a DataBean. That
 * DataBean is one flat record of String fields plus an ArrayList of MemberAlbumModel entries.
 * Accessors only store and return values and never copy, parse or check them, so null and empty
 * values pass straight through. Unlike MemberInfoModel, data here is the member record itself,
 * with no MemberHeadModel or custom-field list in between.
 */
package com.quavano.android.model.member;

import com.quavano.android.model.MemberAlbumModel;

import java.util.ArrayList;

/**
 * Built through the implicit no-argument constructor; the ints start at 0 and every reference at
 * null until the setters run.
 */
public class MemberRecommendModel {

    /**
     * loginCode is kept apart from code, and nothing in this class relates the two or acts on
     * either value.
     */
    private int loginCode;
    public int getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(int loginCode) {
        this.loginCode = loginCode;
    }
    private int code;
    private String message;
    /**
     * data is null until set, so a caller must check it before reading any member field from it.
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
     * Returns the held DataBean itself, not a copy, so edits through it change what later calls
     * return.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The member fields sit directly on this DataBean. Their names overlap with MemberInfoModel's
     * ListBean, but the level, points and recommender fields are absent and plate_number and
     * member_album are present instead. Each field is a String except member_album.
     */
    public static class DataBean {

        private String id;
        private String store_id;
        private String sub_store_id;
        private String card_no;
        private String sparecard_no;
        private String is_sparecard_no;
        private String member_name;
        private String member_code;
        private String member_sex;
        private String member_tel;
        private String member_birthday_type;
        private String member_birthday;
        private String member_remarks;
        private String member_anniversary;
        private String member_avatar;
        private String member_wechat;
        private String is_alwaysvalid;
        private String validtime;
        private String member_from;
        /**
         * Like the other fields, pay_password is stored and returned exactly as given; no
         * transformation happens on set or get.
         */
        private String pay_password;
        private String consume_times;
        private String stored_times;
        /**
         * status is free text; this class attaches no meaning to its values and never compares it
         * to anything.
         */
        private String status;
        private String commission_id;
        private String create_id;
        private String create_name;
        private String create_time;
        private String plate_number;
        /**
         * member_album is typed as ArrayList rather than List, so the setter accepts only an
         * ArrayList or a subclass of it; it stays null until set.
         */
        private ArrayList<MemberAlbumModel> member_album;

        /**
         * Returns the live list, so adding or removing albums through it changes this record
         * directly.
         */
        public ArrayList<MemberAlbumModel> getMember_album() {
            return member_album;
        }

        /**
         * Keeps the caller's list object rather than copying it, so later changes to that list
         * appear here too.
         */
        public void setMember_album(ArrayList<MemberAlbumModel> member_album) {
            this.member_album = member_album;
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
         * plate_number is a String like the rest; no format or length is enforced.
         */
        public String getPlate_number() {
            return plate_number;
        }

        public void setPlate_number(String plate_number) {
            this.plate_number = plate_number;
        }


    }
}
