/*
 * Supplies a SuggestActionReceiver by asking the module's provideSuggestActionReceiver and
 * refusing a null answer. A request runs get, getInstance, provideInstance and
 * proxyProvideSuggestActionReceiver in that order. Meldelio events come from get, provideInstance
 * and the proxy method. No result is kept, so each request reaches the module again.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.receiver.SuggestActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideSuggestActionReceiverFactory  implements Factory {
    /**
     * Stored at construction. A null value here fails only inside
     * proxyProvideSuggestActionReceiver, after the events are logged.
     */
    private final AuchanDriveDaggerModule module;

    

    public AuchanDriveDaggerModule_ProvideSuggestActionReceiverFactory(AuchanDriveDaggerModule module) {
        this.module = module;
    }

    /**
     * Returns Object because the class implements the raw Factory type. Callers that want the
     * receiver type can use getInstance.
     */
    @Override
    public Object get() {
        Meldelio.evaluateEvent(this, "get", null);
        return getInstance();
    }

    public SuggestActionReceiver getInstance() {
        return provideInstance(module);
    }

    /**
     * Records its name and the module before handing on. The module itself is called only inside
     * proxyProvideSuggestActionReceiver.
     */
    public static  SuggestActionReceiver provideInstance(AuchanDriveDaggerModule module) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSuggestActionReceiverFactory", "provideInstance", new Object[]{module} );return proxyProvideSuggestActionReceiver(module) ;
    }

    public static AuchanDriveDaggerModule_ProvideSuggestActionReceiverFactory create(AuchanDriveDaggerModule module) {
           // Builds the factory exactly like the constructor, after first sending an Meldelio
           // event that names this method.
           Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSuggestActionReceiverFactory", "create", new Object[]{module} );return new AuchanDriveDaggerModule_ProvideSuggestActionReceiverFactory(module) ;
    }

    /**
     * Wraps the module call in Preconditions.checkNotNull, so a null receiver surfaces as a
     * NullPointerException with this message.
     */
    public static SuggestActionReceiver proxyProvideSuggestActionReceiver(AuchanDriveDaggerModule instance) {
          Meldelio.evaluateEvent( null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideSuggestActionReceiverFactory", "proxyProvideSuggestActionReceiver", new Object[]{instance} );return Preconditions.checkNotNull(instance.provideSuggestActionReceiver(), "Cannot return null from a non-@Nullable @Provides method") ;
    }
}
