/*
 * Fragment helpers for broadcast receivers that swap or add fragments in response to actions,
 * using the fragmentManager stored by setup, so setup must run first. Both openFragment and
 * addFragment begin a transaction and re-show the visible nested fragments under the home
 * container through drawNestedFragment. They then apply an optional four-entry animation,
 * optionally push onto the back stack, and commit, logging a failed commit instead of throwing.
 * clearBackStack pops the whole back stack at once.
 */
package com.lanlevio.auchandrive.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

public abstract class AbstractFragmentActionReceiver extends AbstractActionReceiver {
    private static final String TAG = "AbstractFragmentActionReceiver";

    // animation
    public static final int ANIM_SLIDE[] = {
            R.anim.in_right, R.anim.out_left, R.anim.in_left, R.anim.out_right
    };

    /**
     * Each animation array is read in setCustomAnimations order: enter, exit, pop enter, pop exit.
     * ANIM_SLIDE_TOP and ANIM_SLIDE_BOTTOM are mirror images of each other.
     */
    public static final int ANIM_SLIDE_TOP[] = {
            R.anim.in_top, R.anim.out_bottom, R.anim.in_bottom, R.anim.out_top
    };

    public static final int ANIM_SLIDE_BOTTOM[] = {
            R.anim.in_bottom, R.anim.out_top, R.anim.in_top, R.anim.out_bottom
    };

    public static final int ANIM_FADE[] = {
            R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out
    };

    /**
     * Used only by drawNestedFragment, so re-showing nested fragments uses the no_anim resources
     * for all four slots.
     */
    private static final int NO_ANIM[] = {
            R.anim.no_anim, R.anim.no_anim, R.anim.no_anim, R.anim.no_anim
    };

    /**
     * The fourth argument becomes the back-stack name, not the fragment tag, and the fragment is
     * added with a null tag. E.g. openFragment(f, id, ANIM_FADE, "cart") pushes an entry named
     * "cart", but findFragmentByTag("cart") will not find f.
     */
    protected void openFragment(final Fragment fragment, final int containerId,
                                final int[] animation, final String tag) {
        Meldelio.evaluateEvent(this, "openFragment",
                new Object[]{fragment, Integer.valueOf(containerId), animation, tag});
        openFragment(fragment, containerId, animation, tag, null);
    }

    protected void openFragment(final Fragment fragment, final int containerId, final int[] animation,
                                final String backStackTag, final String tag) {
        Meldelio.evaluateEvent(this, "openFragment",
                new Object[]{fragment, Integer.valueOf(containerId), animation, backStackTag, tag});
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        drawNestedFragment();

        // A null array or one with fewer than four entries skips custom animations; entries beyond
        // the fourth are ignored.
        if (animation != null && animation.length > 3) {
            fragmentTransaction.setCustomAnimations(animation[0], animation[1], animation[2], animation[3]);
        }

        if (backStackTag != null) {
            fragmentTransaction.addToBackStack(backStackTag);
        }
        // replace removes the fragments currently in containerId before adding this one.
        fragmentTransaction.replace(containerId, fragment, tag);
        // commit throws IllegalStateException when called after the activity has saved its state.
        // That exception is logged here and the transaction is dropped, so the fragment is not
        // shown.
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException ex) {
            Logger.w(TAG, "Commit failed", ex);
        }
    }

    /**
     * Unlike the short openFragment overload, tag serves as both back-stack name and fragment tag,
     * so every call with a non-null tag pushes a back-stack entry.
     */
    protected void addFragment(final Fragment fragment, final int containerId, final int[] animation, final String tag) {
        Meldelio.evaluateEvent(this, "addFragment",
                new Object[]{fragment, Integer.valueOf(containerId), animation, tag});
        addFragment(fragment, containerId, animation, tag, tag);
    }

    protected void addFragment(final Fragment fragment, final int containerId, final int[] animation,
                               final String backStackTag, final String tag) {
        Meldelio.evaluateEvent(this, "addFragment",
                new Object[]{fragment, Integer.valueOf(containerId), animation, backStackTag, tag});
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        drawNestedFragment();

        if (animation != null && animation.length > 3) {
            fragmentTransaction.setCustomAnimations(animation[0], animation[1], animation[2], animation[3]);
        }

        if (backStackTag != null) {
            fragmentTransaction.addToBackStack(backStackTag);
        }

        // add keeps the fragments already in the container and places this one on top of them.
        fragmentTransaction.add(containerId, fragment, tag);
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException ex) {
            Logger.w(TAG, "Commit failed", ex);
        }
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and the Immediate variant runs
     * synchronously, so the stack is empty on return. The count check skips the call when there is
     * nothing to pop.
     */
    public void clearBackStack() {
        Meldelio.evaluateEvent(this, "clearBackStack", null);
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Starts at the fragment in R.id.home_container and walks down through ParentFragment levels,
     * showing each level's visible nested fragment in its child fragment manager without animation
     * and outside the back stack. The walk stops at the first fragment that is not a
     * ParentFragment or has no visible nested fragment. commitAllowingStateLoss lets these commits
     * go through even after state has been saved, unlike the outer commit.
     */
    private void drawNestedFragment() {
        Meldelio.evaluateEvent(this, "drawNestedFragment", null);
        Fragment fragment = fragmentManager.findFragmentById(R.id.home_container);
        // special case:
        // detect main container fragment, and setup the nested fragment
        while (fragment != null && fragment instanceof ParentFragment) {
            Fragment nestedFragment = ((ParentFragment) fragment).getVisibleNestedFragment();
            if (nestedFragment != null) {
                FragmentTransaction ft = fragment.getChildFragmentManager().beginTransaction();
                ft.setCustomAnimations(NO_ANIM[0], NO_ANIM[1], NO_ANIM[2], NO_ANIM[3]);
                ft.disallowAddToBackStack();
                ft.show(nestedFragment);
                ft.commitAllowingStateLoss();
            }
            fragment = nestedFragment;
        }
    }
}
