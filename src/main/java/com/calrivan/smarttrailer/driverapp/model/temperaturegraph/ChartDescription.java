/*
 * Read-only caption and unit label for one chart series, built by GraphWidget from each sensor's
 * caption.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturegraph;

public class ChartDescription {
    private String caption;
    private String unit;

    ChartDescription(String caption) {
        this.caption = caption;
        this.unit = "";
    }

    public String getCaption() {
        return caption;
    }

    public String getUnit() {
        return unit;
    }
}
