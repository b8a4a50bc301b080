/*
 * Callback returning a single price string to the caller through ReturnPrice.
 */
package com.quavano.android.interfaces;

public interface RoomPriceInterface {
    void ReturnPrice(String s);
}
