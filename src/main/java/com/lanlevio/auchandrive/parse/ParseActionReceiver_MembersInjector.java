/*
 * Dagger members injector for ParseActionReceiver's one field. It wraps the DatabaseManager
 * provider in a Lazy and assigns it to the receiver. Because of this, no DatabaseManager is
 * created while the receiver is being injected.
 */
package com.lanlevio.auchandrive.parse;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.db.DatabaseManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ParseActionReceiver_MembersInjector implements MembersInjector<ParseActionReceiver> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  /**
   * The provider is only stored here; it is not called during construction or injection.
   */
  public ParseActionReceiver_MembersInjector(Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  public static MembersInjector<ParseActionReceiver> create(Provider<DatabaseManager> mDatabaseManagerProvider) {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.parse.ParseActionReceiver_MembersInjector", "create", new Object[]{mDatabaseManagerProvider});

    return new ParseActionReceiver_MembersInjector(mDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(ParseActionReceiver instance) {Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});

    // DoubleCheck.lazy calls the provider on the first get() only and caches the result, so later
    // get() calls on this receiver's Lazy return the same instance.
    injectMDatabaseManager(instance, DoubleCheck.lazy(mDatabaseManagerProvider));
  }

  /**
   * This sets the package-private field directly; it can be used by itself to put in a different
   * Lazy.
   */
  public static void injectMDatabaseManager(ParseActionReceiver instance, Lazy<DatabaseManager> mDatabaseManager) {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.parse.ParseActionReceiver_MembersInjector", "injectMDatabaseManager", new Object[]{instance, mDatabaseManager});

    instance.mDatabaseManager = mDatabaseManager;
  }
}
