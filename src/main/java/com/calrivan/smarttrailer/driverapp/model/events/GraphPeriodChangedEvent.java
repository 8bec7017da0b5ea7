/*
 * Immutable event carrying a new graph time range. Both ends are boxed Longs, so either may be
 * null and must be checked before unboxing.
 */
package com.calrivan.smarttrailer.driverapp.model.events;

/**
 * The time range shown in the temperature graph changed; both ends in epoch milliseconds.
 */
public class GraphPeriodChangedEvent
{
    private final Long from;
    private final Long to;

    public GraphPeriodChangedEvent(Long from, Long to)
    {
        this.from = from;
        this.to = to;
    }

    public Long getFrom()
    {
        return from;
    }

    public Long getTo()
    {
        return to;
    }
}
