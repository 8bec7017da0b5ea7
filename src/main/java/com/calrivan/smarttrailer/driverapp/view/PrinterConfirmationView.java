/*
 * Loading-content-error view that also receives the printer parameters to show for confirmation.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.printer.PrinterParameters;

/**
 * Printer confirmation view.
 */

public interface PrinterConfirmationView extends BasicLceView {
    void setPrinterParameters(PrinterParameters printerParameters);
}
