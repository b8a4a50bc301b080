/* Stand-in for com.bilibili.boxing (Boxing image picker, not served here): only the members this app calls. */
package com.bilibili.boxing.model.config;

import android.net.Uri;

/**
 * Where a crop writes its result, its aspect ratio and its largest size.
 */
public class BoxingCropOption {
    private final Uri destination;
    private final float aspectRatioX;
    private final float aspectRatioY;
    private final int maxWidth;
    private final int maxHeight;

    public BoxingCropOption(Uri destination, float aspectRatioX, float aspectRatioY, int maxWidth, int maxHeight) {
        this.destination = destination;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public Uri getDestination() {
        return destination;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
