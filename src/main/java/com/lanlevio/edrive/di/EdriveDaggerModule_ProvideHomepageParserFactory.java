/*
 * Supplies a Parser of Card lists to the dependency graph by asking EdriveDaggerModule for one
 * each time get is called. The constructor or create binds the module; get passes through
 * provideInstance to proxyProvideHomepageParser, which rejects a null result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.homepage.Card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EdriveDaggerModule_ProvideHomepageParserFactory implements Factory<Parser<List<Card>>> {
  /**
   * Module whose provideHomepageParser is called on every request; nothing here caches the result.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideHomepageParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<List<Card>> get() {
    return provideInstance(module);
  }

  public static Parser<List<Card>> provideInstance(EdriveDaggerModule module) {
    return proxyProvideHomepageParser(module);
  }

  public static EdriveDaggerModule_ProvideHomepageParserFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideHomepageParserFactory(module);
  }

  public static Parser<List<Card>> proxyProvideHomepageParser(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideHomepageParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
