package com.lanlevio.auchandrive.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Shows or hides a view by growing or shrinking its height from its top edge.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Makes the view visible and unrolls it downwards from its top edge.
     */
    public static void slide_down(Context context, View view) {
        Animation animation = new ScaleAnimation(1f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        // Clearing a running slide_up ends it, which sets the view GONE, so VISIBLE comes after.
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * Rolls the view up to its top edge, then sets it GONE.
     */
    public static void slide_up(Context context, final View view) {
        Animation animation = new ScaleAnimation(1f, 1f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.clearAnimation();
        view.startAnimation(animation);
    }
}
