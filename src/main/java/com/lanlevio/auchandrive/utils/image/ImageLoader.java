/*
 * Declares how the app draws an image URL into an ImageView: four load overloads that can add a
 * placeholder drawable, an error drawable and a listener, which is told of success or failure with
 * the same view and URL.
 */
package com.lanlevio.auchandrive.utils.image;

import android.widget.ImageView;

public interface ImageLoader {

    public interface OnImageLoadListener {
        void onSuccess(ImageView imageView, String url);
        void onError(ImageView imageView, String url);
    }

    void load(ImageView imageView, String url);
    void load(ImageView imageView, String url, int placeholderResId);
    void load(ImageView imageView, String url, int placeholderResId, int errorResId);
    void load(ImageView imageView, String url, int placeholderResId, int errorResId, OnImageLoadListener listener);
}
