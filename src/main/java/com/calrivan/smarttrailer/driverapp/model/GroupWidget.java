/*
 * Concrete SelectableWidget that adds nothing beyond the id constructor.
 */
package com.calrivan.smarttrailer.driverapp.model;

public class GroupWidget extends SelectableWidget {

    public GroupWidget(String widgetId) {
        super(widgetId);
    }
}
