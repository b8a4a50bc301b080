/*
 * Wraps the industry list as data, then industryList, with each row pairing a display name with a
 * code.
 */
package com.quavano.android.model.login;

import java.util.List;

/**
 * Answer of INDUSTRY_LIST: data.industryList[].
 */
public class IndustryModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * JSON key "industryList".
         */
        private List<IndustryListBean> industryList;

        /**
         * Null until set, so iterate only after a null check.
         */
        public List<IndustryListBean> getIndustryList() {
            return industryList;
        }

        public void setIndustryList(List<IndustryListBean> industryList) {
            this.industryList = industryList;
        }

        public static class IndustryListBean {
            /**
             * Display text; the row pairs it with industry_code, and both stay null until set.
             */
            private String industry_name;
            /**
             * A String, so compare codes with equals; no format is checked.
             */
            private String industry_code;

            public String getIndustry_name() {
                return industry_name;
            }

            public void setIndustry_name(String industry_name) {
                this.industry_name = industry_name;
            }

            public String getIndustry_code() {
                return industry_code;
            }

            public void setIndustry_code(String industry_code) {
                this.industry_code = industry_code;
            }
        }
    }
}
