/*
 * Turns DataManagerDaggerModule.provideAddProductsParser into a Dagger Factory for
 * Parser<Map<String, Integer>>. Instance and static paths both end in
 * proxyProvideAddProductsParser, which invokes the module and fails on null. The @Named qualifier
 * stays on the module method, so this class handles only the value.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.Parser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class DataManagerDaggerModule_ProvideAddProductsParserFactory
    implements Factory<Parser<Map<String, Integer>>> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideAddProductsParserFactory(
      DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Map<String, Integer>> get() {
    // Each get() reaches the module again, producing a new AddProductsParser.
    return provideInstance(module);
  }

  public static Parser<Map<String, Integer>> provideInstance(DataManagerDaggerModule module) {
    return proxyProvideAddProductsParser(module);
  }

  public static DataManagerDaggerModule_ProvideAddProductsParserFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideAddProductsParserFactory(module);
  }

  public static Parser<Map<String, Integer>> proxyProvideAddProductsParser(
      DataManagerDaggerModule instance) {
    // NullPointerException with the fixed message if the module ever returns null.
    return Preconditions.checkNotNull(
        instance.provideAddProductsParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
