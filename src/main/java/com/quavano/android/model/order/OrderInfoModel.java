/*
 * Holds an order-detail reply as nested plain objects: the outer object carries loginCode, code
 * and message, and data leads to one InfoBean that holds the order, its member record, an optional
 * refund record and its goods lines. No method here computes anything. Each getter returns its
 * field unchanged, and each setter replaces it without checks or copies. No field has an
 * initializer and no constructor is declared, so object and String fields read null, the two ints
 * read 0 and the one boolean reads false until set. Amounts, counts and flags are all kept as
 * Strings, so any arithmetic or comparison happens in the caller after parsing.
 */
package com.quavano.android.model.order;

import java.util.List;

/**
 * 订单详情
 */
public class OrderInfoModel {

    /**
     * Plain int with no initializer, so an instance that was never filled reads 0 here; a caller
     * cannot tell a real 0 from a value that was never set.
     */
    private int loginCode;
    /**
     * Same default rule as loginCode: unset reads 0. The class attaches no meaning to any
     * particular code, so what counts as success is decided by whoever reads it.
     */
    private int code;
    /**
     * Free text kept exactly as set; null until a setter runs.
     */
    private String message;
    /**
     * Entry point to the order itself. A caller reaching a field goes through getData() then
     * getInfo() then the getter, and any step can return null when that level was never set, so
     * each hop needs its own null check.
     */
    private DataBean data;

    /**
     * Returns the stored int; there is no separate "unset" state for it.
     */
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

    /**
     * Returns the same DataBean instance that is held, not a copy, so changes made through the
     * returned object are visible through this model afterwards.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is; passing null clears the order data, and later changes to
     * the passed object show through getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Single-field wrapper between the status fields and the order record; its only content is
     * info, which stays null until setInfo runs.
     */
    public static class DataBean {

        private InfoBean info;

        /**
         * Returns the held InfoBean itself, so edits to it change what this DataBean reports.
         */
        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Flat order record. Money, counts, flags and times are all Strings, so comparisons must
         * parse first: as text, "9" sorts after "10" because '9' is greater than '1', while as
         * numbers 9 is less than 10. Three nested objects hang off it, member_info, OrderRefund
         * and GoodsList, and none of them is linked back to this record.
         */
        public static class InfoBean {

            /**
             * id and tid are two independent strings; no method here derives one from the other or
             * checks that they agree.
             */
            private String id;
            private String tid;
            /**
             * Times such as consume_time, create_time and pay_time are stored as text with no
             * parsing, so their format is whatever the setter was given.
             */
            private String consume_time;
            private String discount;
            private String consumption_points;
            /**
             * The z_ totals, the discount price splits and the special-points prices are each set
             * on their own; nothing in this class adds the parts up or checks them against
             * z_goods_price or payment.
             */
            private String z_goods_price;
            private String can_discount_price;
            private String no_discount_price;
            private String no_special_points_discount_price;
            private String can_special_points_discount_price;
            private String special_points_price;
            private String z_special_points;
            private String z_goods_discount_price;
            private String z_discount_price;
            /**
             * Goods and package counts are Strings; a caller summing them must parse each one, and
             * a null or non-numeric value will fail that parse rather than count as zero.
             */
            private String putong_goods_num;
            private String putong_goods_package_num;
            private String jici_goods_num;
            private String jici_goods_package_num;
            private String points_replace_before_payment;
            /**
             * payment, s_payment and points_replace_before_payment are separate values; none is
             * recomputed when another changes.
             */
            private String payment;
            private String price_points;
            private String special_points;
            private String point;
            private String s_payment;
            /**
             * The per-method amounts that follow (balance, cash, cash change, bank, wechat,
             * alipay) are independent strings; for example, cash_price "20.00" with
             * cash_change_price "5.00" stays as two texts, and any net figure such as 15.00 must
             * be worked out by the caller.
             */
            private String payment_type;
            private String balance_price;
            private String cash_price;
            private String cash_change_price;
            private String bank_price;
            private String wechat_price;
            private String alipay_price;
            private String remark;
            /**
             * create_id and create_name are set separately; the class does not keep them
             * consistent with each other.
             */
            private String create_id;
            private String create_name;
            private String create_time;
            private String store_id;
            private String sub_store_id;
            /**
             * Status stays as the raw text given; no set of allowed values is enforced.
             */
            private String status;
            /**
             * member_id, member_name and member_phone live on the order alongside the nested
             * member_info; setting one side never updates the other, so they can disagree.
             */
            private String member_id;
            private String member_name;
            private String member_phone;
            /**
             * Nested member record; null until set, so reading any member detail through it needs
             * a null check first.
             */
            private MemberInfoBean member_info;
            /**
             * level_id and level_name are also present in MemberInfoBean as separate fields; the
             * two copies are not linked.
             */
            private String level_id;
            private String level_name;
            private String level_info;
            /**
             * The is_ flags in this record are Strings, not booleans, so a caller decides which
             * text means true; nothing here converts or validates them.
             */
            private String is_pay;
            private String pay_time;
            private String pay_id;
            private String consume_type;
            private String is_member_consume;
            private String is_use_coupon;
            /**
             * Coupon and discount ids and contents are independent of their is_use_ flags; a
             * content value can be present while the flag says otherwise, since no setter checks
             * the pair.
             */
            private String coupon_id;
            private String coupon_content;
            private String is_use_discount;
            private String discount_id;
            private String discount_content;
            /**
             * The points-replace flag, points and price are three separate strings with no
             * computed link between them.
             */
            private String is_use_points_replace;
            private String points_replace_points;
            private String points_replace_price;
            /**
             * is_refund and refund_tid sit here while OrderRefund also carries a refund_tid; the
             * two refund_tid values are separate fields.
             */
            private String is_refund;
            private String refund_tid;
            /**
             * card_no also exists on MemberInfoBean; each copy changes only through its own
             * setter.
             */
            private String card_no;
            private String baoshiduan_goods_id;
            private String baoshiduan_starttime;
            private String baoshiduan_endtime;
            /**
             * The only boolean field in the file, so unlike the String fields it cannot be null
             * and starts as false. Two getter and setter pairs read and write it.
             */
            private boolean isShowGoodsList;
            /**
             * Kept apart from consume_type; setting consume_type does not fill this field, and the
             * reverse is also true.
             */
            private String Strconsume_type;
            /**
             * Field name starts with a capital letter; its accessors are getOrderRefund,
             * isOrderRefund and setOrderRefund. Null when the order has no refund record set.
             */
            private OrderRefundBean OrderRefund;
            /**
             * Goods lines of the order; null until set, and an empty list is a distinct state from
             * null for any caller that iterates it.
             */
            private List<GoodsListBean> GoodsList;
            /**
             * StrGoods and selected_goods_str are plain strings; nothing in the class builds them
             * from GoodsList or keeps them in step with it.
             */
            private String StrGoods;
            private String selected_goods_str;

            /**
             * Returns the stored string unchanged; null if never set.
             */
            public String getSelected_goods_str() {
                return selected_goods_str;
            }

            public void setSelected_goods_str(String selected_goods_str) {
                this.selected_goods_str = selected_goods_str;
            }

            public String getStrGoods() {
                return StrGoods;
            }

            /**
             * Assigns without "this." because the field StrGoods and the parameter strGoods differ
             * in case, and Java names are case-sensitive, so no shadowing occurs.
             */
            public void setStrGoods(String strGoods) {
                StrGoods = strGoods;
            }

            /**
             * Returns the order's own id, not the id of any goods line or refund record.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getConsume_time() {
                return consume_time;
            }

            public void setConsume_time(String consume_time) {
                this.consume_time = consume_time;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getConsumption_points() {
                return consumption_points;
            }

            public void setConsumption_points(String consumption_points) {
                this.consumption_points = consumption_points;
            }

            public String getZ_goods_price() {
                return z_goods_price;
            }

            public void setZ_goods_price(String z_goods_price) {
                this.z_goods_price = z_goods_price;
            }

            public String getCan_discount_price() {
                return can_discount_price;
            }

            public void setCan_discount_price(String can_discount_price) {
                this.can_discount_price = can_discount_price;
            }

            public String getNo_discount_price() {
                return no_discount_price;
            }

            public void setNo_discount_price(String no_discount_price) {
                this.no_discount_price = no_discount_price;
            }

            public String getNo_special_points_discount_price() {
                return no_special_points_discount_price;
            }

            public void setNo_special_points_discount_price(String no_special_points_discount_price) {
                this.no_special_points_discount_price = no_special_points_discount_price;
            }

            public String getCan_special_points_discount_price() {
                return can_special_points_discount_price;
            }

            public void setCan_special_points_discount_price(String can_special_points_discount_price) {
                this.can_special_points_discount_price = can_special_points_discount_price;
            }

            public String getSpecial_points_price() {
                return special_points_price;
            }

            public void setSpecial_points_price(String special_points_price) {
                this.special_points_price = special_points_price;
            }

            public String getZ_special_points() {
                return z_special_points;
            }

            public void setZ_special_points(String z_special_points) {
                this.z_special_points = z_special_points;
            }

            public String getZ_goods_discount_price() {
                return z_goods_discount_price;
            }

            public void setZ_goods_discount_price(String z_goods_discount_price) {
                this.z_goods_discount_price = z_goods_discount_price;
            }

            public String getZ_discount_price() {
                return z_discount_price;
            }

            public void setZ_discount_price(String z_discount_price) {
                this.z_discount_price = z_discount_price;
            }

            public String getPutong_goods_num() {
                return putong_goods_num;
            }

            public void setPutong_goods_num(String putong_goods_num) {
                this.putong_goods_num = putong_goods_num;
            }

            public String getPutong_goods_package_num() {
                return putong_goods_package_num;
            }

            public void setPutong_goods_package_num(String putong_goods_package_num) {
                this.putong_goods_package_num = putong_goods_package_num;
            }

            public String getJici_goods_num() {
                return jici_goods_num;
            }

            public void setJici_goods_num(String jici_goods_num) {
                this.jici_goods_num = jici_goods_num;
            }

            public String getJici_goods_package_num() {
                return jici_goods_package_num;
            }

            public void setJici_goods_package_num(String jici_goods_package_num) {
                this.jici_goods_package_num = jici_goods_package_num;
            }

            public String getPoints_replace_before_payment() {
                return points_replace_before_payment;
            }

            public void setPoints_replace_before_payment(String points_replace_before_payment) {
                this.points_replace_before_payment = points_replace_before_payment;
            }

            /**
             * Returns the payment text as set; parse it before doing arithmetic, since "12.50" is
             * only characters here.
             */
            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public String getPrice_points() {
                return price_points;
            }

            public void setPrice_points(String price_points) {
                this.price_points = price_points;
            }

            public String getSpecial_points() {
                return special_points;
            }

            public void setSpecial_points(String special_points) {
                this.special_points = special_points;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getS_payment() {
                return s_payment;
            }

            public void setS_payment(String s_payment) {
                this.s_payment = s_payment;
            }

            /**
             * Returns payment_type as raw text; the split amounts below are not derived from it.
             */
            public String getPayment_type() {
                return payment_type;
            }

            public void setPayment_type(String payment_type) {
                this.payment_type = payment_type;
            }

            public String getBalance_price() {
                return balance_price;
            }

            public void setBalance_price(String balance_price) {
                this.balance_price = balance_price;
            }

            public String getCash_price() {
                return cash_price;
            }

            public void setCash_price(String cash_price) {
                this.cash_price = cash_price;
            }

            public String getCash_change_price() {
                return cash_change_price;
            }

            public void setCash_change_price(String cash_change_price) {
                this.cash_change_price = cash_change_price;
            }

            public String getBank_price() {
                return bank_price;
            }

            public void setBank_price(String bank_price) {
                this.bank_price = bank_price;
            }

            public String getWechat_price() {
                return wechat_price;
            }

            public void setWechat_price(String wechat_price) {
                this.wechat_price = wechat_price;
            }

            public String getAlipay_price() {
                return alipay_price;
            }

            public void setAlipay_price(String alipay_price) {
                this.alipay_price = alipay_price;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreate_id() {
                return create_id;
            }

            public void setCreate_id(String create_id) {
                this.create_id = create_id;
            }

            public String getCreate_name() {
                return create_name;
            }

            public void setCreate_name(String create_name) {
                this.create_name = create_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getSub_store_id() {
                return sub_store_id;
            }

            public void setSub_store_id(String sub_store_id) {
                this.sub_store_id = sub_store_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getMember_phone() {
                return member_phone;
            }

            public void setMember_phone(String member_phone) {
                this.member_phone = member_phone;
            }

            /**
             * Returns the held MemberInfoBean itself, so edits through it change this order's
             * member data.
             */
            public MemberInfoBean getMember_info() {
                return member_info;
            }

            public void setMember_info(MemberInfoBean member_info) {
                this.member_info = member_info;
            }

            public String getLevel_id() {
                return level_id;
            }

            public void setLevel_id(String level_id) {
                this.level_id = level_id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getLevel_info() {
                return level_info;
            }

            public void setLevel_info(String level_info) {
                this.level_info = level_info;
            }

            /**
             * Returns the flag text; a caller testing it must compare strings, and a null value
             * needs handling before calling methods on it.
             */
            public String getIs_pay() {
                return is_pay;
            }

            public void setIs_pay(String is_pay) {
                this.is_pay = is_pay;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getPay_id() {
                return pay_id;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }

            public String getConsume_type() {
                return consume_type;
            }

            public void setConsume_type(String consume_type) {
                this.consume_type = consume_type;
            }

            public String getIs_member_consume() {
                return is_member_consume;
            }

            public void setIs_member_consume(String is_member_consume) {
                this.is_member_consume = is_member_consume;
            }

            public String getIs_use_coupon() {
                return is_use_coupon;
            }

            public void setIs_use_coupon(String is_use_coupon) {
                this.is_use_coupon = is_use_coupon;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getCoupon_content() {
                return coupon_content;
            }

            public void setCoupon_content(String coupon_content) {
                this.coupon_content = coupon_content;
            }

            public String getIs_use_discount() {
                return is_use_discount;
            }

            public void setIs_use_discount(String is_use_discount) {
                this.is_use_discount = is_use_discount;
            }

            public String getDiscount_id() {
                return discount_id;
            }

            public void setDiscount_id(String discount_id) {
                this.discount_id = discount_id;
            }

            /**
             * Reads discount_content; isDiscount_content below reads the same field, so both
             * report whatever setDiscount_content last stored.
             */
            public String getDiscount_content() {
                return discount_content;
            }

            /**
             * Returns a String despite the "is" prefix; it is a second reader of discount_content
             * with the same result as getDiscount_content.
             */
            public String isDiscount_content() {
                return discount_content;
            }

            /**
             * Single writer for discount_content, seen by both readers above.
             */
            public void setDiscount_content(String discount_content) {
                this.discount_content = discount_content;
            }

            public String getIs_use_points_replace() {
                return is_use_points_replace;
            }

            public void setIs_use_points_replace(String is_use_points_replace) {
                this.is_use_points_replace = is_use_points_replace;
            }

            public String getPoints_replace_points() {
                return points_replace_points;
            }

            public void setPoints_replace_points(String points_replace_points) {
                this.points_replace_points = points_replace_points;
            }

            public String getPoints_replace_price() {
                return points_replace_price;
            }

            public void setPoints_replace_price(String points_replace_price) {
                this.points_replace_price = points_replace_price;
            }

            public String getIs_refund() {
                return is_refund;
            }

            public void setIs_refund(String is_refund) {
                this.is_refund = is_refund;
            }

            public String getRefund_tid() {
                return refund_tid;
            }

            public void setRefund_tid(String refund_tid) {
                this.refund_tid = refund_tid;
            }

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getBaoshiduan_goods_id() {
                return baoshiduan_goods_id;
            }

            public void setBaoshiduan_goods_id(String baoshiduan_goods_id) {
                this.baoshiduan_goods_id = baoshiduan_goods_id;
            }

            public String getBaoshiduan_starttime() {
                return baoshiduan_starttime;
            }

            public void setBaoshiduan_starttime(String baoshiduan_starttime) {
                this.baoshiduan_starttime = baoshiduan_starttime;
            }

            public String getBaoshiduan_endtime() {
                return baoshiduan_endtime;
            }

            public void setBaoshiduan_endtime(String baoshiduan_endtime) {
                this.baoshiduan_endtime = baoshiduan_endtime;
            }

            /**
             * Reads the shared boolean; returns the same value as isIsShowGoodsList.
             */
            public boolean isShowGoodsList() {
                return isShowGoodsList;
            }

            /**
             * Assigns without "this." because the parameter is named showGoodsList while the field
             * is isShowGoodsList. Whichever of the two setters runs last decides the value:
             * setShowGoodsList(true) followed by setIsShowGoodsList(false) leaves
             * isShowGoodsList() returning false.
             */
            public void setShowGoodsList(boolean showGoodsList) {
                isShowGoodsList = showGoodsList;
            }

            /**
             * Second reader of the same field as isShowGoodsList(); the two can never disagree.
             */
            public boolean isIsShowGoodsList() {
                return isShowGoodsList;
            }

            /**
             * Second writer of the same field; it overwrites anything setShowGoodsList stored.
             */
            public void setIsShowGoodsList(boolean showGoodsList) {
                isShowGoodsList = showGoodsList;
            }

            public String getStrconsume_type() {
                return Strconsume_type;
            }

            /**
             * Assigns without "this." since Strconsume_type and strconsume_type differ in case and
             * are therefore different names.
             */
            public void setStrconsume_type(String strconsume_type) {
                Strconsume_type = strconsume_type;
            }

            /**
             * Returns the held refund object; null when no refund was set.
             */
            public OrderRefundBean getOrderRefund() {
                return OrderRefund;
            }

            /**
             * Second reader of OrderRefund, returning the same reference as getOrderRefund.
             */
            public OrderRefundBean isOrderRefund() {
                return OrderRefund;
            }

            /**
             * Stores the reference given; passing null removes the refund record from this order.
             */
            public void setOrderRefund(OrderRefundBean orderRefund) {
                OrderRefund = orderRefund;
            }

            /**
             * Returns the held list itself, not a copy: adding or removing lines through the
             * result changes this order's goods. Null if the list was never set.
             */
            public List<GoodsListBean> getGoodsList() {
                return GoodsList;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * are visible through getGoodsList().
             */
            public void setGoodsList(List<GoodsListBean> goodsList) {
                GoodsList = goodsList;
            }

            /**
             * Small refund record with its own id and refund_tid; it has no link to the enclosing
             * order other than being held in OrderRefund.
             */
            public static class OrderRefundBean {

                private String id;
                private String refund_tid;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Returns this record's refund_tid, which is independent of InfoBean's refund_tid.
                 */
                public String getRefund_tid() {
                    return refund_tid;
                }

                public void setRefund_tid(String refund_tid) {
                    this.refund_tid = refund_tid;
                }
            }

            /**
             * One goods line of the order. Prices and quantity are text, so a line total needs
             * parsing: shop_price "3.50" and goods_num "2" give 7.00 only after the caller
             * converts both. No method here performs that step.
             */
            public static class GoodsListBean {

                private String id;
                /**
                 * order_id and tid on a line are plain strings; nothing checks that they match the
                 * enclosing InfoBean's id or tid.
                 */
                private String order_id;
                private String goods_id;
                private String goods_sku;
                private String goods_name;
                private String unit;
                /**
                 * shop_price, discount_price and shop_discount_price are three separate values;
                 * none is derived from another.
                 */
                private String shop_price;
                private String discount_price;
                private String goods_num;
                /**
                 * goods_type is raw text; no set of allowed values is enforced here.
                 */
                private String goods_type;
                /**
                 * The three jici_ balances are strings with their accessors placed at the end of
                 * the class, after the tid pair.
                 */
                private String jici_backpage_balance;
                private String jici_goods_balance;
                private String jici_validity_balance;
                private String create_id;
                private String create_time;
                private String store_id;
                private String sub_store_id;
                private String shop_discount_price;
                private String tid;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_sku() {
                    return goods_sku;
                }

                public void setGoods_sku(String goods_sku) {
                    this.goods_sku = goods_sku;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                /**
                 * Returns the price text unchanged; null if unset.
                 */
                public String getShop_price() {
                    return shop_price;
                }

                public void setShop_price(String shop_price) {
                    this.shop_price = shop_price;
                }

                public String getDiscount_price() {
                    return discount_price;
                }

                public void setDiscount_price(String discount_price) {
                    this.discount_price = discount_price;
                }

                /**
                 * Quantity as text; parse before multiplying, and handle null or non-numeric
                 * values first.
                 */
                public String getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(String goods_num) {
                    this.goods_num = goods_num;
                }

                public String getGoods_type() {
                    return goods_type;
                }

                public void setGoods_type(String goods_type) {
                    this.goods_type = goods_type;
                }

                public String getCreate_id() {
                    return create_id;
                }

                public void setCreate_id(String create_id) {
                    this.create_id = create_id;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getStore_id() {
                    return store_id;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public String getSub_store_id() {
                    return sub_store_id;
                }

                public void setSub_store_id(String sub_store_id) {
                    this.sub_store_id = sub_store_id;
                }

                public String getShop_discount_price() {
                    return shop_discount_price;
                }

                public void setShop_discount_price(String shop_discount_price) {
                    this.shop_discount_price = shop_discount_price;
                }

                /**
                 * Returns this line's tid, separate from the order's own tid field.
                 */
                public String getTid() {
                    return tid;
                }

                public void setTid(String tid) {
                    this.tid = tid;
                }

                /**
                 * Returns jici_backpage_balance unchanged; like the other balances it is not
                 * recomputed from any count.
                 */
                public String getJici_backpage_balance() {
                    return jici_backpage_balance;
                }

                public void setJici_backpage_balance(String jici_backpage_balance) {
                    this.jici_backpage_balance = jici_backpage_balance;
                }

                public String getJici_goods_balance() {
                    return jici_goods_balance;
                }

                public void setJici_goods_balance(String jici_goods_balance) {
                    this.jici_goods_balance = jici_goods_balance;
                }

                public String getJici_validity_balance() {
                    return jici_validity_balance;
                }

                public void setJici_validity_balance(String jici_validity_balance) {
                    this.jici_validity_balance = jici_validity_balance;
                }
            }

            /**
             * Member record carried inside an order. Several fields repeat ones on InfoBean
             * (card_no, member_name, level_id, level_name, store_id, sub_store_id,
             * consumption_points, discount, status, create_*), and each copy changes only through
             * its own setter, so the two objects can disagree.
             */
            public static class MemberInfoBean {

                private String id;
                private String store_id;
                private String sub_store_id;
                /**
                 * card_no and sparecard_no are separate values; is_sparecard_no is a String flag
                 * that is not tied to either by any code here.
                 */
                private String card_no;
                private String sparecard_no;
                private String is_sparecard_no;
                private String member_name;
                private String member_code;
                private String member_sex;
                private String member_tel;
                private String member_birthday_type;
                /**
                 * Birthday and anniversary are text, with member_birthday_type kept apart; no
                 * parsing or date checks happen in this class.
                 */
                private String member_birthday;
                private String member_remarks;
                private String member_anniversary;
                private String member_avatar;
                private String member_wechat;
                /**
                 * is_alwaysvalid and validtime are stored independently; nothing here combines
                 * them into a validity result.
                 */
                private String is_alwaysvalid;
                private String validtime;
                private String member_from;
                private String pay_password;
                /**
                 * consume_times and stored_times are counts kept as Strings; parse before
                 * comparing or adding.
                 */
                private String consume_times;
                private String stored_times;
                private String status;
                private String commission_id;
                private String create_id;
                private String create_name;
                private String create_time;
                /**
                 * member_points and member_price are text balances; this class never changes them
                 * on its own.
                 */
                private String member_points;
                private String member_price;
                private String level_id;
                /**
                 * ml_status and l_status are separate fields from status; each has its own
                 * accessor pair.
                 */
                private String ml_status;
                private String level_name;
                private String activate_amount;
                /**
                 * validity_type and validity are independent strings with no derived link.
                 */
                private String validity_type;
                private String validity;
                private String is_first;
                /**
                 * The is_ flags from here down are Strings, not booleans; how they are read is up
                 * to the caller.
                 */
                private String is_password;
                private String is_points;
                private String open_points;
                /**
                 * Same name as InfoBean's consumption_points but a different field on a different
                 * object.
                 */
                private String consumption_points;
                private String is_recharge_points;
                private String is_arrived_points;
                private String arrived_amount;
                private String is_birthday_points;
                /**
                 * multiple is stored as text; any scaling with it is done by a caller after
                 * parsing.
                 */
                private String multiple;
                private String is_discount;
                /**
                 * The member's discount is separate from the order's discount on InfoBean; setting
                 * one leaves the other unchanged.
                 */
                private String discount;
                private String is_stored;
                /**
                 * recharge_rule_type and is_recharge_limit are kept as text with no validation.
                 */
                private String recharge_rule_type;
                private String is_recharge_limit;
                private String l_status;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getStore_id() {
                    return store_id;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public String getSub_store_id() {
                    return sub_store_id;
                }

                public void setSub_store_id(String sub_store_id) {
                    this.sub_store_id = sub_store_id;
                }

                public String getCard_no() {
                    return card_no;
                }

                public void setCard_no(String card_no) {
                    this.card_no = card_no;
                }

                public String getSparecard_no() {
                    return sparecard_no;
                }

                public void setSparecard_no(String sparecard_no) {
                    this.sparecard_no = sparecard_no;
                }

                public String getIs_sparecard_no() {
                    return is_sparecard_no;
                }

                public void setIs_sparecard_no(String is_sparecard_no) {
                    this.is_sparecard_no = is_sparecard_no;
                }

                public String getMember_name() {
                    return member_name;
                }

                public void setMember_name(String member_name) {
                    this.member_name = member_name;
                }

                public String getMember_code() {
                    return member_code;
                }

                public void setMember_code(String member_code) {
                    this.member_code = member_code;
                }

                public String getMember_sex() {
                    return member_sex;
                }

                public void setMember_sex(String member_sex) {
                    this.member_sex = member_sex;
                }

                public String getMember_tel() {
                    return member_tel;
                }

                public void setMember_tel(String member_tel) {
                    this.member_tel = member_tel;
                }

                public String getMember_birthday_type() {
                    return member_birthday_type;
                }

                public void setMember_birthday_type(String member_birthday_type) {
                    this.member_birthday_type = member_birthday_type;
                }

                public String getMember_birthday() {
                    return member_birthday;
                }

                public void setMember_birthday(String member_birthday) {
                    this.member_birthday = member_birthday;
                }

                public String getMember_remarks() {
                    return member_remarks;
                }

                public void setMember_remarks(String member_remarks) {
                    this.member_remarks = member_remarks;
                }

                public String getMember_anniversary() {
                    return member_anniversary;
                }

                public void setMember_anniversary(String member_anniversary) {
                    this.member_anniversary = member_anniversary;
                }

                public String getMember_avatar() {
                    return member_avatar;
                }

                public void setMember_avatar(String member_avatar) {
                    this.member_avatar = member_avatar;
                }

                public String getMember_wechat() {
                    return member_wechat;
                }

                public void setMember_wechat(String member_wechat) {
                    this.member_wechat = member_wechat;
                }

                public String getIs_alwaysvalid() {
                    return is_alwaysvalid;
                }

                public void setIs_alwaysvalid(String is_alwaysvalid) {
                    this.is_alwaysvalid = is_alwaysvalid;
                }

                public String getValidtime() {
                    return validtime;
                }

                public void setValidtime(String validtime) {
                    this.validtime = validtime;
                }

                public String getMember_from() {
                    return member_from;
                }

                public void setMember_from(String member_from) {
                    this.member_from = member_from;
                }

                /**
                 * Returns the stored string unchanged, like the other member getters.
                 */
                public String getPay_password() {
                    return pay_password;
                }

                public void setPay_password(String pay_password) {
                    this.pay_password = pay_password;
                }

                public String getConsume_times() {
                    return consume_times;
                }

                public void setConsume_times(String consume_times) {
                    this.consume_times = consume_times;
                }

                public String getStored_times() {
                    return stored_times;
                }

                public void setStored_times(String stored_times) {
                    this.stored_times = stored_times;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getCommission_id() {
                    return commission_id;
                }

                public void setCommission_id(String commission_id) {
                    this.commission_id = commission_id;
                }

                public String getCreate_id() {
                    return create_id;
                }

                public void setCreate_id(String create_id) {
                    this.create_id = create_id;
                }

                public String getCreate_name() {
                    return create_name;
                }

                public void setCreate_name(String create_name) {
                    this.create_name = create_name;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                /**
                 * Returns the points text; parse before arithmetic.
                 */
                public String getMember_points() {
                    return member_points;
                }

                public void setMember_points(String member_points) {
                    this.member_points = member_points;
                }

                public String getMember_price() {
                    return member_price;
                }

                public void setMember_price(String member_price) {
                    this.member_price = member_price;
                }

                public String getLevel_id() {
                    return level_id;
                }

                public void setLevel_id(String level_id) {
                    this.level_id = level_id;
                }

                public String getMl_status() {
                    return ml_status;
                }

                public void setMl_status(String ml_status) {
                    this.ml_status = ml_status;
                }

                public String getLevel_name() {
                    return level_name;
                }

                public void setLevel_name(String level_name) {
                    this.level_name = level_name;
                }

                public String getActivate_amount() {
                    return activate_amount;
                }

                public void setActivate_amount(String activate_amount) {
                    this.activate_amount = activate_amount;
                }

                public String getValidity_type() {
                    return validity_type;
                }

                public void setValidity_type(String validity_type) {
                    this.validity_type = validity_type;
                }

                public String getValidity() {
                    return validity;
                }

                public void setValidity(String validity) {
                    this.validity = validity;
                }

                public String getIs_first() {
                    return is_first;
                }

                public void setIs_first(String is_first) {
                    this.is_first = is_first;
                }

                public String getIs_password() {
                    return is_password;
                }

                public void setIs_password(String is_password) {
                    this.is_password = is_password;
                }

                public String getIs_points() {
                    return is_points;
                }

                public void setIs_points(String is_points) {
                    this.is_points = is_points;
                }

                public String getOpen_points() {
                    return open_points;
                }

                public void setOpen_points(String open_points) {
                    this.open_points = open_points;
                }

                public String getConsumption_points() {
                    return consumption_points;
                }

                public void setConsumption_points(String consumption_points) {
                    this.consumption_points = consumption_points;
                }

                public String getIs_recharge_points() {
                    return is_recharge_points;
                }

                public void setIs_recharge_points(String is_recharge_points) {
                    this.is_recharge_points = is_recharge_points;
                }

                public String getIs_arrived_points() {
                    return is_arrived_points;
                }

                public void setIs_arrived_points(String is_arrived_points) {
                    this.is_arrived_points = is_arrived_points;
                }

                public String getArrived_amount() {
                    return arrived_amount;
                }

                public void setArrived_amount(String arrived_amount) {
                    this.arrived_amount = arrived_amount;
                }

                public String getIs_birthday_points() {
                    return is_birthday_points;
                }

                public void setIs_birthday_points(String is_birthday_points) {
                    this.is_birthday_points = is_birthday_points;
                }

                public String getMultiple() {
                    return multiple;
                }

                public void setMultiple(String multiple) {
                    this.multiple = multiple;
                }

                public String getIs_discount() {
                    return is_discount;
                }

                public void setIs_discount(String is_discount) {
                    this.is_discount = is_discount;
                }

                /**
                 * Returns this member's discount text, not InfoBean's discount.
                 */
                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public String getIs_stored() {
                    return is_stored;
                }

                public void setIs_stored(String is_stored) {
                    this.is_stored = is_stored;
                }

                public String getRecharge_rule_type() {
                    return recharge_rule_type;
                }

                public void setRecharge_rule_type(String recharge_rule_type) {
                    this.recharge_rule_type = recharge_rule_type;
                }

                public String getIs_recharge_limit() {
                    return is_recharge_limit;
                }

                public void setIs_recharge_limit(String is_recharge_limit) {
                    this.is_recharge_limit = is_recharge_limit;
                }

                /**
                 * Returns l_status as set; distinct from status and ml_status.
                 */
                public String getL_status() {
                    return l_status;
                }

                public void setL_status(String l_status) {
                    this.l_status = l_status;
                }
            }
        }
    }
}
