/*
 * Numeric sensor widget that also tracks a target value held in shared preferences. Subscribing
 * reads the target once and then listens for changes to its key, posting a change event each time
 * the target is set.
 */
package com.calrivan.smarttrailer.driverapp.model.sensor;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;
import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;
import com.calrivan.smarttrailer.driverapp.utils.PreferenceUtils;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.SensorVal;

import org.greenrobot.eventbus.EventBus;

public class NumberSensorWidget extends SensorWidget<NumberValue> {

    public NumberSensorWidget(String identifier) {
        super(identifier);
    }

    @Override
    protected void updateValueFromSensor(SensorVal val, long timestamp) {
        getValue().setValue(getValue().getSensor().asDouble(val), timestamp);
    }

    /**
     * The key comes from the value; a missing entry gives a target of 0.
     */
    private void updateTargetValue(SharedPreferences prefs) {
        getValue().setTargetValue(PreferenceUtils.getDouble(prefs, getValue().getTargetValuePref(), 0));
        EventBus.getDefault().post(new WidgetDataChangeEvent(this));
    }

    @Override
    public void subscribeForUpdates() {
        super.subscribeForUpdates();
        // The same preference file name must be used in unsubscribeFromUpdates, or the listener
        // stays registered.
        SharedPreferences sharedPreferences = DriverApplication.getContext().getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE);
        updateTargetValue(sharedPreferences);
        sharedPreferences.registerOnSharedPreferenceChangeListener(prefsCallback);
    }

    @Override
    public void unsubscribeFromUpdates() {
        super.unsubscribeFromUpdates();
        DriverApplication.getContext().getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(prefsCallback);
    }

    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to its listeners,
     * so a local listener could be collected.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsCallback = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Changes to other keys are ignored.
            if (key.equals(getValue().getTargetValuePref())) {
                updateTargetValue(sharedPreferences);
            }
        }
    };

}
