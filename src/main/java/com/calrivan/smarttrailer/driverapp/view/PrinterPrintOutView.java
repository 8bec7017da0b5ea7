package com.calrivan.smarttrailer.driverapp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * View to print out.
 */
public interface PrinterPrintOutView extends MvpView, MvpLceView<Object[]> {
}
