/*
 * Holds the custom member fields as data, then list. Each row has an id, a label, a type string
 * that decides how the field is entered, and, for the choice types, the list of options.
 */
package com.quavano.android.model.member;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of ADD_MEMBER_CUSTOM_ATTRIBUTES: data.list[], the custom member fields.
 */
public class MemberDiyModel {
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
            private String field_name;
            /**
             * "text", "select_time", "radio" or "checkbox".
             */
            private String field_type;
            /**
             * Options of a radio or checkbox field.
             */
            private ArrayList<String> field_content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getField_name() {
                return field_name;
            }

            public void setField_name(String field_name) {
                this.field_name = field_name;
            }

            public String getField_type() {
                return field_type;
            }

            /**
             * Any string is accepted; a caller switching on it should compare with equals and
             * handle values outside the four listed.
             */
            public void setField_type(String field_type) {
                this.field_type = field_type;
            }

            /**
             * Declared as ArrayList, not List, so the setter needs that concrete type; for text
             * and select_time rows it may stay null, so check before iterating.
             */
            public ArrayList<String> getField_content() {
                return field_content;
            }

            public void setField_content(ArrayList<String> field_content) {
                this.field_content = field_content;
            }
        }
    }
}
