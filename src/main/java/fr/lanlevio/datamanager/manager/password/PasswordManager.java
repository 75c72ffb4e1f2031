/*
 * Contract for password recovery: send a mail to an address, or change the password using a
 * temporary one. Both report their outcome through a Callback carrying a StatusCode.
 */
package fr.lanlevio.datamanager.manager.password;

import com.lanlevio.edrive.utils.Callback;

public interface PasswordManager {

    void sendMail(String mail, Callback<PasswordManager.StatusCode> callback);

    void changePassword(String email, String temporaryPassword, String password, String confirmedPassword, Callback<PasswordManager.StatusCode> callback);

    /**
     * These are the outcomes passed to callbacks; OK marks success and the other values name
     * specific failures.
     */
    enum StatusCode{
        OK,
        BAD_MAIL_ADDRESS,
        UNKNOW_USER,
        USER_PRE_REGISTRATION,
        MAIL_SEND_ERROR,
        TECHNICAL_ERROR,
        BAD_URL_PARAMETER,
        NO_PASSWORD_MODIFICATION,
        TEMP_PASSWORD_EXPIRED,
        BAD_TEMP_PASSWORD,
        NEW_PASSWORD_TOO_SHORT,
        NEW_PASSWORD_DIFFERENT
    }
}
