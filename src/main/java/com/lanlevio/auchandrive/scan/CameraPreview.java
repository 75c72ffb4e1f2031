/*
 * Shows the live camera preview on a SurfaceView and keeps the camera focusing while it runs. The
 * caller hands over a camera and a preview callback with setCamera, then calls initCameraPreview,
 * which registers this view for surface events. surfaceChanged stops the preview, sets the display
 * orientation and restarts it through showCameraPreview. Restarting picks a supported preview size
 * close to the screen's shape and arms a one-shot preview callback. Autofocus runs as a loop: each
 * finished focus schedules the next one a second later, until the preview stops, the surface goes
 * away or autofocus is turned off.
 */
package com.lanlevio.auchandrive.scan;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

import java.util.List;

/**
 * Surface de retours de la camera permettant l'affichage d'un aperçu du scan.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";
    private Camera mCamera;
    private Handler mAutoFocusHandler;
    /**
     * Starts true, so the first initCameraPreview waits for the surface callbacks instead of
     * starting the preview itself.
     */
    private boolean mPreviewing = true;
    private boolean mAutoFocus = true;
    /**
     * Set only by the surface callbacks; the autofocus loop checks it so that it stops refocusing
     * after the surface is destroyed.
     */
    private boolean mSurfaceCreated = false;
    private Camera.PreviewCallback mPreviewCallback;


    public CameraPreview(Context context) {
        super(context);
        this.context = context;
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setCamera(Camera camera, Camera.PreviewCallback previewCallback) {
        Meldelio.evaluateEvent(this, "setCamera", new Object[]{camera, previewCallback});
        mCamera = camera;
        mPreviewCallback = previewCallback;
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; the autofocus delays run on it.
        mAutoFocusHandler = new Handler();
    }

    public void initCameraPreview(){
        Meldelio.evaluateEvent(this, "initCameraPreview", null);
        if(mCamera != null) {
            SurfaceHolder holder = getHolder();
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

            // The preview starts at once only when a previous stop has cleared the flag; otherwise
            // the surface callbacks start it.
            if (mPreviewing) {
                requestLayout();
            } else {
                showCameraPreview();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Meldelio.evaluateEvent(this, "surfaceCreated", new Object[]{surfaceHolder});
        mSurfaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Meldelio.evaluateEvent(this, "surfaceChanged", new Object[]{surfaceHolder, format, width, height});
        if (surfaceHolder.getSurface() == null){
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        stopCameraPreview();


        // The device_type string resource chooses between per-rotation orientations for tablets
        // and a fixed 90 degrees for other devices.
        if (context.getResources().getString(R.string.device_type).equalsIgnoreCase("tablet")) {
            // Rotate the preview to match the display rotation
            Camera.Parameters parameters = mCamera.getParameters();

            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            if (display.getRotation() == Surface.ROTATION_0)
            {
                parameters.setPreviewSize(height, width);
                mCamera.setDisplayOrientation(0);
            }

            if (display.getRotation() == Surface.ROTATION_90)
            {
                parameters.setPreviewSize(width, height);
                // Orientation is the inverse of the display rotation: display 90 maps to 270 and
                // 270 maps to 90, while 0 and 180 map to themselves.
                mCamera.setDisplayOrientation(270);
            }

            if (display.getRotation() == Surface.ROTATION_180)
            {
                parameters.setPreviewSize(height, width);
                mCamera.setDisplayOrientation(180);
            }

            if (display.getRotation() == Surface.ROTATION_270)
            {
                parameters.setPreviewSize(width, height);
                mCamera.setDisplayOrientation(90);
            }
        } else {
            mCamera.setDisplayOrientation(90);
        }

        showCameraPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Meldelio.evaluateEvent(this, "surfaceDestroyed", new Object[]{surfaceHolder});
        mSurfaceCreated = false;
        stopCameraPreview();
    }

    public void showCameraPreview() {
        Meldelio.evaluateEvent(this, "showCameraPreview", null);
        if (mCamera != null) {
            try {
                mPreviewing = true;
                setupCameraParameters();
                mCamera.setPreviewDisplay(getHolder());
                // A one-shot callback receives only the next preview frame; it has to be set again
                // to get another one.
                mCamera.setOneShotPreviewCallback(mPreviewCallback);
                mCamera.startPreview();
                if (mAutoFocus) {
                    // Starts the focus loop, since autoFocusCB reschedules doAutoFocus after each
                    // focus.
                    mCamera.autoFocus(autoFocusCB);
                }
            } catch (Exception e) {
                Log.e(TAG, e.toString(), e);
            }
        }
    }

    public void stopCameraPreview() {
        Meldelio.evaluateEvent(this, "stopCameraPreview", null);
        if (mCamera != null) {
            try {
                // Clearing the flag first makes a pending doAutoFocus return early instead of
                // refocusing.
                mPreviewing = false;
                mCamera.cancelAutoFocus();
                mCamera.setOneShotPreviewCallback(null);
                mCamera.stopPreview();
            } catch(Exception e) {
                Log.e(TAG, e.toString(), e);
            }
        }
    }

    public void setupCameraParameters() {
        Meldelio.evaluateEvent(this, "setupCameraParameters", null);
        Camera.Size optimalSize = getOptimalPreviewSize();
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setPreviewSize(optimalSize.width, optimalSize.height);
        mCamera.setParameters(parameters);
    }

    private Camera.Size getOptimalPreviewSize() {
        Meldelio.evaluateEvent(this, "getOptimalPreviewSize", null);
        if (mCamera == null) {
            return null;
        }

        List<Camera.Size> sizes = mCamera.getParameters().getSupportedPreviewSizes();
        Point p = getScreenResolution(getContext());
        // The ratio is long screen side over short side in any orientation, like camera sizes.
        // A 1080x1920 screen gives a ratio near 1.78 and a target height of 1080.
        int w = Math.max(p.x, p.y);
        int h = Math.min(p.x, p.y);
        double targetRatio=(double)w / h;

        if (sizes == null) {
            return null;
        }

        return getOptimalCameraSize(sizes, h, targetRatio);
    }


    /**
     * Returns the size whose height is nearest imageHeight among sizes within 0.1 of imageRatio,
     * or the nearest height overall if none qualifies, or null for an empty list. With a target
     * height of 1080 and ratio 1.78, 1920x1080 wins with difference 0 over 1280x720 with 360, and
     * 1440x1080 at ratio 1.33 is skipped.
     */
    private Camera.Size getOptimalCameraSize(List<Camera.Size> cameraList, int imageHeight, double imageRatio){
        Meldelio.evaluateEvent(this, "getOptimalCameraSize", new Object[]{cameraList, imageHeight, imageRatio});

        final double ASPECT_TOLERANCE = 0.1;
        double minDiff = Double.MAX_VALUE;

        Camera.Size optimalSize = null;
        for (Camera.Size camSize : cameraList) {
            double camSizeRatio = (double) camSize.width / camSize.height;
            if (Math.abs(camSizeRatio - imageRatio) > ASPECT_TOLERANCE)
                continue;
            // The strict comparison keeps the first size seen when two heights are equally close.
            if (Math.abs(camSize.height - imageHeight) < minDiff) {
                optimalSize = camSize;
                minDiff = Math.abs(camSize.height - imageHeight);
            }
        }

        if (optimalSize == null) {
            // No size within the aspect ratio tolerance: ignore the ratio
            minDiff = Double.MAX_VALUE;
            for (Camera.Size camSize : cameraList) {
                if (Math.abs(camSize.height - imageHeight) < minDiff) {
                    optimalSize = camSize;
                    minDiff = Math.abs(camSize.height - imageHeight);
                }
            }
        }
        return optimalSize;
    }

    /**
     * Récupère la résolution de l'écran
     */
    public Point getScreenResolution(Context activity) {
        Meldelio.evaluateEvent(this, "getScreenResolution", new Object[]{activity});
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point displayResolution = new Point();
        display.getSize(displayResolution);
        return displayResolution;

    }

    private Runnable doAutoFocus = new Runnable() {
        @Override
        public void run() {
            Meldelio.evaluateEvent(this, "run", null);
            // Returning here ends the loop, since nothing is posted again until autoFocus is
            // called anew.
            if (mCamera == null || !mPreviewing || !mAutoFocus || !mSurfaceCreated) {
                return;
            }

            try {
                mCamera.autoFocus(autoFocusCB);
            } catch (Exception e) {
                Log.e(TAG, "Unable to set autofocus", e);
            }
        }
    };

    private Context context;

    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            Meldelio.evaluateEvent(this, "onAutoFocus", new Object[]{success, camera});
            // The one-second delay paces the focus loop; it reposts whether or not focusing
            // succeeded.
            mAutoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    /**
     * Active ou désactive le mode auto-focus.
     */
    public void setAutoFocus(boolean state) {
        Meldelio.evaluateEvent(this, "setAutoFocus", new Object[]{state});
        // With no camera or no running preview the call is ignored and mAutoFocus keeps its old
        // value.
        if (mCamera == null || !mPreviewing) {
            return;
        }

        if (state == mAutoFocus) {
            return;
        }

        mAutoFocus = state;
        if (mAutoFocus) {
            mCamera.autoFocus(autoFocusCB);
        } else {
            // Any retry already posted returns early because doAutoFocus checks mAutoFocus.
            mCamera.cancelAutoFocus();
        }
    }

}
