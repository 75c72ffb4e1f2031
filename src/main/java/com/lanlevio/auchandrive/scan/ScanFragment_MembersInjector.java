/*
 * Fills the six injected fields of a ScanFragment from providers given at construction.
 * injectMembers sets five fields to each provider's current value and stores the parser provider
 * itself, so the fragment asks it for a parser only when a QR code arrives. The static inject
 * methods each set one field from a ready value, for callers that already hold it.
 */
package com.lanlevio.auchandrive.scan;

import android.net.Uri;

import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.parser.GenericParser;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.search.SubstitutionManager;

import javax.inject.Provider;

public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  private final Provider<SubstitutionManager> substitutionManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider;

  private final Provider<DeepLinkingManager> mDeepLinkingManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  public ScanFragment_MembersInjector(
      Provider<SubstitutionManager> substitutionManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider,
      Provider<DeepLinkingManager> mDeepLinkingManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<StoreManager> storeManagerProvider) {
    this.substitutionManagerProvider = substitutionManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.deepLinkUrlParserProvider = deepLinkUrlParserProvider;
    this.mDeepLinkingManagerProvider = mDeepLinkingManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  /**
   * Same as the constructor; the providers are kept and not resolved until injectMembers runs.
   */
  public static MembersInjector<ScanFragment> create(
      Provider<SubstitutionManager> substitutionManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider,
      Provider<DeepLinkingManager> mDeepLinkingManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<StoreManager> storeManagerProvider) {
    return new ScanFragment_MembersInjector(
        substitutionManagerProvider,
        warnManagerProvider,
        deepLinkUrlParserProvider,
        mDeepLinkingManagerProvider,
        userManagerProvider,
        storeManagerProvider);
  }

  @Override
  public void injectMembers(ScanFragment instance) {
    // Fields are assigned directly, so in ScanFragment they must stay non-private and this class
    // must stay in its package.
    instance.substitutionManager = substitutionManagerProvider.get();
    instance.warnManager = warnManagerProvider.get();
    // The provider itself is assigned, not its value, to match the field's Provider type.
    instance.deepLinkUrlParserProvider = deepLinkUrlParserProvider;
    instance.mDeepLinkingManager = mDeepLinkingManagerProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.storeManager = storeManagerProvider.get();
  }

  public static void injectSubstitutionManager(
      ScanFragment instance, SubstitutionManager substitutionManager) {
    instance.substitutionManager = substitutionManager;
  }

  public static void injectWarnManager(
      ScanFragment instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  /**
   * Unlike the other setters this takes a Provider, mirroring the field's type.
   */
  public static void injectDeepLinkUrlParserProvider(
      ScanFragment instance,
      Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider) {
    instance.deepLinkUrlParserProvider = deepLinkUrlParserProvider;
  }

  public static void injectMDeepLinkingManager(
      ScanFragment instance, DeepLinkingManager mDeepLinkingManager) {
    instance.mDeepLinkingManager = mDeepLinkingManager;
  }

  public static void injectUserManager(
      ScanFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectStoreManager(
      ScanFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }
}
