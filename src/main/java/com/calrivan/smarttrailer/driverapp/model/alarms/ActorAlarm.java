/*
 * Alarm for an actor that turns a numeric error code into a display message, using a table from
 * error code to string resource name. applyErrorCode chooses between a generic text that shows the
 * raw code and a description built from the table entry. In both cases the title comes from
 * errorTitle, resolved through ResourceHelper on each call.
 */
package com.calrivan.smarttrailer.driverapp.model.alarms;

import android.util.SparseArray;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.value.Sensor;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;

public class ActorAlarm extends Alarm {

    /**
     * Starts empty so applyErrorCode works before setErrorCodes is called; it must stay non-null
     * because applyErrorCode calls get on it directly.
     */
    private SparseArray<String> errorCodes = new SparseArray<>();
    private boolean isInitialized;
    private String errorTitle;
    private int valueSensorID;
    private Sensor sensor;

    public ActorAlarm(Sensor sensor) {
        this.sensor = sensor;
    }

    public void setErrorCodes(SparseArray<String> errorCodes) {
        this.errorCodes = errorCodes;
    }

    /**
     * The Integer is unboxed for the SparseArray lookup, so it must not be null. Example: with a
     * table mapping 3 to a resource name, code 3 formats actor_alarm_description with the resolved
     * text and 3, while code 7 falls back to the quantity-1 actor_alarm text with "7".
     */
    public void applyErrorCode(Integer errorCode) {
        String errorMessage = errorCodes.get(errorCode);
        if (errorMessage == null) {
            this.setErrorMessage(String.format(
                    DriverApplication.getContext().getResources().getQuantityString(R.plurals.actor_alarm, 1),
                    getErrorTitle(), String.valueOf(errorCode)));
        } else {
            errorMessage = ResourceHelper.getStringByName(DriverApplication.getContext(), errorMessage);
            // The message stored here is later passed through Alarm.getErrorMessage, which
            // resolves and formats it once more with the title.
            this.setErrorMessage(String.format(
                    DriverApplication.getContext().getString(R.string.actor_alarm_description),
                    getErrorTitle(), errorMessage, errorCode));
        }
    }

    public void applyValueChangedMessage() {
        this.setErrorMessage(String.format(DriverApplication.getContext().getString(R.string.value_changed),
                getTitle()));
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void setInitialized(boolean initialized) {
        isInitialized = initialized;
    }

    public SparseArray<String> getErrorCodes() {
        return errorCodes;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public String getErrorTitle() {
        return ResourceHelper.getStringByName(DriverApplication.getContext(), errorTitle);
    }

    public int getValueSensorID() {
        return valueSensorID;
    }

    public void setValueSensorID(int valueSensorID) {
        this.valueSensorID = valueSensorID;
    }
}
