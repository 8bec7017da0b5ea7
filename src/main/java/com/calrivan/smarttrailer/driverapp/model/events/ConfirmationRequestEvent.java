/*
 * Immutable request for confirmation that names the asking widget and says whether a PIN must be
 * entered.
 */
package com.calrivan.smarttrailer.driverapp.model.events;

import com.calrivan.smarttrailer.driverapp.model.Widget;

public class ConfirmationRequestEvent
{
    public final Widget requestingWidget;
    public final boolean requiresPIN;

    public ConfirmationRequestEvent(Widget requestingWidget, boolean requiresPIN)
    {
        this.requestingWidget = requestingWidget;
        this.requiresPIN = requiresPIN;
    }
}
