/*
 * Checks the graph helpers on a chart built in code. It covers the conversion between epoch
 * milliseconds and chart X values, ChartDataTrimmer dropping entries older than a day, and
 * AxisScaler fitting both axes with margins. Entries are made through at(), so every X goes
 * through the same conversion.
 */
package com.calrivan.smarttrailer.driverapp.view.graph;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calrivan.smarttrailer.driverapp.utils.CalendarUtils;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.BrokenAreaLineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules the graph rests on: time as chart X and back, axis scaling, trimming to 24 h. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GraphRulesTest {
    private static final long HOUR = 3600_000L;

    /**
     * A point at an epoch-millisecond time, with X converted to the chart's short value.
     */
    private static Entry at(long time, float value) {
        return new Entry(CalendarUtils.getShortMillsValue(time), value);
    }

    @Test
    public void timeScalesToChartXAndBackWithinASecond() {
        long now = System.currentTimeMillis();
        for (long time : new long[]{now, now - 24 * HOUR, now + 24 * HOUR}) {
            // The round trip loses precision but must stay within half a second, also a day either
            // side of now.
            assertEquals(time, CalendarUtils.restoreLongValue(CalendarUtils.getShortMillsValue(time)), 500);
        }
        // Differences survive as well: points an hour apart stay an hour apart.
        assertEquals(HOUR, CalendarUtils.getShortMillsValue(now) - CalendarUtils.getShortMillsValue(now - HOUR), 500);
    }

    @Test
    public void axesFitTheDataAndTrimmingDropsWhatIsOlderThanADay() {
        long now = System.currentTimeMillis();
        BrokenAreaLineChart chart = new BrokenAreaLineChart(RuntimeEnvironment.getApplication());
        LineDataSet set = new LineDataSet(new ArrayList<>(Arrays.asList(
                at(now - 26 * HOUR, 9f), at(now - 25 * HOUR, -9f), at(now - 2 * HOUR, 2f), at(now, 8f))), "");
        chart.setData(new LineData());
        chart.getLineData().addDataSet(set);

        // Entries at 26 and 25 hours ago are dropped. Those at 2 hours ago and now remain, so the
        // first one left has value 2.
        new ChartDataTrimmer().trimLastData(chart);
        assertEquals(2, set.getEntryCount());
        assertEquals(2f, set.getEntryForIndex(0).getY(), 0f);

        // Values get 5 of room; a span over an hour starts an hour early, a shorter one 10 minutes.
        new AxisScaler().rescaleAxises(chart, true, true);
        // The remaining values run from 2 to 8, so the axis runs from 2 − 5 = −3 to 8 + 5 = 13.
        assertEquals(-3f, chart.getAxisLeft().getAxisMinimum(), 0f);
        assertEquals(13f, chart.getAxisLeft().getAxisMaximum(), 0f);
        // The data spans 2 hours, more than one, so X starts an hour before the oldest point: now
        // − 3 h.
        assertEquals(now - 3 * HOUR, CalendarUtils.restoreLongValue(chart.getXAxis().getAxisMinimum()), 1000);
        assertEquals(now, CalendarUtils.restoreLongValue(chart.getXAxis().getAxisMaximum()), 1000);
        set.removeEntry(set.getEntryForIndex(0));
        new AxisScaler().rescaleAxises(chart, true, true);
        // Only the point at now is left, a span under an hour, so X starts 10 minutes (HOUR / 6)
        // before it.
        assertEquals(now - HOUR / 6, CalendarUtils.restoreLongValue(chart.getXAxis().getAxisMinimum()), 1000);

        // No data: the last 24 hours.
        set.removeEntry(set.getEntryForIndex(0));
        new AxisScaler().rescaleAxises(chart, true, false);
        assertEquals(now - 24 * HOUR, CalendarUtils.restoreLongValue(chart.getXAxis().getAxisMinimum()), 1000);
    }
}
