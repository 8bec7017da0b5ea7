package com.calrivan.smarttrailer.driverapp.view;

/**
 * View to show function details
 */

public interface FunctionDetailsView extends BaseView {
    void printTemperatureReport();

    void printCurrentTemperature();

    void showPrintTemperatureHistory();

    void showPrinterParameters();

    /**
     * The title of the actor whose command is to be confirmed is shown in the dialog.
     */
    void showConformationDialog(String title);

    void showPINDialog(String title);

}
