/*
 * Holds the TIME_TIXING answer as data.info. The boolean flag decides whether a notice is shown,
 * and deadline_remind_str holds the text for it.
 */
package com.quavano.android.model;

/**
 * Answer of TIME_TIXING: data.info.{is_deadline_remind, deadline_remind_str}.
 */
public class HomeTimeModel {
    /**
     * Null when the answer carries no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            /**
             * true shows the deadline notice (JSON true/false).
             */
            private boolean is_deadline_remind;
            /**
             * Notice text as sent; it matters only while is_deadline_remind is true.
             */
            private String deadline_remind_str;

            /**
             * A primitive boolean, so a missing key reads as false and no notice is shown.
             */
            public boolean isIs_deadline_remind() {
                return is_deadline_remind;
            }

            public void setIs_deadline_remind(boolean is_deadline_remind) {
                this.is_deadline_remind = is_deadline_remind;
            }

            public String getDeadline_remind_str() {
                return deadline_remind_str;
            }

            public void setDeadline_remind_str(String deadline_remind_str) {
                this.deadline_remind_str = deadline_remind_str;
            }
        }
    }
}
