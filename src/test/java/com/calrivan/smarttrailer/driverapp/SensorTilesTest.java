/*
 * Stores the temperature-logger settings, starts the app, then opens three details pages in turn.
 * On each page it checks the sensor tiles against values that the CTU simulator reports or pushes
 * through setValue. Each page is closed with Screens.back before the next openDetails, because
 * those helpers pause and resume the main screen as a pair. A tile reads as its title and values
 * joined by " | ", so checks match substrings or regular expressions on that string.
 */
package com.calrivan.smarttrailer.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.ctusim.CtuSimulator;
import com.calrivan.smarttrailer.driverapp.utils.PreferenceUtils;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;
import com.calrivan.smarttrailer.protobuf.AdapterErrorProtos.CTUError;
import com.calrivan.smarttrailer.protobuf.ReeferPresetListProtos.ReeferPreset;
import com.calrivan.smarttrailer.protobuf.ReeferPresetListProtos.ReeferPresetList;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.SensorVal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Sensor tiles on the details pages show the simulator's values and follow what it pushes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SensorTilesTest {

    /**
     * Wraps a number as a uint32 SensorVal, the form these pushes use for levels, indexes and
     * error codes.
     */
    private static SensorVal u32(int value) {
        return SensorVal.newBuilder().setU32Val(value).build();
    }

    @Test
    public void tilesShowAndFollowTheCtuValues() throws Exception {
        // Temperature 1 alarm on, limits below the simulator's 2..6 degC, target 4.5 degC.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE);
        // The prefs file name diver_app_prefs is used as it stands; the logger_1 keys hold the
        // alarm flag, limits and target of temperature 1.
        SharedPreferences.Editor editor = prefs.edit().putBoolean("logger_1_alarm", true);
        // The doubles are written through PreferenceUtils.putDouble so that the app can read them
        // back with getDouble; the whole editor is committed once, on the last call.
        PreferenceUtils.putDouble(editor, "logger_1_upper_limit", 1);
        PreferenceUtils.putDouble(editor, "logger_1_lower_limit", -10);
        PreferenceUtils.putDouble(editor, "logger_1_target", 4.5).commit();
        // The settings are stored before start, so the logger tile uses them from its first value.
        MainActivity main = AppStartTest.startApp();
        // The simulator the app is connected to; setValue on it pushes a new value to the app.
        CtuSimulator ctu = CtuLink.simulator();

        ActivityController<FunctionDetailsActivity> cooling = Screens.openDetails(main, "cooling_unit");
        FunctionDetailsActivity page = cooling.get();
        // 75.0 % is the simulator's starting fuel level, shown with one decimal.
        assertTrue(Screens.awaitTile(page, "Fuel level", "75.0 %"));
        // Supply and return temperatures are not fixed values, so only the format is checked: two
        // signed values in °C, each with one decimal.
        assertTrue(Screens.tile(page, "Supply / return air 1").matches(".* \\| -?\\d+\\.\\d °C \\| -?\\d+\\.\\d °C"));
        assertTrue(Screens.awaitTile(page, "Active preset", "Chilled +4"));
        // Pushes: a new value, one above max, one the CTU reports as not available.
        ctu.setValue(ApplicationLayer.Sensors.CoolingUnit.REEFER_FUELLEVEL, u32(63));
        // u32(63) is shown as 63.0 %.
        assertTrue(Screens.awaitTile(page, "Fuel level", "63.0 %"));
        ctu.setValue(ApplicationLayer.Sensors.CoolingUnit.REEFER_FUELLEVEL, u32(150));
        // 150 lies above the tile's maximum, so the tile shows Unknown instead of 150.0 %.
        assertTrue(Screens.awaitTile(page, "Fuel level", "Unknown"));
        // A SensorVal that carries a CTUError instead of a value is shown as Temporarily
        // unavailable.
        ctu.setValue(ApplicationLayer.Sensors.CoolingUnit.REEFER_FUELLEVEL, SensorVal.newBuilder().setError(CTUError.newBuilder().setErrorCode(5)).build());
        assertTrue(Screens.awaitTile(page, "Fuel level", "Temporarily unavailable"));
        // The preset name comes from the caption sensor's preset list.
        ctu.setValue(ApplicationLayer.Sensors.CoolingUnit.REEFER_PRESET_INDEX, u32(2));
        // With the starting preset list, index 2 is named Produce +12.
        assertTrue(Screens.awaitTile(page, "Active preset", "Produce +12"));
        // The list travels as a serialized ReeferPresetList blob; replacing it with a single entry
        // for index 2 renames the shown preset while the index stays the same.
        ctu.setValue(ApplicationLayer.Sensors.CoolingUnit.REEFER_PRESETLIST, SensorVal.newBuilder().setBlob(ReeferPresetList.newBuilder()
                .addPresets(ReeferPreset.newBuilder().setPresetIndex(2).setPresetName("Deep frozen -25"))
                .build().toByteString()).build());
        assertTrue(Screens.awaitTile(page, "Active preset", "Deep frozen -25"));
        // Resumes the main screen before the next tile is tapped.
        Screens.back(cooling, main);

        ActivityController<FunctionDetailsActivity> vehicle = Screens.openDetails(main, "vehicle_control");
        page = vehicle.get();
        // The simulator starts with the door lock locked and the rear door reported as open.
        assertTrue(Screens.awaitTile(page, "Door lock state", "Locked"));
        assertTrue(Screens.awaitTile(page, "Rear door", "Open"));
        // true on LIN_SENSOR_DOOR1 is shown as Closed on the rear door tile.
        ctu.setValue(ApplicationLayer.Sensors.VehicleControl.LIN_SENSOR_DOOR1, SensorVal.newBuilder().setBoolVal(true).build());
        assertTrue(Screens.awaitTile(page, "Rear door", "Closed"));
        // An error on the door lock's error sensor replaces the state; it comes back when cleared.
        ctu.setValue(ApplicationLayer.Sensors.VehicleControl.LIN_DOORLOCKING_ERROR, u32(3));
        // Error code 3 on the lock's error sensor replaces the lock state with Unknown.
        assertTrue(Screens.awaitTile(page, "Door lock state", "Unknown"));
        ctu.setValue(ApplicationLayer.Sensors.VehicleControl.LIN_DOORLOCKING_ERROR, u32(0));
        // Zero clears the error, and the lock state reported before shows again.
        assertTrue(Screens.awaitTile(page, "Door lock state", "Locked"));
        Screens.back(vehicle, main);

        ActivityController<FunctionDetailsActivity> temperatures = Screens.openDetails(main, "temperature");
        page = temperatures.get();
        // Sensor 1 in 0.1 degC, above its upper limit: value, target and alarm icon are shown.
        assertTrue(Screens.awaitTile(page, "Temperature 1", "4.5 °C"));
        // The tile reads title, value, target; the value has a single digit before the point,
        // which fits the simulator's 2..6 range.
        String logger = Screens.tile(page, "Temperature 1");
        assertTrue(logger, logger.matches("Temperature 1 \\| \\d\\.\\d °C \\| 4\\.5 °C"));
        // The stored upper limit of 1 °C lies below any reading in that range, and the alarm flag
        // is on, so the alarm icon is visible.
        assertEquals(android.view.View.VISIBLE,
                Screens.tileView(page, "logger_1").findViewById(R.id.alarm_icon).getVisibility());
    }
}
