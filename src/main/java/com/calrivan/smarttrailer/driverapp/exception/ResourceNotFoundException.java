/*
 * ResourceException subtype with no added state; it passes the resource string up.
 */
package com.calrivan.smarttrailer.driverapp.exception;

public class ResourceNotFoundException extends ResourceException {

    public ResourceNotFoundException(final String resource) {
        super(resource);
    }
}
