/*
 * Holds the IMAGE_UPLOAD answer; the only value read is data.path, the address of the uploaded
 * image.
 */
package com.quavano.android.model;

/**
 * Answer of IMAGE_UPLOAD (api.php/Common/GoodsImgUpload.html): data.path.
 */
public class ImageUploadModel {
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
        /**
         * Address of the stored image.
         */
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
