/*
 * Makes the module's Parser of a Pair of UnusedCoupon and a UsedCoupon list available as a Dagger
 * Factory. get(), provideInstance and the static proxy form one chain ending at
 * provideDeleteItemParser. A null parser is stopped there with an exception.
 */
package com.lanlevio.edrive.di;

import android.util.Pair;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.ecouponing.model.UnusedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EdriveDaggerModule_ProvideDeleteItemParserFactory implements Factory<Parser<Pair<UnusedCoupon, List<UsedCoupon>>>> {
  /**
   * Module captured by the constructor. The factory keeps no parser, so each get() asks it again.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideDeleteItemParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Pair<UnusedCoupon, List<UsedCoupon>>> get() {
    return provideInstance(module);
  }

  /**
   * Static path to the same parser as get(), for callers that hold a module but no factory.
   */
  public static Parser<Pair<UnusedCoupon, List<UsedCoupon>>> provideInstance(
      EdriveDaggerModule module) {
    return proxyProvideDeleteItemParser(module);
  }

  public static EdriveDaggerModule_ProvideDeleteItemParserFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideDeleteItemParserFactory(module);
  }

  public static Parser<Pair<UnusedCoupon, List<UsedCoupon>>> proxyProvideDeleteItemParser(
      EdriveDaggerModule instance) {
    // If provideDeleteItemParser returns null, NullPointerException with this message is thrown
    // here.
    return Preconditions.checkNotNull(instance.provideDeleteItemParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
