/*
 * Holds a scaled numeric reading, rounded to the app's display precision and accepted only inside
 * a configured range. Values outside the range do not replace the stored number. Instead they only
 * flip the status to INVALID, so the last good value and its timestamp stay. Unit, icon, target
 * value and a preference key for the target travel with the value for display.
 */
package com.calrivan.smarttrailer.driverapp.model.value;

import com.calrivan.smarttrailer.driverapp.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberValue extends Value<Double> {

    private double mTargetValue;
    /**
     * Min and max both default to 0, so they must be set before any nonzero reading can be
     * accepted.
     */
    private double mMinValue;
    private double mMaxValue;
    private String mUnit;
    private String mValueIcon;
    private String mTargetValuePref;
    private RoundingMode mRoundingMode = RoundingMode.HALF_UP;

    @Override
    public Double getValue() {
        // A reading that was never set reads as NaN instead of null, so callers can do arithmetic
        // on it without unboxing a null.
        return super.getValue() != null ? super.getValue() : Double.NaN;
    }

    @Override
    public void setValue(Double value, long lastUpdateTime) {
        // Rounds to the formatter's maximum fraction digits, for example 21.456 with two digits
        // and HALF_UP gives 21.46; the range check below uses this rounded number.
        double resultValue = new BigDecimal(value).setScale(StringUtils.getNumberFormatter().getMaximumFractionDigits(), mRoundingMode).doubleValue();
        if(resultValue < mMinValue || resultValue > mMaxValue){
            // Leaves the previous value and last update time in place.
            setStatus(Status.INVALID);
        }else {
            super.setValue(resultValue, lastUpdateTime);
        }
    }

    public double getTargetValue() {
        return mTargetValue;
    }

    public void setTargetValue(double targetValue) {
        this.mTargetValue = targetValue;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String mUnit) {
        this.mUnit = mUnit;
    }

    public String getValueIcon() {
        return mValueIcon;
    }

    public void setValueIcon(String valueIcon) {
        this.mValueIcon = valueIcon;
    }

    public String getTargetValuePref() {
        return mTargetValuePref;
    }

    public void setTargetValuePref(String targetValuePref) {
        this.mTargetValuePref = targetValuePref;
    }

    public RoundingMode getRoundingMode() {
        return mRoundingMode;
    }

    public void setRoundingMode(RoundingMode roundingMode) {
        this.mRoundingMode = roundingMode;
    }

    public void setMinValue(double minValue) {
        this.mMinValue = minValue;
    }

    public void setMaxValue(double maxValue) {
        this.mMaxValue = maxValue;
    }
}
