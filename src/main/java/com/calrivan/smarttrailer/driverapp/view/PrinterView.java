/*
 * Screen view that adds nothing to the base screen view behavior.
 */
package com.calrivan.smarttrailer.driverapp.view;

public interface PrinterView extends BaseView {
}
