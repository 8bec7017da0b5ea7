/*
 * ResourceException subtype with nothing added; it passes the resource string up.
 */
package com.calrivan.smarttrailer.driverapp.exception;

public class InvalidResourceException extends ResourceException {

    public InvalidResourceException(final String resource) {
        super(resource);
    }
}
