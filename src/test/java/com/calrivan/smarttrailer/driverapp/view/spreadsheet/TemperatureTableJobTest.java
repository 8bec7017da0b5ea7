package com.calrivan.smarttrailer.driverapp.view.spreadsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 14 from the app's start: the temperature table shows the stored history by time, follows
 * the graph's period and goes back to the whole day on reset.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class TemperatureTableJobTest {

    @Test
    public void tableShowsRowsForTheGraphsPeriodAndResets() throws Exception {
        MainActivity main = AppStartTest.startApp();
        // Let the simulator's walk store some history first.
        Thread.sleep(10000);
        Activity details = TemperatureGraphJobTest.openTemperatureDetails(main);
        TimeTableWidgetView table = TemperatureGraphJobTest.find(details.getWindow().getDecorView(), TimeTableWidgetView.class);
        assertTrue(CtuLink.await(() -> table.data.size() >= 3));
        TimeTableDataRow first = table.data.getRow(0);
        assertNotEquals("-", first.getValues().get(0));
        assertNotEquals("-", first.getValues().get(1));
        assertEquals("-", first.getValues().get(2));
        assertTrue(AppStartTest.tiles(details).toString().contains("Time | Temp. 1 | Temp. 2 | "));

        // Zoom the graph into its newest seconds: the page opened next shows only that period's rows.
        TemperatureGraphJobTest.pinch(details.findViewById(R.id.line_chart1), 120f);
        TimeTableWidget widget = (TimeTableWidget) WidgetManager.getManager().getWidgetById("temperature_table");
        long from = widget.getFrom();
        long to = widget.getTo();
        details.finish();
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
}
