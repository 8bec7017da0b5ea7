package com.calrivan.smarttrailer.driverapp.view;

import java.util.List;

/**
 * Main view.
 */
public interface MainView extends BaseView {
    /**
     * Each actor name given becomes one tab.
     */
    void showTabs(List<String> actorNames);

    void showDetailsView(String actorName);

    void showHomeView();

    void showTemperaturePrinter();

    void showTemperatureReport();
}
