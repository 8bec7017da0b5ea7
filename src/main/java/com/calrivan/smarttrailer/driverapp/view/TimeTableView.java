/*
 * Widget view for a time table, set up through init with a title and column headers; logger values
 * come as graph data.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.sensor.TimeTableWidget;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphData;

import java.util.List;

public interface TimeTableView extends WidgetView<TimeTableWidget> {

    void init(String title, List<String> columnHeaders);

    void setTemperatureLoggerValues(GraphData graphData);

}
