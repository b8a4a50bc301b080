package com.github.fenlaza.util;

/**
 * String helpers.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * @return true for null or ""
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
