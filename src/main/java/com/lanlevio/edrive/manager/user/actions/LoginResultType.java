/*
 * Kinds of login outcome; the name of OFFLINE is used as an error message.
 */
package com.lanlevio.edrive.manager.user.actions;

public enum LoginResultType {
    AUTH_ERROR, BURNT_ACCOUNT_ERROR, UNDEFINED_ERROR, OFFLINE, PASSWORD_UPDATING
}
