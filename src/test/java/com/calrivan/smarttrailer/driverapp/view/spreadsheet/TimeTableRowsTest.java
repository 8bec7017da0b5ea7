/*
 * Builds a GraphData holding points of two sensors and merges it into a TimeDataCollection. Points
 * at 1000 and 2000 ms yield two rows, and each row carries six value columns. clear empties the
 * collection.
 */
package com.calrivan.smarttrailer.driverapp.view.spreadsheet;

import static org.junit.Assert.assertEquals;

import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphData;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphPoint;

import org.junit.Test;

import java.util.Arrays;

/** The table's rule: one row per time, sensor n's value in column n, "-" where none. */
public class TimeTableRowsTest {

    @Test
    public void pointsOfSeveralSensorsMergeIntoOneRowPerTime() {
        GraphData data = new GraphData();
        data.addGraphDataSet(1, Arrays.asList(new GraphPoint(1000L, 4.5f), new GraphPoint(2000L, 4.0f)));
        data.addGraphDataSet(2, Arrays.asList(new GraphPoint(2000L, -1.5f)));
        TimeDataCollection rows = new TimeDataCollection();
        rows.addData(data);

        assertEquals(2, rows.size());
        assertEquals(1000L, (long) rows.getRow(0).getTime());
        // At 1000 ms only sensor 1 has a point, so 4.5 sits in column 0 and the other five columns
        // are "-".
        assertEquals(Arrays.asList("4.5", "-", "-", "-", "-", "-"), rows.getRow(0).getValues());
        // At 2000 ms, sensor 1's 4.0 and sensor 2's -1.5 share one row, with sensor 2 in column 1.
        assertEquals("-1.5", rows.getRow(1).getValues().get(1));
        rows.clear();
        assertEquals(0, rows.size());
    }
}
