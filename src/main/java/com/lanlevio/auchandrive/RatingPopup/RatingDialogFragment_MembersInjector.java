/*
 * Supplies the three manager dependencies of RatingDialogFragment from Dagger providers and
 * assigns them directly to its package-private fields. The providers are stored at construction,
 * and each injectMembers call takes one value from each provider.
 */
package com.lanlevio.auchandrive.RatingPopup;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.rating.RatingManager;

import javax.inject.Provider;

/**
 * The field assignments need RatingDialogFragment's injected fields to be visible from this class,
 * so both classes must stay in the same package and the fields must not be private.
 */
public final class RatingDialogFragment_MembersInjector
    implements MembersInjector<RatingDialogFragment> {
  private final Provider<RatingManager> mRatingManagerProvider;
  private final Provider<UserManager> mUserManagerProvider;
  private final Provider<StoreManager> mStoreManagerProvider;

  public RatingDialogFragment_MembersInjector(
      Provider<RatingManager> mRatingManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<StoreManager> mStoreManagerProvider) {
    this.mRatingManagerProvider = mRatingManagerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mStoreManagerProvider = mStoreManagerProvider;
  }

  /**
   * Static factory that builds the injector from the three providers; the arguments are passed in
   * the same order as the constructor's.
   */
  public static MembersInjector<RatingDialogFragment> create(
      Provider<RatingManager> mRatingManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<StoreManager> mStoreManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.RatingPopup.RatingDialogFragment_MembersInjector",
        "create", new Object[]{mRatingManagerProvider, mUserManagerProvider, mStoreManagerProvider});
    return new RatingDialogFragment_MembersInjector(
        mRatingManagerProvider, mUserManagerProvider, mStoreManagerProvider);
  }

  /**
   * Injects the rating manager first, then the user manager, then the store manager, with a new
   * get() call on each provider for every injection.
   */
  @Override
  public void injectMembers(RatingDialogFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectMRatingManager(instance, mRatingManagerProvider.get());
    injectMUserManager(instance, mUserManagerProvider.get());
    injectMStoreManager(instance, mStoreManagerProvider.get());
  }

  /**
   * Assigns a single field and can be called on its own with a value that did not come from a
   * provider.
   */
  public static void injectMRatingManager(
      RatingDialogFragment instance, RatingManager mRatingManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.RatingPopup.RatingDialogFragment_MembersInjector",
        "injectMRatingManager", new Object[]{instance, mRatingManager});
    instance.mRatingManager = mRatingManager;
  }

  public static void injectMUserManager(RatingDialogFragment instance, UserManager mUserManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.RatingPopup.RatingDialogFragment_MembersInjector",
        "injectMUserManager", new Object[]{instance, mUserManager});
    instance.mUserManager = mUserManager;
  }

  public static void injectMStoreManager(
      RatingDialogFragment instance, StoreManager mStoreManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.RatingPopup.RatingDialogFragment_MembersInjector",
        "injectMStoreManager", new Object[]{instance, mStoreManager});
    instance.mStoreManager = mStoreManager;
  }
}
