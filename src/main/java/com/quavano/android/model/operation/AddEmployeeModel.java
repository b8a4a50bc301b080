package com.quavano.android.model.operation;

/**
 * Answer of ADD_SELECTED_EMPLOYEE: data.list.
 */
public class AddEmployeeModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The new SelectedGoodsStr (a string, not a list).
         */
        private String list;

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }
    }
}
