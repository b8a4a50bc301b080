/*
 * Holds the GET_SEND_STATUS answer as data.info with two text flags. Callers compare each flag
 * with "1" to decide whether the matching sending option starts checked.
 */
package com.quavano.android.model;

/**
 * Answer of GET_SEND_STATUS: data.info.{send_sms_status, send_wechat_status}.
 */
public class SendModel {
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
             * "1" = checked.
             */
            private String send_sms_status;
            /**
             * "1" = checked.
             */
            private String send_wechat_status;

            /**
             * Text rather than a boolean, so null or any value other than "1" counts as unchecked.
             */
            public String getSend_sms_status() {
                return send_sms_status;
            }

            public void setSend_sms_status(String send_sms_status) {
                this.send_sms_status = send_sms_status;
            }

            /**
             * Same rule as the SMS flag: only "1" means checked.
             */
            public String getSend_wechat_status() {
                return send_wechat_status;
            }

            public void setSend_wechat_status(String send_wechat_status) {
                this.send_wechat_status = send_wechat_status;
            }
        }
    }
}
