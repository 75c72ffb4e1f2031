/*
 * Defines a contract for turning an input of type E into a T, optionally filling a caller-supplied
 * object, and reports failure through the nested checked ParsingException.
 */
package com.lanlevio.parser;

import android.support.annotation.Nullable;

public interface GenericParser<E, T>{

    T parse(E stringToParse, @Nullable T objectToFill) throws ParsingException;

    class ParsingException extends Exception {

        public ParsingException() {
            super();
        }

        public ParsingException(String message) {
            super(message);
        }

        public ParsingException(String message, Throwable cause) {
            super(message, cause);
        }

        public ParsingException(Throwable cause) {
            super(cause);
        }
    }
}
