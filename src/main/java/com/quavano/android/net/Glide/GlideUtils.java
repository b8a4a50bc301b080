/*
 * Static helpers that hand a URL, File or resource id to Glide and load it into an ImageView. The
 * methods differ only in their placeholder and error drawables, an optional GlideCircleTransform,
 * and which Context they pass to Glide.with. Each builds a RequestOptions when it needs one, then
 * chains load, apply and into, and no state is shared between calls. Methods that pass
 * getApplicationContext() tie the request to the application's lifecycle; those that pass the
 * given context let Glide bind the request to whatever that context is.
 */
package com.quavano.android.net.Glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavano.android.R;

import java.io.File;

public class GlideUtils {
    /**
     * Sets only an error drawable (ic_splash) and no placeholder, and binds the request to the
     * caller's context.
     */
    public static void loadImage(Context context, String url, ImageView imageView, boolean isMan){
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.ic_splash);
        Glide.with(context).load(url)
                .apply(options)
                .into(imageView);

    }
    /**
     * The caller picks both drawables by resource id, and the request follows the given context's
     * lifecycle rather than the application's.
     */
    public static void loadImage(Context context, String url,int loadDrawable, int errorDrawable, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .placeholder(loadDrawable)
                .error(errorDrawable);
        Glide.with(context).load(url)
                .apply(options)
                .into(imageView);

    }

    /**
     * Applies no RequestOptions, so there is neither a placeholder nor an error drawable.
     */
    public static void loadNoPlaceImage(Context context, String url, ImageView imageView){
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
    }

    /**
     * The default pairing for general images is the ic_img_loading placeholder with the
     * ic_shop_error fallback.
     */
    public static void loadImage(Context context, String url, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_img_loading)
                .error(R.mipmap.ic_shop_error);
        Glide.with(context.getApplicationContext()).load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView,int errorDrawable){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_image_in_load)
                .error(errorDrawable);
        Glide.with(context.getApplicationContext()).load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Matches the four-argument loadImage that takes an error id, but sets no placeholder.
     */
    public static void loadImages(Context context, String url, ImageView imageView,int errorDrawable){
        RequestOptions options = new RequestOptions()
                .error(errorDrawable);
        Glide.with(context.getApplicationContext()).load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * isMan only chooses the error drawable, ic_head_man when true and ic_head_woman when false;
     * the placeholder and transform are the same in both branches.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, boolean isMan){
        if (isMan){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_img_loading)
                    .error(R.mipmap.ic_head_man)
                    .transform(new GlideCircleTransform(context));
            Glide.with(context.getApplicationContext()).load(url)
                    .apply(options)
                    .into(imageView);
        }else{
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_img_loading)
                    .error(R.mipmap.ic_head_woman)
                    .transform(new GlideCircleTransform(context));
            Glide.with(context.getApplicationContext()).load(url)
                    .apply(options)
                    .into(imageView);
        }

    }
    /**
     * path is used as the error drawable's resource id, not as a file path.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, int path){

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_image_in_load)
                    .error(path)
                    .transform(new GlideCircleTransform(context));
            Glide.with(context.getApplicationContext()).load(url)
                    .apply(options)
                    .into(imageView);


    }
    /**
     * Loads a local File; a failed load falls back to ic_head_man.
     */
    public static void loadCircleImage(Context context, File url, ImageView imageView){

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_image_in_load)
                .error(R.mipmap.ic_head_man)
                .transform(new GlideCircleTransform(context));
        Glide.with(context.getApplicationContext()).load(url)
                .apply(options)
                .into(imageView);


    }

    public static void loadImage(Context context, File url, ImageView imageView){
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Here url is a resource id, so Glide loads a local drawable and only a placeholder is set.
     */
    public static void loadImage(Context context, int url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_image_in_load);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Same as the int loadImage, but with no placeholder.
     */
    public static void loadGlideImage(Context context, int drawable, ImageView imageView){
        Glide.with(context).load(drawable)
                .into(imageView);
    }

}
