/*
 * Holds the member-level list answer as nested beans: MemberLevelModel wraps DataBean, whose list
 * carries one ListBean per level. Each bean only stores and returns fields named after the
 * answer's JSON keys, with no checks. A key that never gets set leaves its field null, or 0 for
 * validity and activate_amount.
 */
package com.quavano.android.model.member;

import java.util.List;

/**
 * Answer of MEMBER_LEVEL_LIST: data.list[] of member levels.
 */
public class MemberLevelModel {
    /**
     * Null until set, so a chain such as getData().getList() needs a null check at each step.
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
         * Null, not an empty list, when no list has been set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String level_name;
            /**
             * permanent, appoint, year, month or day.
             */
            private String validity_type;
            /**
             * Unix seconds for appoint, else the number of years, months or days.
             */
            private long validity;
            /**
             * "1" when the level asks for a pay password.
             */
            private String is_password;
            /**
             * Fee for opening a card of this level.
             */
            private float activate_amount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getValidity_type() {
                return validity_type;
            }

            public void setValidity_type(String validity_type) {
                this.validity_type = validity_type;
            }

            /**
             * Read it together with getValidity_type(): with "month" a value of 6 means six
             * months, while with "appoint" the same long holds an end moment in seconds, so the
             * number has no unit on its own.
             */
            public long getValidity() {
                return validity;
            }

            public void setValidity(long validity) {
                this.validity = validity;
            }

            /**
             * Text, not a boolean: test with "1".equals(getIs_password()) so that a null field
             * counts as no password.
             */
            public String getIs_password() {
                return is_password;
            }

            public void setIs_password(String is_password) {
                this.is_password = is_password;
            }

            /**
             * Returns 0 when the key was never set, the default for a float field.
             */
            public float getActivate_amount() {
                return activate_amount;
            }

            public void setActivate_amount(float activate_amount) {
                this.activate_amount = activate_amount;
            }
        }
    }
}
