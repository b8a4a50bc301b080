package com.quavano.android.activity.operation.consumption.entity;

import java.util.List;

/**
 * Answer of PROMPT_WX_URL (api.php/Common/getWechatMessageAdModal.html): data.sendUrl[], the paths
 * of the WeChat push promotion pages. Fields are public with getters and setters, like
 * WxChatSmsEntity beside it.
 */
public class WxUrlEntity {

    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * JSON key "sendUrl". The first path is opened; the caller reads it without a size check.
         */
        public List<String> sendUrl;

        public List<String> getSendUrl() {
            return sendUrl;
        }

        public void setSendUrl(List<String> sendUrl) {
            this.sendUrl = sendUrl;
        }
    }
}
