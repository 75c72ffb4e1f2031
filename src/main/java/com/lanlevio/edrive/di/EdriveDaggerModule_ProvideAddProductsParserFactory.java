/*
 * Exposes the module's Parser of String-to-Integer maps through a Dagger Factory. Both the
 * instance get() and the static provideInstance route to proxyProvideAddProductsParser, the single
 * place that calls the module and refuses a null parser.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class EdriveDaggerModule_ProvideAddProductsParserFactory implements Factory<Parser<Map<String, Integer>>> {
  /**
   * Held for the factory's lifetime. Every get() re-invokes the module through it.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideAddProductsParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Map<String, Integer>> get() {
    return provideInstance(module);
  }

  /**
   * Static path that needs no factory object. It only forwards to the proxy with the given module.
   */
  public static Parser<Map<String, Integer>> provideInstance(EdriveDaggerModule module) {
    return proxyProvideAddProductsParser(module);
  }

  public static EdriveDaggerModule_ProvideAddProductsParserFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideAddProductsParserFactory(module);
  }

  public static Parser<Map<String, Integer>> proxyProvideAddProductsParser(EdriveDaggerModule instance) {
    // If provideAddProductsParser yields null, NullPointerException with this message is thrown
    // here.
    return Preconditions.checkNotNull(instance.provideAddProductsParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
