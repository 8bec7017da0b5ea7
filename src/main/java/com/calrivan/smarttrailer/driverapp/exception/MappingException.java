/*
 * Unchecked exception for mapping data that cannot be loaded. JSONUtils throws it with the
 * underlying IO, parse or resource error kept as the cause.
 */
package com.calrivan.smarttrailer.driverapp.exception;

/**
 * A mapping file could not be read or resolved. Unchecked, so the parsers need not declare it.
 */
public class MappingException extends RuntimeException {

    public MappingException(final String message) {
        super(message);
    }

    public MappingException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
