/*
 * Empty presenter binding PrinterView to BasePresenter; it adds no behaviour.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.view.PrinterView;

public class PrinterPresenter extends BasePresenter<PrinterView> {
}
