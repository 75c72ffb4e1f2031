/*
 * Supplies the parser whose result is a Pair of one UnusedCoupon and a List of UsedCoupon, fetched
 * from the module's provideDeleteItemParser each time get() runs. The static provideInstance and
 * proxy methods let callers obtain the parser without building a factory, and the proxy's null
 * check applies on every path.
 */
package fr.lanlevio.datamanager.di;

import android.util.Pair;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.ecouponing.model.UnusedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DataManagerDaggerModule_ProvideDeleteItemParserFactory implements Factory<Parser<Pair<UnusedCoupon, List<UsedCoupon>>>> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideDeleteItemParserFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Pair<UnusedCoupon, List<UsedCoupon>>> get() {
    return provideInstance(module);
  }

  public static Parser<Pair<UnusedCoupon, List<UsedCoupon>>> provideInstance(DataManagerDaggerModule module) {
    return proxyProvideDeleteItemParser(module);
  }

  public static DataManagerDaggerModule_ProvideDeleteItemParserFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideDeleteItemParserFactory(module);
  }

  /**
   * checkNotNull returns the module's parser unchanged when it is present; a null return throws
   * NullPointerException with the message text.
   */
  public static Parser<Pair<UnusedCoupon, List<UsedCoupon>>> proxyProvideDeleteItemParser(
      DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDeleteItemParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
