/* Stand-in for com.bilibili.boxing (Boxing image picker, not served here): only the members this app calls. */
package com.bilibili.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;

/**
 * Holds the app's image loader; the picker's views draw their images through it.
 */
public class BoxingMediaLoader {
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();

    private IBoxingMediaLoader mLoader;

    private BoxingMediaLoader() {
    }

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        mLoader = loader;
    }

    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        if (mLoader == null) {
            throw new IllegalStateException("BoxingMediaLoader.init() was not called");
        }
        mLoader.displayThumbnail(img, absPath, width, height);
    }

    public void displayRaw(ImageView img, String absPath, IBoxingCallback callback) {
        if (mLoader == null) {
            throw new IllegalStateException("BoxingMediaLoader.init() was not called");
        }
        mLoader.displayRaw(img, absPath, callback);
    }
}
