/*
 * Supplies the Parser<T2SellTrackingResponse> built by
 * EdriveDaggerModule.provideT2SellTrackingParser; get() delegates through provideInstance to the
 * static proxy, which calls the module and refuses a null parser.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.t2sell.response.T2SellTrackingResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideT2SellTrackingParserFactory implements Factory<Parser<T2SellTrackingResponse>> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideT2SellTrackingParserFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Parser<T2SellTrackingResponse> get() {
    return provideInstance(module);
  }

  /**
   * Static so the same lookup works from a module alone, with no factory object.
   */
  public static Parser<T2SellTrackingResponse> provideInstance(EdriveDaggerModule module) {
    return proxyProvideT2SellTrackingParser(module);
  }

  public static EdriveDaggerModule_ProvideT2SellTrackingParserFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideT2SellTrackingParserFactory(module);
  }

  public static Parser<T2SellTrackingResponse> proxyProvideT2SellTrackingParser(
      EdriveDaggerModule instance) {
    // Each call reaches the module afresh since nothing is cached; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideT2SellTrackingParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
