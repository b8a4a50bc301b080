/*
 * Holds the logged-in employee record reached as data, then storeEmployeeInfo: its id, name and a
 * first-account flag.
 */
package com.quavano.android.model.login;

/**
 * Answer of INIT_USER_INFO: data.storeEmployeeInfo, the logged-in employee.
 */
public class UserInfoModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * JSON key "storeEmployeeInfo".
         */
        private StoreEmployeeInfoBean storeEmployeeInfo;

        public StoreEmployeeInfoBean getStoreEmployeeInfo() {
            return storeEmployeeInfo;
        }

        public void setStoreEmployeeInfo(StoreEmployeeInfoBean storeEmployeeInfo) {
            this.storeEmployeeInfo = storeEmployeeInfo;
        }

        public static class StoreEmployeeInfoBean {
            /**
             * Employee id as a String; compare with equals.
             */
            private String id;
            private String employee_name;
            /**
             * true for the first account of the store (JSON true/false).
             */
            private boolean is_first;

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

            /**
             * Named isIs_first, keeping the field name after the usual is prefix, so a bean-style
             * mapper sees the property is_first, matching both the field and setIs_first; renaming
             * either side breaks that link.
             */
            public boolean isIs_first() {
                return is_first;
            }

            /**
             * Reads false while unset, so an unset flag is treated as not the first account.
             */
            public void setIs_first(boolean is_first) {
                this.is_first = is_first;
            }
        }
    }
}
