package com.quavano.android.model.shop;

/**
 * One SKU: an element of SkuList in the goods list answer, and the cart entry the client keeps in
 * BaseApplication.selectedMaps (buy_num, goods_type, emplyeeStr/emplyeeName are client state).
 */
public class ShopSkuInfoModel {
    /**
     * Bar code; key of BaseApplication.selectedMaps.
     */
    private String sku;
    private String sku_id;
    private String sku_name;
    /**
     * md5 of "name:value name:value " of the chosen specification.
     */
    private String spec_str_md5;
    private double may_use_stock;
    private float shop_price;
    /**
     * Quantity in the cart.
     */
    private double buy_num;
    /**
     * "Putong" or "Jici".
     */
    private String goods_type;
    private String goods_category_parent_id;
    /**
     * Image of the goods.
     */
    private String advUrl;
    /**
     * Commission string "id/status/scale/price-..." of the chosen employees.
     */
    private String emplyeeStr;
    private String emplyeeName;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getSpec_str_md5() {
        return spec_str_md5;
    }

    public void setSpec_str_md5(String spec_str_md5) {
        this.spec_str_md5 = spec_str_md5;
    }

    public double getMay_use_stock() {
        return may_use_stock;
    }

    public void setMay_use_stock(double may_use_stock) {
        this.may_use_stock = may_use_stock;
    }

    public float getShop_price() {
        return shop_price;
    }

    public void setShop_price(float shop_price) {
        this.shop_price = shop_price;
    }

    public double getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(double buy_num) {
        this.buy_num = buy_num;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_category_parent_id() {
        return goods_category_parent_id;
    }

    public void setGoods_category_parent_id(String goods_category_parent_id) {
        this.goods_category_parent_id = goods_category_parent_id;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    public String getEmplyeeStr() {
        return emplyeeStr;
    }

    public void setEmplyeeStr(String emplyeeStr) {
        this.emplyeeStr = emplyeeStr;
    }

    public String getEmplyeeName() {
        return emplyeeName;
    }

    public void setEmplyeeName(String emplyeeName) {
        this.emplyeeName = emplyeeName;
    }
}
