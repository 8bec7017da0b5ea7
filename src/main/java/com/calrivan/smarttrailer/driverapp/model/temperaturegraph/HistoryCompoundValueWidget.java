package com.calrivan.smarttrailer.driverapp.model.temperaturegraph;

import android.database.Cursor;
import android.text.format.DateUtils;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.sensor.CompoundValueWidget;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphData;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphPoint;
import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;
import com.calrivan.smarttrailer.driverapp.model.value.Sensor;
import com.calrivan.smarttrailer.protobuf.SensorValProtos;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryCompoundValueWidget extends CompoundValueWidget {

    /**
     * Constructor.
     *
     * @param name Name of the widget.
     */
    protected HistoryCompoundValueWidget(String name) {
        super(name);
    }

    /**
     * Read sensor values from the database.
     *
     * @param sensor    Sensor to read values.
     * @param startDate Start date of the interval.
     * @param endDate   End date of the interval.
     * @return List of History Record Values for the specified time interval.
     */
    public List<GraphPoint> getHistory(Sensor sensor, long startDate, long endDate) {
        // Fetching cursor containing desired sensor values.
        List<GraphPoint> history = new ArrayList<>();
        Cursor cursor = DriverApplication
                .getCommunicationManager()
                .readSensorValueHistory(sensor.getSensorId(), startDate, endDate);
        // A null cursor gives an empty history instead of an error.
        if (cursor != null) {
            // Populate history data.
            if (cursor.moveToFirst()) {
                do {
                    try {
                        // The "value" column holds SensorVal protobuf bytes, and "last_update"
                        // holds the time stamp.
                        final byte[] blob = cursor.getBlob(cursor.getColumnIndex("value"));
                        final Long timestamp = cursor.getLong(cursor.getColumnIndex("last_update"));
                        final SensorValProtos.SensorVal proto = SensorValProtos.SensorVal.parseFrom(blob);
                        history.add(new GraphPoint(timestamp, (float) sensor.asDouble(proto)));
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            // The cursor is only closed on the normal path; a runtime exception thrown in the loop
            // would leave it open.
            cursor.close();
        }
        return history;
    }

    public GraphData getHistoryGraphData(List<? extends NumberValue> numberValue) {
        long currentTime = new Date().getTime();
        // Start of the default window, 24 hours before now.
        long startDate = currentTime - DateUtils.DAY_IN_MILLIS;
        return getHistoryGraphData(numberValue, startDate, currentTime);
    }

    /**
     * Each value adds one data set keyed by its sensor id, with one database query per value.
     */
    public GraphData getHistoryGraphData(List<? extends NumberValue> numberValue, Long startDate, Long endDate) {
        GraphData graphData = new GraphData();
        for (NumberValue value : numberValue) {
            graphData.addGraphDataSet(value.getSensorId(), getHistory(value.getSensor(), startDate, endDate));
        }
        return graphData;
    }
}
