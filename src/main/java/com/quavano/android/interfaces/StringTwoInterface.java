/*
 * Callback that delivers two strings, pass and json, to whoever registered it.
 */
package com.quavano.android.interfaces;

public interface StringTwoInterface {
    void getString(String pass, String json);
}
