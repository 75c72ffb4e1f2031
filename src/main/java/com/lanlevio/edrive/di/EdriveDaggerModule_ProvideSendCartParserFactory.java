/*
 * Supplies the Parser<Void> built by EdriveDaggerModule.provideSendCartParser: create() wraps a
 * module, and get() routes through provideInstance to the static proxy, which calls the module and
 * rejects a null result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideSendCartParserFactory implements Factory<Parser<Void>> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideSendCartParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Void> get() {
    return provideInstance(module);
  }

  public static Parser<Void> provideInstance(EdriveDaggerModule module) {
    return proxyProvideSendCartParser(module);
  }

  public static EdriveDaggerModule_ProvideSendCartParserFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideSendCartParserFactory(module);
  }

  public static Parser<Void> proxyProvideSendCartParser(EdriveDaggerModule instance) {
    // The factory keeps no result, so each get() asks the module again; a null return makes
    // checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSendCartParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
