package com.calrivan.smarttrailer.driverapp.view;

import java.util.List;

/**
 * Main view.
 */
public interface MainView extends BaseView {
    /**
     * Each page name given becomes one tab.
     */
    void showTabs(List<String> pageNames);

    void showDetailsView(String widgetId);

    void showHomeView();

    void showTemperaturePrinter();

    void showTemperatureReport();
}
