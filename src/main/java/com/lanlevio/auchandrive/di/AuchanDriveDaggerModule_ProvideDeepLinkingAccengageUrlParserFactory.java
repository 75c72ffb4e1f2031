/*
 * Wraps one module provider method as a Dagger Factory so the graph can get a Uri-to-DeepLink
 * GenericParser on demand. Control runs get() to provide() to provideInstance() to the proxy
 * method, which calls the module and rejects a null result through Preconditions.checkNotNull. The
 * static entry points let code build the factory with create() or fetch the value without an
 * instance. Each step first reports its own name to Meldelio.
 */
package com.lanlevio.auchandrive.di;

import android.net.Uri;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.parser.GenericParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast it to the parser
 * type.
 */
public final class AuchanDriveDaggerModule_ProvideDeepLinkingAccengageUrlParserFactory implements Factory {
    private final AuchanDriveDaggerModule module;

    @Override
    public Object get(){
        Meldelio.evaluateEvent(this, "get", null);
        return provide();
    }

    public AuchanDriveDaggerModule_ProvideDeepLinkingAccengageUrlParserFactory(AuchanDriveDaggerModule module){
        this.module = module;
    }

    public GenericParser<Uri, DeepLink> provide(){
        return provideInstance(this.module);
    }

    public static GenericParser<Uri,DeepLink> provideInstance(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDeepLinkingAccengageUrlParserFactory", "provideInstance", new Object[]{module});
        return proxyProvideDeepLinkingAccengageUrlParser(module);
    }

    public static AuchanDriveDaggerModule_ProvideDeepLinkingAccengageUrlParserFactory create(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDeepLinkingAccengageUrlParserFactory", "create", new Object[]{module});
        return new AuchanDriveDaggerModule_ProvideDeepLinkingAccengageUrlParserFactory(module);
    }

    public static GenericParser<Uri,DeepLink> proxyProvideDeepLinkingAccengageUrlParser(AuchanDriveDaggerModule module){
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideDeepLinkingAccengageUrlParserFactory", "proxyProvideDeepLinkingAccengageUrlParser", new Object[]{module});
        // If the module returns null, this throws NullPointerException with this message, so no
        // null reaches the graph.
        return Preconditions.checkNotNull(module.provideDeepLinkingAccengageUrlParser(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
