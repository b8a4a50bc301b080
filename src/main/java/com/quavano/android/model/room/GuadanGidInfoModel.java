/*
 * Holds the details the hanging-order screen reads: data, then info, then four text values for
 * creation time, creator, payment and remark. It binds the same answer as RoomGuadanInfoModel but
 * with fewer fields, and each level stays null until set.
 */
package com.quavano.android.model.room;

/**
 * Answer of GUADAN_ROOM_INFO as read by the hanging-order screen: data.info.
 */
public class GuadanGidInfoModel {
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

        /**
         * Same four names as RoomGuadanInfoModel.InfoBean, without status, label, fee, group or
         * timing fields.
         */
        public static class InfoBean {
            private String create_time;
            private String create_name;
            /**
             * Payment as text, so parse it before doing any arithmetic.
             */
            private String payment;
            private String remark;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCreate_name() {
                return create_name;
            }

            public void setCreate_name(String create_name) {
                this.create_name = create_name;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
