/*
 * Immutable event carrying a sender, a widget ID and the selected item string, all set once by the
 * constructor.
 */
package com.calrivan.smarttrailer.driverapp.model.events;

public class ActionItemSelectEvent
{
    public final Object Sender;
    public final String widgetID;
    public final String Item;

    public ActionItemSelectEvent(Object sender, String widgetID, String item)
    {
        Sender = sender;
        this.widgetID = widgetID;
        Item = item;
    }
}
