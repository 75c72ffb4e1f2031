package com.lanlevio.auchandrive.scan;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Camera preview that decodes barcodes with zxing from the preview frames. Each decoded code goes
 * to the ResultHandler and stops the preview until startCamera is called again. While the results
 * view is opened, the code already handed out is not handed out again.
 */
public class ZXingScannerView extends FrameLayout implements Camera.PreviewCallback {

    private static final String TAG = "ZXingScannerView";

    public interface ResultHandler {
        void handleResult(Result result);
    }

    private final CameraPreview preview;
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private ResultHandler resultHandler;
    private boolean autoFocus = true;
    private boolean resultsViewOpened;
    private String lastResultText;

    public ZXingScannerView(Context context) {
        this(context, null);
    }

    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new CameraPreview(context);
        addView(preview);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        preview.setAutoFocus(autoFocus);
    }

    public void setResultsViewOpened(boolean resultsViewOpened) {
        this.resultsViewOpened = resultsViewOpened;
    }

    /**
     * Opens the back camera if it is not open yet and (re)starts the preview and the decoding.
     */
    public void startCamera() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                Log.e(TAG, "Unable to open the camera", e);
            }
            if (camera == null) {
                return;
            }
            preview.setCamera(camera, this);
        }
        preview.initCameraPreview();
        preview.setAutoFocus(autoFocus);
    }

    public void stopCamera() {
        if (camera != null) {
            preview.stopCameraPreview();
            preview.setCamera(null, null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Result result = decode(data, camera.getParameters().getPreviewSize());
        if (result != null && !(resultsViewOpened && result.getText().equals(lastResultText))) {
            lastResultText = result.getText();
            preview.stopCameraPreview();
            if (resultHandler != null) {
                resultHandler.handleResult(result);
            }
        } else {
            // The preview delivers one frame per request.
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Decodes one NV21 frame, turned upright first when the screen is in portrait, since the
     * camera delivers landscape frames. Null when no code is found.
     */
    private Result decode(byte[] data, Camera.Size size) {
        int width = size.width;
        int height = size.height;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            data = rotated;
            width = size.height;
            height = size.width;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
