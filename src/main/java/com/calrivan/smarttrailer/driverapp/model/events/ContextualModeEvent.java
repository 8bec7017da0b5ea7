/*
 * Immutable event telling which view, by name, had contextual mode switched on or off, and by
 * whom.
 */
package com.calrivan.smarttrailer.driverapp.model.events;

public class ContextualModeEvent
{
    public final Object Sender;
    public final String ViewName;
    public final boolean Activated;

    public ContextualModeEvent(Object sender, String viewName, boolean activated)
    {
        Sender = sender;
        ViewName = viewName;
        Activated = activated;
    }
}
