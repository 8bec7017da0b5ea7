/*
 * Alarm for a numeric sensor that fires on a subsystem error code, or when a valid value leaves
 * the range set by the two limits. The limit preference keys are only stored here for callers.
 */
package com.calrivan.smarttrailer.driverapp.model.alarms;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;

public class NumberSensorAlarm extends SensorAlarm<NumberValue> {

    /**
     * Both limits default to 0.0, so until they are set any positive value counts as too high and
     * any negative one as too low.
     */
    private double lowerLimit;
    private double upperLimit;
    private String lowerLimitPref;
    private String upperLimitPref;

    public NumberSensorAlarm(NumberValue value) {
        super(value);
    }

    @Override
    public boolean hasAlarmCondition() {
        // Starts true so each matching branch only has to set the message; the final else clears
        // it. Example: with limits 2 and 8 and code -1, 9.5 is too high, 1.0 is too low and 5.0
        // gives false. The upper limit is checked first, so with crossed limits a value above the
        // upper one reports too high. Double.compare orders NaN above every non-NaN limit, so a
        // NaN value reports too high.
        boolean hasCondition = true;
        if (getErrorCode() >= 128) {
            setErrorMessage(String.format(DriverApplication.getContext().getString(R.string.subsystem_defective),
                    getTitle()));
        } else if (getErrorCode() >= 0) {
            setErrorMessage(String.format(DriverApplication.getContext().getString(R.string.subsystem_not_active),
                    getTitle()));
        } else if (isAlarmConditionCorrect() && Double.compare(value.getValue(), upperLimit) > 0) {
            setErrorMessage(
                    String.format(DriverApplication.getContext().getString(R.string.sensor_value_too_high), getTitle()));
        } else if (isAlarmConditionCorrect() && Double.compare(value.getValue(), lowerLimit) < 0) {
            setErrorMessage(
                    String.format(DriverApplication.getContext().getString(R.string.sensor_value_too_low), getTitle()));
        } else
            hasCondition = false;

        return hasCondition;
    }

    public void setLowerLimit(double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setUpperLimit(double upperLimit) {
        this.upperLimit = upperLimit;
    }

    public String getLowerLimitPref() {
        return lowerLimitPref;
    }

    public void setLowerLimitPref(String lowerLimitPref) {
        this.lowerLimitPref = lowerLimitPref;
    }

    public String getUpperLimitPref() {
        return upperLimitPref;
    }

    public void setUpperLimitPref(String upperLimitPref) {
        this.upperLimitPref = upperLimitPref;
    }

    public void setValue(double value, long timestamp) {
        this.value.setValue(value, timestamp);
    }
}
