/*
 * Provides the Parser that yields a Collection of ShoppingList, drawn from
 * EdriveDaggerModule.provideGetListOfListsParser each time get() runs. The module field is the
 * only state and is read on every request.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.lists.ShoppingList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

public final class EdriveDaggerModule_ProvideGetListOfListsParserFactory implements Factory<Parser<Collection<ShoppingList>>> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideGetListOfListsParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  /**
   * Does no work of its own; every request reaches the module through provideInstance and the
   * proxy method.
   */
  @Override
  public Parser<Collection<ShoppingList>> get() {
    return provideInstance(module);
  }

  public static Parser<Collection<ShoppingList>> provideInstance(EdriveDaggerModule module) {
    return proxyProvideGetListOfListsParser(module);
  }

  public static EdriveDaggerModule_ProvideGetListOfListsParserFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideGetListOfListsParserFactory(module);
  }

  /**
   * A null from the module throws NullPointerException here with the message below.
   */
  public static Parser<Collection<ShoppingList>> proxyProvideGetListOfListsParser(
      EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetListOfListsParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
