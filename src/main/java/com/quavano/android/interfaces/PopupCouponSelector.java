/*
 * Callback passing a selection flag plus a coupon's code, name, money and type as strings.
 */
package com.quavano.android.interfaces;

public interface PopupCouponSelector {
    void selCoupon(boolean flag,String code,String name,String money,String type);
}
