/*
 * Provides a ScanFragment to Dagger by calling AuchanDriveDaggerModule.scanFragment each time
 * get() runs, passing through getInstance, provideInstance and proxyScanFragment. Each of these
 * steps first calls Meldelio.evaluateEvent, and the last one turns a null result into a
 * NullPointerException.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.scan.ScanFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ScanFragmentFactory implements Factory<ScanFragment> {
    /**
     * Fixed at construction, so every lookup through this factory goes to this one module.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ScanFragmentFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public ScanFragment get() {
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    public ScanFragment getInstance() {
        return provideInstance(module);
    }

    public static ScanFragment provideInstance(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ScanFragmentFactory", "provideInstance", new Object[]{module});
        return proxyScanFragment(module);
    }

    public static AuchanDriveDaggerModule_ScanFragmentFactory create(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ScanFragmentFactory", "create", new Object[]{module});
        return new AuchanDriveDaggerModule_ScanFragmentFactory(module);
    }

    public static ScanFragment proxyScanFragment(AuchanDriveDaggerModule instance) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ScanFragmentFactory", "proxyScanFragment", new Object[]{instance});
        // No instance is kept here, so whether each call yields a new ScanFragment or a shared one
        // is decided by scanFragment in the module.
        return Preconditions.checkNotNull(instance.scanFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
