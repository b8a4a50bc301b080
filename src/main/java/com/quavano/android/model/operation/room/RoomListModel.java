/*
 * Holds rooms or tables as DataBean.list of ListBean, each with id, title, remark and several
 * status texts: fee flag, maintenance state, use state, open order, order status and payment. All
 * flags are strings, not booleans or numbers, so they are compared as text. A key that is never
 * set leaves its field null, which matches none of the coded values.
 */
package com.quavano.android.model.operation.room;

import java.util.List;

/**
 * Answer of ROOM_LIST: data.list[] of rooms/tables.
 */
public class RoomListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String remark;
            /**
             * "1" when the room charges a fee.
             */
            private String is_fangfei;
            /**
             * JSON key "_status"; "0" = under maintenance.
             */
            private String _status;
            /**
             * "0" free, "1" in use.
             */
            private String is_useing;
            /**
             * Order open on the room.
             */
            private String lately_gid;
            /**
             * "2" = settled, waiting to be closed.
             */
            private String order_status;
            /**
             * payment is kept as text as set; nothing here relates it to order_status or
             * lately_gid.
             */
            private String payment;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIs_fangfei() {
                return is_fangfei;
            }

            public void setIs_fangfei(String is_fangfei) {
                this.is_fangfei = is_fangfei;
            }

            /**
             * Named get_status and set_status after the JSON key with its underscore; the setter
             * writes _status from a parameter without it.
             */
            public String get_status() {
                return _status;
            }

            public void set_status(String status) {
                _status = status;
            }

            /**
             * Use checks such as "1".equals(getIs_useing()); a null value is then neither "0" nor
             * "1".
             */
            public String getIs_useing() {
                return is_useing;
            }

            public void setIs_useing(String is_useing) {
                this.is_useing = is_useing;
            }

            public String getLately_gid() {
                return lately_gid;
            }

            public void setLately_gid(String lately_gid) {
                this.lately_gid = lately_gid;
            }

            /**
             * The fields are independent here: a room can hold "1" in is_useing and "2" in
             * order_status at once, and nothing enforces a combination.
             */
            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }
        }
    }
}
