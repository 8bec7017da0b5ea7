/*
 * Checked exception for a refused login. The HTTP status appears in the message and is also kept
 * in a field, so callers can branch on it.
 */
package com.calrivan.smarttrailer.driverapp.exception;

/**
 * The back end refused the request for want of a valid login; carries the HTTP status code.
 */
public class LoginException extends Exception {

    private final int code;

    public LoginException(final int code) {
        super("Login failed with HTTP status " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
