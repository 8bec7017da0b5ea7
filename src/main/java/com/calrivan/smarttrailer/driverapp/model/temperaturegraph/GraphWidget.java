/*
 * Groups graph sensors into three series: logger temperatures, set points and indicators. Each
 * series is handed out as GraphData, either wrapping the live values or loading the last 24 hours
 * of stored history through the inherited getHistoryGraphData. setValues must run before any
 * getter, since every getter wraps or iterates one of the three lists. Description getters turn
 * each series into label objects in list order.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturegraph;

import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphData;
import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;

import java.util.ArrayList;
import java.util.List;

public class GraphWidget extends HistoryCompoundValueWidget {
    private List<ChartSensor> tempValues;
    private List<ChartSensor> tempSetPoints;
    private List<Indicator> indicatorValues;

    /**
     * Constructor.
     *
     * @param name Name of the widget.
     */
    public GraphWidget(String name) {
        super(name);
    }

    public GraphData getTemperatureLoggerValues() {
        return new GraphData(tempValues);
    }

    public GraphData getTemperatureSetPointValues() {
        return new GraphData(tempSetPoints);
    }

    public GraphData getIndicatorValues() {
        return new GraphData(indicatorValues);
    }

    /**
     * Each call queries stored history once per sensor and builds a new GraphData, so results are
     * not cached between calls.
     */
    public GraphData getTemperatureLoggerHistoryValues() {
        return getHistoryGraphData(tempValues);
    }

    public GraphData getIndicatorHistoryValues() {
        return getHistoryGraphData(indicatorValues);
    }

    public GraphData getTemperatureSetPointHistoryValues() {
        return getHistoryGraphData(tempSetPoints);
    }

    /**
     * The combined list is ordered set points, then loggers, then indicators. Indicator extends
     * ChartSensor, so all three fit one NumberValue list. Example: 2 set points, 3 loggers and 1
     * indicator give six entries, with the set points at positions 0 and 1.
     */
    public void setValues(List<ChartSensor> tempValues,
                          List<ChartSensor> tempSetPoints,
                          List<Indicator> indicatorValues) {
        this.tempValues = tempValues;
        this.tempSetPoints = tempSetPoints;
        this.indicatorValues = indicatorValues;

        List<NumberValue> values = new ArrayList<>();
        values.addAll(tempSetPoints);
        values.addAll(tempValues);
        values.addAll(indicatorValues);

        setValues(values);
    }

    /**
     * One description per sensor, in the same order, carrying the caption and an empty unit.
     */
    private List<ChartDescription> getChartDescriptions(List<ChartSensor> chartSensors) {
        List<ChartDescription> chartDescriptions = new ArrayList<>();
        for (ChartSensor chartSensor : chartSensors) {
            chartDescriptions.add(new ChartDescription(chartSensor.getCaption()));
        }
        return chartDescriptions;
    }

    public List<ChartDescription> getTempLoggerDescriptions() {
        return getChartDescriptions(tempValues);
    }

    public List<ChartDescription> getSetPointsDescriptions() {
        return getChartDescriptions(tempSetPoints);
    }

    /**
     * Adds sensor id, visible value and index, which are read through Indicator's package-private
     * getters.
     */
    public List<IndicatorDescription> getIndicatorDescriptions() {
        List<IndicatorDescription> indicatorDescriptions = new ArrayList<>();
        for (Indicator indicator : indicatorValues) {
            indicatorDescriptions.add(
                    new IndicatorDescription(
                            indicator.getCaption(),
                            indicator.getSensorId(),
                            indicator.getVisibleValue(),
                            indicator.getIndex())
            );
        }
        return indicatorDescriptions;
    }
}
