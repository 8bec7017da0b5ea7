/*
 * Backs one on/off switch with a boolean in the app's private preferences file. The in-memory
 * value is kept in step both ways: writes go to the preferences at once, and a change listener
 * copies in changes made to the same key from elsewhere. The value stays false until updateValue
 * loads it, and that call also writes the default when the key is still absent.
 */
package com.calrivan.smarttrailer.driverapp.model.value;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrivan.smarttrailer.driverapp.DriverApplication;

public class SwitchWidgetValue {

    private String title;
    private boolean value;
    private String preference;
    private boolean defaultValue;
    private SharedPreferences preferences;

    /**
     * Kept in a field because SharedPreferences keeps registered listeners only weakly, so an
     * anonymous listener passed inline could be collected and stop firing.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equals(preference)) {
                // Falls back to the current in-memory value if the key was removed.
                value = sharedPreferences.getBoolean(preference, value);
            }
        }
    };

    public SwitchWidgetValue(String preference, boolean defaultValue, String title) {
        this.preference = preference;
        this.defaultValue = defaultValue;
        this.title = title;
        preferences = DriverApplication.getContext().getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public String getTitle() {
        return title;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(preference, value);
        // apply writes asynchronously; the in-memory value is updated first, so getValue is right
        // at once.
        editor.apply();
    }

    public void updateValue() {
        value = preferences.getBoolean(preference, defaultValue);
        if (preferences.contains(preference)) {
            value = preferences.getBoolean(preference, defaultValue);
        } else {
            value = defaultValue;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(preference, defaultValue);
            editor.apply();
        }
    }
}
