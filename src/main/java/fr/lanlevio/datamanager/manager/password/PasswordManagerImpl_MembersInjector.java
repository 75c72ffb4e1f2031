/*
 * Dagger member injector for PasswordManagerImpl that assigns its two Provider fields directly.
 * Unlike the DriveWin injectors, it passes the providers themselves instead of calling get, so no
 * action object exists at injection time. PasswordManagerImpl obtains its actions later, one
 * lookup per request.
 */
package fr.lanlevio.datamanager.manager.password;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.password.actions.ChangePasswordAction;
import fr.lanlevio.datamanager.manager.password.actions.SendMailAction;

import javax.inject.Provider;

public final class PasswordManagerImpl_MembersInjector implements MembersInjector<PasswordManagerImpl> {
  /**
   * The providers are held and passed through as they are, so the same Provider object ends up in
   * every injected instance.
   */
  private final Provider<SendMailAction> sendMailActionProvider;

  private final Provider<ChangePasswordAction> changePasswordActionProvider;

  public PasswordManagerImpl_MembersInjector(Provider<SendMailAction> sendMailActionProvider,
      Provider<ChangePasswordAction> changePasswordActionProvider) {
    this.sendMailActionProvider = sendMailActionProvider;
    this.changePasswordActionProvider = changePasswordActionProvider;
  }

  public static MembersInjector<PasswordManagerImpl> create(
      Provider<SendMailAction> sendMailActionProvider,
      Provider<ChangePasswordAction> changePasswordActionProvider) {
    return new PasswordManagerImpl_MembersInjector(sendMailActionProvider, changePasswordActionProvider);
  }

  @Override
  public void injectMembers(PasswordManagerImpl instance) {
    // The two assignments are independent of each other, so their order has no effect.
    injectSendMailActionProvider(instance, sendMailActionProvider);
    injectChangePasswordActionProvider(instance, changePasswordActionProvider);
  }

  /**
   * Static so it can be called without an injector instance; the write relies on the field's
   * package-private access within this package.
   */
  public static void injectSendMailActionProvider(PasswordManagerImpl instance,
      Provider<SendMailAction> sendMailActionProvider) {
    instance.sendMailActionProvider = sendMailActionProvider;
  }

  /**
   * Same pattern as the mail setter, writing the package-private change-password provider field
   * directly.
   */
  public static void injectChangePasswordActionProvider(PasswordManagerImpl instance,
      Provider<ChangePasswordAction> changePasswordActionProvider) {
    instance.changePasswordActionProvider = changePasswordActionProvider;
  }
}
