/*
 * Holds the GUADAN_LABLE_LIST answer: data.list rows of id and title used as ready-made remark
 * words.
 */
package com.quavano.android.model.guadan;

import java.util.List;

/**
 * Answer of GUADAN_LABLE_LIST: data.list[] of remark words.
 */
public class LableModel {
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
         * Null if the key is missing; empty when there are no words.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Id as text, kept apart from the shown title.
             */
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * The word shown to the user and used as remark text.
             */
            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
