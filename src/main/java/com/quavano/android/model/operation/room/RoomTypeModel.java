/*
 * Holds room categories: DataBean.list has one ListBean per category with its id and
 * category_name, both text as set, and no logic.
 */
package com.quavano.android.model.operation.room;

import java.util.List;

/**
 * Answer of ROOM_TYPE: data.list[] of room categories.
 */
public class RoomTypeModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, not an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Only id serves as a key; category_name is display text, and nothing here checks that
             * it is unique.
             */
            private String id;
            private String category_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }
        }
    }
}
