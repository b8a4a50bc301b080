/*
 * Holds data.gid from the answer; GuadanRoomModel extends it to read the same shape.
 */
package com.quavano.android.model;

/**
 * Answer of GUADAN_ORDER_FIRST: data.gid of the new hanging order.
 */
public class SimpleModel {
    /**
     * Null when the answer carries no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String gid;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }
    }
}
