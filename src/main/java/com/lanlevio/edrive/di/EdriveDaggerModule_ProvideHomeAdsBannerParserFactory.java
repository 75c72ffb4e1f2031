/*
 * Provides the Parser producing a MonetizationResponse, fetched from
 * EdriveDaggerModule.provideHomeAdsBannerParser whenever get() is called. get() and
 * provideInstance add nothing beyond forwarding.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideHomeAdsBannerParserFactory implements Factory<Parser<MonetizationResponse>> {
  /**
   * The module whose provideHomeAdsBannerParser is called; it is final, set once and not
   * null-checked.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideHomeAdsBannerParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<MonetizationResponse> get() {
    return provideInstance(module);
  }

  public static Parser<MonetizationResponse> provideInstance(EdriveDaggerModule module) {
    return proxyProvideHomeAdsBannerParser(module);
  }

  public static EdriveDaggerModule_ProvideHomeAdsBannerParserFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideHomeAdsBannerParserFactory(module);
  }

  /**
   * Each call reaches the module anew; a null result throws NullPointerException with the message
   * below instead of being returned.
   */
  public static Parser<MonetizationResponse> proxyProvideHomeAdsBannerParser(
      EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHomeAdsBannerParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
