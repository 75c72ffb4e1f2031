/*
 * Manages a vertical breadcrumb of shelf categories inside a LinearLayout whose first child is
 * kept as the root entry, while each later child is a button tagged with its Category. setCategory
 * either trims back to a crumb already shown or appends a new button, then animates the container
 * height; deeper buttons are removed only when that animation ends, and while it runs, clicks and
 * new categories are ignored. Clicks and restores are reported to a BreadcrumbClickListener, and
 * after each resize a page view describing the current path goes to the tracker. The crumb list
 * survives recreation through paired saveInstanceState and restoreState calls.
 */
package com.lanlevio.auchandrive.shelves;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.image.ImageLoader;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.ui.animation.ResizeAnimation;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.AuchanConfig;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class BreadcrumbHelper implements View.OnClickListener {
    /**
     * Holds the crumb list between saveInstanceState and restoreState; like the other injected
     * fields it is package-visible so the members injector can assign it.
     */
    @Inject
    ArrayListManager arrayListManager;

    private static String SAVED_CAT = "SAVED_CAT";
    /**
     * Bundle key for the height only; the categories are kept in arrayListManager, not in the
     * bundle.
     */
    private static String HEIGHT = "HEIGHT";

    private final LinearLayout container;
    private final LayoutInflater mInflater;
    /**
     * Read from a resource integer and passed to each ResizeAnimation.
     */
    private final int animSpeed;
    /**
     * Pixel height each crumb after the root adds to the container, while topButtonHeight is the
     * fixed base; both come from dimension resources.
     */
    private final int buttonHeight;
    private final int topButtonHeight;

    /**
     * Non-null only while a resize runs; isAnimated reads it to block clicks and setCategory until
     * onAnimationEnd clears it.
     */
    private Animation currentAnim;

    private BreadcrumbClickListener listener;

    /**
     * Target height of the last resize or restore, written to the bundle on save.
     */
    private int actualHeight;

    @Inject Context context;
    @Inject ImageLoader imageLoader;
    @Inject AuchanConfig auchanConfig;
    @Inject TrackerManager trackerManager;

    public void restoreState(Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "restoreState", new Object[]{savedInstanceState});
        // Restores only when the bundle has a height and arrayListManager still holds a saved
        // list; otherwise the breadcrumb keeps its current state.
        if (savedInstanceState != null && savedInstanceState.containsKey(BreadcrumbHelper.HEIGHT) && arrayListManager.hasBreadcrumbHelperCategorySavedInstance()) {
            final int height = savedInstanceState.getInt(BreadcrumbHelper.HEIGHT);

            // Sets the height directly with no animation, so the restored crumbs appear at once.
            container.getLayoutParams().height = height;

            actualHeight = height;

            ArrayList<Category> categoryArrayList = arrayListManager.getBreadcrumbHelperCategorySavedInstance();
            // Clearing before restoring means the saved list is used once, so a later restoreState
            // without a new save does nothing.
            arrayListManager.clearBreadcrumbHelperCategorySavedInstance();
            restoreCategories(categoryArrayList);
        }
    }

    public void saveInstanceState(Bundle outState) {
        Meldelio.evaluateEvent(this, "saveInstanceState", new Object[]{outState});
        outState.putInt(BreadcrumbHelper.HEIGHT, actualHeight);

        final ArrayList<Category> categoryArrayList = new ArrayList<Category>();
        // Starts at 1 to skip the root entry, which restoreCategories never removes and so never
        // needs to save.
        for (int i = 1; i < container.getChildCount(); i++) {
            final View childAt = container.getChildAt(i);
            final Category tag = (Category) childAt.getTag();
            categoryArrayList.add(tag);
        }

        arrayListManager.setBreadcrumbHelperCategorySavedInstance(categoryArrayList);
    }

    /**
     * Injection runs first so the injected fields are set before any method uses them. The
     * all-shelves view inside parentLayout is tagged with firstCategory and routed to onClick, so
     * the root resolves to a Category like any crumb.
     */
    public BreadcrumbHelper(final LinearLayout parentLayout, final LayoutInflater inflater, Category firstCategory) {
        super();
        DIManagerAuchanDrive.getAppComponent().inject(this);
        container = parentLayout;
        animSpeed = inflater.getContext().getResources().getInteger(R.integer.anim_speed);
        buttonHeight = inflater.getContext().getResources().getDimensionPixelSize(R.dimen.button_height);
        topButtonHeight = inflater.getContext().getResources().getDimensionPixelSize(R.dimen.shelves_cat_height);

        mInflater = inflater;
        parentLayout.findViewById(R.id.all_shelves).setOnClickListener(this);
        parentLayout.findViewById(R.id.all_shelves).setTag(firstCategory);
    }

    public void restoreCategories(final ArrayList<Category> categories) {
        Meldelio.evaluateEvent(this, "restoreCategories", new Object[]{categories});
        // Removes every child after the first, from the end, so the crumbs can be rebuilt from
        // scratch.
        while (container.getChildCount() > 1) {
            container.removeViewAt(container.getChildCount() - 1);
        }

        for (int i = 0; i < categories.size(); i++) {
            createCategoryView(categories.get(i));
        }

        // An empty list leaves visibility as it was; it does not hide the container.
        if (!categories.isEmpty()) {
            container.setVisibility(View.VISIBLE);
        }

        // Reports the new last crumb with backward false, so the listener can tell a restore from
        // a user tap.
        if (this.listener != null) {
            this.listener.onCategoryClick(getCurrentCategory(), false);
        }
    }

    @Override
    public void onClick(final View view) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{view});
        if (!isAnimated()) {
            // Stops before the last child, so tapping the crumb already shown as current does
            // nothing; all clicks are ignored while a resize animates.
            for (int i = 0; i < container.getChildCount() - 1; i++) {
                if (view == container.getChildAt(i)) {
                    if (this.listener != null) {
                        this.listener.onCategoryClick((Category) view.getTag(), true);
                    }
                }
            }
        }
    }

    public boolean isAnimated() {
        Meldelio.evaluateEvent(this, "isAnimated", null);
        return currentAnim != null;
    }

    /**
     * Animates the container to fit crumbs 0 to index and removes deeper crumbs when done.
     * Example: with buttonHeight 40 and topButtonHeight 60, index 2 gives 40 * 2 + 60 = 140
     * pixels.
     */
    private void resizeBreadCrumbToIndex(final int index) {
        Meldelio.evaluateEvent(this, "resizeBreadCrumbToIndex", new Object[]{index});
        final int currentHeight = container.getLayoutParams().height;
        // A hidden container animates from 0 rather than from its stale layout height.
        final int calculateHeight = container.getVisibility() == View.VISIBLE ? currentHeight : 0;
        int finalHeight = buttonHeight * index + topButtonHeight;

        // Going back to the root collapses the breadcrumb entirely
        if (index == 0) {
            // If it is already hidden there is nothing to collapse, so it returns without
            // animating and without touching actualHeight or currentAnim.
            if (container.getVisibility() == View.VISIBLE) {
                finalHeight = 0;
            } else  return;
        }
        actualHeight = finalHeight;

        currentAnim = new ResizeAnimation(container, null, calculateHeight, finalHeight, animSpeed);
        currentAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Meldelio.evaluateEvent(this, "onAnimationStart", new Object[]{animation});
                // Shows the container as the animation starts so growth from 0 is visible.
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Meldelio.evaluateEvent(this, "onAnimationEnd", new Object[]{animation});
                // Removes children above index from the end, never child 0; for index 0 this
                // leaves only the root.
                for (int i = container.getChildCount() - 1; i > index && i > 0; i--) {
                    container.removeViewAt(i);
                }
                // Hides the container once only the root is left, which makes the next index-0
                // call take the early return.
                if(container.getChildCount() <= 1){
                    container.setVisibility(View.GONE);
                }
                // Clearing here re-enables onClick and setCategory.
                currentAnim = null;

                // Tracks the path after trimming, so the page view matches the crumbs left.
                notifyGoogleAnalytics(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Meldelio.evaluateEvent(this, "onAnimationRepeat", new Object[]{animation});
                // nothing to do
            }
        });
        container.startAnimation(currentAnim);
    }

    /**
     * Builds the tracked page path from the names of all children after the first, plus cat when
     * given. Example: crumbs named A and B with cat null give "/rayon/A/B".
     */
    public void notifyGoogleAnalytics(Category cat) {
        Meldelio.evaluateEvent(this, "notifyGoogleAnalytics", new Object[]{cat});
        final StringBuilder sb = new StringBuilder();
        sb.append("/rayon");

        for (int i = 1; i < container.getChildCount(); i++) {
            sb.append("/" + ((Category) container.getChildAt(i).getTag()).getName());
        }

        if (cat != null) {
            sb.append("/" + cat.getName());
        }

        final TrackerDimension tracker = new TrackerDimension(6, "rayons");
        trackerManager.sendTrackPageView(sb.toString(), tracker);
    }

    public void setCategory(final Category category) {
        Meldelio.evaluateEvent(this, "setCategory", new Object[]{category});
        // Calls made during an animation are dropped, not queued.
        if (!isAnimated()) {
            for (int i = 0; i < container.getChildCount(); i++) {
                // A category already shown is resized to, collapsing any deeper crumbs, instead of
                // being added twice.
                if (category.equals((Category) container.getChildAt(i).getTag())) {
                    resizeBreadCrumbToIndex(i);
                    return;
                }
            }
            // A new category becomes the last button, and the resize expands to include it.
            createCategoryView(category);
            resizeBreadCrumbToIndex(container.getChildCount() - 1);
        }
    }

    public Category getCurrentCategory() {
        Meldelio.evaluateEvent(this, "getCurrentCategory", null);
        // With no crumbs added this returns the first child's tag.
        return (Category) container.getChildAt(container.getChildCount() - 1).getTag();
    }

    private void createCategoryView(final Category category) {
        Meldelio.evaluateEvent(this, "createCategoryView", new Object[]{category});
        final Button button = (Button) mInflater.inflate(R.layout.cell_shelves_nav, container, false);
        button.setText(category.getName());
        button.setOnClickListener(this);
        button.setTag(category);
        button.setContentDescription(category.getName() + mInflater.getContext().getResources().getString(R.string.shelve_button_opened_accessibility));
        container.addView(button);

        // Only the first crumb added after the root sets the header picture; deeper crumbs leave
        // it unchanged.
        if (container.getChildCount() == 2) {
            final ImageView allShelvesPicture = (ImageView) container.findViewById(R.id.all_shelves_picture);
            final ImageView shelveSmallPicture = (ImageView) container.findViewById(R.id.shelve_small_picture);

            // Tablets load a remote image from the configured category base plus the identifier;
            // phones pick a bundled drawable by identifier.
            if (ScreenUtils.isTablet(context)) {
                shelveSmallPicture.setVisibility(View.GONE);
                allShelvesPicture.setVisibility(View.VISIBLE);
                imageLoader.load(allShelvesPicture, auchanConfig.getIMAGE_CATEGORY() + category.getIdentifier(), 0, 0);
            } else {
                allShelvesPicture.setVisibility(View.GONE);
                shelveSmallPicture.setVisibility(View.VISIBLE);

                String identifier = category.getIdentifier();

                // -1 means no bundled drawable; identifiers matching no case show the small
                // picture view without loading anything into it.
                int picture = -1;

                switch(identifier) {
                    case "SHELVES_FREQUENT":
                        picture = R.drawable.rayon_star;
                        break;

                    case "SHELVES_PROMOS":
                        picture = R.drawable.rayon_promos;
                        break;

                    case "0N": // nouveautés
                        picture = R.drawable.cat_nouveautes;
                        break;

                    case "41359": // bio
                        picture = R.drawable.rayon_bio;
                        break;

                    case "41360": // moins chers
                        picture = R.drawable.cat_moinschers;
                        break;

                    case "630962": // produits regionaux
                        picture = R.drawable.cat_produitsregionaux;
                        break;

                    case "10637684": // Vie en bleu
                        picture = R.drawable.cat_vieenbleu;
                        break;

                    case "6831514": // vegetarien
                        picture = R.drawable.cat_vege;
                        break;

                    case "4636767": // kids zone
                        picture = R.drawable.cat_kids;
                        break;

                    case "3622612": // Auchan
                        picture = R.drawable.cat_auchan;
                        break;

                    case "3686964": // fruits & legumes
                        picture = R.drawable.rayon_fruitslegumes;
                        break;

                    case "3686962": // produits frais
                        picture = R.drawable.rayon_produitsfrais;
                        break;

                    case "3686965": // produits frais - marché
                        picture = R.drawable.rayon_marche;
                        break;

                    case "3686970": // produits surgelés
                        picture = R.drawable.rayon_surgeles;
                        break;

                    case "3686967": // épicerie sucrée
                        picture = R.drawable.rayon_epiceriesucree;
                        break;

                    case "3686968": // épicerie salée
                        picture = R.drawable.rayon_epiceriesalee;
                        break;

                    case "3686969": // boissons
                        picture = R.drawable.rayon_boissons;
                        break;

                    case "3686971": // bébé
                        picture = R.drawable.rayon_bebe;
                        break;

                     case "3686972": // hygiène + beauté
                        picture = R.drawable.rayon_hygiene;
                        break;

                     case "3686973": // entretien
                        picture = R.drawable.rayon_entretien;
                        break;

                     case "3686974": // animalerie
                        picture = R.drawable.rayon_animalerie;
                        break;

                     case "3686975": // maison
                        picture = R.drawable.rayon_maison;
                        break;

                    default: // no picture
                        picture = -1;
                        break;
                }

                if(picture > -1) {
                    Picasso.with(context)
                            .load(picture)
                            .into(shelveSmallPicture);
                }
            }
        }
    }

    public void setListener(final BreadcrumbClickListener listener) {
        Meldelio.evaluateEvent(this, "setListener", new Object[]{listener});
        this.listener = listener;
    }

    /**
     * Clicks the crumb before the current one, which goes through onClick and reports it with
     * backward true. Returns false when only the root is left so the caller can handle back
     * itself; while a resize animates the click is ignored yet this still returns true.
     */
    public boolean onBackPress() {
        Meldelio.evaluateEvent(this, "onBackPress", null);
        if (container.getChildCount() > 1) {
            container.getChildAt(container.getChildCount() - 2).performClick();
            return true;
        } else {
            return false;
        }
    }

    /**
     * backward is true for user taps on an earlier crumb and false after restoreCategories.
     */
    public interface BreadcrumbClickListener {
        void onCategoryClick(final Category category, final boolean backward);
    }

}
