/*
 * Fits a BrokenAreaLineChart's axes to its current data. rescaleAxises can set the time (X) axis
 * from the smallest and largest positive x-values of all data sets. It can also set the value axis
 * to the data's y-range, padded by 5 on each side. It then zooms fully out when the chart
 * auto-zooms both axes. Bounds are set as explicit axis minimum and maximum, so they hold until
 * the next rescale.
 */
package com.calrivan.smarttrailer.driverapp.view.graph;

import android.text.format.DateUtils;

import com.calrivan.smarttrailer.driverapp.utils.CalendarUtils;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.BrokenAreaLineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Calendar;
import java.util.List;

class AxisScaler {

    /** @param rescaleDate определяет, нужно ли автоматически подстраивать ось времени.
     *  @param rescaleValue определяет, нужно ли автоматически подстраивать ось значений.*/
    void rescaleAxises(BrokenAreaLineChart chart, boolean rescaleDate, boolean rescaleValue) {
        if (rescaleDate)
            rescaleDateAxis(chart);

        if (rescaleValue)
            rescaleLeftAxis(chart);

        // Zooming out depends only on the chart's two auto-zoom flags, not on the rescale
        // arguments, so a call with both arguments false can still reset the zoom.
        if (chart.isAutoZoomDateAxis() && chart.isAutoZoomLeftAxis()) {
            zoomOut(chart);
        }
    }

    private void rescaleLeftAxis(BrokenAreaLineChart chart) {
        // Example: data sets spanning y -18 to 4 give a left axis of -23 to 9. With no data sets
        // both bounds stay null and the axis is left as it was.
        Float leftAxisDistance = 5f;
        Float minimumLeftValue = null;
        Float maximumLeftValue = null;

        List<ILineDataSet> dataSets = chart.getLineData().getDataSets();
        for (ILineDataSet dataSet : dataSets) {
            Float maxValue = dataSet.getYMax();
            Float minValue = dataSet.getYMin();

            if (maximumLeftValue == null || maximumLeftValue < maxValue) {
                maximumLeftValue = maxValue;
            }

            if (minimumLeftValue == null || minimumLeftValue > minValue) {
                minimumLeftValue = minValue;
            }
        }

        if (minimumLeftValue != null) {
            chart.getAxisLeft().setAxisMinimum(minimumLeftValue - leftAxisDistance);
        }

        if (maximumLeftValue != null) {
            chart.getAxisLeft().setAxisMaximum(maximumLeftValue + leftAxisDistance);
        }
    }

    private void rescaleDateAxis(BrokenAreaLineChart chart) {
        Float maxValue = null;
        Float minValue = null;

        List<ILineDataSet> dataSets = chart.getLineData().getDataSets();
        for (ILineDataSet dataSet : dataSets) {
            Float maxX = dataSet.getXMax();
            Float minX = dataSet.getXMin();

            // Only x-values above zero count, so a data set whose x-range is at or below zero does
            // not move the axis bounds.
            if (maxX > 0 && (maxValue == null || maxValue < maxX)) {
                maxValue = maxX;
            }

            if (minX > 0 && (minValue == null || minValue > minX)) {
                minValue = minX;
            }
        }

        // это строка нужна для того чтобы был небольшой зазор между минимальным значением оси Х и
        // началом первой точки
        if (minValue != null && maxValue != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(CalendarUtils.restoreLongValue(minValue));
            // The minimum is moved back from the earliest point by a margin in minutes. It goes
            // through Calendar millis and back to the chart's x-value form.
            calendar.add(Calendar.MINUTE, -calculateAxisMarginMinutes(minValue, maxValue));
            chart.getXAxis().setAxisMinimum(CalendarUtils.getShortMillsValue(calendar.getTimeInMillis()));
        }

        if (maxValue != null)
            chart.getXAxis().setAxisMaximum(maxValue);

        // When no positive x was found for one or both ends, a window of the last 24 hours ending
        // now is shown instead, overriding any maximum set just above.
        if (maxValue == null || minValue == null) {
            Calendar calendar = Calendar.getInstance();
            chart.getXAxis().setAxisMaximum(CalendarUtils.getShortMillsValue(calendar.getTimeInMillis()));

            Calendar calendarBegin = Calendar.getInstance();
            calendarBegin.add(Calendar.HOUR, -24);
            chart.getXAxis().setAxisMinimum(CalendarUtils.getShortMillsValue(calendarBegin.getTimeInMillis()));
        }
    }

    // для того чтобы когда одна точка то начало оси не впритык
    private int calculateAxisMarginMinutes(Float minX, Float maxX) {
        // The gap between the two x-values is divided by DateUtils.MINUTE_IN_MILLIS. Above 60 the
        // margin is 60 minutes, otherwise 10, so a single point (gap 0) gets a 10-minute margin.
        Float difInMinutes = (maxX - minX) / DateUtils.MINUTE_IN_MILLIS;
        if (difInMinutes > 60) {
            return 60;
        } else {
            return 10;
        }
    }

    public void zoomOut(BrokenAreaLineChart chart) {
        // Calls zoomOut repeatedly until the chart reports it is fully zoomed out; each call zooms
        // out one step.
        while (!chart.isFullyZoomedOut()) {
            chart.zoomOut();
        }
    }
}
