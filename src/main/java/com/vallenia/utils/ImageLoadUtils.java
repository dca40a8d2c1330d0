package com.vallenia.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class ImageLoadUtils {

    /**
     * Loads path (url, file, resource id...) into imageView, showing placeholderRes until it is
     * ready or when it fails.
     */
    public static void loadImage(Object path, ImageView imageView, int placeholderRes) {
        Glide.with(imageView.getContext()).load(path)
                .apply(new RequestOptions().placeholder(placeholderRes))
                .into(imageView);
    }
}
