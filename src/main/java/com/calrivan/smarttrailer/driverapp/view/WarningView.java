/*
 * Widget view showing a message and an optional action button run by a Runnable.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.WarningWidget;

public interface WarningView extends WidgetView<WarningWidget> {

    void updateMessage(String message);

    void initActionButtonIfExists(Runnable action);

}
