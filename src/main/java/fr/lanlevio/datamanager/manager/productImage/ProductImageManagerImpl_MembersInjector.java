/*
 * Populates the injected fields of ProductImageManagerImpl from two Providers given at creation,
 * following dagger's MembersInjector interface. The action Provider is stored as it is, so the
 * manager can obtain an action for each gallery request. The config is resolved on each
 * injectMembers call and stored as a value. The static setters write the manager's package-private
 * fields directly.
 */
package fr.lanlevio.datamanager.manager.productImage;

import com.lanlevio.edrive.globals.AuchanDriveConfig;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.productImage.actions.ProductImagesAction;

import javax.inject.Provider;

public final class ProductImageManagerImpl_MembersInjector implements MembersInjector<ProductImageManagerImpl> {
    private final Provider<ProductImagesAction> productImagesProvider;

    private final Provider<AuchanDriveConfig> configProvider;

    public ProductImageManagerImpl_MembersInjector(Provider<ProductImagesAction> productImagesProvider, Provider<AuchanDriveConfig> configProvider) {
        this.productImagesProvider = productImagesProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<ProductImageManagerImpl> create(Provider<ProductImagesAction> productImagesProvider, Provider<AuchanDriveConfig> configProvider) {
        return new ProductImageManagerImpl_MembersInjector(productImagesProvider, configProvider);
    }

    @Override
    public void injectMembers(ProductImageManagerImpl instance) {

        // Only the config is resolved here; the action Provider itself is handed over unchanged.
        injectProductImagesProvider(instance, productImagesProvider);
        injectConfig(instance, configProvider.get());
    }

    public static void injectProductImagesProvider(ProductImageManagerImpl instance, Provider<ProductImagesAction> productImagesProvider) {
        instance.productImagesProvider = productImagesProvider;
    }

    public static void injectConfig(ProductImageManagerImpl instance, AuchanDriveConfig config) {
        instance.config = config;
    }

}
