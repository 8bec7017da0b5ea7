/*
 * Loading-content-error view of a widget list that also handles item moves between positions and a
 * QR capture view.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * Displays list of widgets.
 */
public interface WidgetListView extends MvpLceView<List<Widget>> {

    void itemMoved(int fromPos, int toPos);

    void showQRCaptureView();

}
