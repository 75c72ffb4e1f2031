/*
 * Rewrites the target view's LayoutParams on each animation frame, moving the height, and
 * optionally the width, linearly between the given pixel sizes. It then asks for a new layout. The
 * short constructor changes only the height and leaves the width as it is.
 */
package com.lanlevio.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

/**
 * Animates the layout height of a view, and with the longer constructor its width too, from one
 * size in pixels to another.
 */
public class ResizeAnimation extends Animation {

    private final View view;
    private final int fromHeight;
    private final int toHeight;
    private final int fromWidth;
    private final int toWidth;
    /**
     * Set by the chosen constructor. When it is false, fromWidth and toWidth are zero and unused.
     */
    private final boolean resizeWidth;

    /**
     * A null interpolator keeps the default one.
     */
    public ResizeAnimation(View view, Interpolator interpolator, int fromHeight, int toHeight, int duration) {
        this(view, interpolator, fromHeight, toHeight, 0, 0, duration, false);
    }

    public ResizeAnimation(View view, Interpolator interpolator, int fromHeight, int toHeight, int fromWidth, int toWidth, int duration) {
        this(view, interpolator, fromHeight, toHeight, fromWidth, toWidth, duration, true);
    }

    private ResizeAnimation(View view, Interpolator interpolator, int fromHeight, int toHeight, int fromWidth, int toWidth, int duration, boolean resizeWidth) {
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
        this.fromWidth = fromWidth;
        this.toWidth = toWidth;
        this.resizeWidth = resizeWidth;
        if (interpolator != null) {
            setInterpolator(interpolator);
        }
        setDuration(duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The view needs layout params, and they are changed in place.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // For example, going from 100 to 300 at interpolatedTime 0.25 gives 150. The cast
        // truncates toward zero.
        params.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        if (resizeWidth) {
            params.width = (int) (fromWidth + (toWidth - fromWidth) * interpolatedTime);
        }
        // Changing the params alone does not resize the view; requestLayout makes the new size
        // take effect.
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the framework that the view's bounds change while the animation runs.
        return true;
    }
}
