/*
 * Loads a warning widget into its view: after the shared title, icon and alarm setup, it shows the
 * widget's message and passes the widget's action so the view can set up an action button if one
 * exists.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.WarningWidget;
import com.calrivan.smarttrailer.driverapp.view.WarningView;

public class WarningPresenter extends WidgetPresenter<WarningView, WarningWidget> {

    public WarningPresenter(WarningWidget widget) {
        super(widget);
    }

    @Override
    public void load() {
        super.load();
        if (isViewAttached()) {
            getView().updateMessage(widget.getMessage());
            getView().initActionButtonIfExists(widget.getAction());
        }
    }
}
