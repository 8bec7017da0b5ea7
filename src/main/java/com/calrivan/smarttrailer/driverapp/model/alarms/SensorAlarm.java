/*
 * Base for alarms tied to one sensor value: subclasses decide in hasAlarmCondition whether the
 * value or a subsystem error code counts as an alarm, and set the message as they go. At
 * construction it subscribes to the value's status changes and forwards each real change to a
 * single update listener.
 */
package com.calrivan.smarttrailer.driverapp.model.alarms;

import android.util.Log;

import com.calrivan.smarttrailer.driverapp.model.value.Sensor;
import com.calrivan.smarttrailer.driverapp.model.value.Value;

public abstract class SensorAlarm<T extends Value> extends Alarm {

    private static final String TAG = "SensorAlarm";

    public interface OnSensorAlarmUpdateCallback {
        void OnSensorAlarmUpdate(SensorAlarm alarm);
    }

    private String alarmPref;
    private String acousticAlarmPref;
    /**
     * -1 means no subsystem error code; the shown subclasses treat 0 to 127 as not active and 128
     * and above as defective.
     */
    private int errorCode = -1;

    protected OnSensorAlarmUpdateCallback callback;

    protected T value;
    private Value.OnStatusChangedCallback validityCallback = new Value.OnStatusChangedCallback() {
        @Override
        public void onStatusChanged(Value.Status newStatus, Value.Status oldStatus) {
            Log.d(TAG, "SensorAlarm value status changed " + SensorAlarm.this);
            // Reports only when the status actually changes and a listener is set; a listener set
            // later does not receive earlier changes.
            if (callback != null && newStatus != oldStatus)
                callback.OnSensorAlarmUpdate(SensorAlarm.this);
        }
    };

    public SensorAlarm(T value) {
        this.value = value;
        this.value.addOnStatusChangedCallback(validityCallback);
    }

    public Sensor getSensor() {
        return this.value.getSensor();
    }

    public abstract boolean hasAlarmCondition();

    public String getAlarmPref() {
        return alarmPref;
    }

    public void setAlarmPref(String alarmPref) {
        this.alarmPref = alarmPref;
    }

    public String getAcousticAlarmPref() {
        return acousticAlarmPref;
    }

    public void setAcousticAlarmPref(String acousticAlarmPref) {
        this.acousticAlarmPref = acousticAlarmPref;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Only one listener is held; setting another replaces it.
     */
    public void setOnSensorAlarmUpdateCallback(OnSensorAlarmUpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * Needs both the enable flag and a VALID status, so any other status blocks alarms that depend
     * on the value.
     */
    @Override
    public boolean isAlarmConditionCorrect() {
        return isAlarmEnabled() && value.getStatus() == Value.Status.VALID;
    }
}
