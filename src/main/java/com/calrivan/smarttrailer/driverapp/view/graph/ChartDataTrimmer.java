/*
 * Drops chart entries older than 24 hours before now from every data set of a chart.
 */
package com.calrivan.smarttrailer.driverapp.view.graph;

import com.calrivan.smarttrailer.driverapp.utils.CalendarUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Calendar;
import java.util.List;

class ChartDataTrimmer {

    void trimLastData(LineChart chart) {
        List<ILineDataSet> dataSets = chart.getLineData().getDataSets();
        for (ILineDataSet dataSet : dataSets) {
            trimDataSet(dataSet);
        }
    }

    private void trimDataSet(ILineDataSet dataSet) {
        Calendar cutoffCalendar = Calendar.getInstance();
        cutoffCalendar.add(Calendar.HOUR, -24);

        Float cutoffValue = CalendarUtils.getShortMillsValue(cutoffCalendar.getTimeInMillis());
        // Removes from the front and stops at the first entry inside the window, so it relies on
        // ascending x order, as addEntryOrdered keeps it. A set that becomes empty stays in the
        // chart.
        while (dataSet.getEntryCount() > 0 && dataSet.getEntryForIndex(0).getX() < cutoffValue) {
            dataSet.removeEntry(dataSet.getEntryForIndex(0));
        }
    }
}
