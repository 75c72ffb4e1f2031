/*
 * Provides the Parser producing a Map from ShoppingList to List of CartElement, asking
 * EdriveDaggerModule.provideGetDetailOfListsParser for it on every request. get(), provideInstance
 * and proxyProvideGetDetailOfListsParser form a straight chain with no branching and no state
 * besides the module field.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.lists.ShoppingList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

public final class EdriveDaggerModule_ProvideGetDetailOfListsParserFactory implements Factory<Parser<Map<ShoppingList, List<CartElement>>>> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideGetDetailOfListsParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Map<ShoppingList, List<CartElement>>> get() {
    return provideInstance(module);
  }

  /**
   * Static, so callers that hold only a module can obtain the parser without building a factory.
   */
  public static Parser<Map<ShoppingList, List<CartElement>>> provideInstance(
      EdriveDaggerModule module) {
    return proxyProvideGetDetailOfListsParser(module);
  }

  public static EdriveDaggerModule_ProvideGetDetailOfListsParserFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideGetDetailOfListsParserFactory(module);
  }

  /**
   * Fails with NullPointerException and the message below when the module yields null.
   */
  public static Parser<Map<ShoppingList, List<CartElement>>> proxyProvideGetDetailOfListsParser(
      EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetDetailOfListsParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
