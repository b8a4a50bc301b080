package com.quavano.android.model.jici;

import com.quavano.android.model.member.MemberHeadModel;

import java.util.List;

/**
 * Answer of MEMBER_COMMON_LIST (and MEMBER_LIST where parsed so): data.list[] of members, data.page.
 */
public class CommonMemberModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MemberHeadModel> list;
        private PageBean page;

        public List<MemberHeadModel> getList() {
            return list;
        }

        public void setList(List<MemberHeadModel> list) {
            this.list = list;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class PageBean {
            /**
             * true while another page follows (JSON true/false).
             */
            private boolean next;
            /**
             * Total number of rows, shown as text.
             */
            private String count;

            public boolean isNext() {
                return next;
            }

            public void setNext(boolean next) {
                this.next = next;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
