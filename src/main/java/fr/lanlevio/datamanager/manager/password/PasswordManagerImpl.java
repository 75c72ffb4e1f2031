/*
 * Implements PasswordManager by delegating each request to an action object obtained from an
 * injected Provider at call time. That action performs the work and reports through the callback
 * the caller supplied.
 */
package fr.lanlevio.datamanager.manager.password;

import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.manager.password.actions.ChangePasswordAction;
import fr.lanlevio.datamanager.manager.password.actions.SendMailAction;

import javax.inject.Inject;
import javax.inject.Provider;

public class PasswordManagerImpl implements PasswordManager {
    @Inject
    Provider<SendMailAction> sendMailActionProvider;
    @Inject
    Provider<ChangePasswordAction> changePasswordActionProvider;

    /**
     * The providers are injected here, so both methods can call get right after construction.
     */
    public PasswordManagerImpl() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public void sendMail(String mail, Callback<StatusCode> callback) {
        // get is called per request rather than once at injection, so each call may receive its
        // own action depending on the provider's binding.
        sendMailActionProvider.get().perform(mail, callback);
    }

    @Override
    public void changePassword(String email, String temporaryPassword, String password, String confirmedPassword, Callback<StatusCode> callback) {
        changePasswordActionProvider.get().perform(email, temporaryPassword, password, confirmedPassword, callback);
    }
}
