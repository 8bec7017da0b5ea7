/*
 * Holds a lower and an upper threshold limit on a scale described by min, max, scaling and unit.
 * Each limit is persisted under its own preference key in the "diver_app_prefs" shared preferences
 * file, and setting either one posts a WidgetDataChangeEvent for this widget on the default
 * EventBus. The setLowerLimitDefaults and setUpperLimitDefaults methods record each key and
 * default, then either load the stored value quietly or, when nothing is stored yet, write the
 * default through the setter. restoreToDefaults reapplies the recorded defaults through the same
 * setters.
 */
package com.calrivan.smarttrailer.driverapp.model.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;
import com.calrivan.smarttrailer.driverapp.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class ThresholdLimitWidget extends Widget {

    /**
     * Kept even when a stored value wins at startup, so restoreToDefaults can return to it later;
     * 0.0 until setLowerLimitDefaults runs.
     */
    private double mLowerLimitDefault;

    private double mUpperLimitDefault;

    private double mMin;

    private double mMax;

    private double mScaling;

    private double mLowerLimit;

    private double mUpperLimit;

    private String mUnit;

    /**
     * Keys the setters write under; each is assigned only by its matching Defaults method.
     */
    private String mUpperLimitPref;
    private String mLowerLimitPref;

    /**
     * Constructor.
     *
     * @param name Name of the widget.
     */
    public ThresholdLimitWidget(String name) {
        super(name);
    }

    public void setMinimum(double min) {
        mMin = min;
    }

    public double getMinimum() {
        return mMin;
    }

    public void setMaximum(double max) {
        mMax = max;
    }

    public double getMaximum() {
        return mMax;
    }

    public double getScaling() {
        return mScaling;
    }

    public void setScaling(double scaling) {
        mScaling = scaling;
    }

    /**
     * Updates memory, queues the preference write with apply() (the in-memory preferences change
     * at once, the disk write happens in the background), then posts an event carrying this widget
     * so listeners can re-read the limits.
     */
    public void setLowerLimit(double lowerLimit) {
        mLowerLimit = lowerLimit;
        // Save value to shared preferences.
        final Context context = DriverApplication.getContext();
        final SharedPreferences settings = context.getSharedPreferences("diver_app_prefs",
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        PreferenceUtils.putDouble(editor, mLowerLimitPref, mLowerLimit);
        editor.apply();
        // Notify the rest of the world.
        EventBus.getDefault().post(new WidgetDataChangeEvent(this));
    }

    public double getLowerLimit() {
        return mLowerLimit;
    }

    /**
     * Mirrors setLowerLimit for the upper limit and its own key; each call persists and posts its
     * own event.
     */
    public void setUpperLimit(double upperLimit) {
        mUpperLimit = upperLimit;
        // Save value to shared preferences.
        final Context context = DriverApplication.getContext();
        final SharedPreferences settings = context.getSharedPreferences("diver_app_prefs",
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        PreferenceUtils.putDouble(editor, mUpperLimitPref, mUpperLimit);
        editor.apply();
        // Notify the rest of the world.
        EventBus.getDefault().post(new WidgetDataChangeEvent(this));
    }

    public double getUpperLimit() {
        return mUpperLimit;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public String getUnit() {
        return mUnit;
    }

    /**
     * Only the missing-key branch persists and notifies; a stored value is loaded without any
     * event. Example: first run with default 8.0 and no stored key, so setUpperLimit(8.0) writes
     * 8.0 and posts an event; on the next run the key exists and 8.0 is read back silently.
     */
    public void setUpperLimitDefaults(String preference, double defaultValue) {
        // Checking if preference exists, if it does then we use it, if not then we set it with specified value.
        mUpperLimitPref = preference;
        mUpperLimitDefault = defaultValue;
        final Context context = DriverApplication.getContext();
        final SharedPreferences settings = context.getSharedPreferences("diver_app_prefs",
                Context.MODE_PRIVATE);
        // contains is checked first because getDouble alone cannot tell a stored value from the
        // fallback default.
        if (settings.contains(preference)) {
            mUpperLimit = PreferenceUtils.getDouble(settings, preference, mUpperLimitDefault);
        } else {
            setUpperLimit(mUpperLimitDefault);
        }
    }

    public void setLowerLimitDefaults(String preference, double defaultValue) {
        // Checking if preference exists, if it does then we use it, if not then we set it with specified value.
        mLowerLimitPref = preference;
        mLowerLimitDefault = defaultValue;
        final Context context = DriverApplication.getContext();
        final SharedPreferences settings = context.getSharedPreferences("diver_app_prefs",
                Context.MODE_PRIVATE);
        if (settings.contains(preference)) {
            mLowerLimit = PreferenceUtils.getDouble(settings, preference, mLowerLimitDefault);
        } else {
            setLowerLimit(mLowerLimitDefault);
        }
    }

    /**
     * Upper is restored before lower, and each goes through its setter, so two separate change
     * events are posted.
     */
    public void restoreToDefaults() {
        setUpperLimit(mUpperLimitDefault);
        setLowerLimit(mLowerLimitDefault);
    }

}
