/*
 * Drives the temperature details page from app start against the simulated CTU and inspects its
 * GraphWidgetView, which holds three charts: temperatures, set point, and door and cooling bars.
 * The test waits for history and live values to draw, then sends synthetic pinch and tap events to
 * the temperature chart. It checks that the other two charts take the same X scale and that the
 * temperature_table widget's from/to period follows the zoom. Finally it checks that the reset
 * button undoes the zoom on all three charts.
 */
package com.calrivan.smarttrailer.driverapp.view.graph;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.ctusim.CtuSimulator;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.WidgetManager;
import com.calrivan.smarttrailer.driverapp.model.sensor.TimeTableWidget;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.SensorDataSet;
import com.calrivan.smarttrailer.driverapp.view.widget.AbstractWidgetView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the app's start: the temperature group's details page draws the graph from the
 * value store's history and the live values, couples zoom across its charts and resets it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class TemperatureGraphJobTest {

    /** The first view of the given class under root, or null. */
    public static <T extends View> T find(View root, Class<T> cls) {
        // Searches depth-first and pre-order: the root is checked before its children, and the
        // first hit in child order wins.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the "Temperatures" tile of the main screen and opens the details page it starts. */
    public static ActivityController<FunctionDetailsActivity> openTemperatureDetails(MainActivity main) throws Exception {
        // The tile is awaited first, since the main screen may not have built it yet.
        assertTrue(CtuLink.await(() -> titled(main.getWindow().getDecorView()) != null));
        titled(main.getWindow().getDecorView()).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The click may start other activities first, so intents are taken off the queue until the
        // details page's one comes up.
        while (next != null && !next.getComponent().getClassName().equals(FunctionDetailsActivity.class.getName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(next);
        return Robolectric.buildActivity(FunctionDetailsActivity.class, next).setup();
    }

    private static View titled(View view) {
        TextView title = view.findViewById(R.id.widget_title);
        if (title != null && "Temperatures".contentEquals(title.getText())) {
            // The match is on the title text. Climbing to the enclosing AbstractWidgetView gives
            // the tile, which is what gets clicked.
            View tile = title;
            while (!(tile instanceof AbstractWidgetView)) {
                tile = (View) tile.getParent();
            }
            return tile;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = titled(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The system's part of a two-finger pinch about the chart's newest end: the fingers move apart by the factor. */
    public static void pinch(LineChart chart, float factor) {
        // Anchored at the content's right edge, where the newest data sits; the fingers start 80
        // px apart at cx ± 40.
        float cx = chart.getViewPortHandler().contentRight();
        float cy = chart.getHeight() / 2f;
        chart.onTouchEvent(touch(MotionEvent.ACTION_DOWN, cx - 40, cy));
        // The action is combined with pointer index 1 shifted into place, marking the second
        // finger as the one going down.
        chart.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 40, cy, cx + 40, cy));
        // Moving to cx ± 40 × factor spreads the fingers to 80 × factor px; factor 2 gives 160 px,
        // a zoom in.
        chart.onTouchEvent(touch(MotionEvent.ACTION_MOVE, cx - 40 * factor, cy, cx + 40 * factor, cy));
        chart.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 40 * factor, cy, cx + 40 * factor, cy));
        chart.onTouchEvent(touch(MotionEvent.ACTION_UP, cx - 40 * factor, cy));
    }

    static MotionEvent touch(int action, float... xy) {
        // Takes x,y pairs: touch(ACTION_MOVE, 10, 20, 30, 40) gives two pointers with ids 0 and 1,
        // and a trailing odd value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta and button state, device, edge flags, source and flags are all 0, and
        // precision is 1. Only the action and the pointers vary.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static Entry last(LineChart chart, int set) {
        ILineDataSet dataSet = chart.getLineData().getDataSetByIndex(set);
        // Returns the newest entry of the data set at that index.
        return dataSet.getEntryForIndex(dataSet.getEntryCount() - 1);
    }

    /** Whether the chart holds a line or bar of the sensor that spans some time. */
    private static boolean drawsOn(LineChart chart, int sensor) {
        for (ILineDataSet set : chart.getLineData().getDataSets()) {
            // XMax > XMin needs at least two different X values, so a single point does not count
            // as drawn.
            if (set instanceof SensorDataSet && ((SensorDataSet) set).getSensorId() == sensor && set.getXMax() > set.getXMin()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void graphDrawsHistoryAndLiveValuesAndKeepsZoomInStep() throws Exception {
        MainActivity main = AppStartTest.startApp();
        Activity details = openTemperatureDetails(main).get();
        GraphWidgetView graph = find(details.getWindow().getDecorView(), GraphWidgetView.class);
        assertNotNull(graph);

        // Both loggers get a line in their colour; the newest point is the CTU's current value (x 0.1).
        CtuSimulator ctu = CtuLink.simulator();
        int[] colors = details.getResources().getIntArray(R.array.temperature_graph_colors);
        // Waits for two logger lines whose newest point has a positive time and equals the CTU's
        // current value scaled by 0.1; for example, a stored 45 plots as 4.5.
        assertTrue(CtuLink.await(() -> graph.lineChart1.getLineData().getDataSets().size() == 2
                && last(graph.lineChart1, 0).getX() > 0
                && Math.abs(last(graph.lineChart1, 0).getY() - ctu.getValue(ApplicationLayer.Sensors.TemperatureRecorder.LOGGER_TEMP_1).getS32Val() / 10f) < 0.01f));
        // Logger i takes colour i of the temperature_graph_colors array.
        assertArrayEquals(new int[]{colors[0], colors[1]}, new int[]{
                graph.lineChart1.getLineData().getDataSetByIndex(0).getColor(),
                graph.lineChart1.getLineData().getDataSetByIndex(1).getColor()});
        // Steady values sent again draw on: the set point a line, "Door open" and "Cooling on" a bar each.
        assertTrue(CtuLink.await(() -> drawsOn(graph.lineChart2, ApplicationLayer.Sensors.CoolingUnit.REEFER_SET_POINT_1) && drawsOn(graph.lineChart3, ApplicationLayer.Sensors.VehicleControl.LIN_SENSOR_DOOR1)
                && drawsOn(graph.lineChart3, 12)));
        float firstX = graph.lineChart1.getLineData().getDataSetByIndex(0).getXMin();
        // The X axis starts before the first data point, leaving room on the left.
        assertTrue(graph.lineChart1.getXAxis().getAxisMinimum() < firstX);

        // Pinch the temperature chart: the other two follow, and the table hears of the period.
        pinch(graph.lineChart1, 2f);
        float scale = graph.lineChart1.getViewPortHandler().getScaleX();
        // A factor-2 pinch need not yield exactly 2, so only a scale above 1.5 is required. The
        // other two charts must match it within 0.001.
        assertTrue(scale > 1.5f);
        assertEquals(scale, graph.lineChart2.getViewPortHandler().getScaleX(), 0.001f);
        assertEquals(scale, graph.lineChart3.getViewPortHandler().getScaleX(), 0.001f);
        TimeTableWidget table = (TimeTableWidget) WidgetManager.getManager().getWidgetById("temperature_table");
        long zoomedSpan = table.getTo() - table.getFrom();

        // Zoomed into the newest seconds, a tap on the newest point shows the marker (in the screenshot).
        pinch(graph.lineChart1, 20f);
        // Two pixels inside the right content edge, where the newest point lies after the 20×
        // pinch.
        float x = graph.lineChart1.getViewPortHandler().contentRight() - 2;
        graph.lineChart1.onTouchEvent(touch(MotionEvent.ACTION_DOWN, x, graph.lineChart1.getHeight() / 2f));
        graph.lineChart1.onTouchEvent(touch(MotionEvent.ACTION_UP, x, graph.lineChart1.getHeight() / 2f));
        AppStartTest.screenshot(details, "temperature-graph.png");
        // Scale and span are taken after the second pinch and the tap, as the base for the reset
        // check.
        scale = graph.lineChart1.getViewPortHandler().getScaleX();
        zoomedSpan = table.getTo() - table.getFrom();

        // The reset button zooms all three out again and reports the whole period.
        graph.restoreButton.performClick();
        assertTrue(graph.lineChart1.isFullyZoomedOut() && graph.lineChart2.isFullyZoomedOut()
                && graph.lineChart3.isFullyZoomedOut());
        // Zooming out multiplies the shown period by the scale. For example, a 36-minute span at
        // scale 40 must be reported as about 1440 minutes (24 hours), within 5%.
        assertEquals(zoomedSpan * scale, table.getTo() - table.getFrom(), zoomedSpan * scale * 0.05);
    }
}
