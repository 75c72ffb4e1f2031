/*
 * Fills the injectable fields of AuchanDriveProductsActionImpl from seven providers. injectMembers
 * first fills the superclass fields through the helpers of BaseAction and AddProductsActionImplV2.
 * It then assigns the subclass's own fields, which hide the same-named ones, calling get() again
 * on each provider. A provider that is not singleton-scoped can therefore hand the superclass and
 * the subclass different instances. The static inject methods each set one subclass field.
 */
package fr.lanlevio.datamanager.manager.cart.actions;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.lanlevio.base.BaseAction_MembersInjector;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.actions.AddProductsActionImplV2_MembersInjector;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;

import java.util.Map;

import javax.inject.Provider;

public final class AuchanDriveProductsActionImpl_MembersInjector implements MembersInjector<AuchanDriveProductsActionImpl> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Parser<Map<String, Integer>>> parserProvider;

  private final Provider<AuchanDriveOriginManager> originManagerProvider;

  private final Provider<ArrayListManager> arrayListManagerProvider;

  /**
   * The providers are only stored; no get() is called until injectMembers, so dependencies are
   * resolved only when an instance is injected.
   */
  public AuchanDriveProductsActionImpl_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Context> contextProvider,
      Provider<Parser<Map<String, Integer>>> parserProvider,
      Provider<AuchanDriveOriginManager> originManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.parserProvider = parserProvider;
    this.originManagerProvider = originManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * The parameters follow the same order as the constructor: user manager, request queue, config,
   * context, parser, origin manager, array list manager.
   */
  public static MembersInjector<AuchanDriveProductsActionImpl> create(
      Provider<UserManager> userManagerProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<Context> contextProvider,
      Provider<Parser<Map<String, Integer>>> parserProvider,
      Provider<AuchanDriveOriginManager> originManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {  
      return new AuchanDriveProductsActionImpl_MembersInjector(
          userManagerProvider,
          requestQueueProvider,
          configProvider,
          contextProvider,
          parserProvider,
          originManagerProvider,
          arrayListManagerProvider);
  }

  @Override
  public void injectMembers(AuchanDriveProductsActionImpl instance) {
    // The superclass copies come first: user manager, request queue and config through BaseAction,
    // then context and parser through AddProductsActionImplV2.
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectConfig(instance, configProvider.get());
    AddProductsActionImplV2_MembersInjector.injectContext(instance, contextProvider.get());
    AddProductsActionImplV2_MembersInjector.injectParser(instance, parserProvider.get());
    // These assignments fill the fields declared in the subclass itself, which are the ones
    // perform and the listener methods read. Five of them repeat providers already used above.
    instance.originManager = originManagerProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.requestQueue = requestQueueProvider.get();
    instance.config = configProvider.get();
    instance.context = contextProvider.get();
    instance.parser = parserProvider.get();
    // arrayListManager and originManager exist only in the subclass, so each provider is called
    // only once.
    instance.arrayListManager = arrayListManagerProvider.get();
  }

  /**
   * Each static helper sets only the subclass field. For example, injectUserManager leaves the
   * BaseAction copy unchanged.
   */
  public static void injectOriginManager(AuchanDriveProductsActionImpl instance, AuchanDriveOriginManager originManager) {
    instance.originManager = originManager;
  }

  public static void injectUserManager(AuchanDriveProductsActionImpl instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectRequestQueue(AuchanDriveProductsActionImpl instance, RequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }

  public static void injectConfig(AuchanDriveProductsActionImpl instance, AuchanDriveConfig config) {
    instance.config = config;
  }

  public static void injectContext(AuchanDriveProductsActionImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectParser(AuchanDriveProductsActionImpl instance, Parser<Map<String, Integer>> parser) {
    instance.parser = parser;
  }

  public static void injectArrayListManager(AuchanDriveProductsActionImpl instance, ArrayListManager arrayListManager) {
    instance.arrayListManager = arrayListManager;
  }
}
