/*
 * Sets MyCardDialogFragment's injected UserManager field from a Provider, pulling a value from the
 * provider on each injectMembers call rather than once at construction.
 */
package com.lanlevio.auchandrive.mycard;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCardDialogFragment_MembersInjector implements MembersInjector<MyCardDialogFragment> {
    private final Provider<UserManager> mUserManagerProvider;

    public MyCardDialogFragment_MembersInjector(Provider<UserManager> mUserManagerProvider) {
        this.mUserManagerProvider = mUserManagerProvider;
    }

    /**
     * Static factory equivalent to the constructor; the provider is stored here and queried later,
     * not at creation.
     */
    public static MembersInjector<MyCardDialogFragment> create(Provider<UserManager> mUserManagerProvider) {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.mycard.MyCardDialogFragment_MembersInjector", "create", new Object[]{mUserManagerProvider}); /* MELDELIO_CODE_END */
        return new MyCardDialogFragment_MembersInjector(mUserManagerProvider);
    }

    @Override
    public void injectMembers(MyCardDialogFragment instance) {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance}); /* MELDELIO_CODE_END */
        injectMUserManager(instance, mUserManagerProvider.get());
    }

    /**
     * Writes the package-private field directly, which works only because this class shares the
     * fragment's package. It can also be called on its own with any UserManager.
     */
    public static void injectMUserManager(MyCardDialogFragment instance, UserManager mUserManager) {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.mycard.MyCardDialogFragment_MembersInjector", "injectMUserManager", new Object[]{instance, mUserManager}); /* MELDELIO_CODE_END */
        instance.mUserManager = mUserManager;
    }
}
