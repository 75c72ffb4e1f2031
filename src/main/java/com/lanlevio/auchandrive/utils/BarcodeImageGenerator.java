/*
 * Renders text as a CODE_128 barcode bitmap whose size comes from the barcode_width and
 * barcode_height dimension resources.
 */
package com.lanlevio.auchandrive.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.meldelio.Meldelio;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import fr.lanlevio.auchandrive.R;

public class BarcodeImageGenerator {

    @Nullable
    public static Bitmap getFrom(String textToEncode, Context context) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.BarcodeImageGenerator", "getFrom",
                new Object[]{textToEncode, context});
        // The text is percent-encoded before it is written into the barcode, so the barcode
        // carries the encoded form; e.g. a space becomes %20.
        textToEncode = Uri.encode(textToEncode, "utf-8");
        int width = context.getResources().getDimensionPixelSize(R.dimen.barcode_width);
        int height = context.getResources().getDimensionPixelSize(R.dimen.barcode_height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        BitMatrix bitMatrix = null;
        // If ZXing cannot encode the text, the stack trace is printed and bitMatrix stays null.
        // The method then returns the bitmap with no pixels written rather than null.
        try {
            bitMatrix = new MultiFormatWriter().encode(textToEncode, BarcodeFormat.CODE_128, width, height);

        } catch (WriterException e) {
            e.printStackTrace();
        }

        if (bitMatrix != null) {
            // Copies the matrix pixel by pixel, with set modules drawn black and the rest white.
            // The matrix is requested at the bitmap's own width and height.
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
        }

        return bitmap;
    }
}
