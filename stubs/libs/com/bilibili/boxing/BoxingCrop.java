/* Stand-in for com.bilibili.boxing (Boxing image picker, not served here): only the members this app calls. */
package com.bilibili.boxing;

import com.bilibili.boxing.loader.IBoxingCrop;

/**
 * Where the app hands in its crop engine. The app's picker never crops, so the engine is not kept.
 */
public class BoxingCrop {
    private static final BoxingCrop INSTANCE = new BoxingCrop();

    private BoxingCrop() {
    }

    public static BoxingCrop getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingCrop crop) {
    }
}
