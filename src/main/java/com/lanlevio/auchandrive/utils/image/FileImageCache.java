/*
 * Adapts a DiskLruCache to Picasso's Cache interface, so Picasso stores and reads decoded bitmaps
 * by key on disk. get, set and clear delegate to the cache opened in the constructor. Each method
 * first passes its name and arguments to evaluateEvent.
 */
package com.lanlevio.auchandrive.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.meldelio.Meldelio;
import com.squareup.picasso.Cache;

public class FileImageCache implements Cache {

    private final static String TAG = "FileImageCache";

    /**
     * 1024 * 1024 * 10 = 10,485,760, passed to openCache as the limit for the "image" directory.
     */
    private final static int DEFAULT_DISK_CACHE_SIZE = 1024 * 1024 * 10;

    private final DiskLruCache mDiskLruCache;

    public FileImageCache(final Context context) {
        // Opens the same "image" directory that ImageLoaderImpl opens, but with this class's
        // smaller limit.
        this.mDiskLruCache = DiskLruCache.openCache(context, DiskLruCache.getDiskCacheDir(context, "image"), DEFAULT_DISK_CACHE_SIZE);
    }

    @Override
    public Bitmap get(String key) {
Meldelio.evaluateEvent(this, "get", new Object[]{key});
        return mDiskLruCache.get(key);
    }

    @Override
    public void set(String key, Bitmap bitmap) {
Meldelio.evaluateEvent(this, "set", new Object[]{key, bitmap});
        mDiskLruCache.put(key, bitmap);
    }

    @Override
    public int size() {
Meldelio.evaluateEvent(this, "size", null);
        return 0;
    }

    @Override
    public int maxSize() {
Meldelio.evaluateEvent(this, "maxSize", null);
        return 100;
    }

    @Override
    public void clear() {
Meldelio.evaluateEvent(this, "clear", null);
        mDiskLruCache.clearCache();
    }

	@Override
	public void clearKeyUri(String keyPrefix) {
Meldelio.evaluateEvent(this, "clearKeyUri", new Object[]{keyPrefix});
}

}
