/*
 * Turns GraphData into chart entries and redraws. For each sensor, in list order, points are
 * appended to the newest data set with that sensor id, or collected into a new one colored by the
 * sensor's position. Sensor-chart entries also copy their x-values into the time chart's
 * TimeDataSet. Indicator data is split into segments, one data set per run of points showing the
 * indicator's visible value. Each update ends with refreshChart, which trims entries older than 24
 * hours, rescales the axes and redraws.
 */
package com.calrivan.smarttrailer.driverapp.view.graph;

import android.content.Context;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.IndicatorDescription;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphData;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphDataSet;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphPoint;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.SensorGraphData;
import com.calrivan.smarttrailer.driverapp.utils.CalendarUtils;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.BrokenAreaLineChart;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.IndicatorsLineChart;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.SensorDataSet;
import com.calrivan.smarttrailer.driverapp.view.graph.chart.TimeDataSet;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

class ChartValueSetter {
    private ChartDataSetFactory dataSetFactory;
    private AxisScaler axisScaler;
    private ChartDataTrimmer dataTrimmer;
    private Context context;

    /**
     * Color i goes to the i-th sensor of GraphData and comes from the same resource as the legend
     * colors. More sensors than colors throws ArrayIndexOutOfBoundsException.
     */
    int[] colors;

    ChartValueSetter(ChartDataSetFactory dataSetFactory,
                     AxisScaler axisScaler,
                     ChartDataTrimmer dataTrimmer,
                     Context context) {
        this.dataSetFactory = dataSetFactory;
        this.axisScaler = axisScaler;
        this.dataTrimmer = dataTrimmer;
        this.context = context;

        colors = context.getResources().getIntArray(R.array.temperature_graph_colors);
    }

    void setSetPointsChartValues(BrokenAreaLineChart chart, GraphData data, boolean rescaleDate, LineChart timeChart) {
        // Set points are drawn as steps, see SetPointsEntryCreator.
        setChartValues(chart, data, new SetPointsEntryCreator(), rescaleDate, timeChart);
    }

    void setChartValues(BrokenAreaLineChart chart, GraphData data, boolean rescaleDate, LineChart timeChart) {
        setChartValues(chart, data, new SimpleEntryCreator(), rescaleDate, timeChart);
    }

    void setIndicatorChartValues(IndicatorsLineChart chart, GraphData data, boolean rescaleDate) {
        List<IndicatorDescription> indicators = chart.getIndicators();
        LineData lineData = chart.getLineData();

        for (int i = 0; i < data.getData().size(); i++) {
            SensorGraphData loggerGraphData = data.getData().get(i);
            // Each sensor in data needs a description with the same sensor id, since
            // setIndicatorValues reads it for every point.
            setIndicatorValues(lineData, getDescription(indicators, loggerGraphData.getSensorId()),
                    loggerGraphData.getDataSet(), loggerGraphData.getSensorId(), colors[i]);
        }

        //ось значений индикаторов фиксирована, поэтому false
        refreshChart(chart, false, rescaleDate);
    }

    private void setIndicatorValues(LineData lineData, IndicatorDescription indicatorDescription, GraphDataSet data, int sensorId, int color) {
        // Picks up this sensor's newest segment from an earlier update, or null when the sensor
        // has none yet.
        ILineDataSet dataSetToAdd = getLastSensorDataSet(lineData, sensorId);

        for (GraphPoint point : data.getData()) {
            if (dataSetToAdd != null) {
                // Sets here always hold at least one entry, since each is created with one. A
                // segment is closed once its last entry carries non-null data; an open segment's
                // last entry has data null.
                Entry lastEntry = dataSetToAdd.getEntryForIndex(dataSetToAdd.getEntryCount() - 1);
                if (lastEntry.getData() != null) {
                    // After a closed segment, a visible point starts a new data set and any other
                    // value is skipped.
                    if (point.getValue().equals(indicatorDescription.getVisibleValue())) {
                        Entry entryToAdd = new Entry(CalendarUtils.getShortMillsValue(point.getTime()), indicatorDescription.getIndex() + 1);
                        dataSetToAdd = dataSetFactory.createDataSet(entryToAdd, color, 3f, indicatorDescription.getSensorId());
                        lineData.addDataSet(dataSetToAdd);
                    }
                } else {
                    if (point.getValue().equals(indicatorDescription.getVisibleValue())) {
                        Entry entryToAdd = new Entry(CalendarUtils.getShortMillsValue(point.getTime()), indicatorDescription.getIndex() + 1);
                        // The visible value continues the open segment on the indicator's row.
                        dataSetToAdd.addEntryOrdered(entryToAdd);
                    } else {
                        // Any other value closes the segment by marking its last entry, so the
                        // line breaks here, also across updates. Example: values V, V, X, V give
                        // one set with two entries, closed at X, then a new set with one entry.
                        lastEntry.setData(new Object());
                        dataSetToAdd = null;
                    }
                }
            } else {
                if (point.getValue().equals(indicatorDescription.getVisibleValue())) {
                    // Indicator rows sit at y = index + 1, above the axis minimum of 0 set by
                    // ChartInitializer.
                    Entry entryToAdd = new Entry(CalendarUtils.getShortMillsValue(point.getTime()), indicatorDescription.getIndex() + 1);
                    dataSetToAdd = dataSetFactory.createDataSet(entryToAdd, color, 3f, indicatorDescription.getSensorId());
                    lineData.addDataSet(dataSetToAdd);
                }
            }
        }
    }

    private IndicatorDescription getDescription(List<IndicatorDescription> descriptions, Integer sensorId) {
        for (IndicatorDescription d : descriptions) {
            // Compares possibly null ids; the first match wins, and null means no description
            // fits.
            if (d.getSensorId() == null ? sensorId == null : d.getSensorId().equals(sensorId)) {
                return d;
            }
        }
        return null;
    }

    private ILineDataSet getLastSensorDataSet(LineData lineData, int sensorId) {
        List<ILineDataSet> dataSets = lineData.getDataSets();
        // Searching from the end finds the most recently added set for the sensor, which is the
        // one later points continue.
        for (int i = dataSets.size() - 1; i >= 0; i--) {
            ILineDataSet dataSet = dataSets.get(i);
            if (dataSet instanceof SensorDataSet) {
                SensorDataSet sensorDataSet = (SensorDataSet) dataSet;
                if (sensorDataSet.getSensorId() == sensorId) {
                    return dataSet;
                }
            }
        }
        return null;
    }

    /**
     * timeChart must hold a TimeDataSet, as initIndicatorChart adds one; addTimeEntries uses the
     * result without a null check.
     */
    private ILineDataSet getTimeDataSet(LineData lineData) {
        List<ILineDataSet> dataSets = lineData.getDataSets();
        for (int i = dataSets.size() - 1; i >= 0; i--) {
            ILineDataSet dataSet = dataSets.get(i);
            if (dataSet instanceof TimeDataSet) {
                return dataSet;
            }
        }
        return null;
    }

    private void setChartValues(BrokenAreaLineChart chart, GraphData data, EntryCreator entryCreator,
                                boolean rescaleDate, LineChart timeChart) {
        ILineDataSet timeDataSet = getTimeDataSet(timeChart.getLineData());
        LineData chartData = chart.getLineData();
        // Position i picks the color only when a new data set is created; an existing set keeps
        // the color it was built with.
        for (int i = 0; i < data.getData().size(); i++) {
            SensorGraphData loggerGraphData = data.getData().get(i);
            // Data sets are matched to sensors by sensor id, since a sensor without points has no
            // data set.
            ILineDataSet dataSet = getLastSensorDataSet(chartData, loggerGraphData.getSensorId());
            setChartValue(chartData, loggerGraphData.getDataSet(), dataSet, timeDataSet,
                    entryCreator, colors[i], loggerGraphData.getSensorId());
        }

        refreshChart(chart, rescaleDate);
    }

    private void setChartValue(LineData data, GraphDataSet dataSetToAdd, ILineDataSet dataSet,
                               ILineDataSet timeDataSet, EntryCreator entryCreator, Integer color, Integer sensorId) {
        List<Entry> entries = new ArrayList<>();
        for (GraphPoint point : dataSetToAdd.getData()) {
            // lastEntry is the entry before this point: the last one of the existing set, or of
            // the entries collected so far for a new set, so step creation works in both cases.
            Entry lastEntry = null;
            if (dataSet == null) {
                if (entries.size() > 0)
                    lastEntry = entries.get(entries.size() - 1);
            } else {
                if (dataSet.getEntryCount() > 0) {
                    lastEntry = dataSet.getEntryForIndex(dataSet.getEntryCount() - 1);
                }
            }
            List<Entry> entryList = entryCreator.createEntries(lastEntry, point);
            if (dataSet != null) {
                for (Entry e : entryList) {
                    dataSet.addEntryOrdered(e);
                }
            } else {
                entries.addAll(entryList);
            }
            addTimeEntries(timeDataSet, entryList);
        }
        // A sensor that produced no entries gets no data set.
        if (dataSet == null && entries.size() > 0) {
            dataSet = dataSetFactory.createDataSet(entries, color, 1f, sensorId);
            data.addDataSet(dataSet);
        }
    }

    private void addTimeEntries(ILineDataSet timeDataSet, List<Entry> entries) {
        for (Entry entry : entries) {
            // Only x matters here; y is 0 and the time set is drawn transparent.
            timeDataSet.addEntryOrdered(new Entry(entry.getX(), 0));
        }
    }

    private void refreshChart(BrokenAreaLineChart chart, boolean rescaleDate) {
        // The value axis is rescaled only when the chart auto-zooms its left axis.
        refreshChart(chart, chart.isAutoZoomLeftAxis(), rescaleDate);
    }

    private void refreshChart(BrokenAreaLineChart chart, boolean rescaleValue, boolean rescaleDate) {
        // Trimming comes first so axis bounds are taken only from the entries that remain.
        // notifyDataSetChanged then recomputes the chart from the edited sets before invalidate
        // redraws it.
        dataTrimmer.trimLastData(chart);
        axisScaler.rescaleAxises(chart, rescaleDate, rescaleValue);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    private interface EntryCreator {
        List<Entry> createEntries(Entry lastEntry, GraphPoint point);
    }

    /**
     * Draws set points as steps: when the value changes, an extra entry at the previous x with the
     * new value makes a vertical jump. Example: last entry (t1, 5) and point (t2, 8) give (t1, 8)
     * and (t2, 8). An unchanged value, or no previous entry, gives only the point.
     */
    private class SetPointsEntryCreator implements EntryCreator {
        @Override
        public List<Entry> createEntries(Entry lastEntry, GraphPoint point) {
            List<Entry> entries = new ArrayList<>();
            if (lastEntry != null && lastEntry.getY() != point.getValue()) {
                Entry beginSegment = new Entry(lastEntry.getX(), point.getValue());
                entries.add(beginSegment);
            }

            Entry newEntry = new Entry(CalendarUtils.getShortMillsValue(point.getTime()), point.getValue());
            entries.add(newEntry);

            return entries;
        }
    }

    /**
     * One entry per point; the previous entry is ignored, so consecutive values are joined
     * directly.
     */
    private class SimpleEntryCreator implements EntryCreator {
        @Override
        public List<Entry> createEntries(Entry lastEntry, GraphPoint point) {
            List<Entry> entries = new ArrayList<>();
            entries.add(new Entry(CalendarUtils.getShortMillsValue(point.getTime()), point.getValue()));
            return entries;
        }
    }
}
