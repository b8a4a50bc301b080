/* Stand-in for com.bilibili.boxing (Boxing image picker, not served here): only the members this app calls. */
package com.bilibili.boxing.loader;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Draws the picker's images: a thumbnail in the grid, the full image in a preview.
 */
public interface IBoxingMediaLoader {

    void displayThumbnail(@NonNull ImageView img, @NonNull String absPath, int width, int height);

    void displayRaw(@NonNull ImageView img, @NonNull String absPath, IBoxingCallback callback);
}
