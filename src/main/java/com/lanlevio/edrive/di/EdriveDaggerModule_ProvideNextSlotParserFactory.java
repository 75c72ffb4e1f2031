/*
 * Supplies a Parser producing Long values, obtained from EdriveDaggerModule.provideNextSlotParser
 * on each get.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideNextSlotParserFactory implements Factory<Parser<Long>> {
  /**
   * Module chosen at construction; the factory holds no other state.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideNextSlotParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Long> get() {
    // Equivalent to calling provideInstance with the stored module.
    return provideInstance(module);
  }

  public static Parser<Long> provideInstance(EdriveDaggerModule module) {
    return proxyProvideNextSlotParser(module);
  }

  public static EdriveDaggerModule_ProvideNextSlotParserFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideNextSlotParserFactory(module);
  }

  /**
   * Public and static, so the module method can be reached without a factory instance; null
   * results are rejected with NullPointerException.
   */
  public static Parser<Long> proxyProvideNextSlotParser(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideNextSlotParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
