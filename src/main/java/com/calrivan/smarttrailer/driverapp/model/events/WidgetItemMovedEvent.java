/*
 * Immutable event recording the move of an item in the named view from one position index to
 * another.
 */
package com.calrivan.smarttrailer.driverapp.model.events;

public class WidgetItemMovedEvent
{
    public final Object Sender;
    public final String ViewName;
    public final int From;
    public final int To;

    public WidgetItemMovedEvent(Object sender, String viewName, int from, int to)
    {
        Sender = sender;
        ViewName = viewName;
        From = from;
        To = to;
    }
}
