/*
 * Provides the Parser that yields a Map from String to Integer, taken from
 * EdriveDaggerModule.provideGetCartParser each time get() runs.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class EdriveDaggerModule_ProvideGetCartParserFactory
    implements Factory<Parser<Map<String, Integer>>> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideGetCartParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  /**
   * Calls the module afresh on each request, so whether the same parser comes back depends only on
   * provideGetCartParser.
   */
  @Override
  public Parser<Map<String, Integer>> get() {
    return provideInstance(module);
  }

  public static Parser<Map<String, Integer>> provideInstance(EdriveDaggerModule module) {
    return proxyProvideGetCartParser(module);
  }

  public static EdriveDaggerModule_ProvideGetCartParserFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideGetCartParserFactory(module);
  }

  /**
   * The null check below makes a missing parser fail here with a NullPointerException rather than
   * at its first use.
   */
  public static Parser<Map<String, Integer>> proxyProvideGetCartParser(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetCartParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
