package com.lanlevio.auchandrive.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.meldelio.Meldelio;

import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.io.File;

/**
 * Class containing some static utility methods.
 */
public class Utils {

    /**
     * The io buffer size.
     */
    public static final int IO_BUFFER_SIZE = 8 * 1024; // 8KB

    /**
     * Instantiates a new utils.
     */
    private Utils() {
    };

    /**
     * Get the size in bytes of a bitmap.
     *
     * @param bitmap
     * @return size in bytes
     */
    @SuppressLint("NewApi")
    public static int getBitmapSize(Bitmap bitmap) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.Utils", "getBitmapSize", new Object[]{bitmap});

        // getByteCount exists only from HONEYCOMB_MR1. Older systems use row bytes × height, e.g.
        // 100 rows of 400 bytes gives 40,000 bytes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        // Pre HC-MR1
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Check if external storage is built-in or removable.
     *
     * @return True if external storage is removable (like a SD card), false otherwise.
     */
    @SuppressLint("NewApi")
    public static boolean isExternalStorageRemovable() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.Utils", "isExternalStorageRemovable", null);

        return Environment.isExternalStorageRemovable();
    }

    /**
     * Get the external app cache directory.
     *
     * @param context The context to use
     * @return The external cache dir
     */
    @SuppressLint("NewApi")
    public static File getExternalCacheDir(Context context) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.Utils", "getExternalCacheDir",
                new Object[]{context});

        // Returns null when shared storage is unavailable, so callers must check before use.
        return context.getExternalCacheDir();
    }

    /**
     * Get the external app files directory.
     *
     * @param context The context to use
     * @return The external files dir
     */
    @SuppressLint("NewApi")
    public static File getExternalStorageBddDir(Context context) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.Utils", "getExternalStorageBddDir",
                new Object[]{context});

        // Also null when shared storage is unavailable.
        return context.getExternalFilesDir("");
    }

    /**
     * Check how much usable space is available at a given path.
     *
     * @param path The path to check
     * @return The space available in bytes
     */
    @SuppressLint("NewApi")
    public static long getUsableSpace(File path) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.Utils", "getUsableSpace", new Object[]{path});

        // Counts only the bytes this app may use, which can be less than the free space on the
        // volume.
        return path.getUsableSpace();
    }

    /**
     * Get the memory class of this device (approx. per-app memory limit).
     *
     * @param context
     * @return the memory class in megabytes
     */
    public static int getMemoryClass(Context context) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.Utils", "getMemoryClass", new Object[]{context});

        // The result is in megabytes. Convert it before comparing with getBitmapSize: 64 means
        // 67,108,864 bytes.
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }

    /**
     * Check if the device is a Samsung tablet running Android 4.1.2.
     */
    public static boolean isSamsungTab4_1_2(Context context) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.Utils", "isSamsungTab4_1_2", new Object[]{context});

        return ScreenUtils.isTablet(context)
                && Build.VERSION.RELEASE.equals("4.1.2")
                && Build.MANUFACTURER.matches("\\.*samsung\\.*");
    }
}
