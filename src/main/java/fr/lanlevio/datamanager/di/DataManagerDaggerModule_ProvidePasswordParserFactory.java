/*
 * Supplies a GenericParser that maps a JSONObject to a PasswordManager.StatusCode, taken from the
 * module's providePasswordParser on every request.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.parser.GenericParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.password.PasswordManager;

import org.json.JSONObject;

/**
 * Its type arguments fix the parser's input as the org.json JSONObject and its output as the
 * StatusCode nested in PasswordManager.
 */
public final class DataManagerDaggerModule_ProvidePasswordParserFactory implements Factory<GenericParser<JSONObject, PasswordManager.StatusCode>> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvidePasswordParserFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public GenericParser<JSONObject, PasswordManager.StatusCode> get() {
    return provideInstance(module);
  }

  public static GenericParser<JSONObject, PasswordManager.StatusCode> provideInstance(
      DataManagerDaggerModule module) {
    return proxyProvidePasswordParser(module);
  }

  public static DataManagerDaggerModule_ProvidePasswordParserFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvidePasswordParserFactory(module);
  }

  /**
   * Static so the module can be queried without a factory; a null parser is turned into
   * NullPointerException here, which is the only check on the value.
   */
  public static GenericParser<JSONObject, PasswordManager.StatusCode> proxyProvidePasswordParser(
      DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.providePasswordParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
