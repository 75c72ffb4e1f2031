/*
 * Base class for fragments shown as a drawer pane of a DrawerLayout inside MainActivity. On attach
 * it adds itself as a drawer listener on the activity, and on detach it removes itself. setUp must
 * then be called with the pane view and the layout before isDrawerOpen or the event filtering can
 * work. Slide, open and close events go to the optional paneListener only when they concern this
 * fragment's own pane.
 */
package com.lanlevio.auchandrive.fragment;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.DrawerLayout.DrawerListener;
import android.view.View;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.main.MainActivity;

public abstract class DrawerFragment extends BaseFragment implements DrawerListener {

    protected View mFragmentContainerView;
    protected DrawerLayout mDrawerLayout;
    protected DrawerListener paneListener;

    /**
     * Subclass hook for the drawer edge gravity; nothing in this class reads it.
     */
    public abstract int getGravity();

    public abstract void onSetUp();

    public boolean isDrawerOpen() {
        Meldelio.evaluateEvent(this, "isDrawerOpen", null);
        // Returns false until setUp has stored a layout.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void setUp(View fragmentContainerView, DrawerLayout drawerLayout) {
        Meldelio.evaluateEvent(this, "setUp", new Object[]{fragmentContainerView, drawerLayout});
        mFragmentContainerView = fragmentContainerView;
        mDrawerLayout = drawerLayout;
        // Runs after both fields are set, so subclasses can use them inside onSetUp.
        onSetUp();
    }

    public void setPaneListener(DrawerListener paneListener) {
        Meldelio.evaluateEvent(this, "setPaneListener", new Object[]{paneListener});
        this.paneListener = paneListener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            ((MainActivity) activity).addDrawerListener(this);
        } catch (ClassCastException e) {
            // A host that is not a MainActivity is rethrown as a ClassCastException with this
            // message.
            throw new ClassCastException("Activity must implement DrawerActivity.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((MainActivity) getActivity()).removeDrawerListener(this);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        Meldelio.evaluateEvent(this, "onDrawerSlide", new Object[]{drawerView, Float.valueOf(slideOffset)});
        if (drawerView == mFragmentContainerView && paneListener != null) paneListener.onDrawerSlide(drawerView, slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        Meldelio.evaluateEvent(this, "onDrawerOpened", new Object[]{drawerView});
        if (drawerView == mFragmentContainerView && paneListener != null) paneListener.onDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        Meldelio.evaluateEvent(this, "onDrawerClosed", new Object[]{drawerView});
        if (drawerView == mFragmentContainerView && paneListener != null) paneListener.onDrawerClosed(drawerView);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        Meldelio.evaluateEvent(this, "onDrawerStateChanged", new Object[]{Integer.valueOf(newState)});
        // State changes carry no view, so they are forwarded for every drawer, not only this pane.
        if (paneListener != null) paneListener.onDrawerStateChanged(newState);
    }
}
