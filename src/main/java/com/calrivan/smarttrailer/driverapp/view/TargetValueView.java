/*
 * Widget view for a target value: the value with its unit text, plus the allowed range and
 * increment step.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.settings.TargetValueWidget;

/**
 * Views for showing target value widget.
 */
public interface TargetValueView extends WidgetView<TargetValueWidget> {

    void updateTargetValue(double value, String unitText);

    void updateRange(double minValue, double maxValue, double incrementValue);
}
