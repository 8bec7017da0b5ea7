/*
 * Immutable confirmation result where the constructor decides pinRequested: the one-argument form
 * means no PIN was asked for, and the two-argument form always marks one as requested.
 */
package com.calrivan.smarttrailer.driverapp.model.events;

public class ConfirmationEvent
{
    public final boolean confirmed;
    public final String enteredPin;
    public final boolean pinRequested;

    public ConfirmationEvent(boolean confirmed)
    {
        enteredPin = null;
        pinRequested = false;
        this.confirmed = confirmed;
    }

    public ConfirmationEvent(boolean confirmed, String enteredPin)
    {
        this.enteredPin = enteredPin;
        this.pinRequested = true;
        this.confirmed = confirmed;
    }
}
