/*
 * Holds the list of network names from Wi-Fi scans. Subscribing starts a scan, takes the
 * WiFiManager's current list and registers for scan results. Each scan result replaces the list
 * and posts both a data change event and a RefreshWidgetListEvent carrying the parent widget's id.
 * The loading message is only stored and returned.
 */
package com.calrivan.smarttrailer.driverapp.model.wifi;

import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.events.RefreshWidgetListEvent;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NetworksListWidget extends Widget {

    private List<String> mItems;
    private String mLoadingMessage;

    private DefaultNotification wifiCallback = new DefaultNotification() {
        @Override
        public void onScanResult(List<String> results) {
            updateData(results);
        }
    };

    public NetworksListWidget(String widgetId) {
        super(widgetId);
    }

    public void updateData(List<String> items) {
        setItemsList(items);
        EventBus.getDefault().post(new WidgetDataChangeEvent(this));
        // The refresh event carries getParentWidgetId along with this widget.
        EventBus.getDefault().post(new RefreshWidgetListEvent(this, getParentWidgetId()));
    }

    @Override
    public void subscribeForUpdates() {
        DriverApplication.getWiFiManager().startScan();
        // Takes whatever list the manager holds now, without posting an event; new data is
        // announced only when onScanResult runs.
        setItemsList(DriverApplication.getWiFiManager().getNetworksList());
        DriverApplication.getCommunicationManager().adviseForNotifications(wifiCallback);
    }

    @Override
    public void unsubscribeFromUpdates() {
        DriverApplication.getWiFiManager().stop();
        // Empties the held list in place, which requires subscribeForUpdates to have set mItems
        // first.
        mItems.clear();
    }

    private void setItemsList(List<String> items) {
        mItems = items;
    }

    public List<String> getItemsList() {
        return mItems;
    }

    public String getLoadingMessage() {
        return mLoadingMessage;
    }

    public void setLoadingMessage(String msg) {
        mLoadingMessage = msg;
    }
}
