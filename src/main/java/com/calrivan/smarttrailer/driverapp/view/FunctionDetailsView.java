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
     * The pin argument is passed to the dialog.
     */
    void showConformationDialog(String pin);

    void showPINDialog(String pin);

}
