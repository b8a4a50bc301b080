/*
 * Callback that delivers one string, named json, to whoever registered it.
 */
package com.quavano.android.interfaces;

public interface StringInterface {
    void getString(String json);
}
