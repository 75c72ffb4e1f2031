/*
 * Supplies the module's parser, typed GenericParser<Bundle, DeepLink>. The factory keeps only the
 * module. get forwards to provide, which calls the static provideInstance, which calls the static
 * proxy method. That proxy is the only place the module's
 * provideDeepLinkingAccengageCustomParamsParser is invoked. Because the static methods take the
 * module as an argument, code holding a module can obtain a parser without constructing this
 * factory.
 */
package com.lanlevio.auchandrive.di;

import android.os.Bundle;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.parser.GenericParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideDeepLinkingAccengageCustomParamsParserFactory implements Factory {
  private final AuchanDriveDaggerModule module;

  public Object get() {
    Meldelio.evaluateEvent(this, "get", null);
    return provide();
  }

  public AuchanDriveDaggerModule_ProvideDeepLinkingAccengageCustomParamsParserFactory(AuchanDriveDaggerModule module) {
    this.module = module;
  }

  /**
   * The generic return type narrows get's raw Object to GenericParser<Bundle, DeepLink> for
   * callers that hold this factory directly.
   */
  public GenericParser<Bundle, DeepLink> provide() {
    return provideInstance(module);
  }

  public static GenericParser<Bundle, DeepLink> provideInstance(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDeepLinkingAccengageCustomParamsParserFactory", "provideInstance", new Object[]{module});
    return proxyProvideDeepLinkingAccengageCustomParamsParser(module);
  }

  /**
   * The event records the module in an Object array before the new factory wraps it.
   */
  public static AuchanDriveDaggerModule_ProvideDeepLinkingAccengageCustomParamsParserFactory create(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDeepLinkingAccengageCustomParamsParserFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideDeepLinkingAccengageCustomParamsParserFactory(module);
  }

  public static GenericParser<Bundle, DeepLink> proxyProvideDeepLinkingAccengageCustomParamsParser(AuchanDriveDaggerModule instance) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDeepLinkingAccengageCustomParamsParserFactory", "proxyProvideDeepLinkingAccengageCustomParamsParser", new Object[]{instance});
    // A null from the module throws a NullPointerException with this message. Each get() also logs
    // three Meldelio events on the way here.
    return Preconditions.checkNotNull(instance.provideDeepLinkingAccengageCustomParamsParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
