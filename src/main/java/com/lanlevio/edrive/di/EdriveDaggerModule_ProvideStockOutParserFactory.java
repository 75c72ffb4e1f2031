/*
 * Supplies the Parser<Map<String, Integer>> built by EdriveDaggerModule.provideStockOutParser:
 * get() passes the held module through provideInstance to the static proxy, which calls the module
 * method and refuses null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class EdriveDaggerModule_ProvideStockOutParserFactory implements Factory<Parser<Map<String, Integer>>> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideStockOutParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Map<String, Integer>> get() {
    return provideInstance(module);
  }

  /**
   * Static so the lookup can run with just a module and no factory instance; it adds nothing
   * beyond the proxy call.
   */
  public static Parser<Map<String, Integer>> provideInstance(EdriveDaggerModule module) {
    return proxyProvideStockOutParser(module);
  }

  public static EdriveDaggerModule_ProvideStockOutParserFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideStockOutParserFactory(module);
  }

  public static Parser<Map<String, Integer>> proxyProvideStockOutParser(EdriveDaggerModule instance) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStockOutParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
