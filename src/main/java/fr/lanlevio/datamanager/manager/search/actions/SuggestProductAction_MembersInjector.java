/*
 * Injects a SuggestProductAction. The request queue, config and user manager come from one
 * provider each and go through BaseAction_MembersInjector's static helpers, while the parser field
 * receives its provider itself. The static injectParser sets only that parser provider on a given
 * instance and leaves the base fields untouched.
 */
package fr.lanlevio.datamanager.manager.search.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.parser.GenericParser;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.base.BaseAction_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import org.json.JSONObject;

public final class SuggestProductAction_MembersInjector
    implements MembersInjector<SuggestProductAction> {
  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<AuchanDriveConfig> auchanConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Kept as a provider rather than a parser because the action's field is itself a Provider.
   */
  private final Provider<GenericParser<JSONObject, Map<String, Integer>>> parserProvider;

  public SuggestProductAction_MembersInjector(
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> auchanConfigProvider,
      Provider<UserManager> userManagerProvider,
      Provider<GenericParser<JSONObject, Map<String, Integer>>> parserProvider) {
    this.requestQueueProvider = requestQueueProvider;
    this.auchanConfigProvider = auchanConfigProvider;
    this.userManagerProvider = userManagerProvider;
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<SuggestProductAction> create(
      Provider<RequestQueue> requestQueueProvider,
      Provider<AuchanDriveConfig> auchanConfigProvider,
      Provider<UserManager> userManagerProvider,
      Provider<GenericParser<JSONObject, Map<String, Integer>>> parserProvider) {
    return new SuggestProductAction_MembersInjector(
        requestQueueProvider, auchanConfigProvider, userManagerProvider, parserProvider);
  }

  @Override
  public void injectMembers(SuggestProductAction instance) {
    BaseAction_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseAction_MembersInjector.injectAuchanConfig(instance, auchanConfigProvider.get());
    BaseAction_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // The provider is stored rather than called, so the action obtains a parser only when a
    // response arrives, through parser.get() in onResponse, and uses whatever instance that
    // binding supplies at that time.
    instance.parser = parserProvider;
  }

  public static void injectParser(
      SuggestProductAction instance,
      Provider<GenericParser<JSONObject, Map<String, Integer>>> parser) {
    instance.parser = parser;
  }
}
