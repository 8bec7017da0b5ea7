/*
 * NominalActorWidget subclass that adds nothing beyond the id constructor.
 */
package com.calrivan.smarttrailer.driverapp.model.actor;

public class BooleanActorWidget extends NominalActorWidget {

    public BooleanActorWidget(String widgetId) {
        super(widgetId);
    }
}
