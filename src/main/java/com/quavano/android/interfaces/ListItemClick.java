/*
 * Callback that reports the position of a clicked list item to its listener.
 */
package com.quavano.android.interfaces;

public interface ListItemClick {
    public void onClick(int position);
}
