/*
 * Holds the list of employees eligible for a commission: DataBean.list has one ListBean per
 * employee with its id, name and station name, all kept as text exactly as set.
 */
package com.quavano.android.model.member;

import java.util.List;

/**
 * Answer of the getEmplyeeListFor* endpoints: data.list[] of employees who may get a commission.
 */
public class PercentagesStaffModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null, not an empty list, when the answer has no list set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String employee_name;
            private String station_name;

            /**
             * Only id identifies the employee here; employee_name and station_name are plain
             * display text, and nothing in this class ties them to each other.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getEmployee_name() {
                return employee_name;
            }

            public void setEmployee_name(String employee_name) {
                this.employee_name = employee_name;
            }

            public String getStation_name() {
                return station_name;
            }

            public void setStation_name(String station_name) {
                this.station_name = station_name;
            }
        }
    }
}
