/*
 * Wi-Fi widget view that also shows the vehicle's VIN and license.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.wifi.FunctionWiFiWidget;

public interface FunctionWiFiView extends WifiView<FunctionWiFiWidget> {

    void updateVehicleVIN(String vin);

    void updateVehicleLicense(String license);

}
