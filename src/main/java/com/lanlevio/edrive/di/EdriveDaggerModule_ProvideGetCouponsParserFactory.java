/*
 * Provides the Parser whose result pairs a List of UsableCoupon with a List of UsedCoupon,
 * obtained from EdriveDaggerModule.provideGetCouponsParser. Control runs from get() to
 * provideInstance to proxyProvideGetCouponsParser, and only the last touches the module.
 */
package com.lanlevio.edrive.di;

import android.util.Pair;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EdriveDaggerModule_ProvideGetCouponsParserFactory implements Factory<Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>>> {
  /**
   * The only state; it is set once by the constructor and read on each get().
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideGetCouponsParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> get() {
    return provideInstance(module);
  }

  public static Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> provideInstance(
      EdriveDaggerModule module) {
    return proxyProvideGetCouponsParser(module);
  }

  public static EdriveDaggerModule_ProvideGetCouponsParserFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideGetCouponsParserFactory(module);
  }

  /**
   * Returns the module's parser unchanged after checking that it is not null; a null return throws
   * NullPointerException with the message below.
   */
  public static Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> proxyProvideGetCouponsParser(
      EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetCouponsParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
