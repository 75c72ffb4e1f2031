/*
 * Fills the three @Inject fields of ChangePasswordAction from Providers handed in at construction,
 * under dagger's MembersInjector contract. Each injectMembers call resolves the queue and config
 * with get() and stores them as values. The parser field keeps the Provider itself, so the action
 * can get a parser for each reply. The static inject methods assign the action's package-private
 * fields directly, and that only works from within the same package.
 */
package fr.lanlevio.datamanager.manager.password.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.parser.GenericParser;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.password.PasswordManager;

import javax.inject.Provider;

import org.json.JSONObject;

public final class ChangePasswordAction_MembersInjector implements MembersInjector<ChangePasswordAction> {
    private final Provider<RequestQueue> queueProvider;

    private final Provider<AuchanDriveConfig> auchanConfigProvider;

    private final Provider<GenericParser<JSONObject, PasswordManager.StatusCode>> parserProvider;

    public ChangePasswordAction_MembersInjector(Provider<RequestQueue> queueProvider, Provider<AuchanDriveConfig> auchanConfigProvider, Provider<GenericParser<JSONObject, PasswordManager.StatusCode>> parserProvider) {
        this.queueProvider = queueProvider;
        this.auchanConfigProvider = auchanConfigProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * Factory used by the DI component. It only keeps the Providers; nothing is resolved until
     * injectMembers runs.
     */
    public static MembersInjector<ChangePasswordAction> create(Provider<RequestQueue> queueProvider, Provider<AuchanDriveConfig> auchanConfigProvider, Provider<GenericParser<JSONObject, PasswordManager.StatusCode>> parserProvider) {
        return new ChangePasswordAction_MembersInjector(queueProvider, auchanConfigProvider, parserProvider);
    }

    @Override
    public void injectMembers(ChangePasswordAction instance) {

        injectQueue(instance, queueProvider.get());
        injectAuchanConfig(instance, auchanConfigProvider.get());
        // The Provider itself is passed, not its value, to match the Provider-typed field on the
        // action.
        injectParser(instance, parserProvider);
    }

    public static void injectQueue(ChangePasswordAction instance, RequestQueue queue) {
        instance.queue = queue;
    }

    public static void injectAuchanConfig(ChangePasswordAction instance, AuchanDriveConfig auchanConfig) {
        instance.auchanConfig = auchanConfig;
    }

    public static void injectParser(ChangePasswordAction instance, Provider<GenericParser<JSONObject, PasswordManager.StatusCode>> parser) {
        instance.parser = parser;
    }

}
