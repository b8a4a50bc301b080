/*
 * Carries the reply used to start an order: the shared int status fields and message, plus a
 * DataBean with an order number, a numeric datetime, a display string and a creator name. All
 * accessors only store and return values, so unset Strings are null and unset numbers 0.
 */
package com.quavano.android.model.member;

public class InitOrderModel {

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
        private String orderno;
        /**
         * A long that reads 0 when never set. show_datetime is a separate String and nothing here
         * derives one from the other, so the two can disagree if only one is set.
         */
        private long datetime;
        private String show_datetime;
        private String create_name;

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public long getDatetime() {
            return datetime;
        }

        public void setDatetime(long datetime) {
            this.datetime = datetime;
        }

        public String getShow_datetime() {
            return show_datetime;
        }

        public void setShow_datetime(String show_datetime) {
            this.show_datetime = show_datetime;
        }

        public String getCreate_name() {
            return create_name;
        }

        public void setCreate_name(String create_name) {
            this.create_name = create_name;
        }
    }
}
