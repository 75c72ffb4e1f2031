/*
 * Wraps the module's providePhotosProductPresenter so a Dagger component can get the presenter
 * through the Factory interface. A call to get() goes through getInstance and the static
 * provideInstance to the static proxy method, which calls the module and returns its result. The
 * static methods need no factory instance, and create is the same as calling the constructor.
 */
package com.lanlevio.auchandrive.di;

import com.lanlevio.auchandrive.productdetail.dialog.PhotosProductPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's PhotosProductPresenter; each get() asks the module again.
 */
public final class AuchanDriveDaggerModule_ProvidePhotosProductPresenterFactory implements Factory<PhotosProductPresenter> {
    /**
     * Every call goes to this one module, so whether presenters are shared depends only on the
     * module.
     */
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvidePhotosProductPresenterFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public PhotosProductPresenter get() {
        return getInstance();
    }

    public PhotosProductPresenter getInstance() {
        return provideInstance(module);
    }

    public static PhotosProductPresenter provideInstance(AuchanDriveDaggerModule module) {
        return proxyProvidePhotosProductPresenter(module);
    }

    public static AuchanDriveDaggerModule_ProvidePhotosProductPresenterFactory create(AuchanDriveDaggerModule module) {
        return new AuchanDriveDaggerModule_ProvidePhotosProductPresenterFactory(module);
    }

    public static PhotosProductPresenter proxyProvidePhotosProductPresenter(AuchanDriveDaggerModule instance) {
        // If the module returns null, the call ends here in a NullPointerException carrying the
        // shown message.
        return Preconditions.checkNotNull(instance.providePhotosProductPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
