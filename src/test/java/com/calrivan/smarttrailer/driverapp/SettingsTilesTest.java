/*
 * Opens the temperature page and then the settings page from the main screen, and drives the
 * settings tiles as a user does. Each step is checked against the doubles in the preferences that
 * AlarmScreens.prefs returns. The temperature page stays open so that a reading pushed from the
 * CTU simulator can be seen there. The logger_1_alarm switch decides whether that reading raises
 * the alarm notification. Limits, target and switch are all stored preferences, so the alarm
 * checks depend on what the earlier steps wrote.
 */
package com.calrivan.smarttrailer.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.utils.PreferenceUtils;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.SensorVal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * From the app's start: the settings page's threshold limits (drag, type, refuse out of
 * range, restore), the target value shown on the number tile, and the alarm switches that decide
 * whether the number alarm is raised.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SettingsTilesTest {

    /**
     * NaN is the default, so a key that was never written fails the equality checks instead of
     * matching 0.
     */
    private static double pref(String key) {
        return PreferenceUtils.getDouble(AlarmScreens.prefs(), key, Double.NaN);
    }

    /** What the user does: types a value into the field behind the value text and leaves it. */
    private static void type(View tile, int valueId, int editId, String value) {
        // Clicking the value text brings up the edit field; clearing focus then makes the tile
        // read the text and store it.
        tile.findViewById(valueId).performClick();
        EditText edit = tile.findViewById(editId);
        edit.setText(value);
        edit.clearFocus();
    }

    @Test
    public void limitsTargetAndSwitchesAreStoredAndUsedByTheAlarms() throws Exception {
        Activity main = AppStartTest.startApp();
        Activity temperatures = AlarmScreens.open(main, "temperature");
        Activity settings = AlarmScreens.open(main, "settings");
        CtuLink.await(() -> AlarmScreens.tile(settings, "Temperature 1 target") != null);
        // Prints every settings tile to the test output, which helps when a title lookup fails.
        for (String tile : AppStartTest.tiles(settings)) {
            System.out.println("settings tile: " + tile);
        }

        // Threshold limits: the mapping's defaults, a drag of the upper seekbar, a typed lower
        // limit, a typed value out of range refused, the restore button.
        View limits = AlarmScreens.tile(settings, "Temperature 1 limits");
        // 8 is the default upper limit, stored before any change.
        assertEquals(8.0, pref("logger_1_upper_limit"), 0);
        SeekBar upper = limits.findViewById(R.id.upper_limit_seekbar);
        // Four steps move the limit from 8 to 10, so one seekbar step is 0.5 °C.
        upper.setProgress(upper.getProgress() + 4);
        // setProgress alone stores nothing; the value is saved when the drag ends, so the
        // listener's onStopTrackingTouch is called as if the finger lifted.
        shadowOf(upper).getOnSeekBarChangeListener().onStopTrackingTouch(upper);
        assertEquals(10.0, pref("logger_1_upper_limit"), 0);
        type(limits, R.id.lower_limit_value, R.id.lower_limit_edit, "2");
        assertEquals(2.0, pref("logger_1_lower_limit"), 0);
        // 45 lies outside the allowed range, so a toast is shown and the stored 10 stays.
        type(limits, R.id.upper_limit_value, R.id.upper_limit_edit, "45");
        assertEquals("The value is out of range", ShadowToast.getTextOfLatestToast());
        assertEquals(10.0, pref("logger_1_upper_limit"), 0);
        // Restore sets both limits back to their defaults, 8 and 0.
        limits.findViewById(R.id.restore_button).performClick();
        assertEquals(8.0, pref("logger_1_upper_limit"), 0);
        assertEquals(0.0, pref("logger_1_lower_limit"), 0);

        // Target value: typed, stored, and shown as the target on the number tile.
        View target = AlarmScreens.tile(settings, "Temperature 1 target");
        // Stored as 6.0 and shown later as the target on the number tile.
        type(target, R.id.value_text, R.id.value_edit, "6");
        assertEquals(6.0, pref("logger_1_target"), 0);

        // Alarm switches: with "Temperature 1 alarm" off a value beyond the limits raises nothing;
        // switched on, the alarm is raised.
        RecyclerView switches = AlarmScreens.tile(settings, "Alarms").findViewById(R.id.switches_list);
        // The first switch in the list belongs to Temperature 1.
        Switch alarm = (Switch) switches.getChildAt(0);
        assertEquals("Temperature 1 alarm", alarm.getText().toString());
        // The default passed here is true, so reading false shows that the switch is stored as
        // off.
        assertFalse(AlarmScreens.prefs().getBoolean("logger_1_alarm", true));
        // 150 in 0.1 °C is 15.0 °C, above the 8 °C upper limit restored earlier.
        CtuLink.simulator().setValue(ApplicationLayer.Sensors.TemperatureRecorder.LOGGER_TEMP_1, SensorVal.newBuilder().setS32Val(150).build());
        TextView shownValue = AlarmScreens.tile(temperatures, "Temperature 1").findViewById(R.id.value_text);
        assertTrue(CtuLink.await(() -> shownValue.getText().toString().startsWith("15.0")));
        // With the switch off, no notification exists even though the reading is above the limit.
        assertNull(AlarmScreens.notification("Temperature 1"));
        // The click flips the switch and stores logger_1_alarm as true.
        alarm.performClick();
        assertTrue(AlarmScreens.prefs().getBoolean("logger_1_alarm", false));
        // The alarm appears without another reading being pushed, so switching on checks the
        // current value.
        assertTrue(CtuLink.await(() -> AlarmScreens.notification("Temperature 1") != null));

        // The number tile in alarm shows the target with its next reading.
        CtuLink.simulator().setValue(ApplicationLayer.Sensors.TemperatureRecorder.LOGGER_TEMP_1, SensorVal.newBuilder().setS32Val(160).build());
        // 160 is 16.0 °C, still above the limit; the tile in alarm shows the target next to this
        // reading.
        TextView shownTarget = AlarmScreens.tile(temperatures, "Temperature 1").findViewById(R.id.target_value_text);
        assertTrue(CtuLink.await(() -> shownTarget.getVisibility() == View.VISIBLE));
        // Only the leading 6 of the typed target is checked, whatever format follows.
        assertTrue(shownTarget.getText().toString(), shownTarget.getText().toString().startsWith("6"));
    }
}
