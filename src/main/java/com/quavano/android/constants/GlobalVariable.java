/*
 * Declares seven string constants, all prefixed RECHARGE_, whose values equal their own names, so
 * the literal text and the constant are interchangeable wherever they are compared.
 */
package com.quavano.android.constants;

public class GlobalVariable {

    public final static String RECHARGE_PAY_TYPE="RECHARGE_PAY_TYPE";
    public final static String RECHARGE_ORDER_NO="RECHARGE_ORDER_NO";
    public final static String RECHARGE_SELECTED_STR="RECHARGE_SELECTED_STR";
    public final static String RECHARGE_OPERATION_MAN="RECHARGE_OPERATION_MAN";
    public final static String RECHARGE_PRICE="RECHARGE_PRICE";
    public final static String RECHARGE_TIME="RECHARGE_TIME";
    public final static String RECHARGE_TURN_TYPE="RECHARGE_TURN_TYPE";
}
