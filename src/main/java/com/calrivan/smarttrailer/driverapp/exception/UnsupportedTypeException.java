/*
 * Unchecked exception whose message is "Type not supported: " followed by the given type.
 */
package com.calrivan.smarttrailer.driverapp.exception;

public class UnsupportedTypeException extends RuntimeException {

    public UnsupportedTypeException(final String type) { super("Type not supported: " + type); }
}
