package com.quavano.android.model.shop;

/**
 * One goods category, filled by hand from the category answers (org.json), plus client state:
 * check = selected row, update = row in edit mode.
 */
public class ShopTypeModel {
    private String goods_category_id;
    private String goods_category_name;
    private boolean update;
    private boolean check;

    public String getGoods_category_id() {
        return goods_category_id;
    }

    public void setGoods_category_id(String goods_category_id) {
        this.goods_category_id = goods_category_id;
    }

    public String getGoods_category_name() {
        return goods_category_name;
    }

    public void setGoods_category_name(String goods_category_name) {
        this.goods_category_name = goods_category_name;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
