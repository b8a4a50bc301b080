/*
 * Holds one response-shaped object tree as plain mutable fields. A RoomModel wraps integer and
 * text status fields plus a DataBean, and the DataBean groups three records: an order with its
 * line items, a group record with a nested group description, and a store record. Data moves only
 * by assignment. Objects are built with their implicit no-argument constructors and filled through
 * the setters, then read by walking down from getData() through the nested getters. No method
 * validates, converts, copies or derives anything, so every value comes back exactly as stored.
 * Unset references stay null and unset primitives stay 0.
 */
package com.quavano.android.model.print;

import java.util.List;

/**
 * Top-level holder with no constructor of its own, so the implicit one leaves both ints at 0 and
 * both references null until the setters run. Nothing ties code, loginCode, message and data
 * together, so any of them can be set without the others.
 */
public class RoomModel {

    /**
     * Stored and returned as a plain int with no range check. Because an int field starts at 0, an
     * instance whose setter never ran reads 0, and it cannot be told apart from one set to 0
     * explicitly.
     */
    private int loginCode;

    /**
     * Kept separately from loginCode. The two are never compared or combined here, so a caller
     * that branches on one must read it through its own getter. The same 0 default applies when it
     * is never set.
     */
    private int code;
    /**
     * Null until setMessage runs. The getter hands the String back unchanged, so callers that
     * display or compare it should handle null.
     */
    private String message;
    /**
     * The only link from this object to the nested records, and null until setData runs. A chain
     * such as getData().getOrder_info().getId() throws NullPointerException at the first missing
     * level, so each step needs its own null check when the data may be partial.
     */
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

    /**
     * Returns the held DataBean itself, so changes made through the result are seen by every
     * holder of this RoomModel.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups three independent records under one object. None of the three is created here, and
     * setting one never touches the others, so any mix of them may be present or null.
     */
    public static class DataBean {

        /**
         * Order-level record. Its line items hang off it through getGuadanGoodsList, not off
         * DataBean directly.
         */
        private OrderInfoBean order_info;

        /**
         * Typed as GroupInfoBeanX, which carries a field also named group_info, of type
         * GroupInfoBean. The two getters share the name getGroup_info but return different
         * classes, so reading one level deeper calls it twice, e.g.
         * getData().getGroup_info().getGroup_info().getTitle().
         */
        private GroupInfoBeanX group_info;

        /**
         * Store record. Its store_id is stored independently of the store_id fields on the order,
         * group and line-item records, and nothing here checks that they match.
         */
        private StoreInfoBean store_info;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public GroupInfoBeanX getGroup_info() {
            return group_info;
        }

        public void setGroup_info(GroupInfoBeanX group_info) {
            this.group_info = group_info;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        /**
         * Order header with every value, including counts and prices, held as a String. Values
         * keep their exact text, so "12.50" comes back as "12.50" where a float field would print
         * 12.5. Any arithmetic needs parsing first, and a null or non-numeric value fails at that
         * parse rather than here.
         */
        public static class OrderInfoBean {
            /**
             * id, o_gid and gid are three separate identifiers. o_gid and gid also appear on each
             * GuadanGoodsListBean, and no code here copies them or checks them between the order
             * and its items.
             */
            private String id;
            private String o_gid;
            private String gid;
            /**
             * Total count as text. It is not derived from the putong_ and jici_ counts below or
             * from the item list, so a caller that changes items must update it separately.
             */
            private String goods_num;
            private String update_time;
            private String selected_goods_str;
            /**
             * status is a String with no set of allowed values enforced, so whatever text is
             * assigned is stored and returned.
             */
            private String status;
            private String create_id;
            private String create_name;
            /**
             * Time fields here are Strings with no parsing or format check, so comparing two of
             * them compares text, not instants.
             */
            private String create_time;
            private String store_id;
            private String sub_store_id;
            /**
             * The putong_ and jici_ counts come in pairs of goods_num and goods_package_num. All
             * four are independent Strings, and no relation between them is enforced.
             */
            private String putong_goods_num;
            private String putong_goods_package_num;
            private String jici_goods_num;
            private String jici_goods_package_num;
            /**
             * z_goods_price and the discount fields that follow are separate stored figures, and
             * none is computed from another here. For example, z_discount_price is not
             * recalculated when z_goods_price changes.
             */
            private String z_goods_price;
            private String can_discount_price;
            private String no_discount_price;
            private String no_special_points_discount_price;
            private String can_special_points_discount_price;
            /**
             * special_points_price and z_special_points are stored side by side as text. Any
             * conversion between points and price happens outside this class.
             */
            private String special_points_price;
            private String z_special_points;
            private String z_goods_discount_price;
            private String z_discount_price;
            /**
             * Refund totals for the order. Each GuadanGoodsListBean has its own refund_num and
             * refund_price, and these order totals are not summed from them.
             */
            private String z_refund_price;
            private String z_refund_goods_num;

            /**
             * Capitalised field name. Under JavaBeans introspection the getter getGuadanGoodsList
             * maps to a property named guadanGoodsList, while anything reading field names sees
             * GuadanGoodsList. Renaming the field or the accessors can change which name a mapper
             * binds to.
             */
            private List<GuadanGoodsListBean> GuadanGoodsList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getO_gid() {
                return o_gid;
            }

            public void setO_gid(String o_gid) {
                this.o_gid = o_gid;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getSelected_goods_str() {
                return selected_goods_str;
            }

            public void setSelected_goods_str(String selected_goods_str) {
                this.selected_goods_str = selected_goods_str;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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

            public String getZ_refund_price() {
                return z_refund_price;
            }

            public void setZ_refund_price(String z_refund_price) {
                this.z_refund_price = z_refund_price;
            }

            public String getZ_refund_goods_num() {
                return z_refund_goods_num;
            }

            public void setZ_refund_goods_num(String z_refund_goods_num) {
                this.z_refund_goods_num = z_refund_goods_num;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing items through the
             * result changes this order. It is null when the setter never ran, so iterate only
             * after a null check.
             */
            public List<GuadanGoodsListBean> getGuadanGoodsList() {
                return GuadanGoodsList;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show up through getGuadanGoodsList. Passing null clears it.
             */
            public void setGuadanGoodsList(List<GuadanGoodsListBean> GuadanGoodsList) {
                this.GuadanGoodsList = GuadanGoodsList;
            }

            /**
             * One line item of the order, again with prices, counts and flags as Strings.
             * refund_remark and refund_time are typed Object, so they accept a value of any type,
             * and a reader must test its type before casting.
             */
            public static class GuadanGoodsListBean {
                private String id;
                private String gid;
                private String o_gid;
                private String goods_id;
                private String goods_sku;
                private String goods_name;
                private String unit;
                /**
                 * shop_price, shop_discount_price and discount_price are three independent prices.
                 * Nothing here picks which one applies to the line.
                 */
                private String shop_price;
                private String shop_discount_price;
                private String discount_price;
                /**
                 * Line count as text, separate from refund_num below. Neither is checked against
                 * the other, so a refund count larger than goods_num is stored as given.
                 */
                private String goods_num;
                private String goods_type;
                private String goods_info;
                private String create_id;
                private String create_time;
                private String store_id;
                private String sub_store_id;
                /**
                 * Flag kept as a String rather than a boolean, so callers compare against the text
                 * they expect. Null here means the setter never ran.
                 */
                private String is_refund;
                private String refund_num;
                private String refund_price;
                /**
                 * Object-typed, so whatever was assigned is returned unchanged. Code reading it
                 * must check for null and test the runtime type, e.g. with instanceof String,
                 * before use. refund_time below works the same way.
                 */
                private Object refund_remark;
                private Object refund_time;
                private String goods_image;
                /**
                 * Capitalised field with accessors getZprice and setZprice. It is one more stored
                 * String and is not computed from shop_price and goods_num in this class.
                 */
                private String Zprice;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getGid() {
                    return gid;
                }

                public void setGid(String gid) {
                    this.gid = gid;
                }

                public String getO_gid() {
                    return o_gid;
                }

                public void setO_gid(String o_gid) {
                    this.o_gid = o_gid;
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

                public String getShop_price() {
                    return shop_price;
                }

                public void setShop_price(String shop_price) {
                    this.shop_price = shop_price;
                }

                public String getShop_discount_price() {
                    return shop_discount_price;
                }

                public void setShop_discount_price(String shop_discount_price) {
                    this.shop_discount_price = shop_discount_price;
                }

                public String getDiscount_price() {
                    return discount_price;
                }

                public void setDiscount_price(String discount_price) {
                    this.discount_price = discount_price;
                }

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

                public String getGoods_info() {
                    return goods_info;
                }

                public void setGoods_info(String goods_info) {
                    this.goods_info = goods_info;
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

                public String getIs_refund() {
                    return is_refund;
                }

                public void setIs_refund(String is_refund) {
                    this.is_refund = is_refund;
                }

                public String getRefund_num() {
                    return refund_num;
                }

                public void setRefund_num(String refund_num) {
                    this.refund_num = refund_num;
                }

                public String getRefund_price() {
                    return refund_price;
                }

                public void setRefund_price(String refund_price) {
                    this.refund_price = refund_price;
                }

                public Object getRefund_remark() {
                    return refund_remark;
                }

                public void setRefund_remark(Object refund_remark) {
                    this.refund_remark = refund_remark;
                }

                public Object getRefund_time() {
                    return refund_time;
                }

                public void setRefund_time(Object refund_time) {
                    this.refund_time = refund_time;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }

                public String getZprice() {
                    return Zprice;
                }

                /**
                 * The parameter is lower-case zprice and the field upper-case Zprice, so the plain
                 * assignment reaches the field without this. Java names are case-sensitive, so if
                 * the parameter were renamed to Zprice, the line would assign the parameter to
                 * itself and leave the field unchanged.
                 */
                public void setZprice(String zprice) {
                    Zprice = zprice;
                }
            }
        }

        /**
         * Group record for the order. It mixes String fields with a few primitive ones (order_num
         * and UserTime as int, z_goods_discount_price and goods_num as float) and several Object
         * fields. The primitive fields start at 0 and cannot hold null, unlike the String and
         * Object ones.
         */
        public static class GroupInfoBeanX {
            private String id;
            private String gid;
            private String group_id;
            /**
             * member_id, member_name and member_phone are Object, not String, so any value type
             * can be stored. Readers must null-check and type-check them before treating them as
             * text.
             */
            private Object member_id;
            private Object member_name;
            private Object member_phone;
            /**
             * member_info is a separate String and is not built from the three member fields
             * above.
             */
            private String member_info;
            private String remark;
            private String status;
            /**
             * checkout_time is stored as text like the other time fields, and nothing here
             * compares it with create_time.
             */
            private String checkout_time;
            /**
             * tid is Object as well and needs the same null and type checks before use.
             */
            private Object tid;
            private String create_id;
            private String create_name;
            private String create_time;
            private String store_id;
            private String sub_store_id;
            /**
             * card_no and del_remark are Object-typed too, so each returns whatever was assigned,
             * with no conversion to text.
             */
            private Object card_no;
            private Object del_remark;
            /**
             * is_fangfei and fangfei are two Strings set independently, and the class never reads
             * one to decide the other. GroupInfoBean keeps its own is_fangfei, which is not linked
             * to this one.
             */
            private String is_fangfei;
            private String fangfei;
            private String label_id;

            /**
             * Nested group description of type GroupInfoBean. It shares its getter name with
             * DataBean.getGroup_info but sits one level lower, and it is null until setGroup_info
             * runs on this object.
             */
            private GroupInfoBean group_info;
            /**
             * Primitive int, so it reads 0 when never set, and a count of 0 looks the same as a
             * missing one.
             */
            private int order_num;
            /**
             * A float, unlike the String-typed z_goods_discount_price on OrderInfoBean, so moving
             * a value between the two needs Float.parseFloat or String.valueOf. A float keeps only
             * about seven significant digits, so a figure such as 0.1 is stored as the nearest
             * binary value, not exactly.
             */
            private float z_goods_discount_price;
            /**
             * payment is a String with no set of allowed values enforced here.
             */
            private String payment;
            /**
             * A float count, while goods_num on OrderInfoBean and on each line item is a String. A
             * float holds every whole number exactly only up to 16777216, so 16777217 set here
             * reads back as 16777216.
             */
            private float goods_num;
            /**
             * Capitalised int field with accessors getUserTime and setUserTime. As a primitive it
             * reads 0 when unset.
             */
            private int UserTime;
            /**
             * label_name is stored apart from label_id above, and nothing here looks one up from
             * the other.
             */
            private String label_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public Object getMember_id() {
                return member_id;
            }

            public void setMember_id(Object member_id) {
                this.member_id = member_id;
            }

            public Object getMember_name() {
                return member_name;
            }

            public void setMember_name(Object member_name) {
                this.member_name = member_name;
            }

            public Object getMember_phone() {
                return member_phone;
            }

            public void setMember_phone(Object member_phone) {
                this.member_phone = member_phone;
            }

            public String getMember_info() {
                return member_info;
            }

            public void setMember_info(String member_info) {
                this.member_info = member_info;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCheckout_time() {
                return checkout_time;
            }

            public void setCheckout_time(String checkout_time) {
                this.checkout_time = checkout_time;
            }

            public Object getTid() {
                return tid;
            }

            public void setTid(Object tid) {
                this.tid = tid;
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

            public Object getCard_no() {
                return card_no;
            }

            public void setCard_no(Object card_no) {
                this.card_no = card_no;
            }

            public Object getDel_remark() {
                return del_remark;
            }

            public void setDel_remark(Object del_remark) {
                this.del_remark = del_remark;
            }

            public String getIs_fangfei() {
                return is_fangfei;
            }

            public void setIs_fangfei(String is_fangfei) {
                this.is_fangfei = is_fangfei;
            }

            public String getFangfei() {
                return fangfei;
            }

            public void setFangfei(String fangfei) {
                this.fangfei = fangfei;
            }

            public String getLabel_id() {
                return label_id;
            }

            public void setLabel_id(String label_id) {
                this.label_id = label_id;
            }

            public GroupInfoBean getGroup_info() {
                return group_info;
            }

            public void setGroup_info(GroupInfoBean group_info) {
                this.group_info = group_info;
            }

            public int getOrder_num() {
                return order_num;
            }

            public void setOrder_num(int order_num) {
                this.order_num = order_num;
            }

            public float getZ_goods_discount_price() {
                return z_goods_discount_price;
            }

            public void setZ_goods_discount_price(float z_goods_discount_price) {
                this.z_goods_discount_price = z_goods_discount_price;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public float getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(float goods_num) {
                this.goods_num = goods_num;
            }

            public int getUserTime() {
                return UserTime;
            }

            public void setUserTime(int UserTime) {
                this.UserTime = UserTime;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            /**
             * Inner group description with all fields as Strings, including flags such as
             * is_useing and is_reservation. Each check is therefore a text comparison, and null
             * means unset.
             */
            public static class GroupInfoBean {
                private String id;
                private String title;
                private String category_id;
                private String remark;
                private String sort;
                private String status;
                private String is_useing;
                /**
                 * lately_user_time and lately_gid are separate Strings. lately_gid is not tied to
                 * the outer gid fields by any code here.
                 */
                private String lately_user_time;
                private String lately_gid;
                private String store_id;
                private String sub_store_id;
                private String create_id;
                private String create_time;
                /**
                 * Separate from GroupInfoBeanX.is_fangfei. The two can differ, and nothing copies
                 * one into the other.
                 */
                private String is_fangfei;
                /**
                 * reservation_group_image is kept as the text given. The class does not load or
                 * check it.
                 */
                private String reservation_group_image;
                private String reservation_group_remark;
                private String reservation_remark;
                private String is_reservation;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getCategory_id() {
                    return category_id;
                }

                public void setCategory_id(String category_id) {
                    this.category_id = category_id;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getIs_useing() {
                    return is_useing;
                }

                public void setIs_useing(String is_useing) {
                    this.is_useing = is_useing;
                }

                public String getLately_user_time() {
                    return lately_user_time;
                }

                public void setLately_user_time(String lately_user_time) {
                    this.lately_user_time = lately_user_time;
                }

                public String getLately_gid() {
                    return lately_gid;
                }

                public void setLately_gid(String lately_gid) {
                    this.lately_gid = lately_gid;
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

                public String getIs_fangfei() {
                    return is_fangfei;
                }

                public void setIs_fangfei(String is_fangfei) {
                    this.is_fangfei = is_fangfei;
                }

                public String getReservation_group_image() {
                    return reservation_group_image;
                }

                public void setReservation_group_image(String reservation_group_image) {
                    this.reservation_group_image = reservation_group_image;
                }

                public String getReservation_group_remark() {
                    return reservation_group_remark;
                }

                public void setReservation_group_remark(String reservation_group_remark) {
                    this.reservation_group_remark = reservation_group_remark;
                }

                public String getReservation_remark() {
                    return reservation_remark;
                }

                public void setReservation_remark(String reservation_remark) {
                    this.reservation_remark = reservation_remark;
                }

                public String getIs_reservation() {
                    return is_reservation;
                }

                public void setIs_reservation(String is_reservation) {
                    this.is_reservation = is_reservation;
                }
            }
        }

        /**
         * Store record whose region and address fields (city_id, county_id, province_id,
         * area_info, store_address) and init fields (init_store_id, init_time) are Object, with
         * the rest String. Like the other records it is filled only through its setters, so each
         * field keeps whatever was assigned.
         */
        public static class StoreInfoBean {
            private String store_id;
            private String username;
            private String store_name;
            private String enter_time;
            private String industry_name;
            private String remark;
            private String is_sub_store;
            /**
             * Object-typed region fields accept any value type. Code that needs text or a number
             * must check for null and test the type before casting.
             */
            private Object city_id;
            private Object county_id;
            private Object province_id;
            private Object area_info;
            private Object store_address;
            private String create_time;
            /**
             * Kept as a String, so leading zeros or a leading + survive, which a numeric type
             * would drop.
             */
            private String regist_phone;
            private String store_logo;
            private String is_agreement;
            private String industry_code;
            /**
             * deadline_time is text. An ordering check against create_time or enter_time must
             * parse both first, since string order matches time order only for fixed-width formats
             * written most significant part first.
             */
            private String deadline_time;
            private String is_update;
            private String is_init;
            /**
             * init_store_id and init_time are Object, unlike the String store_id and create_time
             * above, so they need type checks before comparison with those.
             */
            private Object init_store_id;
            private Object init_time;
            private String status;
            /**
             * Despite the _int suffix this is a String, so a caller needing a number must parse
             * it.
             */
            private String is_default_int;
            private String is_open;
            /**
             * sub_store_num is text, not an int, and it is not derived from is_sub_store or from
             * any list of stores.
             */
            private String sub_store_num;
            /**
             * is_permanent is kept apart from deadline_time, and nothing here reads one to decide
             * the other.
             */
            private String is_permanent;


            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getEnter_time() {
                return enter_time;
            }

            public void setEnter_time(String enter_time) {
                this.enter_time = enter_time;
            }

            public String getIndustry_name() {
                return industry_name;
            }

            public void setIndustry_name(String industry_name) {
                this.industry_name = industry_name;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIs_sub_store() {
                return is_sub_store;
            }

            public void setIs_sub_store(String is_sub_store) {
                this.is_sub_store = is_sub_store;
            }

            public Object getCity_id() {
                return city_id;
            }

            public void setCity_id(Object city_id) {
                this.city_id = city_id;
            }

            public Object getCounty_id() {
                return county_id;
            }

            public void setCounty_id(Object county_id) {
                this.county_id = county_id;
            }

            public Object getProvince_id() {
                return province_id;
            }

            public void setProvince_id(Object province_id) {
                this.province_id = province_id;
            }

            public Object getArea_info() {
                return area_info;
            }

            public void setArea_info(Object area_info) {
                this.area_info = area_info;
            }

            public Object getStore_address() {
                return store_address;
            }

            public void setStore_address(Object store_address) {
                this.store_address = store_address;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getRegist_phone() {
                return regist_phone;
            }

            public void setRegist_phone(String regist_phone) {
                this.regist_phone = regist_phone;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public void setStore_logo(String store_logo) {
                this.store_logo = store_logo;
            }

            public String getIs_agreement() {
                return is_agreement;
            }

            public void setIs_agreement(String is_agreement) {
                this.is_agreement = is_agreement;
            }

            public String getIndustry_code() {
                return industry_code;
            }

            public void setIndustry_code(String industry_code) {
                this.industry_code = industry_code;
            }

            public String getDeadline_time() {
                return deadline_time;
            }

            public void setDeadline_time(String deadline_time) {
                this.deadline_time = deadline_time;
            }

            public String getIs_update() {
                return is_update;
            }

            public void setIs_update(String is_update) {
                this.is_update = is_update;
            }

            public String getIs_init() {
                return is_init;
            }

            public void setIs_init(String is_init) {
                this.is_init = is_init;
            }

            public Object getInit_store_id() {
                return init_store_id;
            }

            public void setInit_store_id(Object init_store_id) {
                this.init_store_id = init_store_id;
            }

            public Object getInit_time() {
                return init_time;
            }

            public void setInit_time(Object init_time) {
                this.init_time = init_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIs_default_int() {
                return is_default_int;
            }

            public void setIs_default_int(String is_default_int) {
                this.is_default_int = is_default_int;
            }

            public String getIs_open() {
                return is_open;
            }

            public void setIs_open(String is_open) {
                this.is_open = is_open;
            }

            public String getSub_store_num() {
                return sub_store_num;
            }

            public void setSub_store_num(String sub_store_num) {
                this.sub_store_num = sub_store_num;
            }

            /**
             * As with every getter in this file, it returns the stored reference without
             * substituting a default for null.
             */
            public String getIs_permanent() {
                return is_permanent;
            }

            public void setIs_permanent(String is_permanent) {
                this.is_permanent = is_permanent;
            }
        }
    }
}
