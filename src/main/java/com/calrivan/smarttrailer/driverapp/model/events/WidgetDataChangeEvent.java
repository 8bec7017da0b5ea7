/*
 * Event carrying only its sender; unlike its sibling events, that field is not final.
 */
package com.calrivan.smarttrailer.driverapp.model.events;

public class WidgetDataChangeEvent {
    public Object Sender;

    public WidgetDataChangeEvent(Object sender)
    {
        Sender = sender;
    }
}
