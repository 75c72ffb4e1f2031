/*
 * Supplies a Parser that yields MonetizationResponse by calling provideHomeAdsBannerParser on the
 * module each time a value is asked for.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideHomeAdsBannerParserFactory implements Factory<Parser<MonetizationResponse>> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideHomeAdsBannerParserFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<MonetizationResponse> get() {
    return provideInstance(module);
  }

  /**
   * Gives the same result as get() without needing a factory object.
   */
  public static Parser<MonetizationResponse> provideInstance(DataManagerDaggerModule module) {
    return proxyProvideHomeAdsBannerParser(module);
  }

  public static DataManagerDaggerModule_ProvideHomeAdsBannerParserFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideHomeAdsBannerParserFactory(module);
  }

  /**
   * Static so it can be called with any module instance directly; it throws NullPointerException
   * with the given message if that module returns null.
   */
  public static Parser<MonetizationResponse> proxyProvideHomeAdsBannerParser(
      DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHomeAdsBannerParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
