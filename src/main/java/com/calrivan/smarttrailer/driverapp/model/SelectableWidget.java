/*
 * Abstract Widget marked Selectable; it adds nothing but the id constructor.
 */
package com.calrivan.smarttrailer.driverapp.model;

public abstract class SelectableWidget extends Widget implements Selectable {

    public SelectableWidget(String widgetId) {
        super(widgetId);
    }
}
