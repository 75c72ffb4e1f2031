/*
 * Supplies a GenericParser from JSONObject to Map<String, Integer> to Dagger, built by the
 * module's provideSuggestProductParser. get() sends the stored module through provideInstance to
 * the proxy, which makes the module call and refuses a null parser. The full generic type is the
 * binding key, so injection sites must declare exactly these type arguments.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.parser.GenericParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import org.json.JSONObject;

public final class DataManagerDaggerModule_ProvideSuggestProductParserFactory implements Factory<GenericParser<JSONObject, Map<String, Integer>>> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideSuggestProductParserFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public GenericParser<JSONObject, Map<String, Integer>> get() {
    // Calls the module on every request; this factory keeps no parser.
    return provideInstance(module);
  }

  public static GenericParser<JSONObject, Map<String, Integer>> provideInstance(
      DataManagerDaggerModule module) {
    return proxyProvideSuggestProductParser(module);
  }

  public static DataManagerDaggerModule_ProvideSuggestProductParserFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideSuggestProductParserFactory(module);
  }

  public static GenericParser<JSONObject, Map<String, Integer>> proxyProvideSuggestProductParser(
      DataManagerDaggerModule instance) {
    // A null parser throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSuggestProductParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
