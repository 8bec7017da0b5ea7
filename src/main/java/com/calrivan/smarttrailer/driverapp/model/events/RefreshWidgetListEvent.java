/*
 * Immutable event naming the view whose widget list is to be refreshed, plus its sender.
 */
package com.calrivan.smarttrailer.driverapp.model.events;

public class RefreshWidgetListEvent
{
    public final Object Sender;
    public final String ViewName;

    public RefreshWidgetListEvent(Object sender, String viewName)
    {
        Sender = sender;
        ViewName = viewName;
    }

}
