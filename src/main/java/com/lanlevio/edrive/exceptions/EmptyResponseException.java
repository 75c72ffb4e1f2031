package com.lanlevio.edrive.exceptions;

/**
 * A web service answered with an empty body.
 */
public class EmptyResponseException extends Exception {

    public EmptyResponseException(String message) {
        super(message);
    }
}
