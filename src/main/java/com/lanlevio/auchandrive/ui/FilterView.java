/*
 * A sort control that moves between not selected, ascending and descending on each click and sorts
 * a caller's list to match. Clicking the label, the icon or the row changes the mode. updateView
 * then swaps the icon, refreshes the spoken description and notifies the listener whenever a
 * direction is set. sort applies the comparator as given for ascending and wrapped in
 * InverseComparator for descending, and the mode survives state saving through SavedState.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.productlist.comparator.InverseComparator;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import fr.lanlevio.auchandrive.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilterView<T> extends LinearLayout implements View.OnClickListener {

    private TrackerManager trackerManager;

    public interface FilterViewListener {
        public void onFilterSelected(FilterView filter);
    }

    protected final TextView title;
    protected final ImageView image;

    protected FilterViewListener mListener;
    protected String contentDescriptionUp, contentDescriptionDown;

    public enum FilterMode {
        NOT_SELECTED,
        UP,
        DOWN
    }

    /**
     * Only onClick, setSelected and onRestoreInstanceState change the mode, and each then calls
     * updateView.
     */
    protected FilterMode mode = FilterMode.NOT_SELECTED;
    protected Comparator<T> mComparator;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        trackerManager = DIManagerAuchanDrive.getAppComponent().getTrackManager();

        // The indexes 0 to 2 below follow this array's order: the label, then the two
        // descriptions, which are null when the layout omits them.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, R.attr.contentDescriptionUp, R.attr.contentDescriptionDown});
        CharSequence label = a.getText(0);
        contentDescriptionUp = a.getString(1);
        contentDescriptionDown = a.getString(2);
        a.recycle();

        ViewGroup layout = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.widget_filter, this, true);
        this.title = (TextView) findViewById(R.id.filter_text);
        this.image = (ImageView) findViewById(R.id.filter_img);

        this.title.setText(label);

        // The same handler is set on the icon, the label and the row, so a click anywhere advances
        // the mode once.
        this.image.setOnClickListener(this);
        this.title.setOnClickListener(this);
        this.setOnClickListener(this);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        // The children are hidden from accessibility so the row is announced once, with the
        // description from setCustomContentDescription.
        this.title.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.image.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        setCustomContentDescription();
    }

    static class SavedState extends BaseSavedState {
        FilterMode mode;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the superclass state first and the mode second, the same order in which
         * writeToParcel writes them.
         */
        private SavedState(Parcel in) {
            super(in);
            this.mode = (FilterMode)in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Meldelio.evaluateEvent(this, "writeToParcel", new Object[]{out, new Integer(flags)});
            super.writeToParcel(out, flags);
            out.writeSerializable(mode);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                Meldelio.evaluateEvent(this, "createFromParcel", new Object[]{in});
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                Meldelio.evaluateEvent(this, "newArray", new Object[]{new Integer(size)});
                return new SavedState[size];
            }
        };
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Meldelio.evaluateEvent(this, "onSaveInstanceState", null);
        Parcelable superState = super.onSaveInstanceState();

        SavedState ss = new SavedState(superState);
        ss.mode = mode;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Meldelio.evaluateEvent(this, "onRestoreInstanceState", new Object[]{state});
        // States not made by onSaveInstanceState go straight to the superclass and keep the
        // current mode.
        if(!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        this.mode = ss.mode;
        // updateView here also notifies the listener if the restored mode is a direction.
        updateView();
    }

    public void onClick(View v) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{v});

        // The first click selects ascending without tracking. Later clicks toggle between
        // ascending and descending, and each toggle sends a "tri" event with the label and the
        // last screen name.
        switch(mode) {
            case NOT_SELECTED:
                mode = FilterMode.UP;
                break;
            case UP:
                mode = FilterMode.DOWN;
                trackerManager.sendTrackEvent("tri",title.getText().toString(),trackerManager.getLastScreenName());
                break;
            case DOWN:
                mode = FilterMode.UP;
                trackerManager.sendTrackEvent("tri",title.getText().toString(),trackerManager.getLastScreenName());
                break;
        }

        setCustomContentDescription();
        updateView();
    }

    public void setComparator(Comparator<T> comparator) {
        Meldelio.evaluateEvent(this, "setComparator", new Object[]{comparator});
        mComparator = comparator;
    }

    public void setListener(FilterViewListener listener) {
        Meldelio.evaluateEvent(this, "setListener", new Object[]{listener});
        mListener = listener;
    }

    /**
     * Sorts the list in place, and leaves it untouched when no comparator is set or the mode is
     * NOT_SELECTED.
     */
    public void sort(List<T> list) {
        Meldelio.evaluateEvent(this, "sort", new Object[]{list});
        if(mComparator == null)
            return;

        switch(mode) {
            case NOT_SELECTED:
                break;
            case UP:
                Collections.sort(list, mComparator);
                break;
            case DOWN:
                Collections.sort(list, new InverseComparator(mComparator));
                break;
        }
    }

    /**
     * Selecting always restarts at ascending, even from descending, and notifies the listener;
     * deselecting only resets the icon and description.
     */
    public void setSelected(boolean selected) {
        Meldelio.evaluateEvent(this, "setSelected", new Object[]{new Boolean(selected)});
        if(selected)
            mode = FilterMode.UP;
        else
            mode = FilterMode.NOT_SELECTED;
        updateView();
    }

    private void updateView() {
        Meldelio.evaluateEvent(this, "updateView", null);
        setCustomContentDescription();
        switch(mode) {
            case NOT_SELECTED:
                image.setImageResource(R.drawable.btn_filter_list);
                break;
            case UP:
                image.setImageResource(R.drawable.btn_filter_up);
                break;
            case DOWN:
                image.setImageResource(R.drawable.btn_filter_list_down);
                break;
        }
        // NOT_SELECTED is never reported, so the listener hears only about ascending or descending
        // choices.
        if(mListener != null && mode != FilterMode.NOT_SELECTED)
            mListener.onFilterSelected(this);
    }

    /**
     * The description announces the direction the next click gives: in UP it uses the down text,
     * since a click moves to DOWN, while from NOT_SELECTED or DOWN a click gives UP.
     */
    protected  void setCustomContentDescription(){
        Meldelio.evaluateEvent(this, "setCustomContentDescription", null);
        if(mode == FilterMode.UP){
            setContentDescription(contentDescriptionDown);
        }
        else{
            setContentDescription(contentDescriptionUp);
        }
    }
}
