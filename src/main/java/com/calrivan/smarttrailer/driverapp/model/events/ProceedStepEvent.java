package com.calrivan.smarttrailer.driverapp.model.events;

/**
 * Holds information of step number and whether it is error step or not
 */
public class ProceedStepEvent
{
    /**
     * Sentinel step value; it equals the default step, so the no-arg constructor creates a PROCEED
     * event.
     */
    public final static int PROCEED = -1;

    private int step = PROCEED;
    private boolean errorState = false;

    /**
     * Builds a plain PROCEED event with no error state.
     */
    public ProceedStepEvent() { }
    public ProceedStepEvent(int step, boolean errorState)
    {
        this.step = step;
        this.errorState = errorState;
    }

    public int getStep()
    {
        return step;
    }
    public boolean showErrorState()
    {
        return errorState;
    }

}
