/*
 * Supplies the Parser<Void> from EdriveDaggerModule.provideStatusParser; create() binds a module,
 * and get() forwards through provideInstance to the proxy that calls the module.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Shares the Parser<Void> type with the send-cart and short-status parser factories, so only the
 * module method it calls tells them apart.
 */
public final class EdriveDaggerModule_ProvideStatusParserFactory implements Factory<Parser<Void>> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideStatusParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Void> get() {
    return provideInstance(module);
  }

  public static Parser<Void> provideInstance(EdriveDaggerModule module) {
    return proxyProvideStatusParser(module);
  }

  public static EdriveDaggerModule_ProvideStatusParserFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideStatusParserFactory(module);
  }

  public static Parser<Void> proxyProvideStatusParser(EdriveDaggerModule instance) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStatusParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
