package com.quavano.android.model;

import java.util.Map;

/**
 * Answer of APP_RULE (api.php/app/getAppRule.html): data.info.{is_super, app_rule}.
 */
public class AppRuleModel {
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
             * true for the store owner, who may do everything (JSON true/false).
             */
            private boolean is_super;
            /**
             * Right number ("2".."21") to allowed flag (JSON true/false). Callers unbox
             * get(key) directly, so every key they read must be present.
             */
            private Map<String, Boolean> app_rule;

            public boolean isIs_super() {
                return is_super;
            }

            public void setIs_super(boolean is_super) {
                this.is_super = is_super;
            }

            public Map<String, Boolean> getApp_rule() {
                return app_rule;
            }

            public void setApp_rule(Map<String, Boolean> app_rule) {
                this.app_rule = app_rule;
            }
        }
    }
}
