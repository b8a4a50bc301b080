package com.quavano.android.model;

import java.io.Serializable;

/**
 * One member album photo: {id, path, album_remark}. Serializable because it travels inside
 * MemberHeadModel and as an ArrayList extra between the member screens. id is the slot "1".."6".
 */
public class MemberAlbumModel implements Serializable {
    private String id;
    private String path;
    private String album_remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAlbum_remark() {
        return album_remark;
    }

    public void setAlbum_remark(String album_remark) {
        this.album_remark = album_remark;
    }
}
