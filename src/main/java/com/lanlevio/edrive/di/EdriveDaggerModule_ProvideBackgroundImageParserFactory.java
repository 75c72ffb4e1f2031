/*
 * Turns EdriveDaggerModule.provideBackgroundImageParser into a Dagger Factory for a Parser of
 * Background lists. get(), provideInstance and the proxy run in that order, and only the proxy
 * talks to the module and enforces a non-null result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.parsers.Background;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EdriveDaggerModule_ProvideBackgroundImageParserFactory implements Factory<Parser<List<Background>>> {
  /**
   * Set in the constructor and read on each get(). The factory keeps no parser of its own.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideBackgroundImageParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<List<Background>> get() {
    return provideInstance(module);
  }

  /**
   * Static route to the same result as get(), usable without a factory instance.
   */
  public static Parser<List<Background>> provideInstance(EdriveDaggerModule module) {
    return proxyProvideBackgroundImageParser(module);
  }

  public static EdriveDaggerModule_ProvideBackgroundImageParserFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideBackgroundImageParserFactory(module);
  }

  public static Parser<List<Background>> proxyProvideBackgroundImageParser(
      EdriveDaggerModule instance) {
    // A null parser from the module stops here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideBackgroundImageParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
