/*
 * Builds the line data sets the graph charts draw. Per-sensor SensorDataSet lines get a given
 * color and width, with invisible point markers and no value labels. An empty, transparent
 * TimeDataSet only carries x-values.
 */
package com.calrivan.smarttrailer.driverapp.view.graph;

import android.graphics.Color;

import com.calrivan.smarttrailer.driverapp.view.graph.chart.SensorDataSet;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.TimeDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

final class ChartDataSetFactory {
    ILineDataSet createDataSet(List<Entry> entrieses, int color, Float width, int sensorId){
        Float circleRadius = 1f;
        // The sensor id travels with the data set so ChartValueSetter can find this sensor's set
        // again on later updates. The label is empty because the legend is built from descriptions
        // instead.
        LineDataSet dataset = new SensorDataSet(entrieses, "", sensorId);
        dataset.setDrawCircleHole(false);
        dataset.setCircleRadius(circleRadius);
        dataset.setCircleColor(Color.TRANSPARENT);
        dataset.setDrawValues(false);
        dataset.setHighLightColor(Color.WHITE);
        dataset.setColor(color);
        dataset.setLineWidth(width);
        return dataset;
    }

    /**
     * Wraps one entry in a list, for data sets that begin with a single point, such as a new
     * indicator segment.
     */
    ILineDataSet createDataSet(Entry entry, int color, Float width, int sensorId){
        List<Entry> entrieses = new ArrayList<>();
        entrieses.add(entry);
        return createDataSet(entrieses, color, width, sensorId);
    }


    /**
     * Starts empty; ChartValueSetter adds an entry at y 0 for every x it plots, so this set spans
     * the plotted times without being visible.
     */
    ILineDataSet createTimeDataSet(){
        LineDataSet dataset = new TimeDataSet(new ArrayList<Entry>(), "");
        dataset.setCircleColor(Color.TRANSPARENT);
        dataset.setColor(Color.TRANSPARENT);
        dataset.setDrawCircleHole(false);
        dataset.setDrawValues(false);
        return dataset;
    }
}
