/*
 * Plain Wi-Fi widget that posts a WidgetDataChangeEvent after each base refresh, including one at
 * construction.
 */
package com.calrivan.smarttrailer.driverapp.model.wifi;

import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class WiFiWidget extends AbstractWiFiWidget {

    public WiFiWidget(String widgetId) {
        super(widgetId);
        updateData();
    }

    @Override
    protected void updateData() {
        super.updateData();
        // Also posted for refreshes triggered by RSSI and Wi-Fi status notifications.
        EventBus.getDefault().post(new WidgetDataChangeEvent(this));
    }

}
