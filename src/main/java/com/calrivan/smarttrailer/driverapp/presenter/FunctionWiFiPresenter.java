package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.events.ShowDetailsEvent;
import com.calrivan.smarttrailer.driverapp.model.wifi.FunctionWiFiWidget;
import com.calrivan.smarttrailer.driverapp.view.FunctionWiFiView;

/**
 * Presenter class for
 * @see com.calrivan.smarttrailer.driverapp.model.wifi.FunctionWiFiWidget,
 * which is used to show a summary of the Wi-Fi network settings in the function overview.
 * The corresponding FunctionWiFiView interface is
 * @see com.calrivan.smarttrailer.driverapp.view.FunctionWiFiView.
 * */
public class FunctionWiFiPresenter extends WidgetPresenter<FunctionWiFiView, FunctionWiFiWidget> {

    /**
     * Creates a new instance of this presenter.
     * @param widget
     *      The FunctionWiFiWidget model class that is used to load information from.
     * */
    public FunctionWiFiPresenter(FunctionWiFiWidget widget) {
        super(widget);
    }

    @Override
    public void load() {
        super.load();
        if (isViewAttached()){
            getView().updateVehicleLicense(widget.getVehicleLicense());
            getView().updateVehicleVIN(widget.getVehicleVIN());
            getView().updateSignalLevel(widget.getSignalLevel());
        }
    }

    /**
     * Posts this widget's own ID, so the details page opened is the one for this widget.
     */
    @Override
    public void showDetails(){
        eventBus.post(new ShowDetailsEvent(this, widget.getWidgetId()));
    }

    @Override
    public boolean hasDetails() {
        // Always true, so this summary can always open its details page.
        return true;
    }
}
