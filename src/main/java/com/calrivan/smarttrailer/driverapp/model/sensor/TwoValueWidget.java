/*
 * Compound value widget without added behaviour, marked as selectable through the Selectable
 * interface.
 */
package com.calrivan.smarttrailer.driverapp.model.sensor;

import com.calrivan.smarttrailer.driverapp.model.Selectable;

public class TwoValueWidget extends CompoundValueWidget implements Selectable {

    public TwoValueWidget(String identifier) {
        super(identifier);
    }

}
