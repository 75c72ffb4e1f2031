/*
 * Provides the Parser that maps each Order to a List of OrderProduct, fetched from
 * EdriveDaggerModule.provideGetDetailOfOrdersParser on every get(). The factory's only state is
 * the module: get() hands off to the static provideInstance, which hands off to the proxy method.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

public final class EdriveDaggerModule_ProvideGetDetailOfOrdersParserFactory implements Factory<Parser<Map<Order, List<OrderProduct>>>> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideGetDetailOfOrdersParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Map<Order, List<OrderProduct>>> get() {
    return provideInstance(module);
  }

  public static Parser<Map<Order, List<OrderProduct>>> provideInstance(EdriveDaggerModule module) {
    return proxyProvideGetDetailOfOrdersParser(module);
  }

  /**
   * Builds a factory around the module without checking it.
   */
  public static EdriveDaggerModule_ProvideGetDetailOfOrdersParserFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideGetDetailOfOrdersParserFactory(module);
  }

  /**
   * A null parser from the module throws NullPointerException here instead of reaching the caller.
   */
  public static Parser<Map<Order, List<OrderProduct>>> proxyProvideGetDetailOfOrdersParser(
      EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetDetailOfOrdersParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
