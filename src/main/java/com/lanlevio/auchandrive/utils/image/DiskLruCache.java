package com.lanlevio.auchandrive.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.Utils;
import com.lanlevio.edrive.utils.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Disk cache for storing and loading images.
 */
public class DiskLruCache {

    /**
     * At most 200 files and maxCacheByteSize bytes are kept. Eviction removes up to four least
     * recently used entries per put. Files older than cacheTimeOut (60*60*1000*48 = 172,800,000
     * ms, 48 hours) are dropped only when the cache is opened.
     */
    private static final String TAG = "DiskLruCache";

    /**
     * Default maximum allowed number of files to store in the cache directory
     */
    private final int maxCacheItemSize = 200;

    /**
     * Default maximum allowed size for files in the cache directory
     */
    private long maxCacheByteSize = 1024 * 1024 * 80; // 80mb

    /**
     * The compression format for the cached bitmaps
     */
    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.PNG;

    /**
     * The quality at which the cache bitmaps should be compressed
     */
    private int mCompressQuality = 100;

    /**
     * The cache directory where the bitmaps are stores on disk
     */
    private final File mCacheDir;

    /**
     * A map containing all available cache disk files. Used for quickly checking for the existence of an already
     * downloaded file and matches the file path to the file name.
     */
    private final Map<String, String> mLinkedHashMap;

    /**
     * The number of items in the cache
     */
    private int cacheSize = 0;

    /**
     * The size of the cache in bytes
     */
    private int cacheByteSize = 0;

    /**
     * The initial bucket capacity of the LinkedHashMap
     */
    private static final int INITIAL_CAPACITY = 32;

    /**
     * The load factor for the LinkedHashMap
     */
    private static final float LOAD_FACTOR = 0.75f;

    /**
     * The number of bitmaps to remove from the cache if it is full
     */
    private static final int MAX_REMOVALS = 4;

    /**
     * The prefix matcher used to ensure we only process the files in the cache directory that we stored ourselves
     */
    private static final String CACHE_FILENAME_PREFIX = "cache_";

    /**
     * Default value for the duration of the temporary files, 48 hours
     */
    private int cacheTimeOut = 60 * 60 * 1000 * 48;

    /**
     * A filename filter to use to identify the cache filenames which have CACHE_FILENAME_PREFIX prepended.
     */
    private static final FilenameFilter cacheFileFilter = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            Meldelio.evaluateEvent(this, "accept", new Object[]{dir, filename});
            // Only prefixed files are deleted by clearCache. Other files in the directory are left
            // alone.
            return filename.startsWith(CACHE_FILENAME_PREFIX);
        }
    };

    /**
     * Used to fetch an instance of DiskLruCache.
     *
     * @param cacheDir     The location of the directory used to store the cache in
     * @param maxCacheSize The maximum size in bytes that the disk cache should use
     * @return Fully initialised instance of DiskLruCache, or null if the directory is not usable
     */
    public static DiskLruCache openCache(Context context, File cacheDir, long maxCacheSize) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.DiskLruCache", "openCache",
                new Object[]{context, cacheDir, maxCacheSize});
        // The result of mkdirs is not checked. The isDirectory and canWrite tests below decide
        // instead.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // Usable space must be strictly greater than the limit: an 80 MB limit needs more than 80
        // MB free. Otherwise callers get null and must handle it.
        if (cacheDir.isDirectory() && cacheDir.canWrite() && Utils.getUsableSpace(cacheDir) > maxCacheSize) {
            return new DiskLruCache(cacheDir, maxCacheSize);
        }
        return null;
    }

    /**
     * Contructor to create the disk cache
     *
     * @param cacheDir     The location of the directory used to store the cache in.
     * @param maxCacheSize The maximum size in bytes that the disk cache should use.
     */
    private DiskLruCache(File cacheDir, long maxCacheSize) {
        // The map must exist before loadCacheFiles fills it, and must be filled before
        // flushOldCache can find expired files. The byte and item limits are not enforced here,
        // since flushCache runs only after a bitmap put.
        mCacheDir = cacheDir;
        maxCacheByteSize = maxCacheSize;

        // Create the LinkedHashMap in access order, so the least recently used entry comes first
        mLinkedHashMap = new LinkedHashMap<String, String>(INITIAL_CAPACITY, LOAD_FACTOR, true);

        // initialise the map with the files from the cache directory
        loadCacheFiles(mCacheDir);

        // cleanup old files from cache
        flushOldCache();
    }

    /**
     * Recursive method that steps through the cache directory adding the file into the map.
     *
     * @param dir The File representation of the directory to read
     */
    private void loadCacheFiles(File dir) {
        Meldelio.evaluateEvent(this, "loadCacheFiles", new Object[]{dir});
        // Entries are added in listing order, so the initial LRU order follows the file system
        // rather than real use.
        File[] files = dir.listFiles();
        if (files == null) {
            // no files to load
            return;
        }

        for (File f : files) {
            // If file is directory the call the load method recursively
            if (f.isDirectory()) {
                loadCacheFiles(f);
            } else {
                // getFileKey strips only the top-level prefix. A file in a subdirectory, or one
                // without the prefix, gets its full absolute path as key.
                put(decodeFileKey(DiskLruCache.getFileKey(mCacheDir, f)), f.getAbsolutePath());
            }
        }
    }

    /**
     * Turns a file name key back into the map key used by put and get.
     */
    private static String decodeFileKey(String fileKey) {
        try {
            return URLDecoder.decode(fileKey, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return fileKey;
        } catch (IllegalArgumentException e) {
            return fileKey;
        }
    }

    /**
     * Puts the bitmap into the cache or updates the cache and makes sure the limit is not reached.
     *
     * @param key    The key under which to cache the bitmap
     * @param bitmap The bitmap to cache
     */
    public void put(String key, Bitmap bitmap) {
        Meldelio.evaluateEvent(this, "put", new Object[]{key, bitmap});
        // The caller's raw key is encoded here. Asterisks are dropped, so "a*b" and "ab" share one
        // entry.
        key = convertKey(key);
        synchronized (mLinkedHashMap) {
            // An existing key is never overwritten, so a new bitmap for a cached key is ignored.
            if (mLinkedHashMap.get(key) == null) {
                try {
                    // The path encodes the already encoded key again: key "a b" becomes map key
                    // "a+b" and file "cache_a%2Bb".
                    String file = createFilePath(mCacheDir, key);
                    if (writeBitmapToFile(bitmap, file)) {
                        put(key, file);
                        // Eviction runs after adding. The new entry is the most recently used, so
                        // it goes last.
                        flushCache();
                    }
                } catch (final FileNotFoundException e) {
                    Logger.e(TAG, "Error in put: " + e.getMessage());
                } catch (final IOException e) {
                    Logger.e(TAG, "Error in put: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Converts from the key ID fo cache file ID
     *
     * @param key the key to be converted in an unified format before encoding
     * @return String representing the cache file ID
     */
    private static String convertKey(String key) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.DiskLruCache", "convertKey",
                new Object[]{key});
        String newKey;
        try {
            // omit * that can make some problems to internet
            newKey = URLEncoder.encode(key.replace("*", ""), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            newKey = key;
            Logger.e(TAG, "can't convert key - " + key + " - " + e);
        }
        return newKey;
    }

    /**
     * Adds the file to the cache and increases the cache size. This method should be synchronsized on mLinkedHashMap
     * and only called when mLinkedHashMap.get(key) has returned null.
     *
     * @param key  The key to use to identify this entry
     * @param file The file path of the cached file
     */
    private void put(String key, String file) {
        Meldelio.evaluateEvent(this, "put", new Object[]{key, file});
        // cacheSize follows the map, while cacheByteSize is a running sum that is never recomputed
        // from disk.
        mLinkedHashMap.put(key, file);
        cacheSize = mLinkedHashMap.size();
        // length() is 0 for a missing file. The compound assignment narrows to int, so the sum is
        // exact only below 2^31 bytes.
        cacheByteSize += new File(file).length();
    }

    /**
     * Checks whether the file is older than the cache time out.
     *
     * @param file the file to be tested.
     * @return True if the file is too old and should be deleted, false otherwise.
     */
    private boolean isFileToOld(File file) {
        Meldelio.evaluateEvent(this, "isFileToOld", new Object[]{file});
        // Uses modification time, not last access. With the 48 hour timeout, a file written 49
        // hours ago is too old even if it was read recently.
        return file.lastModified() < System.currentTimeMillis() - cacheTimeOut;
    }

    /**
     * Removes and deletes the file form the cache
     *
     * @param entryToRemove The entry to remove
     */
    private void removeEntry(Map.Entry<String, String> entryToRemove) {
        Meldelio.evaluateEvent(this, "removeEntry", new Object[]{entryToRemove});
        String path = entryToRemove.getValue();
        File checkFile = new File(path);
        // The length must be read before deleting, because afterwards it is 0.
        long lenght = checkFile.length();
        // The entry leaves the map whether or not delete succeeds.
        mLinkedHashMap.remove(entryToRemove.getKey());
        checkFile.delete();
        cacheSize = mLinkedHashMap.size();
        cacheByteSize -= lenght;
        Logger.d(TAG, "flushCache - Removed cache file, " + checkFile + ", " + lenght);
    }

    /**
     * Removes the old files from cache.
     */
    private void flushOldCache() {
        Meldelio.evaluateEvent(this, "flushOldCache", null);
        // Flush the cache of files older than limit
        String file;
        Iterator<Map.Entry<String, String>> iter = mLinkedHashMap.entrySet().iterator();
        // Entries are collected first and removed after iterating. Removing during iteration would
        // throw ConcurrentModificationException.
        List<Map.Entry<String, String>> removeList = new ArrayList<Map.Entry<String, String>>();

        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            file = entry.getValue();

            // check if the file is to old and if so delete
            if (isFileToOld(new File(file))) {
                removeList.add(entry);
            }
        }

        for (int i = 0; i < removeList.size(); i++) {
            removeEntry(removeList.get(i));
        }
    }

    /**
     * Removes a number of the oldest files that have been used from the disk cache.
     */
    private void flushCache() {
        Meldelio.evaluateEvent(this, "flushCache", null);
        // In the access-ordered map the first entry is the least recently used. Capping at
        // MAX_REMOVALS means a cache far over its limit shrinks over several puts.
        int count = 0;

        // Flush the cache of the oldest entries until the MAX_REMOVALS value is reached, or the map
        // is empty: cacheByteSize can stay above the limit when it counted files that are gone.
        while (count < MAX_REMOVALS && !mLinkedHashMap.isEmpty()
                && (cacheSize > maxCacheItemSize || cacheByteSize > maxCacheByteSize)) {
            removeEntry(mLinkedHashMap.entrySet().iterator().next());
            count++;
        }
    }

    /**
     * Retrieves the bitmap from the disk file, using the key to map to the filename contained within the ram cache.
     *
     * @param key The key under which the bitmap is stored.
     * @return The bitmap from the cache or null if not in cache.
     */
    public Bitmap get(String key) {
        Meldelio.evaluateEvent(this, "get", new Object[]{key});
        key = convertKey(key);
        // The lock is needed even for reads, because get() reorders an access-ordered
        // LinkedHashMap.
        synchronized (mLinkedHashMap) {
            final String file = mLinkedHashMap.get(key);
            if (file != null) {
                Logger.d(TAG, "Disk cache hit");
                // decodeFile returns null if the file was removed outside the cache. The entry
                // stays in the map in that case.
                return BitmapFactory.decodeFile(file);
            } else {
                // A file on disk that the map does not know is registered before it is decoded.
                final String existingFile = createFilePath(mCacheDir, key);
                if (new File(existingFile).exists()) {
                    put(key, existingFile);
                    Logger.d(TAG, "Disk cache hit (existing file)");
                    return BitmapFactory.decodeFile(existingFile);
                }
            }
        }
        return null;
    }

    /**
     * Checks whether the disk cache contains a file for the key, and registers it in the map if so.
     *
     * @param key The key to look up.
     * @return true if a cache file exists for the key.
     */
    public boolean containsKey(String key) {
        Meldelio.evaluateEvent(this, "containsKey", new Object[]{key});
        boolean found = false;
        key = convertKey(key);
        // See if the file exists
        final String existingFile = createFilePath(mCacheDir, key);
        // A file on disk that the map does not know yet is registered through put.
        synchronized (mLinkedHashMap) {
            if (new File(existingFile).exists()) {
                if (mLinkedHashMap.get(key) == null) {
                    put(key, existingFile);
                }
                found = true;
            }
        }
        return found;
    }

    /**
     * Removes all disk cache entries from this instance cache dir
     */
    public void clearCache() {
        Meldelio.evaluateEvent(this, "clearCache", null);
        // Deletes the prefixed files only, then empties the map and resets the counters.
        synchronized (mLinkedHashMap) {
            DiskLruCache.clearCache(mCacheDir);
            mLinkedHashMap.clear();
            cacheSize = 0;
            cacheByteSize = 0;
        }
    }

    /**
     * Removes all disk cache entries from the application cache directory in the uniqueName sub-directory.
     *
     * @param context    The context to use
     * @param uniqueName A unique cache directory name to append to the app cache directory
     */
    public static void clearCache(Context context, String uniqueName) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.DiskLruCache", "clearCache",
                new Object[]{context, uniqueName});
        File cacheDir = getDiskCacheDir(context, uniqueName);
        clearCache(cacheDir);
    }

    /**
     * Removes all disk cache entries from the given directory This should not be called directly, call
     * DiskLruCache.clearCache(Context context, String uniqueName) or DiskLruCache.clearCache() instead.
     *
     * @param cacheDir the directory to remove the cache files from.
     */
    private static void clearCache(File cacheDir) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.DiskLruCache", "clearCache",
                new Object[]{cacheDir});
        // Only prefixed files in the top directory are deleted. Subdirectories are not entered.
        File[] files = cacheDir.listFiles(cacheFileFilter);
        if (files == null) {
            // directory missing or not readable
            return;
        }
        for (int i = 0; i < files.length; i++) {
            files[i].delete();
        }
    }

    /**
     * Get a usable cache directory (external if available, internal otherwise).
     *
     * @param context    The context to use
     * @param uniqueName A unique directory name to append to the cache dir
     * @return The cache dir
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.DiskLruCache", "getDiskCacheDir",
                new Object[]{context, uniqueName});
        // Check if media is mounted or storage is built-in, if so, try and use external cache dir
        // otherwise use internal cache dir
        final String cachePath = DiskLruCache.externalCacheDirAvailable(context) ?
                Utils.getExternalCacheDir(context).getPath() :
                context.getCacheDir().getPath();

        // The same uniqueName can resolve to external or internal storage, depending on
        // availability at call time.
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Check is external media available.
     *
     * @return true if external storage is available.
     */
    private static boolean externalCacheDirAvailable(Context context) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.DiskLruCache", "externalCacheDirAvailable",
                new Object[]{context});
        boolean available = false;
        // Check if media is mounted or storage is built-in, if so, try and use external cache dir
        // if available
        final boolean externalStorageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ||
                !Utils.isExternalStorageRemovable();

        // Both checks are needed, since storage may be mounted while the app's external cache
        // directory is still unavailable.
        if (externalStorageAvailable && Utils.getExternalCacheDir(context) != null) {
            available = true;
        }
        return available;
    }

    /**
     * Creates a constant cache file path given a target cache directory and an image key.
     *
     * @param cacheDir the File representation of the cache directory.
     * @param key      The key used to store the filee
     * @return A file path representing the file in the cache
     */
    private static String createFilePath(File cacheDir, String key) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.DiskLruCache", "createFilePath",
                new Object[]{cacheDir, key});
        // Encodes the key once more, on top of any encoding the caller already applied.
        return cacheDir.getAbsolutePath() + File.separator + CACHE_FILENAME_PREFIX + convertKey(key);
    }

    public static String getFileKey(File cacheDir, File file) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.image.DiskLruCache", "getFileKey",
                new Object[]{cacheDir, file});
        // Strips only the directory and prefix. The name stays in its encoded form.
        return file.getAbsolutePath().replace(cacheDir.getAbsolutePath() + File.separator + CACHE_FILENAME_PREFIX, "");
    }

    /**
     * Create a constant cache file path given the key for the image
     *
     * @param key The key used to store the file
     * @return A file path representing the file in the cache
     */
    public String createFilePath(String key) {
        Meldelio.evaluateEvent(this, "createFilePath", new Object[]{key});
        // Encodes here and again in the static overload, giving the same path that put writes for
        // this key.
        return createFilePath(mCacheDir, convertKey(key));
    }

    /**
     * Allows the compression format to be set.
     *
     * @param compressFormat The format used to compress cached bitmaps
     * @param quality        The compression quality
     */
    public void setCompressParams(Bitmap.CompressFormat compressFormat, int quality) {
        Meldelio.evaluateEvent(this, "setCompressParams", new Object[]{compressFormat, quality});
        // Affects only bitmaps written after this call. The quality value is ignored by the
        // default lossless PNG format.
        mCompressFormat = compressFormat;
        mCompressQuality = quality;
    }

    /**
     * Writes a bitmap to a file. Call on background thread.
     *
     * @param bitmap The bitmap to write
     * @param file   The path of the target file
     * @return true if the bitmap was compressed successfully
     */
    private boolean writeBitmapToFile(Bitmap bitmap, String file) throws IOException, FileNotFoundException {
        Meldelio.evaluateEvent(this, "writeBitmapToFile", new Object[]{bitmap, file});
        boolean res = false;
        OutputStream out = null;
        try {
            // The 8192-byte buffer is flushed and closed in finally, even when compress throws.
            out = new BufferedOutputStream(new FileOutputStream(file), 8192);
            // A false result stops put from registering the entry.
            res = bitmap.compress(mCompressFormat, mCompressQuality, out);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    res = false;
                    throw e;
                } finally {
                    if (!res) {
                        new File(file).delete();
                    }
                }
            }
        }
        return res;
    }
}
