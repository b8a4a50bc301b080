/*
 * Holds the definitions of custom goods fields: data, then info. Each entry has an id, a name, a
 * type code and, for choice types, its options. field_type picks the kind of input, and
 * field_contents supplies the choices. The type code is free text, so an unknown code passes
 * through unchecked.
 */
package com.quavano.android.model.shop;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of SHOP_DIY_LIST: data.info[], the custom goods fields.
 */
public class ShopInfoDiyModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * One field definition. id and field_name are both text.
         */
        public static class InfoBean {
            private String id;
            private String field_name;
            /**
             * "text", "select_time", "radio" or "checkbox".
             */
            private String field_type;
            /**
             * Options of a radio or checkbox field.
             */
            private ArrayList<String> field_contents;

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

            public void setField_type(String field_type) {
                this.field_type = field_type;
            }

            /**
             * Returns the stored ArrayList itself, not a copy. Per the note above, it matters only
             * for radio and checkbox types.
             */
            public ArrayList<String> getField_contents() {
                return field_contents;
            }

            /**
             * Takes an ArrayList, so a caller holding another kind of List must copy it into one
             * first.
             */
            public void setField_contents(ArrayList<String> field_contents) {
                this.field_contents = field_contents;
            }
        }
    }
}
