/*
 * Provides the parser whose output pairs a List of UsableCoupon with a List of UsedCoupon, taking
 * it from provideGetCouponsParser on the module each time one is requested.
 */
package fr.lanlevio.datamanager.di;

import android.util.Pair;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DataManagerDaggerModule_ProvideGetCouponsParserFactory implements Factory<Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>>> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideGetCouponsParserFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> get() {
    return provideInstance(module);
  }

  /**
   * Delegates straight to proxyProvideGetCouponsParser; the two-step call adds no logic, so
   * changes to null handling belong in the proxy.
   */
  public static Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> provideInstance(
      DataManagerDaggerModule module) {
    return proxyProvideGetCouponsParser(module);
  }

  public static DataManagerDaggerModule_ProvideGetCouponsParserFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideGetCouponsParserFactory(module);
  }

  /**
   * A module that returns null here raises NullPointerException with the fixed message; any
   * non-null parser, even one built fresh per call, passes through untouched.
   */
  public static Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> proxyProvideGetCouponsParser(
      DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetCouponsParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
