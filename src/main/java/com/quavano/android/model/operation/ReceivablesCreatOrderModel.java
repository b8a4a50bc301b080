package com.quavano.android.model.operation;

/**
 * Answer of the create-order endpoints (CREATE_JICI_ORDER, CREATE_RECHARGE_JICI_ORDER): data.Tid.
 */
public class ReceivablesCreatOrderModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * JSON key "Tid", as in IntegralCreateOrderModel.
         */
        private String Tid;

        public String getTid() {
            return Tid;
        }

        public void setTid(String tid) {
            Tid = tid;
        }
    }
}
