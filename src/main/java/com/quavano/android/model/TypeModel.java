package com.quavano.android.model;

/**
 * Pay type row built on the client: name shown, type posted (cash, bank, wechat, alipay).
 */
public class TypeModel {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
