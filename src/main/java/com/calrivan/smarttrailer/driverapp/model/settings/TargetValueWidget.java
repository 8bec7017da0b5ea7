package com.calrivan.smarttrailer.driverapp.model.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;
import com.calrivan.smarttrailer.driverapp.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class TargetValueWidget extends Widget {

    /**
     * The minimum allowed range of the scale.
     **/
    private double mMin;
    /**
     * The maximum allowed range of the scale.
     **/
    private double mMax;
    /**
     * The scaling, that is the number of steps the scale can be divided into.
     **/
    private double mScaling;
    /**
     * Current value of the widget.
     **/
    private double mTargetValue;
    /**
     * The quantity unit of the value of the widget.
     **/
    private String mUnit;
    /**
     * Preference name to save current value to shared preferences.
     */
    private String mTargetValuePref;

    /**
     * Constructor.
     *
     * @param name Name of the widget.
     */
    public TargetValueWidget(String name) {
        super(name);
    }

    public double getMin() {
        return mMin;
    }

    public void setMin(double min) {
        mMin = min;
    }

    public double getMax() {
        return mMax;
    }

    public void setMax(double max) {
        mMax = max;
    }

    public double getScaling() {
        return mScaling;
    }

    public void setScaling(double scaling) {
        mScaling = scaling;
    }

    public double getTargetValue() {
        return mTargetValue;
    }

    /**
     * Writes to the key set by setDefaults; call setDefaults first so mTargetValuePref names a
     * real key. Every call posts a WidgetDataChangeEvent, even when the value is unchanged.
     */
    public void setTargetValue(double mTargetValue) {
        this.mTargetValue = mTargetValue;
        // Save value to shared preferences.
        final Context context = DriverApplication.getContext();
        // The file name must match the one used in setDefaults and in the threshold widget, or
        // saved values are not found again.
        final SharedPreferences settings = context.getSharedPreferences("diver_app_prefs",
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        PreferenceUtils.putDouble(editor, mTargetValuePref, mTargetValue);
        // apply() writes to disk in the background, so a value read back straight away comes from
        // memory.
        editor.apply();
        // Notify the rest of the world.
        EventBus.getDefault().post(new WidgetDataChangeEvent(this));
    }

    /**
     * Fetch the persisted configuration from shared preferences. Then use default
     * value to intialize the widget. Having intialized, continue to use preference to
     * persist any changes.
     *
     * @param preference Name of the preference id
     * @param defaultValue Default value.
     */
    public void setDefaults(String preference, double defaultValue) {
        // Checking if preference exists, if it does then we use it, if not then we set it with specified value.
        mTargetValuePref = preference;
        final Context context = DriverApplication.getContext();
        final SharedPreferences settings = context.getSharedPreferences("diver_app_prefs",
                Context.MODE_PRIVATE);
        // A stored value wins over defaultValue, so a new default only reaches installs that have
        // never saved this key.
        if (settings.contains(preference)) {
            // Assigns the field directly, so loading a stored value neither writes it back nor
            // posts a change event.
            mTargetValue = PreferenceUtils.getDouble(settings, preference, defaultValue);
        } else {
            // First run: goes through setTargetValue so the default is saved and listeners are
            // told, exactly like a user change.
            setTargetValue(defaultValue);
        }
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }
}
