/*
 * Supplies the Parser<String> from EdriveDaggerModule.provideUserActionParser: get() passes the
 * held module to provideInstance, whose static proxy calls the module method and refuses a null
 * parser.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideUserActionParserFactory implements Factory<Parser<String>> {
  /**
   * Set once in the constructor; the factory's only state.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideUserActionParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<String> get() {
    return provideInstance(module);
  }

  public static Parser<String> provideInstance(EdriveDaggerModule module) {
    return proxyProvideUserActionParser(module);
  }

  public static EdriveDaggerModule_ProvideUserActionParserFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideUserActionParserFactory(module);
  }

  public static Parser<String> proxyProvideUserActionParser(EdriveDaggerModule instance) {
    // A null parser throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserActionParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
