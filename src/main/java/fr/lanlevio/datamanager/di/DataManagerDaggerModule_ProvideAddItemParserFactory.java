/*
 * Wraps DataManagerDaggerModule.provideAddItemParser as a Dagger Factory. An instance holds the
 * module and answers get() by calling the provider, while the static helpers reach the parser
 * without an instance. Every path ends in proxyProvideAddItemParser, which throws
 * NullPointerException with a fixed message if the module returns null.
 */
package fr.lanlevio.datamanager.di;

import android.util.Pair;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DataManagerDaggerModule_ProvideAddItemParserFactory
    implements Factory<Parser<Pair<UsableCoupon, List<UsedCoupon>>>> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideAddItemParserFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<Pair<UsableCoupon, List<UsedCoupon>>> get() {
    // Nothing is cached here, so each get() calls the module again and yields a new AddItemParser.
    return provideInstance(module);
  }

  public static Parser<Pair<UsableCoupon, List<UsedCoupon>>> provideInstance(
      DataManagerDaggerModule module) {
    return proxyProvideAddItemParser(module);
  }

  public static DataManagerDaggerModule_ProvideAddItemParserFactory create(
      DataManagerDaggerModule module) {
    // Equivalent to calling the constructor; it exists as a static entry point.
    return new DataManagerDaggerModule_ProvideAddItemParserFactory(module);
  }

  public static Parser<Pair<UsableCoupon, List<UsedCoupon>>> proxyProvideAddItemParser(
      DataManagerDaggerModule instance) {
    // Turns a null from the module into an immediate failure at the injection site.
    return Preconditions.checkNotNull(
        instance.provideAddItemParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
