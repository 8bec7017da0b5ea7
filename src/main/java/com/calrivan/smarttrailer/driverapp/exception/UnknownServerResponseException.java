/*
 * Checked exception for an HTTP error status with no special handling. The message reads like
 * "HTTP 500: Internal Server Error", and the numeric status stays available through getCode.
 */
package com.calrivan.smarttrailer.driverapp.exception;

/**
 * The back end answered with an HTTP error the app has no special handling for.
 */
public class UnknownServerResponseException extends Exception {

    private final int code;

    public UnknownServerResponseException(final int code, final String message) {
        super("HTTP " + code + ": " + message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
