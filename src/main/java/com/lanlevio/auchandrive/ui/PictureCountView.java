/*
 * Overlays an animated count label on an icon and keeps it in step with a number. setCount stores
 * the text first, then takes one of three paths: a scale-down that hides the label at zero, a
 * scale-up that shows it when it is hidden or still shrinking, or a pulse when it is already
 * showing. The hiding flag is shared by hide, show and the animation callback, so a show that
 * arrives during a hide wins. setCountVisibility switches this animated behaviour off or on, and
 * can also force the label's visibility at once.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import fr.lanlevio.auchandrive.R;

public class PictureCountView extends FrameLayout {

    private final TextView countView;
    private final ImageView picture;
    /**
     * Latest text, written before any visibility decision and applied by show, the pulse path, the
     * end of a hide and setCountVisibility.
     */
    private String countTxt;
    private boolean countVisible;
    private boolean hiding;

    public PictureCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        countVisible = true;
        LayoutInflater.from(context).inflate(R.layout.widget_picture_count, this, true);
        countView = (TextView) findViewById(R.id.widget_picture_count);
        picture = (ImageView) findViewById(R.id.widget_picture_icon);
    }

    public void setImageResource(int id) {
        picture.setImageResource(id);
    }

    public void setCount(int count) {
        setText(Integer.toString(count));
        // With counts switched off, only the text is stored and the label is left alone.
        if(countVisible) {
            if (count == 0) {
                hide();
            } else if (countView.getVisibility() != VISIBLE || hiding) {
                show();
            } else {

                countView.setText(countTxt);
                YoYo.with(Techniques.Pulse).duration(500).playOn(countView);
            }
        }
    }

    public void setText(String txt) {
        countTxt = txt;
    }

    private void hide() {
        // An INVISIBLE label runs no animation, so repeated zeros do nothing.
        if (countView.getVisibility() == View.VISIBLE) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0, 1.0f, 0, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(getResources().getInteger(R.integer.half_anim_speed));
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // show clears the flag, so the end callback of a scale-down it cut short
                    // returns here and leaves the label on screen.
                    if (!hiding) {
                        return;
                    }
                    hiding = false;
                    countView.setVisibility(View.INVISIBLE);
                    // The label keeps its old number while it shrinks: going from 3 to 0 shows "3"
                    // until it is hidden, then the text becomes "0".
                    countView.setText(countTxt);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            hiding = true;
            countView.startAnimation(scaleAnimation);
        }
    }

    private void show() {
        hiding = false;
        countView.setText(countTxt);
        countView.setVisibility(View.VISIBLE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(getResources().getInteger(R.integer.half_anim_speed));
        countView.startAnimation(scaleAnimation);
    }


    /**
     * visible decides whether later setCount calls animate the label; visibleNow applies that
     * choice at once, without animation.
     */
    public void setCountVisibility(boolean visible, boolean visibleNow) {
        countVisible = visible;
        if(visibleNow) {
            if (visible) {
                countView.setText(countTxt);
                countView.setVisibility(View.VISIBLE);
            } else {
                countView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
