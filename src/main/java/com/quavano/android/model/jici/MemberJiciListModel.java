/*
 * Wraps a response that pairs one member's MemberHeadModel with a list of goods entries, each of
 * which carries its own list of GoodlistBeans. The outer class holds the shared int status fields
 * and message. DataBean groups a flag, the member and the list, and the two inner beans hold only
 * text. Every accessor reads or replaces a field directly, so any part can be null except the
 * flag.
 */
package com.quavano.android.model.jici;

import com.quavano.android.model.member.MemberHeadModel;

import java.util.ArrayList;
import java.util.List;

public class MemberJiciListModel {

    private int loginCode;
    private int code;
    private String message;
    private DataBean data;

    public int getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(int loginCode) {
        this.loginCode = loginCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive boolean that reads false when never set. It is set independently of
         * JiciGoodsList, so its value and the list's size or nullness do not constrain each other.
         */
        private boolean is_have_goods;
        /**
         * Reuses the member package's Serializable member bean, so member data here has the same
         * fields and accessors as elsewhere.
         */
        private MemberHeadModel MemberInfo;
        /**
         * Declared as List, while goods_list inside each entry is declared as ArrayList.
         * setGoods_list therefore accepts only ArrayList instances, whereas setJiciGoodsList takes
         * any List.
         */
        private List<JiciGoodsListBean> JiciGoodsList;

        public boolean isIs_have_goods() {
            return is_have_goods;
        }

        public void setIs_have_goods(boolean is_have_goods) {
            this.is_have_goods = is_have_goods;
        }

        public MemberHeadModel getMemberInfo() {
            return MemberInfo;
        }

        public void setMemberInfo(MemberHeadModel MemberInfo) {
            this.MemberInfo = MemberInfo;
        }

        public List<JiciGoodsListBean> getJiciGoodsList() {
            return JiciGoodsList;
        }

        public void setJiciGoodsList(List<JiciGoodsListBean> JiciGoodsList) {
            this.JiciGoodsList = JiciGoodsList;
        }

        public static class JiciGoodsListBean {
            private String goods_id;
            private String goods_name;
            private String count;
            /**
             * Initialised to "0", so a freshly built entry reports "0" instead of null until
             * setBuy_nums runs. The setter can still replace it with null or any text.
             */
            private String buy_nums ="0";
            /**
             * Has no initialiser, unlike buy_nums, so it stays null until set.
             */
            private ArrayList<GoodlistBeans> goods_list;

            public ArrayList<GoodlistBeans> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(ArrayList<GoodlistBeans> goods_list) {
                this.goods_list = goods_list;
            }

            public String getBuy_nums() {
                return buy_nums;
            }

            public void setBuy_nums(String buy_nums) {
                this.buy_nums = buy_nums;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            /**
             * Static nested, so it can be built without an enclosing entry. goods_num is kept as
             * text like every other field here.
             */
            public static class GoodlistBeans {
                private String goods_num;
                private String validity_content;

                public String getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(String goods_num) {
                    this.goods_num = goods_num;
                }

                public String getValidity_content() {
                    return validity_content;
                }

                public void setValidity_content(String validity_content) {
                    this.validity_content = validity_content;
                }
            }

            /**
             * The goods_id accessors sit after the nested class; their position does not change
             * which field they use.
             */
            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

        }
    }
}
