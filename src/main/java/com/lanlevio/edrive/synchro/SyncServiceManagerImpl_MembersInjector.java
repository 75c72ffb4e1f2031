/*
 * Fills the two injected fields of SyncServiceManagerImpl from Dagger providers. create builds the
 * injector around both providers, and injectMembers takes one value from each and assigns it
 * directly to the instance.
 */
package com.lanlevio.edrive.synchro;

import android.app.AlarmManager;
import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncServiceManagerImpl_MembersInjector implements MembersInjector<SyncServiceManagerImpl> {
  private final Provider<Context> mContextProvider;
  private final Provider<AlarmManager> mAlarmManagerProvider;

  public SyncServiceManagerImpl_MembersInjector(Provider<Context> mContextProvider, Provider<AlarmManager> mAlarmManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAlarmManagerProvider = mAlarmManagerProvider;
  }

  public static MembersInjector<SyncServiceManagerImpl> create(Provider<Context> mContextProvider, Provider<AlarmManager> mAlarmManagerProvider) {
    return new SyncServiceManagerImpl_MembersInjector(mContextProvider, mAlarmManagerProvider);
  }

  @Override
  public void injectMembers(SyncServiceManagerImpl instance) {
    // The context is set before the alarm manager. Each static helper writes one field directly,
    // so those fields cannot be private.
    injectMContext(instance, mContextProvider.get());
    injectMAlarmManager(instance, mAlarmManagerProvider.get());
  }

  public static void injectMContext(SyncServiceManagerImpl instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAlarmManager(SyncServiceManagerImpl instance, AlarmManager mAlarmManager) {
    instance.mAlarmManager = mAlarmManager;
  }
}
