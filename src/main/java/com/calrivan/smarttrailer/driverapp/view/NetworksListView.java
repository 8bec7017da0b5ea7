/*
 * Widget view that shows a list of network names and a loading message text.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.wifi.NetworksListWidget;

import java.util.List;

public interface NetworksListView extends WidgetView<NetworksListWidget> {

    void updateItemsList(List<String> networksList);

    void setLoadingMessage(String loadingMessage);

}
