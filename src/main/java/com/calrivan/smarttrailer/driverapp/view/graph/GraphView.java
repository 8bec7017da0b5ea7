/*
 * Contract for the graph widget view: init supplies descriptions for the logger, set-point and
 * indicator charts, the three setters pass new GraphData to them, and raisePeriodChangedEvent
 * reports the visible period.
 */
package com.calrivan.smarttrailer.driverapp.view.graph;

import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.ChartDescription;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.GraphWidget;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.IndicatorDescription;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphData;
import com.calrivan.smarttrailer.driverapp.view.WidgetView;

import java.util.List;

public interface GraphView extends WidgetView<GraphWidget> {

    void setTemperatureLoggerValues(GraphData graphDatas);

    void setIndicatorValues(GraphData graphDatas);

    void setTemperatureSetPointValues(GraphData graphDatas);

    void init(List<ChartDescription> descriptions, List<ChartDescription> setPointsDescription, List<IndicatorDescription> indicatorDescriptions);

    void raisePeriodChangedEvent();
}
