/*
 * Supplies a Parser<YoumiamResponse> to Dagger from the module's provideYoumiamParser. get() hands
 * the stored module to provideInstance, which calls the proxy; the proxy invokes the module and
 * rejects null. Its type argument keeps this binding apart from other Parser bindings, such as the
 * one for ProductImagesResponse.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.youmiam.model.YoumiamResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideYoumiamParserFactory implements Factory<Parser<YoumiamResponse>> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideYoumiamParserFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<YoumiamResponse> get() {
    // The module is called on every request; no parser is cached here.
    return provideInstance(module);
  }

  public static Parser<YoumiamResponse> provideInstance(DataManagerDaggerModule module) {
    return proxyProvideYoumiamParser(module);
  }

  public static DataManagerDaggerModule_ProvideYoumiamParserFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideYoumiamParserFactory(module);
  }

  public static Parser<YoumiamResponse> proxyProvideYoumiamParser(DataManagerDaggerModule instance) {
    // Throws NullPointerException with this message on a null parser.
    return Preconditions.checkNotNull(instance.provideYoumiamParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
