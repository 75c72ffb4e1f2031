/*
 * Supplies the Parser<Collection<CartElement>> built by EdriveDaggerModule.provideTopCartParser;
 * get() forwards the stored module through provideInstance to the static proxy, which invokes the
 * module and rejects null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartElement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

public final class EdriveDaggerModule_ProvideTopCartParserFactory implements Factory<Parser<Collection<CartElement>>> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideTopCartParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Collection<CartElement>> get() {
    // No parser is kept between calls, so each get() reaches the module method again.
    return provideInstance(module);
  }

  public static Parser<Collection<CartElement>> provideInstance(EdriveDaggerModule module) {
    return proxyProvideTopCartParser(module);
  }

  public static EdriveDaggerModule_ProvideTopCartParserFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideTopCartParserFactory(module);
  }

  public static Parser<Collection<CartElement>> proxyProvideTopCartParser(EdriveDaggerModule instance) {
    // A null parser throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(instance.provideTopCartParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
