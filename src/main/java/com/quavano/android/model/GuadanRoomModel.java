package com.quavano.android.model;

/**
 * Answer of GUADAN_ROOM_OPEN: data.gid of the order opened for the room.
 */
public class GuadanRoomModel {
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
