/*
 * Merges graph data from several sensors into table rows, one row per distinct timestamp. Each row
 * holds six formatted values, with "-" in any column that has no reading. The map finds an
 * existing row by time, while the list keeps rows in the order they were first seen so getRow can
 * index them. clear replaces both containers together.
 */
package com.calrivan.smarttrailer.driverapp.view.spreadsheet;

import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphData;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphPoint;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.SensorGraphData;
import com.calrivan.smarttrailer.driverapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class TimeDataCollection {
    private HashMap<Long, TimeTableDataRow> hashMapRows = new HashMap<>();
    private List<TimeTableDataRow> listRows = new ArrayList<>();

    void addData(GraphData newData) {
        for (SensorGraphData sensorData : newData.getData()) {
            for (GraphPoint dataPoint : sensorData.getDataSet().getData()) {
                // Rows are keyed by the point's time, so points from different sensors at the same
                // time land in one row.
                TimeTableDataRow row = hashMapRows.get(dataPoint.getTime());
                // column i holds the value of sensor i + 1
                if (row != null) {
                    List<String> values = row.getValues();
                    // For an existing row, only the column of this sensor is overwritten; a later
                    // point with the same time and sensor replaces the earlier value.
                    for (int i = 0; i < values.size(); i++) {
                        if (i + 1 == sensorData.getSensorId().intValue()) {
                            values.set(i, StringUtils.getNumberFormatter().format(dataPoint.getValue()));
                        }
                    }
                }
                else {
                    List<String> values = new ArrayList<>();
                    // Example: sensor id 3 gives ["-", "-", "12.5", "-", "-", "-"]. Ids outside
                    // 1..6 match no column, so that row is all "-".
                    for (int i = 0; i < 6; i++) {
                        if (i + 1 == sensorData.getSensorId().intValue()) {
                            values.add(i, StringUtils.getNumberFormatter().format(dataPoint.getValue()));
                        }
                        else {
                            values.add("-");
                        }
                    }
                    TimeTableDataRow newRow = new TimeTableDataRow(dataPoint.getTime(), values);
                    // Map and list are updated together so size(), getRow and the lookup all see
                    // the same rows. The list is not sorted by time.
                    hashMapRows.put(dataPoint.getTime(), newRow);
                    listRows.add(newRow);
                }
            }
        }
    }

    public int size() {
        return listRows.size();
    }

    TimeTableDataRow getRow(int rowIndex) {
        // An index outside 0..size()-1 throws IndexOutOfBoundsException.
        return listRows.get(rowIndex);
    }

    public void clear() {
        hashMapRows = new HashMap<>();
        listRows = new ArrayList<>();
    }
}
