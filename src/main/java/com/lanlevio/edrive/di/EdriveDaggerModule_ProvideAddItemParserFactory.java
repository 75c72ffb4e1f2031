/*
 * Supplies a Parser of a Pair of UsableCoupon and a UsedCoupon list as a Dagger Factory. get(),
 * provideInstance and the static proxy each pass the call one step down until it reaches the
 * module's provideAddItemParser. A null result is turned into an exception rather than being
 * handed on.
 */
package com.lanlevio.edrive.di;

import android.util.Pair;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EdriveDaggerModule_ProvideAddItemParserFactory implements Factory<Parser<Pair<UsableCoupon, List<UsedCoupon>>>> {
  /**
   * Set once by the constructor and read on every get(). The factory caches nothing, so each get()
   * asks the module again.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideAddItemParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Pair<UsableCoupon, List<UsedCoupon>>> get() {
    return provideInstance(module);
  }

  public static Parser<Pair<UsableCoupon, List<UsedCoupon>>> provideInstance(
      EdriveDaggerModule module) {
    return proxyProvideAddItemParser(module);
  }

  public static EdriveDaggerModule_ProvideAddItemParserFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideAddItemParserFactory(module);
  }

  public static Parser<Pair<UsableCoupon, List<UsedCoupon>>> proxyProvideAddItemParser(
      EdriveDaggerModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // no null parser ever leaves this factory.
    return Preconditions.checkNotNull(instance.provideAddItemParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
