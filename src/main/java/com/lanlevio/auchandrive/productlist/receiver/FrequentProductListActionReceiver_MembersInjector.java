/*
 * Fills the two @Inject fields of FrequentProductListActionReceiver from Dagger providers. create,
 * or the constructor, stores one provider per dependency. injectMembers pulls a value from each
 * provider and hands it to the matching static setter, and those setters write the package-private
 * fields directly.
 */
package com.lanlevio.auchandrive.productlist.receiver;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrequentProductListActionReceiver_MembersInjector
  implements MembersInjector<FrequentProductListActionReceiver>
{
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<UserManager> userManagerProvider;

  /**
   * Parameter order is user manager first, then tracker manager, the same order create uses.
   */
  public FrequentProductListActionReceiver_MembersInjector(Provider<UserManager> paramProvider, Provider<TrackerManager> paramProvider2)
  {
    this.userManagerProvider = paramProvider;
    this.trackerManagerProvider = paramProvider2;
  }

  public static MembersInjector<FrequentProductListActionReceiver> create(Provider<UserManager> paramProvider, Provider<TrackerManager> paramProvider2)
  {
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.receiver.FrequentProductListActionReceiver_MembersInjector", "create", new Object[] { paramProvider, paramProvider2 });

      return new FrequentProductListActionReceiver_MembersInjector(paramProvider, paramProvider2);
  }

  public void injectMembers(FrequentProductListActionReceiver paramFrequentProductListActionReceiver)
  {
	  Meldelio.evaluateEvent(this, "injectMembers", new Object[] { paramFrequentProductListActionReceiver });

    // Each injectMembers call invokes get on both providers, so a receiver injected on every
    // broadcast gets whatever each provider returns at that moment.
    injectUserManager(paramFrequentProductListActionReceiver, (UserManager)this.userManagerProvider.get());
    injectTrackerManager(paramFrequentProductListActionReceiver, (TrackerManager)this.trackerManagerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; this works because
   * trackerManager has package access and this class is in the same package.
   */
  public static void injectTrackerManager(FrequentProductListActionReceiver paramFrequentProductListActionReceiver, TrackerManager paramTrackerManager)
  {
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.receiver.FrequentProductListActionReceiver_MembersInjector", "injectTrackerManager", new Object[] { paramFrequentProductListActionReceiver, paramTrackerManager });

	  paramFrequentProductListActionReceiver.trackerManager = paramTrackerManager;
  }

  public static void injectUserManager(FrequentProductListActionReceiver paramFrequentProductListActionReceiver, UserManager paramUserManager)
  {
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.receiver.FrequentProductListActionReceiver_MembersInjector", "injectUserManager", new Object[] { paramFrequentProductListActionReceiver, paramUserManager });

	  paramFrequentProductListActionReceiver.userManager = paramUserManager;
  }
}
