/*
 * Provides the Parser that yields a UserSession, fetched through
 * EdriveDaggerModule.provideLoginParser. Control runs get, provideInstance, then
 * proxyProvideLoginParser, each a plain pass-through except for the final null check.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideLoginParserFactory implements Factory<Parser<UserSession>> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideLoginParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<UserSession> get() {
    return provideInstance(module);
  }

  public static Parser<UserSession> provideInstance(EdriveDaggerModule module) {
    return proxyProvideLoginParser(module);
  }

  public static EdriveDaggerModule_ProvideLoginParserFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideLoginParserFactory(module);
  }

  /**
   * The message states the rule: provideLoginParser must not return null, and if it does, the
   * failure surfaces as NullPointerException at injection time.
   */
  public static Parser<UserSession> proxyProvideLoginParser(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
