/*
 * Provides the Parser<Void> returned by EdriveDaggerModule.provideShortStatusParser, reached from
 * get() through provideInstance and then the static proxy; the static methods let the same lookup
 * run without building a factory object.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideShortStatusParserFactory implements Factory<Parser<Void>> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideShortStatusParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Void> get() {
    return provideInstance(module);
  }

  public static Parser<Void> provideInstance(EdriveDaggerModule module) {
    return proxyProvideShortStatusParser(module);
  }

  public static EdriveDaggerModule_ProvideShortStatusParserFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideShortStatusParserFactory(module);
  }

  public static Parser<Void> proxyProvideShortStatusParser(EdriveDaggerModule instance) {
    // Nothing is cached, so each call re-invokes the module; a null result throws
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNull(instance.provideShortStatusParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
