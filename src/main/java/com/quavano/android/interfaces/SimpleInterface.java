/*
 * Minimal no-argument callback, nothing, used to signal an event that carries no data.
 */
package com.quavano.android.interfaces;

public interface SimpleInterface {
    void nothing();
}
