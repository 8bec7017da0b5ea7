package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.events.ConnectToNetworkEvent;
import com.calrivan.smarttrailer.driverapp.model.wifi.ConnectNetworkWidget;
import com.calrivan.smarttrailer.driverapp.view.ConnectNetworkView;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter class for
 * @see ConnectNetworkWidget,
 * which loads all relevant data into its view. The corresponding view interface is
 * @see com.calrivan.smarttrailer.driverapp.view.ConnectNetworkView.
 */
public class ConnectNetworkPresenter extends WidgetPresenter<ConnectNetworkView, ConnectNetworkWidget> {

    /**
     * Creates a new instance of this presenter.
     * @param widget
     *      The ConnectNetworkWidget model class that is used to load information from.
     * */
    public ConnectNetworkPresenter(ConnectNetworkWidget widget) {
        super(widget);
    }

    @Override
    public void load() {
        super.load();
        if (isViewAttached()){
            getView().setPasswordRequired(widget.isPasswordRequired());
            getView().setSSID(widget.getSSID());
        }
    }

    /**
     * Initiates a connection to a Wi-Fi network.
     * @param network_ssid
     *      the SSID of the network to connect
     * @param password
     *      password to connect the network
     * */
    public void connectToNetwork(String network_ssid, String password) {
        // The event is posted before the widget starts the connection, so subscribers learn of the
        // attempt first.
        EventBus.getDefault().post(new ConnectToNetworkEvent(this, network_ssid, password));

        // The same SSID and password are passed both to the event and to the widget.
        widget.connectToNetwork(network_ssid, password);
    }
}
