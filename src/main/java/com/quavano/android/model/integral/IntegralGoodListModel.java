/*
 * Holds one gift row of the points shop: its id, name, price in points, stock, category and SKU,
 * plus a cart quantity that only the client sets. The category gift list and the scanned-gift
 * search both reuse this one type, so a field added here appears in both answers.
 */
package com.quavano.android.model.integral;

/**
 * One gift of the points shop, as listed by CONSUME_FIGT_SHOP_CATEGORY and CONSUME_SCAN_GIFT.
 */
public class IntegralGoodListModel {
    private String id;
    private String gift_name;
    /**
     * Price per unit in points. As an int it reads 0 until set, so a zero price can't be told
     * apart from one that was never filled.
     */
    private int points_price;
    private int gift_stock;
    private String category_id;
    private String gift_sku;
    /**
     * Quantity in the cart (client state).
     */
    private int buy_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getPoints_price() {
        return points_price;
    }

    public void setPoints_price(int points_price) {
        this.points_price = points_price;
    }

    public int getGift_stock() {
        return gift_stock;
    }

    public void setGift_stock(int gift_stock) {
        this.gift_stock = gift_stock;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getGift_sku() {
        return gift_sku;
    }

    public void setGift_sku(String gift_sku) {
        this.gift_sku = gift_sku;
    }

    public int getBuy_num() {
        return buy_num;
    }

    /**
     * No bound is checked here, so keeping the count above zero and within gift_stock is the
     * caller's job.
     */
    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }
}
