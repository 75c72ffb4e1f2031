/*
 * Animates a progress value along a decelerating curve. Each frame computes from plus diff times
 * the interpolated time and reports it to the listener. setProgress starts the next step from the
 * last reported position and never lets it go backwards.
 */
package com.lanlevio.auchandrive.login;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import com.meldelio.Meldelio;

/**
 * Animation lissée d'une progression.
 */
public class SmoothProgressAnimation extends Animation {

    public interface OnProgressListener {
        void onProgress(int progress);
    }

    private int from;
    private int diff;
    private int currentPos;

    private OnProgressListener listener;

    public SmoothProgressAnimation() {
        setInterpolator(new DecelerateInterpolator(3));
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Meldelio.evaluateEvent(this, "applyTransformation", new Object[] {new Float(interpolatedTime), t});
        // For example, with from 40 and diff 30, an interpolated time of 0.5 gives 55, which is
        // stored as currentPos and reported.
        currentPos = (int) (from + diff * interpolatedTime);

        if (listener != null) {
            listener.onProgress(currentPos);
        }
    }

    public void setOnProgressListener(OnProgressListener progressListener) {
        Meldelio.evaluateEvent(this, "setOnProgressListener", new Object[] {progressListener});
        listener = progressListener;
    }

    /**
     * Starts from the current position; with currentPos 40, setProgress(70) animates 40 to 70,
     * while setProgress(20) clamps diff to 0 and stays at 40.
     */
    public void setProgress(int progress) {
        Meldelio.evaluateEvent(this, "setProgress", new Object[] {new Integer(progress)});
        from = currentPos;
        diff = Math.max(progress - currentPos, 0);
    }

    /**
     * Sets the starting point used by the next setProgress call.
     */
    public void setCurrentPos(int currentPos) {
        Meldelio.evaluateEvent(this, "setCurrentPos", new Object[] {new Integer(currentPos)});
        this.currentPos = currentPos;
    }
}
