package com.lanlevio.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * The animations an {@link AnimatedHolderAdapter} plays on its rows.
 */
public interface Animator<T> {

    /**
     * A shown row gets other content. The animator calls holder.setContent(content) itself.
     */
    void changeAnimation(View view, Holder<T> holder, T content);

    /**
     * A new row appears; its content is already set.
     */
    void openAnimation(View view);

    /**
     * A shown row goes away; the listener learns when the animation ends.
     */
    void closeAnimation(View view, Animation.AnimationListener listener);
}
