/*
 * Base for widgets that both display and set one sensor value. subscribeForUpdates registers
 * actorCallback and reads the current value. Each sensor update without error then goes to the
 * subclass's updateValueFromSensor and is posted as a WidgetDataChangeEvent. sendValue stores the
 * value as pending and then asks for a PIN if a PIN sensor id is set, otherwise for confirmation
 * if required, and otherwise sends at once. confirm, sendPINValue and cancelConfirmation answer
 * those requests. A PIN is written to its own sensor first, and the pending value follows only
 * when the set-result callback reports the PIN accepted.
 */
package com.calrivan.smarttrailer.driverapp.model.actor;

import android.content.Context;

import androidx.core.util.Pair;

import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.communication.service.Notification;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.events.ConfirmationRequestEvent;
import com.calrivan.smarttrailer.driverapp.model.events.MessageEvent;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;
import com.calrivan.smarttrailer.driverapp.model.value.Value;
import com.calrivan.smarttrailer.protobuf.SensorValProtos;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class ActorWidget<V extends Value> extends Widget {

    private V value;
    /**
     * -1 means no PIN. Any id of 0 or more makes sendValue ask for a PIN first.
     */
    private int pinSensorID = -1;
    /**
     * Stored by sendValue and read by sendPINValue for the PIN length, so sendValue must have run
     * before a PIN is sent.
     */
    private WeakReference<Context> mContext;
    /**
     * Holds the value between sendValue and its actual send; it stays set after sending.
     */
    private SensorValProtos.SensorVal pendingValue = null;

    /**
     * Checked only when no PIN sensor id is set.
     */
    private boolean confirmRequired;
    /**
     * Set while this widget waits for the answer to its own confirmation or PIN request: every
     * actor hears the answer, only the one that asked acts on it.
     */
    private boolean confirmationRequested;
    /**
     * Set while this widget waits for the result of the PIN it sent itself.
     */
    private boolean pinSent;

    private Notification actorCallback = new DefaultNotification() {

        @Override
        public void onSetSensorsResult(List<Pair<Integer, Integer>> results,  boolean noError) {
            // Success starts true only when there is no error and the result list is not empty.
            // For either sensor, -1 is the only code treated as accepted. For example, (own sensor
            // id, 19) marks failure and also asks for the PIN again.
            boolean success = noError && !results.isEmpty();
            for (Pair<Integer, Integer> result: results) {
                if (result.first == getValue().getSensorId()) {
                    if (result.second != -1) {
                        if(result.second == 19){
                            requestPIN();
                        }
                        success = false;
                    }
                } else if (result.first == pinSensorID && pinSent) {
                    pinSent = false;
                    if (result.second != -1) {
                        EventBus.getDefault().post(new MessageEvent(DriverApplication.getContext().getString(R.string.control_pin_error), true, getParentWidgetId()));
                    } else if (pendingValue != null) {
                        sendSensorValue(pendingValue);
                    }
                }
            }
            // On failure refresh the widget so it shows the current value again
            if (!success) {
                EventBus.getDefault().post(new WidgetDataChangeEvent(ActorWidget.this));
            }
        }

        @Override
        public void onSensorsUpdate(Map<Integer, Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal>> sensorsMap, boolean noError, long timeStamp) {
            // Updates flagged with errors are ignored, and only the second SensorVal of the pair
            // is applied.
            if (noError) {
                Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal> pair = sensorsMap.get(getValue().getSensorId());
                if (pair != null) {
                    updateValueFromSensor(pair.second, timeStamp);
                    EventBus.getDefault().post(new WidgetDataChangeEvent(ActorWidget.this));
                }

            }
        }
    };

    /**
     * Any status change of the held value posts a change event for this widget.
     */
    private Value.OnStatusChangedCallback validityCallback = new Value.OnStatusChangedCallback() {
        @Override
        public void onStatusChanged(Value.Status newStatus, Value.Status oldStatus) {
            EventBus.getDefault().post(new WidgetDataChangeEvent(ActorWidget.this));
        }
    };

    public ActorWidget(String widgetId) {
        super(widgetId);
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
        this.value.addOnStatusChangedCallback(validityCallback);
    }

    protected void updateData(){
        // Index 0 must hold a SensorVal and index 2 a Date. A null result, or one with two or
        // fewer entries, leaves the value unchanged.
        Object[] result = DriverApplication.getCommunicationManager().readSensorValue(getValue().getSensorId());
        if (result != null && result.length > 2) {
            updateValueFromSensor((SensorValProtos.SensorVal)result[0], ((Date)result[2]).getTime());
        }
    }

    protected abstract void updateValueFromSensor(SensorValProtos.SensorVal val, long timeStamp);

    protected void sendValue(SensorValProtos.SensorVal val, Context context) {
        mContext = new WeakReference<>(context);
        this.pendingValue = val;
        // PIN takes precedence over confirmation: with a PIN id of 5 and confirmRequired true,
        // only the PIN is requested.
        if (pinSensorID >= 0) {
            requestPIN();
        } else if (confirmRequired) {
            requestConfirmation();
        } else {
            sendSensorValue(pendingValue);
        }
    }

    /**
     * Does nothing unless a request is pending. Clearing the flag makes later confirm calls ignore
     * the pending value.
     */
    public void cancelConfirmation() {
        if (!confirmationRequested) {
            return;
        }
        confirmationRequested = false;
        EventBus.getDefault().post(new WidgetDataChangeEvent(this));
    }

    /**
     * Needs both a pending request and a stored value; the flag is cleared before sending so a
     * second call sends nothing.
     */
    public void confirm() {
        if (confirmationRequested && pendingValue != null) {
            confirmationRequested = false;
            sendSensorValue(pendingValue);
        }
    }

    public void sendPINValue(String pin) {
        if (!confirmationRequested) {
            return;
        }
        confirmationRequested = false;
        Context context = mContext.get();
        // A PIN whose length differs from the pin_length resource, for example one digit short,
        // posts an error and asks again. A string of the right length that is not a decimal
        // integer makes Integer.valueOf throw NumberFormatException.
        int expectedLength = context.getResources().getInteger(R.integer.pin_length);
        if (pin.length() != expectedLength) {
            EventBus.getDefault().post(new MessageEvent(DriverApplication.getContext().getString(R.string.pin_incorrect), true, getParentWidgetId()));
            requestPIN();
            return;
        }
        SensorValProtos.SensorVal.Builder valueBuilder = SensorValProtos.SensorVal.newBuilder();
        valueBuilder.setU32Val(Integer.valueOf(pin));
        SensorValProtos.Sensor.Builder sensorBuilder = SensorValProtos.Sensor.newBuilder();
        sensorBuilder.setVal(valueBuilder.build());
        sensorBuilder.setSensorID(pinSensorID);
        SensorValProtos.Sensors.Builder sensorsBuilder = SensorValProtos.Sensors.newBuilder();
        sensorsBuilder.addSensor(sensorBuilder);
        // Set before sending, so the result callback can match the reply; reset if the send itself
        // fails.
        pinSent = true;
        int status = DriverApplication.getCommunicationManager().sendSensorControl(sensorsBuilder.build());
        // SUCCESS means sent; the pending value is sent only when the PIN result callback reports
        // success.
        if (status != Notification.SendCommandResultCodes.SUCCESS) {
            pinSent = false;
            sendValueErrorNotify(status);
        }
    }

    private void requestPIN() {
        confirmationRequested = true;
        // The PIN and confirmation requests differ only in this event flag: true for PIN, false
        // for a plain confirmation.
        EventBus.getDefault().post(new ConfirmationRequestEvent(this, true));
    }

    private void requestConfirmation() {
        confirmationRequested = true;
        EventBus.getDefault().post(new ConfirmationRequestEvent(this, false));
    }

    private void sendSensorValue(SensorValProtos.SensorVal val) {
        // Builds a single-sensor batch for this widget's sensor. On success only a non-error
        // "sent" message is posted, because the real outcome arrives later in onSetSensorsResult.
        SensorValProtos.Sensor.Builder builder = SensorValProtos.Sensor.newBuilder();
        builder.setVal(val);
        builder.setSensorID(getValue().getSensorId());
        SensorValProtos.Sensors.Builder sensorsBuilder = SensorValProtos.Sensors.newBuilder();
        sensorsBuilder.addSensor(builder);
        int status = DriverApplication.getCommunicationManager().sendSensorControl(sensorsBuilder.build());
        if (status == Notification.SendCommandResultCodes.SUCCESS) {
            EventBus.getDefault().post(new MessageEvent(DriverApplication.getContext().getString(R.string.set_sensor_request_sent), false, getParentWidgetId()));
        } else {
            sendValueErrorNotify(status);
        }
    }

    /**
     * ALREADY_IN_PROCESS selects the error_7 text; every other status except SUCCESS is reported
     * as a connectivity error.
     */
    protected void sendValueErrorNotify(final int status) {
        String errorString = String.format(DriverApplication.getContext().getString(R.string.error_sensor_update),
                status == Notification.SendCommandResultCodes.ALREADY_IN_PROCESS ?
                        DriverApplication.getContext().getString(R.string.error_7) : DriverApplication.getContext().getString(R.string.connectivity_error));
        EventBus.getDefault().post(new MessageEvent(errorString, true, getParentWidgetId()));
        EventBus.getDefault().post(new WidgetDataChangeEvent(this));
    }

    @Override
    public void subscribeForUpdates() {
        // Registering before the read means an update that arrives between the two calls is still
        // delivered.
        DriverApplication.getCommunicationManager().adviseForNotifications(actorCallback);
        updateData();
    }

    @Override
    public void unsubscribeFromUpdates() {
        DriverApplication.getCommunicationManager().unadviseFromNotifications(actorCallback);
    }

    public void setConfirmRequired(boolean required) {
        this.confirmRequired = required;
    }

    public void setPinSensorID(int sensorID) {
        this.pinSensorID = sensorID;
    }
}
