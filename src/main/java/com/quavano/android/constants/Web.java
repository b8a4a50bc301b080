/*
 * Builds page addresses by appending index.php paths to Api.BASE_URL, so the pages follow the
 * api.base_url property and the first use of Web also initializes Api.
 */
package com.quavano.android.constants;

/**
 * Unlike the Api paths, these go under index.php rather than api.php; all six fields are final but
 * computed at run time.
 */
public class Web {
    /**
     * 会员等级页面
     */
    public final static String MEMBER_LV_URL=Api.BASE_URL+"index.php/App/AppCardLevelView.html";
    /**
     * 门店站内信页面
     */
    public final static String INSIDE_INFO=Api.BASE_URL+"index.php/App/AppStoreLetterView.html";


    /**
     * 订单信息
     */
    public final static String ORDER_INFO=Api.BASE_URL+"index.php/App/OrderInfoView.html";
    /**
     * 订单退款
     */
    public final static String ORDER_REFUND=Api.BASE_URL+"index.php/App/OrderRefundView.html";
    /**
     * 页面验证码
     */
    public final static String VERIFICATION_CODE=Api.BASE_URL+"index.php/Login/ZCreateCode.html";
    /**
     * 隐私条款
     */
    public final static String PRIVACY_CLAUSE=Api.BASE_URL+"index.php/Login/YinsitiaokuanView.html";



}
