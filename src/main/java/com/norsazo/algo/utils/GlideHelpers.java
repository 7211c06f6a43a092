package com.norsazo.algo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norsazo.algo.R;

public class GlideHelpers {

    /**
     * @param context -> the context from where is called
     * @param imageView -> ImageView where the image will be displayed to
     * @param link -> Int from R
     */
    public static void loadImageFromResource(Context context, ImageView imageView, int link) {

        GlideApp.with(context)
                .applyDefaultRequestOptions(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .load(link)
                .into(imageView);
    }

    /* Call Glide with path to image
     * @param context -> the context from where is called
     * @param imageView -> ImageView where the image will be displayed to
     * @param link -> the link of the image
     * */
    public static void loadImageFromLink(Context context, ImageView imageView, String link) {

        GlideApp.with(context)
                .applyDefaultRequestOptions(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .load(link)
                .error(R.drawable.dress)
                .centerCrop()
                .into(imageView);
    }
}
