package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meldelio.Meldelio;

/**
 * An ImageView whose measured width is forced to its measured height
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * {@inheritDoc}
     * Sets width and height to the measured height
     * @param widthMeasureSpec the ViewGroup horizontal constraints
     * @param heightMeasureSpec the ViewGroup vertical constraints
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Meldelio.evaluateEvent(this, "onMeasure", new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)});
        // super.onMeasure must run first so getMeasuredHeight returns this pass's height. The
        // width it measured is then dropped: a 120 x 80 result becomes 80 x 80, whatever
        // widthMeasureSpec allowed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // use the measured height for both dimensions
        int size = getMeasuredHeight();
        setMeasuredDimension(size, size);
    }


}
