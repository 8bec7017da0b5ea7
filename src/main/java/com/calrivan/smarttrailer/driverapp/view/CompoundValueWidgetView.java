/*
 * Widget view for a compound value widget, whose number values arrive together as one list through
 * updateValues.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.sensor.CompoundValueWidget;
import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;

import java.util.List;

/**
 * @param <W> compound value widget
 */
public interface CompoundValueWidgetView<W extends CompoundValueWidget> extends WidgetView<W> {

    void updateValues(List<NumberValue> values);
}
