/*
 * Sets the queue, config and parser fields of a SendMailAction from Providers supplied at
 * construction, under dagger's MembersInjector contract. On each injectMembers call the queue and
 * config are resolved with get() and stored as values. The parser field keeps the Provider itself.
 * The static setters write package-private fields, so they can only be used from this package.
 */
package fr.lanlevio.datamanager.manager.password.actions;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.parser.GenericParser;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.password.PasswordManager;

import javax.inject.Provider;

import org.json.JSONObject;

public final class SendMailAction_MembersInjector implements MembersInjector<SendMailAction> {
    private final Provider<RequestQueue> queueProvider;

    private final Provider<AuchanDriveConfig> auchanConfigProvider;

    private final Provider<GenericParser<JSONObject, PasswordManager.StatusCode>> parserProvider;

    public SendMailAction_MembersInjector(Provider<RequestQueue> queueProvider, Provider<AuchanDriveConfig> auchanConfigProvider, Provider<GenericParser<JSONObject, PasswordManager.StatusCode>> parserProvider) {
        this.queueProvider = queueProvider;
        this.auchanConfigProvider = auchanConfigProvider;
        this.parserProvider = parserProvider;
    }

    public static MembersInjector<SendMailAction> create(Provider<RequestQueue> queueProvider, Provider<AuchanDriveConfig> auchanConfigProvider, Provider<GenericParser<JSONObject, PasswordManager.StatusCode>> parserProvider) {
        return new SendMailAction_MembersInjector(queueProvider, auchanConfigProvider, parserProvider);
    }

    @Override
    public void injectMembers(SendMailAction instance) {

        // The three writes touch separate fields and none reads another, so their order has no
        // effect.
        injectQueue(instance, queueProvider.get());
        injectAuchanConfig(instance, auchanConfigProvider.get());
        // Storing the Provider lets SendMailAction fetch a parser for each reply instead of
        // holding a single instance.
        injectParser(instance, parserProvider);
    }

    public static void injectQueue(SendMailAction instance, RequestQueue queue) {
        instance.queue = queue;
    }

    public static void injectAuchanConfig(SendMailAction instance, AuchanDriveConfig auchanConfig) {
        instance.auchanConfig = auchanConfig;
    }

    public static void injectParser(SendMailAction instance, Provider<GenericParser<JSONObject, PasswordManager.StatusCode>> parser) {
        instance.parser = parser;
    }

}
