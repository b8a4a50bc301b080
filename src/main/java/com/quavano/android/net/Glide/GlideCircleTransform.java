package com.quavano.android.net.Glide;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops the image to a circle (its centre square, scaled to the target size), for head images:
 * Glide's CircleCrop, made the way GlideUtils makes it.
 */
public class GlideCircleTransform extends CircleCrop {

    public GlideCircleTransform(Context context) {
    }
}
