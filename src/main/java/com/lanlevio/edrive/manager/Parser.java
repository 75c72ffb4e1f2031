package com.lanlevio.edrive.manager;

/**
 * Turns a web service answer into its result. A failure is thrown; actions hand it to onError.
 */
public interface Parser<T> {

    T parse(String response) throws Exception;
}
