/*
 * Widget view for Wi-Fi widgets that also displays an integer signal level.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.wifi.AbstractWiFiWidget;

/**
 * Views for Wi-Fi hotspot widget.
 */
public interface WifiView<W extends AbstractWiFiWidget> extends WidgetView<W> {

    void updateSignalLevel(int signalLevel);
}
