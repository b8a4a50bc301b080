/*
 * Mirrors the nested data.info object of the APP_UPDATE answer. Every info field is stored as a
 * string, so callers convert numbers and flags themselves.
 */
package com.quavano.android.model;

/**
 * Answer of APP_UPDATE: data.info describes the newest APK.
 */
public class AppUpdateBean {
    /**
     * Stays null when the answer has no data key, so callers must check it before reading info.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            /**
             * Unix time as text (parsed with Long.parseLong).
             */
            private String create_time;
            /**
             * Address the new APK is downloaded from, used as sent.
             */
            private String apk_url;
            /**
             * Integer as text (parsed with Integer.parseInt).
             */
            private String version_code;
            /**
             * Version label as sent, separate from the numeric version_code.
             */
            private String version_name;
            /**
             * Text as sent; this class applies no unit and does no parsing.
             */
            private String size;
            /**
             * Release notes text for the new version.
             */
            private String description;
            /**
             * "1" forces the update. The accessor is is_update(), not getIs_update().
             */
            private String is_update;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getApk_url() {
                return apk_url;
            }

            public void setApk_url(String apk_url) {
                this.apk_url = apk_url;
            }

            public String getVersion_code() {
                return version_code;
            }

            public void setVersion_code(String version_code) {
                this.version_code = version_code;
            }

            public String getVersion_name() {
                return version_name;
            }

            public void setVersion_name(String version_name) {
                this.version_name = version_name;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Returns the raw text, or null if the key was absent; comparing it with "1" is left
             * to callers.
             */
            public String is_update() {
                return is_update;
            }

            public void setIs_update(String is_update) {
                this.is_update = is_update;
            }
        }
    }
}
