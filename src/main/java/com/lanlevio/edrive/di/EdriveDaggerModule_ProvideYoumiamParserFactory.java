/*
 * Supplies a Parser typed on the response model to Dagger by calling
 * EdriveDaggerModule.provideYoumiamParser. The generic parameter is fixed here, so injection sites
 * must ask for exactly that Parser type.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.youmiam.model.YoumiamResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideYoumiamParserFactory
    implements Factory<Parser<YoumiamResponse>> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideYoumiamParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<YoumiamResponse> get() {
    return provideInstance(module);
  }

  public static Parser<YoumiamResponse> provideInstance(EdriveDaggerModule module) {
    return proxyProvideYoumiamParser(module);
  }

  public static EdriveDaggerModule_ProvideYoumiamParserFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideYoumiamParserFactory(module);
  }

  /**
   * Throws a NullPointerException with the quoted message if the module returns null instead of a
   * parser.
   */
  public static Parser<YoumiamResponse> proxyProvideYoumiamParser(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideYoumiamParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
