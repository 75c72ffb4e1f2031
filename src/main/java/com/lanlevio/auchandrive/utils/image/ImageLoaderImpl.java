/*
 * Loads images into views through Picasso and prefers a copy already held in a DiskLruCache. Each
 * shorter load overload fills in one default and calls the next, ending in the five-argument
 * version. That version picks a file or web source and attaches a pass-through transformation that
 * writes each decoded bitmap back to the disk cache under its URL. It then applies the drawables
 * and relays Picasso's callback to the optional listener.
 */
package com.lanlevio.auchandrive.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.crittercism.app.Crittercism;
import com.meldelio.Meldelio;
import com.lanlevio.edrive.utils.Logger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import fr.lanlevio.auchandrive.R;

import java.io.File;

public class ImageLoaderImpl implements ImageLoader {

    private final static String TAG = "ImageLoaderImpl";

    /**
     * 1024 * 1024 * 80 = 83,886,080, the limit passed to openCache.
     */
    private final static int DEFAULT_DISK_CACHE_SIZE = 1024 * 1024 * 80;

    private final Picasso picasso;

    private final DiskLruCache mDiskLruCache;

    public ImageLoaderImpl(final Context context) {
        this.mDiskLruCache = DiskLruCache.openCache(context, DiskLruCache.getDiskCacheDir(context, "image"), DEFAULT_DISK_CACHE_SIZE);
        this.picasso = Picasso.with(context);
    }

    @Override
    public void load(ImageView imageView, String url) {
Meldelio.evaluateEvent(this, "load", new Object[]{imageView, url});
        // Uses img_nophoto as the placeholder; the next overload also uses it as the error
        // drawable.
        load(imageView, url, R.drawable.img_nophoto);
    }

    @Override
    public void load(ImageView imageView, String url, int placeholderResId) {
Meldelio.evaluateEvent(this, "load", new Object[]{imageView, url, new Integer(placeholderResId)});
        load(imageView, url, placeholderResId, R.drawable.img_nophoto);
    }

    @Override
    public void load(ImageView imageView, String url, int placeholderResId, int errorResId) {
Meldelio.evaluateEvent(this, "load", new Object[]{imageView, url, new Integer(placeholderResId), new Integer(errorResId)});
        load(imageView, url, placeholderResId, errorResId, null);
    }

    @Override
    public void load(final ImageView imageView, final String url, int placeholderResId, int errorResId, final OnImageLoadListener listener) {
Meldelio.evaluateEvent(this, "load", new Object[]{imageView, url, new Integer(placeholderResId), new Integer(errorResId), listener});
        try {
            final RequestCreator requestCreator;
            // A URL already on disk is read from the file path createFilePath builds from it, so
            // no network request is made; otherwise Picasso fetches the URL itself.
            if (mDiskLruCache != null && mDiskLruCache.containsKey(url)) {
                Logger.d(TAG, "Load From Disk:" + url);

                String path = mDiskLruCache.createFilePath(url);

                requestCreator = picasso.load(new File(path));
            } else {

                Logger.d(TAG, "Load From Web:" + url);
                requestCreator = picasso.load(url);
            }


            // Returns the bitmap unchanged, so its only effect is the disk write; it also runs for
            // bitmaps decoded from the cached file, which writes those entries again. Its key is
            // the URL.
            requestCreator.transform(new Transformation() {
                @Override
                public Bitmap transform(final Bitmap source) {
Meldelio.evaluateEvent(this, "transform", new Object[]{source});
                    if (mDiskLruCache != null) mDiskLruCache.put(url, source);
                    return source;
                }

                @Override
                public String key() {
Meldelio.evaluateEvent(this, "key", null);
                    return url;
                }
            });

            // A resource id of zero or below skips that drawable, so a caller can pass 0 to show
            // nothing while loading or on failure.
            if (placeholderResId > 0)
                requestCreator.placeholder(placeholderResId);

            if (errorResId > 0)
                requestCreator.error(errorResId);

            requestCreator.into(imageView, new Callback() {

                @Override
                public void onSuccess() {
Meldelio.evaluateEvent(this, "onSuccess", null);

                    if (listener != null)
                        listener.onSuccess(imageView, url);
                }

                @Override
                public void onError() {
Meldelio.evaluateEvent(this, "onError", null);
                    if (listener != null)
                        listener.onError(imageView, url);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building the request reach this block. They are logged,
            // reported to Crittercism and passed to the listener as the same onError a failed load
            // would give.
            Logger.e(TAG, e.getMessage(), e);
            Crittercism.logHandledException(e);
            if (listener != null)
                listener.onError(imageView, url);
        }
    }
}
