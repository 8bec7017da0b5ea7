/*
 * Checked exception that stores the resource string it was built with and returns it from
 * getResource; no exception message is set.
 */
package com.calrivan.smarttrailer.driverapp.exception;

public class ResourceException extends Exception {

    private String resource;

    public ResourceException(final String resource) {
        this.resource = resource;
    }

    public String getResource() {
        return resource;
    }
}
