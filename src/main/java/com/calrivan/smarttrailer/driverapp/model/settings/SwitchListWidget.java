package com.calrivan.smarttrailer.driverapp.model.settings;

import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.value.SwitchWidgetValue;

import java.util.List;

public class SwitchListWidget extends Widget {

    private List<SwitchWidgetValue> switches;

    /**
     * Constructor.
     *
     * @param name Name of the widget.
     */
    public SwitchListWidget(String name) {
        super(name);
    }

    /**
     * Update value identified by specified index.
     *
     * @param index Index of item to set the value.
     * @param value Value to be set.
     */
    public void setSwitchValue(int index, boolean value) {
        // Throws if setSwitches has not been called yet, and throws for an index outside the list.
        // The element is changed in place, so callers holding the list see the new value.
        switches.get(index).setValue(value);
    }

    public List<SwitchWidgetValue> getSwitches() {
        return switches;
    }

    public void setSwitches(List<SwitchWidgetValue> switches) {
        this.switches = switches;
    }

    @Override
    public void subscribeForUpdates() {
        // Update all values in the widget.
        for (SwitchWidgetValue switchValue : switches) {
            switchValue.updateValue();
        }
    }
}
