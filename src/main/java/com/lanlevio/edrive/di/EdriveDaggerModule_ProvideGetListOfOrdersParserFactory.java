/*
 * Provides the Parser producing a List of Order, taken from
 * EdriveDaggerModule.provideGetListOfOrdersParser on each get().
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.orders.Order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EdriveDaggerModule_ProvideGetListOfOrdersParserFactory implements Factory<Parser<List<Order>>> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideGetListOfOrdersParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<List<Order>> get() {
    return provideInstance(module);
  }

  /**
   * Static, so it can serve callers that hold a module but no factory; it only forwards to the
   * proxy method.
   */
  public static Parser<List<Order>> provideInstance(EdriveDaggerModule module) {
    return proxyProvideGetListOfOrdersParser(module);
  }

  public static EdriveDaggerModule_ProvideGetListOfOrdersParserFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideGetListOfOrdersParserFactory(module);
  }

  /**
   * Rejects a null parser from the module with NullPointerException and the message below;
   * otherwise the returned parser is passed on as is.
   */
  public static Parser<List<Order>> proxyProvideGetListOfOrdersParser(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetListOfOrdersParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
