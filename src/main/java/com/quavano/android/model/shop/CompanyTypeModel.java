/*
 * Holds the unit choices of the answer: data, then list, each entry an id with its unit name. The
 * getter returns the stored list without copying, and the list stays null until set.
 */
package com.quavano.android.model.shop;

import java.util.List;

/**
 * Answer of COMPANY_TYPE_LIST: data.list[] of units {id, unit_name}.
 */
public class CompanyTypeModel {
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

        /**
         * id and unit_name are both text. Nothing here enforces unique ids.
         */
        public static class ListBean {
            private String id;
            private String unit_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }
        }
    }
}
