/*
 * Converts a password-service JSON reply into a PasswordManager.StatusCode by reading its integer
 * "error" field. Each code from 0 to 11 maps to one status. Any other value, or a missing or
 * non-numeric field, raises ParsingException, so callers get either an enum constant or an
 * exception, never null. NAME is the qualifier used for this parser's injection binding.
 */
package fr.lanlevio.datamanager.manager.password.parser;

import com.lanlevio.parser.GenericParser;

import fr.lanlevio.datamanager.manager.password.PasswordManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordParser implements GenericParser<JSONObject, PasswordManager.StatusCode> {
    public static final String NAME = "Password";

    @Override
    public PasswordManager.StatusCode parse(JSONObject response, PasswordManager.StatusCode result) throws ParsingException {
        try {
            // getInt throws JSONException when the key is absent or its value can't be read as an
            // int, and that exception is rewrapped below.
            int status = response.getInt("error");
            switch (status) {
                case 0:
                    result = PasswordManager.StatusCode.OK;
                    break;
                case 1:
                    result = PasswordManager.StatusCode.BAD_MAIL_ADDRESS;
                    break;
                case 2:
                    result = PasswordManager.StatusCode.UNKNOW_USER;
                    break;
                case 3:
                    result = PasswordManager.StatusCode.USER_PRE_REGISTRATION;
                    break;
                case 4:
                    result = PasswordManager.StatusCode.MAIL_SEND_ERROR;
                    break;
                case 5:
                    // Codes 1 and 5 both give BAD_MAIL_ADDRESS, so callers can't tell them apart.
                    result = PasswordManager.StatusCode.BAD_MAIL_ADDRESS;
                    break;
                case 6:
                    result = PasswordManager.StatusCode.TECHNICAL_ERROR;
                    break;
                case 7:
                    result = PasswordManager.StatusCode.NO_PASSWORD_MODIFICATION;
                    break;
                case 8:
                    result = PasswordManager.StatusCode.TEMP_PASSWORD_EXPIRED;
                    break;
                case 9:
                    result = PasswordManager.StatusCode.BAD_TEMP_PASSWORD;
                    break;
                case 10:
                    result = PasswordManager.StatusCode.NEW_PASSWORD_TOO_SHORT;
                    break;
                case 11:
                    result = PasswordManager.StatusCode.NEW_PASSWORD_DIFFERENT;
                    break;
                default:
                    // Unknow status code
                    throw new ParsingException("Error : " + response.getInt("error"));
            }
        } catch (JSONException ex) {
            throw new ParsingException(ex);
        }
        return result;
    }
}
