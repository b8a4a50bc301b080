/*
 * Holds the list of table labels offered for choosing: data, then list. Each entry carries an id,
 * a label name, a status code, an HTML status and a group title. status decides whether a label
 * can be chosen, and strstatus carries markup rather than plain text.
 */
package com.quavano.android.model.room;

import java.util.List;

/**
 * Answer of GUADAN_ROOM_LABLE_LIST: data.list[] of table labels.
 */
public class RoomLableModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Returns the stored list as is, not a copy. It is null until set and may be empty.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One label. status is held as a String, so checks on it compare text codes, not numbers.
         */
        public static class ListBean {
            private String id;
            private String label_name;
            /**
             * "0" and "2" cannot be chosen.
             */
            private String status;
            /**
             * Status as HTML.
             */
            private String strstatus;
            /**
             * Title of the label's group, text only. No group id is carried here.
             */
            private String group_title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStrstatus() {
                return strstatus;
            }

            public void setStrstatus(String strstatus) {
                this.strstatus = strstatus;
            }

            public String getGroup_title() {
                return group_title;
            }

            public void setGroup_title(String group_title) {
                this.group_title = group_title;
            }
        }
    }
}
