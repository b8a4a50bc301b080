/*
 * Holds one page of a member's orders. Each row carries the order id, a readable consume type, the
 * member's card number, name and level, creation and consume times, three payment values, a flag
 * for showing the goods, and the goods rows with name and count. A page block says whether more
 * pages follow and how many rows there are. Every value but the flag and the lists is a String, so
 * a caller parses amounts and counts itself, and the goods list sits inside each order row, so
 * each order carries its own goods.
 */
package com.quavano.android.model.member;

import java.util.List;

/**
 * Answer of MEMBER_CONSUME_RECORD (api.php/Order/OrderList.html): data.list[] of orders, data.page.
 */
public class MemberConsumeRecordModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private PageBean page;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class ListBean {
            /**
             * Order id as text; compare with equals.
             */
            private String tid;
            /**
             * Readable consume type (JSON key "Strconsume_type").
             */
            private String Strconsume_type;
            private String card_no;
            private String member_name;
            private String level_name;
            private String create_time;
            /**
             * consume_time sits beside create_time; both are text, and neither is parsed or
             * compared here.
             */
            private String consume_time;
            /**
             * s_payment, payment and payment_type are separate Strings with no link checked
             * between them; any arithmetic on the two amounts parses them first.
             */
            private String s_payment;
            private String payment;
            private String payment_type;
            /**
             * JSON key "isShowGoodsList" (true/false), as in OrderInfoModel.
             */
            private boolean isShowGoodsList;
            /**
             * JSON key "GoodsList".
             */
            private List<GoodsListBean> GoodsList;

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getStrconsume_type() {
                return Strconsume_type;
            }

            /**
             * Writes the field without this., which works because the lower-case parameter name
             * does not shadow the capitalised field.
             */
            public void setStrconsume_type(String strconsume_type) {
                Strconsume_type = strconsume_type;
            }

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getConsume_time() {
                return consume_time;
            }

            public void setConsume_time(String consume_time) {
                this.consume_time = consume_time;
            }

            public String getS_payment() {
                return s_payment;
            }

            public void setS_payment(String s_payment) {
                this.s_payment = s_payment;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public String getPayment_type() {
                return payment_type;
            }

            public void setPayment_type(String payment_type) {
                this.payment_type = payment_type;
            }

            /**
             * The getter is isShowGoodsList and the setter setShowGoodsList, so a bean-style
             * mapper sees the property showGoodsList while the field is isShowGoodsList; renaming
             * either side changes which name binds.
             */
            public boolean isShowGoodsList() {
                return isShowGoodsList;
            }

            /**
             * Reads false while unset, so an order starts with its goods hidden if the caller ties
             * display to this flag.
             */
            public void setShowGoodsList(boolean isShowGoodsList) {
                this.isShowGoodsList = isShowGoodsList;
            }

            /**
             * Null while unset, so check before iterating even when the flag is true.
             */
            public List<GoodsListBean> getGoodsList() {
                return GoodsList;
            }

            /**
             * Like setStrconsume_type, written without this. since the lower-case parameter does
             * not shadow the capitalised field.
             */
            public void setGoodsList(List<GoodsListBean> goodsList) {
                GoodsList = goodsList;
            }

            public static class GoodsListBean {
                private String goods_name;
                /**
                 * Count as text, parsed by the caller.
                 */
                private String goods_num;

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(String goods_num) {
                    this.goods_num = goods_num;
                }
            }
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

            /**
             * Reads false while unset, ending paging.
             */
            public boolean isNext() {
                return next;
            }

            public void setNext(boolean next) {
                this.next = next;
            }

            /**
             * Count as text; parse it before comparing with rows loaded.
             */
            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
