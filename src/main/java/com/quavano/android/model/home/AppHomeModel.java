/*
 * Holds one home-screen response as nested plain objects. The top-level wrapper carries two int
 * status fields, a message and a DataBean, and DataBean groups one TodayDataBean with two lists,
 * one of LoopPicBean and one of LastOrderBean. Nothing here computes a value: each getter returns
 * its field as stored and each setter overwrites it without checks. Unset object and list fields
 * therefore read back as null, and unset ints as 0.
 */
package com.quavano.android.model.home;

import java.util.List;

public class AppHomeModel {
    /**
     * Both status ints default to 0, so a 0 read from an object that was never filled cannot be
     * told apart from a 0 that was set on purpose.
     */
    private int loginCode;
    private int code;
    private String message;
    /**
     * Stays null until setData runs, so callers must check it before reaching today_data or either
     * list.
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
     * Static nested, so a DataBean can be built on its own without an enclosing AppHomeModel
     * instance.
     */
    public static class DataBean {
        private TodayDataBean today_data;
        /**
         * Held by reference: getLoop_pic returns this same list object, so changes made through
         * the returned list change this model. setLoop_pic(null) leaves later readers with a null
         * rather than an empty list.
         */
        private List<LoopPicBean> loop_pic;
        /**
         * Same reference rule as loop_pic. Null and empty are both possible and are different
         * states, so iterate only after a null check.
         */
        private List<LastOrderBean> last_order;

        public TodayDataBean getToday_data() {
            return today_data;
        }

        public void setToday_data(TodayDataBean today_data) {
            this.today_data = today_data;
        }

        public List<LoopPicBean> getLoop_pic() {
            return loop_pic;
        }

        public void setLoop_pic(List<LoopPicBean> loop_pic) {
            this.loop_pic = loop_pic;
        }

        public List<LastOrderBean> getLast_order() {
            return last_order;
        }

        public void setLast_order(List<LastOrderBean> last_order) {
            this.last_order = last_order;
        }

        /**
         * All eight fields are Strings, including the payment and time fields. Any sum or date
         * comparison has to parse them first and handle null or non-numeric text.
         */
        public static class LastOrderBean {
            private String s_payment;
            private String type;
            private String order_type;
            private String create_time;
            private String level_name;
            private String member_name;
            private String tid;
            private String consume_time;


            /**
             * The accessors appear in a different order from the field declarations. Each one
             * still reads or writes only the field with its own name.
             */
            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getConsume_time() {
                return consume_time;
            }

            public void setConsume_time(String consume_time) {
                this.consume_time = consume_time;
            }

            public String getS_payment() {
                return s_payment;
            }

            public void setS_payment(String s_payment) {
                this.s_payment = s_payment;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * All eleven fields are Strings. Four come in pairs, a name and the same name with a
         * today_ prefix (member_count/today_member_count, order_price, recharge_order_price,
         * sms_count). today_cash_price, today_recharge_order_num and today_order_num have no
         * unprefixed partner. Sorting these values as text is not numeric: "9" sorts after "10".
         */
        public static class TodayDataBean {
            private String member_count;
            private String order_price;
            private String recharge_order_price;
            private String sms_count;
            private String today_member_count;
            private String today_order_price;
            private String today_cash_price;
            private String today_recharge_order_price;
            private String today_sms_count;
            private String today_recharge_order_num;
            private String today_order_num;

            /**
             * today_cash_price has its accessors first even though it is declared seventh;
             * position in the class does not affect behaviour.
             */
            public String getToday_cash_price() {
                return today_cash_price;
            }

            public void setToday_cash_price(String today_cash_price) {
                this.today_cash_price = today_cash_price;
            }

            public String getToday_member_count() {
                return today_member_count;
            }

            public void setToday_member_count(String today_member_count) {
                this.today_member_count = today_member_count;
            }

            public String getMember_count() {
                return member_count;
            }

            public void setMember_count(String member_count) {
                this.member_count = member_count;
            }


            public String getToday_order_price() {
                return today_order_price;
            }

            public void setToday_order_price(String today_order_price) {
                this.today_order_price = today_order_price;
            }

            public String getOrder_price() {
                return order_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            public String getToday_recharge_order_price() {
                return today_recharge_order_price;
            }

            public void setToday_recharge_order_price(String today_recharge_order_price) {
                this.today_recharge_order_price = today_recharge_order_price;
            }

            public String getRecharge_order_price() {
                return recharge_order_price;
            }

            public void setRecharge_order_price(String recharge_order_price) {
                this.recharge_order_price = recharge_order_price;
            }

            public String getToday_sms_count() {
                return today_sms_count;
            }

            public void setToday_sms_count(String today_sms_count) {
                this.today_sms_count = today_sms_count;
            }

            public String getSms_count() {
                return sms_count;
            }

            public void setSms_count(String sms_count) {
                this.sms_count = sms_count;
            }

            public String getToday_order_num() {
                return today_order_num;
            }

            public void setToday_order_num(String today_order_num) {
                this.today_order_num = today_order_num;
            }

            public String getToday_recharge_order_num() {
                return today_recharge_order_num;
            }

            public void setToday_recharge_order_num(String today_recharge_order_num) {
                this.today_recharge_order_num = today_recharge_order_num;
            }
        }

        /**
         * id is the only primitive in this bean, so it reads 0 when absent. is_jump is text rather
         * than a boolean, so callers decide which strings count as a jump.
         */
        public static class LoopPicBean {
            private int id;
            private String title;
            private String pic_url;
            private String jump_url;
            private String is_jump;

            /**
             * Returns the raw string, possibly null; comparing it needs equals, not ==.
             */
            public String getIs_jump() {
                return is_jump;
            }

            public void setIs_jump(String is_jump) {
                this.is_jump = is_jump;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getJump_url() {
                return jump_url;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }

            /**
             * Returns a primitive, so a missing id and an id of 0 look the same to callers.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
