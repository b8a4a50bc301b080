/*
 * Holds one reply made of a status header (code, message, loginCode) and a DataBean whose list
 * holds ListBean entries, each with its own list of GuadanGoodsListBean items. Data is reached
 * through getData(), then getList(), then each entry's getGuadanGoodsList(), and every level may
 * be null when unset. The classes only store and return values. Lists are handed back as the same
 * references that were set, so changes made through a getter's list show up in the model. Nothing
 * here computes totals or checks that an entry's amounts agree with its items.
 */
package com.quavano.android.model.guadan;

import java.util.List;

public class GuadanInfoModel {

    /**
     * Primitive int that defaults to 0 when never set, so an absent value cannot be told apart
     * from 0.
     */
    private int code;
    private String message;
    /**
     * Null on a fresh instance; callers must check it before reading is_useing or list.
     */
    private DataBean data;
    /**
     * Has its own accessors, separate from code, and nothing here links the two values.
     */
    private int loginCode;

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

    /**
     * Static nested, so it can be created without an enclosing GuadanInfoModel instance.
     */
    public static class DataBean {
        /**
         * Primitive boolean, so it reads false when never set.
         */
        private boolean is_useing;
        /**
         * Null unless set. getList returns this exact list object, so adding or removing through
         * the returned list changes the model directly.
         */
        private List<ListBean> list;

        /**
         * Follows the JavaBeans rule that a boolean getter is "is" plus the capitalized field
         * name, which for a field already starting with is_ gives isIs_useing; there is no
         * getIs_useing.
         */
        public boolean isIs_useing() {
            return is_useing;
        }

        public void setIs_useing(boolean is_useing) {
            this.is_useing = is_useing;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list. It mixes String amounts with two float amounts and owns a nested
         * list of goods items.
         */
        public static class ListBean {

            /**
             * id, o_gid and gid are separate strings; no method here relates them or checks that
             * they are unique across entries.
             */
            private String id;
            private String o_gid;
            private String gid;
            /**
             * goods_num and the putong_ and jici_ counts are Strings, so any arithmetic needs
             * parsing first, and a null or non-numeric value makes that parsing throw.
             */
            private String goods_num;
            private String update_time;
            private String selected_goods_str;
            private String status;
            private String create_id;
            private String create_name;
            private String create_time;
            private String store_id;
            private String sub_store_id;
            /**
             * The putong_ and jici_ counts are stored independently of goods_num; nothing here
             * requires them to add up to it.
             */
            private String putong_goods_num;
            private String putong_goods_package_num;
            private String jici_goods_num;
            private String jici_goods_package_num;
            /**
             * The amounts from z_goods_price through z_goods_discount_price are held as text
             * exactly as set, with no rounding or format check.
             */
            private String z_goods_price;
            private String can_discount_price;
            private String no_discount_price;
            private String no_special_points_discount_price;
            private String can_special_points_discount_price;
            private String special_points_price;
            private String z_special_points;
            private String z_goods_discount_price;
            /**
             * z_discount_price and z_refund_price are floats, unlike the String amounts above.
             * They default to 0.0f when unset and hold binary approximations: 0.1f stores a value
             * slightly above 0.1, so repeated sums can drift in the last digits.
             */
            private float z_discount_price;
            private float z_refund_price;
            /**
             * Stays a String even though the refund amount beside it is a float, so combining the
             * two needs a parse on one side.
             */
            private String z_refund_goods_num;
            /**
             * The field name starts with an upper-case letter, unlike the rest. Its setter's
             * parameter has the same name, so the this. qualifier is what writes the field.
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

            public float getZ_discount_price() {
                return z_discount_price;
            }

            public void setZ_discount_price(float z_discount_price) {
                this.z_discount_price = z_discount_price;
            }

            public float getZ_refund_price() {
                return z_refund_price;
            }

            public void setZ_refund_price(float z_refund_price) {
                this.z_refund_price = z_refund_price;
            }

            public String getZ_refund_goods_num() {
                return z_refund_goods_num;
            }

            public void setZ_refund_goods_num(String z_refund_goods_num) {
                this.z_refund_goods_num = z_refund_goods_num;
            }

            /**
             * Returns the stored list itself, not a copy; it is null until setGuadanGoodsList is
             * called.
             */
            public List<GuadanGoodsListBean> getGuadanGoodsList() {
                return GuadanGoodsList;
            }

            /**
             * Keeps the caller's reference as given, so later changes to that list are visible
             * through this entry.
             */
            public void setGuadanGoodsList(List<GuadanGoodsListBean> GuadanGoodsList) {
                this.GuadanGoodsList = GuadanGoodsList;
            }

            /**
             * One goods item inside a ListBean entry. It carries its own gid, o_gid, store_id and
             * sub_store_id, and nothing here keeps them in step with the parent entry's values.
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
                 * shop_price, shop_discount_price and discount_price are three independent
                 * strings; no method derives one from another.
                 */
                private String shop_price;
                private String shop_discount_price;
                private String discount_price;
                private String goods_num;
                private String goods_type;
                private String goods_info;
                private String create_id;
                private String create_time;
                private String store_id;
                private String sub_store_id;
                /**
                 * is_refund is a String flag, so tests must compare text, and an unset value reads
                 * null rather than false.
                 */
                private String is_refund;
                /**
                 * refund_num and refund_price are Strings here, while ListBean keeps
                 * z_refund_price as a float, so per-item values must be parsed before they can be
                 * summed and set against it.
                 */
                private String refund_num;
                private String refund_price;
                private String goods_image;
                /**
                 * Upper-case field name like GuadanGoodsList. setZprice's parameter shadows it, so
                 * the this. qualifier matters there.
                 */
                private String Zprice;
                /**
                 * The only non-String field in this class. As an int it defaults to 0, so a new
                 * item reads index 0 before anything sets it, the same as an explicit 0.
                 */
                private int selectionIndex;

                public int getSelectionIndex() {
                    return selectionIndex;
                }

                /**
                 * Accepts any int, including negatives; nothing checks it against the size of a
                 * list.
                 */
                public void setSelectionIndex(int selectionIndex) {
                    this.selectionIndex = selectionIndex;
                }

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

                public String getGoods_image() {
                    return goods_image;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }

                public String getZprice() {
                    return Zprice;
                }

                public void setZprice(String Zprice) {
                    this.Zprice = Zprice;
                }
            }
        }
    }
}
