/*
 * Hands WebviewActionReceiver objects to Dagger, taken on each get() from
 * AuchanDriveDaggerModule.provideWebviewActionReceiver. Control goes from get() to getInstance,
 * then to the static provideInstance, then to proxyProvideWebviewActionReceiver. That last method
 * calls the module and wraps the result in a null check. The only state is the module given at
 * construction.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.web.WebviewActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideWebviewActionReceiverFactory implements Factory<WebviewActionReceiver>{
    private final AuchanDriveDaggerModule module;

    public AuchanDriveDaggerModule_ProvideWebviewActionReceiverFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    @Override
    public WebviewActionReceiver get() {
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    public WebviewActionReceiver getInstance() {
        return provideInstance(module);
    }

    public static WebviewActionReceiver provideInstance(AuchanDriveDaggerModule module) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideWebviewActionReceiverFactory", "provideInstance", new Object[]{module});
        return proxyProvideWebviewActionReceiver(module);
    }

    public static AuchanDriveDaggerModule_ProvideWebviewActionReceiverFactory create(AuchanDriveDaggerModule module) {
        // create() differs from the public constructor only by the Meldelio.evaluateEvent call
        // made before construction.
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideWebviewActionReceiverFactory", "create", new Object[]{module});
        return new AuchanDriveDaggerModule_ProvideWebviewActionReceiverFactory(module);
    }

    public static WebviewActionReceiver proxyProvideWebviewActionReceiver(AuchanDriveDaggerModule instance) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideWebviewActionReceiverFactory", "proxyProvideWebviewActionReceiver", new Object[]{instance});
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message instead of returning.
        return Preconditions.checkNotNull(instance.provideWebviewActionReceiver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
