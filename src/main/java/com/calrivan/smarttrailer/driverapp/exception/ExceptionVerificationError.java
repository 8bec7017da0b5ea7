/*
 * Wraps any Throwable as a stepper VerificationError: its message becomes the error text, and
 * getCause returns the wrapped object.
 */
package com.calrivan.smarttrailer.driverapp.exception;

import com.stepstone.stepper.VerificationError;

public class ExceptionVerificationError extends VerificationError{

    private Throwable throwable;

    public ExceptionVerificationError(Throwable throwable) {
        super(throwable.getMessage());
        this.throwable = throwable;
    }

    public Throwable getCause() {
        return throwable;
    }
}
