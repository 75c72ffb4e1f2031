/*
 * Base for a full-screen, title-less tutorial dialog built around a ViewPager. A subclass assigns
 * viewPager, pointContainer and nextBt in its view setup, then calls setPointContainer to add one
 * checkbox indicator per page. Tapping an indicator passes that page's index to the TutoListener
 * given to setPointContainer. The indicators are built with the injected Context, so the injection
 * in onCreate must happen before setPointContainer runs. On dismiss, any child fragment in
 * dialog_container is removed; the page-change callbacks here only report the event and are
 * overridden in TutoDialogFragment.
 */
package com.lanlevio.auchandrive.tuto;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public abstract class AbstractTutoDialogFragment extends BaseDialogFragment implements
        View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Must be assigned before setPointContainer, which reads resources through this pager's
     * context.
     */
    public ViewPager viewPager;
    public Button nextBt;
    /**
     * Receives the indicator checkboxes as children, one per page, in page order.
     */
    public LinearLayout pointContainer;
    /**
     * Written by the generated members injector during onCreate and used to construct each
     * indicator.
     */
    @Inject
    Context context;
    /**
     * Null until setPointContainer stores it, which is why the indicator click handler checks it.
     */
    private TutoListener tutoListener;

	/* (non-Javadoc)
     * @see android.support.v4.app.DialogFragment#onCreate(android.os.Bundle)
	 */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_full_transparent);
        // Injection runs here so that context is set before onCreateView builds the indicators.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    public void setPointContainer(int nbItems, TutoListener tutoListener) {
        Meldelio.evaluateEvent(this, "setPointContainer", new Object[]{nbItems, tutoListener});

        this.tutoListener = tutoListener;
        Resources r = viewPager.getContext().getResources();
        // Converts 32dp and 4dp into pixels for the screen density, truncating the result. For
        // example, at density 2.0, 32dp becomes 64 px.
        int pixelSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, r.getDisplayMetrics());
        int pixelBorder = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, r.getDisplayMetrics());
        for (int i = 0; i < nbItems; i++) {
            CheckBox btn = new CheckBox(context);
            // A zero text size keeps only the bullet drawable visible.
            btn.setTextSize(0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pixelSize, pixelSize);
            // Each side gets half the gap, so neighbouring indicators end up one full 4dp apart,
            // with 4dp above and below.
            params.setMargins(pixelBorder / 2, pixelBorder, pixelBorder / 2, pixelBorder);
            btn.setLayoutParams(params);
            btn.setHeight(pixelSize);
            btn.setWidth(pixelSize);
            btn.setButtonDrawable(viewPager.getContext().getResources().getDrawable(R.drawable.bullet_tuto));
            btn.setFocusable(false);
            btn.setFocusableInTouchMode(false);
            // Only the first page's indicator starts checked.
            btn.setChecked(i == 0);
            // A final copy of the loop index, so each click handler reports its own page.
            final int pageCount = i;

            btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Meldelio.evaluateEvent(this, "onClick", new Object[]{v});

                    if (AbstractTutoDialogFragment.this.tutoListener != null) {
                        AbstractTutoDialogFragment.this.tutoListener.onIndicatorClic(pageCount);
                    }

                }
            });

            // The indicators are kept out of accessibility; in TutoDialogFragment, the next
            // button's content description carries the page information instead.
            setNonImportantForAccessibility(btn);

            pointContainer.addView(btn);
        }
    }

    /**
     * setImportantForAccessibility exists from API level 16, which this annotation declares.
     */
    @TargetApi(16)
    public void setNonImportantForAccessibility(View view) {
        Meldelio.evaluateEvent(this, "setNonImportantForAccessibility", new Object[]{view});

        // Accessibility services skip this element
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Meldelio.evaluateEvent(this, "onDismiss", new Object[]{dialog});

        super.onDismiss(dialog);
        // After the base dismissal, removes any fragment hosted in dialog_container from the child
        // fragment manager.
        Fragment frag = getChildFragmentManager().findFragmentById(R.id.dialog_container);
        if (frag != null) {
            getChildFragmentManager().beginTransaction().remove(frag).commit();
        }
    }

    /* (non-Javadoc)
     * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(int)
	 */
    @Override
    public void onPageSelected(int position) {
        Meldelio.evaluateEvent(this, "onPageSelected", new Object[]{position});

    }

    /* (non-Javadoc)
     * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Meldelio.evaluateEvent(this, "onPageScrolled", new Object[]{position, positionOffset, positionOffsetPixels});

    }

    /* (non-Javadoc)
     * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        Meldelio.evaluateEvent(this, "onPageScrollStateChanged", new Object[]{state});

    }
}
