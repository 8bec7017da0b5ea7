/*
 * Loading-content-error view whose content is an untyped object array.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface PrinterStepperView extends MvpLceView<Object[]> {
}
