/*
 * Grows or shrinks a view's height with a value animator so that it appears or disappears
 * smoothly. expand measures the view first to learn the height it needs, makes it visible, and
 * animates its layout height from 0 up to that height. collapse animates from the view's last
 * measured height down to 0 and then sets the view to GONE. Each frame writes the animated pixel
 * value into the view's layout params and requests a new layout. The view must already have layout
 * params, because both update listeners write to them directly.
 */
package com.lanlevio.auchandrive.ui;

import android.view.View;
import android.view.ViewGroup;

import com.meldelio.Meldelio;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class AnimateVisibilityUtils {
    public static void expand(final View view, Animator.AnimatorListener listener,
                              long duration) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ui.AnimateVisibilityUtils", "expand", new Object[]{view, listener, new Long(duration)});
        // Measures at the parent's exact width so that wrapping content gets a height that matches
        // its real width. For example, a parent 720 px wide gives EXACTLY 720. If the parent is
        // not a View, the width is unspecified instead.
        int widthSpec = view.getParent() instanceof View
                ? View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec,
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height is unspecified, so this is the content's natural height, and it becomes the
        // animation's end value.
        final int targetHeight = view.getMeasuredHeight();
        view.setVisibility(View.VISIBLE);


        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, targetHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Meldelio.evaluateEvent(this, "onAnimationUpdate", new Object[]{animation});
                // ofInt yields boxed Integers, which are unboxed into a pixel height. When the
                // animation ends the height stays fixed at targetHeight rather than returning to
                // wrap_content.
                view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        valueAnimator.setDuration(duration);
        // The caller's listener is optional; when it is null, no listener is added.
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.start();
    }

    public static void collapse(final View view, long duration) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ui.AnimateVisibilityUtils", "collapse", new Object[]{view, new Long(duration)});
        // Uses the result of the last measure pass. A view that was never measured gives 0, so the
        // animation runs from 0 to 0 and only the final GONE has any visible effect.
        final int initialHeight = view.getMeasuredHeight();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialHeight, 0);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Meldelio.evaluateEvent(this, "onAnimationUpdate", new Object[]{animation});
                view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        valueAnimator.setDuration(duration);

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Meldelio.evaluateEvent(this, "onAnimationStart", new Object[]{animator});

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Meldelio.evaluateEvent(this, "onAnimationEnd", new Object[]{animation});
                // The view is hidden only once the height reaches 0. Its layout height is left at
                // 0, which matches the 0 that expand starts from.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Meldelio.evaluateEvent(this, "onAnimationCancel", new Object[]{animator});

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Meldelio.evaluateEvent(this, "onAnimationRepeat", new Object[]{animator});
            }
        });
        valueAnimator.start();
    }
}
