/*
 * Dagger member injector for AuchanDriveSearchComparatorImpl. It holds a TopCartManager provider,
 * and injectMembers writes one instance from that provider into the comparator's package-private
 * field.
 */
package fr.lanlevio.datamanager.manager.search;

import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuchanDriveSearchComparatorImpl_MembersInjector implements MembersInjector<AuchanDriveSearchComparatorImpl> {
  private final Provider<TopCartManager> topCartManagerProvider;

  public AuchanDriveSearchComparatorImpl_MembersInjector(Provider<TopCartManager> topCartManagerProvider) {  
    this.topCartManagerProvider = topCartManagerProvider;
  }

  public static MembersInjector<AuchanDriveSearchComparatorImpl> create(Provider<TopCartManager> topCartManagerProvider) {  
      return new AuchanDriveSearchComparatorImpl_MembersInjector(topCartManagerProvider);
  }

  @Override
  public void injectMembers(AuchanDriveSearchComparatorImpl instance) {  
    injectTopCartManager(instance, topCartManagerProvider.get());
  }

  /**
   * This is static so other code can set the field directly; the field must stay non-private and
   * in this package for the assignment to compile.
   */
  public static void injectTopCartManager(AuchanDriveSearchComparatorImpl instance, TopCartManager topCartManager) {
    instance.topCartManager = topCartManager;
  }
}
