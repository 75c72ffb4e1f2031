/*
 * Supplies the Parser that produces a UserSession, obtained from provideLoginParser on the wrapped
 * module each time one is requested.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideLoginParserFactory implements Factory<Parser<UserSession>> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideLoginParserFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  /**
   * Runs provideInstance with the stored module; nothing is remembered, so repeated calls repeat
   * the module call.
   */
  @Override
  public Parser<UserSession> get() {
    return provideInstance(module);
  }

  public static Parser<UserSession> provideInstance(DataManagerDaggerModule module) {
    return proxyProvideLoginParser(module);
  }

  public static DataManagerDaggerModule_ProvideLoginParserFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideLoginParserFactory(module);
  }

  /**
   * A null parser from the module becomes a NullPointerException here, carrying the fixed message
   * text.
   */
  public static Parser<UserSession> proxyProvideLoginParser(DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
