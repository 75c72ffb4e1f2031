/*
 * Provides the Parser producing a JSONObject, obtained from
 * EdriveDaggerModule.provideGetDiscountParser whenever get() is called.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.json.JSONObject;

public final class EdriveDaggerModule_ProvideGetDiscountParserFactory implements Factory<Parser<JSONObject>> {
  /**
   * Set once in the constructor and never checked for null.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideGetDiscountParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<JSONObject> get() {
    return provideInstance(module);
  }

  public static Parser<JSONObject> provideInstance(EdriveDaggerModule module) {
    return proxyProvideGetDiscountParser(module);
  }

  public static EdriveDaggerModule_ProvideGetDiscountParserFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideGetDiscountParserFactory(module);
  }

  /**
   * The only place the module is called. A null parser is rejected with NullPointerException and
   * the message below, and nothing is cached between calls.
   */
  public static Parser<JSONObject> proxyProvideGetDiscountParser(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetDiscountParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
