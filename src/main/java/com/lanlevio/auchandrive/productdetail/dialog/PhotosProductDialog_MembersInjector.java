/*
 * Fills the four @Inject fields of PhotosProductDialog from Dagger providers, one provider per
 * field, given to create or to the constructor. injectMembers asks each provider for a value in a
 * fixed order (presenter, config, shelves manager, image manager) and passes it to the matching
 * static setter. The setters assign the package-private fields directly, so they only compile from
 * this package, and each can be called on its own to set a single field.
 */
package com.lanlevio.auchandrive.productdetail.dialog;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.productImage.ProductImageManager;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PhotosProductDialog_MembersInjector implements MembersInjector<PhotosProductDialog> {
    /**
     * The providers are held for the injector's lifetime. get() is called on each one every time
     * injectMembers runs, so whether a dialog receives a shared or a new instance depends on how
     * that provider is scoped.
     */
    private final Provider<PhotosProductPresenter> photosProductPresenterProvider;
    private final Provider<AuchanDriveConfig> configProvider;
    private final Provider<ShelvesManager> shelvesManagerProvider;
    private final Provider<ProductImageManager> productImageManagerProvider;

    public PhotosProductDialog_MembersInjector(Provider<PhotosProductPresenter> photosProductPresenterProvider, Provider<AuchanDriveConfig> configProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<ProductImageManager> productImageManagerProvider) {
        this.photosProductPresenterProvider = photosProductPresenterProvider;
        this.configProvider = configProvider;
        this.shelvesManagerProvider = shelvesManagerProvider;
        this.productImageManagerProvider = productImageManagerProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<PhotosProductDialog> create(Provider<PhotosProductPresenter> photosProductPresenterProvider, Provider<AuchanDriveConfig> configProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<ProductImageManager> productImageManagerProvider) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.dialog.PhotosProductDialog_MembersInjector", "create",
                new Object[]{photosProductPresenterProvider, configProvider, shelvesManagerProvider, productImageManagerProvider});
        return new PhotosProductDialog_MembersInjector(photosProductPresenterProvider, configProvider, shelvesManagerProvider, productImageManagerProvider);
    }

    @Override
    public void injectMembers(PhotosProductDialog instance) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
        // If a provider throws, injection stops partway and the later fields stay unset.
        injectPhotosProductPresenter(instance, photosProductPresenterProvider.get());
        injectConfig(instance, configProvider.get());
        injectShelvesManager(instance, shelvesManagerProvider.get());
        injectProductImageManager(instance, productImageManagerProvider.get());
    }

    public static void injectPhotosProductPresenter(PhotosProductDialog instance, PhotosProductPresenter photosProductPresenter) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.dialog.PhotosProductDialog_MembersInjector",
                "injectPhotosProductPresenter", new Object[]{instance, photosProductPresenter});
        // Overwrites any value already in the field.
        instance.photosProductPresenter = photosProductPresenter;
    }

    public static void injectConfig(PhotosProductDialog instance, AuchanDriveConfig config) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.dialog.PhotosProductDialog_MembersInjector",
                "injectConfig", new Object[]{instance, config});
        instance.config = config;
    }

    public static void injectShelvesManager(PhotosProductDialog instance, ShelvesManager shelvesManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.dialog.PhotosProductDialog_MembersInjector",
                "injectShelvesManager", new Object[]{instance, shelvesManager});
        instance.shelvesManager = shelvesManager;
    }

    public static void injectProductImageManager(PhotosProductDialog instance, ProductImageManager productImageManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.dialog.PhotosProductDialog_MembersInjector",
                "injectProductImageManager", new Object[]{instance, productImageManager});
        instance.productImageManager = productImageManager;
    }
}
