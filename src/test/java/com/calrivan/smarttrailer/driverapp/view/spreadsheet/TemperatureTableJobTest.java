package com.calrivan.smarttrailer.driverapp.view.spreadsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.WidgetManager;
import com.calrivan.smarttrailer.driverapp.model.sensor.TimeTableWidget;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;
import com.calrivan.smarttrailer.driverapp.view.graph.TemperatureGraphJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the app's start: the temperature table shows the stored history by time, follows
 * the graph's period and goes back to the whole day on reset.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class TemperatureTableJobTest {

    @Test
    public void tableShowsRowsForTheGraphsPeriodAndResets() throws Exception {
        MainActivity main = AppStartTest.startApp();
        // Let the simulator store some history first: fifteen seconds of both temperatures.
        assertTrue(CtuLink.await(() -> storedSpan(ApplicationLayer.Sensors.TemperatureRecorder.LOGGER_TEMP_1) >= 15000 && storedSpan(ApplicationLayer.Sensors.TemperatureRecorder.LOGGER_TEMP_2) >= 15000));
        ActivityController<FunctionDetailsActivity> page = TemperatureGraphJobTest.openTemperatureDetails(main);
        Activity details = page.get();
        TimeTableWidgetView table = TemperatureGraphJobTest.find(details.getWindow().getDecorView(), TimeTableWidgetView.class);
        assertTrue(CtuLink.await(() -> table.data.size() >= 3));
        TimeTableDataRow first = table.data.getRow(0);
        assertNotEquals("-", first.getValues().get(0));
        assertNotEquals("-", first.getValues().get(1));
        assertEquals("-", first.getValues().get(2));
        assertTrue(AppStartTest.tiles(details).toString().contains("Time | Temp. 1 | Temp. 2 | "));

        // Zoom the graph into its newest ten seconds or so: the page opened next shows only that
        // period's rows. The simulator sends every value again every 6 s, so the period holds one.
        TemperatureGraphJobTest.pinch(details.findViewById(R.id.line_chart1), 60f);
        TimeTableWidget widget = (TimeTableWidget) WidgetManager.getManager().getWidgetById("temperature_table");
        // The page is left: the system destroys it, so the period its graph reported last stays.
        details.finish();
        page.pause().stop().destroy();
        long from = widget.getFrom();
        long to = widget.getTo();
        Activity again = Robolectric.buildActivity(FunctionDetailsActivity.class, details.getIntent()).setup().get();
        TimeTableWidgetView zoomed = TemperatureGraphJobTest.find(again.getWindow().getDecorView(), TimeTableWidgetView.class);
        assertTrue(CtuLink.await(() -> zoomed.data.size() > 0));
        assertTrue(table.data.getRow(0).getTime() < from);
        for (int i = 0; i < zoomed.data.size(); i++) {
            long time = zoomed.data.getRow(i).getTime();
            assertTrue(time >= from - 1000 && time <= to + 1000);
        }

        // Reset: the whole day's rows again.
        zoomed.restoreButton.performClick();
        assertTrue(zoomed.data.getRow(0).getTime() < from);
        AppStartTest.screenshot(again, "temperature-table.png");
    }

    /** The time between the oldest and the newest reading of the sensor in the app's value store (last hour). */
    private static long storedSpan(int sensor) {
        long now = System.currentTimeMillis();
        Cursor cursor = DriverApplication.getCommunicationManager().readSensorValueHistory(sensor, now - 3600000, now);
        if (cursor == null) {
            return 0;
        }
        try {
            long oldest = Long.MAX_VALUE;
            long newest = 0;
            for (boolean more = cursor.moveToFirst(); more; more = cursor.moveToNext()) {
                long time = cursor.getLong(cursor.getColumnIndex("last_update"));
                oldest = Math.min(oldest, time);
                newest = Math.max(newest, time);
            }
            return Math.max(0, newest - oldest);
        } finally {
            cursor.close();
        }
    }
}
