/*
 * Holds one goods record as a nested result: an outer object with two int codes, a message and a
 * DataBean, whose InfoBean carries the goods fields. InfoBean also holds a list of SkuListBean
 * entries, a list of AppDIYFieldModel custom fields and a list of untyped values. Every class here
 * implements Serializable, so a whole instance can go through Java object serialization, as long
 * as every object reachable from it is serializable too. The types only store and return values.
 * Setters keep the references they are given, and getters return those same objects, so a list
 * changed through a getter changes inside the model as well.
 */
package com.quavano.android.model.shop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared here or on the nested classes, so the serialization runtime
 * computes one from each class's structure. Adding, removing or retyping a field changes that
 * value, and bytes written before the change then fail to read back with InvalidClassException.
 */
public class ShopInfoModel implements Serializable {

    /**
     * Primitive ints read 0 until set, so a 0 here cannot be told apart from a value never filled
     * in.
     */
    private int loginCode;
    private int code;
    private String message;
    /**
     * Null until set, and nothing here creates it. A caller reaching getData().getInfo() must
     * check both levels for null.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable in its own right. Serializable on the outer class alone would
     * not cover this field, because every object in the graph must implement the interface or
     * writeObject throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Starts null. Serializing a model whose info is null writes the null and reads it back as
         * null.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * The goods record itself. Apart from stock (a float) and the three list fields, every
         * value is a String and starts null.
         */
        public static class InfoBean implements Serializable {
            //商品库存
            private float stock;
            /**
             * Declared as the List interface, so serialization depends on the list object actually
             * stored. An ArrayList works, while a list class that is not Serializable makes
             * writeObject throw NotSerializableException.
             */
            private List<SkuListBean> SkuList;
            private String id;
            private String goods_category_id;
            private String goods_name;
            private String goods_code;
            private String goods_sku;
            private String remark;
            private String goods_image;
            private String is_special;
            private String is_special_discount;
            private String special_discount;
            private String is_discount_to_discount;
            private String is_special_points;
            private String special_points;
            /**
             * Prices are kept as text. Arithmetic needs parsing: new BigDecimal("12.50") gives
             * 12.50, while null or "" makes the constructor throw. The show_ fields and goods_
             * fields are separate values, and none is derived from another here.
             */
            private String show_shop_price;
            private String show_market_price;
            private String goods_shop_price;
            private String goods_market_price;
            private String status;
            private String store_id;
            private String sort;
            private String create_id;
            private String create_time;
            private String goods_reward;
            private String unit_id;
            private String unit;
            private String goods_warning;
            private String goods_category_name;
            private String put_time;
            /**
             * may_use_stock, freeze_stock and goods_stock are strings, while stock above is a
             * float. Nothing here links them, so setting one leaves the others unchanged.
             */
            private String may_use_stock;
            private String goods_purchase_price;
            private String freeze_stock;
            private String goods_stock;
            private String gss_status;
            private String success_num;
            private String sub_store_id;
            /**
             * Typed as ArrayList, which is Serializable. Its elements are AppDIYFieldModel, which
             * is Serializable too, so this list serializes as long as it holds no other objects.
             */
            private ArrayList<AppDIYFieldModel> AppDIYField;
            /**
             * Elements are typed Object, so any value can be stored. Serializing the model throws
             * NotSerializableException if one element is not Serializable. Readers must check each
             * element's runtime type before casting.
             */
            private ArrayList<Object> select_specToArray;

            /**
             * Returns 0.0f until set, because a float field defaults to zero. A float holds about
             * seven significant digits, so large quantities can round: 16777217 stored here reads
             * back as 16777216.
             */
            public float getStock() {
                return stock;
            }

            public void setStock(float stock) {
                this.stock = stock;
            }

            public List<SkuListBean> getSkuList() {
                return SkuList;
            }

            /**
             * The parameter name differs from the field only in letter case, so the bare
             * assignment reaches the field without this. The list is stored by reference, not
             * copied, and null is accepted.
             */
            public void setSkuList(List<SkuListBean> skuList) {
                SkuList = skuList;
            }

            /**
             * Returns the stored list itself, or null if none was set. Adding to or removing from
             * the result changes the model's own list.
             */
            public ArrayList<Object> getSelect_specToArray() {
                return select_specToArray;
            }

            public void setSelect_specToArray(ArrayList<Object> select_specToArray) {
                this.select_specToArray = select_specToArray;
            }

            public ArrayList<AppDIYFieldModel> getAppDIYField() {
                return AppDIYField;
            }

            /**
             * Same case-only naming as setSkuList: the assignment targets the field AppDIYField.
             * The given list is kept by reference.
             */
            public void setAppDIYField(ArrayList<AppDIYFieldModel> appDIYField) {
                AppDIYField = appDIYField;
            }

            public String getGoods_warning() {
                return goods_warning;
            }

            public void setGoods_warning(String goods_warning) {
                this.goods_warning = goods_warning;
            }

            public String getGoods_category_name() {
                return goods_category_name;
            }

            public void setGoods_category_name(String goods_category_name) {
                this.goods_category_name = goods_category_name;
            }

            public String getPut_time() {
                return put_time;
            }

            public void setPut_time(String put_time) {
                this.put_time = put_time;
            }

            public String getMay_use_stock() {
                return may_use_stock;
            }

            public void setMay_use_stock(String may_use_stock) {
                this.may_use_stock = may_use_stock;
            }

            public String getGoods_purchase_price() {
                return goods_purchase_price;
            }

            public void setGoods_purchase_price(String goods_purchase_price) {
                this.goods_purchase_price = goods_purchase_price;
            }

            public String getFreeze_stock() {
                return freeze_stock;
            }

            public void setFreeze_stock(String freeze_stock) {
                this.freeze_stock = freeze_stock;
            }

            public String getGoods_stock() {
                return goods_stock;
            }

            public void setGoods_stock(String goods_stock) {
                this.goods_stock = goods_stock;
            }

            public String getGss_status() {
                return gss_status;
            }

            public void setGss_status(String gss_status) {
                this.gss_status = gss_status;
            }

            public String getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(String success_num) {
                this.success_num = success_num;
            }

            public String getSub_store_id() {
                return sub_store_id;
            }

            public void setSub_store_id(String sub_store_id) {
                this.sub_store_id = sub_store_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_category_id() {
                return goods_category_id;
            }

            public void setGoods_category_id(String goods_category_id) {
                this.goods_category_id = goods_category_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public void setGoods_code(String goods_code) {
                this.goods_code = goods_code;
            }

            public String getGoods_sku() {
                return goods_sku;
            }

            public void setGoods_sku(String goods_sku) {
                this.goods_sku = goods_sku;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getIs_special() {
                return is_special;
            }

            public void setIs_special(String is_special) {
                this.is_special = is_special;
            }

            public String getIs_special_discount() {
                return is_special_discount;
            }

            public void setIs_special_discount(String is_special_discount) {
                this.is_special_discount = is_special_discount;
            }

            public String getSpecial_discount() {
                return special_discount;
            }

            public void setSpecial_discount(String special_discount) {
                this.special_discount = special_discount;
            }

            public String getIs_discount_to_discount() {
                return is_discount_to_discount;
            }

            public void setIs_discount_to_discount(String is_discount_to_discount) {
                this.is_discount_to_discount = is_discount_to_discount;
            }

            public String getIs_special_points() {
                return is_special_points;
            }

            public void setIs_special_points(String is_special_points) {
                this.is_special_points = is_special_points;
            }

            public String getSpecial_points() {
                return special_points;
            }

            public void setSpecial_points(String special_points) {
                this.special_points = special_points;
            }

            public String getShow_shop_price() {
                return show_shop_price;
            }

            public void setShow_shop_price(String show_shop_price) {
                this.show_shop_price = show_shop_price;
            }

            public String getShow_market_price() {
                return show_market_price;
            }

            public void setShow_market_price(String show_market_price) {
                this.show_market_price = show_market_price;
            }

            public String getGoods_shop_price() {
                return goods_shop_price;
            }

            public void setGoods_shop_price(String goods_shop_price) {
                this.goods_shop_price = goods_shop_price;
            }

            public String getGoods_market_price() {
                return goods_market_price;
            }

            public void setGoods_market_price(String goods_market_price) {
                this.goods_market_price = goods_market_price;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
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

            public String getGoods_reward() {
                return goods_reward;
            }

            public void setGoods_reward(String goods_reward) {
                this.goods_reward = goods_reward;
            }

            public String getUnit_id() {
                return unit_id;
            }

            public void setUnit_id(String unit_id) {
                this.unit_id = unit_id;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * One SKU row. It is static nested, so it can be built without an InfoBean, and it is
             * Serializable so it can sit in SkuList when the model is serialized.
             */
            public static class SkuListBean implements Serializable {
            /**
             * Declared before its own accessors and ahead of the other fields. Field order in the
             * source has no effect on how getters and setters behave.
             */
            private String success_num;

            public String getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(String success_num) {
                this.success_num = success_num;
            }

                private String sku_id;
                private String goods_id;
                private String sku;
                private String sku_name;
                private String sort;
                /**
                 * shop_price, market_price and purchase_price are text, so parse before
                 * arithmetic. They are not tied to InfoBean's goods_shop_price and
                 * goods_market_price, and changing one here does not touch the parent record.
                 */
                private String shop_price;
                private String market_price;
                private String status;
                private String store_id;
                private String create_id;
                private String create_time;
                /**
                 * spec_str and spec_str_md5 are stored independently. Nothing here computes the
                 * md5 string from spec_str, so calling setSpec_str leaves spec_str_md5 holding its
                 * old value.
                 */
                private String spec_str;
                private String spec_str_md5;
                private String purchase_price;
                private String warning;
                private String is_special;
                private String is_special_discount;
                private String special_discount;
                private String is_discount_to_discount;
                private String is_special_points;
                private String special_points;
                private String reward;
                /**
                 * Stock values here are strings, unlike InfoBean.stock, which is a float.
                 */
                private String stock;
                private String freeze_stock;
                private String may_use_stock;

                /**
                 * sku_name_goods_name and sku_name_sku_name are separate fields from sku_name and
                 * goods names. Nothing here builds them from those values.
                 */
                private String sku_name_goods_name;
                private String sku_name_sku_name;
                /**
                 * A List of strings, so the serialization rule for SkuList applies here too: the
                 * stored list object must be Serializable.
                 */
                private List<String> spec_info;

                public String getSku_id() {
                    return sku_id;
                }

                public void setSku_id(String sku_id) {
                    this.sku_id = sku_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getSku() {
                    return sku;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public String getSku_name() {
                    return sku_name;
                }

                public void setSku_name(String sku_name) {
                    this.sku_name = sku_name;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public String getShop_price() {
                    return shop_price;
                }

                public void setShop_price(String shop_price) {
                    this.shop_price = shop_price;
                }

                public String getMarket_price() {
                    return market_price;
                }

                public void setMarket_price(String market_price) {
                    this.market_price = market_price;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getStore_id() {
                    return store_id;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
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

                public String getSpec_str() {
                    return spec_str;
                }

                public void setSpec_str(String spec_str) {
                    this.spec_str = spec_str;
                }

                public String getSpec_str_md5() {
                    return spec_str_md5;
                }

                public void setSpec_str_md5(String spec_str_md5) {
                    this.spec_str_md5 = spec_str_md5;
                }

                public String getPurchase_price() {
                    return purchase_price;
                }

                public void setPurchase_price(String purchase_price) {
                    this.purchase_price = purchase_price;
                }

                public String getWarning() {
                    return warning;
                }

                public void setWarning(String warning) {
                    this.warning = warning;
                }

                public String getIs_special() {
                    return is_special;
                }

                public void setIs_special(String is_special) {
                    this.is_special = is_special;
                }

                public String getIs_special_discount() {
                    return is_special_discount;
                }

                public void setIs_special_discount(String is_special_discount) {
                    this.is_special_discount = is_special_discount;
                }

                public String getSpecial_discount() {
                    return special_discount;
                }

                public void setSpecial_discount(String special_discount) {
                    this.special_discount = special_discount;
                }

                public String getIs_discount_to_discount() {
                    return is_discount_to_discount;
                }

                public void setIs_discount_to_discount(String is_discount_to_discount) {
                    this.is_discount_to_discount = is_discount_to_discount;
                }

                public String getIs_special_points() {
                    return is_special_points;
                }

                public void setIs_special_points(String is_special_points) {
                    this.is_special_points = is_special_points;
                }

                public String getSpecial_points() {
                    return special_points;
                }

                public void setSpecial_points(String special_points) {
                    this.special_points = special_points;
                }

                public String getReward() {
                    return reward;
                }

                public void setReward(String reward) {
                    this.reward = reward;
                }

                /**
                 * Unlike InfoBean.getStock, which returns a float, this returns a String. Moving
                 * stock between the two needs conversion: Float.parseFloat("3.5") gives 3.5f, and
                 * null makes parseFloat throw.
                 */
                public String getStock() {
                    return stock;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }

                public String getFreeze_stock() {
                    return freeze_stock;
                }

                public void setFreeze_stock(String freeze_stock) {
                    this.freeze_stock = freeze_stock;
                }


                /**
                 * Returns whatever text was stored, or null. Nothing here computes it from stock
                 * and freeze_stock.
                 */
                public String getMay_use_stock() {
                    return may_use_stock;
                }

                public void setMay_use_stock(String may_use_stock) {
                    this.may_use_stock = may_use_stock;
                }

                public String getSku_name_goods_name() {
                    return sku_name_goods_name;
                }

                public void setSku_name_goods_name(String sku_name_goods_name) {
                    this.sku_name_goods_name = sku_name_goods_name;
                }

                public String getSku_name_sku_name() {
                    return sku_name_sku_name;
                }

                public void setSku_name_sku_name(String sku_name_sku_name) {
                    this.sku_name_sku_name = sku_name_sku_name;
                }

                public List<String> getSpec_info() {
                    return spec_info;
                }

                /**
                 * Stores the given list by reference. Later changes to that list, or to the one
                 * getSpec_info returns, show up in this SKU.
                 */
                public void setSpec_info(List<String> spec_info) {
                    this.spec_info = spec_info;
                }
            }

            /**
             * One custom field entry: a name, an id, a value and a type, all held as text and null
             * until set. field_type is stored, but nothing here interprets diy_field_value
             * according to it.
             */
            public static class AppDIYFieldModel implements Serializable {

                private String field_name;
                private String diy_field_id;
                private String diy_field_value;
                private String field_type;

                public String getField_name() {
                    return field_name;
                }

                public void setField_name(String field_name) {
                    this.field_name = field_name;
                }


                public String getDiy_field_id() {
                    return diy_field_id;
                }

                public void setDiy_field_id(String diy_field_id) {
                    this.diy_field_id = diy_field_id;
                }

                /**
                 * Returns the raw text exactly as stored. Any conversion according to field_type
                 * is up to the caller.
                 */
                public String getDiy_field_value() {
                    return diy_field_value;
                }

                public void setDiy_field_value(String diy_field_value) {
                    this.diy_field_value = diy_field_value;
                }

                public String getField_type() {
                    return field_type;
                }

                /**
                 * Accepts any string, including null. No check ties the type to the kind of value
                 * held in diy_field_value.
                 */
                public void setField_type(String field_type) {
                    this.field_type = field_type;
                }
            }
        }
    }
}
