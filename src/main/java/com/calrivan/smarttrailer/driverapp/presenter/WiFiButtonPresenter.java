/*
 * Presents any Wi-Fi widget type by adding its signal level to the shared load.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.events.ActionItemSelectEvent;
import com.calrivan.smarttrailer.driverapp.model.wifi.AbstractWiFiWidget;
import com.calrivan.smarttrailer.driverapp.view.WifiView;

public class WiFiButtonPresenter<W extends AbstractWiFiWidget> extends WidgetPresenter<WifiView<W>, W> {
    public WiFiButtonPresenter(W widget) {
        super(widget);
    }

    @Override
    public void load() {
        super.load();
        if (isViewAttached()) {
            getView().updateSignalLevel(widget.getSignalLevel());
        }
    }

    @Override
    public void select() {
        // Replaces the base select, so a tap opens no details and changes no contextual selection.
        // It posts an ActionItemSelectEvent with an empty item, which WidgetListPresenter
        // dispatches by widget id.
        eventBus.post(new ActionItemSelectEvent(this, widget.getWidgetId(), ""));
    }
}
