/*
 * Holds one hanging order as the room screen reads it: status, creator and time, label, payment
 * and fee, elapsed time, and the room's group with its fee switch. Data goes from data to info to
 * group_info, and each object is null until set. userTime is a primitive long, so it reads 0 when
 * never set. status and is_fangfei are String codes, so checks on them compare text, not numbers.
 */
package com.quavano.android.model.room;

/**
 * Answer of GUADAN_ROOM_INFO as read by the room screen: data.info with the room in group_info.
 */
public class RoomGuadanInfoModel {
    /**
     * Root of the answer. It is null until setData runs.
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

        /**
         * Adds status, label, fee, group id, elapsed time and group_info to the four fields that
         * GuadanGidInfoModel.InfoBean shares with it.
         */
        public static class InfoBean {
            /**
             * "1" open, "2" settled.
             */
            private String status;
            private String create_name;
            private String create_time;
            /**
             * Uses the same key name as label_name in RoomLableModel.ListBean.
             */
            private String label_name;
            /**
             * Payment as text, kept apart from fangfei. Nothing here adds the fee into it.
             */
            private String payment;
            /**
             * Room fee, numeric text.
             */
            private String fangfei;
            private String remark;
            /**
             * Id of the group whose details arrive in group_info. Nothing here checks that the two
             * agree.
             */
            private String group_id;
            /**
             * Seconds since the room was opened (JSON key "userTime").
             */
            private long userTime;
            /**
             * The room's group, null until set. Its is_fangfei flag governs whether fangfei is
             * shown, so read the flag before the fee.
             */
            private GroupInfoBean group_info;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public String getFangfei() {
                return fangfei;
            }

            public void setFangfei(String fangfei) {
                this.fangfei = fangfei;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            /**
             * Reads 0 until set, since the field is a primitive long. For example, 3725 seconds is
             * 1 hour, 2 minutes and 5 seconds (3600 + 120 + 5).
             */
            public long getUserTime() {
                return userTime;
            }

            public void setUserTime(long userTime) {
                this.userTime = userTime;
            }

            public GroupInfoBean getGroup_info() {
                return group_info;
            }

            public void setGroup_info(GroupInfoBean group_info) {
                this.group_info = group_info;
            }

            /**
             * The group's fee switch and title, both held as text.
             */
            public static class GroupInfoBean {
                /**
                 * "1" shows the fee row.
                 */
                private String is_fangfei;
                private String title;

                public String getIs_fangfei() {
                    return is_fangfei;
                }

                public void setIs_fangfei(String is_fangfei) {
                    this.is_fangfei = is_fangfei;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
