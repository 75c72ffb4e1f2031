/*
 * Fills the four injected fields of a ProductImagesAction from providers. create or the
 * constructor keeps a provider for the request queue, the config and the named parser.
 * injectMembers then pulls one value from each provider and writes it through the static inject
 * methods. These sit in the same package, so they can reach both protected and package-private
 * fields. The config provider is read twice, once for config and once for auchanConfig, so the two
 * fields hold the same object only if that provider returns one.
 */
package fr.lanlevio.datamanager.manager.productImage.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.productImage.models.ProductImagesResponse;

import javax.inject.Provider;

public final class ProductImagesAction_MembersInjector implements
    MembersInjector<ProductImagesAction> {
  private final Provider<RequestQueue> queueProvider;
  private final Provider<AuchanDriveConfig> auchanConfigProvider;

  private final Provider<Parser<ProductImagesResponse>> parserProvider;

  public ProductImagesAction_MembersInjector(
      Provider<RequestQueue> queueProvider,
      Provider<AuchanDriveConfig> auchanConfigProvider,
      Provider<Parser<ProductImagesResponse>> parserProvider) {
    this.queueProvider = queueProvider;
    this.auchanConfigProvider = auchanConfigProvider;
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<ProductImagesAction> create(
      Provider<RequestQueue> queueProvider,
      Provider<AuchanDriveConfig> auchanConfigProvider,
      Provider<Parser<ProductImagesResponse>> parserProvider) {
    return new ProductImagesAction_MembersInjector(
        queueProvider, auchanConfigProvider, parserProvider);
  }

  @Override
  public void injectMembers(ProductImagesAction instance) {
    // Values are taken fresh from the providers on each injectMembers call; the order of the
    // writes has no effect since each targets its own field.
    injectQueue(instance, queueProvider.get());
    injectConfig(instance, auchanConfigProvider.get());
    injectParser(instance, parserProvider.get());
    injectAuchanConfig(instance, auchanConfigProvider.get());
  }

  /**
   * The static setters let one field be set directly from a given value, without going through any
   * provider.
   */
  public static void injectQueue(ProductImagesAction instance, RequestQueue queue) {
    instance.queue = queue;
  }

  public static void injectConfig(ProductImagesAction instance, AuchanDriveConfig config) {
    instance.config = config;
  }

  public static void injectParser(ProductImagesAction instance, Parser<ProductImagesResponse> parser) {
    instance.parser = parser;
  }

  public static void injectAuchanConfig(ProductImagesAction instance, AuchanDriveConfig auchanConfig) {
    instance.auchanConfig = auchanConfig;
  }
}
