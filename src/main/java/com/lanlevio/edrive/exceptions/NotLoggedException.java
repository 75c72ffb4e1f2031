package com.lanlevio.edrive.exceptions;

/**
 * An action that needs a logged-in session was called without one; nothing was sent.
 */
public class NotLoggedException extends Exception {

    public NotLoggedException() {
        super();
    }
}
