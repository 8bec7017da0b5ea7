/*
 * Widget view for a switch list widget, whose switch values are passed together as one list in
 * updateSwitches.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.settings.SwitchListWidget;
import com.calrivan.smarttrailer.driverapp.model.value.SwitchWidgetValue;

import java.util.List;

/**
 * Views for showing list of switches.
 */
public interface SwitchListView extends WidgetView<SwitchListWidget> {

    void updateSwitches(List<SwitchWidgetValue> switchValues);
}
