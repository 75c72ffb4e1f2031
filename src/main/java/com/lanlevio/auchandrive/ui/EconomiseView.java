/*
 * A widget that shows a savings amount in one of two layouts, plays a short pop-in and fly-away
 * animation, and then hides itself. setEconomiseInfo picks which inner layout is visible and fills
 * its text, and a layout pass with changed bounds marks the view ready and starts show. show
 * scales the view in, waits, then shrinks, fades and moves it up and to the right. When that set
 * ends, hideThis sets the view GONE and calls the listener.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public class EconomiseView extends LinearLayout{

    private static final String TAG = "Economise";

    /**
     * Type codes for setEconomiseInfo; any other value leaves both layouts and texts untouched.
     */
    public static final int YELLOW      = 0;
    public static final int BLUE        = 1;

    private TextView amountEconomise;
    private TextView amountWaooh;

    private LinearLayout economiseLayout;
    private LinearLayout waoohLayout;

    /**
     * Set on the first layout with changed bounds; until then show does nothing, because it needs
     * the view's final right and bottom edges.
     */
    private boolean isViewReady = false;

    private EconomiseViewListener listener;

    public EconomiseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.widget_economise, this, true);

        amountEconomise     = (TextView)findViewById(R.id.tv_amount);
        amountWaooh         = (TextView)findViewById(R.id.tv_amount_waooh);
        economiseLayout     = (LinearLayout)findViewById(R.id.layout_economise);
        waoohLayout         = (LinearLayout)findViewById(R.id.layout_waaoh_economise);
    }

    public void setEconomiseInfo(int type, double amount) {
        Meldelio.evaluateEvent(this, "setEconomiseInfo", new Object[]{new Integer(type), new Double(amount)});
        // YELLOW shows the plain amount and BLUE shows it with a leading plus sign; each case
        // hides the other layout.
        switch (type) {
            case YELLOW :
                economiseLayout.setVisibility(VISIBLE);
                amountEconomise.setText(PriceView.roundForPrice(amount) + "€");
                waoohLayout.setVisibility(GONE);
                break;
            case BLUE :
                economiseLayout.setVisibility(GONE);
                waoohLayout.setVisibility(VISIBLE);
                amountWaooh.setText("+" + PriceView.roundForPrice(amount) + "€");
            default :
                break;
        }
    }

    public void setListener(EconomiseViewListener listener) {
        Meldelio.evaluateEvent(this, "setListener", new Object[]{listener});
        this.listener = listener;
    }

    @Override
    public void onLayout(boolean changed, int left, int t, int right, int b) {
        Meldelio.evaluateEvent(this, "onLayout",
                new Object[]{new Boolean(changed), new Integer(left), new Integer(t), new Integer(right), new Integer(b)});
        super.onLayout(changed, left, t, right, b);

        // Every layout pass with changed bounds replays the animation, not only the first one.
        if(changed) {
            isViewReady = true;
            show();
        }

    }

    public void show() {
        Meldelio.evaluateEvent(this, "show", null);
        if(!isViewReady) return;

        // Read before the delay, so the fly-away distance uses the edges at the moment show is
        // called; for example, right 600 and bottom 400 move the view 600 px right and 400 px up.
        final int  bottom = getBottom(), right = getRight();

        final AnimationSet animationSet = new AnimationSet(false);
        // No pivot is given, so the shrink to a tenth is anchored at the view's top left corner.
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f);
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.3f);
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, right , Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, -bottom);
        translateAnimation.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Meldelio.evaluateEvent(this, "onAnimationStart", new Object[]{animation});
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Meldelio.evaluateEvent(this, "onAnimationEnd", new Object[]{animation});
                hideThis();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Meldelio.evaluateEvent(this, "onAnimationRepeat", new Object[]{animation});
            }
        });

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setDuration(1000);

        // Pops the view in from nothing to full size around its centre in 300 ms.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        anim.setDuration(300);
        anim.setFillAfter(true);
        startAnimation(anim);
        // The set starts 1000 ms after the pop-in begins, so the view rests at full size for about
        // 700 ms before flying away; the Handler posts to the looper of the thread that called
        // show.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Meldelio.evaluateEvent(this, "run", null);
                startAnimation(animationSet);
            }
        }, 1000);
    }

    private void hideThis() {
        Meldelio.evaluateEvent(this, "hideThis", null);
        setVisibility(GONE);
        listener.OnAnimationEnd();
    }

    public interface EconomiseViewListener {
        void OnAnimationEnd();
    }
}
