/*
 * Fade animations for menu content. openAnimation fades a view in, and closeAnimation fades it out
 * and reports to the caller's listener. changeAnimation fades out, swaps the holder's content when
 * the fade-out ends, then fades back in. All three go through fadeView, which loads the fade_in or
 * fade_out resource and overrides its duration.
 */
package com.lanlevio.auchandrive.menu;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meldelio.Meldelio;
import com.lanlevio.ui.Animator;
import com.lanlevio.ui.Holder;

import fr.lanlevio.auchandrive.R;

public class MenuAnimator<T> implements Animator<T> {

    /**
     * Duration of every fade; openAnimation also uses it as the start delay.
     */
    private final int animDuration;

    public MenuAnimator(int animDuration) {
        this.animDuration = animDuration;
    }

    @Override
    public void changeAnimation(final View view, final Holder<T> holder, final T content) {        Meldelio.evaluateEvent(this, "changeAnimation", new Object[]{view, holder, content});
        // The content is swapped only in onAnimationEnd, so the old content stays visible during
        // the fade-out; e.g. with animDuration 300, the swap lands about 300 ms in, followed by a
        // 300 ms fade-in.
        fadeView(view, false, 0, new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {    Meldelio.evaluateEvent(this, "onAnimationStart", new Object[]{animation});

            }

            @Override
            public void onAnimationRepeat(Animation animation) {   Meldelio.evaluateEvent(this, "onAnimationRepeat", new Object[]{animation});

            }

            @Override
            public void onAnimationEnd(Animation animation) {  Meldelio.evaluateEvent(this, "onAnimationEnd", new Object[]{animation});

                holder.setContent(content);
                fadeView(view, true, 0, null);

            }
        });
    }

    @Override
    public void openAnimation(View view) {
        Meldelio.evaluateEvent(this, "openAnimation", new Object[]{view});
        // Passing animDuration as the delay makes the fade-in start one duration late, so opening
        // takes twice animDuration overall.
        fadeView(view, true, animDuration, null);

    }

    @Override
    public void closeAnimation(View view, Animation.AnimationListener listener) {
        Meldelio.evaluateEvent(this, "closeAnimation", new Object[]{view, listener});
        fadeView(view, false, 0, listener);
    }

    private void fadeView(View view, boolean fadeIn, int delay, Animation.AnimationListener listener) {        Meldelio.evaluateEvent(this, "fadeView", new Object[]{view, new Boolean(fadeIn), new Integer(delay), listener});
        Animation animation;
        if (fadeIn) animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in);
        else animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_out);

        // setDuration replaces the duration from the XML resource and setStartOffset delays the
        // start; a null listener leaves the loaded animation's listener untouched.
        animation.setDuration(animDuration);
        animation.setStartOffset(delay);
        if (listener != null)
            animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
