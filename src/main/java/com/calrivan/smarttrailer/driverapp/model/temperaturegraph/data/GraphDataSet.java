/*
 * Holds the ordered points of one series, built either from one reading's last update time and
 * value or by copying a given point list.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data;

import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;

import java.util.ArrayList;
import java.util.List;

public class GraphDataSet {

    private List<GraphPoint> data = new ArrayList<>();

    /*package*/ GraphDataSet(NumberValue value) {
        Long time = value.getLastUpdateTime();
        data.add(new GraphPoint(time, value.getValue().floatValue()));
    }

    /*package*/ GraphDataSet(List<GraphPoint> value) {
        // Copies the elements into this set's own list, so later changes to the caller's list do
        // not show up here.
        data.addAll(value);
    }

    public List<GraphPoint> getData() {
        return data;
    }

}
