package com.quavano.android.model;

import java.util.List;

/**
 * Answer of AD_MODAL: data.sendUrl[].
 */
public class AdMadelModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Ad page paths, shown one after another (JSON key "sendUrl").
         */
        private List<String> sendUrl;

        public List<String> getSendUrl() {
            return sendUrl;
        }

        public void setSendUrl(List<String> sendUrl) {
            this.sendUrl = sendUrl;
        }
    }
}
