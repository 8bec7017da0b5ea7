/*
 * Widget view that shows a network's name and whether it needs a password.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.wifi.ConnectNetworkWidget;

public interface ConnectNetworkView extends WidgetView<ConnectNetworkWidget>  {

    void setSSID(String networkName);

    void setPasswordRequired(boolean isPasswordRequired);

}
