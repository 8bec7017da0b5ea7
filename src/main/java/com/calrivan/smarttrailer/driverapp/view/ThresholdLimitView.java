/*
 * Widget view for lower and upper limits with a unit, inside a range set by min, max and
 * increment.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.settings.ThresholdLimitWidget;

/**
 * Views for showing threshold limit widget.
 */
public interface ThresholdLimitView extends WidgetView<ThresholdLimitWidget> {

    void updateRange(double min, double max, double increment);

    void updateLimits(double lower, double upper, String unit);
}
