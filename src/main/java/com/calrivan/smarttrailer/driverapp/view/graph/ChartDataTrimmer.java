package com.calrivan.smarttrailer.driverapp.view.graph;

import com.calrivan.smarttrailer.driverapp.utils.CalendarUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Calendar;
import java.util.List;

/**
 * Removes entries older than 24 hours from the start of every data set.
 */
class ChartDataTrimmer {

    void trimLastData(LineChart chart) {
        List<ILineDataSet> dataSets = chart.getLineData().getDataSets();
        for (ILineDataSet dataSet : dataSets) {
            trimDataSet(dataSet);
        }
    }

    private void trimDataSet(ILineDataSet dataSet) {
        int entryCount = dataSet.getEntryCount();
        Calendar emptyDateCal = Calendar.getInstance();
        emptyDateCal.add(Calendar.HOUR, -24);

        Float emptyDateValue = CalendarUtils.getShortMillsValue(emptyDateCal.getTimeInMillis());
        // Starts equal to the cutoff, so as the code stands the loop condition is false on the
        // first check.
        Float lastDateValue = CalendarUtils.getShortMillsValue(emptyDateCal.getTimeInMillis());
        while (entryCount > 0 && lastDateValue > emptyDateValue) {
            Entry entry = dataSet.getEntryForIndex(0);
            lastDateValue = entry.getX();
            if (entry.getX() < emptyDateValue) {
                dataSet.removeEntry(entry);
            }
        }
    }
}
