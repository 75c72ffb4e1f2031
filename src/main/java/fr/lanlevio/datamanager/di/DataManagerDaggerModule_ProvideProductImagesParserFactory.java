/*
 * Supplies the Parser<ProductImagesResponse> to Dagger as a Factory by delegating to the module's
 * provideProductImagesParser. get() goes through provideInstance to the proxy method, which calls
 * the module and rejects a null result.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.Parser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.productImage.models.ProductImagesResponse;

public final class DataManagerDaggerModule_ProvideProductImagesParserFactory implements Factory<Parser<ProductImagesResponse>> {
  /**
   * The module whose provides method builds the parser; it is held for the factory's lifetime and
   * called again on every get().
   */
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideProductImagesParserFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<ProductImagesResponse> get() {
    return provideInstance(module);
  }

  public static Parser<ProductImagesResponse> provideInstance(DataManagerDaggerModule module) {
    return proxyProvideProductImagesParser(module);
  }

  public static DataManagerDaggerModule_ProvideProductImagesParserFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideProductImagesParserFactory(module);
  }

  public static Parser<ProductImagesResponse> proxyProvideProductImagesParser(
      DataManagerDaggerModule instance) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive null from this factory.
    return Preconditions.checkNotNull(instance.provideProductImagesParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
