/*
 * Checked exception with no message or fields; the type alone signals it.
 */
package com.calrivan.smarttrailer.driverapp.exception;

public class EmptyListException extends Exception {
}
