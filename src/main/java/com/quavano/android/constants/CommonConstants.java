/*
 * Collects int codes and string constants in one place; the codes from 2 through 11 are each used
 * once, while VERSION_CODE and MAX_TYPE both equal 1.
 */
package com.quavano.android.constants;

public class CommonConstants {
    public final static     int VERSION_CODE   = 1;
    public final static     int MAX_TYPE   = 1;
    public   static final String PREFERENCE_NAME  = "ykjk";
    /**
     * The value differs from the field name by a trailing _1, so code that matches on the literal
     * text must include that suffix.
     */
    public static final String LANYA_DAYING_ZIDONG="LANYA_DAYING_ZIDONG_1";
    public static final String LANYA_DAYING_58OR80="LANYA_DAYING_58OR80_1";
    /**
     * The codes from here through GUADAN_TITLE_NUM run from 2 to 11 without gaps or repeats. A new
     * code should take an unused value, since two equal codes could not be told apart when
     * compared.
     */
    public final static int                    SHOP_LIST_REFRESH           = 2;
    public final static int                    SHOP_INFO_REFRESH           = 3;
    public final static int                    SHOP_COMPANY_REFRESH     = 4;
    public final static int                    SHOP_IMAGE_DEL               = 5;
    public final static int                    MEMBER_LIST                 = 6;
    public final static int                    MEMBER_INFO_LIST          = 7;
    public final static int                    SHOP_CART_INFO_REFRESH   = 8;
    public final static int                    GUADAN_INFO_REFRESH   = 9;
    public final static int                    GUADAN_ROOM_LIST_REFRESH   = 10;
    public final static int                    GUADAN_TITLE_NUM   = 11;
        /**
         * These five print constants hold values identical to their own field names.
         */
        public static final String                 CONSUME_DAYING = "CONSUME_DAYING";
    public static final String                 RECHARGE_DAYING = "RECHARGE_DAYING";
    public static final String                 GUADAN_DAYING = "GUADAN_DAYING";
    public static final String                 HJJ_DAYING = "HJJ_DAYING";
    public static final String                 POINTS_DAYING = "POINTS_DAYING";


}
