/*
 * Action button that pairs an icon and a count badge with a label. Each setter stores its value
 * and calls refreshView, which pushes all four values into the child PictureCountView and
 * TextView. Initial values come from styled attributes: a count of 0, and an icon id of -1 meaning
 * keep the layout's icon.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.lanlevio.auchandrive.R;

public class ProductAction extends LinearLayout {


    private final PictureCountView mPictureCount;
    private final TextView mTextViewName;

    /**
     * When true, the badge animates through setCount; when false, it is forced INVISIBLE on each
     * refresh.
     */
    private boolean mShowPastil = false;
    private int mCount  = 0;
    private String mNameAction;
    private int mIconResourceId = -1;

    public ProductAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_product_action, this, true);

        mPictureCount = (PictureCountView) findViewById(R.id.pictureCount);
        mTextViewName = (TextView) findViewById(R.id.name_action);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.product_action, 0, 0);
        try {
            setShowPastil(a.getBoolean(R.styleable.product_action_showPastil, false));
            setCount(a.getInteger(R.styleable.product_action_countProduct, 0));
            setNameAction(a.getString(R.styleable.product_action_nameAction));
            setIconResourceId(a.getResourceId(R.styleable.product_action_iconResourceId, -1));
        } finally {
            a.recycle();
        }

        refreshView();

    }

    public boolean isShowPastil() {
        return mShowPastil;
    }

    public void setShowPastil(boolean showPastil) {
        this.mShowPastil = showPastil;
        refreshView();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The same background is set whether the control is enabled or not.
        setBackgroundResource(R.drawable.button_white_background);
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
        // Only positive counts enable the control, so 0 or a negative count disables it.
        setEnabled(count > 0);
        refreshView();
    }

    public String getNameAction() {
        return mNameAction;
    }

    public void setNameAction(String nameProduct) {
        this.mNameAction = nameProduct;
        refreshView();
    }

    public int getIconResourceId() {
        return mIconResourceId;
    }

    public void setIconResourceId(final int idResourceAction) {
        this.mIconResourceId = idResourceAction;
        refreshView();
    }



    /**
     * Force refresh of the views
     */
    private void refreshView() {
        // Passing !mShowPastil as visibleNow hides the badge at once only when it is turned off;
        // when it is on, its visibility is left to setCount's animations.
        mPictureCount.setCountVisibility(mShowPastil, !mShowPastil);
        mPictureCount.setCount(mCount);
        mTextViewName.setText(mNameAction + "");
        // -1 is the unset marker, so the layout's icon stays until a real id arrives.
        if (mIconResourceId != -1) {
            mPictureCount.setImageResource(mIconResourceId);
        }
    }

}
