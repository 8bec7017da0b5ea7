/*
 * Contract for a process exposing its printer configuration task and its printer parameters.
 */
package com.calrivan.smarttrailer.driverapp.model.printer;

public interface PrinterConfigurationProcess
{
    PrinterConfigurationTask getPrinterConfigurationTask();
    PrinterParameters getPrinterParameters();
    void setPrinterParameters(PrinterParameters parameters);
}
